/*
 * Shows the customers of one company as a selectable list and passes the chosen customer to event
 * bus listeners. initData reads the company id from the launching intent and asks the presenter
 * for the list. The presenter's success callback refills the list behind the adapter and switches
 * the multi-state view between content and empty, while failure only shows a message. Tapping a
 * row posts it with code 1015 and closes the screen. An event with code 1014, or a tap on the
 * empty state, fetches the list again.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.bill.CustomerListAdapter;
import com.quarolin.jianshuibao.contract.invoice.ChooseCustomerListContract;
import com.quarolin.jianshuibao.presenter.invoice.CustomerListPresenter;
import com.quarolin.jianshuibao.ui.bill.add.AddCustomerActivity;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.CustomerListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerChooseListActivity extends MvpBaseActivity<CustomerListPresenter>
        implements OnItemClickListeners, ChooseCustomerListContract.View {

    private static final String TAG = CustomerChooseListActivity.class.getSimpleName();
    private static final String BUNDLE_KEY_COMPANY_ID = "COMPANY_ID";

    private CustomerListAdapter adapter;
    /**
     * The same list object is handed to the adapter, and success clears and refills it rather than
     * replacing it, then notifies the adapter.
     */
    private List<CustomerListBean> customerListBeanList = new ArrayList<>();

    private String companyId;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.msv)
    MultiStateView msv;

    /**
     * Puts the company id into the intent extras under BUNDLE_KEY_COMPANY_ID, where initData reads
     * it back.
     */
    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, CustomerChooseListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COMPANY_ID, companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected CustomerListPresenter createPresenter() {
        return new CustomerListPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(true, getString(R.string.title_customer_choose));
        registerBackClickEvent();
        if (null != mTvRightText) {
            mTvRightText.setText(getString(R.string.hint_title_add));
            mTvRightText.setVisibility(View.VISIBLE);
            mTvRightText.setOnClickListener(v -> {
                // Until a company id has been read, tapping the add button does nothing.
                if (null != companyId) {
                    AddCustomerActivity.start(mContext, companyId);
                }
            });
        }
        // A tap on the empty state retries the fetch for the current companyId.
        MultiStateUtils.setEmptyClick(msv, () -> getCustomerList());

        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CustomerListAdapter<>(mContext, customerListBeanList);
        adapter.setOnItemClickListeners(this);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, companyId stays null and no fetch starts.
        if (null != bundle) {
            companyId = bundle.getString(BUNDLE_KEY_COMPANY_ID);
            LogUtil.d(TAG, "[接受公司id] = " + companyId);
            getCustomerList();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only code 1014 is handled here, and it reloads the list; any other code is ignored.
        if (eventCenter.getEventCode() == 1014) {
            getCustomerList();
        }
    }

    /***
     * 获取
     */
    private void getCustomerList() {
        // The dialog opened here is closed in both presenter callbacks, so each request has to end
        // in one of them for the dialog to go away.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        mPresenter.getCustomerList(companyId);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, Object o, int position) {
        CustomerListBean bean = (CustomerListBean) o;
        // A null item is ignored and the screen stays open.
        if (null == bean) return;

        // The customer is posted with code 1015 before finish, so listeners receive it as this
        // screen closes.
        sentEventByEventBusWithBundle(1015, bean);
        finish();
    }

    @Override
    public void onGetCustomerListSuccess(List<CustomerListBean> beanList) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        customerListBeanList.clear();
        customerListBeanList.addAll(beanList);
        adapter.notifyDataSetChanged();
        // An empty result shows the empty state, whose tap handler retries the fetch.
        if (beanList.size() == 0) {
            MultiStateUtils.toEmpty(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }
    }

    @Override
    public void onGetCustomerListFailed(String msg) {
        // On failure the rows and state already shown stay as they are.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

}
