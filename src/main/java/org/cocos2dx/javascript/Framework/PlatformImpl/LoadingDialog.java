/*
 * Builds a loading dialog that shows a spinner over the title. create lays it out with
 * ToastDialog.setUp, so it looks like a toast, but it has no timer of its own, so the caller has
 * to dismiss it.
 */
package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinner above the title that stays until dismissed.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so a LoadingDialog can only be made through the Builder.
     */
    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * False unless setMask is called, so by default touches outside the panel pass through to
         * the game.
         */
        private boolean mask;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMask(boolean mask) {
            this.mask = mask;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            ToastDialog.setUp(dialog, new ProgressBar(context), title, mask);
            return dialog;
        }
    }
}
