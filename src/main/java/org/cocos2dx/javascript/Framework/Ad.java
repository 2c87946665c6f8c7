/*
 * The game's JS calls these static methods with an ad code id. Each call hops to the UI thread,
 * takes or creates the TopOn ad for that id from the map of its kind, and hands it a new listener
 * that turns ad events into window.Ad.impl scripts run on the GL thread. init must run before any
 * other method, because it sets the activity, the four maps and the three containers that the rest
 * of the class reads. Hiding keeps the ad in its map, so the next show for the same id reuses the
 * same instance.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseSplashAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnRewardVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.TopOn.TopOnSplashAd;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Bridge from the JS side to the ads. Ads are made on the UI thread on first use, one per code id
 * and kind, and what they tell is reported to JS on the GL thread as window.Ad.impl calls.
 */
public class Ad {
    private static final String TAG = "Ad";

    /**
     * The activity is held in a static field for the whole process; each init replaces it, so the
     * ads made after that use the new activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext;

    /**
     * Made once per init and added over the game view; the banner and native containers hold the
     * views of the ads shown in them.
     */
    private static FrameLayout mBannerContainer;
    private static FrameLayout mNativeContainer;
    private static FrameLayout mSplashContainer;

    /**
     * Keyed by code id, one ad per id and kind. No code here removes an entry, so a hidden or
     * failed ad stays in its map and is reused by the next show.
     */
    private static Map<String, BaseBannerAd> bannerAds;
    private static Map<String, BaseNativeExpressAd> nativeAds;
    private static Map<String, BaseRewardVideoAd> rewardVideoAds;
    private static Map<String, BaseSplashAd> splashAds;

    /**
     * Adds the containers for banners (bottom, centred), native ads (centred) and splash ads (full
     * screen, hidden until one shows) over the game view.
     */
    public static void init(Cocos2dxActivity activity) {
        mContext = activity;
        bannerAds = new HashMap<>();
        nativeAds = new HashMap<>();
        rewardVideoAds = new HashMap<>();
        splashAds = new HashMap<>();
        // The order of the addContentView calls sets the stacking: splash is added last, so it
        // lies over banners and native ads. AdTest reads the containers by this order, as children
        // 0, 1 and 2.
        mBannerContainer = addContainer(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mNativeContainer = addContainer(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mSplashContainer = addContainer(ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mSplashContainer.setVisibility(View.GONE);
    }

    /**
     * The same size is used for width and height: WRAP_CONTENT lets the container shrink to the
     * ad, while MATCH_PARENT covers the whole screen.
     */
    private static FrameLayout addContainer(int size, int gravity) {
        FrameLayout container = new FrameLayout(mContext);
        mContext.addContentView(container, new FrameLayout.LayoutParams(size, size, gravity));
        return container;
    }

    public static void showBannerAd(final String codeId) {
        // computeIfAbsent builds the ad only on the first show of an id. Each show still passes a
        // fresh listener bound to that id.
        mContext.runOnUiThread(() -> bannerAds.computeIfAbsent(codeId, id -> new TopOnBannerAd(mContext, id))
                .showAd(mBannerContainer, new JsAdListener(codeId)));
    }

    public static void hideBannerAd(final String codeId) {
        mContext.runOnUiThread(() -> {
            // An id that was never shown has no ad, so hiding it does nothing.
            BaseBannerAd ad = bannerAds.get(codeId);
            if (ad != null) {
                ad.hideAd();
            }
        });
    }

    public static void showNativeExpressAd(final String codeId) {
        mContext.runOnUiThread(() -> nativeAds.computeIfAbsent(codeId, id -> new TopOnNativeExpressAd(mContext, id))
                .showAd(mNativeContainer, new JsAdListener(codeId)));
    }

    public static void hideNativeExpressAd(final String codeId) {
        mContext.runOnUiThread(() -> {
            BaseNativeExpressAd ad = nativeAds.get(codeId);
            if (ad != null) {
                ad.hideAd();
            }
        });
    }

    /**
     * A reward video takes no container: the ad is shown without one of Ad's views.
     */
    public static void showRewardVideoAd(final String codeId) {
        mContext.runOnUiThread(() -> rewardVideoAds.computeIfAbsent(codeId, id -> new TopOnRewardVideoAd(mContext, id))
                .showAd(new JsAdListener(codeId)));
    }

    /**
     * The splash container shows for the ad and hides again when it closes or fails.
     */
    public static void showSplashAd(final String codeId) {
        mContext.runOnUiThread(() -> {
            // Made visible before the load, so the splash has room as soon as it appears; the
            // listener below hides it again.
            mSplashContainer.setVisibility(View.VISIBLE);
            // A splash uses loadAd instead of showAd, because BaseSplashAd offers only this one
            // call for both the load and the show.
            splashAds.computeIfAbsent(codeId, id -> new TopOnSplashAd(mContext, id))
                    .loadAd(mSplashContainer, new JsAdListener(codeId) {
                        @Override
                        public void onAdClose() {
                            // Hides the container first, then sends the ordinary close report to
                            // JS.
                            mSplashContainer.setVisibility(View.GONE);
                            super.onAdClose();
                        }

                        @Override
                        public void onError(int code, String message) {
                            mSplashContainer.setVisibility(View.GONE);
                            super.onError(code, message);
                        }
                    });
        });
    }

    /**
     * Only native ads take lifecycle calls; banners, reward videos and splash ads get none from
     * here.
     */
    public static void onPause() {
        for (BaseNativeExpressAd ad : nativeAds.values()) {
            ad.onPause();
        }
    }

    public static void onResume() {
        for (BaseNativeExpressAd ad : nativeAds.values()) {
            ad.onResume();
        }
    }

    public static void onDestroy() {
        for (BaseNativeExpressAd ad : nativeAds.values()) {
            ad.onDestroy();
        }
    }

    /**
     * Reports each ad event for one code id to JS, strings quoted as JS literals.
     */
    private static class JsAdListener implements AdListener {
        private final String codeId;

        JsAdListener(String codeId) {
            // Quoted once, here, as a JSON string literal with its quotes, so an id such as banner
            // becomes "banner" and the call becomes window.Ad.impl.onAdShow("banner").
            this.codeId = JSONObject.quote(codeId);
        }

        @Override
        public void onAdShow() {
            callJs("onAdShow(" + codeId + ")");
        }

        @Override
        public void onAdClick() {
            callJs("onAdClick(" + codeId + ")");
        }

        @Override
        public void onAdClose() {
            callJs("onAdClose(" + codeId + ")");
        }

        @Override
        public void onError(int code, String message) {
            // Locale.US keeps %d in ASCII digits whatever the device locale is. For example, code
            // 0 and message no ad give onAdError("banner", 0, "no ad").
            callJs(String.format(Locale.US, "onAdError(%s, %d, %s)", codeId, code, JSONObject.quote(message)));
        }

        @Override
        public void onReward(boolean verify, int amount, String name) {
            // %b prints true or false, which are valid JS literals, so the reward call can be
            // evaluated as written.
            callJs(String.format(Locale.US, "onAdReward(%s, %b, %d, %s)", codeId, verify, amount, JSONObject.quote(name)));
        }

        /**
         * The script is posted to the GL thread rather than run on the thread that reported the
         * event; the log line shows the full script before it is posted.
         */
        private void callJs(String call) {
            String callbackStr = "window.Ad.impl." + call;
            LogUtils.log(TAG, "run: callbackStr" + callbackStr);
            mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(callbackStr));
        }
    }
}
