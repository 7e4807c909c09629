/*
 * Covers the order list and order detail screens: the empty state, paging, the detail for each
 * status, cancelling, an Alipay attempt and bank-transfer proof. Each test logs in and stores the
 * session in mToken before calling newOrder or order, since both talk to the server with it.
 * newOrder buys package 201 and then reads the newest order row for its id, so it relies on that
 * row being the order just bought. detail opens an order and waits until the order number is
 * filled in before any assertion runs.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.list;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tapDialog;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.texts;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.ui.company.CreateComTypeActivity;
import com.quarolin.jianshuibao.ui.company.product.ProductOfflineDetailActivity;
import com.quarolin.jianshuibao.ui.mine.order.MineOrderDetailActivity;
import com.quarolin.jianshuibao.ui.mine.order.MineOrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** My orders, an order's detail, cancelling, paying with Alipay and paying by bank transfer. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Session token of the current test's user; it is null until the test logs in.
     */
    private String mToken;

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** Buys package 201 (as the package screen does): a new unpaid order; returns its id. */
    private String newOrder() {
        TestEnv.buy(mToken, "201");
        // The id comes from the newest server row rather than from buy, so it matches the order
        // the list shows first.
        return order().get("orderId").getAsString();
    }

    /** The newest order on the server. */
    private JsonObject order() {
        return TestEnv.firstRow("/simpleTax/orderApp/mOrderPage", mToken);
    }

    private static MineOrderDetailActivity detail(String orderId) {
        MineOrderDetailActivity detail = start(MineOrderDetailActivity.class, "ORDER_ID", orderId);
        // Waiting for the order number means the state and visibility checks read the loaded
        // order, not empty views.
        waitFor(() -> !text(detail, R.id.tv_order_number).isEmpty());
        return detail;
    }

    private static String state(Activity detail) {
        return text(detail, R.id.tv_state);
    }

    /** With no orders the empty view shows and leads to creating a company. */
    @Test
    public void noOrdersShowsEmptyViewThatCreatesCompany() {
        mToken = TestEnv.loginNewUser();
        MineOrderListActivity list = start(MineOrderListActivity.class);
        MultiStateView msv = list.findViewById(R.id.msv);
        waitFor(() -> msv.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        // Tapping the empty view is the route to creating a company.
        msv.getView(MultiStateView.VIEW_STATE_EMPTY).performClick();
        follow(CreateComTypeActivity.class);
    }

    /** Orders come ten a page; scrolling to the end loads the next; a row opens its detail; a refused pull ends. */
    @Test
    public void ordersPageByPageAndOpenDetail() {
        mToken = TestEnv.loginNewUser();
        // Eleven orders is one more than a page of ten, so the second page holds exactly one.
        for (int i = 0; i < 11; i++) {
            newOrder();
        }
        MineOrderListActivity list = start(MineOrderListActivity.class);
        waitFor(() -> list(list).getAdapter().getItemCount() == 10);
        RecyclerView rv = list(list);
        // Scrolling far past the end reaches the last row, which loads the next page.
        rv.scrollBy(0, 100000);
        waitFor(() -> list(list).getAdapter().getItemCount() == 11);
        JsonObject first = order();
        rv.scrollToPosition(0);
        rv = list(list);
        assertTrue(texts(rv).contains(first.get("orderNo").getAsString()));
        assertTrue(texts(rv).contains("￥999.00"));
        // Row 0 is the newest order, which is unpaid, so its detail shows the wait-pay state and
        // the pay buttons.
        TestEnv.row(rv, 0).performClick();
        MineOrderDetailActivity detail = follow(MineOrderDetailActivity.class);
        waitFor(() -> first.get("orderNo").getAsString().equals(text(detail, R.id.tv_order_number)));
        assertEquals(list.getString(R.string.hint_state_wait_pay), state(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_btn_wait_pay).getVisibility());
        TestEnv.refusedPullEnds(list.findViewById(R.id.srl));
    }

    /** Each status shows its state, and only its own parts (the demo user's seeded orders). */
    @Test
    public void orderDetailShowsEachStatus() {
        mToken = TestEnv.loginDemo();
        Activity done = detail("O7");
        assertEquals(done.getString(R.string.hint_state_pay_complete), state(done));
        assertEquals("2024-06-20 15:02", text(done, R.id.tv_pay_time));
        assertEquals(View.VISIBLE, done.findViewById(R.id.btn_go_set_up).getVisibility());
        // The set-up button closes the detail.
        click(done, R.id.btn_go_set_up);
        assertTrue(done.isFinishing());
        // O2 has a different status, so the set-up button is hidden there.
        assertEquals(View.GONE, detail("O2").findViewById(R.id.btn_go_set_up).getVisibility());
        Activity cancelled = detail("O4");
        assertEquals(done.getString(R.string.hint_state_already_cancel), state(cancelled));
        assertEquals(View.GONE, cancelled.findViewById(R.id.ll_bottom_btn_wait_pay).getVisibility());
        Activity waiting = detail("O5");
        assertEquals(done.getString(R.string.hint_state_wait_check), state(waiting));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_bank_info).getVisibility());
        assertEquals("中国工商银行上海示例支行", text(waiting, R.id.tv_detail_open_bank));
        // A returned order appends the server's reason in brackets to the state text.
        assertEquals(done.getString(R.string.hint_state_return) + " (转账金额与订单金额不符，请核对后重新下单。)",
                state(detail("O6")));
    }

    /** Cancelling an unpaid order after confirming moves it to cancelled on the server and in the list. */
    @Test
    public void cancelUnpaidOrder() {
        mToken = TestEnv.loginNewUser();
        String orderId = newOrder();
        MineOrderListActivity list = start(MineOrderListActivity.class);
        waitFor(() -> list(list).getAdapter().getItemCount() == 1);
        MineOrderDetailActivity detail = detail(orderId);
        click(detail, R.id.btn_cancel_order);
        tapDialog(detail.getString(R.string.hint_sure));
        waitForToast(detail.getString(R.string.toast_order_success));
        assertTrue(detail.isFinishing());
        // The server now reports status 3, the cancelled state.
        assertEquals("3", order().get("status").getAsString());
        // The list stays open behind the detail and shows the change after the detail closes.
        waitFor(() -> texts(list(list)).contains("已取消"));
    }

    /** Alipay gets the server's order string; the stand-in answers unpaid, so the app says so and no paid screen opens. */
    @Test
    public void alipayAttemptEndsUnpaid() {
        mToken = TestEnv.loginNewUser();
        MineOrderDetailActivity detail = detail(newOrder());
        click(detail, R.id.btn_now_pay);
        // The payment result comes back unpaid, so the app shows the failure toast, starts no
        // screen and keeps the detail open.
        waitForToast(detail.getString(R.string.hint_pay_failed));
        assertNull(TestEnv.nextStarted());
        assertFalse(detail.isFinishing());
        // Status remains 1, the unpaid value newOrder left.
        assertEquals("1", order().get("status").getAsString());
    }

    /** Bank transfer: the proof is uploaded, the order awaits acceptance in the list and the detail. */
    @Test
    public void bankTransferProofMovesOrderToAwaitingAcceptance() throws Exception {
        mToken = TestEnv.loginNewUser();
        String orderId = newOrder();
        MineOrderListActivity list = start(MineOrderListActivity.class);
        waitFor(() -> list(list).getAdapter().getItemCount() == 1);
        MineOrderDetailActivity detail = detail(orderId);
        // Choosing the offline option first makes the pay button open the bank account sheet.
        click(detail, R.id.ll_offline);
        click(detail, R.id.btn_now_pay);
        View sheet = TestEnv.dialog();
        assertTrue(texts(sheet).contains("6222 0000 0000 0000 888"));
        sheet.findViewById(R.id.tv_pay_offline).performClick();
        ProductOfflineDetailActivity offline = follow(ProductOfflineDetailActivity.class);
        assertTrue(TestEnv.shown(offline).contains("个体基础套餐"));

        click(offline, R.id.btn_submit_proof);
        View proof = TestEnv.dialog();
        // The proof dialog checks the amount, then the pay time, then the picture, with one
        // message per submit, as the three submits below show.
        proof.findViewById(R.id.tv_submit).performClick();
        assertEquals(offline.getString(R.string.please_input_price), TestEnv.toast());
        TestEnv.type(proof, R.id.et_price, "999.00");
        proof.findViewById(R.id.tv_submit).performClick();
        assertEquals(offline.getString(R.string.please_choose_time), TestEnv.toast());
        proof.findViewById(R.id.tv_pay_time).performClick();
        // Confirming the date picker as it opens sets the pay time.
        tapDialog("确定");
        TestEnv.type(proof, R.id.et_pay_name, "王五");
        proof.findViewById(R.id.tv_submit).performClick();
        assertEquals(offline.getString(R.string.hint_please_upload_proof), TestEnv.toast());

        click(proof.findViewById(R.id.tv_pay_proof));
        tapDialog(offline.getString(R.string.hint_choose_img_camera));
        // The camera writes its photo where the app's FileProvider Uri points.
        Intent capture = shadowOf(offline).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = offline.getContentResolver().openOutputStream(
                (Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(offline).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(offline.getString(R.string.hint_already_upload_proof), TestEnv.text(proof, R.id.tv_pay_proof));
        proof.findViewById(R.id.tv_submit).performClick();
        Button submit = offline.findViewById(R.id.btn_submit_proof);
        // The submit button becomes disabled when the proof is accepted, which is the point to
        // read the server state.
        waitFor(() -> !submit.isEnabled());
        assertEquals(offline.getString(R.string.hint_proof_submit_wait_check), submit.getText().toString());

        JsonObject order = order();
        // Status 4 is awaiting acceptance, and the payer name is the one typed into the dialog.
        assertEquals("4", order.get("status").getAsString());
        assertEquals("王五", order.get("payName").getAsString());
        // The earlier detail was finished, so a new detail is opened to read the order's state.
        assertTrue(detail.isFinishing());
        waitFor(() -> texts(list(list)).contains("待接单"));
        assertEquals(offline.getString(R.string.hint_state_wait_check), state(detail(orderId)));
    }
}
