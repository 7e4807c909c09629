/*
 * Shows an order's status as a banner with a background, an icon and colored text. init inflates
 * the layout, finds the three views, and applies the pending-acceptance look for code "4", so the
 * view never appears blank. changeStateWithUi maps a status code from "1" to "5" to one of five
 * looks. setContent can afterwards replace just the text.
 */
package com.quarolin.jianshuibao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;

/**
 * 订单状态说明的Linear控件
 */
public class OrderStateTipLinearView extends LinearLayout {
    private View mRootView;
    private Context mContext;
    //控件
    private TextView mTvState;
    private ImageView mIvState;
    private LinearLayout mLlBackGround;

    public OrderStateTipLinearView(Context context) {
        this(context, null);
    }

    public OrderStateTipLinearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStateTipLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before init, which reads mContext both to inflate the layout and to look up
        // resources.
        mContext = context;

        init();
    }

    private void init() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_order_state_view, this);
        mLlBackGround = mRootView.findViewById(R.id.ll_back_ground);
        mIvState = mRootView.findViewById(R.id.iv_state);
        mTvState = mRootView.findViewById(R.id.tv_state);

        // This default look stays until a caller passes the real status.
        changeStateWithUi("4", null);
    }

    /**
     * 根据订单状态判断要显示的UI
     *
     * @param state 支付状态码值
     * @param tip   退回时附加的说明
     */
    public void changeStateWithUi(String state, String tip) {
        int selectView = -1;
        //判断状态，选择需要展示得UI块
        switch (state) {
            case "1"://待付款
                selectView = 3;
                break;
            case "2"://已完成
                selectView = 4;
                break;
            case "3"://已取消
                selectView = 1;
                break;
            case "4"://待接单
                selectView = 2;
                break;
            case "5"://退回
                selectView = 0;
                break;
        }

        // Pending payment and pending acceptance share the yellow background, color and info icon
        // and differ only in text. Cancelled and returned share the red look.
        switch (selectView) {
            case 4:
                //已完成
                mLlBackGround.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_order_state_pay_success));
                mTvState.setText(getContext().getString(R.string.hint_state_pay_complete));
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_already_green));
                mIvState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_state_complete));
                break;
            case 3:
                //待付款
                mLlBackGround.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_order_state_pay_wait));
                mTvState.setText(getContext().getString(R.string.hint_state_wait_pay));
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_check_yellow));
                mIvState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_state_info));
                break;
            case 2:
                //待接单
                mLlBackGround.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_order_state_pay_wait));
                mTvState.setText(getContext().getString(R.string.hint_state_wait_check));
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.color_check_yellow));
                mIvState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_state_info));
                break;
            case 1:
                //已取消
                mLlBackGround.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_order_state_cancel));
                mTvState.setText(getContext().getString(R.string.hint_state_already_cancel));
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
                mIvState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_state_error_cancel));
                break;
            case 0:
                //退回，附带说明
                mLlBackGround.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_order_state_cancel));
                // The tip is appended in parentheses only when it is non-empty. Example: tip "X"
                // gives the return text followed by " (X)"; a null or empty tip gives the return
                // text alone.
                mTvState.setText(getContext().getString(R.string.hint_state_return) + (ObjectUtils.isEmpty(tip) ? "" : (" (" + tip + ")")));
                mTvState.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
                mIvState.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_state_error_cancel));
                break;
        }
    }

    /**
     * Replaces only the text and keeps the background, icon and color of the last state. A null or
     * empty string changes nothing.
     */
    public void setContent(String string) {
        if (ObjectUtils.isEmpty(string)) {
            return;
        }

        mTvState.setText(string);
    }
}
