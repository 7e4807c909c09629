/*
 * Drives the mine tab's profile editor and the customer-service entry points under Robolectric,
 * against the server replacement that TestEnv points the app at. Each test begins with
 * TestEnv.reset, which clears the stored token, so every test logs in on its own. Profile changes
 * are checked twice: on the server, read directly with the user's token, and in the bean App
 * caches once home has fetched the user info again.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tapDialog;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.type;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lorvorio.entity.mine.UserInfoBean;
import com.qiyukf.unicorn.api.ServiceStandInActivity;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.company.view.ViewComSettingActivity;
import com.quarolin.jianshuibao.ui.mine.MineUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The "mine" tab's profile and customer service. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Clearing SPUtils drops any token an earlier test stored, so a screen started before a
        // login sees no user.
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** The main screen of the logged-in user, once its home tab has loaded the user info. */
    private static MainActivity main() {
        MainActivity main = start(MainActivity.class);
        // start only idles the looper once, and the user info reply arrives on another thread, so
        // this polls for up to 10 s; callers may then read the bean without a null check.
        waitFor(() -> App.getInstance().getUserInfoBean() != null);
        return main;
    }

    private static JsonObject userInfo(String token) {
        // Goes around the app: the token is sent as a Bearer header and the reply's data object is
        // returned.
        return TestEnv.get("/simpleTax/userApp/userInfo", token).getAsJsonObject();
    }

    /** From the mine tab, a picture from the album is uploaded, the edits saved, and home refetches them. */
    @Test
    public void profilePictureAndFieldsAreSaved() {
        String token = TestEnv.loginNewUser();
        MainActivity main = main();
        click(main, R.id.me);
        click(main, R.id.ll_mine_info);
        MineUserInfoActivity info = follow(MineUserInfoActivity.class);
        UserInfoBean before = App.getInstance().getUserInfoBean();
        // The user-name field is filled from the bean App cached when home loaded it.
        assertEquals(before.getUsername(), text(info, R.id.et_user_name));

        click(info, R.id.ll_choose_head);
        tapDialog(info.getString(R.string.hint_choose_img_album));
        // peekNext leaves the pick request on the list, so pickPicture can still take it off and
        // answer it.
        assertEquals(Intent.ACTION_PICK, shadowOf(info).peekNextStartedActivityForResult().intent.getAction());
        // Answers with an 8x8 JPEG written to the cache; the upload finishes off the main thread,
        // hence the wait for the success toast.
        TestEnv.pickPicture(info, "avatar.jpg");
        waitForToast(info.getString(R.string.toast_head_img_up_load_success));
        ImageView head = info.findViewById(R.id.iv_head_img);
        // A width of 8 shows that the picked picture itself was decoded into the head view.
        assertEquals(8, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());

        type(info, R.id.et_nick_name, "Nick");
        type(info, R.id.et_email, "nick@example.com");
        info.onBackPressed();
        // Back with edits asks first; confirming saves, and the screen is finishing only after the
        // save's success toast.
        tapDialog(info.getString(R.string.hint_sure));
        waitForToast(info.getString(R.string.toast_modify_info_success));
        assertTrue(info.isFinishing());

        JsonObject saved = userInfo(token);
        assertEquals("Nick", saved.get("name").getAsString());
        assertEquals("nick@example.com", saved.get("email").getAsString());
        String photoUrl = saved.get("photo").getAsString();
        // The stored photo must be a server URL, not the local file the picker returned.
        assertTrue(photoUrl.startsWith(TestEnv.SERVER.baseUrl()));
        // Home (event 1013) fetched the user info again.
        waitFor(() -> photoUrl.equals(App.getInstance().getUserInfoBean().getPhoto()));
        // The name comes from the same refetch, so once the photo has arrived this bean is the new
        // one.
        assertEquals("Nick", App.getInstance().getUserInfoBean().getName());
    }

    /** Leaving unchanged closes at once; leaving with edits asks, and cancelling discards them. */
    @Test
    public void profileLeaveUnchangedOrDiscard() {
        App.getInstance().setUserInfoBean(null); // no profile stored yet: the fields stay blank
        MineUserInfoActivity blank = start(MineUserInfoActivity.class);
        // With nothing loaded and nothing typed, back closes at once.
        blank.onBackPressed();
        assertTrue(blank.isFinishing());
        String token = TestEnv.loginNewUser();
        main();
        MineUserInfoActivity unchanged = start(MineUserInfoActivity.class);
        // Fields prefilled from the cached bean and left untouched count as unchanged.
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
        MineUserInfoActivity info = start(MineUserInfoActivity.class);
        type(info, R.id.et_nick_name, "Other");
        info.onBackPressed();
        // An edit keeps the screen open until the dialog is answered.
        assertFalse(info.isFinishing());
        tapDialog(info.getString(R.string.hint_cancel));
        assertTrue(info.isFinishing());
        // Cancel sends nothing, so the server's name still equals the cached one.
        assertEquals(App.getInstance().getUserInfoBean().getName(), userInfo(token).get("name").getAsString());
    }

    /** Customer service opens from the home tab, the mine tab and a company's set-up screen. */
    @Test
    public void customerServiceOpensFromHomeMineAndCompany() {
        TestEnv.loginDemo();
        MainActivity main = main();
        String title = main.getString(R.string.hint_mime_service);
        click(main, R.id.ll_mime_service);
        // The whole list of the service screen's texts is compared in order: the title twice, a
        // URL and the home tab's source label.
        assertEquals(List.of(title, title, "http://www.baidu.com", "从首页tab我的客服中进入"), serviceShown());
        click(main, R.id.me);
        click(main, R.id.ll_mine_service);
        assertTrue(serviceShown().contains("从我的tab在线客服中进入"));
        // COM_ID C1 gives the set-up screen a company; its entry passes its own source label.
        click(start(ViewComSettingActivity.class, "COM_ID", "C1"), R.id.ll_service);
        assertTrue(serviceShown().contains("公司设立详情进入"));
    }

    private static List<String> serviceShown() {
        // Waits for the service screen to be requested, starts it and returns its shown texts;
        // each call uses up one requested Intent.
        return TestEnv.shown(TestEnv.follow(ServiceStandInActivity.class));
    }
}
