package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.call;
import static com.quarolin.jianshuibao.TestEnv.nextStarted;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComComInfoActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComDockActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComVerifyActivity;
import com.quarolin.jianshuibao.ui.company.legal.ChooseLegalPeopleActivity;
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
    private static View companyTab() {
        MainActivity main = start(MainActivity.class);
        TestEnv.click(main, R.id.com);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no company tab");
    }

    /** Pays for a package as the buy screen does; the server creates a status-"1" company. */
    private static String buy(String token) {
        return data(call("POST", "/simpleTax/pay", token, "{\"packageId\":\"201\",\"payType\":\"1\"}")).get("companyId").getAsString();
    }

    private static JsonObject data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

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

    /** Clicks the list's row that shows text and returns the screen the app asks for. */
    private static String open(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            TestEnv.idle();
            View row = list.getLayoutManager().findViewByPosition(p);
            if (TestEnv.texts(row).contains(text)) {
                row.performClick();
                Intent[] next = new Intent[1];
                waitFor(() -> (next[0] = nextStarted()) != null);
                return next[0].getComponent().getClassName();
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** J11: no companies shows the empty view; else the list comes 10 a page, the rest on load more, and a pull starts again. */
    @Test
    public void companiesPageByPage() {
        TestEnv.loginNewUser();
        View none = companyTab();
        waitFor(() -> none.findViewById(R.id.swipe_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.smart_refresh).getVisibility());
        TestEnv.closeAll();

        String token = TestEnv.loginNewUser();
        for (int i = 0; i < 11; i++) {
            buy(token);
        }
        View tab = companyTab();
        RecyclerView list = tab.findViewById(R.id.ry_com_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, tab.findViewById(R.id.swipe_refresh).getVisibility());
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(0);
        TestEnv.idle();
        pull(tab.findViewById(R.id.smart_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /** J11: a status-"1" row opens the creation step the server names; other statuses open the company's set-up. */
    @Test
    public void rowOpensByStatus() {
        TestEnv.loginDemo();
        View tab = companyTab();
        RecyclerView demo = tab.findViewById(R.id.ry_com_list);
        waitFor(() -> demo.getAdapter().getItemCount() == 4);
        waitFor(() -> "13800000000".equals(((TextView) tab.findViewById(R.id.tv_phone)).getText().toString()));
        assertEquals(ChooseLegalPeopleActivity.class.getName(), open(demo, "有限责任公司（待核名）"));
        assertEquals(CreateComVerifyActivity.class.getName(), open(demo, "个体工商户（待核名）"));
        assertEquals(ViewComSettingActivity.class.getName(), open(demo, "上海演示商务咨询有限公司"));
        assertEquals(ViewComSettingActivity.class.getName(), open(demo, "上海演示软件服务中心"));
        TestEnv.closeAll();

        String token = TestEnv.loginNewUser();
        String companyId = buy(token);
        call("POST", "/simpleTax/legalApp/addLegal", token, "{\"name\":\"王五\",\"phone\":\"13900000005\","
                + "\"idCard\":\"310101199001011234\",\"cardZ\":\"z\",\"cardF\":\"f\"}");
        String legalId = data(call("GET", "/simpleTax/legalApp/legalPage?page=1&limit=10", token, null))
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("legalId").getAsString();
        String code = JsonParser.parseString(call("GET", "/simpleTax/legalApp/verificationCode?legalId=" + legalId, token, null))
                .getAsJsonObject().get("data").getAsString();
        call("PUT", "/simpleTax/legalApp/verification", token, "{\"legalId\":\"" + legalId + "\",\"code\":\"" + code
                + "\",\"email\":\"w@example.com\",\"companyId\":\"" + companyId + "\"}");
        RecyclerView mine = companyTab().findViewById(R.id.ry_com_list);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals(CreateComDockActivity.class.getName(), open(mine, "个体工商户（待核名）"));
        call("PUT", "/simpleTax/companyApp/addDockMan", token, "{\"companyId\":\"" + companyId + "\",\"dockName\":\"王五\","
                + "\"dockNum\":\"310101199001011234\",\"dockPhone\":\"13900000005\",\"dockEmail\":\"w@example.com\",\"address\":\"上海\"}");
        assertEquals(CreateComComInfoActivity.class.getName(), open(mine, "个体工商户（待核名）"));
    }
}
