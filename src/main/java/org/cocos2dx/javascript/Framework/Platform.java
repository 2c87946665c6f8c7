/*
 * Static bridge from the game's JavaScript layer to native UI: toast, loading and modal dialogs, a
 * system-info string and the clipboard. Dialog work is posted to the stored activity's UI thread.
 * Results go back as JavaScript calls on window.Platform.impl, run on the GL thread through
 * Cocos2dxJavascriptJavaBridge.evalString. At most one toast and one loading dialog are tracked;
 * each new show dismisses the one before. init must run first, and only getSystemInfoSync and part
 * of setClipboardData check for a missing activity.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import java.util.Locale;

import org.cocos2dx.javascript.Framework.PlatformImpl.LoadingDialog;
import org.cocos2dx.javascript.Framework.PlatformImpl.ModalDialog;
import org.cocos2dx.javascript.Framework.PlatformImpl.ToastDialog;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.ScreenInfoUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Platform {
    private static final String TAG = "Platform";

    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext;

    private static ToastDialog toast;

    private static LoadingDialog loading;

    public static void init(Cocos2dxActivity activity) {
        mContext = activity;
    }

    public static void showToast(final String title, final String icon, final String image, final int duration, final boolean mask) {
        LogUtils.log(TAG, "showToast........");
        mContext.runOnUiThread(() -> {
            // This already runs on the UI thread, where runOnUiThread executes the hide
            // immediately, so the old toast is dismissed before the new one replaces the
            // reference.
            hideToast();
            toast = new ToastDialog.Builder(mContext)
                    .setTitle(title)
                    .setIcon(icon)
                    .setImage(image)
                    .setDuration(duration)
                    .setMask(mask)
                    .create();
            toast.show();
        });
    }

    public static void hideToast() {
        mContext.runOnUiThread(() -> {
            if (toast != null) {
                toast.dismiss();
                toast = null;
            }
        });
    }

    public static void showLoading(final String title, final boolean mask) {
        LogUtils.log(TAG, "showLoading......");
        // Called from the caller's thread, the dismissal is queued ahead of the show runnable
        // below. A previous dialog is therefore closed before the loading field is overwritten.
        hideLoading();
        mContext.runOnUiThread(() -> {
                    try {
                        loading = new LoadingDialog.Builder(mContext)
                                .setMask(mask)
                                .setTitle(title)
                                .create();
                        loading.show();
                        // showLoadingSuccess is sent only if building and showing the dialog did
                        // not throw. showLoadingComplete is queued afterwards from finally, so
                        // JavaScript always receives complete, and receives it after success.
                        mContext.runOnGLThread(() -> {
                            Cocos2dxJavascriptJavaBridge
                                    .evalString("window.Platform.impl.showLoadingSuccess()");
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mContext.runOnGLThread(() -> {
                            Cocos2dxJavascriptJavaBridge
                                    .evalString("window.Platform.impl.showLoadingComplete()");
                        });

                    }
                }
        );
    }

    public static void hideLoading() {
        LogUtils.log(TAG, "hideLoading .......................");
        mContext.runOnUiThread(() -> {
            if (loading != null) {
                LogUtils.log(TAG, "hideLoading before loading.dismiss.......................");
                loading.dismiss();
                loading = null;
            }
        });
    }

    public static void showModal(final String title, final String content, final boolean showCancel, final String cancelText, final String confirmText) {
        LogUtils.log(TAG, "showModal......");
        mContext.runOnUiThread(() -> {
            ModalDialog.showDialog(mContext, title, content,
                    showCancel ? cancelText : null,
                    confirmText, false,
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        mContext.runOnGLThread(() -> {
                            String callbackStr = "window.Platform.impl.showModalSuccessCallback(\"cancel\")";
                            LogUtils.log(TAG, "run: callbackStr" + callbackStr);
                            Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
                            Cocos2dxJavascriptJavaBridge
                                    .evalString("window.Platform.impl.showModalCompleteCallback()");
                        });
                    },
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        mContext.runOnGLThread(() -> {
                            String callbackStr = "window.Platform.impl.showModalSuccessCallback(\"confirm\")";
                            LogUtils.log(TAG, "run: callbackStr" + callbackStr);
                            Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
                            Cocos2dxJavascriptJavaBridge
                                    .evalString("window.Platform.impl.showModalCompleteCallback()");
                        });
                    });
        });

    }

    public static String getSystemInfoSync() {
        // Returns an empty string rather than throwing when init has not run, so the JavaScript
        // side must handle "".
        if (mContext == null) {
            Log.e(TAG, "getSystemInfoSync: must call init first");
            return "";
        }
        int deviceWidth = ScreenInfoUtils.getRealWidth(mContext);
        int deviceHeight = ScreenInfoUtils.getRealHeight(mContext);
        int[] rect = ScreenInfoUtils.getSafeArea(mContext);
        // The width is written three times, then each safe-area value, each value followed by '|'.
        // For 1080x2340 with a safe area of {0, 80, 1080, 2340}, the result is
        // "1080|2340|1080|1080|0|80|1080|2340|", with a trailing '|'.
        StringBuilder result = new StringBuilder()
                .append(deviceWidth).append('|')
                .append(deviceHeight).append('|')
                .append(deviceWidth).append('|')
                .append(deviceWidth).append('|');
        for (int value : rect) {
            result.append(value).append('|');
        }
        Log.d(TAG, "^^^^^^^^^^^^^^ getSystemInfoSync: " + result);
        LogUtils.log(TAG, "getSystemInfoSync: " + result);
        return result.toString();
    }

    public static void setClipboardData(String clipboardData) {
        // A null string reports failure (-1) without touching the clipboard.
        if (clipboardData == null || mContext == null) {
            onSetClipboardDataResult(false);
            return;
        }

        mContext.runOnUiThread(() -> {
            // 得到 ClipboardManager 对象
            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个 ClipData，并设置要复制的东西
            @SuppressLint("InlinedApi") ClipData clipData =
                    ClipData.newPlainText("simple text", clipboardData);
            // 把数据集设置（复制）到剪贴板
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
                // The result is sent only after setPrimaryClip returns, so success means the clip
                // was handed to the system service.
                onSetClipboardDataResult(true);
            } else {
                onSetClipboardDataResult(false);
            }
        });
    }

    private static void onSetClipboardDataResult(boolean success) {
        mContext.runOnGLThread(() -> {
            int errMsg = success ? 0 : -1;  // 0代表成功，-1代表失败
            // Locale.US keeps the %d output in ASCII digits whatever the device locale, so the
            // JavaScript source stays valid.
            String callbackStr = String.format(Locale.US,
                    "window.Platform.impl.onSetClipboardDataResult(%d)", errMsg);
            LogUtils.log(TAG, "run: callbackStr" + callbackStr);
            Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
        });
    }
}
