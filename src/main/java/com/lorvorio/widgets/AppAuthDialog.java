/*
 * A dialog that shows a title, a message with clickable links, and agree and disagree buttons. It
 * cannot be closed by back or outside taps, so the listeners set by the caller decide how it
 * closes.
 */
package com.lorvorio.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lorvorio.rxlibrary.R;

public class AppAuthDialog extends Dialog {
    private Context mContext;

    private TextView mTvMessage;
    private TextView mTvTitle;
    private TextView mTvDisAgree;
    private TextView mTvAgree;

    public AppAuthDialog(Context context) {
        // The window look comes from the custom_dialog2 style resource.
        super(context, R.style.custom_dialog2);
        // Kept for reading display metrics when the window width is set in onCreate.
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_app_auth);
        // The views are assigned here, so the setters below only act on them after onCreate has
        // run.
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mTvDisAgree = findViewById(R.id.tv_no_agree);
        mTvAgree = findViewById(R.id.tv_agree);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width, for example 1080 pixels gives 864.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // Neither back nor a tap outside dismisses it, so a button listener must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置message
     */
    public void setMessage(CharSequence message) {
        // An empty or null message keeps whatever text the layout had.
        if (!ObjectUtils.isEmpty(message)) {
            mTvMessage.setText(message);
            // Required so that link spans in the message respond to taps.
            mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 不同意操作
     */
    public void setDisagreeClick(View.OnClickListener onClickListener) {
        // A listener set before onCreate has run is not kept, because the view is still null then.
        if (mTvDisAgree != null) {
            mTvDisAgree.setOnClickListener(onClickListener);
        }
    }

    /**
     * 同意操作
     */
    public void setAgreeClick(View.OnClickListener onClickListener) {

        if (mTvAgree != null) {
            mTvAgree.setOnClickListener(onClickListener);
        }
    }


}
