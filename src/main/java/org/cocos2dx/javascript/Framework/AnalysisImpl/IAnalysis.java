/*
 * Contract for an analytics backend: init once with a context, lifecycle calls that follow the
 * activity, and page, level and event reports, where eventMap carries an event's key and value
 * extras.
 */
package org.cocos2dx.javascript.Framework.AnalysisImpl;

import android.content.Context;

import java.util.HashMap;

/**
 * An analytics service that Analysis forwards the game's calls to.
 */
public interface IAnalysis {
    void init(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onDestroy();

    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void sendEvent(Context context, String event, HashMap<String, String> eventMap);

    void startLevel(String level);

    void finishLevel(String level);
}
