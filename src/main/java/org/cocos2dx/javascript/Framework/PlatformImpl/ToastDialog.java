/*
 * Builds dialogs styled as toasts. The static setUp also lays out LoadingDialog: a vertical dark
 * panel with an optional icon and a white title, in a window without a title bar and with a
 * transparent background. Builder.create picks the icon view, with an image taking the place of
 * any icon, and show schedules a dismiss on the main looper after the duration.
 */
package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.cocos2dx.javascript.Utils.DensityUtils;

/**
 * A toast over the game: an optional icon or image above the title, gone by itself after its
 * duration.
 */
public class ToastDialog extends Dialog {
    /**
     * In milliseconds, passed to postDelayed. With the Builder's default of 0, the dialog is
     * dismissed on the next turn of the main loop.
     */
    private final int duration;

    private ToastDialog(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void show() {
        super.show();
        // The timer starts when the dialog is shown, not when it is created, so each call to show
        // posts its own dismiss.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, duration);
    }

    /**
     * Puts the icon, if any, above the title on a dark panel. Without mask, touches outside the
     * panel go on to the game; with mask they are swallowed.
     */
    static void setUp(Dialog dialog, View icon, String title, boolean mask) {
        Context context = dialog.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        // A 16 dp padding, converted to px; for example, a density of 2 gives 32 px on each side.
        int padding = DensityUtils.dip2px(context, 16);
        panel.setPadding(padding, padding, padding, padding);
        // Alpha 204 out of 255, so the black panel is about 80% opaque.
        panel.setBackgroundColor(Color.argb(204, 0, 0, 0));
        if (icon != null) {
            panel.addView(icon);
        }
        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setText(title);
        panel.addView(titleView);
        // Must come before setContentView, because Android does not allow a window feature to be
        // requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        // A touch outside never closes the dialog; only the timer or the caller does.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Transparent, so only the panel shows dark and not the whole window around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!mask) {
            // FLAG_NOT_TOUCH_MODAL passes touches outside the panel on to the window behind, and
            // clearing DIM_BEHIND leaves the game undimmed. With mask, the dialog keeps its
            // default dim and takes the touches itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String icon;
        private String image;
        /**
         * Stays 0 when setDuration is not called.
         */
        private int duration;
        private boolean mask;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * "success" shows a success mark, "loading" a spinner; anything else no icon.
         */
        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * The path of an image file, shown in place of the icon.
         */
        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMask(boolean mask) {
            this.mask = mask;
            return this;
        }

        public ToastDialog create() {
            ToastDialog dialog = new ToastDialog(context, duration);
            View iconView = null;
            // A non-empty image path takes the place of any icon. If the file cannot be decoded,
            // createFromPath returns null, and the ImageView is left empty.
            if (!TextUtils.isEmpty(image)) {
                iconView = imageView(Drawable.createFromPath(image));
            } else if ("success".equals(icon)) {
                // The platform's checked-box drawable is used as the success mark.
                iconView = imageView(context.getDrawable(android.R.drawable.checkbox_on_background));
            } else if ("loading".equals(icon)) {
                iconView = new ProgressBar(context);
            }
            setUp(dialog, iconView, title, mask);
            return dialog;
        }

        private ImageView imageView(Drawable drawable) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(drawable);
            return imageView;
        }
    }
}
