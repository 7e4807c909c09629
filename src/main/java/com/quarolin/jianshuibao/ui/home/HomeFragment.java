/*
 * Drives the home tab: a header with phone, avatar and invoice and order counts, an auto-rotating
 * banner and a set of shortcut entries. initViews sets up the banner and a pull-to-refresh without
 * load-more, and both a pull and initData ask the presenter for the banner list and the user info.
 * A user-info result is stored in the App singleton and in preferences, drawn into the header and
 * announced with event 1004, which CompanyFragment uses to redraw its own header. Banner rotation
 * stops when the tab is hidden and resumes when it is shown again, and events 1013 and 1021 fetch
 * the user info again.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quarolin.jianshuibao.App;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.BannerHolder;
import com.quarolin.jianshuibao.contract.HomeContract;
import com.quarolin.jianshuibao.presenter.HomePresenter;
import com.quarolin.jianshuibao.ui.mine.order.MineOrderListActivity;
import com.quarolin.jianshuibao.ui.web.WebActivity;
import com.quarolin.jianshuibao.utils.CommonAppUtils;
import com.lorvorio.base.MvpBaseFragment;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.home.BannerListData;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.util.ImageLoader;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.PreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 */
public class HomeFragment extends MvpBaseFragment<HomePresenter> implements HomeContract.View {

    private static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * banner 轮播的时间间隔
     */
    private static final int BANNER_DURATION = 4000;
    /**
     * 显示头像
     */
    @BindView(R.id.iv_head_img)
    ImageView mIvHeadImg;
    /**
     * 手机号码
     */
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * 刷新控件
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 轮播图显示
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner mBanner;
    /**
     * 发票个数
     */
    @BindView(R.id.tv_mime_invoice_count)
    TextView mTvInvoiceCount;
    /**
     * 订单个数
     */
    @BindView(R.id.tv_mime_order_count)
    TextView mTvOrderCount;
    /**
     * 轮播数据源
     */
    private ArrayList<BannerListData> mBannerListData = new ArrayList<>();

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1013:
            case 1021:
                // Refetches only the user info; the banner is left as it is.
                mPresenter.getUserInfo();
                break;
        }
    }

    @Override
    protected void onUserVisible() {
        // The banner field is cleared on unbind, so visibility changes after that must not touch
        // it.
        if (mBanner != null) {
            mBanner.startTurning();
        }
    }

    @Override
    protected void onUserInvisible() {
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        /*轮播图配置*/
        initBannerView();
        /*刷新配置*/
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pulling to refresh reruns the same two requests as the first load.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    protected void initData() {
        /*获取轮播图*/
        mPresenter.getBannerList();
        /*获取用户信息*/
        mPresenter.getUserInfo();
    }

    @Override
    public void onGetBannerListSuccess(List<BannerListData> bannerListData) {
        if (bannerListData != null) {
            // The pull-to-refresh indicator is closed by the banner callbacks only; the user-info
            // callbacks leave it alone.
            smartRefreshLayout.finishRefresh();
            // Clearing first means a shorter new list replaces the old banners instead of adding
            // to them.
            mBannerListData.clear();
            mBannerListData.addAll(bannerListData);
            if (mBanner != null) {
                mBanner.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetBannerListFailed(String message) {
        smartRefreshLayout.finishRefresh();
        showToast(message);
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            LogUtil.d(TAG, "[获取用户信息对象成功时] = " + userInfoBean.toString());
            // The bean is stored in App before showUserInfo runs and before the event is sent,
            // because both read it back from App.
            App.getInstance().setUserInfoBean(userInfoBean);
            PreUtils.putObj(mContext, "LOGIN_USER_INFO_KEY", userInfoBean);
            showUserInfo();
            // Sent after the header is drawn so other listeners, such as CompanyFragment, read the
            // updated bean.
            sentEventByEventBus(1004);
        }
    }

    @Override
    public void onGetUserInfoFailed(String message) {
        showToast(message);
    }

    /**
     * [用户信息展示]
     */
    private void showUserInfo() {
        UserInfoBean userInfoBean = App.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            if (!ObjectUtils.isEmpty(userInfoBean.getPhone())) {
                mTvPhone.setText(userInfoBean.getPhone());
            }
            ImageLoader.load(mContext, userInfoBean.getPhoto(), mIvHeadImg);
            // Each count is written only when it has a value, so an empty one keeps the previous
            // text.
            if (!ObjectUtils.isEmpty(userInfoBean.getInvoiceCount())) {
                mTvInvoiceCount.setText(userInfoBean.getInvoiceCount());
            }
            if (!ObjectUtils.isEmpty(userInfoBean.getOrderCount())) {
                mTvOrderCount.setText(userInfoBean.getOrderCount());
            }
        }
    }

    /**
     * [轮播图显示配置]
     */
    private void initBannerView() {
        if (mBanner != null) {
            // The page indicator, rotation and page creator are chained on one builder, and the
            // pages are bound to mBannerListData, which starts empty and is filled by
            // onGetBannerListSuccess.
            mBanner.setPageIndicator(new int[]{R.drawable.shape_banner_main_color, R.drawable.shape_banner_kong_color})
                    .startTurning(BANNER_DURATION)
                    .setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(View itemView) {
                            return new BannerHolder(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.item_banner;
                        }
                    }, mBannerListData);
        }
        mBanner.startTurning();
        mBanner.setOnItemClickListener((position) -> {
            /*跳转至web页*/
            BannerListData bannerListData = mBannerListData.get(position);
            // A banner without a jump URL opens nothing; one without a name opens the web page
            // with a blank title.
            if (!ObjectUtils.isEmpty(bannerListData.getJumpUrl())) {
                WebActivity.startWebActivity(mContext, ObjectUtils.isEmpty(bannerListData.getName()) ?
                                "" : bannerListData.getName(),
                        bannerListData.getJumpUrl(), 2);
            }
        });
    }


    @OnClick({R.id.ll_mime_invoice, R.id.ll_mime_order, R.id.iv_service, R.id.ll_mime_service, R.id.ll_set_com,
            R.id.ll_service_node, R.id.ll_business, R.id.ll_service_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mime_invoice:/*发票信息*/
                // Invoice and company setup are not opened here; they are requested from other
                // listeners through event codes 1001 and 1002.
                sentEventByEventBus(1001);
                break;
            case R.id.ll_mime_order:/*订单信息*/
                readyGo(MineOrderListActivity.class);
                break;
            case R.id.iv_service:
            case R.id.ll_mime_service:/*我的客服*/
                CommonAppUtils.jumpMineService(mContext, getString(R.string.hint_mime_service), "http://www.baidu.com",
                        "从首页tab我的客服中进入");
                break;
            case R.id.ll_set_com:/*设置公司*/
                sentEventByEventBus(1002);
                break;
            case R.id.ll_service_node:/*服务流程入口*/
                WebActivity.startWebActivity(mContext, "服务流程入口",
                        "https://www.baidu.com", 2);
                break;
            case R.id.ll_business:/*电话联系*/
                showBusinessPhoneDialog();
                break;
            case R.id.ll_service_agreement:/*服务协议*/
                WebActivity.startWebActivity(mContext, getString(R.string.user_agreement),
                        "https://app.example/agreement/agreement.html", 2);
                break;
        }
    }

    /**
     * 展示商务电话
     */
    private void showBusinessPhoneDialog() {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
        // The sheet holds one phone item plus a cancel button; any tap closes it first.
        builder.setGravityCenter(true)
                .setTitle(getString(R.string.title_home_business_phone))
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Only position 0, the single number added below, starts a call.
                    if (position == 0) {
                        startActivity(IntentUtils.getCallIntent("400-000-0000"));
                    }
                });
        builder.addItem("400-000-0000");
        builder.build().show();
    }
}
