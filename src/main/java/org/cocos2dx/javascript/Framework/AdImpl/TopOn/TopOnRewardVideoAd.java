/*
 * Wraps one rewarded-video ad object and forwards its SDK callbacks to the game's AdListener.
 * State lives in mLoadState and isShowingAd: showAd records the listener and the request to show,
 * then shows at once, starts a load, or waits for a load already running, which
 * onRewardedVideoAdLoaded completes. Failure and close callbacks deliver a final event, drop the
 * listener and clear the show request, and closing starts loading the next ad. loadAd can be
 * called earlier to preload, so a later showAd plays at once.
 */
package org.cocos2dx.javascript.Framework.AdImpl.TopOn;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.LoadState;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnRewardVideoAd extends BaseRewardVideoAd implements ATRewardVideoListener {
    private static String TAG = "TopOnRewardVideoAd";
    /**
     * Starts at None, so the first showAd without a preload starts a load.
     */
    private LoadState mLoadState = LoadState.None;
    ATRewardVideoAd mRewardVideoAd ;
    /**
     * True from showAd until the next failure or close; a load finishing while it is false only
     * marks the ad ready.
     */
    private Boolean isShowingAd = false;

    public TopOnRewardVideoAd(Activity context, String codeid) {
        super(context,codeid);
        init();
    }
    /**
     * Called from the constructor, so mRewardVideoAd exists before any other method runs; this
     * object is registered as its listener.
     */
    private void init() {
        LogUtils.log(TAG,"init");
        mRewardVideoAd = new ATRewardVideoAd(mContext,mCodeId);
        mRewardVideoAd.setUserData("test_userid_001", "");
        mRewardVideoAd.setAdListener(this);
    }

    @Override
    public void loadAd() {
        LogUtils.log(TAG,"loadAd...");
        // Set before load so a showAd arriving during the load waits instead of loading again.
        mLoadState = LoadState.Loading;
        mRewardVideoAd.load();
    }

    @Override
    public void showAd(AdListener listener) {
        // Set before the state check, so a load started here or already in progress shows the ad
        // as soon as onRewardedVideoAdLoaded fires. A loaded ad that is no longer ready is reloaded.
        isShowingAd = true;
        mAdListener = listener;
        // Example: after a preload, state LoadSuccess with a ready ad plays now; state LoadFail or
        // None starts loadAd; state Loading only logs and relies on the load callback.
        if (mLoadState == LoadState.LoadSuccess && mRewardVideoAd.isAdReady()) {
            showAdIfNeededAndReady();
        }else if (mLoadState != LoadState.Loading){
            loadAd();
        }else {
            LogUtils.log(TAG, "LoadState.Loading");
        }

    }

    private void showAdIfNeededAndReady() {
        // The isShowingAd check keeps a finished preload from playing by itself.
        if (isShowingAd && mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mContext);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        LogUtils.log(TAG,"onRewardedVideoAdLoaded");
        // Plays immediately only if a showAd call is waiting.
        mLoadState = LoadState.LoadSuccess;
        showAdIfNeededAndReady();
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        //The ad failed to load
        LogUtils.log(TAG,"onRewardedVideoAdFailed error:"+adError.printStackTrace());
        // Error code 0 is sent; since the state is no longer Loading, the next showAd starts a new
        // load.
        mLoadState = LoadState.LoadFail;
        if(mAdListener!=null)
            mAdListener.onError(0,adError.getDesc());
        mAdListener = null;
        isShowingAd = false;
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
       //Rewarded video ad 's video play start
        LogUtils.log(TAG,"onRewardedVideoAdPlayStart:" + adInfo.toString());
        if(mAdListener!=null)
            mAdListener.onAdShow();
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
       //Rewarded video ad 's video play end
        LogUtils.log(TAG,"onRewardedVideoAdPlayEnd:" + adInfo.toString());
        
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        //Rewarded video ad's video play error callback
        LogUtils.log(TAG,"onRewardedVideoAdPlayFailed error:"+adError.printStackTrace());
        if(mAdListener!=null)
            mAdListener.onError(0,adError.getDesc());
        mAdListener = null;
        isShowingAd = false;
        // Marked LoadFail so the next showAd reloads instead of waiting.
        mLoadState = LoadState.LoadFail;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
       //After closing the ad, load the next one
        LogUtils.log(TAG,"onRewardedVideoAdClosed:"+ adInfo.toString());
        if(mAdListener!=null)
            mAdListener.onAdClose();
        mAdListener = null;
        isShowingAd = false;
        // Reset to None, then loadAd sets Loading at once; onAdClose was delivered before the
        // listener was dropped.
        mLoadState = LoadState.None;
        loadAd();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        //Rewarded video ad has been clicked
        LogUtils.log(TAG,"onRewardedVideoAdPlayClicked:"+adInfo.toString());
        if(mAdListener!=null)
            mAdListener.onAdClick();
    }

    @Override
    public void onReward(ATAdInfo adInfo) {
       //The user gets the reward
        LogUtils.log(TAG,"onReward:\n" + adInfo.toString());
        if(mAdListener!=null){
            // Reaches the game only while a listener is set, that is, before a close or failure
            // clears it.
            mAdListener.onReward(true,0,"rewardName");
        }
    }
}
