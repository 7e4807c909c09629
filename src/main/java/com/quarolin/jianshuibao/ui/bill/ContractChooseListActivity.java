/*
 * Lists the contracts of one company, whose id comes from the launching Intent. The list is
 * fetched from the API into contractListBeanList and shown through ContractListAdapter inside a
 * MultiStateView, which switches between content and empty states. The title bar's right text
 * opens AddContractActivity for the same company. Event 1019 and a tap on the empty state each run
 * getContractList again, so a new contract shows up without reopening the screen.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.bill.ContractListAdapter;
import com.quarolin.jianshuibao.ui.bill.add.AddContractActivity;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.invoice.ContractListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同选择
 * <p>
 * Contract picker for one company. Choosing an item posts event 1020 with the contract and
 * closes the screen.
 */
public class ContractChooseListActivity extends MvpBaseActivity implements OnItemClickListeners {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.msv)
    MultiStateView msv;
    /**
     * The same list object is given to the adapter in initViews and refilled by getContractList.
     */
    private List<ContractListBean> contractListBeanList = new ArrayList<>();
    private ContractListAdapter adapter;
    /**
     * Extra key shared by start and initData.
     */
    private static final String BUNDLE_KEY_COMPANY_ID = "COMPANY_ID";

    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, ContractChooseListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COMPANY_ID, companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private static final String TAG = ContractChooseListActivity.class.getSimpleName();
    private String companyId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contract_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true lets onEventComing receive events; the 1019 refresh depends on this.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

        switch (eventCenter.getEventCode()) {
            // 合同列表有新增
            case 1019:
                // Fetches again with the companyId already read from the Intent.
                getContractList();
                break;
            default:
                break;
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(true, getString(R.string.title_choose_contact));
        registerBackClickEvent();
        // Guards against a title bar with no right-text view.
        if (mTvRightText != null) {
            mTvRightText.setText(getString(R.string.hint_title_add));
            mTvRightText.setVisibility(View.VISIBLE);
            mTvRightText.setOnClickListener(view -> {
                // While companyId is null, tapping the add text does nothing.
                if (companyId != null) {
                    AddContractActivity.start(mContext, companyId);
                }

            });
        }

        // Tapping the empty state runs the same fetch again.
        MultiStateUtils.setEmptyClick(msv, this::getContractList);
        mRv.setHasFixedSize(true);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ContractListAdapter(mContext, contractListBeanList);
        adapter.setOnItemClickListeners(this);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // companyId is read here, but the add-text lambda from initViews reads the field only when
        // tapped, so it sees the value set here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyId = bundle.getString(BUNDLE_KEY_COMPANY_ID);
            LogUtil.d(TAG, "[接受公司id] = " + companyId);
        }

        getContractList();
    }

    private void getContractList() {
        // The progress dialog is closed in both callbacks.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        addCompositeDisposable(
                RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getContractList(companyId),
                        new HttpResultSubscriber<List<ContractListBean>>() {
                            @Override
                            protected void _onNext(List<ContractListBean> contracts) {

                                ProgressDialogUtil.getInstance().closeProgressDialog();
                                // The field's list is refilled in place and the adapter is
                                // notified.
                                contractListBeanList.clear();
                                contractListBeanList.addAll(contracts);
                                adapter.notifyDataSetChanged();
                                // With zero contracts the empty state is shown, and its tap
                                // handler from initViews can retry.
                                if (contracts.size() == 0) {
                                    MultiStateUtils.toEmpty(msv);
                                } else {
                                    MultiStateUtils.toContent(msv);
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                // On error the MultiStateView stays in its current state; only a
                                // toast is shown.
                                ProgressDialogUtil.getInstance().closeProgressDialog();
                                showToast(message);
                            }
                        })

        );
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object o, int position) {
        // The cast expects the adapter to pass a ContractListBean; a null item is ignored and the
        // screen stays open.
        ContractListBean contract = (ContractListBean) o;
        if (contract != null) {
            // 把选中的合同发回给上一页
            sentEventByEventBusWithBundle(1020, contract);
            // Closes only after event 1020 has been posted, so the earlier screen receives the
            // chosen contract.
            finish();
        }

    }
}
