/*
 * Shows a paged list of addresses fetched through AddressPresenter and lets the user open
 * AddAddressActivity from the title bar or from the empty state. Pull-to-refresh and load-more
 * both end in initData, which requests page pageNum of size pageSize. onGetAddressListSuccess then
 * replaces or appends rows depending on isLoadMore, advances pageNum and closes the matching
 * refresh or load-more state. The screen listens for event code 1010, posted after an address is
 * added, changed or deleted, and answers it with a refresh. When opened with FROM_PAGE_INVOICE,
 * tapping an address returns it to the caller as the result.
 */
package com.quarolin.jianshuibao.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.mine.MineAddressListAdapter;
import com.quarolin.jianshuibao.contract.mine.AddressContract;
import com.quarolin.jianshuibao.presenter.mine.AddressPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.AddressListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;

/**
 * 地址列表选择页面
 */
public class MineAddressManagerActivity extends MvpBaseActivity<AddressPresenter> implements OnItemClickListeners, AddressContract.View {
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.msv)
    MultiStateView msv;
    /**
     * Next page to request. It is set back to 1 on refresh and advanced only after a page that had
     * rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private MineAddressListAdapter adapter;

    /**
     * Tells onGetAddressListSuccess whether the reply belongs to a load-more (append) or a refresh
     * (replace).
     */
    private boolean isLoadMore = false;

    /**
     * The list handed to the adapter. Replies are cleared into or appended to it, then
     * notifyDataSetChanged redraws the rows.
     */
    private ArrayList<AddressListBean.AddressBean> list = new ArrayList<>();

    //来自发票界面类型 定义
    public static final int FROM_PAGE_INVOICE = 1;
    public static final int FROM_PAGE_MIME = 2;    //默认个人中心

    public static final String BUNDLE_KEY_FROM_PAGE = "FROM_PAGE";
    public static final String BUNDLE_KEY_ADDRESS = "ADDRESS_BEAN";

    //来自页面类型
    private int fromPage = FROM_PAGE_MIME;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_address_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1010:

                if (smartRefreshLayout != null) {
                    // autoRefresh goes through onRefresh, so the page number resets and the list
                    // is replaced with fresh data.
                    smartRefreshLayout.autoRefresh();
                }

                break;
            default:
                break;
        }

    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void initViews() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without this key yields 0, which is not FROM_PAGE_MIME, so item taps then
            // return an address as in the invoice case.
            fromPage = bundle.getInt(BUNDLE_KEY_FROM_PAGE);
        }

        setUpTitleBar(true, getString(R.string.title_mime_address));
        registerBackClickEvent();

        if (mTvRightText != null) {
            mTvRightText.setText(getString(R.string.hint_title_add));
            mTvRightText.setVisibility(View.VISIBLE);
            mTvRightText.setOnClickListener(view -> readyGo(AddAddressActivity.class));
        }

        MultiStateUtils.setEmptyClick(msv, () -> readyGo(AddAddressActivity.class));

        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // pageNum is left as it is, so the page after the last one that had rows is
                // requested.
                isLoadMore = true;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                pageNum = 1;
                initData();
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MineAddressListAdapter<>(mContext, list);
        adapter.setOnItemClickListeners(this);
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setAdapter(adapter);

    }

    @Override
    protected void initData() {

        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        mPresenter.getMimeAddressList(String.valueOf(pageNum), String.valueOf(pageSize));
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, Object item, int position) {
        // Opened from the personal centre, the list is only for viewing, so taps are ignored.
        if (fromPage == FROM_PAGE_MIME) {
            return;
        }

        AddressListBean.AddressBean addressBean = (AddressListBean.AddressBean) item;
        if (addressBean != null) {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(BUNDLE_KEY_ADDRESS, addressBean);
            intent.putExtras(bundle);

            setResult(RESULT_OK, intent);
            finish();
        }

    }


    @Override
    public void onGetAddressListSuccess(AddressListBean addressListBean) {

        ProgressDialogUtil.getInstance().closeProgressDialog();

        // The state view follows the server total, not the size of this page.
        if (addressListBean.getTotal() == 0) {
            MultiStateUtils.toEmpty(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }

        if (!isLoadMore) {
            list.clear();
        }

        list.addAll(addressListBean.getRows());

        adapter.notifyDataSetChanged();

        // Example with pageSize 10: page 1 returns rows and pageNum becomes 2. If page 2 returns
        // no rows, no-more-data is set and pageNum stays 2.
        if (addressListBean.getRows().size() == 0) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            pageNum++;
        }

        if (isLoadMore) {
            smartRefreshLayout.finishLoadMore(true);
        } else {
            smartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onDeleteAddressSuccess() {

    }

    @Override
    public void onAddOrModifySuccess() {

    }
}
