/*
 * Collects the inputs for an invoice application and passes them to the presenter. The bill-detail
 * bean in the launch Intent fills the top fields. The mailing address and the two image sets come
 * back through onActivityResult, each under its own request code. The contract comes back as an
 * EventBus event with code 1020 from a list screen started without a request code. submitInvoice
 * checks the amount, content, contract and address, shows a progress dialog and calls the
 * presenter, which answers through onAddInvoiceSuccess or onAddInvoiceFailed; both close that
 * dialog.
 */
package com.quarolin.jianshuibao.ui.bill.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.invoice.AddInvoiceContract;
import com.quarolin.jianshuibao.presenter.invoice.AddInvoicePresenter;
import com.quarolin.jianshuibao.ui.bill.ContractChooseListActivity;
import com.quarolin.jianshuibao.ui.mine.address.MineAddressManagerActivity;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.ContractListBean;
import com.lorvorio.entity.invoice.InvoiceBillDetailBean;
import com.lorvorio.entity.invoice.InvoiceMoreImgBean;
import com.lorvorio.entity.mine.AddressListBean;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;

/**
 * 页面描述：申请开发票页面
 *
 */

public class AddInvoiceActivity extends MvpBaseActivity<AddInvoicePresenter> implements AddInvoiceContract.View {

    /**
     * Tag used for every LogUtil call in this class.
     */
    private final static String TAG = AddInvoiceActivity.class.getSimpleName();
    //选择邮寄地址、业务确认单、汇款凭据的requestCode
    private static final int REQUEST_CHOOSE_ADDRESS_CODE = 10;
    private static final int REQUEST_CHOOSE_CONFIRM_ORDER_CODE = 11;
    private static final int REQUEST_CHOOSE_PROOF_CODE = 12;
    //页面来源类型的 标识key
    public static final String BUNDLE_KEY_FROM_PAGE_TYPE = "FROM_PAGE_TYPE";
    //页面来源类型 - 企业详情页面
    public static final int FROM_PAGE_COMPANY_DETAIL = 1;
    //页面来源类型 - 账单详情页面
    public static final int FROM_PAGE_BILL_DETAIL = 2;
    /**
     * Read from the launch bundle; getInt gives 0 when the key is absent, which matches neither
     * FROM_PAGE constant. Within this class it is only logged.
     */
    private int mFromPageType;
    //从企业详情页面传过来的企业详情信息
    private static final String BUNDLE_KEY_BILL_DETAIL = "COMPANY_BILL_BEAN";
    /**
     * Supplies the company id for the contract chooser and the company id, taxpayer type, invoice
     * type and remaining amount sent on submit; it stays null when the Intent has no extras, and
     * submitInvoice then returns without doing anything.
     */
    private InvoiceBillDetailBean billDetailBean;
    //申请发票中用 选择的邮寄地址对象
    private AddressListBean.AddressBean mAddressBean;
    //申请发票中用 选择的合同对象
    private ContractListBean contractBean;
    //上传的确认单 本地对象集合
    private ArrayList<InvoiceMoreImgBean> businessSureOrderLocalList = new ArrayList<>();
    //上传的确认单 网络图片集合
    private ArrayList<String> businessSureOrderList = new ArrayList<>();
    //上传的汇款凭据 本地对象集合
    private ArrayList<InvoiceMoreImgBean> collectionProofLocalList = new ArrayList<>();
    //上传的汇款凭据 网络图片集合
    private ArrayList<String> collectionProofList = new ArrayList<>();
    //公司名称
    @BindView(R.id.tv_apply_com_name)
    TextView mTvApplyComName;
    //纳税人类型
    @BindView(R.id.tv_tax_payer_type)
    TextView mTvPayerType;
    //发票类型
    @BindView(R.id.tv_bill_type)
    TextView mTvBillType;
    //可开发票金额
    @BindView(R.id.et_invoice_price)
    EditText mEtInvoicePrice;
    //开票内容
    @BindView(R.id.et_invoice_content)
    EditText mEtInvoiceContent;
    //剩余可开发票
    @BindView(R.id.tv_remain_price)
    TextView mTvRemainPrice;
    //未选择合同时的文字提示
    @BindView(R.id.tv_choose_contract)
    TextView mTvContractText;
    //未选择邮寄地址时的文字提示
    @BindView(R.id.tv_choose_address_text)
    TextView mTvChooseAddressText;
    //选择完邮寄地址,显示的内容容器
    @BindView(R.id.ll_address_info)
    LinearLayout mLlAddressInfo;
    //收件人姓名
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    //收件人电话
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    //收件人地址
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    //选择完合同,合同的信息容器
    @BindView(R.id.ll_contract_info)
    LinearLayout mLlContractInfoLayout;
    //所选合同名称
    @BindView(R.id.tv_contract_name)
    TextView mTvContractName;
    //业务确认单信息显示容器
    @BindView(R.id.ll_confirm_order_info)
    LinearLayout mLlConfirmInfoLayout;
    //selectedCount的提示
    @BindView(R.id.tv_confirm_order_size)
    TextView mTvConfirmCount;
    //业务确认单提示文字
    @BindView(R.id.tv_upload_confirm_text)
    TextView mTvConfirmText;
    //汇款凭据提示文字
    @BindView(R.id.tv_upload_proof_text)
    TextView mTvProofText;
    //汇款凭据信息显示容器
    @BindView(R.id.ll_collection_proof_info)
    LinearLayout mLlProofInfoLayout;
    //汇款凭据selectedCount的提示
    @BindView(R.id.tv_collection_proof_size)
    TextView mTvProofCount;


    /**
     * The keys written here are the ones initViews reads back, so a rename must change both
     * places; the bean travels as a Serializable.
     */
    public static void start(Context context, InvoiceBillDetailBean companyBillBean, int fromType) {
        Intent intent = new Intent(context, AddInvoiceActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_BILL_DETAIL, companyBillBean);
        bundle.putInt(BUNDLE_KEY_FROM_PAGE_TYPE, fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected AddInvoicePresenter createPresenter() {
        return new AddInvoicePresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_add_invoice));
        registerBackClickEvent();
        // Without extras, the bean and page type keep their defaults and the top section is not
        // filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFromPageType = bundle.getInt(BUNDLE_KEY_FROM_PAGE_TYPE);
            billDetailBean = (InvoiceBillDetailBean) bundle.getSerializable(BUNDLE_KEY_BILL_DETAIL);
            LogUtil.d(TAG, "[页面来源类型] = " + mFromPageType);
            LogUtil.d(TAG, "[发票详情页面对象] = " + billDetailBean.toString());
            //显示顶部的企业信息
            showTopComInfo();
        }
    }

    /**
     * 显示顶部的企业信息
     */
    private void showTopComInfo() {
        // ObjectUtils.isEmpty is true for null or empty text, so each such value becomes an empty
        // string instead of being passed to setText.
        mTvApplyComName.setText(ObjectUtils.isEmpty(billDetailBean.getCompanyName()) ? "" : billDetailBean.getCompanyName());
        mTvPayerType.setText(ObjectUtils.isEmpty(billDetailBean.getTaxpayerTypeName()) ? "" : billDetailBean.getTaxpayerTypeName());
        mTvBillType.setText(ObjectUtils.isEmpty(billDetailBean.getInvoiceTypeName()) ? "" : billDetailBean.getInvoiceTypeName());
        // The amount field is editable, so it is only prefilled when the bean has a value;
        // otherwise it is left untouched.
        if (!ObjectUtils.isEmpty(billDetailBean.getInvoiceMoney())) {
            mEtInvoicePrice.setText(billDetailBean.getInvoiceMoney());
        }
        mTvRemainPrice.setText(ObjectUtils.isEmpty(billDetailBean.getTotalSurplus()) ? "" : billDetailBean.getTotalSurplus());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers this screen on the event bus, which is how onEventComing
        // receives the chosen contract.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only code 1020 is handled; its payload is cast to ContractListBean, and any other code
        // is ignored.
        switch (eventCenter.getEventCode()) {
            case 1020:
                if (eventCenter.getData() != null) {
                    contractBean = (ContractListBean) eventCenter.getData();
                    LogUtil.d(TAG, "[选择的合同ID] = " + contractBean.toString());
                    //显示合同的信息
                    if (contractBean != null) {
                        // Swaps the placeholder text for the contract info row once a contract is
                        // known.
                        mLlContractInfoLayout.setVisibility(View.VISIBLE);
                        mTvContractName.setText(contractBean.getContractName());
                        mTvContractText.setVisibility(View.GONE);
                    }
                }
                break;
        }

    }

    @OnClick({R.id.ll_choose_address, R.id.ll_upload_business_order,
            R.id.ll_upload_collection_proof, R.id.ll_contract, R.id.btn_save, R.id.btn_submit_invoice})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_choose_address:
                bundle = new Bundle();
                // The address screen is opened for a result; the choice comes back under
                // REQUEST_CHOOSE_ADDRESS_CODE as the "ADDRESS_BEAN" extra.
                bundle.putInt("FROM_PAGE", MineAddressManagerActivity.FROM_PAGE_INVOICE);
                readyGoForResult(MineAddressManagerActivity.class, REQUEST_CHOOSE_ADDRESS_CODE, bundle);
                break;
            case R.id.ll_contract:
                //选择合同
                ContractChooseListActivity.start(mContext, billDetailBean.getCompanyId());
                break;
            case R.id.ll_upload_business_order:
                //上传业务确认单
                UploadInvoiceImgActivity.start(this, getString(R.string.title_upload_confirm_order), true, REQUEST_CHOOSE_CONFIRM_ORDER_CODE, businessSureOrderLocalList);
                break;
            case R.id.ll_upload_collection_proof:
                //上传汇款凭据
                UploadInvoiceImgActivity.start(this, getString(R.string.title_invoice_upload_proof), true, REQUEST_CHOOSE_PROOF_CODE, collectionProofLocalList);
                break;
            case R.id.btn_submit_invoice:
                submitInvoice();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // A cancelled or failed result falls through, so the earlier selections are kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_ADDRESS_CODE:
                    //返回的选择的邮寄地址
                    if (data != null) {
                        bundle = data.getExtras();
                        if (bundle != null) {
                            // A result without an address bean leaves the previous address and its
                            // views as they were.
                            AddressListBean.AddressBean addressBean = (AddressListBean.AddressBean) bundle.getSerializable("ADDRESS_BEAN");
                            if (addressBean != null) {
                                mAddressBean = addressBean;
                                LogUtil.d(TAG, "[选择完的地址信息] = " + mAddressBean.toString());
                                mTvChooseAddressText.setVisibility(View.GONE);
                                mLlAddressInfo.setVisibility(View.VISIBLE);
                                mTvAddressName.setText(ObjectUtils.isEmpty(addressBean.getAddressee()) ? "" : addressBean.getAddressee());
                                mTvAddressPhone.setText(ObjectUtils.isEmpty(addressBean.getAddresseePhone()) ? "" : addressBean.getAddresseePhone());
                                mTvAddressDetail.setText(ObjectUtils.isEmpty(addressBean.getAddress()) ? "" : addressBean.getAddress());
                            }
                        }
                    }
                    break;
                case REQUEST_CHOOSE_CONFIRM_ORDER_CODE:
                    //返回的业务确认单选择图片集合
                    if (data != null) {
                        bundle = data.getExtras();
                        if (bundle != null) {
                            // The lists are cleared and refilled, so each result replaces the
                            // earlier selection rather than adding to it. The count shown is the
                            // size of the uploaded URL list; for example, three URLs put 3 into
                            // the format string.
                            ArrayList<InvoiceMoreImgBean> localList = (ArrayList<InvoiceMoreImgBean>) bundle.getSerializable("ALL_LOCAL_IMG");
                            ArrayList<String> imgList = bundle.getStringArrayList("ALL_UPLOAD_IMG");
                            LogUtil.d(TAG, "[回传确认单数据] 本地图片 = " + localList.size() + "\n 网络图=" + imgList.toString());
                            businessSureOrderLocalList.clear();
                            businessSureOrderLocalList.addAll(localList);
                            businessSureOrderList.clear();
                            businessSureOrderList.addAll(imgList);
                            mTvConfirmText.setVisibility(View.GONE);
                            mLlConfirmInfoLayout.setVisibility(View.VISIBLE);
                            //设置确认单已经选择图片数量显示
                            mTvConfirmCount.setText(String.format(getString(R.string.hint_already_choose_confirm_order_count), businessSureOrderList.size()));
                        }
                    }
                    break;
                case REQUEST_CHOOSE_PROOF_CODE:
                    //返回的汇款凭证图片集合
                    if (data != null) {
                        bundle = data.getExtras();
                        if (bundle != null) {
                            // Same replace-then-show steps as the confirmation orders, applied to
                            // the remittance proof lists and their views.
                            ArrayList<InvoiceMoreImgBean> localList = (ArrayList<InvoiceMoreImgBean>) bundle.getSerializable("ALL_LOCAL_IMG");
                            ArrayList<String> imgList = bundle.getStringArrayList("ALL_UPLOAD_IMG");
                            LogUtil.d(TAG, "[回传汇款凭据数据] 本地图片 = " + localList.size() + "\n 网络图=" + imgList.toString());
                            collectionProofLocalList.clear();
                            collectionProofLocalList.addAll(localList);
                            collectionProofList.clear();
                            collectionProofList.addAll(imgList);
                            mTvProofText.setVisibility(View.GONE);
                            mLlProofInfoLayout.setVisibility(View.VISIBLE);
                            //设置汇款凭据已经选择图片数量显示
                            mTvProofCount.setText(String.format(getString(R.string.hint_already_choose_proof_count), collectionProofList.size()));
                        }
                    }
                    break;

            }
        }
    }

    /**
     * 提交申请发票
     */
    private void submitInvoice() {
        // Without a bill detail there is no company id to submit, so the click is silently
        // ignored.
        if (billDetailBean == null) {
            return;
        }
        //企业id
        String companyId = billDetailBean.getCompanyId();
        //纳税人类型
        String taxpayerType = billDetailBean.getTaxpayerType();
        //发票类型
        String invoiceType = billDetailBean.getInvoiceType();
        //剩余可开金额
        String totalSurplus = billDetailBean.getTotalSurplus();
        //输入的开票金额
        String invoiceMoney = mEtInvoicePrice.getText().toString().trim();
        // Checks run in order (amount, content, contract, address), and only the first one that
        // fails shows a toast. For example, a typed amount with blank content shows the content
        // toast even if no contract is chosen. The image lists are not checked and may be sent
        // empty.
        if (ObjectUtils.isEmpty(invoiceMoney)) {
            showToast(R.string.please_input_invoice_price);
            return;
        }
        //输入的开票内容
        String invoiceContent = mEtInvoiceContent.getText().toString().trim();
        if (ObjectUtils.isEmpty(invoiceContent)) {
            showToast(R.string.toast_input_invoice_content);
            return;
        }
        if (contractBean == null) {
            showToast(R.string.please_choose_contract);
            return;
        }
        if (mAddressBean == null) {
            showToast(R.string.please_choose_post_address);
            return;
        }
        //显示加载框
        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.show_add_invoice_img), mContext, true);
        // The amount is sent as the trimmed text from the field, with no numeric parsing here.
        mPresenter.addInvoice(companyId, taxpayerType, invoiceType, invoiceMoney, invoiceContent, totalSurplus, collectionProofList, businessSureOrderList, mAddressBean.getAddressId(), contractBean.getContractId(), null);

    }

    @Override
    public void onAddInvoiceSuccess() {
        // Closes the dialog, posts event 1021 on the event bus and then closes this screen.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        ToastUtils.showLong(R.string.toast_add_invoice_success);
        sentEventByEventBus(1021);
        finish();
    }

    @Override
    public void onAddInvoiceFailed(String msg) {
        // The screen stays open with all selections kept, so the user can submit again after the
        // message.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }
}
