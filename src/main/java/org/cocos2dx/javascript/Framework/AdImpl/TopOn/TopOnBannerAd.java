/*
 * Wraps one banner view, made once for the unit code, behind the BaseBannerAd show and hide
 * interface. A banner is attached to the caller's container only when a show request and a
 * successful load have both happened, in whichever order they arrive. showAd records the container
 * and listener and sets isShowingAd, and onBannerLoaded sets LoadSuccess. Both paths meet in
 * showAdViewIfNeeded, which attaches the view only when both conditions hold. hideAd empties and
 * hides the container, drops the listener and starts a fresh load, and a load failure ends any
 * pending show and reports it to the waiting listener.
 */
package org.cocos2dx.javascript.Framework.AdImpl.TopOn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.LoadState;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnBannerAd extends BaseBannerAd implements ATBannerListener {

    private static String TAG = "TopOnBannerAd";
    ATBannerView mBannerView;
    private ViewGroup mAdContainer;
    private AdListener mAdListener;
    /**
     * True from an accepted showAd until hideAd or a load failure; while true, further showAd
     * calls are treated as repeats. It is only ever assigned true or false, so unboxing never
     * meets null.
     */
    private Boolean isShowingAd = false;
    /**
     * Moves to Loading in loadAd, then to LoadSuccess in onBannerLoaded or LoadFail in
     * invokeErrorCallback; it stays LoadSuccess after a show until the next loadAd.
     */
    private LoadState mLoadState = LoadState.None;

    public TopOnBannerAd(Activity context, String code) {
        super(context, code);
        // The same view instance is added to a container on every show, so it must be detached
        // before it can be added again.
        mBannerView = new ATBannerView(mContext);
        mBannerView.setBannerAdListener(this);
        mBannerView.setUnitId(code);
    }

    @Override
    public void loadAd() {
        mLoadState = LoadState.Loading;
        mBannerView.loadAd();
    }

    @Override
    public void showAd(ViewGroup container, AdListener listener) {
        LogUtils.log(TAG, "showAd");
        // On a repeat, the new container and listener are ignored; the caller only gets an
        // immediate onAdShow so it can proceed as if shown.
        if (isShowingAd) {
            if (listener != null) {
                listener.onAdShow();
            }
            LogUtils.log(TAG, "重复展示........................");
        } else {
            isShowingAd = true;
            mAdListener = listener;
            mAdContainer = container;
            showAdViewIfNeeded();
        }
    }

    @Override
    public void hideAd() {
        LogUtils.log(TAG, "hideAd");
        isShowingAd = false;
        mAdListener = null;
        // Detaching the banner here lets the next doShowAdView add the same view again, since a
        // view can have only one parent.
        clearView();
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.INVISIBLE);
        }
        // The reload starts at once, so a later showAd usually finds LoadSuccess and attaches
        // without waiting.
        loadAd();
    }

    private void clearView(){
        if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }
    }

    private void showAdViewIfNeeded() {
        if (isShowingAd) {
            // LoadSuccess attaches now; None or LoadFail starts a load and waits for
            // onBannerLoaded; Loading does nothing because that callback is still to come.
            if (mLoadState == LoadState.LoadSuccess) {
                doShowAdView();
            } else if (mLoadState != LoadState.Loading) {
                loadAd();
            } else {
                LogUtils.log(TAG, "LoadState.Loading");
            }
        }
    }

    private void doShowAdView() {
        // hideAd leaves the container INVISIBLE, so a second show must make it visible again.
        if(mAdContainer.getVisibility()!=View.VISIBLE) {
            mAdContainer.setVisibility(View.VISIBLE);
        }
        clearView();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // For a 1080 px wide screen, floor(1080 * 0.9093) = 982 px wide and 982 / 6.4 = 153.4375,
        // truncated to 153 px high.
        int bannerWidth = (int) Math.floor(screenWidth * 0.9093F);
        int bannerHeight = (int) (bannerWidth / 6.4);
        mAdContainer.addView(mBannerView, new FrameLayout.LayoutParams(bannerWidth, bannerHeight));
    }

    //广告加载成功回调
    @Override
    public void onBannerLoaded() {
        LogUtils.log(TAG, "onBannerLoaded");
        mLoadState = LoadState.LoadSuccess;
        // With no pending show, the loaded banner simply waits for the next showAd.
        showAdViewIfNeeded();
    }

    //广告加载失败回调
    @Override
    public void onBannerFailed(AdError adError) {
        LogUtils.log(TAG, "onBannerFailed");
        // The error code is always 0; only the description from AdError distinguishes failures.
        invokeErrorCallback(0, adError.getDesc());
    }

    //广告点击回调
    @Override
    public void onBannerClicked(ATAdInfo entity) {
        LogUtils.log(TAG, "onBannerClicked");
        if (mAdListener != null) {
            mAdListener.onAdClick();
        }
    }

    //广告展示回调
    @Override
    public void onBannerShow(ATAdInfo entity) {
        LogUtils.log(TAG, "onBannerShow" + entity.toString());
        // mAdListener is null after hideAd, so show events from the detached view reach no one.
        if (mAdListener != null) {
            mAdListener.onAdShow();
        }
    }

    //广告关闭按钮回调
    @Override
    public void onBannerClose(ATAdInfo entity) {
        LogUtils.log(TAG, "onBannerClose");
    }

    //广告自动刷新回调
    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        LogUtils.log(TAG, "onBannerAutoRefreshed");
    }


    // 广告自动刷新失败回调
    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        LogUtils.log(TAG, "onBannerAutoRefreshFail");
    }

    private void invokeErrorCallback(int errorCode, String errorMessage) {
        // LoadFail makes the next show request start a new load instead of waiting, and the failed
        // show ends so that request is not taken for a repeat.
        mLoadState = LoadState.LoadFail;
        if (isShowingAd && mAdListener != null) {
            mAdListener.onError(errorCode, errorMessage);
        }
        isShowingAd = false;
    }
}
