/*
 * Static front for analytics. init creates a UMengAnalysis backend and starts it with a Context,
 * and initActivity stores the game activity. Event, level and page calls are posted to that
 * activity's UI thread before being forwarded, while the lifecycle calls run on the caller's
 * thread. None of these methods check for null, so both init methods must run before any other
 * call. sendEvent also parses a key=value extra string into the map sent with the event.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AnalysisImpl.IAnalysis;
import org.cocos2dx.javascript.Framework.AnalysisImpl.UMengAnalysis;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class Analysis {

    private static final String TAG = "Analysis";

    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext;

    private static IAnalysis analysis;

    public static void init(Context context) {
        analysis = new UMengAnalysis();
        analysis.init(context);
    }

    public static void initActivity(Cocos2dxActivity activity) {
        mContext = activity;
    }

    /**
     * Example: "a=1&b&c=&a=2" splits into four fragments. "b" has no '=' and is skipped, "c="
     * splits to ["c"] because String.split drops trailing empty strings and maps to "", and the
     * second "a" overwrites the first, giving {a=2, c=}. "x=1=2" yields x=1. A null extraStr
     * throws inside the try, so the event is sent with an empty map.
     */
    public static void sendEvent(final String eventId, final String extraStr) {
        final HashMap<String, String> map = new HashMap<>();
        try {
            String[] fragments;
            if(extraStr.contains("&")){
                fragments = extraStr.split("&");
            }else{
                fragments = new String[1];
                fragments[0] = extraStr;
            }
            for (String fragment : fragments) {
                if (fragment.contains("=")) {
                    String[] key_value = fragment.split("=");
                    if (key_value.length == 1) {
                        map.put(key_value[0], "");
                    } else {
                        map.put(key_value[0], key_value[1]);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "sendEvent: parse extraStr exception ");
        }
        LogUtils.log(TAG, "sendEvent******************************************************");
        LogUtils.log(TAG, "eventId:   " + eventId);
        // The parsed pairs are logged only when Constants.IS_DEBUG is set.
        if (Constants.IS_DEBUG) {
            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                LogUtils.log(TAG, stringStringEntry.getKey() + "  " + stringStringEntry.getValue());
            }
        }
        LogUtils.log(TAG, "sendEvent******************************************************");
        // The map is complete before it is posted and is not touched afterwards, so the UI thread
        // reads a finished map.
        mContext.runOnUiThread(() -> {
            analysis.sendEvent(mContext, eventId, map);
        });
    }

    public static void startLevel(final String levelId) {
        mContext.runOnUiThread(() -> {
            analysis.startLevel(levelId);
        });
    }

    public static void finishLevel(final String levelId) {
        mContext.runOnUiThread(() -> {
            analysis.finishLevel(levelId);
        });
    }

    public static void onPageStart(final String pageName) {
        mContext.runOnUiThread(() -> {
            analysis.onPageStart(pageName);
        });
    }

    public static void onPageEnd(final String pageName) {
        mContext.runOnUiThread(() -> {
            analysis.onPageEnd(pageName);
        });
    }

    /**
     * Unlike the event methods, the lifecycle calls are not posted; they run on the caller's
     * thread and pass the stored activity.
     */
    public static void onResume() {
        analysis.onResume(mContext);
    }

    public static void onPause() {
        analysis.onPause(mContext);
    }

    public static void onDestroy() {
        analysis.onDestroy();
    }
}
