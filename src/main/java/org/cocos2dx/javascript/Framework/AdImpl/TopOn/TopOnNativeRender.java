/*
 * Supplies the ad SDK with one inflated native-ad layout and fills it from a CustomNativeAd.
 * createView inflates the layout once, caches it in mDevelopView and detaches it from any earlier
 * parent, so every call returns the same view. renderAdView first clears every text and image slot
 * left by the previous ad. It then either builds a self-rendered ad (icon, privacy icon, media or
 * main image, title, description, call-to-action, source), or, for express creatives, hides those
 * slots and shows only the network's media view. The views meant to take clicks are collected in
 * mClickView, which is rebuilt on each render, so getClickView should be read after renderAdView.
 */
package org.cocos2dx.javascript.Framework.AdImpl.TopOn;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wolf.idiomking.R;

import java.util.ArrayList;
import java.util.List;

public class TopOnNativeRender implements ATNativeAdRenderer<CustomNativeAd> {
    /**
     * Clickable views for the ad rendered last; it is cleared rather than replaced, so the list
     * returned by getClickView is always this same object.
     */
    List<View> mClickView = new ArrayList<>();
    int mNetworkType;
    /**
     * The single layout shared by every ad this renderer shows.
     */
    View mDevelopView;
    /**
     * Context from the constructor, used to create the SimpleDraweeView instances, while
     * createView inflates with the context it is passed.
     */
    Context mContext;

    public TopOnNativeRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            // Inflated with a null root, so the caller attaches it to a container itself.
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        //The view is reused, so detach it from any previous parent
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    public List<View> getClickView() {
        return mClickView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        // Emptied first because the view is reused; otherwise clickable views from the previous ad
        // would stay registered.
        mClickView.clear();
        TextView titleTextView = view.findViewById(R.id.native_ad_title);
        TextView descTextView = view.findViewById(R.id.native_ad_desc);
        TextView ctaTextView = view.findViewById(R.id.native_ad_install_btn);
        TextView adFromTextView = view.findViewById(R.id.native_ad_from);

        FrameLayout contentImageFrameLayout = view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout adLogoView = view.findViewById(R.id.native_ad_image);
        SimpleDraweeView imagePrivacyView = view.findViewById(R.id.native_ad_logo);

        // Every slot is reset because the layout is shared; a new ad lacking a title, icon or
        // image would otherwise show the old one.
        titleTextView.setText("");
        descTextView.setText("");
        ctaTextView.setText("");
        adFromTextView.setText("");
        titleTextView.setText("");
        contentImageFrameLayout.removeAllViews();
        adLogoView.removeAllViews();
        imagePrivacyView.setImageDrawable(null);

        //Get AdMediaView
        View mediaView = customNativeAd.getAdMediaView(contentImageFrameLayout, contentImageFrameLayout.getWidth());

        // The media view was requested just above using the content frame's current width, which
        // Android reports as 0 until the frame has been laid out.
        final boolean isNetworkAdCreativeView = customNativeAd.isNativeExpress();
        //Render Native Ad
        if (!isNetworkAdCreativeView) {
            // Visibility is restored because an earlier express render may have set these to GONE.
            titleTextView.setVisibility(View.VISIBLE);
            descTextView.setVisibility(View.VISIBLE);
            ctaTextView.setVisibility(View.VISIBLE);
            imagePrivacyView.setVisibility(View.VISIBLE);
            adLogoView.setVisibility(View.VISIBLE);

            View adLogo = customNativeAd.getAdIconView();
            SimpleDraweeView adLogoImage = new SimpleDraweeView(mContext);
            // With no icon view from the network, a drawee loads the icon URL and is registered as
            // clickable; a network-supplied icon view is added as is and not registered.
            if (adLogo == null) {
                adLogoView.addView(adLogoImage);
                adLogoImage.setImageURI(customNativeAd.getIconImageUrl());
                //Add logoView to clickable views
                mClickView.add(adLogoImage);
            } else {
                adLogoView.addView(adLogo);
            }

            // With an empty URL the privacy icon stays cleared from the reset above.
            if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) {
                imagePrivacyView.setImageURI(customNativeAd.getAdChoiceIconUrl());
            }

            // A media view is preferred over a static image; a View can have only one parent, so
            // addView would throw IllegalStateException if it were still attached elsewhere.
            if (mediaView != null) {
                //Remove parent view to reuse
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }
                contentImageFrameLayout.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // The fallback main image fills the frame in both directions, while a media view
                // keeps WRAP_CONTENT height.
                SimpleDraweeView contentImageView = new SimpleDraweeView(mContext);
                contentImageView.setImageURI(customNativeAd.getMainImageUrl());
                FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentImageView.setLayoutParams(frameLayoutLayoutParams);
                contentImageFrameLayout.addView(contentImageView, frameLayoutLayoutParams);

                //Add imageView to clickable views
                mClickView.add(contentImageView);
            }

            titleTextView.setText(customNativeAd.getTitle());
            descTextView.setText(customNativeAd.getDescriptionText());
            ctaTextView.setText(customNativeAd.getCallToActionText());
            // GONE rather than an empty label, so an ad with no source takes no space for it.
            if (!TextUtils.isEmpty(customNativeAd.getAdFrom())) {
                adFromTextView.setVisibility(View.VISIBLE);
                adFromTextView.setText(customNativeAd.getAdFrom());
            } else {
                adFromTextView.setVisibility(View.GONE);
            }

            //Add clickable Views

            mClickView.add(titleTextView);
            // With the title above, description and call-to-action are added in every
            // self-rendered ad, after any icon or image registered earlier.
            mClickView.add(descTextView);
            mClickView.add(ctaTextView);

        } else {
            //Network-rendered creative: hide the custom elements and show only the media view
            titleTextView.setVisibility(View.GONE);
            // GONE collapses these slots so the express media view takes the layout's space.
            descTextView.setVisibility(View.GONE);
            ctaTextView.setVisibility(View.GONE);
            imagePrivacyView.setVisibility(View.GONE);
            adLogoView.setVisibility(View.GONE);

            // Detached for the same single-parent reason as in the self-rendered branch.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            contentImageFrameLayout.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
