package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ModalDialog {

    /**
     * Shows the title and the content with a confirm button, and a cancel button only when
     * cancelText isn't null. cancelable says whether back or a touch outside closes it.
     */
    public static void showDialog(Context context, String title, String content, String cancelText, String confirmText,
                                  boolean cancelable, DialogInterface.OnClickListener onCancel,
                                  DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText, onConfirm);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, onCancel);
        }
        builder.show();
    }
}
