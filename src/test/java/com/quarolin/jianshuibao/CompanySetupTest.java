/*
 * Robolectric tests of a company's set-up screen and the screens it leads to: registration data,
 * uploading materials, and completing data with the business scope. Some tests log in to the demo
 * account and use its companies C1, C2 and C5. Others build a company for a new user through the
 * server endpoints in newCompany. The helpers setup and ranges wait for their content before
 * returning, so assertions do not race the asynchronous loads. Status changes are confirmed on the
 * server through the dataFlag field of the company detail.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.answer;
import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.picture;
import static com.quarolin.jianshuibao.TestEnv.row;
import static com.quarolin.jianshuibao.TestEnv.shown;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tap;
import static com.quarolin.jianshuibao.TestEnv.tapDialog;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvorio.entity.com.CompanyDataInfoBean;
import com.lorvorio.entity.com.UploadDataTypeListBean;
import com.qiyukf.unicorn.api.helper.UnicornPickFileActivity;
import com.quarolin.jianshuibao.adapter.com.UploadFileTypeAdapter;
import com.quarolin.jianshuibao.ui.company.view.BusinessRangeActivity;
import com.quarolin.jianshuibao.ui.company.view.DataFileCompleteActivity;
import com.quarolin.jianshuibao.ui.company.view.UploadDataActivity;
import com.quarolin.jianshuibao.ui.company.view.ViewComDataActivity;
import com.quarolin.jianshuibao.ui.company.view.ViewComSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A company's set-up screen, its registration data, its materials and its completed data. */
@RunWith(RobolectricTestRunner.class)
public class CompanySetupTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** The set-up screen of the company (InvoiceApplyTest opens it too), once it shows the company. */
    static ViewComSettingActivity setup(String companyId) {
        // The company is chosen by the COM_ID extra.
        ViewComSettingActivity screen = start(ViewComSettingActivity.class, "COM_ID", companyId);
        // Non-empty status text is taken as the sign that the company detail has loaded.
        waitFor(() -> text(screen, R.id.tv_com_status).length() > 0);
        return screen;
    }

    /** A fresh user's company taken through creation by the server's endpoints: status "2", materials not yet asked for. */
    private static String newCompany(String token) {
        // buy returns the new company's id, which the later steps and the returned value use.
        String id = TestEnv.buy(token, "101");
        TestEnv.verifyLegal(token, id, TestEnv.newLegal(token, "王五", "110101199003074512"));
        TestEnv.addDock(token, id);
        TestEnv.call("PUT", "/simpleTax/companyApp/createCompany", token, "{\"companyId\":\"" + id + "\",\"industryId\":\"I\","
                + "\"industryName\":\"信息技术\",\"registeredCapital\":\"100000\"}");
        return id;
    }

    /** The file pick screen of the Qiyu stand-in: answers its system picker with uri and passes its result on. */
    private static void pickFile(Activity a, Uri uri) {
        // The picker is started from a, so its result goes back to a.
        Activity picker = TestEnv.startForResult(a, UnicornPickFileActivity.class);
        // Sets the result that the picker's system file chooser returns, carrying uri.
        answer(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Going back to a delivers the picker's result to the upload screen.
        TestEnv.back(a, picker);
    }

    /** Opens the business scope screen from the completion screen, once it shows its rows. */
    private static BusinessRangeActivity ranges(DataFileCompleteActivity complete) {
        click(complete, R.id.ll_business_range);
        BusinessRangeActivity range = follow(BusinessRangeActivity.class);
        // The scope screen is ready once all 4 category rows are bound.
        waitFor(() -> ((RecyclerView) range.findViewById(R.id.ry_range_list)).getAdapter().getItemCount() == 4);
        return range;
    }

    /** The set-up screen: data, steps with their times, the reason bar and the one action the state allows. */
    @Test
    public void setupScreenShowsStateAndItsAction() {
        TestEnv.loginDemo();
        // C2 is still being set up: the data link is hidden and the only action is uploading.
        ViewComSettingActivity c2 = setup("C2");
        List<String> shown = shown(c2);
        assertTrue(shown.containsAll(List.of("上海演示商务咨询有限公司", "设立中", "JSB20240402002",
                "2024-04-03 10:00:00", "2024-04-10 11:00:00", "工商注册已受理，请尽快上传设立资料")));
        assertEquals(View.GONE, c2.findViewById(R.id.ll_view_data).getVisibility());
        assertEquals("上传资料", text(c2, R.id.btn_right));
        click(c2, R.id.btn_right);
        follow(UploadDataActivity.class);

        // C1 is finished: there is no tip bar, the data link shows, and the action moves to
        // invoicing.
        ViewComSettingActivity c1 = setup("C1");
        assertEquals(View.GONE, c1.findViewById(R.id.tip_view).getVisibility());
        assertEquals(View.VISIBLE, c1.findViewById(R.id.ll_view_data).getVisibility());
        assertEquals("合同申请发票", text(c1, R.id.btn_right));
        assertTrue(shown(c1).contains("2024-03-15 09:40:00"));

        // Checks that a pull to refresh which the server refuses still ends the refresh.
        TestEnv.refusedPullEnds(c1.findViewById(R.id.srl));
    }

    /** The registration data of a finished company; the licence is saved and that is said. */
    @Test
    public void registrationDataAndLicenceDownload() {
        TestEnv.loginDemo();
        setup("C1").findViewById(R.id.ll_view_data).performClick();
        ViewComDataActivity data = follow(ViewComDataActivity.class);
        assertTrue(shown(data).containsAll(List.of("上海演示软件服务中心", "张三", "91310115MA1K000001",
                "上海市浦东新区市场监督管理局")));
        data.findViewById(R.id.btn_download).performClick();
        waitForToast("营业执照已保存到相册");
        // The saved licence is the first row inserted into the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(data.getContentResolver())
                .getInsertStatements().get(0).getUri());
    }

    /** No licence to download gives its message. */
    @Test
    public void noLicenceSaysSo() {
        start(ViewComDataActivity.class, "INFO_BEAN", new CompanyDataInfoBean()).findViewById(R.id.btn_download).performClick();
        assertEquals("暂无营业执照可下载", TestEnv.toast());
    }

    /** Every required item picked, uploaded and stored; the set-up screen shows the materials under review. */
    @Test
    public void uploadMaterialsPutsThemUnderReview() {
        String token = TestEnv.loginNewUser();
        String id = newCompany(token);
        ViewComSettingActivity setup = setup(id);
        // Before materials are asked for, the action button shows only this waiting text.
        assertEquals("资料上传准备中", text(setup, R.id.btn_right));
        UploadDataActivity upload = start(UploadDataActivity.class, "COMPANY_TYPE_ID", id);
        RecyclerView list = upload.findViewById(R.id.ry);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Each pair is a row index and a view id: row 0 has the front and back of the ID card, and
        // row 1 has one photo. Each tap opens a dialog in which the album is chosen.
        int[][] photoSlots = {{0, R.id.iv_face}, {0, R.id.iv_back}, {1, R.id.iv_photo}};
        for (int[] slot : photoSlots) {
            row(list, slot[0]).findViewById(slot[1]).performClick();
            tapDialog("从相册选择");
            // The view id goes into the file name, so each slot gets its own file.
            TestEnv.pickPicture(upload, "photo" + slot[1] + ".png");
        }
        // Row 2 takes a video from the gallery pick, and row 3 takes a PDF through the file
        // picker.
        row(list, 2).findViewById(R.id.iv_video_file).performClick();
        TestEnv.pickPicture(upload, "promise.mp4");
        row(list, 3).findViewById(R.id.iv_video_file).performClick();
        pickFile(upload, picture("lease.pdf"));
        upload.findViewById(R.id.btn_sure_submit).performClick();
        waitForToast("上传成功");
        assertTrue(upload.isFinishing());
        // The set-up screen was left open underneath and has updated without being reopened.
        assertEquals("资料已上传，设立中", text(setup, R.id.btn_right));
        // dataFlag moves from "2" to "3" once the materials are uploaded.
        assertEquals("3", TestEnv.get("/simpleTax/companyApp/detail?id=" + id, token).getAsJsonObject().get("dataFlag").getAsString());
    }

    /** Nothing picked names the first missing item; a file that is not a PDF is refused. */
    @Test
    public void missingOrWrongMaterialsAreRefused() {
        TestEnv.loginDemo();
        UploadDataActivity upload = start(UploadDataActivity.class, "COMPANY_TYPE_ID", "C2");
        RecyclerView list = upload.findViewById(R.id.ry);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        click(upload, R.id.btn_sure_submit);
        // The message names the ID photos, the first item checked when nothing is picked.
        assertEquals("请上传身份证正反面照片", TestEnv.toast());
        row(list, 3).findViewById(R.id.iv_video_file).performClick();
        pickFile(upload, picture("lease.png"));
        assertEquals("仅支持PDF文件，请重新上传", TestEnv.toast());
        // A refused file leaves row 3 with no delete button.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.iv_delete_video_file).getVisibility());
        row(list, 3).findViewById(R.id.iv_video_file).performClick();
        pickFile(upload, picture("lease.pdf"));
        // Deleting puts back the placeholder picture. The check compares constant states because
        // each getDrawable call returns a new instance.
        row(list, 3).findViewById(R.id.iv_delete_video_file).performClick();
        assertEquals(upload.getDrawable(R.mipmap.img_bg_upload_file_video_file).getConstantState(),
                ((ImageView) row(list, 3).findViewById(R.id.iv_video_file)).getDrawable().getConstantState());

        // The screen made again while the capture or the file picker was open: their results find no rows (yet).
        ActivityController<UploadDataActivity> again = Robolectric.buildActivity(UploadDataActivity.class,
                new Intent(upload.getIntent()).putExtra("COMPANY_TYPE_ID", "C404")).setup().recreate();
        shadowOf(again.get()).callOnActivityResult(100, Activity.RESULT_OK, new Intent());
        shadowOf(again.get()).callOnActivityResult(3, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("pickFileListTag", new ArrayList<>(List.of("/sdcard/lease.pdf"))));
        again.pause().stop().destroy();

        UploadDataTypeListBean unknown = new UploadDataTypeListBean();
        unknown.setType("5");
        // The adapter is set directly with one local item, so no server data is involved.
        list.setAdapter(new UploadFileTypeAdapter<>(upload, List.of(unknown)));
        assertTrue(TestEnv.texts(row(list, 0)).isEmpty()); // an item of an unknown type is an empty row
    }

    /**
     * Completing the data of the company tab's company whose data is asked for: each missing choice gives its
     * message; seal, dictionaries and business scope (limit per row, the "other" text, tags removed again) are
     * stored and the company's data goes under review.
     */
    @Test
    public void completeDataAsksForEachChoiceAndStoresThem() {
        // Opened while signed out, directly with the two extras the completion screen reads.
        DataFileCompleteActivity signedOut = start(DataFileCompleteActivity.class, "COMPANY_ID", "C5", "COMPANY_TYPE_ID", "1");
        click(signedOut, R.id.ll_education);
        assertNull(TestEnv.latestDialog()); // no labels come back signed out, so there is no picker to confirm

        String token = TestEnv.loginDemo();
        // Reached through the company tab and the set-up button, the same way a user gets there.
        TestEnv.tapRow(CompanyTabTest.companyTab().findViewById(R.id.ry_com_list), "上海演示设计工作室");
        ViewComSettingActivity setup = follow(ViewComSettingActivity.class);
        waitFor(() -> "补全资料".equals(text(setup, R.id.btn_right)));
        click(setup, R.id.btn_right);
        DataFileCompleteActivity complete = follow(DataFileCompleteActivity.class);
        click(complete, R.id.btn_sure_submit);
        assertEquals("请添加经营范围", TestEnv.toast());
        BusinessRangeActivity range = ranges(complete);
        RecyclerView rows = range.findViewById(R.id.ry_range_list);
        row(rows, 0).performClick();
        // The fourth tag, 网页设计, is refused by the per-row limit. 数据处理和存储服务 stays chosen and is
        // removed later on the completion screen.
        for (String tag : List.of("软件开发", "信息技术咨询服务", "数据处理和存储服务", "网页设计")) {
            tap(row(rows, 0), tag);
        }
        assertEquals("3", text(row(rows, 0), R.id.tv_choose_count));
        row(rows, 3).performClick();
        TestEnv.type(row(rows, 3), R.id.et_other, "区块链技术服务");
        row(rows, 0).performClick(); // rows are bound again, to each other's views
        // Clears the "other" text, then binds the rows again to check that the empty text and row
        // 0's count of 3 both survive.
        TestEnv.type(row(rows, 3), R.id.et_other, "");
        row(rows, 0).performClick();
        assertEquals("", text(row(rows, 3), R.id.et_other));
        assertEquals("3", text(row(rows, 0), R.id.tv_choose_count));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_choose_count).getVisibility());
        TestEnv.type(row(rows, 3), R.id.et_other, "区块链技术服务");
        click(range, R.id.tv_right_text);
        // Three tags plus the "other" text make 4 items, and the "other" text appears as a
        // removable tag.
        assertTrue(shown(complete).containsAll(List.of("已选择4项经营范围", "区块链技术服务 ×")));
        tap(complete.findViewById(R.id.id_flow_type), "数据处理和存储服务 ×");
        tap(complete.findViewById(R.id.id_flow_type), "区块链技术服务 ×");
        // Removing two tags leaves 4 - 2 = 2 items.
        assertTrue(shown(complete).contains("已选择2项经营范围"));
        // Reopening the scope screen starts with no rows chosen, so confirming at once empties the
        // choice.
        click(ranges(complete), R.id.tv_right_text);
        assertEquals(View.GONE, complete.findViewById(R.id.ll_business_return).getVisibility()); // nothing chosen: no tag to tap
        BusinessRangeActivity again = ranges(complete);
        RecyclerView againRows = again.findViewById(R.id.ry_range_list);
        row(againRows, 0).performClick();
        tap(row(againRows, 0), "软件开发");
        tap(row(againRows, 0), "信息技术咨询服务");
        click(again, R.id.tv_right_text);
        // The two tags picked again give the 2 items later stored as b101 and b102.
        assertTrue(shown(complete).contains("已选择2项经营范围"));

        click(complete, R.id.btn_sure_submit);
        // Each refused submit names the next missing choice, in this order: seal, education,
        // political status.
        assertEquals("请选择是否需要刻章", TestEnv.toast());
        click(complete, R.id.ll_chapter);
        tapDialog("是");
        click(complete, R.id.btn_sure_submit);
        assertEquals("请选择学历", TestEnv.toast());
        click(complete, R.id.ll_education);
        // Picks position 2, shown as 大学本科 and stored as "3". Position 3 below is stored as "4", so
        // each stored code is one above the picked position.
        TestEnv.pick(2);
        click(complete, R.id.btn_sure_submit);
        assertEquals("请选择政治面貌", TestEnv.toast());
        click(complete, R.id.ll_face);
        TestEnv.pick(3);
        assertTrue(shown(complete).containsAll(List.of("是", "大学本科", "群众")));
        click(complete, R.id.btn_sure_submit);
        waitForToast("资料提交成功");
        assertEquals("资料审核中", text(setup, R.id.btn_right));
        // dataFlag "6" marks the completed data as under review.
        assertEquals("6", TestEnv.get("/simpleTax/companyApp/detail?id=C5", token).getAsJsonObject().get("dataFlag").getAsString());
        // extra is empty because the final scope pick had no "other" text, and sealFlag "1" comes
        // from choosing 是.
        assertEquals("{\"education\":\"3\",\"affiliation\":\"4\",\"businessId\":\"b101,b102\","
                + "\"extra\":\"\",\"sealFlag\":\"1\"}",
                TestEnv.get("/simpleTax/companyApp/getCompleteData?companyId=C5", token).toString());
    }
}
