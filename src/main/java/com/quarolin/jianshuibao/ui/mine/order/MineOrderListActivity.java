/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. A refresh resets
 * pageNum to 1 and replaces the list, and a load-more asks for pageNum and appends to it. The
 * presenter's success and failure callbacks close the progress dialog and end the matching refresh
 * or load animation. pageNum, isLoadMore and beanList are state shared by the listener, initData
 * and those callbacks. Tapping a row opens the order's detail screen, and some event codes reload
 * or close the screen.
 */
package com.quarolin.jianshuibao.ui.mine.order;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.mine.MineOrderListAdapter;
import com.quarolin.jianshuibao.contract.mine.MineOrderContract;
import com.quarolin.jianshuibao.presenter.mine.MineOrderPresenter;
import com.quarolin.jianshuibao.ui.company.CreateComTypeActivity;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.OrderListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MineOrderListActivity extends MvpBaseActivity<MineOrderPresenter>
        implements OnItemClickListeners, MineOrderContract.View {

    /**
     * These three fields are filled by MineOrderListActivity_ViewBinding.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.msv)
    MultiStateView msv;
    private MineOrderListAdapter adapter;
    /**
     * Given to the adapter in initViews; it is only cleared and appended to, never reassigned.
     */
    private List<OrderListBean.RowsBean> beanList = new ArrayList<>();
    /**
     * pageNum is the next page to request. It starts at 1 and advances only when a page comes back
     * with rows.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Decides in the callbacks whether rows replace or extend beanList and whether load-more or
     * refresh is finished.
     */
    private boolean isLoadMore = false;

    @Override
    protected MineOrderPresenter createPresenter() {
        return new MineOrderPresenter();
    }


    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_mime_order));
        registerBackClickEvent();
        // Tapping the empty state opens CreateComTypeActivity.
        MultiStateUtils.setEmptyClick(msv, () -> readyGo(CreateComTypeActivity.class));

        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is left alone, so the request asks for the page after the last one that
                // returned rows.
                isLoadMore = true;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 so the success callback clears beanList before adding rows.
                isLoadMore = false;
                pageNum = 1;
                initData();
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MineOrderListAdapter(mContext, beanList);
        adapter.setOnItemClickListeners(this);
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Each call shows the dialog, and it is closed only in the success or failure callback.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        mPresenter.getOrderList(String.valueOf(pageNum), String.valueOf(pageSize));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Codes 1007, 1008 and 1022 reload from page 1 through autoRefresh, which fires onRefresh.
        // Code 1028 closes the screen, and any other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 1007:
            case 1008:
            case 1022:
                // Guards against an event arriving while the view field is null.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
                break;
            case 1028:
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
        return R.layout.activity_mine_order_list;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object item, int pos) {
        // Casts without a type check, so the adapter must hand over RowsBean items.
        OrderListBean.RowsBean orderDetailBean = (OrderListBean.RowsBean) item;
        if (orderDetailBean != null) {
            MineOrderDetailActivity.start(mContext, orderDetailBean.getOrderId());
        }
    }

    @Override
    public void onGetOrderListSuccess(OrderListBean bean) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // The empty state follows the total count, not the rows of this page.
        if (bean.getTotal() == 0) {
            MultiStateUtils.toEmpty(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }
        // For example, after three pages a refresh clears beanList and then adds page 1's rows.
        if (!isLoadMore) {
            beanList.clear();
        }
        beanList.addAll(bean.getRows());
        adapter.notifyDataSetChanged();

        // Example: page 3 returns 10 rows, so pageNum becomes 4. If page 4 then comes back empty,
        // load-more is marked finished and pageNum stays at 4.
        if (bean.getRows().size() == 0) {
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
    public void onGetOrderListFailed(String msg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
        // pageNum and beanList are left unchanged, so the next attempt asks for the same page
        // again.
        if (isLoadMore) {
            smartRefreshLayout.finishLoadMore(false);
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }
}
