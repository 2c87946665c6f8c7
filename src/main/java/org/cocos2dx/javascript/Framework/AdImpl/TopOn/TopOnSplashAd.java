/*
 * Shows a splash ad in a caller-supplied container and relays its callbacks to a game AdListener.
 * loadAd stores the listener and builds an ATSplashAd for the container and unit id, with this
 * object as callback receiver; no separate show call is made here. Errors reach the listener with
 * code 1000 and the SDK's description, while show, click and dismiss map to onAdShow, onAdClick
 * and onAdClose.
 */
package org.cocos2dx.javascript.Framework.AdImpl.TopOn;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseSplashAd;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnSplashAd extends BaseSplashAd implements ATSplashAdListener {
    private static final String TAG = "TopOnSplashAd";

    private ATSplashAd mSplashAd ;
    /**
     * Copied from the constructor's codeid and handed to the SDK on each load.
     */
    private String mUnitId;
    /**
     * Set by each loadAd and never cleared, so a later loadAd replaces it.
     */
    private AdListener mAdlistener;
    public TopOnSplashAd(Activity context, String codeid) {
        super(context,codeid);
        mUnitId = codeid;

    }

    @Override
    public void loadAd(ViewGroup container,AdListener listener) {
        LogUtils.log(TAG, "loadAd");
        mAdlistener = listener;
        // Each call builds a new splash object and replaces the stored reference.
        mSplashAd = new ATSplashAd(mContext, container, mUnitId,this);
    }

    @Override
    public void onAdLoaded() {
        // A finished load sends nothing to the listener; the game hears only of show, click,
        // dismiss or error.
        LogUtils.log(TAG, "onAdLoaded");
    }

    @Override
    public void onNoAdError(AdError adError) {
        //No ad could be loaded
        LogUtils.log(TAG, "onNoAdError" + adError.printStackTrace());
        if(mAdlistener!=null)
            mAdlistener.onError(1000,adError.getDesc());
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        //Ad shows successful
        LogUtils.log("SplashAdShowActivity", "onAdShow:\n" + adInfo.toString());
        if(mAdlistener!=null){
            mAdlistener.onAdShow();
        }


    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        //Be clicked
        LogUtils.log("SplashAdShowActivity", "onAdClick:\n" + adInfo.toString());
        if(mAdlistener!=null){
            mAdlistener.onAdClick();
        }
    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo) {
        //The ad has been closed
        LogUtils.log("SplashAdShowActivity", "onAdDismiss:\n" + adInfo.toString());
        if(mAdlistener!=null){
            mAdlistener.onAdClose();
        }
    }

    /**
     * Countdown ticks are ignored.
     */
    @Override
    public void onAdTick(long l) {
    }
}
