/*
 * Shows the signed-in user's companies as a paged list under a phone and avatar header, and routes
 * a tapped company either to the next step of its creation or to its settings view. initViews
 * wires the adapter over companyList and the refresh and load-more listeners; each of these, and
 * the first visible moment, ends in getCompanyList, which asks the presenter for page pageNum. The
 * presenter answers through onGetComListSuccess or onGetComListFailed, which fill or keep the
 * list, move pageNum on and stop the refresh animations. A tap on a status "1" item records it in
 * mCurrentClickItemBean and asks for its creation progress, and waitSetUpCompanyProgress later
 * reads that record. Event-bus codes either redraw the header or start an automatic refresh.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quarolin.jianshuibao.App;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.com.CompanyListAdapter;
import com.quarolin.jianshuibao.contract.com.HomeComContract;
import com.quarolin.jianshuibao.presenter.com.HomeComPresenter;
import com.quarolin.jianshuibao.ui.company.CreateComTypeActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComComInfoActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComDockActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComVerifyActivity;
import com.quarolin.jianshuibao.ui.company.legal.ChooseLegalPeopleActivity;
import com.quarolin.jianshuibao.ui.company.view.ViewComSettingActivity;
import com.lorvorio.base.MvpBaseFragment;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.ChooseLegalPeopleBean;
import com.lorvorio.entity.com.CreateCompanyProgressBean;
import com.lorvorio.entity.com.HomeComListBean;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.util.ImageLoader;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司列表主页界面
 */
public class CompanyFragment extends MvpBaseFragment<HomeComPresenter> implements OnItemClickListeners,
        HomeComContract.View {

    private static final String TAG = CompanyFragment.class.getSimpleName();
    /**
     * 有公司的状态
     */
    @BindView(R.id.ll_has_company)
    LinearLayout mLlHasCompanyStatus;
    /**
     * 暂无公司的状态
     */
    @BindView(R.id.ll_no_com_status)
    LinearLayout mLlNoCompanyStatus;
    /**
     * 头像view
     */
    @BindView(R.id.iv_head_img)
    ImageView mIvHeadImg;
    /**
     * 手机号
     */
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * 刷新控件
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 创建公司列表
     */
    @BindView(R.id.ry_com_list)
    RecyclerView mRyCompanyList;
    /**
     * 空状态显示
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 公司列表适配器
     */
    private CompanyListAdapter companyListAdapter;
    /**
     * 公司列表集合
     */
    private List<HomeComListBean.RowsBean> companyList = new ArrayList<>();
    /**
     * 当前页
     */
    private int pageNum = 1;
    /**
     * 每页大小
     */
    private int pageSize = 10;
    /**
     * 是否为加载更多操作
     */
    private boolean isLoadMore = false;
    /**
     * 当前点击的item bean
     */
    private HomeComListBean.RowsBean mCurrentClickItemBean;

    @Override
    protected HomeComPresenter createPresenter() {
        return new HomeComPresenter();
    }


    @Override
    protected void onFirstUserVisible() {
        // Loads page 1 the first time the tab is shown; later loads come from the refresh
        // listeners or events.
        getCompanyList();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_com;
    }

    @Override
    protected void initViews() {
        companyListAdapter = new CompanyListAdapter(mContext, companyList);
        companyListAdapter.setOnItemClickListeners(this);
        mRyCompanyList.setLayoutManager(new LinearLayoutManager(mContext));
        mRyCompanyList.setHasFixedSize(true);
        mRyCompanyList.setItemAnimator(new DefaultItemAnimator());
        // The recycler view keeps the adapter built on companyList for the fragment's whole life;
        // later loads only change that list.
        mRyCompanyList.setAdapter(companyListAdapter);
        /*下拉刷新*/
        swipeRefreshLayout.setOnRefreshListener(() -> smartRefreshLayout.autoRefresh());
        swipeRefreshLayout.setColorSchemeColors(mContext.getResources().getColor(R.color.colorPrimary));
        /*上拉加载*/
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each branch shows a progress dialog that both list callbacks close, whether the
                // request succeeds or fails.
                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                isLoadMore = false;
                // A refresh starts paging over, so a list already at page 4 asks for page 1 again
                // and then replaces its rows.
                pageNum = 1;
                getCompanyList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                // Load-more keeps pageNum as the success callback left it, so it asks for the page
                // after the last non-empty one.
                isLoadMore = true;
                getCompanyList();
            }
        });
        /*显示用户信息*/
        showUserInfo();
    }

    /**
     * [获取主页公司列表]
     */
    private void getCompanyList() {
        // The result arrives asynchronously in onGetComListSuccess or onGetComListFailed, which
        // read isLoadMore to decide whether to clear or append.
        mPresenter.getHomeCompanyList(pageNum, pageSize);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Event code 1004 is sent by HomeFragment after it stores new user info, so the header
        // here is redrawn from the same App copy.
        switch (eventCenter.getEventCode()) {
            case 1004:
                LogUtil.d(TAG, "[公司收到刷新用户信息消息]");
                showUserInfo();
                break;
            case 1007:
            case 1012:
            case 1021:
            case 1028:
                // Bindings are cleared on unbind, so an event delivered after that would find this
                // field null.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    /**
     * [用户信息展示]
     */
    private void showUserInfo() {
        UserInfoBean userInfoBean = App.getInstance().getUserInfoBean();
        // An event can arrive after unbind, which sets the header views to null.
        if (userInfoBean != null && mTvPhone != null) {
            // An empty phone leaves whatever text the view already shows; the avatar is loaded
            // whether or not a phone is present.
            if (!ObjectUtils.isEmpty(userInfoBean.getPhone())) {
                mTvPhone.setText(userInfoBean.getPhone());
            }
            ImageLoader.load(mContext, userInfoBean.getPhoto(), mIvHeadImg);
        }
    }

    @OnClick({R.id.ll_create_com, R.id.tv_add_com})
    public void onClick(View v) {
        // Both the create row and the add button lead to the company type screen.
        if (v.getId() == R.id.ll_create_com || v.getId() == R.id.tv_add_com) {
            readyGo(CreateComTypeActivity.class);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object data, int position) {
        HomeComListBean.RowsBean rowsBean = (HomeComListBean.RowsBean) data;
        mCurrentClickItemBean = rowsBean;
        /*
         * 获取item点击后进入的界面
         * 1 进入公司创建进度界面
         * 2、2-1、3、4 进入公司设置查看界面
         */
        switch (String.valueOf(rowsBean.getCompanyStatus())) {
            case "1":
                // The dialog shown here is closed by both progress callbacks.
                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                mPresenter.getCompanyCreateProgress(rowsBean.getId());
                break;
            case "2":
            case "2-1":
            case "3":
            case "4":
                // Without an id the settings screen is not opened and the tap is ignored.
                if (rowsBean.getId() != null) {
                    ViewComSettingActivity.start(mContext, rowsBean.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetComListSuccess(HomeComListBean homeComListBean) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        if (homeComListBean == null) {
            return;
        }
        // A total of zero swaps in the empty-state layout and hides the list; any other total
        // shows the list and hides the empty state.
        if (homeComListBean.getTotal() == 0) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        // On a refresh the old rows are dropped before the new page is added, so stale rows never
        // mix with page 1.
        if (!isLoadMore) {
            companyList.clear();
        }
        companyList.addAll(homeComListBean.getRows());
        companyListAdapter.notifyDataSetChanged();
        // An empty page marks the end of data and leaves pageNum unchanged; for example, with
        // pageSize 10, a first page of 10 rows moves pageNum to 2, and an empty second page stops
        // further load-more.
        if (homeComListBean.getRows().size() == 0) {
            smartRefreshLayout.setNoMoreData(true);
        } else {
            pageNum += 1;
        }
        /*关闭动画*/
        if (isLoadMore) {
            smartRefreshLayout.finishLoadMore(true);
        } else {
            smartRefreshLayout.finishRefresh();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetComListFailed(String message) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // finishLoadMore(false) marks the load as failed; pageNum was not advanced, so the next
        // load-more asks for the same page again.
        if (isLoadMore) {
            smartRefreshLayout.finishLoadMore(false);
        } else {
            smartRefreshLayout.finishRefresh();
        }
        swipeRefreshLayout.setRefreshing(false);
        showToast(message);
    }

    @Override
    public void onGetCompanyCreateProgressSuccess(CreateCompanyProgressBean createCompanyProgressBean) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // A null body only closes the dialog and opens no screen.
        if (createCompanyProgressBean != null) {
            waitSetUpCompanyProgress(createCompanyProgressBean);
        }
    }

    @Override
    public void onGetCompanyCreateProgressFailed(String message) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(message);
    }

    /**
     * [待建企业的时候查看当前建立的进度]
     */
    private void waitSetUpCompanyProgress(CreateCompanyProgressBean createCompanyProgressBean) {
        LogUtil.d(TAG, "[查看公司创建进度] 进度= " + createCompanyProgressBean.getCreateCompanyStatus());
        // Status "2" opens the verify screen with a legal-person bean built from the progress
        // fields plus the tapped list item; "5" and "6" open their own creation steps by company
        // id; any other status sends the user back to choosing a legal representative.
        switch (createCompanyProgressBean.getCreateCompanyStatus()) {
            case "2":
                CreateComVerifyActivity.startWithCompanyInfo(mContext,
                        new ChooseLegalPeopleBean(createCompanyProgressBean.getLegalId(),
                                createCompanyProgressBean.getPhone(),
                                createCompanyProgressBean.getLegalName(),
                                createCompanyProgressBean.getLegalNum()),
                        createCompanyProgressBean.getCompanyId(),mCurrentClickItemBean);
                break;
            case "5":
                CreateComDockActivity.start(mContext, createCompanyProgressBean.getCompanyId());
                break;
            case "6":
                CreateComComInfoActivity.start(mContext, createCompanyProgressBean.getCompanyId());
                break;
            default:/*默认回到选择法人代表界面*/
                ChooseLegalPeopleActivity.start(mContext, createCompanyProgressBean.getCompanyId());
                break;
        }
    }

}
