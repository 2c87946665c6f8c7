/*
 * Implements IAnalysis by forwarding lifecycle, page, event and level calls to the UMeng analytics
 * and game SDKs. init runs first: it configures the common SDK with the app key and channel from
 * Constants, starts the game agent, sets automatic page collection, ties SDK logging to the debug
 * flag and enables events from several processes. The rest are one-line pass-throughs, with page
 * and level calls reported by the names the caller passes.
 */
package org.cocos2dx.javascript.Framework.AnalysisImpl;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Utils.LogUtils;

public class UMengAnalysis implements IAnalysis {
    private static final String TAG = "UMengAnalysis";

    @Override
    public void init(Context context) {
        LogUtils.log(TAG, "init ......");
        UMConfigure.init(context, Constants.UM_APPKEY, Constants.CHANEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMGameAgent.init(context);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(Constants.IS_DEBUG);
        UMConfigure.setProcessEvent(true); //支持多进程打点

    }

    @Override
    public void onResume(Context context) {
        UMGameAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        UMGameAgent.onPause(context);
    }

    /**
     * No teardown is done here.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void sendEvent(Context context, String event, HashMap<String, String> eventMap) {
        // A null or empty map sends the event without attributes, so callers may pass null.
        if (eventMap == null || eventMap.isEmpty()) {
            MobclickAgent.onEvent(context, event);
        } else {
            MobclickAgent.onEvent(context, event, eventMap);
        }
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(String level) {
        UMGameAgent.finishLevel(level);
    }
}
