package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.tap;
import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.latestDialog;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvorio.entity.mine.UserInfoBean;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ServiceStandInActivity;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.company.view.ViewComSettingActivity;
import com.quarolin.jianshuibao.ui.mine.MineUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The "mine" tab's profile (J41) and customer service (J40). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    // Helpers the mine-area test classes share.

    /** The screen's list (R.id.rv), laid out on a 720x1280 area so that its rows exist. */
    static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    /** The main screen of the logged-in user, once its home tab has loaded the user info. */
    private static MainActivity main() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> App.getInstance().getUserInfoBean() != null);
        return main;
    }

    private static JsonObject userInfo(String token) {
        return JsonParser.parseString(TestEnv.call("GET", "/simpleTax/userApp/userInfo", token, null))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /** J41: from the mine tab, a picture from the album is uploaded, the edits saved, and home refetches them. */
    @Test
    public void profilePictureAndFieldsAreSaved() throws Exception {
        String token = TestEnv.loginNewUser();
        MainActivity main = main();
        click(main, R.id.me);
        click(main, R.id.ll_mine_info);
        MineUserInfoActivity info = follow(MineUserInfoActivity.class);
        UserInfoBean before = App.getInstance().getUserInfoBean();
        assertEquals(before.getUsername(), ((EditText) info.findViewById(R.id.et_user_name)).getText().toString());

        click(info, R.id.ll_choose_head);
        tap(latestDialog(), info.getString(R.string.hint_choose_img_album));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(info.getCacheDir(), "avatar.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForToast(info.getString(R.string.toast_head_img_up_load_success));
        ImageView head = info.findViewById(R.id.iv_head_img);
        assertEquals(8, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());

        ((EditText) info.findViewById(R.id.et_nick_name)).setText("Nick");
        ((EditText) info.findViewById(R.id.et_email)).setText("nick@example.com");
        info.onBackPressed();
        tap(latestDialog(), info.getString(R.string.hint_sure));
        waitForToast(info.getString(R.string.toast_modify_info_success));
        assertTrue(info.isFinishing());

        JsonObject saved = userInfo(token);
        assertEquals("Nick", saved.get("name").getAsString());
        assertEquals("nick@example.com", saved.get("email").getAsString());
        String photoUrl = saved.get("photo").getAsString();
        assertTrue(photoUrl.startsWith(TestEnv.SERVER.baseUrl()));
        // Home (event 1013) fetched the user info again.
        waitFor(() -> photoUrl.equals(App.getInstance().getUserInfoBean().getPhoto()));
        assertEquals("Nick", App.getInstance().getUserInfoBean().getName());
    }

    /** J41: leaving unchanged closes at once; leaving with edits asks, and cancelling discards them. */
    @Test
    public void profileLeaveUnchangedOrDiscard() {
        String token = TestEnv.loginNewUser();
        main();
        MineUserInfoActivity unchanged = start(MineUserInfoActivity.class);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        MineUserInfoActivity info = start(MineUserInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_nick_name)).setText("Other");
        info.onBackPressed();
        assertFalse(info.isFinishing());
        tap(latestDialog(), info.getString(R.string.hint_cancel));
        assertTrue(info.isFinishing());
        assertEquals(App.getInstance().getUserInfoBean().getName(), userInfo(token).get("name").getAsString());
    }

    /** J40: customer service opens from the home tab, the mine tab and a company's set-up screen. */
    @Test
    public void customerServiceOpensFromHomeMineAndCompany() {
        TestEnv.loginDemo();
        MainActivity main = main();
        click(main, R.id.ll_mime_service);
        assertEquals("从首页tab我的客服中进入", serviceOpened().custom);
        click(main, R.id.me);
        click(main, R.id.ll_mine_service);
        assertEquals("从我的tab在线客服中进入", serviceOpened().custom);
        start(ViewComSettingActivity.class, new Intent(main, ViewComSettingActivity.class)
                .putExtra("COM_ID", "C1")).findViewById(R.id.ll_service).performClick();
        TestEnv.idle();
        ConsultSource source = serviceOpened();
        assertEquals("公司设立详情进入", source.custom);
        assertEquals(main.getString(R.string.hint_mime_service), source.title);
    }

    private static ConsultSource serviceOpened() {
        Intent next;
        while ((next = TestEnv.nextStarted()) != null
                && !ServiceStandInActivity.class.getName().equals(next.getComponent().getClassName())) {
            // skip screens started before
        }
        assertTrue(next != null);
        return ServiceStandInActivity.getLastSource();
    }
}
