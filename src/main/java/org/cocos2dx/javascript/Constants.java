package org.cocos2dx.javascript;

public class Constants {
    // The distribution channel reported to analytics and to JS.
    public static final String CHANEL = "official";

    // The app's UMeng key isn't known here: a placeholder until the real key is filled in.
    public static final String UM_APPKEY = "UMENG_APPKEY_PLACEHOLDER";

    public static final boolean IS_DEBUG = true;
}
