// Stand-in for the TopOn ad SDK's loaded native ad, an ad service not served here: it has the
// renderer fill its view with a CustomNativeAd, and reports the impression and clicks.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final String unitId;
    private ATNativeEventListener eventListener;

    NativeAd(String unitId) {
        this.unitId = unitId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), 0);
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, new CustomNativeAd(unitId));
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        ATAdInfo info = new ATAdInfo(unitId);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> eventListener.onAdClicked(adView, info));
        }
        eventListener.onAdImpressed(adView, info);
    }

    public void destory() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
