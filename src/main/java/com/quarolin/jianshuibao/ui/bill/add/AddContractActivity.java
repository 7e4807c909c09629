/*
 * Shows a form for adding a contract and posts it to the addContract endpoint as JSON. The company
 * id comes in through start()'s extras. The customer arrives as event 1015 in onEventComing, and
 * the contract images come back from UploadInvoiceImgActivity through onActivityResult under
 * FRAME_CONTRACT_IMG. The title-bar save button calls saveContract, which needs all three inputs
 * before it sends anything. On success it broadcasts 1019 and closes the screen.
 */
package com.quarolin.jianshuibao.ui.bill.add;

import android.app.Activity;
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
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.ui.bill.CustomerChooseListActivity;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.CustomerListBean;
import com.lorvorio.entity.invoice.InvoiceMoreImgBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class AddContractActivity extends MvpBaseActivity {
    private static final String TAG = AddContractActivity.class.getSimpleName();

    /**
     * Request code passed to UploadInvoiceImgActivity and checked in onActivityResult; the two
     * must match or the chosen images are ignored.
     */
    private static final int FRAME_CONTRACT_IMG = 100;
    /**
     * Extras key written by start() and read back in initViews.
     */
    private static final String BUNDLE_KEY_COMPANY_ID = "COMPANY_ID";


    @BindView(R.id.et_contract_name) EditText mEtContractName;
    @BindView(R.id.tv_upload_contract) TextView mTvUpLoadContract;
    @BindView(R.id.ll_choose_customer) LinearLayout mLlOldChooseCustomer;
    @BindView(R.id.tv_payer_id) TextView mTvCustomerPayerId;
    @BindView(R.id.tv_tax_payer_type) TextView mTvCustomerPayerType;
    @BindView(R.id.tv_customer_name) TextView mTvCustomerName;
    @BindView(R.id.ll_customer_info) LinearLayout mLlCustomerInfo;

    /**
     * Stays null if the screen is opened without extras; customer choosing is then blocked in
     * onClick, and a null companyId would go into the request.
     */
    private String companyId;

    /**
     * Local image objects from the last upload result, handed to the upload screen on each launch
     * so it receives the current selection.
     */
    private ArrayList<InvoiceMoreImgBean> mChooseLocalImg = new ArrayList<>();
    /**
     * Upload paths from the last result; only this list is sent as contractList, and when it is
     * empty saveContract refuses to save.
     */
    private ArrayList<String> mChooseNetWorkImg = new ArrayList<>();
    /**
     * Set only by event 1015; while it is null, saveContract refuses to save.
     */
    private CustomerListBean customerListBean;

    public static void start(Context context, String companyId){
        Intent intent = new Intent(context,AddContractActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COMPANY_ID,companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_contract;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter. The save request is made directly in
        // saveContract.
        return null;
    }

    @Override
    protected void initViews() {

        setUpTitleBar(true,getString(R.string.title_add_contract));
        registerBackClickEvent();
        // The right-hand title text comes from the base class and may be absent, so the save
        // action is wired only when it exists.
        if(mTvRightText != null){
            mTvRightText.setText(getString(R.string.hint_save));
            mTvRightText.setVisibility(View.VISIBLE);
            mTvRightText.setOnClickListener(view -> saveContract());
        }


        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            companyId = bundle.getString(BUNDLE_KEY_COMPANY_ID);
            LogUtil.d(TAG,"[公司id] = " + companyId);
        }


    }

    @Override
    protected void onEventComing(EventCenter center) {
        // 1015: a customer was chosen
        if(center.getEventCode() == 1015){
            if(center.getData() != null){
                // The cast assumes event 1015 always carries a CustomerListBean; any other payload
                // type throws ClassCastException.
                customerListBean = (CustomerListBean) center.getData();
                if(customerListBean != null){
                    // Swaps the choose placeholder for the info panel; both views route to the
                    // chooser in onClick, so the customer can be changed later.
                    mLlOldChooseCustomer.setVisibility(View.GONE);
                    mLlCustomerInfo.setVisibility(View.VISIBLE);

                    // Null fields leave the old text, so picking customer A and then a B with no
                    // name still shows A's name.
                    if(customerListBean.getCustomerName() != null){
                        mTvCustomerName.setText(customerListBean.getCustomerName());
                    }

                    if(customerListBean.getCustomerTypeName() != null){
                        mTvCustomerPayerType.setText(customerListBean.getCustomerTypeName());
                    }

                    if(customerListBean.getTxpayerNumber() != null){
                        mTvCustomerPayerId.setText(customerListBean.getTxpayerNumber());
                    }


                }
            }

        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_choose_customer,R.id.tv_upload_contract,R.id.ll_customer_info})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_upload_contract:
                // Passes the current local selection so the upload screen starts from it.
                UploadInvoiceImgActivity.start(this,getString(R.string.title_upload_frame_contract),
                        true,FRAME_CONTRACT_IMG,mChooseLocalImg);
                break;
            case R.id.ll_choose_customer:
            case R.id.ll_customer_info:
                // Without a company id the click does nothing.
                if(companyId != null){
                    CustomerChooseListActivity.start(mContext,companyId);
                }
                break;
            default:
                break;
        }
    }



    @SuppressWarnings({"unchecked"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or any other request code leaves the previous selection untouched.
        if(resultCode == Activity.RESULT_OK && requestCode == FRAME_CONTRACT_IMG){
            if(data != null){
                Bundle bundle = data.getExtras();
                if(bundle != null){
                    /** 本地路径对象 */
                    ArrayList<InvoiceMoreImgBean> moreImgBeans = (ArrayList<InvoiceMoreImgBean>) bundle.getSerializable("ALL_LOCAL_IMG");
                    /** web 上传路径 */
                    ArrayList<String> imagePath = bundle.getStringArrayList("ALL_UPLOAD_IMG");

                    // Both lists must be present; the new lists replace the old ones rather than
                    // being appended.
                    if(moreImgBeans != null && imagePath != null){
                        LogUtil.d(TAG,"[回传数据] 本地图片 = " + moreImgBeans.toString()
                                + "\n 网络图=" + imagePath.toString());

                        mChooseNetWorkImg.clear();
                        mChooseNetWorkImg.addAll(imagePath);
                        mChooseLocalImg.clear();
                        mChooseLocalImg.addAll(moreImgBeans);

                        // The label counts upload paths; for example, three returned paths format
                        // the string with 3.
                        mTvUpLoadContract.setText(String.format(getString(R.string.hint_already_choose_contract_img),imagePath.size()));
                    }
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks run in order (name, images, customer), and the first failure shows a toast and stops.
     */
    private void saveContract() {
        String contractName = mEtContractName.getText().toString().trim();
        if(ObjectUtils.isEmpty(contractName)){
            showToast(R.string.please_input_contract_name);
            return;
        }

        if(mChooseNetWorkImg.size() == 0){
            showToast(R.string.please_upload_contract);
            return;
        }

        if(customerListBean == null){
            showToast(R.string.please_choose_one_customer);
            return;
        }

        // Both callbacks below close this dialog, so it never stays open after the request ends.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext,true);

        // Sized for the five keys put below.
        HashMap<String,Object> map = new HashMap<>(5);
        /** 公司id */
        map.put("companyId",companyId);
        /** 合同名称 */
        map.put("contractName",contractName);
        /** 网络合同图 */
        map.put("contractList",mChooseNetWorkImg);
        /** 客户id */
        map.put("customerId",customerListBean.getCustomerId());
        /**  客户名称 */
        map.put("customerName",customerListBean.getCustomerName());


        RequestBody body = getRequestBody2Json(map);
        // The subscription is registered with the base class's disposables rather than held here.
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().addContract(body),
                new HttpResultSubscriber<String>() {
            @Override
            protected void _onNext(String s) {
                ProgressDialogUtil.getInstance().closeProgressDialog();
                showToast(R.string.toast_contract_success);
                // 1019: a new contract was added
                sentEventByEventBus(1019);
                // The event is sent before finish() so listeners hear about the new contract while
                // this screen is still closing.
                finish();
            }

            @Override
            protected void _onError(String message) {
                // On error the form keeps its input so the user can retry.
                ProgressDialogUtil.getInstance().closeProgressDialog();
                showToast(message);
            }
        }));



    }

}
