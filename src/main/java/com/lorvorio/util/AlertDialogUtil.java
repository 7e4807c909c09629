package com.lorvorio.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

/**
 * 通用提示框
 */
public class AlertDialogUtil {

    private static final AlertDialogUtil INSTANCE = new AlertDialogUtil();

    private AlertDialogUtil() {
    }

    public static AlertDialogUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 单按钮提示框，点击按钮后关闭并给handler发送 what == 1
     *
     * @param context    an Activity context
     * @param cancelable whether back or an outside touch may close it (no message is sent then)
     */
    public void showSingleAlertDialog(Context context, String message, String title, String button,
                                      boolean cancelable, Handler handler) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, (dialog, which) -> {
                    dialog.dismiss();
                    handler.sendEmptyMessage(1);
                })
                .show();
    }
}
