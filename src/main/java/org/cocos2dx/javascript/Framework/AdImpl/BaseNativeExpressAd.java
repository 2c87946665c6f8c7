/*
 * Base for native express ads: keeps the activity and the code id. The pause, resume and destroy
 * hooks do nothing unless a subclass overrides them, and Ad calls them on every native ad it
 * holds.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BaseNativeExpressAd {
    protected Activity mContext;
    protected String mCodeId;

    public BaseNativeExpressAd(Activity context, String codeId) {
        mContext = context;
        mCodeId = codeId;
    }

    public abstract void loadAd();

    public abstract void showAd(ViewGroup container, AdListener listener);

    public abstract void hideAd();

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
