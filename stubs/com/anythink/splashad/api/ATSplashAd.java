// Stand-in for the TopOn ad SDK's splash ad, an ad service not served here: it loads on the main
// thread (failing for an empty unit id), puts a plain placeholder into the container, and removes
// it on a click or after 5 s.
package com.anythink.splashad.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Context context, ViewGroup container, String unitId, ATSplashAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onNoAdError(new AdError("no ad: the unit id is empty"));
                return;
            }
            listener.onAdLoaded();
            ATAdInfo info = new ATAdInfo(unitId);
            TextView placeholder = new TextView(context);
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(57, 73, 171));
            Runnable dismiss = () -> {
                container.removeView(placeholder);
                listener.onAdDismiss(info);
            };
            placeholder.setOnClickListener(v -> {
                handler.removeCallbacks(dismiss);
                listener.onAdClick(info);
                dismiss.run();
            });
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow(info);
            handler.postDelayed(dismiss, 5000);
        });
    }
}
