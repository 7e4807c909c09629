/*
 * Drives the invoice-request detail screen for the demo user's seeded bills B1 to B6, checking
 * per-status text, picture counts and button visibility, then the picture preview, the album
 * download and the shipment screen. Every test gets TestEnv.reset and the demo login from setUp
 * and has its screens closed in tearDown, so the bill ids always refer to the same seeded
 * requests. The detail helper opens a bill and waits for its status. The visible and pictures
 * helpers then read a view's visibility or the picture list's adapter count from that loaded
 * screen.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.shown;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvorio.preview.ImageScaleActivity;
import com.quarolin.jianshuibao.ui.bill.BillInvoiceDetailActivity;
import com.quarolin.jianshuibao.ui.bill.ExpressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An invoice request's detail for each status, its pictures, and its shipment. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailTest {

    @Before
    public void setUp() {
        TestEnv.reset();
        TestEnv.loginDemo();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    private static BillInvoiceDetailActivity detail(String billId) {
        BillInvoiceDetailActivity detail = start(BillInvoiceDetailActivity.class, "BILL_ID", billId);
        // Waiting for a non-empty status means the checks that follow read the loaded bill rather
        // than the bare layout.
        waitFor(() -> text(detail, R.id.tv_bill_status).length() > 0);
        return detail;
    }

    private static boolean visible(BillInvoiceDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int pictures(BillInvoiceDetailActivity detail) {
        // Counts adapter items, not attached child views, so pictures scrolled off screen still
        // count.
        return ((RecyclerView) detail.findViewById(R.id.ry_bill)).getAdapter().getItemCount();
    }

    /** Each status shows its state, its tip or reason, its invoice pictures and, once posted, the post button; a failed pull closes its header. */
    @Test
    public void detailShowsEachStatus() {
        // Each row holds a bill id, its expected status text and its tip or rejection reason; none
        // of these three statuses has pictures, the post button or the success block.
        String[][] tips = {{"B1", "审核中", "发票正在税务审核中，请耐心等待"}, {"B2", "开票中", "发票正在开具中，请耐心等待"},
                {"B4", "已驳回", "合同金额与开票金额不一致，请补充材料后重新申请。"}};
        for (String[] tip : tips) {
            BillInvoiceDetailActivity detail = detail(tip[0]);
            assertTrue(shown(detail).containsAll(List.of(tip[1], tip[2], "上海演示软件服务中心", "上海示例科技有限公司")));
            assertEquals(0, pictures(detail));
            assertTrue(!visible(detail, R.id.btn_post) && !visible(detail, R.id.ll_bill_success));
        }
        BillInvoiceDetailActivity issued = detail("B3");
        // B3 is the issued case: the tip is hidden, the success block shows, and both of its two
        // pictures are listed.
        assertTrue(!visible(issued, R.id.tv_tip) && !visible(issued, R.id.btn_post) && visible(issued, R.id.ll_bill_success));
        assertEquals(2, pictures(issued));
        BillInvoiceDetailActivity posted = detail("B5");
        // B5 has been posted, so the post button and the post node appear; B6 differs only in its
        // last step.
        assertTrue(visible(posted, R.id.btn_post) && visible(posted, R.id.ll_node_post));
        assertEquals("已邮寄", text(posted, R.id.tv_last));
        assertEquals(1, pictures(posted));
        assertEquals("已签收", text(detail("B6"), R.id.tv_last));
        // Reuses the B5 screen to check that a refused pull-to-refresh on srl still closes its
        // header.
        TestEnv.refusedPullEnds(posted.findViewById(R.id.srl));
    }

    /** A picture opens in the preview; downloading saves all to the album after confirming; none to download says so. */
    @Test
    public void picturesOpenAndDownload() {
        BillInvoiceDetailActivity issued = detail("B3");
        // Tapping the image in row 1 must pass that position to the preview as the INDEX extra,
        // which is checked next.
        TestEnv.row(issued.findViewById(R.id.ry_bill), 1).findViewById(R.id.iv_bill_img).performClick();
        Intent preview = follow(ImageScaleActivity.class).getIntent();
        assertEquals(1, preview.getIntExtra("INDEX", -1));
        issued.findViewById(R.id.btn_download).performClick();
        TestEnv.tapDialog("确定");
        TestEnv.waitForToast("发票已保存到相册");
        // Two MediaStore inserts, one per B3 picture, show that every picture was saved and not
        // only the tapped one.
        assertEquals(2, shadowOf(issued.getContentResolver()).getInsertStatements().size());

        // B2 has no pictures, so the download button toasts right away and no dialog needs
        // confirming.
        detail("B2").findViewById(R.id.btn_download).performClick();
        assertEquals("当前没有可下载的发票", TestEnv.toast());
    }

    /** A posted invoice's shipment: state, courier, tracking number and the tracking steps. */
    @Test
    public void shipmentShowsTrackingSteps() {
        detail("B6").findViewById(R.id.btn_post).performClick();
        ExpressActivity express = follow(ExpressActivity.class);
        RecyclerView steps = express.findViewById(R.id.ry_express);
        // The tracking steps arrive after the screen opens, so the test waits for all four before
        // reading the text.
        waitFor(() -> steps.getAdapter().getItemCount() == 4);
        assertTrue(shown(express).containsAll(List.of("签收", "顺丰速运", "SF1400000000006",
                "[上海市] 快件已签收，签收人：张三", "2024-06-14 10:20:00")));
    }
}
