/*
 * Shows a native ad in one reusable ATNativeAdView, using the same handshake as the banner. showAd
 * records the container and listener and sets isShowingAd, the network listener's onNativeAdLoaded
 * sets LoadSuccess, and showAdViewIfNeeded attaches the view only when both hold. On attach, it
 * takes the loaded NativeAd from ATNative, destroys the previously shown one, then renders and
 * prepares the new one through TopOnNativeRender. Impression, click and video-end events go to the
 * current AdListener. hideAd drops that listener, empties and hides the container and requests a
 * new ad, and Activity pause, resume and destroy are forwarded to the NativeAd last shown.
 */
package org.cocos2dx.javascript.Framework.AdImpl.TopOn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.LoadState;
import org.cocos2dx.javascript.Utils.DensityUtils;
import org.cocos2dx.javascript.Utils.LogUtils;

public class TopOnNativeExpressAd extends BaseNativeExpressAd implements ATNativeEventListener{

    private static final String TAG = "TopOnNativeExpressAd";

    private ATNative atNative;
    private NativeAd mNativeAd;
    /**
     * Created once and added to the container on every show, so it must be removed from its
     * previous parent before each addView.
     */
    private ATNativeAdView anyThinkNativeAdView;
    /**
     * Set only in initNativeAd and used both as the layout size and as the size passed in the
     * local extras, so the rendered ad and its slot agree.
     */
    private int adViewWidth;
    private int adViewHeight;
    private TopOnNativeRender mRender;
    private ViewGroup mAdContainer;
    //load状态
    private LoadState mLoadState = LoadState.None;
    //是否展示中
    private boolean isShowingAd = false;

    private AdListener mAdListener;

    public TopOnNativeExpressAd(Activity activity, String codeId) {
        super(activity, codeId);
        initNativeAd();
    }

    private void initNativeAd() {
        LogUtils.log(TAG, "initNativeAd");
        anyThinkNativeAdView = new ATNativeAdView(mContext);
        LogUtils.log(TAG, "code  " + mCodeId);
        // Both load callbacks write mLoadState and isShowingAd, the same fields that showAd and
        // hideAd change.
        atNative = new ATNative(mContext, mCodeId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtils.log(TAG, "onNativeAdLoaded");
                mLoadState = LoadState.LoadSuccess;
                // A showAd that arrived during loading is completed here; otherwise the ad waits
                // in ATNative until the next show.
                showAdViewIfNeeded();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // A pending show hears the error and ends, as in the banner.
                LogUtils.log(TAG, "onNativeAdLoadFail:" + adError.printStackTrace());
                mLoadState = LoadState.LoadFail;
                if (isShowingAd && mAdListener != null) {
                    mAdListener.onError(0, adError.getDesc());
                }
                isShowingAd = false;
            }
        });
        // The height is a fixed 310 dp converted to pixels, while the width follows the screen;
        // for a 1080 px screen the width is floor(1080 * 0.9093) = 982 px.
        adViewHeight = DensityUtils.dip2px(mContext, 310.0F);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        adViewWidth = (int) Math.floor(screenWidth * 0.9093F);
        // The extras are set before any makeAdRequest, so every request carries these sizes.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("tt_image_width", adViewWidth);     //TT
        localExtra.put("tt_image_height", 0);
        localExtra.put("mintegral_auto_render_native_width", adViewWidth); //MINTEGRAL
        localExtra.put("mintegral_auto_render_native_height", adViewHeight); //MINTEGRAL
        atNative.setLocalExtra(localExtra);
        // A single renderer is shared by all shows and supplies the click view used in prepare.
        mRender = new TopOnNativeRender(mContext);
    }

    @Override
    public void loadAd() {
        // This state is set before the request, so a showAd made during the request waits instead
        // of starting a second one.
        mLoadState = LoadState.Loading;
        LogUtils.log(TAG, "loadAd");
        if (atNative != null) {
            atNative.makeAdRequest();
        }
    }

    @Override
    public void showAd(ViewGroup container, AdListener listener) {
        LogUtils.log(TAG, "showExpressAd.......");
        if(isShowingAd){
            if (listener != null) {
                listener.onAdShow();
            }
            LogUtils.log(TAG, "重复展示........................");
        }else {
            isShowingAd = true;
            mAdContainer = container;
            mAdListener = listener;
            // isShowingAd is already true here, so later showAd calls count as repeats until
            // hideAd or a failed load.
            if (atNative == null) {
                if (mAdListener != null) {
                    mAdListener.onError(0, "atNatives == null");
                }
                return;
            }
            clearView();
            showAdViewIfNeeded();
        }
    }

    @Override
    public void hideAd() {
        LogUtils.log(TAG, " hideAd  ExpressAd.......");
        isShowingAd = false;
        mAdListener = null;
        clearView();
        if(mAdContainer!=null) {
            mAdContainer.setVisibility(View.INVISIBLE);
        }
        loadAd();
    }

    private void clearView() {
        if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }
    }

    private void showAdViewIfNeeded() {
        if (isShowingAd) {
            if (mLoadState == LoadState.LoadSuccess) {
                // Even in LoadSuccess, ATNative may hand back no ad; in that case a new request is
                // made and the show completes from onNativeAdLoaded.
                NativeAd nativeAd = atNative.getNativeAd();
                if (nativeAd != null) {
                    doShowAdView(nativeAd);
                } else {
                    loadAd();
                }
            } else if (mLoadState != LoadState.Loading) {
                // None or LoadFail starts a request here, so a show after a failure retries
                // loading instead of reporting at once.
                loadAd();
            }else{
                LogUtils.log(TAG, "LoadState.Loading");
            }
        }
    }

    private void doShowAdView(NativeAd nativeAd) {
        LogUtils.log(TAG, "doShowAdView");
        // Expects the container to be empty, which clearView in showAd ensures, because this same
        // view instance is reused across shows. hideAd left the container invisible.
        mAdContainer.setVisibility(View.VISIBLE);
        mAdContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(adViewWidth, adViewHeight));
        // Only one NativeAd is held at a time; the earlier one is destroyed before the reference
        // is replaced.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
        mNativeAd = nativeAd;
        // Events from this ad are delivered to the methods below, which pass them to whichever
        // listener is current.
        mNativeAd.setNativeEventListener(this);
        //如果有dislike按钮，一定要设置该监听
        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                LogUtils.log(TAG,"native ad onAdCloseButtonClick");
                // Closing only removes the view from its parent. isShowingAd stays true, so
                // further showAd calls count as repeats until hideAd runs.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        });
        //需要在调用NativeAd.prepare接口之前调用renderAdView
        mNativeAd.renderAdView(anyThinkNativeAdView, mRender);
        // The whole ad view is registered for events, with the renderer's click view as the
        // clickable area and null for the third argument.
        mNativeAd.prepare(anyThinkNativeAdView, mRender.getClickView(), null);
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        LogUtils.log(TAG,"native ad onAdImpressed:\n" + adInfo.toString());
        if (mAdListener != null) {
            // After hideAd the listener is null, so impressions from the detached view are
            // dropped.
            mAdListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        LogUtils.log(TAG,"native ad onAdClicked:\n" + adInfo.toString());
        if (mAdListener != null) {
            mAdListener.onAdClick();
        }
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        LogUtils.log(TAG,"native ad onAdVideoStart");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        LogUtils.log(TAG,"native ad onAdVideoEnd");
        if (mAdListener != null) {
            // The end of the ad's video is passed to the listener as a close.
            mAdListener.onAdClose();
        }
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        LogUtils.log(TAG,"native ad onAdVideoProgress:" + progress);
    }

    @Override
    public void onDestroy() {
        // Only the most recently shown NativeAd is left. Earlier ones were destroyed when replaced.
        super.onDestroy();
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }

    @Override
    public void onPause() {
        if (mNativeAd != null) {
            // The ad is paused before the base class and resumed before it as well, and it is
            // skipped when nothing has been shown yet.
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }
}
