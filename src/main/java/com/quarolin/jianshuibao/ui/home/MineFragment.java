/*
 * Shows the signed-in user's phone number and avatar on the "mine" tab, and sends each row tap to
 * its screen. There is no presenter: the user data is read from the UserInfoBean held by App,
 * through showUserInfo. That read happens when the views are created, each time the tab becomes
 * visible again, and when event 1004 arrives. Clicks come through the Butter Knife binding, which
 * calls onClick with the tapped view. Logging out needs a second tap on a confirm dialog before
 * App.logOut runs.
 */
package com.quarolin.jianshuibao.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quarolin.jianshuibao.App;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.ui.mine.MineUserInfoActivity;
import com.quarolin.jianshuibao.ui.mine.address.MineAddressManagerActivity;
import com.quarolin.jianshuibao.ui.mine.bill.MineBillDetailListActivity;
import com.quarolin.jianshuibao.ui.mine.feedback.FeedBackActivity;
import com.quarolin.jianshuibao.ui.mine.order.MineOrderListActivity;
import com.quarolin.jianshuibao.utils.CommonAppUtils;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.base.MvpBaseFragment;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.util.ImageLoader;

/**
 * 我的界面
 */
public class MineFragment extends MvpBaseFragment {

    /**
     * 头像
     */
    @BindView(R.id.iv_head_img)
    ImageView mIvHeadImg;
    /**
     * 手机号
     */
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the user info shown here is the one HomeFragment keeps in App.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // HomeFragment posts 1004 after it has stored fresh user info in App (also after a
        // profile edit, 1013, which makes it refetch).
        if (eventCenter.getEventCode() == 1004) {
            // Other event codes are ignored, so only 1004 refreshes the header.
            showUserInfo();
        }
    }

    /**
     * Nothing to load: initViews has already shown the user info.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // The header is read again on every return to the tab, so changes made on other screens
        // appear even without an event.
        showUserInfo();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        showUserInfo();
    }

    @Override
    protected void initData() {

    }

    /**
     * [用户信息展示]
     */
    private void showUserInfo() {
        // The bean can be null, for example before it has been fetched; the views then keep
        // whatever they showed before.
        UserInfoBean userInfoBean = App.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            // A null or empty phone leaves the previous text in place instead of clearing it,
            // while the avatar below is still loaded.
            if (!ObjectUtils.isEmpty(userInfoBean.getPhone())) {
                mTvPhone.setText(userInfoBean.getPhone());
            }
            ImageLoader.load(mContext, userInfoBean.getPhoto(), mIvHeadImg);
        }
    }

    /**
     * Each id listed here must also have a case in the switch below; an id added here without a
     * case is bound but does nothing.
     */
    @OnClick({R.id.ll_mine_info, R.id.ll_mine_order, R.id.ll_mine_bill, R.id.ll_mine_address,
            R.id.ll_mine_feedback, R.id.ll_mine_service, R.id.tv_log_out})
    public void onClick(View v) {
        // Switching on R ids works only because they are constant in an application module.
        switch (v.getId()) {
            case R.id.ll_mine_info:/*个人信息*/
                readyGo(MineUserInfoActivity.class);
                break;
            case R.id.ll_mine_order:/*我的订单*/
                readyGo(MineOrderListActivity.class);
                break;
            case R.id.ll_mine_bill:/*结算明细*/
                readyGo(MineBillDetailListActivity.class);
                break;
            case R.id.ll_mine_address:/*我的地址*/
                // Started without extras, so the list keeps its FROM_PAGE_MIME default.
                readyGo(MineAddressManagerActivity.class);
                break;
            case R.id.ll_mine_feedback:/*意见反馈*/
                readyGo(FeedBackActivity.class);
                break;
            case R.id.ll_mine_service:/*在线客服*/
                // The arguments are a title taken from resources, a fixed web address, and a text
                // that records that the service was entered from the mine tab.
                CommonAppUtils.jumpMineService(mContext, getString(R.string.hint_mime_service), "http://www.baidu.com",
                        "从我的tab在线客服中进入");
                break;
            case R.id.tv_log_out:/*退出登录*/
                // The cancel action only dismisses the dialog; only the second action ends the
                // session.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.dialog_title_sure_log_out)
                        .addAction(R.string.hint_cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.hint_sure, 0, (dialog, index) -> {
                            // The dialog is dismissed first so it is not left showing on this
                            // screen once logOut runs.
                            dialog.dismiss();
                            App.logOut(mContext);
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();
                break;
        }
    }
}
