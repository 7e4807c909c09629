/*
 * Checks the account statement, a payment's detail and the feedback form against the server
 * replacement. paidByTransfer creates payments directly over HTTP, buying package 201 and posting
 * an offline payment for the first order on the user's order page, so the statement screen shows
 * them only after it reloads. List rows exist only after TestEnv.list lays the list out on a fixed
 * area, which is why the code reads the list through it each time rather than keeping one
 * reference.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.list;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tap;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.texts;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.kennyc.view.MultiStateView;
import com.lorvorio.preview.ImageScaleActivity;
import com.quarolin.jianshuibao.ui.mine.bill.BillDetailActivity;
import com.quarolin.jianshuibao.ui.mine.bill.MineBillDetailListActivity;
import com.quarolin.jianshuibao.ui.mine.feedback.FeedBackActivity;
import com.quarolin.jianshuibao.utils.LayoutUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The account statement and a payment's detail; feedback. */
@RunWith(RobolectricTestRunner.class)
public class StatementFeedbackTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** Buys package 201 and pays it by bank transfer at time (as the buy screen and the offline payment screen do). */
    private static void paidByTransfer(String token, String time) {
        TestEnv.buy(token, "201");
        // Takes the first row of the order page as the order just bought.
        String orderId = TestEnv.firstRow("/simpleTax/orderApp/mOrderPage", token).get("orderId").getAsString();
        // The voucher points at a seeded file on the server replacement, which the detail screen's
        // proof preview opens.
        TestEnv.call("POST", "/simpleTax/pay", token, "{\"orderId\":\"" + orderId + "\",\"payType\":\"2\",\"money\":\"999.00\","
                + "\"time\":\"" + time + "\",\"name\":\"王五\",\"voucher\":\"" + TestEnv.SERVER.baseUrl() + "/files/seed/voucher.png\"}");
    }

    /** The statement is grouped by month, two months a page, the next by pulling up; a transfer's detail opens its proof; a refused pull ends. */
    @Test
    public void statementByMonthAndPaymentDetail() {
        String token = TestEnv.loginNewUser();
        MineBillDetailListActivity statement = start(MineBillDetailListActivity.class);
        MultiStateView msv = statement.findViewById(R.id.msv);
        // A new user has no payments, so the list settles in its empty state with the no-bill
        // hint.
        waitFor(() -> msv.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertTrue(texts(msv).contains(statement.getString(R.string.hint_no_bill_data)));
        paidByTransfer(token, "2024-01-05 10:00");
        paidByTransfer(token, "2024-03-05 10:00");
        // Created out of order (January, March, February), so the statement must sort them: the
        // first page holds March and February.
        paidByTransfer(token, "2024-02-05 10:00");
        // Clicking the empty view loads again, now with the three payments.
        msv.getView(MultiStateView.VIEW_STATE_EMPTY).performClick();
        // Two items are the two month groups of the first page.
        waitFor(() -> list(statement).getAdapter().getItemCount() == 2);
        List<String> shown = texts(list(statement));
        assertTrue(shown.contains("2024-03") && shown.contains("2024-02") && !shown.contains("2024-01"));
        // Dragging from 200 up to 20 goes past the list's end and loads the second page, with
        // January.
        TestEnv.drag(statement.findViewById(R.id.srl), 200, 180, 20, 20); // up past the end: the next page
        waitFor(() -> texts(list(statement)).contains("2024-01"));
        // Each payment shows as the 999.00 paid, with a minus sign.
        assertTrue(texts(list(statement)).contains("-999.00"));

        tap(list(statement), "2024-03-05 10:00");
        BillDetailActivity detail = follow(BillDetailActivity.class);
        waitFor(() -> "王五".equals(text(detail, R.id.tv_pay_name)));
        assertEquals("-999.00", text(detail, R.id.tv_pay_money));
        // A transfer has no trade-number row.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_id).getVisibility());
        click(detail, R.id.iv_proof);
        ImageScaleActivity preview = follow(ImageScaleActivity.class);
        // One proof image, so the preview's index reads 1/1.
        assertEquals("1/1", text(preview, R.id.tv_index));
        list(statement).scrollToPosition(0);
        // Back at the top, a pull to refresh with a refused token must still end the refreshing
        // state.
        TestEnv.refusedPullEnds(statement.findViewById(R.id.srl));
    }

    /** An Alipay payment shows Alipay's trade number and no payer or proof (the demo user's seeded order). */
    @Test
    public void alipayPaymentDetailShowsTradeNumber() {
        TestEnv.loginDemo();
        // O2 is the demo user's seeded order; the trade-number row turns visible once its detail
        // has loaded.
        BillDetailActivity detail = start(BillDetailActivity.class, "ORDER_ID", "O2");
        waitFor(() -> detail.findViewById(R.id.ll_order_id).getVisibility() == View.VISIBLE);
        assertEquals("2024030122001400000000000001", text(detail, R.id.tv_order_id));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay_proof).getVisibility());
    }

    /** Feedback: blank text is refused (it is trimmed); sent text is stored on the server and the screen closes. */
    @Test
    public void feedbackIsRefusedWhenBlankAndStoredWhenSent() {
        String token = TestEnv.loginNewUser();
        FeedBackActivity feedback = start(FeedBackActivity.class);
        TestEnv.type(feedback, R.id.et_feed_back, "   ");
        click(feedback, R.id.btn_submit);
        // Three spaces trim to empty and are refused on the screen, so the toast is read at once.
        assertEquals(feedback.getString(R.string.please_input_feedback), TestEnv.toast());
        TestEnv.type(feedback, R.id.et_feed_back, "希望增加发票导出");
        // The counter counts characters: the eight typed give 8 of at most 200.
        assertEquals("8/200", text(feedback, R.id.tv_text_count));
        click(feedback, R.id.btn_submit);
        waitForToast(feedback.getString(R.string.toast_feedback_success));
        assertTrue(feedback.isFinishing());
        JsonArray sent = TestEnv.SERVER.userOf(token).getAsJsonArray("feedback");
        // Exactly one feedback entry is stored, with the text as typed.
        assertEquals(1, sent.size());
        assertEquals("希望增加发票导出", sent.get(0).getAsJsonObject().get("content").getAsString());
    }

    /** LayoutUtil.setEditMultiLine makes the box a multi-line text box. */
    @Test
    public void multiLineEditBoxTakesText() {
        EditText box = new EditText(RuntimeEnvironment.getApplication());
        LayoutUtil.setEditMultiLine(box);
        // The input type must be the text class plus the multi-line flag and nothing else.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, box.getInputType());
    }
}
