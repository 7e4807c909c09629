package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.tap;
import static com.quarolin.jianshuibao.CompanySetupTest.answer;
import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.CompanySetupTest.data;
import static com.quarolin.jianshuibao.CompanySetupTest.file;
import static com.quarolin.jianshuibao.CompanySetupTest.row;
import static com.quarolin.jianshuibao.CompanySetupTest.setup;
import static com.quarolin.jianshuibao.CompanySetupTest.shown;
import static com.quarolin.jianshuibao.TestEnv.tap;
import static com.quarolin.jianshuibao.CompanySetupTest.text;
import static com.quarolin.jianshuibao.TestEnv.call;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.List;

/** Applying for an invoice (J25) with its pictures (J29), contract (J30) and customer (J31). */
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

    private static Intent forCompany(Class<?> screen, String companyId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("COMPANY_ID", companyId);
    }

    /** A fresh user's company just bought (customers and contracts can be added to it). */
    private static String freshCompany(String token) {
        return data(call("POST", "/simpleTax/pay", token, "{\"packageId\":\"101\",\"payType\":\"1\"}"))
                .getAsJsonObject().get("companyId").getAsString();
    }

    /** Picks pictures in the grid through the Matisse stand-in (the system picker's answer). */
    private static void pickPictures(UploadInvoiceImgActivity grid, Uri... pictures) {
        RecyclerView cells = grid.findViewById(R.id.ry_img_grid);
        row(cells, cells.getAdapter().getItemCount() - 1).findViewById(R.id.iv_img).performClick();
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
        ShadowActivity shadow = shadowOf(caller);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        UploadInvoiceImgActivity grid = start(UploadInvoiceImgActivity.class, request);
        pickPictures(grid, pictures);
        grid.findViewById(R.id.tv_right_text).performClick();
        waitFor(grid::isFinishing);
        shadow.receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        TestEnv.idle();
    }

    private static void chooseRow(RecyclerView list, String text) {
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; ; i++) {
            if (TestEnv.texts(row(list, i)).contains(text)) {
                row(list, i).performClick();
                TestEnv.idle();
                return;
            }
        }
    }

    private static void chooseContract(AddInvoiceActivity add, String name) {
        click(add, R.id.ll_contract);
        chooseRow(follow(ContractChooseListActivity.class).findViewById(R.id.rv), name);
    }

    /** J25: a finished company's invoice with amount, content, address, contract and pictures is stored and listed. */
    @Test
    public void applyForInvoice() throws IOException {
        String token = TestEnv.loginDemo();
        ViewComSettingActivity c1 = setup("C1");
        c1.findViewById(R.id.btn_right).performClick();
        tap(TestEnv.latestDialog(), "增值税普通发票");
        AddInvoiceActivity add = follow(AddInvoiceActivity.class);
        assertTrue(shown(add).containsAll(List.of("上海演示软件服务中心", "小规模纳税人", "增值税普通发票")));
        ((EditText) add.findViewById(R.id.et_invoice_price)).setText("1234.50");
        ((EditText) add.findViewById(R.id.et_invoice_content)).setText("*信息技术服务*接口联调服务费");
        click(add, R.id.ll_choose_address);
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        MineAddressManagerActivity addresses = start(MineAddressManagerActivity.class, request);
        chooseRow(addresses.findViewById(R.id.rv), "上海市浦东新区示例路1号3楼");
        shadowOf(add).receiveResult(request, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        chooseContract(add, "软件开发服务合同");
        click(add, R.id.ll_upload_business_order);
        attach(add, file("confirm1.png"), file("confirm2.png"));
        click(add, R.id.ll_upload_collection_proof);
        attach(add, file("proof.png"));
        assertTrue(shown(add).containsAll(List.of("张三", "软件开发服务合同", "已选择2张业务确认单", "已选择1张汇款凭据")));
        click(add, R.id.btn_submit_invoice);
        TestEnv.waitForToast("开票申请提交成功");
        assertTrue(add.isFinishing() && c1.isFinishing());
        JsonObject bill = data(call("GET", "/simpleTax/billApp/mBillPage?page=1&limit=10", token, null))
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("*信息技术服务*接口联调服务费", bill.get("invoiceContent").getAsString());
        assertEquals("1234.50 1 A1 H1 2 1", String.join(" ", bill.get("invoiceMoney").getAsString(),
                bill.get("invoiceType").getAsString(), bill.get("addressId").getAsString(), bill.get("contractId").getAsString(),
                "" + bill.getAsJsonArray("confirmationList").size(), "" + bill.getAsJsonArray("voucherList").size()));
    }

    /** J25: amount, content, contract and address are asked for in turn. */
    @Test
    public void invoiceAsksForEachMissingItem() {
        TestEnv.loginDemo();
        InvoiceBillDetailBean company = new InvoiceBillDetailBean();
        company.setCompanyId("C1");
        AddInvoiceActivity add = start(AddInvoiceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddInvoiceActivity.class).putExtra("COMPANY_BILL_BEAN", company).putExtra("FROM_PAGE_TYPE", 1));
        click(add, R.id.btn_submit_invoice);
        assertEquals("请输入开票金额", TestEnv.toast());
        ((EditText) add.findViewById(R.id.et_invoice_price)).setText("100");
        click(add, R.id.btn_submit_invoice);
        assertEquals("请输入开票内容", TestEnv.toast());
        ((EditText) add.findViewById(R.id.et_invoice_content)).setText("服务费");
        click(add, R.id.btn_submit_invoice);
        assertEquals("请选择合同", TestEnv.toast());
        chooseContract(add, "软件开发服务合同");
        click(add, R.id.btn_submit_invoice);
        assertEquals("请选择邮寄地址", TestEnv.toast());
    }

    /** J29: pictures picked, one previewed, several deleted, the rest uploaded and handed back; empty actions refused. */
    @Test
    public void pickPreviewDeleteAndUpload() throws IOException {
        TestEnv.loginNewUser();
        UploadInvoiceImgActivity grid = start(UploadInvoiceImgActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UploadInvoiceImgActivity.class).putExtra("TITLE", "上传业务确认单"));
        grid.findViewById(R.id.tv_right_text).performClick();
        assertEquals("请至少选择一张图片", TestEnv.toast());
        Uri kept = file("kept.png");
        pickPictures(grid, file("a.png"), kept, file("b.png"));
        RecyclerView cells = grid.findViewById(R.id.ry_img_grid);
        waitFor(() -> cells.getAdapter().getItemCount() == 4);
        row(cells, 1).findViewById(R.id.iv_img).performClick();
        assertEquals(kept.getPath(), follow(ImageScaleActivity.class).getIntent().getStringArrayListExtra("URLS").get(0));
        row(cells, 0).findViewById(R.id.iv_img).performLongClick();
        TestEnv.idle();
        click(grid, R.id.btn_bottom_delete_count);
        assertEquals("请先选择要删除的图片", TestEnv.toast());
        row(cells, 0).findViewById(R.id.iv_delete).performClick();
        row(cells, 2).findViewById(R.id.iv_delete).performClick();
        TestEnv.idle();
        assertEquals("删除(2)", text(grid, R.id.btn_bottom_delete_count));
        click(grid, R.id.btn_bottom_delete_count);
        assertEquals(2, cells.getAdapter().getItemCount());
        grid.findViewById(R.id.tv_right_text).performClick();
        waitFor(grid::isFinishing);
        Intent result = shadowOf(grid).getResultIntent();
        assertEquals(1, result.getStringArrayListExtra("ALL_UPLOAD_IMG").size());
        assertEquals(kept.getPath(), ((List<InvoiceMoreImgBean>) result.getSerializableExtra("ALL_LOCAL_IMG")).get(0).getUriPath());
    }

    /** J30: a new contract needs a name, pictures and a customer; it is stored and listed, and choosing it closes the list. */
    @Test
    public void addAndChooseContract() throws IOException {
        String token = TestEnv.loginNewUser();
        String id = freshCompany(token);
        call("POST", "/simpleTax/customerApp/customers", token, "{\"companyId\":\"" + id + "\",\"customerName\":\"北京示例有限公司\","
                + "\"customerType\":\"2\",\"txpayerNumber\":\"91110000MA00000001\"}");
        ContractChooseListActivity contracts = start(ContractChooseListActivity.class, forCompany(ContractChooseListActivity.class, id));
        MultiStateView state = contracts.findViewById(R.id.msv);
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        contracts.findViewById(R.id.tv_right_text).performClick();
        AddContractActivity add = follow(AddContractActivity.class);
        String[] messages = {"请输入合同名称", "请上传合同", "请选择客户"};
        for (String message : messages) {
            add.findViewById(R.id.tv_right_text).performClick();
            assertEquals(message, TestEnv.toast());
            if (message.equals(messages[0])) {
                ((EditText) add.findViewById(R.id.et_contract_name)).setText("年度咨询服务合同");
            } else if (message.equals(messages[1])) {
                click(add, R.id.tv_upload_contract);
                attach(add, file("page1.png"), file("page2.png"));
                assertEquals("已上传2张合同图片", text(add, R.id.tv_upload_contract));
            } else {
                click(add, R.id.ll_choose_customer);
                chooseRow(follow(CustomerChooseListActivity.class).findViewById(R.id.rv), "北京示例有限公司");
            }
        }
        assertTrue(shown(add).containsAll(List.of("北京示例有限公司", "小规模纳税人", "91110000MA00000001")));
        add.findViewById(R.id.tv_right_text).performClick();
        waitForToast("合同添加成功");
        chooseRow(contracts.findViewById(R.id.rv), "年度咨询服务合同");
        assertTrue(contracts.isFinishing());
        JsonObject stored = data(call("GET", "/simpleTax/contractApp/contractList?companyId=" + id, token, null))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("北京示例有限公司", stored.get("customerName").getAsString());
        assertEquals(2, stored.getAsJsonArray("contractList").size());
    }

    /** J31: a new customer needs each field in turn; it is stored with its type and listed, and choosing it closes the list. */
    @Test
    public void addAndChooseCustomer() {
        String token = TestEnv.loginNewUser();
        String id = freshCompany(token);
        CustomerChooseListActivity customers = start(CustomerChooseListActivity.class, forCompany(CustomerChooseListActivity.class, id));
        MultiStateView state = customers.findViewById(R.id.msv);
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        customers.findViewById(R.id.tv_right_text).performClick();
        AddCustomerActivity add = follow(AddCustomerActivity.class);
        click(add, R.id.tv_choose_customer_type);
        tap(TestEnv.latestDialog(), "一般纳税人");
        String[][] fields = {{"请输入客户名称", "杭州示例网络有限公司"}, {"请输入纳税人识别号", "91330100MA00000002"},
                {"请输入地址", "杭州市西湖区示例路3号"}, {"请输入电话", "0571-80000000"},
                {"请输入银行基本账户", "6222000000000002"}, {"请输入开户行及账号", "杭州银行示例支行"}};
        int[] ids = {R.id.et_customer_name, R.id.et_payer_id, R.id.et_unit_address, R.id.et_unit_phone,
                R.id.et_bank_basic_account, R.id.et_open_account};
        for (int i = 0; i < ids.length; i++) {
            add.findViewById(R.id.tv_right_text).performClick();
            assertEquals(fields[i][0], TestEnv.toast());
            ((EditText) add.findViewById(ids[i])).setText(fields[i][1]);
        }
        add.findViewById(R.id.tv_right_text).performClick();
        waitForToast("添加客户成功");
        chooseRow(customers.findViewById(R.id.rv), "杭州示例网络有限公司");
        assertTrue(customers.isFinishing());
        JsonObject stored = data(call("GET", "/simpleTax/customerApp/customerList?companyId=" + id, token, null))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("一般纳税人 杭州银行示例支行", stored.get("customerTypeName").getAsString() + " "
                + stored.get("openingBank").getAsString());
    }
}
