/*
 * Shows a dimmed loading dialog built from a fixed layout, with an optional message line. Both
 * constructors set the layout, look up the message view and apply the dim. The flag passed in
 * decides whether the back key may close the dialog, while the menu and search keys are always
 * consumed.
 */
package com.lorvorio.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvorio.rxlibrary.R;

/**
 * 加载等待对话框
 */
public class SimpleProgressDialog extends Dialog {
    
    /**
     * The message view. The message-less constructor hides it, and setPercent and setText never
     * make it visible again, so text set on that instance stays hidden.
     */
    private TextView textView;
    
    /**
     * When false, back presses are swallowed and the dialog stays open.
     */
    private boolean needCancel = false;

    /**
     * Instantiates a new simple progress dialog.
     * 
     * @param context the context
     */
    public SimpleProgressDialog(Context context, boolean needCancel) {
        super(context, R.style.simple_dialog);
        getWindow().setContentView(R.layout.layout_simpleprogressdialog);
        textView = findViewById(R.id.progress_msg);
        textView.setVisibility(View.GONE);
        setDialogBG();
        this.needCancel = needCancel;
    }

    public SimpleProgressDialog(String msg, Context context, boolean needCancel) {
        super(context, R.style.simple_dialog);
        getWindow().setContentView(R.layout.layout_simpleprogressdialog);
        this.needCancel = needCancel;
        textView = findViewById(R.id.progress_msg);
        textView.setText(msg);
        setDialogBG();
    }

    /**
     * 设置对话框背景及背景透明度*
     */
    private void setDialogBG() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // FLAG_DIM_BEHIND darkens the window behind the dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
    }
    
    /**
     * Same effect as setText, but without its null check on the view.
     */
    public void setPercent(String msg){
        textView.setText(msg);
    }
    
    public void setText(String msg){
        if (textView != null) {
            textView.setText(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Returning true marks the key as handled, so the default back handling never
                // runs.
                if (!needCancel) {
                    return true;
                } else {
                    // Dismisses directly, then falls through to the superclass handler below.
                    dismiss();
                    break;
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
