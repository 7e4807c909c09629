/*
 * Runs the app's main screen, which shows four page fragments in a ViewPager that is switched
 * through a bottom navigation bar. At start it asks the presenter for a notice and shows it in a
 * one-button dialog. When that dialog's handler receives what == 1, it asks the presenter to mark
 * the notice read. An incoming event either selects a tab, which moves the pager through the
 * selection listener, or shows a push dialog that can mark a message read or log the user out. The
 * user must press back twice within two seconds to leave.
 */
package com.quarolin.jianshuibao.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quarolin.jianshuibao.App;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.adapter.MainPagerAdapter;
import com.quarolin.jianshuibao.contract.MainActivityContract;
import com.quarolin.jianshuibao.presenter.MainPresenter;
import com.quarolin.jianshuibao.ui.home.BillFragment;
import com.quarolin.jianshuibao.ui.home.CompanyFragment;
import com.quarolin.jianshuibao.ui.home.HomeFragment;
import com.quarolin.jianshuibao.ui.home.MineFragment;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.common.CommonDialogMessageBean;
import com.lorvorio.entity.common.CommonPushBean;
import com.lorvorio.util.AlertDialogUtil;
import com.lorvorio.util.BaseAppManager;
import com.lorvorio.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends MvpBaseActivity<MainPresenter> implements MainActivityContract.View{

    private static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.vp_home)
    ViewPager mViewPager;
    @BindView(R.id.nav_view)
    BottomNavigationView navView;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always takes the toast branch.
     */
    private long firstPressedTime;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Milliseconds within which a second back press exits.
     */
    private static final long EXIT_TIME_MIN = 2000;

    /**
     * Pages kept on each side of the current one (ViewPager.setOffscreenPageLimit).
     */
    private static final int OFFSCREEN_PAGE_LIMIT_SIZE = 4;


    /**
     * Item ids map to pager indexes 0 to 3, in the same order the fragments are added in
     * initViews, so changing one order means changing the other. Returning true lets the bar show
     * the item as selected. An unknown id returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.home:
                mViewPager.setCurrentItem(0);
                return true;
            case R.id.com:
                mViewPager.setCurrentItem(1);
                return true;
            case R.id.bill:
                mViewPager.setCurrentItem(2);
                return true;
            case R.id.me:
                mViewPager.setCurrentItem(3);
                return true;
        }
        return false;
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("MyPushMessageReceiver", "[MainActivity onNewIntent]");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        fragments.add(new HomeFragment());
        fragments.add(new CompanyFragment());
        fragments.add(new BillFragment());
        fragments.add(new MineFragment());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // With four pages and a limit of 4, every page stays in range of any current page (from
        // index 0 the range reaches index 4), so no fragment is dropped when switching tabs.
        mViewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT_SIZE);

        //设置BottomNavigation选中项字体
        navView.setItemTextAppearanceActive(R.style.bottom_selected_text);
        navView.setItemTextAppearanceInactive(R.style.bottom_normal_text);
    }

    @Override
    protected void initData() {
        // The result comes back through onShowDialog or onShowDialogFailed.
        mPresenter.getNoticeContent();
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Selecting an item by id goes through the navigation listener, which is what moves the
        // pager. Codes not listed here are ignored.
        switch (center.getEventCode()){
            case 1001:
            case 1021:
                navView.setSelectedItemId(R.id.bill);
                break;
            case 1002:
            case 1028:
                navView.setSelectedItemId(R.id.com);
                break;
            case 1026:
                whenPushInto(center);
                break;
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onShowDialog(CommonDialogMessageBean bean) {
        if(ObjectUtils.isEmpty(bean)){
            //bean为空 不处理
            return;
        }
        if(ObjectUtils.isEmpty(bean.getMessageId())){
            //主键为空 无法标记已读 不处理
            return;
        }
        LogUtil.d(TAG, "[弹框信息=] "+bean.toString());
        // The dialog is shown on the top activity rather than on this one, so it appears over
        // whatever screen is in front. Missing content becomes empty text, and a missing title
        // falls back to the default hint string.
        AlertDialogUtil.getInstance().showSingleAlertDialog(
                ActivityUtils.getTopActivity(),
                bean.getContent()==null?"":bean.getContent(),
                bean.getTitle()==null? getString(R.string.dialog_title_hint):bean.getTitle(),
                getString(R.string.hint_know),
                false,
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Only what == 1 triggers the read call, using the message id that was
                        // checked as non-empty above.
                        if(msg.what==1){
                            mPresenter.read(bean.getMessageId());
                        }
                    }
                }
        );
    }


    @Override
    public void onShowDialogFailed(String message) {
        // A failed fetch is only logged: no dialog is shown and nothing retries.
        LogUtil.e(TAG, "[获取弹框内容失败] message="+message);
    }

    @Override
    public void onReadSuccess() {
        LogUtil.d(TAG, "[已读成功] ");
    }

    @Override
    public void onReadFailed(String message) {
        LogUtil.e(TAG, "[已读失败] message="+message);
    }


    /** 接收推送，弹框提示 */
    private void whenPushInto(EventCenter center){
        // The data is cast without a type check, so any non-null payload arriving with code 1026
        // must be a CommonPushBean, or the cast throws ClassCastException.
        if(center.getData()!=null){
            CommonPushBean pushBean = (CommonPushBean)center.getData();
            // A dialog needs at least a title (extra2) or content (extra3). Extra3 becomes the
            // body and extra2 the title, with the same fallbacks as in onShowDialog.
            if(pushBean.getExtra2()!=null || pushBean.getExtra3()!=null){
                AlertDialogUtil.getInstance().showSingleAlertDialog(
                        ActivityUtils.getTopActivity(),
                        pushBean.getExtra3()==null?"":pushBean.getExtra3(),
                        pushBean.getExtra2()==null? getString(R.string.dialog_title_hint):pushBean.getExtra2(),
                        getString(R.string.hint_know),
                        false,
                        new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if(msg.what==1){
                                    // Type "1" marks the message whose id is in extra1 as read,
                                    // skipping an empty id. Type "0" logs out. Any other type does
                                    // nothing.
                                    if(ObjectUtils.isEmpty(pushBean.getType())){
                                        return;
                                    }
                                    //如果消息类型 扩展字段type为1，点击标记已读
                                    if(pushBean.getType().equals("1")){
                                        if(!ObjectUtils.isEmpty(pushBean.getExtra1())){
                                            mPresenter.read(pushBean.getExtra1());
                                        }
                                    }else if(pushBean.getType().equals("0")){
                                        //如果消息类型 扩展字段type为0，退出登录
                                        App.logOut(mContext);
                                    }
                                }
                            }
                        }
                );
            }
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Example: the toast shows at t = 5000 and the next press comes at 6500, giving 1500 <
        // 2000, so the app exits. A press at 7500 instead gives 2500, which shows the toast again
        // and restarts the window from 7500.
        if ((System.currentTimeMillis() - firstPressedTime) <EXIT_TIME_MIN ) {
            super.onBackPressed();
            // After the default back handling, clear() is called on the BaseAppManager instance
            // before this activity finishes.
            BaseAppManager.getInstance().clear();
            finish();
        } else {
            showToast(getString(R.string.exit_str));
            firstPressedTime = System.currentTimeMillis();
        }
    }
}
