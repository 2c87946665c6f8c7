// Stand-in for the TopOn ad SDK's native ad loader, an ad service not served here: a request
// loads on the main thread (failing for an empty unit id) and leaves one NativeAd to take.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final String unitId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String unitId, ATNativeNetworkListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onNativeAdLoadFail(new AdError("no ad: the unit id is empty"));
            } else {
                nativeAd = new NativeAd(unitId);
                listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd taken = nativeAd;
        nativeAd = null;
        return taken;
    }
}
