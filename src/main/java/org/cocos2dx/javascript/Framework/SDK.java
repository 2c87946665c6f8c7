/*
 * Static accessors through which the game reads the app version, the build channel and device
 * identifiers, using the activity stored by init. getOpenIdAndIMSI joins the two identifiers with
 * '|' and, before init, returns a fixed pair with the same shape. The game-data and award-list
 * methods each post a runnable to the activity's UI thread, so they too need init first.
 */
package org.cocos2dx.javascript.Framework;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.PhoneInfoUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class SDK {
    private static final String TAG = "SDK";

    private static Cocos2dxActivity mContext;

    public static void init(Cocos2dxActivity activity) {
        mContext = activity;
    }

    public static String getAppVersion() {
        return PhoneInfoUtils.getAppVersionName(mContext);
    }

    public static String getChannel() {
        return Constants.CHANEL;
    }

    public static String getOpenIdAndIMSI() {
        // The placeholder keeps the "first|second" shape, so a caller splitting on '|' still gets
        // two parts.
        if (mContext == null) return "openId" + "|" + "imsi";
        String openId = PhoneInfoUtils.getUniqueId(mContext);
        String imsi = PhoneInfoUtils.getIMSI(mContext);
        // Both identifiers are written to the log before being returned.
        LogUtils.log(TAG, openId + "|" + imsi);
        return openId + "|" + imsi;
    }

    public static void uploadGameData(final String data) {
        mContext.runOnUiThread(() -> {

        });
    }

    public static void fetchGameData() {
        mContext.runOnUiThread(() -> {

        });
    }

    public static void clearGameData() {
        mContext.runOnUiThread(() -> {

        });
    }

    public static void getGoldAwardList() {
        mContext.runOnUiThread(() -> {

        });
    }
}
