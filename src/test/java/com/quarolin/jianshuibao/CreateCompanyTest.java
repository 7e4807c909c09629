package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.tap;
import static com.quarolin.jianshuibao.LegalPeopleTest.newCompany;
import static com.quarolin.jianshuibao.LegalPeopleTest.newLegal;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.toast;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CreateCompanyTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    private static View view(Object root, int id) {
        return root instanceof View ? ((View) root).findViewById(id) : ((Activity) root).findViewById(id);
    }

    /** Clicks a view as a person would (butterknife lets one click through per frame). */
    static void click(Object root, int id) {
        view(root, id).performClick();
        TestEnv.idle();
    }

    static String text(Object root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    static void type(Object root, int id, String text) {
        ((TextView) view(root, id)).setText(text);
    }

    /** Clicks row i of a list once the list shows it. */
    static void clickRow(RecyclerView list, int i) {
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        TestEnv.idle();
    }

    /** Types values into fields in order, presses the button and waits for the message. */
    static void expect(Activity screen, int[] fields, String[] values, int button, String message) {
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], i < values.length ? values[i] : "");
        }
        click(screen, button);
        waitFor(() -> message.equals(TestEnv.toast()));
    }

    static JsonObject data(String path, String token) {
        return JsonParser.parseString(TestEnv.call("GET", path, token, null)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Answers the album the app just opened with a small picture. */
    static void pickPhoto(Activity host) throws Exception {
        Intent pick = TestEnv.nextStarted();
        File photo = File.createTempFile("card", ".jpg", host.getCacheDir());
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Shadows.shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestEnv.idle();
    }

    private static ProductBuyActivity buyScreen(String packageId) {
        ProductBuyActivity buy = start(ProductBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductBuyActivity.class).putExtra("PACKAGE_ID", packageId));
        waitFor(() -> text(buy, R.id.tv_package_price).length() > 0);
        return buy;
    }

    /** Opens the service agreement from the buy screen and accepts it there. */
    private static void agree(ProductBuyActivity buy) {
        click(buy, R.id.ll_agreement);
        WebActivity page = follow(WebActivity.class);
        assertEquals(View.VISIBLE, view(page, R.id.btn_agree).getVisibility());
        click(page, R.id.btn_agree);
    }

    private static JsonObject firstRow(String path, String token) {
        return data(path + "?page=1&limit=10", token).getAsJsonArray("rows").get(0).getAsJsonObject();
    }

    /** J12: a type's description shows and enables create; the first package is selected and shown; buy opens it. */
    @Test
    public void chooseTypeAndPackage() {
        TestEnv.loginNewUser();
        CreateComTypeActivity type = start(CreateComTypeActivity.class);
        assertFalse(view(type, R.id.btn_create).isEnabled());
        clickRow(type.findViewById(R.id.ry_com_type), 0);
        assertTrue(text(type, R.id.tv_description).startsWith("由一个自然人投资"));
        click(type, R.id.btn_create);
        ProductPackageActivity pkg = follow(ProductPackageActivity.class);
        waitFor(() -> text(pkg, R.id.tv_package_price).length() > 0);
        assertEquals("1999.00元", text(pkg, R.id.tv_package_price));
        assertEquals("500万", text(pkg, R.id.tv_total_price));
        click(pkg, R.id.btn_buy_package);
        ProductBuyActivity buy = follow(ProductBuyActivity.class);
        waitFor(() -> text(buy, R.id.tv_package_name).length() > 0);
        assertEquals("基础套餐", text(buy, R.id.tv_package_name));
    }

    /** J12/J13: buying needs a package and the accepted agreement. */
    @Test
    public void buyNeedsPackageAndAgreement() {
        TestEnv.loginNewUser();
        CompanyListBean noPackages = new CompanyListBean();
        noPackages.setId("9");
        ProductPackageActivity pkg = start(ProductPackageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductPackageActivity.class).putExtra("COM_TYPE_BEAN", noPackages));
        click(pkg, R.id.btn_buy_package);
        assertEquals("请选择套餐", toast());
        ProductBuyActivity buy = buyScreen("101");
        click(buy, R.id.btn_now_pay);
        assertEquals("请先阅读并同意服务协议", toast());
        assertNull(TestEnv.nextStarted());
    }

    /** J13: the agreement accepted on its page; Alipay creates the order and the company and ends unpaid. */
    @Test
    public void buyWithAlipayEndsUnpaid() {
        String token = TestEnv.loginNewUser();
        ProductBuyActivity buy = buyScreen("102");
        assertEquals("3999.00元", text(buy, R.id.tv_package_price));
        agree(buy);
        assertTrue(text(buy, R.id.tv_middle_agree).endsWith("（已同意）"));
        click(buy, R.id.btn_now_pay);
        waitFor(() -> "支付失败".equals(TestEnv.toast()));
        assertNull(TestEnv.nextStarted());
        assertEquals("1", firstRow("/simpleTax/orderApp/mOrderPage", token).get("status").getAsString());
        assertEquals("1", firstRow("/simpleTax/companyApp/companyList", token).get("companyStatus").getAsString());
    }

    /** J13 + J35: bank transfer opens the offline screen; the submitted proof leaves the order awaiting acceptance. */
    @Test
    public void buyByBankTransfer() throws Exception {
        String token = TestEnv.loginNewUser();
        ProductBuyActivity buy = buyScreen("101");
        agree(buy);
        click(buy, R.id.ll_offline);
        click(buy, R.id.btn_now_pay);
        ProductOfflineDetailActivity offline = follow(ProductOfflineDetailActivity.class);
        assertEquals("中国工商银行上海示例支行", text(offline, R.id.tv_open_bank));
        click(offline, R.id.btn_submit_proof);
        View sheet = TestEnv.latestDialog().getWindow().getDecorView();
        type(sheet, R.id.et_price, "1999");
        type(sheet, R.id.et_pay_name, "王五");
        click(sheet, R.id.tv_pay_time);
        tap(TestEnv.latestDialog(), "确定");
        click(sheet, R.id.tv_pay_proof);
        tap(TestEnv.latestDialog(), "从相册选择");
        pickPhoto(offline);
        click(sheet, R.id.tv_submit);
        waitFor(() -> !view(offline, R.id.btn_submit_proof).isEnabled());
        assertEquals("凭证已提交，等待审核", text(offline, R.id.btn_submit_proof));
        assertTrue(buy.isFinishing());
        assertEquals("4", firstRow("/simpleTax/orderApp/mOrderPage", token).get("status").getAsString());
    }

    /**
     * J17-J20: a status-"1" company opened from the company tab resumes at choosing the legal person, then face
     * check, SMS code and e-mail, contact person, industry and capital; the tab then shows it past status "1".
     */
    @Test
    public void faceToFinish() {
        String token = TestEnv.loginNewUser();
        String companyId = newCompany(token);
        newLegal(token, "赵六", "310115198805123016");
        LegalPeopleTest.grantCameraAndStorage();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.com);
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof CompanyFragment ? f.getView() : tab;
        }
        RecyclerView companies = tab.findViewById(R.id.ry_com_list);
        clickRow(companies, 0);
        ChooseLegalPeopleActivity chooser = follow(ChooseLegalPeopleActivity.class);
        clickRow(chooser.findViewById(R.id.rv_legal), 0);
        click(chooser, R.id.btn_sure);
        CreateComFaceActivity face = follow(CreateComFaceActivity.class);
        click(face, R.id.btn_to_face);
        CreateComVerifyActivity verify = follow(CreateComVerifyActivity.class);
        assertEquals("310115198805123016", text(verify, R.id.tv_legal_id_card));
        click(verify, R.id.tv_get_code);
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
        assertEquals("6", data("/simpleTax/companyApp/getCreateCompanyStatus?companyId=" + companyId, token)
                .get("createCompanyStatus").getAsString());
        click(info, R.id.tv_choose_type);
        waitFor(() -> TestEnv.latestDialog() != null && TestEnv.latestDialog().isShowing());
        tap(TestEnv.latestDialog(), "租赁和商务服务业");
        type(info, R.id.et_register_capital, "50");
        click(info, R.id.btn_submit);
        follow(CreateComFinishActivity.class);
        assertTrue(face.isFinishing() && verify.isFinishing() && dock.isFinishing() && chooser.isFinishing());
        JsonObject company = firstRow("/simpleTax/companyApp/companyList", token);
        assertEquals("500000", company.get("registeredCapital").getAsString());
        assertEquals("租赁和商务服务业", company.get("industryName").getAsString());
        waitFor(() -> "设立中".equals(text(companies.getChildAt(0), R.id.tv_com_status)));
    }

    /** J18-J20: each step's entries are checked in order, each with its message; a wrong SMS code is refused. */
    @Test
    public void creationStepChecks() {
        String token = TestEnv.loginNewUser();
        String companyId = newCompany(token);
        String legalId = newLegal(token, "赵六", "310115198805123016");
        Intent toVerify = new Intent(RuntimeEnvironment.getApplication(), CreateComVerifyActivity.class)
                .putExtra("LEGAL_BEAN", new ChooseLegalPeopleBean(legalId, "13900000001", "赵六", "310115198805123016"))
                .putExtra("companyId", companyId);
        CreateComVerifyActivity verify = start(CreateComVerifyActivity.class, toVerify);
        int[] verifyFields = {R.id.et_code, R.id.et_legal_email};
        expect(verify, verifyFields, new String[]{}, R.id.btn_next, "请输入验证码");
        expect(verify, verifyFields, new String[]{"000000"}, R.id.btn_next, "请输入邮箱");
        expect(verify, verifyFields, new String[]{"000000", "zhao@"}, R.id.btn_next, "请输入正确的邮箱");
        expect(verify, verifyFields, new String[]{"000000", "zhao@example.com"}, R.id.btn_next, "验证码错误");
        assertNull(TestEnv.nextStarted());

        Activity dock = start(CreateComDockActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateComDockActivity.class).putExtra("companyId", companyId));
        int[] dockFields = {R.id.et_dock_name, R.id.et_dock_id_card, R.id.et_dock_phone, R.id.et_dock_email,
                R.id.et_dock_post_address};
        String[] good = {"钱七", "310104199008184022", "13912345678", "qian@example.com"};
        String[][] entries = {{}, {"钱七"}, {"钱七", "3101041990081840"}, {"钱七", good[1]}, {"钱七", good[1], "139123"},
                {"钱七", good[1], good[2]}, {"钱七", good[1], good[2], "qian"}, good};
        String[] messages = {"请输入姓名", "请输入身份证号", "请输入正确的身份证号", "请输入手机号", "请输入正确的手机号",
                "请输入邮箱", "请输入正确的邮箱", "请输入邮寄地址"};
        for (int i = 0; i < entries.length; i++) {
            expect(dock, dockFields, entries[i], R.id.btn_next, messages[i]);
        }

        Activity info = start(CreateComComInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateComComInfoActivity.class).putExtra("companyId", companyId));
        expect(info, new int[]{R.id.et_register_capital}, new String[]{"50"}, R.id.btn_submit, "请选择所属行业");
        click(info, R.id.tv_choose_type);
        waitFor(() -> TestEnv.latestDialog() != null && TestEnv.latestDialog().isShowing());
        tap(TestEnv.latestDialog(), "批发和零售业");
        expect(info, new int[]{R.id.et_register_capital}, new String[]{}, R.id.btn_submit, "请输入注册资本");
        assertNull(TestEnv.nextStarted());
        assertEquals("1", data("/simpleTax/companyApp/getCreateCompanyStatus?companyId=" + companyId, token)
                .get("createCompanyStatus").getAsString());
    }
}
