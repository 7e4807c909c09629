package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.tap;
import static com.quarolin.jianshuibao.CreateCompanyTest.click;
import static com.quarolin.jianshuibao.CreateCompanyTest.clickRow;
import static com.quarolin.jianshuibao.CreateCompanyTest.data;
import static com.quarolin.jianshuibao.CreateCompanyTest.expect;
import static com.quarolin.jianshuibao.CreateCompanyTest.pickPhoto;
import static com.quarolin.jianshuibao.CreateCompanyTest.text;
import static com.quarolin.jianshuibao.CreateCompanyTest.type;
import static com.quarolin.jianshuibao.TestEnv.call;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarolin.jianshuibao.ui.company.create.CreateComFaceActivity;
import com.quarolin.jianshuibao.ui.company.legal.AddLegalPeopleActivity;
import com.quarolin.jianshuibao.ui.company.legal.AddLegalPeopleFaceActivity;
import com.quarolin.jianshuibao.ui.company.legal.AddLegalPeopleFinishActivity;
import com.quarolin.jianshuibao.ui.company.legal.ChooseLegalPeopleActivity;
import com.quarolin.jianshuibao.ui.company.product.ProductPaySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
public class LegalPeopleTest {

    @Before
    public void setUp() {
        TestEnv.reset();
        grantCameraAndStorage();
    }

    /** What the face screens ask for; a person grants it. */
    static void grantCameraAndStorage() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** Buys a package with Alipay as the app does (the order stays unpaid) and returns the new company's id. */
    static String newCompany(String token) {
        String reply = call("POST", "/simpleTax/pay", token, "{\"packageId\":\"101\",\"payType\":\"1\"}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("companyId").getAsString();
    }

    /** Stores a legal person as the add screens do and returns its id. */
    static String newLegal(String token, String name, String idCard) {
        call("POST", "/simpleTax/legalApp/addLegal", token, "{\"name\":\"" + name + "\",\"phone\":\"13900000001\",\"idCard\":\""
                + idCard + "\",\"cardZ\":\"z.jpg\",\"cardF\":\"f.jpg\"}");
        return data("/simpleTax/legalApp/legalPage?page=1&limit=10&search=" + name, token)
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("legalId").getAsString();
    }

    private static ChooseLegalPeopleActivity openChooser(String companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductPaySuccessActivity.class)
                .putExtra("COM_TYPE", "个人独资企业").putExtra("COM_ID", companyId);
        Activity paid = start(ProductPaySuccessActivity.class, intent);
        assertEquals("设立个人独资企业", text(paid, R.id.tv_bottom_set));
        click(paid, R.id.ll_set_com);
        return follow(ChooseLegalPeopleActivity.class);
    }

    /** J15: from the paid screen, the chosen legal person is recorded for the company and the face step opens. */
    @Test
    public void chooseLegalRepresentative() {
        String token = TestEnv.loginNewUser();
        String companyId = newCompany(token);
        String legalId = newLegal(token, "赵六", "310115198805123016");
        ChooseLegalPeopleActivity chooser = openChooser(companyId);
        click(chooser, R.id.btn_sure);
        assertEquals("请选择法人", TestEnv.toast());
        clickRow(chooser.findViewById(R.id.rv_legal), 0);
        click(chooser, R.id.btn_sure);
        follow(CreateComFaceActivity.class);
        JsonObject progress = data("/simpleTax/companyApp/getCreateCompanyStatus?companyId=" + companyId, token);
        assertEquals(legalId, progress.get("legalId").getAsString());
        assertEquals("赵六", progress.get("legalName").getAsString());
    }

    private static void pickCard(Activity form, int frame) throws Exception {
        click(form, frame);
        tap(TestEnv.latestDialog(), "从相册选择");
        pickPhoto(form);
    }

    /** J16: both ID pictures and the fields, the face check, the upload; the person is stored and listed. */
    @Test
    public void addLegalPerson() throws Exception {
        String token = TestEnv.loginNewUser();
        ChooseLegalPeopleActivity chooser = openChooser(newCompany(token));
        waitFor(() -> TestEnv.texts(chooser.getWindow().getDecorView()).contains("暂无法人，点击添加"));
        click(chooser, R.id.tv_right_text);
        AddLegalPeopleActivity form = follow(AddLegalPeopleActivity.class);
        pickCard(form, R.id.fl_card_face);
        pickCard(form, R.id.fl_card_back);
        type(form, R.id.et_legal_name, "王五");
        type(form, R.id.et_legal_number, "310104199008184022");
        type(form, R.id.et_phone_number, "13912345678");
        click(form, R.id.btn_next);
        AddLegalPeopleFaceActivity face = follow(AddLegalPeopleFaceActivity.class);
        click(face, R.id.btn_to_face);
        Activity done = follow(AddLegalPeopleFinishActivity.class);
        assertEquals("已成功添加王五为法人", text(done, R.id.tv_legal_name));
        RecyclerView list = chooser.findViewById(R.id.rv_legal);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("王五", text(list.getChildAt(0), R.id.tv_legal_name));
        assertEquals("13912345678", data("/simpleTax/legalApp/legalPage?page=1&limit=10&search=", token)
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("phone").getAsString());
    }

    /** J16: each missing or wrong entry gives its own message, in the form's order. */
    @Test
    public void addLegalPersonChecks() throws Exception {
        TestEnv.loginNewUser();
        AddLegalPeopleActivity form = start(AddLegalPeopleActivity.class);
        click(form, R.id.btn_next);
        assertEquals("请上传身份证人像面照片", TestEnv.toast());
        pickCard(form, R.id.fl_card_face);
        click(form, R.id.btn_next);
        assertEquals("请上传身份证国徽面照片", TestEnv.toast());
        pickCard(form, R.id.fl_card_back);
        int[] fields = {R.id.et_legal_name, R.id.et_legal_number, R.id.et_phone_number};
        String id = "310104199008184022";
        String[][] entries = {{}, {"王五"}, {"王五", "31010419900818402"}, {"王五", id}, {"王五", id, "1391234567"}};
        String[] messages = {"请输入法人姓名", "请输入法人身份证号", "请输入正确的身份证号", "请输入法人手机号", "请输入正确的手机号"};
        for (int i = 0; i < entries.length; i++) {
            expect(form, fields, entries[i], R.id.btn_next, messages[i]);
        }
        assertNull(TestEnv.nextStarted());
    }
}
