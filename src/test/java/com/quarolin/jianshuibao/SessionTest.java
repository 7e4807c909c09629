/*
 * Covers a session from the first launch on: the consent dialog on the welcome screen, a stored
 * token refreshed or refused at start, registering, logging in by SMS code or by password,
 * retrieving a password, leaving with two back presses, and the agreement links. The login state
 * the app reads is the token in SPUtils under ACCESS_TOKEN_KEY, which reset clears before each
 * test, and the FIRST_TIME flag in PreUtils, which notFirstRun sets for tests that should skip the
 * consent dialog. Server replies arrive on other threads, so each step that depends on one waits
 * with waitFor, while checks made on the screen alone read the toast at once.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.latestDialog;
import static com.quarolin.jianshuibao.TestEnv.nextStarted;
import static com.quarolin.jianshuibao.TestEnv.next;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.type;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvorio.util.PreUtils;
import com.lorvorio.widgets.AppAuthDialog;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.login.LoginActivity;
import com.quarolin.jianshuibao.ui.login.RetrievePasswordActivity;
import com.quarolin.jianshuibao.ui.register.RegisterActivity;
import com.quarolin.jianshuibao.ui.splash.WelcomeActivity;
import com.quarolin.jianshuibao.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    private static void notFirstRun() {
        // Stored as the app would after consent, so the welcome screen moves on to the token check
        // and no dialog blocks it.
        PreUtils.putBoolean(RuntimeEnvironment.getApplication(), "FIRST_TIME", false);
    }

    /** The first run asks for consent; agreeing with no stored token opens the login screen; the next start does not ask. */
    @Test
    public void firstRunAgreeOpensLogin() {
        start(WelcomeActivity.class);
        // waitFor idles the main looper repeatedly, so a dialog posted after setup is caught too.
        waitFor(() -> latestDialog() instanceof AppAuthDialog);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        follow(LoginActivity.class);
        TestEnv.closeAll();
        // Both screens and dialogs of the first run are cleared here, so a null latest dialog
        // after the second start proves that none was shown.
        ShadowDialog.reset();
        start(WelcomeActivity.class);
        // next only checks the requested class; the login screen isn't started again.
        next(LoginActivity.class);
        assertNull(latestDialog());
    }

    /** Disagreeing closes the app. */
    @Test
    public void firstRunDisagreeCloses() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(() -> latestDialog() instanceof AppAuthDialog);
        latestDialog().findViewById(R.id.tv_no_agree).performClick();
        assertTrue(welcome.isFinishing());
        // nextStarted returning null shows the welcome screen finished without asking for any
        // screen.
        assertNull(nextStarted());
    }

    /** A valid stored token is refreshed and the main screen opens with its four tabs. */
    @Test
    public void storedTokenIsRefreshedAndMainOpens() {
        notFirstRun();
        String token = TestEnv.loginNewUser();
        start(WelcomeActivity.class);
        MainActivity main = follow(MainActivity.class);
        String refreshed = SPUtils.getInstance().getString("ACCESS_TOKEN_KEY");
        // The registration token must have been replaced by a different, non-empty one from the
        // server.
        assertNotEquals(token, refreshed);
        assertFalse(refreshed.isEmpty());
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        // Each of the four tabs is selected in turn, home last, and the navigation must follow
        // each click.
        for (int tab : new int[]{R.id.com, R.id.bill, R.id.me, R.id.home}) {
            click(main, tab);
            assertEquals(tab, nav.getSelectedItemId());
        }
    }

    /** An unknown token: the server's message is shown and the login screen opens. */
    @Test
    public void unknownTokenShowsMessageAndLogin() {
        notFirstRun();
        // A token the server doesn't know; its refusal message becomes a toast.
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "no-such-token");
        start(WelcomeActivity.class);
        follow(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", TestEnv.toast());
    }

    private static void assertWebPage(String url) {
        // The web screen is only requested, not started; its URL extra is compared.
        assertEquals(url, next(WebActivity.class).getStringExtra("URL"));
    }

    /** Register with the SMS code the server sends; a missing field is refused before anything is sent. */
    @Test
    public void registerLogsInAndOpensMain() {
        notFirstRun();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = follow(RegisterActivity.class);
        click(register, R.id.btn_register);
        // With every field empty, the first check to fail is the nickname's.
        assertEquals(register.getString(R.string.please_input_nick_name), TestEnv.toast());
        // The suffix is nanoTime modulo 1000, e.g. 123456789 gives newbie789, to keep names from
        // clashing.
        type(register, R.id.et_user_name, "newbie" + System.nanoTime() % 1000);
        type(register, R.id.et_phone, TestEnv.newPhone());
        click(register, R.id.btn_register);
        // With name and phone set, the next field reported is the code, although the password is
        // empty too.
        assertEquals(register.getString(R.string.please_input_verify_code), TestEnv.toast());
        click(register, R.id.tv_get_code_psd);
        // Nothing types the code: the screen fills in the 6 digits itself after the server
        // replies.
        waitFor(() -> text(register, R.id.et_get_code).length() == 6);
        type(register, R.id.et_new_psd, "secret1");
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        assertFalse(SPUtils.getInstance().getString("ACCESS_TOKEN_KEY").isEmpty());
        // The register screen stores the token, finishes, and asks for the main screen.
        follow(MainActivity.class);
    }

    /** Log in with phone and SMS code. */
    @Test
    public void loginWithSmsCode() {
        String phone = TestEnv.newPhone();
        TestEnv.register(phone, "sms" + System.nanoTime() % 100000, "secret1");
        LoginActivity login = start(LoginActivity.class);
        // In the default SMS mode et_top takes the phone; in account mode it takes the user name.
        type(login, R.id.et_top, phone);
        click(login, R.id.tv_get_code_psd);
        waitFor(() -> text(login, R.id.et_bottom).length() == 6);
        click(login, R.id.btn_login);
        follow(MainActivity.class);
        assertFalse(SPUtils.getInstance().getString("ACCESS_TOKEN_KEY").isEmpty());
    }

    /** Android 6 (API 23) is the first to ask for permissions at run time, and the login screen asks. */
    @Test
    public void loginAsksForPermissionsFromApi23() {
        // Denies the camera, sets SDK_INT to 23, starts the screen, returns what it requested, and
        // restores both afterwards.
        assertTrue(TestEnv.permissionsAskedOnApi23(LoginActivity.class).contains(Manifest.permission.CAMERA));
    }

    /** Retrieve the password by SMS code (a wrong one is refused); the new password logs in, the old one is refused. */
    @Test
    public void retrievePasswordThenLoginWithIt() {
        String phone = TestEnv.newPhone();
        String name = "pw" + System.nanoTime() % 100000;
        TestEnv.register(phone, name, "secret1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_choose_login_account);
        // In account mode this same link opens password retrieval instead of sending a code.
        click(login, R.id.tv_get_code_psd);
        RetrievePasswordActivity retrieve = follow(RetrievePasswordActivity.class);
        type(retrieve, R.id.et_phone, phone);
        type(retrieve, R.id.et_get_code, "12345"); // no code was sent yet
        type(retrieve, R.id.et_new_psd, "newpass2");
        type(retrieve, R.id.et_new_psd_again, "newpass2");
        click(retrieve, R.id.btn_modify);
        // The server refuses the unsent code and its message is toasted.
        waitForToast("验证码错误");
        click(retrieve, R.id.tv_get_code_psd);
        waitFor(() -> text(retrieve, R.id.et_get_code).length() == 6);
        type(retrieve, R.id.et_new_psd_again, "newpass3");
        click(retrieve, R.id.btn_modify);
        // Unequal new passwords are caught on the screen, so the toast is already there without
        // waiting.
        assertEquals(retrieve.getString(R.string.toast_2_pwd_must_equal), TestEnv.toast());
        type(retrieve, R.id.et_new_psd_again, "newpass2");
        click(retrieve, R.id.btn_modify);
        // Retrieval finishes, and the login screen below it is still in account mode.
        waitFor(retrieve::isFinishing);

        type(login, R.id.et_top, name);
        type(login, R.id.et_bottom, "secret1");
        click(login, R.id.btn_login);
        waitForToast("账号或密码错误");
        // The server refuses the old password, and no screen is asked for.
        assertNull(nextStarted());
        type(login, R.id.et_bottom, "newpass2");
        click(login, R.id.btn_login);
        follow(MainActivity.class);
    }

    /** One back press on the main screen shows the hint, a second one within 2 s closes it. */
    @Test
    public void twoBackPressesLeave() {
        TestEnv.loginNewUser();
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_str), TestEnv.toast());
        assertFalse(main.isFinishing());
        // The second press follows at once, well within the 2 s window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The agreement and privacy links of the consent dialog, the login and the register screens. */
    @Test
    public void agreementLinksOpenWebPages() {
        start(WelcomeActivity.class);
        waitFor(() -> latestDialog() instanceof AppAuthDialog);
        TextView message = latestDialog().findViewById(R.id.tv_message);
        Spanned spanned = (Spanned) message.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Exactly two clickable spans, the agreement first and the privacy policy second; each
        // click requests a web screen with its URL.
        assertEquals(2, links.length);
        links[0].onClick(message);
        assertWebPage("https://app.taxapp.example/agreement/agreement.html");
        links[1].onClick(message);
        assertWebPage("https://app.taxapp.example/agreement/privacyPolicy.html");

        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_agreement);
        // The login screen's links use a different host from the dialog's; each is compared
        // exactly.
        assertWebPage("https://app.taxhelper.example/agreement/agreement.html");
        click(login, R.id.tv_privacy);
        assertWebPage("https://app.taxhelper.example/agreement/privacyPolicy.html");

        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.tv_privacy);
        WebActivity page = follow(WebActivity.class);
        // Here the web screen is started, and its title must be the privacy string.
        assertEquals(page.getString(R.string.tv_privacy), text(page, R.id.tv_title));
    }
}
