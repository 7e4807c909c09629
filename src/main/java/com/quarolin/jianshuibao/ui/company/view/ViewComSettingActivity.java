/*
 * Shows the detail of one company whose id arrives in the launch intent, and turns its status and
 * data flag into a status dot and a bottom action button. initViews reads the id and wires
 * pull-to-refresh to initData, which shows a progress dialog and asks the presenter for the
 * detail. onGetComDetailSuccess stores the result in companyDetailBean and then draws the tip,
 * text fields, progress view and buttons from it. A tap on the right button is dispatched by
 * comparing its current text with string resources, so the texts set in refreshBottomBtn decide
 * what the tap does. Event-bus events change the stored data flag and redraw the button, or close
 * the screen.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.InvoiceFirstTaxListAdapter;
import com.quarolin.jianshuibao.contract.com.CompanyDetailContract;
import com.quarolin.jianshuibao.presenter.com.CompanyDetailPresenter;
import com.quarolin.jianshuibao.ui.bill.add.AddInvoiceActivity;
import com.quarolin.jianshuibao.utils.CommonAppUtils;
import com.quarolin.jianshuibao.widgets.ComSettingStatusView;
import com.quarolin.jianshuibao.widgets.OrderStateTipLinearView;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.CompanyDataInfoBean;
import com.lorvorio.entity.com.CompanyDetailBean;
import com.lorvorio.entity.invoice.InvoiceBillDetailBean;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

public class ViewComSettingActivity extends MvpBaseActivity<CompanyDetailPresenter> implements
        CompanyDetailContract.View {
    /**
     * Extra key under which start stores the company id and initViews reads it back.
     */
    private static final String BUNDLE_KEY_COM_ID = "COM_ID";
    private static final String TAG = ViewComSettingActivity.class.getSimpleName();

    @BindView(R.id.tip_view)
    OrderStateTipLinearView mTipView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_com_name)
    TextView mTvComName;
    @BindView(R.id.tv_circle_status)
    TextView mTvStatusCircle;
    @BindView(R.id.tv_com_status)
    TextView mTvStatus;
    @BindView(R.id.tv_com_id)
    TextView mTvComId;
    @BindView(R.id.tv_com_type)
    TextView mTvComType;
    @BindView(R.id.tv_go_btn)
    TextView mTvGoDetail;
    @BindView(R.id.tv_service_end_time)
    TextView mTvServiceEndTime;
    @BindView(R.id.tv_remain)
    TextView mTvRemain;
    @BindView(R.id.tv_tax_prepay_rate)
    TextView mTvTaxPrepay;

    @BindView(R.id.com_set_view)
    ComSettingStatusView comSettingStatusView;
    @BindView(R.id.ll_view_data)
    LinearLayout mLlViewFileData;
    //左边的按钮
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    //右边的按钮
    @BindView(R.id.btn_right)
    Button mBtnRight;

    /**
     * Last detail returned by the presenter. It is null until the first successful load, and the
     * click handler, event handler and invoice sheet all read it instead of fetching again.
     */
    private CompanyDetailBean companyDetailBean;
    /**
     * Company id from the launch intent. It stays null if the intent had no extras, and it is
     * passed unchanged to both presenter requests.
     */
    private String mCurrentComId;

    /**
     * Launches this screen for one company; initViews reads the id back from the extras under
     * BUNDLE_KEY_COM_ID.
     */
    public static void start(Context context, String comId) {
        Intent intent = new Intent(context, ViewComSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COM_ID, comId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected CompanyDetailPresenter createPresenter() {
        return new CompanyDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_view_com_setting;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_view_setting));
        registerBackClickEvent();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCurrentComId = bundle.getString(BUNDLE_KEY_COM_ID);
            LogUtil.d(TAG, "[公司id] = " + mCurrentComId);
        }
        // Only pull-to-refresh is used. Each refresh re-runs initData, and the success or failure
        // callback ends the refresh animation.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    protected void initData() {
        // Either onGetComDetailSuccess or onGetComDetailFailed closes this dialog.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        mPresenter.getCompanyDetail(mCurrentComId);
    }

    @Override
    protected void onEventComing(EventCenter event) {
        // Each flag-changing case edits the cached data flag and reuses refreshBottomBtn, so the
        // button updates without a new request. For example, code 1024 sets flag "6", which under
        // status "2", "2-1" or "3" shows the grey disabled checking text. These cases read
        // companyDetailBean, so they expect a detail to have loaded already.
        switch (event.getEventCode()) {
            case 1025:
                companyDetailBean.setDataFlag("3");
                refreshBottomBtn(companyDetailBean);
                break;
            case 1024:
                companyDetailBean.setDataFlag("6");
                refreshBottomBtn(companyDetailBean);
                break;
            case 1021:
                // Code 1021 closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.ll_service, R.id.ll_view_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                // The action is chosen by the button's current label, which refreshBottomBtn set
                // from the status and data flag. The labels compared here must stay equal to the
                // ones set there, or taps fall through to the logging branch.
                String btnContent = mBtnRight.getText().toString().trim();
                // The contract-invoice label is matched first. The invoice type sheet opens only
                // when the stored status is "4"; any other status shows a toast instead.
                if (TextUtils.equals(btnContent, getString(R.string.hint_com_data_flag_contract_invoice))) {
                    //合同申请发票按钮（增值税专用发票、增值税普通发票 弹出框）
                    if (companyDetailBean.getStatus().equals("4")) {
                        showSimpleBottomSheetList();
                    } else {
                        showToast(R.string.toast_com_status_error_please_contact_service);
                    }
                } else if (btnContent.equals(getString(R.string.hint_com_data_flag_upload_data))) {
                    //上传资料
                    UploadDataActivity.start(mContext, companyDetailBean.getId());
                } else if (TextUtils.equals(btnContent, getString(R.string.hint_com_data_flag_complete_file))) {
                    //补全资料
                    DataFileCompleteActivity.start(mContext, companyDetailBean.getId(), companyDetailBean.getTypeId());
                } else {
                    //按钮状态出现异常
                    LogUtil.d(TAG, "[按钮状态出现异常]");
                }
                break;
            case R.id.ll_view_data:
                // The data request (and its progress dialog) is sent only when a company id is known.
                if (mCurrentComId != null) {
                    ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                    // onGetComDataInfoSuccess or onGetComDataInfoFailed closes the dialog and
                    // handles the result.
                    mPresenter.getComDataInfo(mCurrentComId);
                }
                break;
            case R.id.ll_service:
                //点击在线客服按钮
                CommonAppUtils.jumpMineService(mContext, getString(R.string.hint_mime_service),
                        "http://www.baidu.com", "公司设立详情进入");
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetComDetailSuccess(CompanyDetailBean companyDetailBean) {
        // Closes the dialog and ends any pull-to-refresh before drawing, so both are cleared
        // whether the load came from initData or from a refresh.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        smartRefreshLayout.finishRefresh();
        // Kept for later clicks and events, which read this copy rather than fetching again.
        this.companyDetailBean = companyDetailBean;
        // A non-empty reason shows the tip view in style "3" with the reason as its text;
        // otherwise the tip is hidden.
        if (!ObjectUtils.isEmpty(companyDetailBean.getReason())) {
            mTipView.setVisibility(View.VISIBLE);
            mTipView.changeStateWithUi("3", null);
            mTipView.setContent(companyDetailBean.getReason());
        } else {
            mTipView.setVisibility(View.GONE);
        }
        showBaseComInfoUi(companyDetailBean);
        //最后设置设立进度
        comSettingStatusView.showComSetUpProgress(companyDetailBean);
    }

    /**
     * 显示基础信息
     */
    private void showBaseComInfoUi(CompanyDetailBean companyDetailBean) {
        // Name, status, number and type are set only when the value is non-empty, so an empty
        // value leaves the text the view already held. The end time, remaining amount and prepaid
        // amount below are always set; an empty end time shows the suffix alone, and an empty
        // amount shows blank.
        if (!ObjectUtils.isEmpty(companyDetailBean.getName())) {
            mTvComName.setText(companyDetailBean.getName());
        }
        if (!ObjectUtils.isEmpty(companyDetailBean.getStatusName())) {
            mTvStatus.setText(companyDetailBean.getStatusName());
        }
        if (!ObjectUtils.isEmpty(companyDetailBean.getCompanyNO())) {
            mTvComId.setText(companyDetailBean.getCompanyNO());
        }
        if (!ObjectUtils.isEmpty(companyDetailBean.getType())) {
            //设置公司类型
            mTvComType.setText(companyDetailBean.getType());
        }
        //设置公司服务到期时间
        mTvServiceEndTime.setText(!ObjectUtils.isEmpty(companyDetailBean.getServiceEndTime()) ?
                companyDetailBean.getServiceEndTime() + "到期" : "到期");

        //设置公司剩余发票额度
        mTvRemain.setText(ObjectUtils.isEmpty(companyDetailBean.getTotalSurplus()) ?
                "" : companyDetailBean.getTotalSurplus());

        //设置公司预缴额度
        mTvTaxPrepay.setText(!ObjectUtils.isEmpty(companyDetailBean.getInvoiceMoney()) ?
                companyDetailBean.getInvoiceMoney() : "");
        //设置状态圆点的背景
        setComStatusCircleUi(companyDetailBean, mTvStatusCircle);
        //有资料进度时刷新底部按钮
        if (companyDetailBean.getDataFlag() != null) {
            //不为空
            LogUtil.d(TAG, "[查看当前审核进度] btnProgress = " + companyDetailBean.getDataFlag());
            // When a data flag is present, the left button and the data entry are hidden first.
            // refreshBottomBtn shows the data entry again for status "4". When the flag is null,
            // the bottom area is left untouched.
            mBtnLeft.setVisibility(View.GONE);
            mLlViewFileData.setVisibility(View.GONE);
            //如果不为空,按状态显示右边btnRight,不显示左边的btnLeft
            refreshBottomBtn(companyDetailBean);
        }
    }

    /**
     * 显示对应的按钮状态
     */
    private void refreshBottomBtn(CompanyDetailBean companyDetailBean) {
        // Chooses the right button from the status and data flag. Under status "2", "2-1" or "3",
        // flags "1", "3", "4" and "6" give a grey disabled progress text, and flags "2" and "5"
        // give the enabled upload or complete-file action. Status "4" gives the contract-invoice
        // action unless the bill lock flag is "1". Any other status or flag leaves the button as
        // it was. For example, status "3" with flag "5" shows the enabled complete-file label,
        // which onClick sends to DataFileCompleteActivity.
        switch (companyDetailBean.getStatus()) {
            case "2":
            case "2-1":
            case "3":
                switch (companyDetailBean.getDataFlag()) {
                    case "4":
                        mBtnRight.setVisibility(View.VISIBLE);
                        mBtnRight.setText(getString(R.string.hint_text_complete_info_prepare_ing));
                        mBtnRight.setEnabled(false);
                        mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_title_bottom_gray));
                        break;
                    case "6":
                        mBtnRight.setVisibility(View.VISIBLE);
                        mBtnRight.setText(getString(R.string.hint_text_complete_info_check_ing));
                        mBtnRight.setEnabled(false);
                        mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_title_bottom_gray));
                        break;
                    case "5":
                        //补全资料
                        mBtnRight.setVisibility(View.VISIBLE);
                        mBtnRight.setText(R.string.hint_com_data_flag_complete_file);
                        mBtnRight.setEnabled(true);
                        mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                        break;
                    case "1":
                        mBtnRight.setVisibility(View.VISIBLE);
                        mBtnRight.setText(getString(R.string.hint_text_upload_info_prepare_ing));
                        mBtnRight.setEnabled(false);
                        mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_title_bottom_gray));
                        break;
                    case "2":
                        //上传资料
                        mBtnRight.setVisibility(View.VISIBLE);
                        mBtnRight.setText(R.string.hint_com_data_flag_upload_data);
                        mBtnRight.setEnabled(true);
                        mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                        break;
                    case "3":
                        mBtnRight.setVisibility(View.VISIBLE);
                        mBtnRight.setText(getString(R.string.hint_text_upload_info_set_ing));
                        mBtnRight.setEnabled(false);
                        mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_title_bottom_gray));
                        break;
                    default:
                        break;
                }
                break;
            case "4":
                //已经正常使用
                mLlViewFileData.setVisibility(View.VISIBLE);
                mBtnRight.setEnabled(true);
                mBtnRight.setVisibility(View.VISIBLE);
                mBtnRight.setText(R.string.hint_com_data_flag_contract_invoice);
                mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                // A lock flag of "1" replaces the enabled contract-invoice state with a grey,
                // disabled locked label.
                if (!ObjectUtils.isEmpty(companyDetailBean.getBillLockFlag()) && ObjectUtils.equals(
                        companyDetailBean.getBillLockFlag(), "1")) {
                    mBtnRight.setEnabled(false);
                    mBtnRight.setText(R.string.hint_invoice_already_lock);
                    mBtnRight.setBackgroundColor(ContextCompat.getColor(mContext, R.color.login_title_bottom_gray));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the dot background by status: "1" is red, "2" and "2-1" are orange, "3" is blue and
     * "4" is green. Any other status keeps the current background.
     */
    private void setComStatusCircleUi(CompanyDetailBean companyDetailBean, TextView statusCircle) {
        switch (companyDetailBean.getStatus()) {
            case "1":
                statusCircle.
                        setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_red));
                break;
            case "2":
            case "2-1":
                //设置背景颜色
                statusCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_orange));
                break;
            case "3":
                statusCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
                break;
            case "4":
                statusCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_green));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetComDetailFailed(String errorHint) {
        // Clears both the dialog and the refresh state, so the user can retry by pulling again.
        // The stored detail is left unchanged.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        smartRefreshLayout.finishRefresh();
        showToast(errorHint);
    }

    @Override
    public void onGetComDataInfoSuccess(CompanyDataInfoBean companyDataInfoBean) {
        //查看公司资料
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // A null result only closes the dialog; the data screen is not opened.
        if (companyDataInfoBean != null) {
            LogUtil.d(TAG, "[公司资料对象] = " + companyDataInfoBean.toString());
            ViewComDataActivity.start(mContext, companyDataInfoBean);
        }
    }

    @Override
    public void onGetComDataInfoFailed(String errorHint) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(errorHint);
    }

    //底部选择框
    private void showSimpleBottomSheetList() {
        // The sheet's items copy fields from companyDetailBean, so the sheet is not shown before a
        // detail has loaded.
        if (companyDetailBean == null) {
            LogUtil.e(TAG, "[公司信息为空 重新进入 获取公司详情 或者刷新]");
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new
                QMUIBottomSheet.BottomListSheetBuilder(mContext);
        builder.setGravityCenter(true)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // A new bean is built on each tap and carries the company name, taxpayer type,
                    // remaining amount and id into AddInvoiceActivity.
                    InvoiceBillDetailBean invoiceBillDetailBean = new InvoiceBillDetailBean();
                    invoiceBillDetailBean.setCompanyName(companyDetailBean.getName());
                    invoiceBillDetailBean.setTaxpayerTypeName(companyDetailBean.getTaxpayerTypeName());
                    invoiceBillDetailBean.setTaxpayerType(companyDetailBean.getTaxpayerType());
                    invoiceBillDetailBean.setTotalSurplus(companyDetailBean.getTotalSurplus());
                    invoiceBillDetailBean.setCompanyId(companyDetailBean.getId());
                    switch (position) {
                        case 0:
                            //增值税普通发票
                            invoiceBillDetailBean.setInvoiceType("1");
                            invoiceBillDetailBean.setInvoiceTypeName("增值税普通发票");
                            AddInvoiceActivity.start(mContext, invoiceBillDetailBean, AddInvoiceActivity.FROM_PAGE_COMPANY_DETAIL);
                            break;
                        case 1:
                            //增值税专用发票
                            invoiceBillDetailBean.setInvoiceType("2");
                            invoiceBillDetailBean.setInvoiceTypeName("增值税专用发票");
                            AddInvoiceActivity.start(mContext, invoiceBillDetailBean, AddInvoiceActivity.FROM_PAGE_COMPANY_DETAIL);
                            break;
                        default:
                    }
                });
        //添加一些内容
        builder.addItem(getString(R.string.bill_type_common));
        builder.addItem(getString(R.string.bill_type_special));
        builder.build().show();
    }

    //---------------------------------------弹出选择框
    private void chooseTaxDialog() {
        // Shows a bottom dialog whose list comes from InvoiceFirstTaxListAdapter; no item listener
        // is set here.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
        //填充adapter布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_com_first_invoice, null);
        ListView taxListView = view.findViewById(R.id.lv_invoice_tax);
        taxListView.setAdapter(new InvoiceFirstTaxListAdapter(mContext));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

}
