/*
 * Shows the user's bills as a paged list with pull-to-refresh and load-more. `initViews` sets up
 * the empty state, an adapter over the shared `list`, and a listener; refresh and load-more both
 * go through `initData` to `getAccountList` with the current `pageNum` and `pageSize`. On success,
 * `getTotal` picks the empty or content view. The rows then replace `list` on refresh or are
 * appended on load-more. `pageNum` advances only when a page brings rows. `isLoadMore` and
 * `pageNum` are shared between the listener and the callbacks.
 */
package com.quarolin.jianshuibao.ui.mine.bill;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.mine.MineBillDetailListAdapter;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.MineBillListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.MultiStateUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算明细列表页面
 */
public class MineBillDetailListActivity extends MvpBaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.msv)
    MultiStateView msv;

    private MineBillDetailListAdapter mineBillDetailListAdapter;


    /**
     * The same instance is handed to the adapter and is changed in place followed by a notify
     * call, so reassigning it would detach the adapter from the data.
     */
    private List<MineBillListBean.RowsBean> list = new ArrayList<>();


    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh, and grows after each
     * non-empty page: a first load gets rows and sets it to 2, so the next load-more asks for page
     * 2.
     */
    private int pageNum = 1;
    /**
     * Rows per page, sent as a string with each request.
     */
    private int pageSize = 2;

    /**
     * Set by the listener before each request; it decides whether rows are appended or replace
     * `list`, and which finish call ends the gesture.
     */
    private boolean isLoadMore = false;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_bill_detail_list;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.hint_mime_bill_detail));
        registerBackClickEvent();/*注册返回*/

        // Tapping the empty view triggers `autoRefresh`, which goes through `onRefresh`, so the
        // retry starts again from page 1.
        MultiStateUtils.setEmptyClick(msv, () -> {
            //重新加载数据
            smartRefreshLayout.autoRefresh();
        });
        // view of the empty state
        View emptyStateView = msv.getView(MultiStateView.VIEW_STATE_EMPTY);
        // Guarded because the empty view or its message text may be absent; the default message is
        // then left as is.
        if (emptyStateView != null) {
            TextView emptyTextView = emptyStateView.findViewById(R.id.tv_msg);
            if (emptyTextView != null) {
                emptyTextView.setText(R.string.hint_no_bill_data);
            }
        }

        mineBillDetailListAdapter = new MineBillDetailListAdapter(mContext, list);

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.setHasFixedSize(true);
        mRv.setAdapter(mineBillDetailListAdapter);


        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // `pageNum` is not changed here because the last successful response already moved
                // it to the next page.
                isLoadMore = true;

                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 and, through `isLoadMore` being false, replaces
                // the list instead of appending.
                isLoadMore = false;
                pageNum = 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {

        getAccountList();
    }

    private void getAccountList() {

        // The dialog opens before every request; both callbacks close it.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);


        addCompositeDisposable(
                RxManager.getInstance().doSubscribe(
                        RetrofitHelper.getInstance().getApiService().getAccountBillList(String.valueOf(pageNum), String.valueOf(pageSize)),
                        new HttpResultSubscriber< MineBillListBean>() {
                            @Override
                            protected void _onNext(MineBillListBean mineBillListBean) {

                                ProgressDialogUtil.getInstance().closeProgressDialog();

                                // The empty state follows the server's total rather than this
                                // page's row count, so a later empty page does not hide rows
                                // already shown.
                                if (mineBillListBean.getTotal() == 0) {
                                    //没有数据
                                    MultiStateUtils.toEmpty(msv);
                                } else {
                                    MultiStateUtils.toContent(msv);
                                }

                                if (!isLoadMore) {
                                    list.clear();
                                }
                                // On load-more the new rows follow the existing ones; on refresh
                                // they replace them after the clear above.
                                list.addAll(mineBillListBean.getRows());
                                mineBillDetailListAdapter.notifyDataSetChanged();
                                // An empty page marks the end of the data and leaves `pageNum` as
                                // it is, so no further page number is skipped.
                                if (mineBillListBean.getRows().size() == 0) {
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
                            protected void _onError(String message) {
                                ProgressDialogUtil.getInstance().closeProgressDialog();
                                showToast(message);
                                // A failed load-more is finished with `false`, and `pageNum` is
                                // unchanged, so the next attempt asks for the same page again.
                                if (isLoadMore) {
                                    smartRefreshLayout.finishLoadMore(false);
                                } else {
                                    smartRefreshLayout.finishRefresh();
                                }
                            }
                        }
                )
        );
    }
}
