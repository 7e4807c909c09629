/*
 * Robolectric tests cover invoice applications and the pickers that feed them. These are the
 * invoice form with its address, contract and picture attachments, and the picture grid's pick,
 * preview, delete and upload. They also cover adding contracts and customers from their choose
 * lists. A screen opened for a result is driven through TestEnv.startForResult and handed back
 * with TestEnv.back, and the picker's reply is injected with answer. applyForInvoice uses the demo
 * login and company C1 prepared by CompanySetupTest.setup; the other tests buy a company for a
 * fresh user. Stored results are read back from list endpoints with the token.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.CompanySetupTest.setup;
import static com.quarolin.jianshuibao.TestEnv.answer;
import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.picture;
import static com.quarolin.jianshuibao.TestEnv.row;
import static com.quarolin.jianshuibao.TestEnv.shown;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tapRow;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.type;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.lorvorio.entity.invoice.InvoiceBillDetailBean;
import com.lorvorio.entity.invoice.InvoiceMoreImgBean;
import com.lorvorio.preview.ImageScaleActivity;
import com.quarolin.jianshuibao.ui.bill.ContractChooseListActivity;
import com.quarolin.jianshuibao.ui.bill.CustomerChooseListActivity;
import com.quarolin.jianshuibao.ui.bill.add.AddContractActivity;
import com.quarolin.jianshuibao.ui.bill.add.AddCustomerActivity;
import com.quarolin.jianshuibao.ui.bill.add.AddInvoiceActivity;
import com.quarolin.jianshuibao.ui.bill.add.UploadInvoiceImgActivity;
import com.quarolin.jianshuibao.ui.company.view.ViewComSettingActivity;
import com.quarolin.jianshuibao.ui.mine.address.MineAddressManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Applying for an invoice with its pictures, contract and customer. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceApplyTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** Picks pictures in the grid through the Matisse stand-in (the system picker's answer). */
    private static void pickPictures(UploadInvoiceImgActivity grid, Uri... pictures) {
        // The last cell of the grid is the add cell, and clicking its image asks for pictures. The
        // reply is then supplied with answer.
        RecyclerView cells = grid.findViewById(R.id.ry_img_grid);
        row(cells, cells.getAdapter().getItemCount() - 1).findViewById(R.id.iv_img).performClick();
        // The first Uri creates the clip and the rest are appended as items, so all pictures
        // arrive as one multiple selection. An empty pictures array throws at pictures[0].
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        answer(grid, Activity.RESULT_OK, result);
    }

    /** The picture screen the caller opened for a result: pictures picked and uploaded, the result handed back. */
    private static void attach(Activity caller, Uri... pictures) {
        // The grid is opened for a result from the caller. Its right-hand button uploads the
        // picked pictures and finishes the grid, and back then delivers the grid's result to the
        // caller.
        UploadInvoiceImgActivity grid = TestEnv.startForResult(caller, UploadInvoiceImgActivity.class);
        pickPictures(grid, pictures);
        grid.findViewById(R.id.tv_right_text).performClick();
        waitFor(grid::isFinishing);
        TestEnv.back(caller, grid);
    }

    private static void chooseContract(AddInvoiceActivity add, String name) {
        click(add, R.id.ll_contract);
        // The contract list is found by its row text, so the contract name must match a listed row
        // exactly.
        tapRow(follow(ContractChooseListActivity.class).findViewById(R.id.rv), name);
    }

    /** A finished company's invoice with amount, content, address, contract and pictures is stored and listed. */
    @Test
    public void applyForInvoice() {
        String token = TestEnv.loginDemo();
        // setup returns the settings screen of the demo company C1; its right button offers the
        // invoice types in a dialog.
        ViewComSettingActivity c1 = setup("C1");
        c1.findViewById(R.id.btn_right).performClick();
        TestEnv.tapDialog("增值税普通发票");
        AddInvoiceActivity add = follow(AddInvoiceActivity.class);
        // The form opens already filled with the company name, its taxpayer kind and the chosen
        // invoice type.
        assertTrue(shown(add).containsAll(List.of("上海演示软件服务中心", "小规模纳税人", "增值税普通发票")));
        type(add, R.id.et_invoice_price, "1234.50");
        type(add, R.id.et_invoice_content, "*信息技术服务*接口联调服务费");
        click(add, R.id.ll_choose_address);
        // The address screen is opened for a result from the form, and the chosen row is handed
        // back with back.
        MineAddressManagerActivity addresses = TestEnv.startForResult(add, MineAddressManagerActivity.class);
        tapRow(addresses.findViewById(R.id.rv), "上海市浦东新区示例路1号3楼");
        TestEnv.back(add, addresses);
        chooseContract(add, "软件开发服务合同");
        click(add, R.id.ll_upload_business_order);
        attach(add, picture("confirm1.png"), picture("confirm2.png"));
        click(add, R.id.ll_upload_collection_proof);
        attach(add, picture("proof.png"));
        // The form then shows the contract's customer, the contract name and the counts of
        // attached pictures: two confirmations and one proof.
        assertTrue(shown(add).containsAll(List.of("张三", "软件开发服务合同", "已选择2张业务确认单", "已选择1张汇款凭据")));
        click(add, R.id.btn_submit_invoice);
        waitForToast("开票申请提交成功");
        // A successful submit closes both the form and the company settings screen it came from.
        assertTrue(add.isFinishing() && c1.isFinishing());
        JsonObject bill = TestEnv.firstRow("/simpleTax/billApp/mBillPage", token);
        assertEquals("*信息技术服务*接口联调服务费", bill.get("invoiceContent").getAsString());
        // Six stored values are joined into one string so that one assertion checks them all. They
        // are the amount, invoice type "1", address "A1", contract "H1", 2 confirmation pictures
        // and 1 voucher picture.
        assertEquals("1234.50 1 A1 H1 2 1", String.join(" ", bill.get("invoiceMoney").getAsString(),
                bill.get("invoiceType").getAsString(), bill.get("addressId").getAsString(), bill.get("contractId").getAsString(),
                "" + bill.getAsJsonArray("confirmationList").size(), "" + bill.getAsJsonArray("voucherList").size()));
    }

    /** Amount, content, contract and address are asked for in turn. */
    @Test
    public void invoiceAsksForEachMissingItem() {
        TestEnv.loginDemo();
        InvoiceBillDetailBean company = new InvoiceBillDetailBean();
        company.setCompanyId("C1");
        // A bean holding only the company id, with FROM_PAGE_TYPE 1, opens the form directly with
        // nothing filled in.
        AddInvoiceActivity add = start(AddInvoiceActivity.class, "COMPANY_BILL_BEAN", company, "FROM_PAGE_TYPE", 1);
        // Each submit names the first missing item, in the order amount, content, contract and
        // then address.
        click(add, R.id.btn_submit_invoice);
        assertEquals("请输入开票金额", TestEnv.toast());
        type(add, R.id.et_invoice_price, "100");
        click(add, R.id.btn_submit_invoice);
        assertEquals("请输入开票内容", TestEnv.toast());
        type(add, R.id.et_invoice_content, "服务费");
        click(add, R.id.btn_submit_invoice);
        assertEquals("请选择合同", TestEnv.toast());
        chooseContract(add, "软件开发服务合同");
        click(add, R.id.btn_submit_invoice);
        assertEquals("请选择邮寄地址", TestEnv.toast());
    }

    /** Pictures picked, one previewed, several deleted, the rest uploaded and handed back; empty actions and a picture gone refused. */
    @Test
    public void pickPreviewDeleteAndUpload() {
        TestEnv.loginNewUser();
        assertTrue(TestEnv.permissionsAskedOnApi23(UploadInvoiceImgActivity.class).contains(Manifest.permission.CAMERA));
        UploadInvoiceImgActivity grid = start(UploadInvoiceImgActivity.class, "TITLE", "上传业务确认单");
        // Pressing done with no pictures picked is refused before any upload starts.
        grid.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请至少选择一张图片", TestEnv.toast());
        Uri kept = picture("kept.png");
        Uri gone = picture("gone.png");
        pickPictures(grid, picture("a.png"), kept, gone);
        RecyclerView cells = grid.findViewById(R.id.ry_img_grid);
        // Three picked pictures plus the add cell make four cells.
        waitFor(() -> cells.getAdapter().getItemCount() == 4);
        // Deleting the file of one picked picture makes compression fail on upload. The grid shows
        // the failure toast and stays open.
        new File(gone.getPath()).delete();
        grid.findViewById(R.id.tv_right_text).performClick();
        waitForToast("图片压缩失败，请重新选择");
        // Tapping the second cell previews it; the preview's first URLS entry is that picture's
        // path.
        row(cells, 1).findViewById(R.id.iv_img).performClick();
        assertEquals(kept.getPath(), follow(ImageScaleActivity.class).getIntent().getStringArrayListExtra("URLS").get(0));
        View first = row(cells, 0).findViewById(R.id.iv_img);
        // A press held for one second of main-looper time, then released, is a long press, and it
        // must start nothing.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held: a long press
        first.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        TestEnv.idle();
        assertNull(TestEnv.nextStarted());
        // Delete with nothing marked is refused with a toast.
        click(grid, R.id.btn_bottom_delete_count);
        assertEquals("请先选择要删除的图片", TestEnv.toast());
        // Marks the first picture and the one whose file was removed; the button label counts the
        // 2 marks.
        row(cells, 0).findViewById(R.id.iv_delete).performClick();
        row(cells, 2).findViewById(R.id.iv_delete).performClick();
        TestEnv.idle();
        assertEquals("删除(2)", text(grid, R.id.btn_bottom_delete_count));
        click(grid, R.id.btn_bottom_delete_count);
        // After the deletion only the kept picture and the add cell remain.
        assertEquals(2, cells.getAdapter().getItemCount());
        grid.findViewById(R.id.tv_right_text).performClick();
        waitFor(grid::isFinishing);
        Intent result = shadowOf(grid).getResultIntent();
        // With the missing file removed from the grid, the upload succeeds. The result carries one
        // uploaded entry, and the first local entry holds the kept picture's path.
        assertEquals(1, result.getStringArrayListExtra("ALL_UPLOAD_IMG").size());
        assertEquals(kept.getPath(), ((List<InvoiceMoreImgBean>) result.getSerializableExtra("ALL_LOCAL_IMG")).get(0).getUriPath());
    }

    /** A new contract needs a name, pictures and a customer; it is stored and listed, and choosing it closes the list. */
    @Test
    public void addAndChooseContract() {
        String token = TestEnv.loginNewUser();
        String id = TestEnv.buy(token, "101");
        // A customer is created on the server so that the contract form has one to choose.
        TestEnv.call("POST", "/simpleTax/customerApp/customers", token, "{\"companyId\":\"" + id + "\",\"customerName\":\"北京示例有限公司\","
                + "\"customerType\":\"2\",\"txpayerNumber\":\"91110000MA00000001\"}");
        ContractChooseListActivity contracts = start(ContractChooseListActivity.class, "COMPANY_ID", id);
        MultiStateView state = contracts.findViewById(R.id.msv);
        // A company with no contracts shows the list's empty state.
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        click(contracts, R.id.tv_right_text);
        AddContractActivity add = follow(AddContractActivity.class);
        // Each save reports the next missing item in turn: name, then pictures, then customer.
        click(add, R.id.tv_right_text);
        assertEquals("请输入合同名称", TestEnv.toast());
        type(add, R.id.et_contract_name, "年度咨询服务合同");
        click(add, R.id.tv_right_text);
        assertEquals("请上传合同", TestEnv.toast());
        click(add, R.id.tv_upload_contract);
        attach(add, picture("page1.png"), picture("page2.png"));
        assertEquals("已上传2张合同图片", text(add, R.id.tv_upload_contract));
        click(add, R.id.tv_right_text);
        assertEquals("请选择客户", TestEnv.toast());
        click(add, R.id.ll_choose_customer);
        tapRow(follow(CustomerChooseListActivity.class).findViewById(R.id.rv), "北京示例有限公司");
        // Choosing the customer fills in its name, the label for its type "2" and its tax number.
        assertTrue(shown(add).containsAll(List.of("北京示例有限公司", "小规模纳税人", "91110000MA00000001")));
        add.findViewById(R.id.tv_right_text).performClick();
        waitForToast("合同添加成功");
        // The saved contract appears in the still-open choose list, and tapping it finishes that
        // list.
        tapRow(contracts.findViewById(R.id.rv), "年度咨询服务合同");
        assertTrue(contracts.isFinishing());
        JsonObject stored = TestEnv.get("/simpleTax/contractApp/contractList?companyId=" + id, token)
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("北京示例有限公司", stored.get("customerName").getAsString());
        assertEquals(2, stored.getAsJsonArray("contractList").size());
    }

    /** A new customer needs each field in turn; it is stored with its type and listed, and choosing it closes the list. */
    @Test
    public void addAndChooseCustomer() {
        String token = TestEnv.loginNewUser();
        String id = TestEnv.buy(token, "101");
        CustomerChooseListActivity customers = start(CustomerChooseListActivity.class, "COMPANY_ID", id);
        MultiStateView state = customers.findViewById(R.id.msv);
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        customers.findViewById(R.id.tv_right_text).performClick();
        AddCustomerActivity add = follow(AddCustomerActivity.class);
        click(add, R.id.tv_choose_customer_type);
        // The customer type is picked before the loop, so the loop reaches only the text fields.
        TestEnv.tapDialog("一般纳税人");
        String[][] fields = {{"请输入客户名称", "杭州示例网络有限公司"}, {"请输入纳税人识别号", "91330100MA00000002"},
                {"请输入地址", "杭州市西湖区示例路3号"}, {"请输入电话", "0571-80000000"},
                {"请输入银行基本账户", "6222000000000002"}, {"请输入开户行及账号", "杭州银行示例支行"}};
        int[] ids = {R.id.et_customer_name, R.id.et_payer_id, R.id.et_unit_address, R.id.et_unit_phone,
                R.id.et_bank_basic_account, R.id.et_open_account};
        // Each save reports the first empty field, which is then filled, so fields[i] and ids[i]
        // must follow the order the form checks them in.
        for (int i = 0; i < ids.length; i++) {
            add.findViewById(R.id.tv_right_text).performClick();
            assertEquals(fields[i][0], TestEnv.toast());
            type(add, ids[i], fields[i][1]);
        }
        add.findViewById(R.id.tv_right_text).performClick();
        waitForToast("添加客户成功");
        tapRow(customers.findViewById(R.id.rv), "杭州示例网络有限公司");
        assertTrue(customers.isFinishing());
        JsonObject stored = TestEnv.get("/simpleTax/customerApp/customerList?companyId=" + id, token)
                .getAsJsonArray().get(0).getAsJsonObject();
        // The stored type name and bank are joined, so one assertion checks that both were saved.
        assertEquals("一般纳税人 杭州银行示例支行", stored.get("customerTypeName").getAsString() + " "
                + stored.get("openingBank").getAsString());
    }
}
