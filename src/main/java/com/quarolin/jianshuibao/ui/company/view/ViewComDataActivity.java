/*
 * Shows one company's registration details as read-only text and lets the user save its business
 * licence image. A caller opens the screen through start, which puts a CompanyDataInfoBean into
 * the intent extras. initViews reads it back into dataInfoBean, and initData then copies each bean
 * field into its bound TextView, so initData expects initViews to have run first. The download
 * button loads the licence as a bitmap with Glide and passes it to GetImagePath to be saved. No
 * presenter or event bus is used.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.CompanyDataInfoBean;
import com.lorvorio.util.GetImagePath;

/**
 * 查看创建的企业资料
 */
public class ViewComDataActivity extends MvpBaseActivity {
    private static final String TAG = ViewComDataActivity.class.getSimpleName();

    /**
     * bundle传递的参数
     */
    private static final String BUNDLE_INFO_BEAN = "INFO_BEAN";

    /**
     * Stays null when the activity is opened without the INFO_BEAN extra; initData then leaves
     * every TextView at its layout default.
     */
    private CompanyDataInfoBean dataInfoBean;

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(R.id.tv_legal_people)
    TextView mTvLegalPeople;

    @BindView(R.id.tv_register_capital)
    TextView mTvRegisterCapital;

    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;

    @BindView(R.id.tv_set_up_date)
    TextView mTvSetUpDate;

    @BindView(R.id.tv_below_area)
    TextView mTvBelowArea;

    @BindView(R.id.tv_below_industry)
    TextView mTvBelowIndustry;

    @BindView(R.id.tv_credit_code)
    TextView mTvCreditCode;

    @BindView(R.id.tv_com_register_number)
    TextView mTvRegisterNumber;

    @BindView(R.id.tv_business_period)
    TextView mTvBusinessPeriod;

    @BindView(R.id.tv_approval_date)
    TextView mTvApprovalDate;

    @BindView(R.id.tv_registration_auth)
    TextView mTvRegistrationAuth;

    @BindView(R.id.tv_registration_address)
    TextView mTvRegistrationAddress;


    /**
     * Pass the bean through this method so it is stored under BUNDLE_INFO_BEAN, the only key
     * initViews reads.
     */
    public static void start(Context context, CompanyDataInfoBean resultsBean) {
        Intent intent = new Intent(context, ViewComDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_INFO_BEAN, resultsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_view_setting));
        registerBackClickEvent();

        // getExtras returns null when the intent carries no extras, so the bundle is checked
        // before the bean is read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataInfoBean = (CompanyDataInfoBean) bundle.getSerializable(BUNDLE_INFO_BEAN);
        }
    }

    @Override
    protected void initData() {
        if (dataInfoBean != null) {
            // Any getter that returns null is shown as an empty string, so one missing field never
            // blocks the fields after it.
            mTvCompanyName.setText(dataInfoBean.getName() == null ? "" : dataInfoBean.getName());
            mTvLegalPeople.setText(dataInfoBean.getLegalName() == null ? "" : dataInfoBean.getLegalName());
            mTvRegisterCapital.setText(dataInfoBean.getRegisteredCapital() == null ? "" : dataInfoBean.getRegisteredCapital());
            mTvCompanyType.setText(dataInfoBean.getType() == null ? "" : dataInfoBean.getType());
            mTvSetUpDate.setText(dataInfoBean.getEstablishTime() == null ? "" : dataInfoBean.getEstablishTime());
            mTvBelowArea.setText(dataInfoBean.getArea() == null ? "" : dataInfoBean.getArea());
            mTvBelowIndustry.setText(dataInfoBean.getIndustryName() == null ? "" : dataInfoBean.getIndustryName());
            mTvCreditCode.setText(dataInfoBean.getCreditCode() == null ? "" : dataInfoBean.getCreditCode());
            mTvRegisterNumber.setText(dataInfoBean.getRegistrationNumber() == null ? "" : dataInfoBean.getRegistrationNumber());
            mTvBusinessPeriod.setText(dataInfoBean.getPeriod() == null ? "" : dataInfoBean.getPeriod());
            mTvApprovalDate.setText(dataInfoBean.getApprovalTime() == null ? "" : dataInfoBean.getApprovalTime());
            mTvRegistrationAuth.setText(dataInfoBean.getRegistrationAuthority() == null ? "" : dataInfoBean.getRegistrationAuthority());
            mTvRegistrationAddress.setText(dataInfoBean.getRegistrationAddress() == null ? "" : dataInfoBean.getRegistrationAddress());
        }
    }

    @OnClick(R.id.btn_download)
    public void onClick(View view) {
        // btn_download is the only id bound to this handler, so this branch runs on every click it
        // receives.
        if (view.getId() == R.id.btn_download) {//下载
            // ObjectUtils.isEmpty is true for a null licence as well as an empty one, so both
            // cases show the toast and stop before any load starts.
            if (ObjectUtils.isEmpty(dataInfoBean.getLicense())) {
                showToast(R.string.no_business_card_can_download);
                return;
            }

            // The load runs asynchronously and Glide.with(mContext) ties it to that context's
            // lifecycle, so onResourceReady can arrive well after this method has returned.
            Glide.with(mContext)
                    .asBitmap()
                    .load(dataInfoBean.getLicense())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The save call and the success toast only run once a bitmap has
                            // actually been delivered.
                            if (resource != null) {
                                GetImagePath.onSaveBitmap(resource);
                                showToast(R.string.hint_toast_business_already_download);
                            }
                        }
                    });
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen works without a presenter.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false opts this screen out of event bus binding, and onEventComing is left
        // empty to match.
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain every view id that the binding looks up, or binding fails.
        return R.layout.activity_com_check_data;
    }


}
