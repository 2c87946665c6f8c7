package org.cocos2dx.javascript.Framework.AdImpl;

/**
 * What an ad tells whoever showed it.
 */
public interface AdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onError(int code, String message);

    void onReward(boolean verify, int amount, String name);
}
