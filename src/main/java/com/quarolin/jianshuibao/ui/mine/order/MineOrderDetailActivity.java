/*
 * Shows one order's details, fetched by id through OrderDetailPresenter, and lets the user pay for
 * it, cancel it or go on to company setup. initViews reads the id from the launching intent and
 * hooks pull-to-refresh to initData, which asks the presenter for the detail. The presenter
 * answers through onGetOrderDetailSuccess or onGetOrderDetailFailed; the success path fills the
 * fields and uses the status string to choose which sections show. mCurrentPayWay, set by the two
 * payment rows, decides whether the pay button starts the Alipay helper or opens a bottom sheet
 * with transfer details. Payment results come back as EventBus events in onEventComing, which runs
 * because isBindEventBusHere returns true.
 */
package com.quarolin.jianshuibao.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.mine.OrderDetailContract;
import com.quarolin.jianshuibao.presenter.mine.OrderDetailPresenter;
import com.quarolin.jianshuibao.ui.company.product.ProductOfflineDetailActivity;
import com.quarolin.jianshuibao.ui.company.product.ProductPaySuccessActivity;
import com.quarolin.jianshuibao.utils.CommonPayHelper;
import com.quarolin.jianshuibao.widgets.OrderStateTipLinearView;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.entity.mine.MineOrderDetailBean;
import com.lorvorio.entity.pay.PayResultBean;
import com.lorvorio.util.GetImagePath;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

/**
 * 订单详情
 */
public class MineOrderDetailActivity extends MvpBaseActivity<OrderDetailPresenter> implements View.OnClickListener, OrderDetailContract.View {

    /**
     * Load-more is turned off in initViews, and a pull reruns initData. Both detail callbacks call
     * finishRefresh so the spinner stops whether the request succeeds or fails.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tip_view)
    OrderStateTipLinearView mTopTipView;


    /**
     * The selected state of these two icons and the visibility of the two choose marks below are
     * switched together in changePayWayUi.
     */
    @BindView(R.id.iv_ali)
    ImageView mIvAli;
    @BindView(R.id.iv_offline)
    ImageView mIvOffline;
    @BindView(R.id.iv_ali_choose)
    ImageView mIvAliChoose;
    @BindView(R.id.iv_offline_choose)
    ImageView mIvOfflineChoose;

    /**
     * The label changes with the chosen payment way, but the click always goes to payClick.
     */
    @BindView(R.id.btn_now_pay)
    Button mBtnPay;
    /**
     * Shown only for status "2" when isShow is "1". A click posts event 1028 and closes the
     * screen.
     */
    @BindView(R.id.btn_go_set_up)
    Button mBtnShowGoSetCom;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;       // 产品套餐类型
    @BindView(R.id.tv_service_end_time)
    TextView mTvEndTime;        // 服务结束日期
    @BindView(R.id.tv_giving_time)
    TextView mTvGivingTime;
    @BindView(R.id.tv_tax_range)
    TextView mTvTaxRange;
    @BindView(R.id.tv_com_type)
    TextView mTvCompanyType;
    @BindView(R.id.tv_quota)
    TextView mTvQuota;
    @BindView(R.id.tv_tax_payer_type)
    TextView mTvTaxPayerType;
    @BindView(R.id.tv_real_pay_money)
    TextView mTvRealPayMoney; // 支付金额

    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_submit_time)
    TextView mTvOrderSubmitTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    /**
     * Visible only for status "4", where it shows the bank fields from the detail.
     */
    @BindView(R.id.ll_bank_info)
    LinearLayout mLlBankInfoOffline; // 线下支付信息
    @BindView(R.id.tv_detail_open_bank)
    TextView mTvDetailOpenBank; // 开户行
    @BindView(R.id.tv_detail_bank_account)
    TextView mTvDetailBankAccount; // 银行账号
    @BindView(R.id.tv_account_name)
    TextView mTvDetailBankName; // 账户名
    /**
     * Holds the cancel and pay buttons and is visible only for status "1".
     */
    @BindView(R.id.ll_bottom_btn_wait_pay)
    LinearLayout mLlBottomBtnLayout;
    /**
     * Visible only for status "1", the one status where a payment way can still be picked.
     */
    @BindView(R.id.ll_pay_way_layout) // 支付信息 -- 支付宝 和 线下支付
            LinearLayout mLlPayWayLayout;
    /**
     * Visible only for status "2", where it shows the pay time or "--".
     */
    @BindView(R.id.ll_pay_time) // 支付时间
            LinearLayout mLlPayTimeLayout;


    private static final String TAG = MineOrderDetailActivity.class.getSimpleName();
    /**
     * start() stores the order id under this key, and initViews reads it back.
     */
    private static final String BUNDLE_KEY_ORDER_ID = "ORDER_ID";

    // 支付方式
    public static final int PAY_WAY_ALI = 1;     // 支付宝
    /**
     * These values are compared with mCurrentPayWay and are also sent to the pay call as a string,
     * so Alipay goes out as "1".
     */
    public static final int PAY_WAY_OFFLINE = 2; // 线下支付

    /**
     * initViews marks the Alipay icon selected so the screen matches this starting value.
     */
    private int mCurrentPayWay = PAY_WAY_ALI; // 默认支付宝支付
    private String orderId;
    /**
     * Set only when event 1006 brings a PayResultBean, then passed to the success screen on event
     * 1007. It stays null if 1007 arrives first.
     */
    private String companyId; // 公司id
    /**
     * Null until the first successful fetch. The 1007 event, the offline sheet and the
     * offline-detail jump all check it before use.
     */
    private MineOrderDetailBean mCurrentOrderDetailBean;

    /**
     * Created in payClick on the Alipay path and released in onDestroy.
     */
    private CommonPayHelper mAliPayHelper; // 支付宝支付

    // 线下支付相关
    private BottomSheetDialog mPayOfflineDialog;
    /**
     * The sheet and its inflated view are built once in payClick and then reused. The screenshot
     * is rendered from this view.
     */
    private View mOfflineDialogView;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_mime_order));
        registerBackClickEvent();
        mIvAli.setSelected(true); // 默认ali

        // 获取传递过来的数据. 订单号
        if (getIntent().getExtras() != null) {
            // Without extras, orderId stays null and initData sends no request.
            orderId = getIntent().getExtras().getString(BUNDLE_KEY_ORDER_ID);
        }

        // 刷新
        smartRefreshLayout.setEnableLoadMore(false);
        // A pull refetches the detail, and onGetOrderDetailSuccess then redraws every field.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    protected void initData() {
        // ObjectUtils.isEmpty treats both null and "" as empty, so neither one shows a dialog or
        // calls the presenter.
        if (!ObjectUtils.isEmpty(orderId)) {
            LogUtil.d(TAG, "[获取订单详情接口 id] = " + orderId);
            // Both presenter callbacks close this dialog.
            ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.toast_get_package_detail_ing), mContext, true);
            mPresenter.getOrderDetail(orderId);
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1006:
                // Closes the progress dialog that payClick opened before the Alipay request.
                ProgressDialogUtil.getInstance().closeProgressDialog();
                if (eventCenter.getData() == null) { // 没有支付信息,直接return
                    return;
                }

                // 获取支付信息数据
                PayResultBean payResultBean = (PayResultBean) eventCenter.getData();
                companyId = payResultBean.getCompanyId();

                LogUtil.d(TAG, "[支付信息] = " + payResultBean.toString());

                // 支付宝 - alipay串
                if (!ObjectUtils.isEmpty(payResultBean.getAlipayStr())) {
                    mAliPayHelper.setAliPayOrderInfoStr(payResultBean.getAlipayStr());
                    mAliPayHelper.requestPayInfo(); // 请求支付信息
                }

                break;
            case 1007:

                // Without a loaded detail there is no company type name to pass on, so the screen
                // stays open.
                if (mCurrentOrderDetailBean == null) {
                    return;
                }

                // 成功回调
                ProductPaySuccessActivity.start(mContext, mCurrentOrderDetailBean.getCompanyTypeName(), companyId);

                // 关闭当前界面
                finish();

                break;
            case 1008:
                // Event 1008 only closes this screen.
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * ButterKnife binds these five ids to this method. The three text views in the offline sheet
     * are not bound here, but payClick sets this activity as their listener, so their cases below
     * are reached the same way.
     */
    @OnClick({R.id.ll_ali,
            R.id.ll_offline,
            R.id.btn_cancel_order, R.id.btn_go_set_up,
            R.id.btn_now_pay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ali:  // 支付宝支付
                // The two payment rows only record the choice and redraw; nothing is paid until
                // btn_now_pay.
                mCurrentPayWay = PAY_WAY_ALI;
                changePayWayUi();
                break;

            case R.id.ll_offline: // 线下支付
                mCurrentPayWay = PAY_WAY_OFFLINE;
                changePayWayUi();
                break;

            case R.id.btn_now_pay: // 立即支付
                payClick();
                break;

            case R.id.btn_cancel_order: // 取消订单
                // The confirm action calls cancelOrder only when orderId is non-null. The result
                // comes back through onCancelOrderSuccess or onCancelOrderFailed.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.dialog_title_sure_cancel_order)
                        .addAction(R.string.hint_cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.hint_sure, 0, (dialog, index) -> {
                            dialog.dismiss();
                            // 执行取消操作
                            if (orderId != null) {
                                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                                mPresenter.cancelOrder(orderId);
                            }
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();
                break;

            case R.id.btn_go_set_up: // 去设置
                sentEventByEventBus(1028);
                finish();
                break;

            /**
             * 对公轉賬 dialog 點擊事件
             */
            case R.id.tv_cancel:
                // cancel() hides the cached sheet, so the next pay click shows the same view
                // again.
                if (mPayOfflineDialog != null) {
                    mPayOfflineDialog.cancel();
                }
                break;
            case R.id.tv_save_info:

                if (mOfflineDialogView != null || mPayOfflineDialog.isShowing()) {
                    saveOfflinePayScreenshot();
                }
                break;
            // Closes the sheet and, if the detail is loaded, copies its package and bank fields
            // into a new ProductPackageBean for ProductOfflineDetailActivity. The screen itself
            // stays open.
            case R.id.tv_pay_offline:
                if (mPayOfflineDialog != null) {
                    mPayOfflineDialog.cancel();
                }

                /**
                 * 跳转到线下支付详情
                 */
                if (mCurrentOrderDetailBean != null) {
                    // 封装数据
                    ProductPackageBean packageBean = new ProductPackageBean();
                    packageBean.setName(mCurrentOrderDetailBean.getPackageName());
                    packageBean.setServiceTime(mCurrentOrderDetailBean.getServiceTime());
                    packageBean.setGiveTime(mCurrentOrderDetailBean.getGiveTime());
                    packageBean.setTaxRate(mCurrentOrderDetailBean.getTaxRate());
                    packageBean.setCompanyTypeName(mCurrentOrderDetailBean.getCompanyTypeName());
                    packageBean.setQuota(mCurrentOrderDetailBean.getQuota());

                    // The taxpayer type name comes from getTaxpayer on the detail bean.
                    packageBean.setTaxpayerTypeName(mCurrentOrderDetailBean.getTaxpayer());
                    packageBean.setOpeningBank(mCurrentOrderDetailBean.getOpeningBank());
                    packageBean.setBankAccount(mCurrentOrderDetailBean.getBankAccount());
                    packageBean.setAccountName(mCurrentOrderDetailBean.getAccountName());
                    packageBean.setOrderId(mCurrentOrderDetailBean.getOrderId());

                    ProductOfflineDetailActivity.start(mContext, packageBean);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Renders the offline sheet's view to a bitmap, shows it in a QMUI dialog and hands it to
     * GetImagePath.onSaveBitmap. Tapping the image closes the dialog. The bitmap is taken from
     * mOfflineDialogView, which payClick creates.
     */
    private void saveOfflinePayScreenshot() {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(mContext);
        builder.setLayout(R.layout.layout_create_from_view);

        QMUIDialog dialog = builder.setTitle(R.string.hint_already_screen).create();
        ImageView display = dialog.findViewById(R.id.createFromViewDisplay);
        Bitmap bitmap = QMUIDrawableHelper.createBitmapFromView(mOfflineDialogView);
        display.setImageBitmap(bitmap);

        // 保存图片
        GetImagePath.onSaveBitmap(bitmap);
        display.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 支付宝和 线下支付切换
     */
    private void changePayWayUi() {
        // 假如是支付宝
        if (mCurrentPayWay == PAY_WAY_ALI) {
            mIvAli.setSelected(true);
            mIvOffline.setSelected(false);
            mIvAliChoose.setVisibility(View.VISIBLE);
            mIvOfflineChoose.setVisibility(View.INVISIBLE);
            mBtnPay.setText(R.string.hint_btn_now_pay);
        } else if (mCurrentPayWay == PAY_WAY_OFFLINE) {
            mIvAli.setSelected(false);
            mIvOffline.setSelected(true);
            mIvAliChoose.setVisibility(View.INVISIBLE);
            mIvOfflineChoose.setVisibility(View.VISIBLE);
            mBtnPay.setText(R.string.hint_title_to_account_pay);
        }
    }

    /**
     * 支付流程
     */
    private void payClick() {
        // The progress dialog opened here is closed when event 1006 arrives. The pay call passes
        // orderId and the pay way as "1", with every other argument null.
        if (mCurrentPayWay == PAY_WAY_ALI) { // 支付宝

            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//切换到沙箱环境

            mAliPayHelper = new CommonPayHelper(mContext);
            mAliPayHelper = new CommonPayHelper(mContext); // 支付宝支付

            // 弹出菊花圈
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);

            // 调用支付宝支付
            mAliPayHelper.pay(null, orderId, String.valueOf(mCurrentPayWay), null, null, null, null);
        } else if (mCurrentPayWay == PAY_WAY_OFFLINE) { // 线下支付 - 显示弹框

            // The bank texts are filled from mCurrentOrderDetailBean only on this first build. A
            // later refresh does not change a sheet that already exists, and a detail that was
            // null at that moment leaves the layout's own text.
            if (mPayOfflineDialog == null) {
                mPayOfflineDialog = new BottomSheetDialog(mContext);
                mOfflineDialogView = getLayoutInflater().inflate(R.layout.layout_to_com_pay_dialog, null);
                TextView tvCancel = mOfflineDialogView.findViewById(R.id.tv_cancel);
                TextView tvSaveInfo = mOfflineDialogView.findViewById(R.id.tv_save_info);
                TextView tvPayOffline = mOfflineDialogView.findViewById(R.id.tv_pay_offline);
                TextView tvOpenBank = mOfflineDialogView.findViewById(R.id.tv_open_bank);
                TextView tvComAccount = mOfflineDialogView.findViewById(R.id.tv_com_account);
                TextView tvComName = mOfflineDialogView.findViewById(R.id.tv_com_name);
                TextView tvNotice = mOfflineDialogView.findViewById(R.id.tv_notice);

                if (mCurrentOrderDetailBean != null) {
                    // 设置默认值
                    if (!ObjectUtils.isEmpty(mCurrentOrderDetailBean.getOpeningBank())) {
                        tvOpenBank.setText(mCurrentOrderDetailBean.getOpeningBank());
                    }
                    if (!ObjectUtils.isEmpty(mCurrentOrderDetailBean.getBankAccount())) {
                        tvComAccount.setText(mCurrentOrderDetailBean.getBankAccount());
                    }
                    if (!ObjectUtils.isEmpty(mCurrentOrderDetailBean.getAccountName())) {
                        tvComName.setText(mCurrentOrderDetailBean.getAccountName());
                    }
                    if (!ObjectUtils.isEmpty(mCurrentOrderDetailBean.getNotice())) {
                        tvNotice.setText(mCurrentOrderDetailBean.getNotice());
                    }
                }

                // 点击事件
                tvCancel.setOnClickListener(this);
                tvSaveInfo.setOnClickListener(this);
                tvPayOffline.setOnClickListener(this);

                mPayOfflineDialog.setContentView(mOfflineDialogView);
                // With back and outside taps turned off, only tv_cancel or tv_pay_offline closes
                // the sheet.
                mPayOfflineDialog.setCancelable(false);
            }
            mPayOfflineDialog.show();
        }
    }


    /**
     * 获取订单详情接口回调
     *
     * @param bean 返回数据
     */
    @Override
    public void onGetOrderDetailSuccess(MineOrderDetailBean bean) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        smartRefreshLayout.finishRefresh();
        mCurrentOrderDetailBean = bean;

        // 头部view
        mTopTipView.changeStateWithUi(bean.getStatus(), bean.getReject());

        // 各种填充
        mTvProductType.setText(ObjectUtils.isEmpty(bean.getPackageName()) ? "" : bean.getPackageName());
        mTvEndTime.setText(ObjectUtils.isEmpty(bean.getServiceTime()) ? "" : bean.getServiceTime());
        mTvGivingTime.setText(ObjectUtils.isEmpty(bean.getGiveTime()) ? "" : bean.getGiveTime());
        mTvTaxRange.setText(ObjectUtils.isEmpty(bean.getTaxRate()) ? "" : bean.getTaxRate());
        mTvCompanyType.setText(ObjectUtils.isEmpty(bean.getCompanyTypeName()) ? "" : bean.getCompanyTypeName());
        // A quota of "50" is shown as "50/年". An empty quota is shown as "".
        mTvQuota.setText(ObjectUtils.isEmpty(bean.getQuota()) ? "" : bean.getQuota() + "/年");
        mTvTaxPayerType.setText(ObjectUtils.isEmpty(bean.getTaxpayer()) ? "" : bean.getTaxpayer());
        // An amount of "1999" is shown as "￥1999". An empty amount is shown as "".
        mTvRealPayMoney.setText(ObjectUtils.isEmpty(bean.getAmount()) ? "" : "￥" + bean.getAmount());
        mTvOrderNumber.setText(ObjectUtils.isEmpty(bean.getOrderNo()) ? "" : bean.getOrderNo());
        mTvOrderSubmitTime.setText(ObjectUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());

        // 根据订单状态控制支付信息、支付时间和设置按钮的显隐
        // A refresh may bring another status, so the parts that only one status shows start hidden.
        mLlPayWayLayout.setVisibility(View.GONE);
        mLlBottomBtnLayout.setVisibility(View.GONE);
        mLlBankInfoOffline.setVisibility(View.GONE);
        switch (bean.getStatus()) {
            case "4":
                // 显示线下支付信息
                mLlBankInfoOffline.setVisibility(View.VISIBLE);
                // Every listed status sets the pay-time row and the setup button itself, because
                // the reset above does not cover these two.
                mLlPayTimeLayout.setVisibility(View.GONE);
                mBtnShowGoSetCom.setVisibility(View.GONE);
                mTvDetailOpenBank.setText(ObjectUtils.isEmpty(bean.getOpeningBank()) ? "" : bean.getOpeningBank());
                mTvDetailBankAccount.setText(ObjectUtils.isEmpty(bean.getBankAccount()) ? "" : bean.getBankAccount());
                mTvDetailBankName.setText(ObjectUtils.isEmpty(bean.getAccountName()) ? "" : bean.getAccountName());
                break;
            // Status "1" is the only one that shows the payment way and the bottom buttons.
            case "1":
                // 显示支付方式和底部按钮
                mLlPayWayLayout.setVisibility(View.VISIBLE);
                mLlBottomBtnLayout.setVisibility(View.VISIBLE);
                mLlPayTimeLayout.setVisibility(View.GONE);
                mBtnShowGoSetCom.setVisibility(View.GONE);
                break;
            // Statuses "3" and "5" show none of the optional parts.
            case "3":
            case "5":
                mLlPayTimeLayout.setVisibility(View.GONE);
                mBtnShowGoSetCom.setVisibility(View.GONE);
                break;

            // Status "2" shows the pay time, or "--" when it is missing, and shows the setup
            // button only when isShow is "1".
            case "2": // 显示支付时间
                mLlPayTimeLayout.setVisibility(View.VISIBLE);
                mTvPayTime.setText(ObjectUtils.isEmpty(bean.getPayTime()) ? "--" : bean.getPayTime());

                if ("1".equals(bean.getIsShow())) { // 显示设置按钮
                    mBtnShowGoSetCom.setVisibility(View.VISIBLE);
                } else {
                    mBtnShowGoSetCom.setVisibility(View.GONE);
                }

                break;
            // Any other status leaves the pay-time row and the setup button as the last render
            // left them.
            default:

                break;
        }
    }

    /**
     * 取消订单成功
     */
    @Override
    public void onCancelOrderSuccess() {
        // Closes the dialog opened by the cancel confirm, posts event 1022 and then closes the
        // screen.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_order_success);

        // 通知刷新
        sentEventByEventBus(1022);

        // 关闭
        finish();
    }

    @Override
    public void onGetOrderDetailFailed(String msg) {
        // The fields keep whatever the last successful fetch put in them, and only the message is
        // shown.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        smartRefreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void onCancelOrderFailed(String msg) {
        // The screen stays open, so the user can try again.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if the Alipay path was taken at least once.
        if (mAliPayHelper != null) {
            mAliPayHelper.onDestroy();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true is what sends the events to onEventComing.
        return true;
    }

    /**
     * Opens the detail for one order. The id is read back in initViews under BUNDLE_KEY_ORDER_ID.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MineOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // A null orderId is stored as is, and initData then does nothing.
        bundle.putString(BUNDLE_KEY_ORDER_ID, orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
