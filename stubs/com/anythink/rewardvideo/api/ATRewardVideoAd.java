// Stand-in for the TopOn ad SDK's reward video, an ad service not served here: it loads on the
// main thread (failing for an empty unit id), a loaded ad expires after an hour, and a show plays
// at once: start, end, reward, close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static final long READY_MILLIS = 60 * 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private ATRewardVideoListener listener;
    private boolean ready;
    private long loadedAt;

    public ATRewardVideoAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setUserData(String userId, String customData) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onRewardedVideoAdFailed(new AdError("no ad: the unit id is empty"));
            } else {
                ready = true;
                loadedAt = SystemClock.uptimeMillis();
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready && SystemClock.uptimeMillis() - loadedAt < READY_MILLIS;
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(unitId);
        if (!isAdReady()) {
            handler.post(() -> listener.onRewardedVideoAdPlayFailed(new AdError("no ad is ready"), info));
            return;
        }
        ready = false;
        handler.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
