/*
 * Shows the business-range options for one company type and hands the user's edited list back to
 * the screen that opened it. start() passes the company type id as an extra, and initViews reads
 * it and wires the adapter to businessBeans. initData then loads the options, replaces
 * businessBeans with the result and appends one extra row flagged as other. Tapping a row flips
 * its open flag and redraws. The Save text in the title bar posts businessBeans under event code
 * 1023 and closes the screen, and DataFileCompleteActivity consumes that event.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.BusinessRangeAdapter;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.BusinessRangeListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;

/**
 * 经营范围
 */
public class BusinessRangeActivity extends MvpBaseActivity implements OnItemClickListeners {

    private static final String TAG = BusinessRangeActivity.class.getSimpleName();

    /**
     * Uses the same key string that DataFileCompleteActivity uses for its company type extra, so
     * the id passes through both screens under one name.
     */
    private static final String BUNDLE_KEY_COMPANY_TYPE = "COMPANY_TYPE_ID";
    @BindView(R.id.ry_range_list)
    RecyclerView mRyBusinessList;

    /**
     * The adapter holds this same list object, so it is refilled in place on each load, and this
     * object is what save() passes to the event.
     */
    private ArrayList<BusinessRangeListBean.BusinessBean> businessBeans = new ArrayList<>();
    private BusinessRangeAdapter businessRangeAdapter;

    /**
     * Stays null when the intent has no extras, and is then passed to the list request as null.
     */
    private String companyTypeId;

    public static void start(Context context, String companyTypeId) {
        Intent intent = new Intent(context, BusinessRangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COMPANY_TYPE, companyTypeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not listen for events; it only sends event 1023 from save().
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_business_range;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(true, getString(R.string.hint_business_range));
        registerBackClickEvent();
        // mTvRightText comes from the base title bar and can be absent, so Save is only wired up
        // when the view exists.
        if (mTvRightText != null) {
            mTvRightText.setText(R.string.hint_save);
            mTvRightText.setOnClickListener(v -> {
                save();
            });
        }

        if (getIntent().getExtras() != null) {
            companyTypeId = getIntent().getExtras().getString(BUNDLE_KEY_COMPANY_TYPE);
            LogUtil.d(TAG, "[公司id] 公司类型=" + companyTypeId);
        }
        // The adapter is built on businessBeans itself, so later clear/addAll calls followed by
        // notifyDataSetChanged are enough to refresh it.
        businessRangeAdapter = new BusinessRangeAdapter<>(mContext, businessBeans);
        businessRangeAdapter.setOnItemClickListeners(this);
        mRyBusinessList.setLayoutManager(new LinearLayoutManager(mContext));
        mRyBusinessList.setHasFixedSize(true);
        mRyBusinessList.setItemAnimator(new DefaultItemAnimator());
        mRyBusinessList.setAdapter(businessRangeAdapter);

    }

    private void save() {
        // Sends the whole list, including the trailing other row. The receiver reads each bean's
        // getChoosePositionList() and the other row's getExtra(), so those are the fields that
        // carry the user's choice.
        sentEventByEventBusWithBundle(1023, businessBeans);
        finish();
    }

    @Override
    protected void initData() {
        businessRange();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 经营范围
     */
    private void businessRange() {
        // The dialog is closed in both callbacks, including the early return for a null result.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().businessRangeList(companyTypeId),
                new HttpResultSubscriber<BusinessRangeListBean>() {
                    @Override
                    protected void _onNext(BusinessRangeListBean businessRangeListBean) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        if (businessRangeListBean == null) {
                            return;
                        }
                        LogUtil.d(TAG, "[经营范围] =" + businessRangeListBean.toString());
                        // A null limit leaves whatever limit the adapter already had.
                        if (businessRangeListBean.getBusinessLimit() != null) {
                            businessRangeAdapter.setBusinessLimit(businessRangeListBean.getBusinessLimit());
                        }
                        // Clearing before addAll keeps a reload from duplicating rows.
                        businessBeans.clear();
                        businessBeans.addAll(businessRangeListBean.getBusiness());

                        // The other row has no id and no children. DataFileCompleteActivity turns
                        // its extra text into a tag and leaves it out of the submitted id list.
                        BusinessRangeListBean.BusinessBean businessBean = new BusinessRangeListBean.BusinessBean();
                        businessBean.setOther(true);
                        businessBean.setName(getString(R.string.hint_business_other));
                        businessBeans.add(businessBean);

                        businessRangeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        showToast(message);
                    }
                }));

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, Object o, int position) {
        // The cast relies on the adapter passing the row's BusinessBean as o. The whole list is
        // redrawn, not just this position.
        BusinessRangeListBean.BusinessBean businessBean = (BusinessRangeListBean.BusinessBean) o;
        businessBean.setOpen(!businessBean.isOpen());
        businessRangeAdapter.notifyDataSetChanged();
    }
}
