/*
 * Company-creation step reached from the contact step; it edits a company's industry and
 * registered capital and sends them to the server. It is opened with a company id and, optionally,
 * a company bean whose industry and capital prefill the form in initData. Tapping the industry
 * field fetches the industries for that company and shows their labels as a menu. Choosing a label
 * stores its id and puts the label in the field. Submitting checks the form, converts the capital
 * to full units and posts it, then broadcasts event code 1012, opens CreateComFinishActivity and
 * closes itself.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.ComIndustryBean;
import com.lorvorio.entity.com.HomeComListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 创建公司 公司信息
 */
public class CreateComComInfoActivity extends MvpBaseActivity {
    private static final String TAG = CreateComComInfoActivity.class.getSimpleName();
    /**
     * Bundle keys shared by both start methods and read back in initViews.
     */
    private static final String BUNDLE_COMPANY_ID = "companyId";
    private static final String BUNDLE_COMPANY_BEAN = "companyBean";
    @BindView(R.id.et_register_capital)
    EditText mEtRegisterCapital;
    @BindView(R.id.tv_choose_type)
    TextView mTvChooseType;
    /**
     * Null when the activity is started without extras, in which case the industry lookup does
     * nothing.
     */
    private String companyId;
    private HomeComListBean.RowsBean mCurrentCompanyBean;
    /**
     * Set from the prefilled bean or from the menu choice; submit is refused while it is empty.
     */
    private String industryId;
    /**
     * Rewritten from the industry field's text on every submit, so the value taken from the bean
     * is not what gets sent.
     */
    private String industryName;
    /**
     * Holds the last fetched industries in the same order as the menu items, so a menu index
     * selects the matching entry.
     */
    private ArrayList<ComIndustryBean> comIndustryBeanList = new ArrayList<>();

    /**
     * Starts without a bean, so the form opens empty.
     */
    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, CreateComComInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_COMPANY_ID, companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Also passes the bean for prefilling; a null bean leads to the same empty form as start.
     */
    public static void startWithCompanyBean(Context context, String companyId, HomeComListBean.RowsBean companyBean) {
        Intent intent = new Intent(context, CreateComComInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_COMPANY_ID, companyId);
        bundle.putSerializable(BUNDLE_COMPANY_BEAN, companyBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_create_company));
        registerBackClickEvent();
        // Missing extras leave both companyId and the bean null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyId = bundle.getString(BUNDLE_COMPANY_ID);
            mCurrentCompanyBean = (HomeComListBean.RowsBean) bundle.getSerializable(BUNDLE_COMPANY_BEAN);
            LogUtil.d(TAG, "[公司Id] 公司Id = " + companyId);
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initData() {
        if (mCurrentCompanyBean != null) {
            // The field shows an empty string when the bean has no industry name.
            mTvChooseType.setText(ObjectUtils.isEmpty(mCurrentCompanyBean.getIndustryName())?"":mCurrentCompanyBean.getIndustryName());
            if (!ObjectUtils.isEmpty(mCurrentCompanyBean.getIndustryName())) {
                industryName = mCurrentCompanyBean.getIndustryName();
            }
            if (!ObjectUtils.isEmpty(mCurrentCompanyBean.getIndustryId())) {
                industryId = mCurrentCompanyBean.getIndustryId();
            }
            if (!ObjectUtils.isEmpty(mCurrentCompanyBean.getRegisteredCapital())) {
                // The stored capital is in full units and the field shows units of ten thousand,
                // using integer division; for example, "1250000" is shown as 125.
                String registeredCapital = String.valueOf(Integer.parseInt(mCurrentCompanyBean.getRegisteredCapital()) / 10000);
                mEtRegisterCapital.setText(registeredCapital);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_company_com_info;
    }

    @OnClick({R.id.tv_choose_type, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_type: {
                chooseIndustryList();
                break;
            }
            case R.id.btn_submit: {
                upDateCompanyInfo();
                break;
            }
        }
    }

    /**
     * 选择公司行业
     */
    private void chooseIndustryList() {
        // No request is made without a company id.
        if (companyId == null) {
            return;
        }
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().getIndustryList(companyId), new HttpResultSubscriber<List<ComIndustryBean>>() {
                    @Override
                    protected void _onNext(List<ComIndustryBean> industries) {
                        // A null response keeps the previous list and shows no menu.
                        if (industries == null) {
                            return;
                        }
                        // Cleared before adding so that indices line up with this response's menu
                        // items.
                        comIndustryBeanList.clear();
                        CreateComComInfoActivity.this.comIndustryBeanList.addAll(industries);
                        List<String> items = new ArrayList<>();
                        for (int i = 0; i < industries.size(); i++) {
                            items.add(industries.get(i).getLabel());
                        }
                        // Labels are collected in list order, so each menu position equals the
                        // list index of its industry.
                        showMenuDialog(items.toArray(new String[items.size()]));
                    }

                    @Override
                    protected void _onError(String message) {
                        showToast(message);
                    }
                }
        ));
    }


    /**
     * 行业选择菜单
     */
    private void showMenuDialog(final String[] items) {
        QMUIDialog.MenuDialogBuilder menuDialog = new QMUIDialog.MenuDialogBuilder(mContext);
        // which is the tapped index into both items and comIndustryBeanList, because both were
        // built from the same response.
        menuDialog.addItems(items, (dialog, which) -> {
            // Only the id is stored here; the name is read back from this field's text at submit.
            mTvChooseType.setText(items[which]);
            industryId = comIndustryBeanList.get(which).getValue();
            LogUtil.d(TAG, "[选择的行业id] = " + industryId);
            dialog.dismiss();
        }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * 更新公司信息
     */
    private void upDateCompanyInfo() {
        // Read from the field so that the sent name matches the label on screen, whether it came
        // from the bean or from the menu.
        industryName = mTvChooseType.getText().toString().trim();
        // Both an id and a non-empty label are required before anything is sent.
        if (ObjectUtils.isEmpty(industryId) || ObjectUtils.isEmpty(industryName)) {
            showToast(R.string.please_choose_com_type);
            return;
        }
        String capitalMW = mEtRegisterCapital.getText().toString().trim();
        if (ObjectUtils.isEmpty(capitalMW)) {
            showToast(R.string.please_input_register_capital);
            return;
        }

        // Converts units of ten thousand back to full units; for example, an input of 50 is sent
        // as "500000".
        String capital = String.valueOf(Integer.parseInt(capitalMW) * 10000);
        LogUtil.d(TAG, "[输入的注册资本] capital=" + capital);
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        // These four keys are turned into a JSON request body by getRequestBody2Json.
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("companyId", companyId);
        map.put("industryId", industryId);
        map.put("industryName", industryName);
        map.put("registeredCapital", capital);
        RequestBody requestBody = getRequestBody2Json(map);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().createComUpdate(requestBody), new HttpResultSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object t) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        // CreateComDockActivity closes itself when it receives 1012, so the
                        // contact step goes away as this step moves on to the finish screen.
                        sentEventByEventBus(1012);
                        readyGo(CreateComFinishActivity.class);
                        finish();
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
