/*
 * Shows one service package fetched by id and lets the user pay for it with Alipay or by offline
 * transfer. initData loads the package through ProductDetailPresenter, and
 * onGetPackageDetailSuccess fills the views and keeps the bean. Payment is allowed only after the
 * agreement page sends event 1005 and once a package has loaded. For Alipay, CommonPayHelper
 * places the order, event 1006 brings back the order string and the company id, and event 1007
 * opens the success screen; for offline payment, ProductOfflineDetailActivity opens, and event
 * 1008 closes this screen.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.com.ProductBuyDetailContract;
import com.quarolin.jianshuibao.presenter.com.ProductDetailPresenter;
import com.quarolin.jianshuibao.ui.web.WebActivity;
import com.quarolin.jianshuibao.utils.CommonPayHelper;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.entity.pay.PayResultBean;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

/**
 * 确认购买套餐：显示套餐详情，同意服务协议后用支付宝或对公转账支付
 */
public class ProductBuyActivity extends MvpBaseActivity<ProductDetailPresenter> implements ProductBuyDetailContract.View {

    private static final String TAG = ProductBuyActivity.class.getSimpleName();
    private static final String BUNDLE_KEY_PACKAGE_ID = "PACKAGE_ID";

    @BindView(R.id.iv_ali)
    ImageView mIvAli;
    @BindView(R.id.iv_offline)
    ImageView mIvOffline;
    @BindView(R.id.iv_ali_choose)
    ImageView mIvAliChoose;
    @BindView(R.id.iv_offline_choose)
    ImageView mIvOfflineChoose;
    @BindView(R.id.btn_now_pay)
    Button mBtnPay;
    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;
    @BindView(R.id.tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_giving_time)
    TextView mTvGivingTime;
    @BindView(R.id.tv_total_price)
    TextView mTvBillTotal;
    @BindView(R.id.tv_middle_agree)
    TextView mTvAgreement;

    // 支付方式
    public static final int PAY_WAY_ALI = 1;     // 支付宝
    /**
     * These values drive the UI state and are sent as a string to CommonPayHelper.pay; only
     * PAY_WAY_ALI is ever sent there, which gives "1".
     */
    public static final int PAY_WAY_OFFLINE = 2; // 线下支付

    private int mCurrentPayWay = PAY_WAY_ALI; // 默认支付宝支付
    private String packageId;
    /**
     * Set from event 1006 and read by 1007, so it is still null if no 1006 came first.
     */
    private String companyId; // 支付成功后的公司id
    /**
     * Only ever switched on, by event 1005; nothing here switches it off.
     */
    private boolean mIsAgree; // 是否已同意服务协议
    /**
     * Null until the detail loads; while it is null, payClick and event 1007 do nothing.
     */
    private ProductPackageBean mCurrentPackageBean;

    /**
     * Each Alipay attempt in payClick replaces this field with a new helper, and onDestroy
     * releases whichever one it holds then.
     */
    private CommonPayHelper mAliPayHelper; // 支付宝支付

    public static void start(Context context, String packageId) {
        Intent intent = new Intent(context, ProductBuyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_PACKAGE_ID, packageId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_buy;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_product_package));
        registerBackClickEvent();
        if (getIntent().getExtras() != null) {
            packageId = getIntent().getExtras().getString(BUNDLE_KEY_PACKAGE_ID);
        }
        // Draws the default Alipay choice up front, so the icons and the button text match
        // mCurrentPayWay before any click.
        changePayWayUi();
    }

    @Override
    protected void initData() {
        // Without a package id nothing is loaded, so the screen stays empty and the pay button
        // does nothing.
        if (!ObjectUtils.isEmpty(packageId)) {
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            mPresenter.getPackageDetail(packageId);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1005: // WebActivity的同意按钮
                // The guard keeps the agreed note from being appended a second time if 1005
                // arrives again.
                if (!mIsAgree) {
                    mIsAgree = true;
                    mTvAgreement.setSelected(true);
                    mTvAgreement.append("（" + getString(R.string.hint_already_agree) + "）");
                }
                break;
            case 1006: // 服务端返回的支付信息
                // The dialog shown in payClick is closed first, even when the event carries no
                // data.
                ProgressDialogUtil.getInstance().closeProgressDialog();
                if (eventCenter.getData() == null || mAliPayHelper == null) {
                    return;
                }
                // The cast expects the event's data to be a PayResultBean.
                PayResultBean payResultBean = (PayResultBean) eventCenter.getData();
                // companyId is stored even when the order string is empty.
                companyId = payResultBean.getCompanyId();
                LogUtil.d(TAG, "[支付信息] = " + payResultBean.toString());
                // Only a non-empty order string starts the Alipay request.
                if (!ObjectUtils.isEmpty(payResultBean.getAlipayStr())) {
                    mAliPayHelper.setAliPayOrderInfoStr(payResultBean.getAlipayStr());
                    mAliPayHelper.requestPayInfo(); // 请求支付信息
                }
                break;
            case 1007: // 支付宝支付成功
                // Without a loaded package the success event does nothing, and this screen stays
                // open.
                if (mCurrentPackageBean == null) {
                    return;
                }
                // The success screen gets the company type name from the package and the company
                // id from event 1006.
                ProductPaySuccessActivity.start(mContext, mCurrentPackageBean.getCompanyTypeName(), companyId);
                finish();
                break;
            case 1008: // 线下支付凭证已提交
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_now_pay, R.id.ll_agreement, R.id.btn_cancel_order, R.id.ll_ali, R.id.ll_offline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ali:  // 支付宝支付
                // Switching the payment way only changes the UI; nothing is sent until the pay
                // button is pressed.
                mCurrentPayWay = PAY_WAY_ALI;
                changePayWayUi();
                break;
            case R.id.ll_offline: // 线下支付
                mCurrentPayWay = PAY_WAY_OFFLINE;
                changePayWayUi();
                break;
            case R.id.ll_agreement: // 服务协议, 底部按钮同意后发送1005
                // Opening the page does not mark agreement by itself; mIsAgree changes only when
                // 1005 arrives.
                WebActivity.startWebActivity(mContext, getString(R.string.user_agreement),
                        "https://app.example/agreement/agreement.html", WebActivity.WEB_TYPE_WITH_BUTTON);
                break;
            case R.id.btn_cancel_order:
                // Cancelling just closes the screen; no request is sent.
                finish();
                break;
            case R.id.btn_now_pay: // 立即支付
                payClick();
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝和 线下支付切换
     */
    private void changePayWayUi() {
        // Every view follows this one boolean, so only one way shows as chosen: with
        // PAY_WAY_OFFLINE, isAli is false, the offline icon is selected and visible, and the
        // button shows the transfer label.
        boolean isAli = mCurrentPayWay == PAY_WAY_ALI;
        mIvAli.setSelected(isAli);
        mIvOffline.setSelected(!isAli);
        mIvAliChoose.setVisibility(isAli ? View.VISIBLE : View.INVISIBLE);
        mIvOfflineChoose.setVisibility(isAli ? View.INVISIBLE : View.VISIBLE);
        mBtnPay.setText(isAli ? R.string.hint_btn_now_pay : R.string.hint_title_to_account_pay);
    }

    /**
     * 支付流程
     */
    private void payClick() {
        // Agreement is checked before the package, so a user who has not agreed gets the toast
        // even before the detail loads, while an agreed user with no package loaded gets no
        // feedback.
        if (!mIsAgree) {
            showToast(R.string.toast_please_read_agreement);
            return;
        }
        if (mCurrentPackageBean == null) {
            return;
        }
        if (mCurrentPayWay == PAY_WAY_ALI) { // 支付宝, as MineOrderDetailActivity does it
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//切换到沙箱环境
            mAliPayHelper = new CommonPayHelper(mContext);
            // The dialog stays up until event 1006 closes it.
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            // Only packageId and the way "1" (String.valueOf(PAY_WAY_ALI)) are passed; every other
            // argument is null.
            mAliPayHelper.pay(packageId, null, String.valueOf(mCurrentPayWay), null, null, null, null);
        } else { // 线下支付: 上传汇款凭证
            // The offline screen gets the whole loaded bean rather than just the id.
            ProductOfflineDetailActivity.start(mContext, mCurrentPackageBean);
        }
    }

    @Override
    public void onGetPackageDetailSuccess(ProductPackageBean data) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // With null data, the dialog is still closed and mCurrentPackageBean stays null, so
        // payment remains blocked.
        if (data == null) {
            return;
        }
        mCurrentPackageBean = data;
        mTvPackageName.setText(ObjectUtils.isEmpty(data.getName()) ? "" : data.getName());
        // The 元 suffix is added only when a price exists: price 199 shows "199元", and an empty
        // price shows nothing.
        mTvPackagePrice.setText(ObjectUtils.isEmpty(data.getPrice()) ? "" : data.getPrice() + "元");
        mTvServiceTime.setText(ObjectUtils.isEmpty(data.getServiceTime()) ? "" : data.getServiceTime());
        mTvGivingTime.setText(ObjectUtils.isEmpty(data.getGiveTime()) ? "" : data.getGiveTime());
        // tv_total_price shows the package's quota, not its price.
        mTvBillTotal.setText(ObjectUtils.isEmpty(data.getQuota()) ? "" : data.getQuota());
    }

    @Override
    public void onGetPackageDetailFailed(String errMsg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only after an Alipay attempt.
        if (mAliPayHelper != null) {
            mAliPayHelper.onDestroy();
        }
    }
}
