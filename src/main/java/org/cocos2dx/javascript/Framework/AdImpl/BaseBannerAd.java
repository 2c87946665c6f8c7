/*
 * Base for banner ads: keeps the activity and the code id that a subclass loads with. Ad calls
 * showAd with the banner container and a listener, and calls hideAd only on an ad it has already
 * made.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BaseBannerAd {
    protected Activity mContext;
    protected String mCodeId;

    public BaseBannerAd(Activity context, String codeId) {
        mContext = context;
        mCodeId = codeId;
    }

    public abstract void loadAd();

    public abstract void showAd(ViewGroup container, AdListener listener);

    public abstract void hideAd();
}
