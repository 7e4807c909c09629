/*
 * Robolectric tests of the company tab on the main screen: how the company list pages and where
 * tapping a row leads. companyTab opens MainActivity, switches to the tab and returns the
 * fragment's view; CompanySetupTest uses it as well. The data comes either from new users whose
 * companies are bought through TestEnv, or from the demo account.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.next;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tapRow;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComComInfoActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComDockActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComVerifyActivity;
import com.quarolin.jianshuibao.ui.company.view.ViewComSettingActivity;
import com.quarolin.jianshuibao.ui.home.CompanyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyTabTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** Opens the main screen on the company tab and returns the tab's view. */
    static View companyTab() {
        MainActivity main = start(MainActivity.class);
        // R.id.com is the tab button that brings the company fragment forward.
        TestEnv.click(main, R.id.com);
        return TestEnv.tab(main, CompanyFragment.class);
    }

    /** No companies shows the empty view; else the list comes 10 a page, the rest on load more, and a pull starts again. */
    @Test
    public void companiesPageByPage() {
        TestEnv.loginNewUser();
        View none = companyTab();
        // With no companies, the empty layout swipe_refresh is shown and the list layout
        // smart_refresh is hidden.
        waitFor(() -> none.findViewById(R.id.swipe_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.smart_refresh).getVisibility());
        // Closed between the two parts, so the second user gets a new main screen.
        TestEnv.closeAll();

        String token = TestEnv.loginNewUser();
        // 11 companies are one more than a page: the first load shows 10 and loading more brings
        // the last 1.
        for (int i = 0; i < 11; i++) {
            TestEnv.buy(token, "201");
        }
        View tab = companyTab();
        RecyclerView list = tab.findViewById(R.id.ry_com_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, tab.findViewById(R.id.swipe_refresh).getVisibility());
        // A scroll far past the end reaches the bottom and triggers loading more.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(0);
        // Lets the scroll to the top settle before the pull starts.
        TestEnv.idle();
        // The downward drag on smart_refresh reloads from page one, so the count drops back to 10.
        TestEnv.drag(tab.findViewById(R.id.smart_refresh), 10, 400, 900, 900);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /**
     * A status-"1" row opens the creation step the server names (choosing the legal person: CreateCompanyTest);
     * other statuses open the company's set-up.
     */
    @Test
    public void rowOpensByStatus() {
        TestEnv.loginDemo();
        View tab = companyTab();
        RecyclerView demo = tab.findViewById(R.id.ry_com_list);
        // The demo account lists 5 companies.
        waitFor(() -> demo.getAdapter().getItemCount() == 5);
        // Waits for the header phone so the user info has loaded before any row is tapped.
        waitFor(() -> "13800000000".equals(TestEnv.text(tab, R.id.tv_phone)));
        tapRow(demo, "个体工商户（待核名）");
        next(CreateComVerifyActivity.class);
        tapRow(demo, "上海演示软件服务中心");
        next(ViewComSettingActivity.class);
        TestEnv.row(demo, 0);
        View pending = TestEnv.row(demo, 2);
        assertEquals("个体工商户（待核名）", TestEnv.text(pending, R.id.tv_com_name));
        // A company that has not yet passed name checking shows an empty id.
        assertEquals("", TestEnv.text(pending, R.id.tv_com_id));
        TestEnv.closeAll();

        String token = TestEnv.loginNewUser();
        String companyId = TestEnv.buy(token, "201");
        // Once the legal person is verified, the same row leads to the dock step; after addDock it
        // leads to the company information step, following the server each time.
        TestEnv.verifyLegal(token, companyId, TestEnv.newLegal(token, "王五", "310101199001011234"));
        RecyclerView mine = companyTab().findViewById(R.id.ry_com_list);
        tapRow(mine, "个体工商户（待核名）");
        next(CreateComDockActivity.class);
        TestEnv.addDock(token, companyId);
        tapRow(mine, "个体工商户（待核名）");
        next(CreateComComInfoActivity.class);
    }
}
