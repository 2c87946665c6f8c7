// Stand-in for the UMeng game analytics SDK, which no registry serves: each call writes its name
// and its arguments to the log under the tag "UMeng".
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

    public static void init(Context context) {
        Log.d("UMeng", "UMGameAgent.init " + context);
    }

    public static void onResume(Context context) {
        Log.d("UMeng", "UMGameAgent.onResume " + context);
    }

    public static void onPause(Context context) {
        Log.d("UMeng", "UMGameAgent.onPause " + context);
    }

    public static void startLevel(String level) {
        Log.d("UMeng", "UMGameAgent.startLevel " + level);
    }

    public static void finishLevel(String level) {
        Log.d("UMeng", "UMGameAgent.finishLevel " + level);
    }
}
