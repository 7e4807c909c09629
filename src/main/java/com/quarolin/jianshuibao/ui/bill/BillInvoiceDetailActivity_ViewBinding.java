/*
 * Links BillInvoiceDetailActivity's view fields to views found by id under a root view, and sends
 * clicks on btn_post and btn_download to the activity's onClick. The one-argument constructor uses
 * the activity window's decor view as that root. unbind reverses this by clearing every field and
 * both click listeners, and it may run only once.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;

public class BillInvoiceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private BillInvoiceDetailActivity target;

    /**
     * Holds the btn_post view so unbind can remove its click listener.
     */
    private View view7f090070;
    /**
     * Holds the btn_download view. The activity has no field for it, so only its listener is
     * attached and later removed.
     */
    private View view7f090067;

    public BillInvoiceDetailActivity_ViewBinding(BillInvoiceDetailActivity target) {
        // Uses the decor view as the root, so every id below must be somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BillInvoiceDetailActivity_ViewBinding(final BillInvoiceDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the root or the view is not of
        // the given class. Every view listed here must therefore exist in the layout with that
        // type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvBottomTip'", TextView.class);
        target.mLlNodeCheck = Utils.findRequiredViewAsType(source, R.id.ll_node_check, "field 'mLlNodeCheck'", LinearLayout.class);
        target.mLlNodeIng = Utils.findRequiredViewAsType(source, R.id.ll_node_invoice_ing, "field 'mLlNodeIng'", LinearLayout.class);
        target.mLlNodeReturn = Utils.findRequiredViewAsType(source, R.id.ll_node_return, "field 'mLlNodeReturn'", LinearLayout.class);
        target.mLlNodeSuccess = Utils.findRequiredViewAsType(source, R.id.ll_node_success, "field 'mLlNodeSuccess'", LinearLayout.class);
        target.mLlNodePost = Utils.findRequiredViewAsType(source, R.id.ll_node_post, "field 'mLlNodePost'", LinearLayout.class);
        target.mTvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'mTvInvoiceTime'", TextView.class);
        target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvCircle'", TextView.class);
        target.mTvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'mTvBillStatus'", TextView.class);
        target.mTvBillCompany = Utils.findRequiredViewAsType(source, R.id.tv_bill_com, "field 'mTvBillCompany'", TextView.class);
        target.mTvBillHead = Utils.findRequiredViewAsType(source, R.id.tv_com_head, "field 'mTvBillHead'", TextView.class);
        target.mTvBillPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_price, "field 'mTvBillPrice'", TextView.class);
        target.mTvBillTypeName = Utils.findRequiredViewAsType(source, R.id.tv_bill_type_name, "field 'mTvBillTypeName'", TextView.class);
        target.mLlApplyTime = Utils.findRequiredViewAsType(source, R.id.ll_submit_time, "field 'mLlApplyTime'", LinearLayout.class);
        target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_submit_time, "field 'mTvSubmitTime'", TextView.class);
        target.mLlInvoiceSuccess = Utils.findRequiredViewAsType(source, R.id.ll_bill_success, "field 'mLlInvoiceSuccess'", LinearLayout.class);
        target.mRyBillImgList = Utils.findRequiredViewAsType(source, R.id.ry_bill, "field 'mRyBillImgList'", RecyclerView.class);
        // One lookup serves both the mBtnPost field and its click listener.
        view = Utils.findRequiredView(source, R.id.btn_post, "field 'mBtnPost' and method 'onClick'");
        target.mBtnPost = Utils.castView(view, R.id.btn_post, "field 'mBtnPost'", Button.class);
        view7f090070 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClick with the
        // clicked view, and the activity switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTopNodeLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'mTvTopNodeLast'", TextView.class);
        // Only a listener is attached to btn_download; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillInvoiceDetailActivity target = this.target;
        // A second unbind call reaches here with a null target and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the state check above catches any later call.
        this.target = null;

        target.smartRefreshLayout = null;
        target.mTvBottomTip = null;
        target.mLlNodeCheck = null;
        target.mLlNodeIng = null;
        target.mLlNodeReturn = null;
        target.mLlNodeSuccess = null;
        target.mLlNodePost = null;
        target.mTvInvoiceTime = null;
        target.mTvCircle = null;
        target.mTvBillStatus = null;
        target.mTvBillCompany = null;
        target.mTvBillHead = null;
        target.mTvBillPrice = null;
        target.mTvBillTypeName = null;
        target.mLlApplyTime = null;
        target.mTvSubmitTime = null;
        target.mLlInvoiceSuccess = null;
        target.mRyBillImgList = null;
        target.mBtnPost = null;
        target.mTvTopNodeLast = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
    }
}
