/*
 * Base for reward video ads, which are shown without a container. The constructor leaves
 * mAdListener null, so setting it is left to the subclass.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;

public abstract class BaseRewardVideoAd {
    protected Activity mContext;
    protected String mCodeId;
    protected AdListener mAdListener;

    public BaseRewardVideoAd(Activity context, String codeId) {
        mContext = context;
        mCodeId = codeId;
    }

    public abstract void loadAd();

    public abstract void showAd(AdListener listener);
}
