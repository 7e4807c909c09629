/*
 * Shows a purchase-success screen whose bottom action is labelled with the company type and leads
 * on to choosing legal persons for that company. start() passes the type and the company id as
 * string extras. initViews reads both, keeps the id in companyId and writes "设立" followed by the
 * type into the bottom text when the type is not empty. Tapping ll_set_com opens
 * ChooseLegalPeopleActivity with companyId, or shows a toast when no id arrived. The screen
 * creates no presenter and closes on event code 1012.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.ui.company.legal.ChooseLegalPeopleActivity;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.util.LogUtil;

//套餐购买成功页面
public class ProductPaySuccessActivity extends MvpBaseActivity {
    private static final String TAG = ProductPaySuccessActivity.class.getSimpleName();

    private static final String BUNDLE_KEY_COMPANY_TYPE = "COM_TYPE";
    private static final String BUNDLE_KEY_COMPANY_ID = "COM_ID";

    @BindView(R.id.tv_bottom_set)
    TextView mTvBottomSetUp;

    //后面用来传给选择法人界面的公司ID
    private String companyId;

    public static void start(Context context, String companyType, String companyId) {
        Intent intent = new Intent(context, ProductPaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COMPANY_TYPE, companyType);
        bundle.putString(BUNDLE_KEY_COMPANY_ID, companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because this screen loads no data; initData is empty as well.
        return null;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, mContext.getString(R.string.title_product_package));
        registerBackClickEvent();

        //接收选择的公司类型
        if (getIntent().getExtras() != null) {
            String companyType = getIntent().getExtras().getString(BUNDLE_KEY_COMPANY_TYPE);
            // The id is stored even when the type is empty, so the action still works and only the
            // label stays at its layout default.
            companyId = getIntent().getExtras().getString(BUNDLE_KEY_COMPANY_ID);

            if (!ObjectUtils.isEmpty(companyType)) {
                LogUtil.d(TAG, "[设立选中公司类型]  = " + companyType);
                LogUtil.d(TAG, "[需要传入选择法人的公司id] companyId=" + companyId);

                mTvBottomSetUp.setText("设立" + companyType);
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Every event code other than 1012 is ignored.
            case 1012:
                //收到这个EventBus,结束
                finish();
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buy_package_success;
    }

    @OnClick(R.id.ll_set_com)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_set_com:
                // Only a null id is rejected here, which covers a missing extra; an empty string
                // is still passed on.
                if (companyId == null) {
                    showToast(R.string.toast_pay_success_no_company_id);
                    return;
                }

                ChooseLegalPeopleActivity.start(mContext, companyId);
                break;
            default:
                break;
        }
    }
}
