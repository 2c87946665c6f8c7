// Stand-in for the TopOn ad SDK's native ad content, an ad service not served here: texts that
// name the unit id and images from Android's own drawables, never a remote host.
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

public class CustomNativeAd {
    private final String unitId;

    public CustomNativeAd(String unitId) {
        this.unitId = unitId;
    }

    public View getAdMediaView(ViewGroup container, int width) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return "res:///" + android.R.drawable.sym_def_app_icon;
    }

    public String getAdChoiceIconUrl() {
        return "res:///" + android.R.drawable.ic_dialog_info;
    }

    public String getMainImageUrl() {
        return "res:///" + android.R.drawable.ic_menu_gallery;
    }

    public String getTitle() {
        return "Title of " + unitId;
    }

    public String getDescriptionText() {
        return "Description of " + unitId;
    }

    public String getCallToActionText() {
        return "Open " + unitId;
    }

    public String getAdFrom() {
        return "Ad from " + unitId;
    }
}
