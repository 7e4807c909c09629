package com.lorvorio.widgets;

import android.app.Activity;
import android.content.Context;

import com.lorvorio.custom.SimpleProgressDialog;

/**
 * 全局共用的加载对话框，同一时间只显示一个
 */
public class ProgressDialogUtil {

    private static final ProgressDialogUtil INSTANCE = new ProgressDialogUtil();

    private SimpleProgressDialog mProgressDialog;

    private ProgressDialogUtil() {
    }

    public static ProgressDialogUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param context    an Activity context
     * @param cancelable whether the back key closes the dialog
     */
    public void showProgressDialog(Context context, boolean cancelable) {
        closeProgressDialog();
        mProgressDialog = new SimpleProgressDialog(context, cancelable);
        mProgressDialog.show();
    }

    /**
     * Same as showProgressDialog, with msg shown under the spinner.
     */
    public void showProgressDialogMsg(String msg, Context context, boolean cancelable) {
        closeProgressDialog();
        mProgressDialog = new SimpleProgressDialog(msg, context, cancelable);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog is open. A dialog whose activity is already destroyed went
     * with its window, so it is only forgotten.
     */
    public void closeProgressDialog() {
        if (mProgressDialog != null) {
            Activity owner = mProgressDialog.getOwnerActivity();
            if (mProgressDialog.isShowing() && (owner == null || !owner.isDestroyed())) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }
}
