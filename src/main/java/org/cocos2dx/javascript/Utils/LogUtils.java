/*
 * Sends the app's debug messages through Log.d under one switch, so a single constant can turn
 * them off.
 */
package org.cocos2dx.javascript.Utils;

import android.util.Log;

import org.cocos2dx.javascript.Constants;

public class LogUtils {

    /**
     * Logs only in debug builds (Constants.IS_DEBUG).
     */
    public static void log(String tag, String msg) {
        if (Constants.IS_DEBUG) {
            Log.d(tag, msg);
        }
    }
}
