package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.call;
import static com.quarolin.jianshuibao.TestEnv.nextStarted;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.util.PreUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ServiceStandInActivity;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.home.HomeFragment;
import com.quarolin.jianshuibao.ui.home.MineFragment;
import com.quarolin.jianshuibao.ui.login.LoginActivity;
import com.quarolin.jianshuibao.ui.mine.MineUserInfoActivity;
import com.quarolin.jianshuibao.ui.mine.address.MineAddressManagerActivity;
import com.quarolin.jianshuibao.ui.mine.bill.MineBillDetailListActivity;
import com.quarolin.jianshuibao.ui.mine.feedback.FeedBackActivity;
import com.quarolin.jianshuibao.ui.mine.order.MineOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    private static View tab(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        TestEnv.idle();
    }

    private static String startedClass() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Whether the image view shows a loaded picture, not the layout's placeholder. */
    private static boolean showsPicture(ImageView view) {
        return view.getDrawable() != null && view.getDrawable().getConstantState()
                != view.getContext().getDrawable(android.R.drawable.sym_def_app_icon).getConstantState();
    }

    /** A person's pull down on a pull-to-refresh layout. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 400, 900, 900};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** J9: the dashboard shows the user's phone, picture, counts and the banners; a pull reloads them. */
    @Test
    public void dashboardShowsUserAndRefreshes() {
        String phone = TestEnv.newPhone();
        String token = TestEnv.register(phone, "u" + System.nanoTime() % 1000000, "secret1");
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        MainActivity main = start(MainActivity.class);
        View home = tab(main, HomeFragment.class);
        waitFor(() -> phone.equals(text(home, R.id.tv_phone)));
        assertEquals("0", text(home, R.id.tv_mime_invoice_count));
        assertEquals("0", text(home, R.id.tv_mime_order_count));
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitFor(() -> banners.getAdapter().getCount() == 2);

        call("POST", "/simpleTax/pay", token, "{\"packageId\":\"101\",\"payType\":\"1\"}");
        call("PUT", "/simpleTax/userApp/personalInfo", token, "{\"photo\":\"" + TestEnv.SERVER.baseUrl() + "/files/seed/avatar.png\"}");
        pull(home.findViewById(R.id.smart_refresh));
        waitFor(() -> "1".equals(text(home, R.id.tv_mime_order_count)));
        waitFor(() -> showsPicture(home.findViewById(R.id.iv_head_img)));

        banners.getChildAt(1).performClick();
        assertNull(nextStarted());
        banners.getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals("https://app.tax-service.example/news/1", web.getStringExtra("URL"));
        assertEquals("新用户设立指南", web.getStringExtra("TITLE"));
    }

    /** J10: the shortcuts switch tabs, open the order list, the agreement page, customer service and the business phone. */
    @Test
    public void shortcutsOpenTheirTargets() {
        TestEnv.loginNewUser();
        MainActivity main = start(MainActivity.class);
        View home = tab(main, HomeFragment.class);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.vp_home);
        click(home.findViewById(R.id.ll_mime_invoice));
        assertEquals(R.id.bill, nav.getSelectedItemId());
        assertEquals(2, pager.getCurrentItem());
        click(home.findViewById(R.id.ll_set_com));
        assertEquals(R.id.com, nav.getSelectedItemId());
        assertEquals(1, pager.getCurrentItem());
        click(home.findViewById(R.id.ll_mime_order));
        assertEquals(MineOrderListActivity.class.getName(), startedClass());
        click(home.findViewById(R.id.ll_service_agreement));
        Intent web = nextStarted();
        assertEquals("用户协议", web.getStringExtra("TITLE"));
        assertEquals("https://app.example/agreement/agreement.html", web.getStringExtra("URL"));
        click(home.findViewById(R.id.ll_mime_service));
        Intent service = nextStarted();
        assertEquals(ServiceStandInActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("在线客服", service.getStringExtra("title"));
        ConsultSource source = ServiceStandInActivity.getLastSource();
        assertEquals("http://www.baidu.com", source.uri);
        assertEquals("从首页tab我的客服中进入", source.custom);
        click(home.findViewById(R.id.ll_business));
        View number = findText(TestEnv.latestDialog().getWindow().getDecorView(), "400-000-0000");
        while (!number.isClickable()) {
            number = (View) number.getParent();
        }
        click(number);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** The mine tab: the user's phone, a row for each mine screen, customer service, and log out. */
    @Test
    public void mineTabRowsAndLogOut() {
        String phone = TestEnv.newPhone();
        String token = TestEnv.register(phone, "u" + System.nanoTime() % 1000000, "secret1");
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        call("PUT", "/simpleTax/userApp/personalInfo", token, "{\"photo\":\"" + TestEnv.SERVER.baseUrl() + "/files/seed/avatar.png\"}");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.me));
        View mine = tab(main, MineFragment.class);
        waitFor(() -> phone.equals(text(mine, R.id.tv_phone)));
        waitFor(() -> showsPicture(mine.findViewById(R.id.iv_head_img)));
        int[] rows = {R.id.ll_mine_info, R.id.ll_mine_order, R.id.ll_mine_bill, R.id.ll_mine_address, R.id.ll_mine_feedback};
        List<Class<? extends Activity>> screens = List.of(MineUserInfoActivity.class, MineOrderListActivity.class,
                MineBillDetailListActivity.class, MineAddressManagerActivity.class, FeedBackActivity.class);
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            TestEnv.follow(screens.get(i));
        }
        click(mine.findViewById(R.id.ll_mine_service));
        assertEquals(ServiceStandInActivity.class.getName(), startedClass());
        assertEquals("从我的tab在线客服中进入", ServiceStandInActivity.getLastSource().custom);

        click(mine.findViewById(R.id.tv_log_out));
        Dialog dialog = TestEnv.latestDialog();
        assertTrue(TestEnv.texts(dialog.getWindow().getDecorView()).contains("确定要退出登录吗？"));
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), startedClass());
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("ACCESS_TOKEN_KEY"));
        assertNull(PreUtils.getObject(main, "LOGIN_USER_INFO_KEY", UserInfoBean.class));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
