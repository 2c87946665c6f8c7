// Stand-in for the UMeng analytics SDK, which no registry here serves and whose servers can't be
// reached: each call writes its name and its arguments to the log under the tag "UMeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("UMeng", "MobclickAgent.setPageCollectionMode " + mode);
    }

    public static void onPageStart(String pageName) {
        Log.d("UMeng", "MobclickAgent.onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d("UMeng", "MobclickAgent.onPageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("UMeng", "MobclickAgent.onEvent " + context + " " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d("UMeng", "MobclickAgent.onEvent " + context + " " + eventId + " " + map);
    }
}
