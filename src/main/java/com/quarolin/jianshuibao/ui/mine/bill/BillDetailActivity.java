/*
 * Shows the details of one bill. `start` puts an order id into the intent extras, and `initViews`
 * reads it back into `mOrderId`. `initData` then calls `getBillDetail`, which fetches the account
 * detail behind a progress dialog and fills the text rows. The received bean is kept in
 * `mBillDetailBean`, so tapping the proof image can open a full-screen preview of its voucher.
 * `mOrderId` is set only in `initViews`, so `getBillDetail` sends no request unless that step ran
 * first.
 */
package com.quarolin.jianshuibao.ui.mine.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.MineBillDetailBean;
import com.lorvorio.preview.ImageScaleActivity;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.ImageLoader;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;

public class BillDetailActivity extends MvpBaseActivity {
    private static final String TAG = BillDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_company_type_name)
    TextView mTvCompanyTypeName;
    @BindView(R.id.pay_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_status_name)
    TextView mTvStatusName;
    @BindView(R.id.tv_pay_way_name)
    TextView mTvPayWayName;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.ll_order_id)
    LinearLayout mLlOrderId;
    @BindView(R.id.tv_pay_name)
    TextView mTvPayName;
    @BindView(R.id.ll_pay_name)
    LinearLayout mLlPayName;
    @BindView(R.id.iv_proof)
    ImageView mIvProof;
    @BindView(R.id.ll_pay_proof)
    LinearLayout mLlProof;

    /**
     * Stays null when the activity starts without extras or without the key, and `getBillDetail`
     * then returns before showing any dialog.
     */
    private String mOrderId;

    /**
     * The key under which `start` writes the order id and `initViews` reads it, so both sides must
     * use this constant.
     */
    private static final String BUNDLE_KEY_ACCOUNT_ORDER_ID = "ORDER_ID";
    /**
     * Null until the first non-null response arrives, and `onClick` checks it so a tap before then
     * does nothing.
     */
    private MineBillDetailBean mBillDetailBean;

    /**
     * Builds the launch intent with the order id in its extras bundle; a null id is passed through
     * as is and leads to no request.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, BillDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ACCOUNT_ORDER_ID, orderId);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_bill_detail));
        registerBackClickEvent();/*注册返回*/

        // `getExtras` returns null when the intent carries no bundle, so `mOrderId` keeps its null
        // default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString(BUNDLE_KEY_ACCOUNT_ORDER_ID);
        }
    }

    @Override
    protected void initData() {
        getBillDetail();
    }

    /**
     * Wraps the voucher URL in a one-item list and opens the preview at index 0, the only entry.
     */
    @OnClick(R.id.iv_proof)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_proof:
                if (mBillDetailBean != null) {
                    ArrayList<String> previewUrls = new ArrayList<>();
                    previewUrls.add(mBillDetailBean.getVoucher());
                    ImageScaleActivity.startPreviewActivity(mContext,previewUrls,0);
                }

                break;
        }
    }

    /**
     * Requests the detail for `mOrderId`. Each callback closes the progress dialog it opened, and
     * only a successful non-null result changes the screen.
     */
    private void getBillDetail() {
        if (mOrderId == null) {
            return;
        }
        // Shown before the request starts; both `_onNext` and `_onError` close it, including the
        // early return on a null bean.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);

        addCompositeDisposable(
                RxManager.getInstance().doSubscribe(
                        RetrofitHelper.getInstance().getApiService().getAccountDetail(mOrderId),
                        new HttpResultSubscriber<MineBillDetailBean>() {
                            @Override
                            protected void _onNext(MineBillDetailBean mineBillDetailBean) {
                                ProgressDialogUtil.getInstance().closeProgressDialog();
                                // The dialog is already closed here, so a null result leaves every
                                // row as the layout shows it and keeps any earlier
                                // `mBillDetailBean`.
                                if (mineBillDetailBean == null) {
                                    return;
                                }
                                mBillDetailBean = mineBillDetailBean;

                                // Each row falls back to "" when its value is null or empty, so a
                                // missing field shows blank rather than reaching `setText` as
                                // null.
                                mTvCompanyTypeName.setText(ObjectUtils.isEmpty(mineBillDetailBean.getCompanyTypeName()) ? "" : mineBillDetailBean.getCompanyTypeName());
                                mTvProductName.setText(ObjectUtils.isEmpty(mineBillDetailBean.getPackageName()) ? "" : mineBillDetailBean.getPackageName());
                                // A non-empty amount gets a leading minus, so "99.00" shows as
                                // "-99.00"; an empty amount shows "" without the sign.
                                mTvPayMoney.setText(ObjectUtils.isEmpty(mineBillDetailBean.getAmount()) ? "" :"-"+ mineBillDetailBean.getAmount());
                                mTvStatusName.setText(ObjectUtils.isEmpty(mineBillDetailBean.getStatusName()) ? "" : mineBillDetailBean.getStatusName());
                                mTvPayWayName.setText(ObjectUtils.isEmpty(mineBillDetailBean.getPayTypeName()) ? "" : mineBillDetailBean.getPayTypeName());
                                mTvPayTime.setText(ObjectUtils.isEmpty(mineBillDetailBean.getPayTime()) ? "" : mineBillDetailBean.getPayTime());
                                // Pay type "1" shows the external order number and hides the payer
                                // and proof rows. "2" shows the payer name and voucher image
                                // instead. Any other value leaves the three rows as the layout
                                // defines them, and so does a missing one.
                                if ("1".equals(mineBillDetailBean.getPayType())) {
                                    mLlOrderId.setVisibility(View.VISIBLE);
                                    mTvOrderId.setText(ObjectUtils.isEmpty(mineBillDetailBean.getOutOrderNo()) ? "" : mineBillDetailBean.getOutOrderNo());
                                    mLlPayName.setVisibility(View.GONE);
                                    mLlProof.setVisibility(View.GONE);

                                } else if ("2".equals(mineBillDetailBean.getPayType())) {
                                    mLlOrderId.setVisibility(View.GONE);
                                    mLlPayName.setVisibility(View.VISIBLE);
                                    mLlProof.setVisibility(View.VISIBLE);

                                    mTvPayName.setText(ObjectUtils.isEmpty(mineBillDetailBean.getPayName()) ? "" : mineBillDetailBean.getPayName());

                                    // The voucher image is loaded only for pay type "2", the only
                                    // branch that makes the proof row visible.
                                    ImageLoader.load(mContext,mineBillDetailBean.getVoucher(),mIvProof);

                                }

                            }

                            // On failure the dialog closes and the message is toasted; rows and
                            // `mBillDetailBean` stay unchanged.
                            @Override
                            protected void _onError(String message) {
                                ProgressDialogUtil.getInstance().closeProgressDialog();
                                showToast(message);
                            }
                        }
                )
        );
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request is made directly from this activity.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, which matches the empty `onEventComing` above.
        return false;
    }

}
