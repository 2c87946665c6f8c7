// Stand-in for the TopOn ad SDK's error, an ad service not served here.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String printStackTrace() {
        return "AdError: " + desc;
    }
}
