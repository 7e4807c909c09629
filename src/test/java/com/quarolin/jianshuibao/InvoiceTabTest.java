/*
 * Exercises the invoice tab of the main screen: it applies the type, status and filter drop-downs
 * and checks how many invoice requests the server returns, then covers the failure and retry path.
 * openTab must run first, because the menu, pick, tag, month and rows helpers all read the tab and
 * list fields it sets. Each filter change starts a list request. rows waits until no progress
 * dialog shows before counting, so a count never reads the previous result.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.kennyc.view.MultiStateView;
import com.lorvorio.custom.SimpleProgressDialog;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.bill.BillInvoiceDetailActivity;
import com.quarolin.jianshuibao.ui.home.BillFragment;
import com.yyydjk.library.DropDownMenu;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTabTest {

    /**
     * Set by openTab; null until then, so every helper that searches under it needs openTab called
     * first.
     */
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** Opens the main screen on the invoice tab. */
    private void openTab() {
        MainActivity main = start(MainActivity.class);
        TestEnv.click(main, R.id.bill);
        tab = TestEnv.tab(main, BillFragment.class);
        list = tab.findViewById(R.id.ry_bill_list);
    }

    /** Opens drop-down menu i (type, status, filter). */
    private void menu(int i) {
        DropDownMenu menu = tab.findViewById(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(i).performClick();
    }

    private void pick(int listId, int position) {
        ListView items = tab.findViewById(listId);
        // Passes position as both the item position and its id; position 0 is the unfiltered
        // choice, as the clearing steps below use it.
        items.performItemClick(items.getChildAt(position), position, position);
    }

    private void tag(int flowId, String text) {
        TagFlowLayout flow = tab.findViewById(flowId);
        // Tags may be filled in after the panel opens, so the search waits for at least one child.
        waitFor(() -> flow.getChildCount() > 0);
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Matches any text inside a tag view and clicks the first match; a missing tag fails
            // the test rather than silently clicking nothing.
            if (TestEnv.texts(flow.getChildAt(i)).contains(text)) {
                flow.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + text);
    }

    /** Picks year and month in the date picker the text view opens. */
    private void month(int textId, int year, int month) {
        tab.findViewById(textId).performClick();
        TestEnv.pick(year, month);
    }

    /** Waits until no request is running (no progress dialog shows). */
    private static void settle() {
        // Only a showing SimpleProgressDialog counts as a running request; any other dialog is
        // ignored.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof SimpleProgressDialog && d.isShowing()));
    }

    /** Waits for the list request the last action made, then checks the rows shown. */
    private void rows(int count) {
        settle();
        // Reads the adapter count so that rows off screen are counted too.
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** Each filter narrows the demo user's invoice requests on the server, and clearing widens them again. */
    @Test
    public void filtersNarrowAndClearWidens() {
        TestEnv.loginDemo();
        openTab();
        settle();
        int all = list.getAdapter().getItemCount();
        // At least six, because the date range below yields exactly six and the unfiltered list
        // may hold more.
        assertTrue(all >= 6);
        // Only the seed's requests were submitted in March to June 2024.
        menu(2);
        month(R.id.tv_start_time, 2024, 3);
        month(R.id.tv_end_time, 2024, 6);
        tab.findViewById(R.id.tv_sure).performClick();
        // Narrowing in numbers: the date range gives 6, type position 1 gives 3, and status
        // position 3 leaves 1, the issued B3 opened below.
        rows(6);
        menu(0);
        pick(R.id.list_type, 1);
        rows(3);
        menu(1);
        pick(R.id.list_status, 3);
        rows(1);
        assertTrue(TestEnv.texts(list).containsAll(List.of("已开票", "￥120000.00", "上海演示软件服务中心")));
        list.getChildAt(0).performClick();
        assertEquals("B3", TestEnv.next(BillInvoiceDetailActivity.class).getStringExtra("BILL_ID"));
        menu(0);
        // Resetting the type to position 0 keeps the status filter, so one row remains; resetting
        // the status then restores the six in the date range.
        pick(R.id.list_type, 0);
        rows(1);
        menu(1);
        pick(R.id.list_status, 0);
        rows(6);
        menu(2);
        tag(R.id.id_flow_type, "有限责任公司");
        tab.findViewById(R.id.tv_sure).performClick();
        // This company type alone matches none of the requests, so the multi-state view switches
        // to its empty state.
        rows(0);
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, ((MultiStateView) tab.findViewById(R.id.msv)).getViewState());
        menu(2);
        tag(R.id.id_flow_type, "有限责任公司");
        tag(R.id.id_flow_type, "个人独资企业");
        // With these tag taps and the price band, the request matches two rows.
        tag(R.id.id_flow_price, "10万-50万");
        tab.findViewById(R.id.tv_sure).performClick();
        rows(2);
        menu(2);
        // Clear all followed by confirm drops every filter, the date range included, so the count
        // returns to the unfiltered total.
        tab.findViewById(R.id.tv_clear_all).performClick();
        tab.findViewById(R.id.tv_sure).performClick();
        rows(all);
    }

    /** A failed load shows the server's message and the error view, and a failed pull closes its header; tapping loads again. */
    @Test
    public void failureShowsErrorViewAndTapRetries() {
        // A token the server rejects makes the first load fail with the server's login-expired
        // message.
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "expired-token");
        openTab();
        MultiStateView state = tab.findViewById(R.id.msv);
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        assertEquals("登录已失效，请重新登录", TestEnv.toast());
        TestEnv.refusedPullEnds(tab.findViewById(R.id.smart_refresh));
        // A fresh user's valid session lets the retry succeed; that user has no invoice requests,
        // so the retry ends in the empty state.
        TestEnv.loginNewUser();
        state.getView(MultiStateView.VIEW_STATE_ERROR).performClick();
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
    }
}
