/*
 * Robolectric tests check the main screen's home and mine tabs. They cover the dashboard's user
 * details, counts and banners and its pull-to-refresh, the home shortcuts, and the mine tab's rows
 * and log-out. Each test logs in a fresh user, starts MainActivity and reaches a tab's view
 * through TestEnv.tab. Server data is changed with TestEnv.call or TestEnv.buy, and waitFor polls
 * until the screen reflects it. A launched screen is checked either by following the started
 * activity or by reading its intent through next and nextStarted.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.call;
import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.next;
import static com.quarolin.jianshuibao.TestEnv.nextStarted;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tab;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.util.PreUtils;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.home.HomeFragment;
import com.quarolin.jianshuibao.ui.home.MineFragment;
import com.quarolin.jianshuibao.ui.login.LoginActivity;
import com.quarolin.jianshuibao.ui.mine.address.MineAddressManagerActivity;
import com.quarolin.jianshuibao.ui.mine.bill.MineBillDetailListActivity;
import com.quarolin.jianshuibao.ui.mine.feedback.FeedBackActivity;
import com.quarolin.jianshuibao.ui.mine.order.MineOrderListActivity;
import com.quarolin.jianshuibao.ui.web.WebActivity;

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

    /** Whether the image view shows a loaded picture, not the layout's placeholder. */
    private static boolean showsPicture(ImageView view) {
        // A drawable loaded from the same resource shares its constant state, so a match means the
        // placeholder is still shown. A null drawable also counts as no picture.
        return view.getDrawable() != null && view.getDrawable().getConstantState()
                != view.getContext().getDrawable(android.R.drawable.sym_def_app_icon).getConstantState();
    }

    /** The dashboard shows the user's phone, picture, counts and the banners; a pull reloads them. */
    @Test
    public void dashboardShowsUserAndRefreshes() {
        String phone = TestEnv.newPhone();
        String token = TestEnv.loginNewUser(phone);
        MainActivity main = start(MainActivity.class);
        View home = tab(main, HomeFragment.class);
        waitFor(() -> phone.equals(text(home, R.id.tv_phone)));
        // A new user starts with no invoices and no orders.
        assertEquals("0", text(home, R.id.tv_mime_invoice_count));
        assertEquals("0", text(home, R.id.tv_mime_order_count));
        // The banner widget keeps its ViewPager as its first child. The adapter count shows how
        // many banners were loaded.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        waitFor(() -> banners.getAdapter().getCount() == 2);

        // The order and the photo are changed on the server after the first load, so they can only
        // appear through the refresh below.
        TestEnv.buy(token, "101");
        call("PUT", "/simpleTax/userApp/personalInfo", token, "{\"photo\":\"" + TestEnv.SERVER.baseUrl() + "/files/seed/avatar.png\"}");
        // A downward drag on the refresh layout starts the reload of both the counts and the
        // picture.
        TestEnv.drag(home.findViewById(R.id.smart_refresh), 10, 400, 900, 900);
        // The single purchase above raises the order count from "0" to "1".
        waitFor(() -> "1".equals(text(home, R.id.tv_mime_order_count)));
        waitFor(() -> showsPicture(home.findViewById(R.id.iv_head_img)));

        banners.getChildAt(1).performClick();
        // Clicking the second banner launches nothing. Only the first banner opens WebActivity,
        // with its URL and TITLE extras.
        assertNull(nextStarted());
        banners.getChildAt(0).performClick();
        Intent web = next(WebActivity.class);
        assertEquals("https://app.tax-service.example/news/1", web.getStringExtra("URL"));
        assertEquals("新用户设立指南", web.getStringExtra("TITLE"));
    }

    /** The shortcuts switch tabs, open the order list, the agreement page and the business phone (customer service: ProfileTest). */
    @Test
    public void shortcutsOpenTheirTargets() {
        TestEnv.loginNewUser();
        MainActivity main = start(MainActivity.class);
        View home = tab(main, HomeFragment.class);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.vp_home);
        click(home.findViewById(R.id.ll_mime_invoice));
        // The invoice shortcut selects the bill item and moves the pager to page 2; the company
        // shortcut selects page 1. The bottom navigation and the pager stay in step.
        assertEquals(R.id.bill, nav.getSelectedItemId());
        assertEquals(2, pager.getCurrentItem());
        click(home.findViewById(R.id.ll_set_com));
        assertEquals(R.id.com, nav.getSelectedItemId());
        assertEquals(1, pager.getCurrentItem());
        click(home.findViewById(R.id.ll_mime_order));
        next(MineOrderListActivity.class);
        click(home.findViewById(R.id.ll_service_agreement));
        Intent web = next(WebActivity.class);
        assertEquals("用户协议", web.getStringExtra("TITLE"));
        assertEquals("https://app.example/agreement/agreement.html", web.getStringExtra("URL"));
        click(home.findViewById(R.id.ll_business));
        // Tapping the number in the dialog places an ACTION_CALL intent with a tel: URI built from
        // it.
        TestEnv.tapDialog("400-000-0000");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /**
     * The mine tab: the user's phone and picture, a row for each mine screen (profile and customer service: ProfileTest),
     * and log out after confirming (what logging out clears: NoticePushTest).
     */
    @Test
    public void mineTabRowsAndLogOut() {
        String phone = TestEnv.newPhone();
        String token = TestEnv.loginNewUser(phone);
        // The photo is set before MainActivity starts, so the first load of the mine tab already
        // shows it.
        call("PUT", "/simpleTax/userApp/personalInfo", token, "{\"photo\":\"" + TestEnv.SERVER.baseUrl() + "/files/seed/avatar.png\"}");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.me);
        View mine = tab(main, MineFragment.class);
        waitFor(() -> phone.equals(text(mine, R.id.tv_phone)));
        waitFor(() -> showsPicture(mine.findViewById(R.id.iv_head_img)));
        // rows[i] must open screens.get(i); both lists keep the same order.
        int[] rows = {R.id.ll_mine_order, R.id.ll_mine_bill, R.id.ll_mine_address, R.id.ll_mine_feedback};
        List<Class<? extends Activity>> screens = List.of(MineOrderListActivity.class,
                MineBillDetailListActivity.class, MineAddressManagerActivity.class, FeedBackActivity.class);
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            TestEnv.follow(screens.get(i));
        }

        click(mine.findViewById(R.id.tv_log_out));
        // Logging out first asks for confirmation in a dialog, and nothing happens until "确定" is
        // tapped.
        assertTrue(TestEnv.texts(TestEnv.dialog()).contains("确定要退出登录吗？"));
        TestEnv.tapDialog("确定");
        next(LoginActivity.class);
        // After confirming, the login screen opens and the stored LOGIN_USER_INFO_KEY object is
        // gone.
        assertNull(PreUtils.getObject(main, "LOGIN_USER_INFO_KEY", UserInfoBean.class));
    }
}
