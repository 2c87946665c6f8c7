// Stand-in for the TopOn ad SDK's ad info, an ad service not served here.
package com.anythink.core.api;

public class ATAdInfo {
    private final String unitId;

    public ATAdInfo(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{unitId=" + unitId + "}";
    }
}
