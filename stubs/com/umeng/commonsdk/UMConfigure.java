// Stand-in for the UMeng common SDK, which no registry here serves and whose servers can't be
// reached: each call writes its name and its arguments to the log under the tag "UMeng".
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.d("UMeng", "UMConfigure.init " + context + " " + appkey + " " + channel + " " + deviceType + " " + pushSecret);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.d("UMeng", "UMConfigure.setLogEnabled " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.d("UMeng", "UMConfigure.setProcessEvent " + enabled);
    }
}
