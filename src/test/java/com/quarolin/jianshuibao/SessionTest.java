package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.latestDialog;
import static com.quarolin.jianshuibao.TestEnv.nextStarted;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvorio.util.PreUtils;
import com.lorvorio.widgets.AppAuthDialog;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.login.LoginActivity;
import com.quarolin.jianshuibao.ui.splash.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        PreUtils.putBoolean(RuntimeEnvironment.getApplication(), "FIRST_TIME", false);
    }

    /** J1: the first run asks for consent; agreeing with no stored token opens the login screen. */
    @Test
    public void firstRunAgreeOpensLogin() {
        start(WelcomeActivity.class);
        waitFor(() -> latestDialog() instanceof AppAuthDialog);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        follow(LoginActivity.class);
    }

    /** J1: disagreeing closes the app and is remembered. */
    @Test
    public void firstRunDisagreeCloses() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(() -> latestDialog() instanceof AppAuthDialog);
        latestDialog().findViewById(R.id.tv_no_agree).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(PreUtils.isFirstTime(welcome, "FIRST_TIME"));
        assertNull(nextStarted());
    }

    /** J1: a valid stored token is refreshed and the main screen opens with its four tabs. */
    @Test
    public void storedTokenIsRefreshedAndMainOpens() {
        notFirstRun();
        String token = TestEnv.register(TestEnv.newPhone(), "u" + System.nanoTime() % 100000, "secret1");
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        start(WelcomeActivity.class);
        MainActivity main = follow(MainActivity.class);
        String refreshed = SPUtils.getInstance().getString("ACCESS_TOKEN_KEY");
        assertNotEquals(token, refreshed);
        assertFalse(refreshed.isEmpty());
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        main.findViewById(R.id.me).performClick();
        assertEquals(R.id.me, nav.getSelectedItemId());
    }

    /** J1: an unknown token: the server's message is shown and the login screen opens. */
    @Test
    public void unknownTokenShowsMessageAndLogin() {
        notFirstRun();
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "no-such-token");
        start(WelcomeActivity.class);
        follow(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", TestEnv.toast());
    }
}
