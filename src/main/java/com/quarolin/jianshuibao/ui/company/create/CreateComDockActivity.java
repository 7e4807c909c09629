/*
 * Company-creation step that collects the contact person's name, 18-digit ID card number, mobile
 * number, email and postal address, and posts them together with the company id. It is opened with
 * a company id and, optionally, a company bean whose contact fields prefill the form. The fields
 * are checked in on-screen order, and the first failure shows a message and stops the submit. On
 * success it opens CreateComComInfoActivity with the same id and bean but stays open until event
 * code 1012 arrives. That screen sends 1012 after its own save, and this screen then closes.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.HomeComListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 创建公司对接人
 */

public class CreateComDockActivity extends MvpBaseActivity {
    /**
     * Bundle keys shared by both start methods and read back in initViews.
     */
    private static final String BUNDLE_COMPANY_ID = "companyId";
    private static final String BUNDLE_COMPANY_BEAN = "companyBean";
    private static final String TAG = CreateComDockActivity.class.getSimpleName();
    @BindView(R.id.et_dock_name)
    EditText mEtDockName;
    @BindView(R.id.et_dock_id_card)
    EditText mEtDockIdCard;
    @BindView(R.id.et_dock_phone)
    EditText mEtDockPhoneNumber;
    @BindView(R.id.et_dock_email)
    EditText mEtDockEmail;
    @BindView(R.id.et_dock_post_address)
    EditText mEtDockPostAddress;
    /**
     * Sent as companyId in the request; it is null if the activity was started without extras.
     */
    private String companyId;
    /**
     * Null unless the activity was started through startWithCompanyBean; it is used for prefilling
     * and passed on to the next screen.
     */
    private HomeComListBean.RowsBean mCurrentCompanyBean;


    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, CreateComDockActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_COMPANY_ID, companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithCompanyBean(Context context, String companyId, HomeComListBean.RowsBean companyBean) {
        Intent intent = new Intent(context, CreateComDockActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_COMPANY_ID, companyId);
        bundle.putSerializable(BUNDLE_COMPANY_BEAN, companyBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_create_company));
        registerBackClickEvent();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyId = bundle.getString(BUNDLE_COMPANY_ID);
            mCurrentCompanyBean = (HomeComListBean.RowsBean) bundle.getSerializable(BUNDLE_COMPANY_BEAN);
            LogUtil.d(TAG, "[公司Id] 公司Id = " + companyId);
        }
    }

    @Override
    protected void initData() {
        if (mCurrentCompanyBean != null) {
            // Each field falls back to an empty string when the bean lacks that value.
            mEtDockName.setText(ObjectUtils.isEmpty(mCurrentCompanyBean.getDockName())?"":mCurrentCompanyBean.getDockName());
            mEtDockIdCard.setText(ObjectUtils.isEmpty(mCurrentCompanyBean.getDockNum())?"":mCurrentCompanyBean.getDockNum());
            mEtDockPhoneNumber.setText(ObjectUtils.isEmpty(mCurrentCompanyBean.getDockPhone())?"":mCurrentCompanyBean.getDockPhone());
            mEtDockEmail.setText(ObjectUtils.isEmpty(mCurrentCompanyBean.getDockEmail())?"":mCurrentCompanyBean.getDockEmail());
            mEtDockPostAddress.setText(!ObjectUtils.isEmpty(mCurrentCompanyBean.getAddress())?mCurrentCompanyBean.getAddress():"");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // This screen waits for 1012 from CreateComComInfoActivity instead of finishing on its own
        // success.
        if (eventCenter.getEventCode() == 1012) {
            finish();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_company_dock;
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next: {
                addDockInfo();
                break;
            }
        }
    }

    /**
     * 添加对接人
     */
    private void addDockInfo() {
        // Each check returns right after its toast, so only the first problem is reported.
        String dockName = mEtDockName.getText().toString().trim();
        if (ObjectUtils.isEmpty(dockName)) {
            showToast(R.string.please_input_dock_name);
            return;
        }
        String idCard = mEtDockIdCard.getText().toString().trim();
        if (ObjectUtils.isEmpty(idCard)) {
            showToast(R.string.please_input_card_number);
            return;

        }
        // After the non-empty check, the number must also pass RegexUtils' exact 18-digit ID card
        // format.
        if (!RegexUtils.isIDCard18Exact(idCard)) {
            showToast(R.string.please_input_right_ic_card);
            return;
        }
        String phoneNumber = mEtDockPhoneNumber.getText().toString().trim();
        if (ObjectUtils.isEmpty(phoneNumber)) {
            showToast(R.string.please_input_dock_phone_number);
            return;
        }
        // Uses RegexUtils' simple mobile-number check; its message is shown through ToastUtils
        // directly.
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            ToastUtils.showShort(R.string.please_input_real_regex_phone);
            return;
        }
        String email = mEtDockEmail.getText().toString().trim();
        if (ObjectUtils.isEmpty(email)) {
            showToast(R.string.please_input_email);
            return;
        }
        // A non-empty email must also match RegexUtils' email pattern.
        if (!RegexUtils.isEmail(email)) {
            showToast(R.string.toast_please_input_right_email);
            return;
        }
        String postAddress = mEtDockPostAddress.getText().toString().trim();
        if (ObjectUtils.isEmpty(postAddress)) {
            showToast(R.string.please_input_dock_mail_address);
            return;
        }
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        // These six keys are turned into a JSON request body by getRequestBody2Json.
        HashMap<String, Object> map = new HashMap<>(6);
        map.put("companyId", companyId);
        map.put("dockName", dockName);
        // The ID card number is sent under dockNum, the same name as the bean's getDockNum used
        // for prefilling.
        map.put("dockNum", idCard);
        map.put("dockPhone", phoneNumber);
        map.put("dockEmail", email);
        map.put("address", postAddress);
        RequestBody requestBody = getRequestBody2Json(map);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().addDockPeople(requestBody), new HttpResultSubscriber<String>() {
                    @Override
                    protected void _onNext(String t) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(R.string.toast_add_dock_success);
                        // Moves on with the same id and bean so the next step can prefill industry
                        // and capital; this screen stays open behind it.
                        CreateComComInfoActivity.startWithCompanyBean(mContext, companyId, mCurrentCompanyBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the form stays open with its input kept, ready for another
                        // attempt.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(message);
                    }
                }
        ));
    }
}
