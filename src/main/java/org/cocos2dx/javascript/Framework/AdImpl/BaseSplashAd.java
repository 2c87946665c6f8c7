package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BaseSplashAd {
    protected Activity mContext;
    protected String mCodeId;

    public BaseSplashAd(Activity context, String codeId) {
        mContext = context;
        mCodeId = codeId;
    }

    /**
     * Loads the splash ad into the container, where it shows once loaded.
     */
    public abstract void loadAd(ViewGroup container, AdListener listener);
}
