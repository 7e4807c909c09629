/*
 * Robolectric UI tests drive the company-creation flow. They cover choosing a company type and
 * package, buying it once the service agreement is accepted, and paying by Alipay or by bank
 * transfer. They also resume a bought status-"1" company through choosing the legal person, the
 * face check, the SMS and e-mail verification, the contact person and the company information.
 * Each test logs in a fresh user and drives screens by starting an activity or following the one
 * the previous click launched. Server-side results are read back over HTTP with that user's token.
 * The buyScreen and agree helpers prepare the buy screen that several tests share.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.expect;
import static com.quarolin.jianshuibao.TestEnv.firstRow;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.row;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tapDialog;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.toast;
import static com.quarolin.jianshuibao.TestEnv.type;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvorio.entity.com.ChooseLegalPeopleBean;
import com.lorvorio.entity.com.CompanyListBean;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.company.CreateComTypeActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComComInfoActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComDockActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComFaceActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComFinishActivity;
import com.quarolin.jianshuibao.ui.company.create.CreateComVerifyActivity;
import com.quarolin.jianshuibao.ui.company.legal.ChooseLegalPeopleActivity;
import com.quarolin.jianshuibao.ui.company.product.ProductBuyActivity;
import com.quarolin.jianshuibao.ui.company.product.ProductOfflineDetailActivity;
import com.quarolin.jianshuibao.ui.company.product.ProductPackageActivity;
import com.quarolin.jianshuibao.ui.home.CompanyFragment;
import com.quarolin.jianshuibao.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner builds the activities inside the JVM, so each test can click views and
 * read texts directly.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCompanyTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from TestEnv's reset state rather than from
        // what an earlier test left behind.
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including a failed one, so screens a test left open do
        // not carry into the next test.
        TestEnv.closeAll();
    }

    /**
     * Passes the package id as the PACKAGE_ID extra, then holds until the price label is
     * non-empty. The label starts empty, so an assertion made straight after start would read "".
     */
    private static ProductBuyActivity buyScreen(String packageId) {
        ProductBuyActivity buy = start(ProductBuyActivity.class, "PACKAGE_ID", packageId);
        waitFor(() -> text(buy, R.id.tv_package_price).length() > 0);
        return buy;
    }

    /** Opens the service agreement from the buy screen and accepts it there. */
    private static void agree(ProductBuyActivity buy) {
        click(buy, R.id.ll_agreement);
        WebActivity page = follow(WebActivity.class);
        // The accept button must be visible when the agreement is opened from the buy screen.
        // Clicking it is what buyWithAlipayEndsUnpaid later sees as the "（已同意）" suffix on the buy
        // screen.
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_agree).getVisibility());
        click(page, R.id.btn_agree);
    }

    /** The company's creation progress on the server: its step and chosen legal person. */
    private static String progress(String companyId, String token, String key) {
        // Sends the company id in the query string and returns one field of the reply as a string;
        // the tests read legalId, legalName and createCompanyStatus. With Gson, an absent key
        // makes get return null, so getAsString throws.
        return TestEnv.get("/simpleTax/companyApp/getCreateCompanyStatus?companyId=" + companyId, token)
                .getAsJsonObject().get(key).getAsString();
    }

    /** A type's description shows and enables create; the first package is selected and shown; buy opens it. */
    @Test
    public void chooseTypeAndPackage() {
        TestEnv.loginNewUser();
        CreateComTypeActivity type = start(CreateComTypeActivity.class);
        // Create stays disabled until a company type has been picked.
        assertFalse(type.findViewById(R.id.btn_create).isEnabled());
        // Picking the first type row fills in its description and enables create.
        click(row(type.findViewById(R.id.ry_com_type), 0));
        assertTrue(text(type, R.id.tv_description).startsWith("由一个自然人投资"));
        click(type, R.id.btn_create);
        ProductPackageActivity pkg = follow(ProductPackageActivity.class);
        // The package screen fills its prices later, so the assertions below wait for the first
        // package to show.
        waitFor(() -> text(pkg, R.id.tv_package_price).length() > 0);
        assertEquals("1999.00元", text(pkg, R.id.tv_package_price));
        assertEquals("500万", text(pkg, R.id.tv_total_price));
        click(pkg, R.id.btn_buy_package);
        ProductBuyActivity buy = follow(ProductBuyActivity.class);
        waitFor(() -> text(buy, R.id.tv_package_name).length() > 0);
        assertEquals("基础套餐", text(buy, R.id.tv_package_name));
    }

    /** Buying needs a package and the accepted agreement. */
    @Test
    public void buyNeedsPackageAndAgreement() {
        TestEnv.loginNewUser();
        // A type bean carrying only id "9" is a type with no package to select, so buy must stop
        // at the choose-a-package toast.
        CompanyListBean noPackages = new CompanyListBean();
        noPackages.setId("9");
        ProductPackageActivity pkg = start(ProductPackageActivity.class, "COM_TYPE_BEAN", noPackages);
        click(pkg, R.id.btn_buy_package);
        assertEquals("请选择套餐", toast());
        // A real package, but with the agreement never opened: pay is refused with the
        // read-the-agreement toast, and nextStarted being null shows that no screen was launched.
        ProductBuyActivity buy = buyScreen("101");
        click(buy, R.id.btn_now_pay);
        assertEquals("请先阅读并同意服务协议", toast());
        assertNull(TestEnv.nextStarted());
    }

    /** The agreement accepted on its page; Alipay creates the order and the company and ends unpaid. */
    @Test
    public void buyWithAlipayEndsUnpaid() {
        String token = TestEnv.loginNewUser();
        ProductBuyActivity buy = buyScreen("102");
        // Package "102" is a different package from the "101" used elsewhere, priced at 3999.00.
        assertEquals("3999.00元", text(buy, R.id.tv_package_price));
        agree(buy);
        assertTrue(text(buy, R.id.tv_middle_agree).endsWith("（已同意）"));
        click(buy, R.id.btn_now_pay);
        // In this environment the Alipay attempt ends with the payment-failed toast and opens
        // nothing. The order and the company still exist, and both have status "1".
        TestEnv.waitForToast("支付失败");
        assertNull(TestEnv.nextStarted());
        assertEquals("1", firstRow("/simpleTax/orderApp/mOrderPage", token).get("status").getAsString());
        // Status "1" is the state that faceToFinish resumes from.
        assertEquals("1", firstRow("/simpleTax/companyApp/companyList", token).get("companyStatus").getAsString());
    }

    /** Bank transfer opens the offline screen with the package and the bank details (the proof: OrdersTest). */
    @Test
    public void buyByBankTransfer() {
        TestEnv.loginNewUser();
        ProductBuyActivity buy = buyScreen("101");
        agree(buy);
        // Choosing the offline option before pay sends the purchase to the bank-transfer detail
        // screen instead of to Alipay.
        click(buy, R.id.ll_offline);
        click(buy, R.id.btn_now_pay);
        ProductOfflineDetailActivity offline = follow(ProductOfflineDetailActivity.class);
        assertEquals("基础套餐", text(offline, R.id.tv_package_name));
        assertEquals("1999.00元", text(offline, R.id.tv_package_price));
        assertEquals("中国工商银行上海示例支行", text(offline, R.id.tv_open_bank));
    }

    /**
     * A status-"1" company opened from the company tab resumes at choosing the legal person (recorded
     * for the company), then face check, SMS code and e-mail, contact person, industry and capital; the tab then
     * shows it past status "1".
     */
    @Test
    public void faceToFinish() {
        String token = TestEnv.loginNewUser();
        // The purchase is made straight on the server, so the company tab lists a status-"1"
        // company without going through the buy screens.
        String companyId = TestEnv.buy(token, "101");
        String legalId = TestEnv.newLegal(token, "赵六", "310115198805123016");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.com);
        RecyclerView companies = TestEnv.tab(main, CompanyFragment.class).findViewById(R.id.ry_com_list);
        // The first row is the company bought above; opening it resumes creation at the
        // legal-person chooser.
        click(row(companies, 0));
        ChooseLegalPeopleActivity chooser = follow(ChooseLegalPeopleActivity.class);
        click(row(chooser.findViewById(R.id.rv_legal), 0));
        click(chooser, R.id.btn_sure);
        CreateComFaceActivity face = follow(CreateComFaceActivity.class);
        // The choice is recorded on the server as soon as the face screen opens, before any face
        // check has run.
        assertEquals(legalId, progress(companyId, token, "legalId"));
        assertEquals("赵六", progress(companyId, token, "legalName"));
        // Reports a passed detection whose token the server never issued. The server refuses it
        // with the invalid-token toast, and the flow stays on the face screen.
        face.onDetectFinish("biz-not-issued", 1000, "", "{}"); // a passed check the server did not start is refused
        TestEnv.waitForToast("人脸识别令牌无效");
        assertNull(TestEnv.nextStarted());
        click(face, R.id.btn_to_face);
        CreateComVerifyActivity verify = follow(CreateComVerifyActivity.class);
        assertEquals("310115198805123016", text(verify, R.id.tv_legal_id_card));
        click(verify, R.id.tv_get_code);
        // The SMS code field is filled in without typing, so the test waits for it before entering
        // the e-mail.
        waitFor(() -> text(verify, R.id.et_code).length() > 0);
        type(verify, R.id.et_legal_email, "zhao@example.com");
        click(verify, R.id.btn_next);
        CreateComDockActivity dock = follow(CreateComDockActivity.class);
        assertEquals("信息校验成功", toast());
        type(dock, R.id.et_dock_name, "钱七");
        type(dock, R.id.et_dock_id_card, "310104199008184022");
        type(dock, R.id.et_dock_phone, "13912345678");
        type(dock, R.id.et_dock_email, "qian@example.com");
        type(dock, R.id.et_dock_post_address, "上海市浦东新区示例路1号");
        click(dock, R.id.btn_next);
        CreateComComInfoActivity info = follow(CreateComComInfoActivity.class);
        // After the contact-person step the server's progress reads "6", while the tab's list
        // still shows the company.
        assertEquals("6", progress(companyId, token, "createCompanyStatus"));
        click(info, R.id.tv_choose_type);
        tapDialog("租赁和商务服务业");
        // The typed capital of 300000 comes back from the company list as 300000000, a factor of
        // 1000 between entry and storage.
        type(info, R.id.et_register_capital, "300000");
        click(info, R.id.btn_submit);
        follow(CreateComFinishActivity.class);
        // Finishing the flow also finishes every earlier step screen, so Back from the finish
        // screen cannot reopen them.
        assertTrue(face.isFinishing() && verify.isFinishing() && dock.isFinishing() && chooser.isFinishing());
        JsonObject company = firstRow("/simpleTax/companyApp/companyList", token);
        assertEquals("300000000", company.get("registeredCapital").getAsString());
        assertEquals("租赁和商务服务业", company.get("industryName").getAsString());
        // The company tab's list, opened at the start, refreshes itself to the status label shown
        // for a company past "1".
        waitFor(() -> "设立中".equals(text(companies.getChildAt(0), R.id.tv_com_status)));
    }

    /**
     * A legal person must be chosen; each step's entries are checked in order, each with its message;
     * a wrong SMS code is refused.
     */
    @Test
    public void creationStepChecks() {
        String token = TestEnv.loginNewUser();
        String companyId = TestEnv.buy(token, "101");
        String legalId = TestEnv.newLegal(token, "赵六", "310115198805123016");
        // Pressing sure with no legal person selected gives the choose-a-legal-person toast.
        click(start(ChooseLegalPeopleActivity.class, "companyId", companyId), R.id.btn_sure);
        assertEquals("请选择法人", toast());
        // A legal bean built directly lets the later step screens start without going through the
        // chooser.
        ChooseLegalPeopleBean legal = new ChooseLegalPeopleBean(legalId, "13900000001", "赵六", "310115198805123016");
        // On API 23 the face screen asks for the camera permission at start.
        assertTrue(TestEnv.permissionsAskedOnApi23(CreateComFaceActivity.class, "companyId", companyId, "LEGAL_BEAN", legal)
                .contains(Manifest.permission.CAMERA));
        CreateComVerifyActivity verify = start(CreateComVerifyActivity.class, "companyId", companyId, "LEGAL_BEAN", legal);
        int[] verifyFields = {R.id.et_code, R.id.et_legal_email};
        // Each expect call fills the leading fields from the entries, presses next and compares
        // the toast. Every call adds one more value, so each check is reached only after all
        // earlier ones pass.
        expect(verify, verifyFields, new String[]{}, R.id.btn_next, "请输入验证码");
        expect(verify, verifyFields, new String[]{"000000"}, R.id.btn_next, "请输入邮箱");
        expect(verify, verifyFields, new String[]{"000000", "zhao@"}, R.id.btn_next, "请输入正确的邮箱");
        // A well-formed code "000000" and a valid e-mail still fail on the server's code check.
        expect(verify, verifyFields, new String[]{"000000", "zhao@example.com"}, R.id.btn_next, "验证码错误");
        assertNull(TestEnv.nextStarted());

        Activity dock = start(CreateComDockActivity.class, "companyId", companyId);
        int[] dockFields = {R.id.et_dock_name, R.id.et_dock_id_card, R.id.et_dock_phone, R.id.et_dock_email,
                R.id.et_dock_post_address};
        String[] good = {"钱七", "310104199008184022", "13912345678", "qian@example.com"};
        // Each row adds one value to the previous row, first a malformed value and then the good
        // one. The rows use a 16-character ID where the good ID has 18 characters, a six-digit
        // phone and an e-mail without "@". The last row leaves the address empty. Row i pairs with
        // messages[i], so both arrays must keep the same length and order.
        String[][] entries = {{}, {"钱七"}, {"钱七", "3101041990081840"}, {"钱七", good[1]}, {"钱七", good[1], "139123"},
                {"钱七", good[1], good[2]}, {"钱七", good[1], good[2], "qian"}, good};
        String[] messages = {"请输入姓名", "请输入身份证号", "请输入正确的身份证号", "请输入手机号", "请输入正确的手机号",
                "请输入邮箱", "请输入正确的邮箱", "请输入邮寄地址"};
        for (int i = 0; i < entries.length; i++) {
            expect(dock, dockFields, entries[i], R.id.btn_next, messages[i]);
        }

        Activity info = start(CreateComComInfoActivity.class, "companyId", companyId);
        // With capital entered but no industry, the industry toast comes first, so industry is
        // checked before capital.
        expect(info, new int[]{R.id.et_register_capital}, new String[]{"50"}, R.id.btn_submit, "请选择所属行业");
        click(info, R.id.tv_choose_type);
        tapDialog("批发和零售业");
        // An empty entry list leaves the capital field empty, so the capital toast follows once an
        // industry is chosen.
        expect(info, new int[]{R.id.et_register_capital}, new String[]{}, R.id.btn_submit, "请输入注册资本");
        assertNull(TestEnv.nextStarted());
        // None of the refused submissions moved the server's progress off "1".
        assertEquals("1", progress(companyId, token, "createCompanyStatus"));
    }
}
