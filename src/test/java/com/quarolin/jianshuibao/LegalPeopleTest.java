/*
 * Walks a legal person's creation for a newly bought company: from the paid screen through the
 * chooser, the ID form and the face check to the finish screen, then confirms the server stored
 * the person. A second test feeds the form invalid input and checks each message. Screens are
 * reached in sequence with follow, each time taking the screen the previous click opened. pickCard
 * chooses an ID picture for one frame through the picker dialog's album option.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.expect;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.row;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.type;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class LegalPeopleTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    private static void pickCard(Activity form, int frame) {
        // The frame id also goes into the file name, so the front and back pictures are different
        // files.
        click(form, frame);
        TestEnv.tapDialog("从相册选择");
        TestEnv.pickPicture(form, "card" + frame + ".jpg");
    }

    /**
     * From the chooser the paid screen opens: both ID pictures and the fields, the face check, the upload; the
     * person is stored and listed.
     */
    @Test
    public void addLegalPerson() {
        String token = TestEnv.loginNewUser();
        // Buying package 101 yields the company id that the paid screen needs as COM_ID.
        String companyId = TestEnv.buy(token, "101");
        Activity paid = start(ProductPaySuccessActivity.class, "COM_TYPE", "个人独资企业", "COM_ID", companyId);
        assertEquals("设立个人独资企业", text(paid, R.id.tv_bottom_set));
        click(paid, R.id.ll_set_com);
        ChooseLegalPeopleActivity chooser = follow(ChooseLegalPeopleActivity.class);
        // The chooser's empty hint shows once the new company's legal-person list has loaded.
        waitFor(() -> TestEnv.shown(chooser).contains("暂无法人，点击添加"));
        click(chooser, R.id.tv_right_text);
        AddLegalPeopleActivity form = follow(AddLegalPeopleActivity.class);
        pickCard(form, R.id.fl_card_face);
        pickCard(form, R.id.fl_card_back);
        type(form, R.id.et_legal_name, "王五");
        type(form, R.id.et_legal_number, "310104199008184022");
        type(form, R.id.et_phone_number, "13912345678");
        click(form, R.id.btn_next);
        AddLegalPeopleFaceActivity face = follow(AddLegalPeopleFaceActivity.class);
        // Calls the face-check callback directly with a biz token the server never issued; the app
        // must refuse it and open no screen.
        face.onDetectFinish("biz-not-issued", 1000, "", "{}"); // a passed check the server did not start is refused
        TestEnv.waitForToast("人脸识别令牌无效");
        assertNull(TestEnv.nextStarted());
        // The button path then runs a check the server accepts and leads to the finish screen.
        click(face, R.id.btn_to_face);
        Activity done = follow(AddLegalPeopleFinishActivity.class);
        assertEquals("已成功添加王五为法人", text(done, R.id.tv_legal_name));
        RecyclerView list = chooser.findViewById(R.id.rv_legal);
        // The chooser, still open underneath, reloads and lists exactly the one new person.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("王五", text(list.getChildAt(0), R.id.tv_legal_name));
        // The server's first legal-person row must carry the phone number typed into the form.
        assertEquals("13912345678", TestEnv.firstRow("/simpleTax/legalApp/legalPage", token).get("phone").getAsString());
    }

    /** Each missing or wrong entry gives its own message, in the form's order. */
    @Test
    public void addLegalPersonChecks() {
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
        // Entry i fills the fields in order and leaves the rest empty, and messages[i] is the
        // first complaint expected; for example, entry 2 has a 17-digit ID number, so the ID
        // format message appears before the phone is checked.
        String[][] entries = {{}, {"王五"}, {"王五", "31010419900818402"}, {"王五", id}, {"王五", id, "1391234567"}};
        String[] messages = {"请输入法人姓名", "请输入法人身份证号", "请输入正确的身份证号", "请输入法人手机号", "请输入正确的手机号"};
        for (int i = 0; i < entries.length; i++) {
            expect(form, fields, entries[i], R.id.btn_next, messages[i]);
        }
        // None of the invalid attempts opened the face screen.
        assertNull(TestEnv.nextStarted());
        // On API 23 the face screen requests runtime permissions, and the camera permission must
        // be among them.
        assertTrue(TestEnv.permissionsAskedOnApi23(AddLegalPeopleFaceActivity.class).contains(Manifest.permission.CAMERA));
    }
}
