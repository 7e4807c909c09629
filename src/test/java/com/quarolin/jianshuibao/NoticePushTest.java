/*
 * Checks the unread-notice dialog and the app's handling of JPush broadcasts. notice reads the
 * server's current unread notice, and id reduces it to its message id. That id is empty when there
 * is none, so a test can wait for the id to change after the dialog button is pressed. push sends
 * a broadcast limited to the app's package, carrying the JSON extras a push would hold.
 * acknowledge waits for the alert that shows a given text and presses its positive button.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.latestDialog;
import static com.quarolin.jianshuibao.TestEnv.next;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class NoticePushTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /** The notice the server would show the user now ({} when none is unread). */
    private static JsonObject notice(String token) {
        return TestEnv.get("/simpleTax/messageApp/notice", token).getAsJsonObject();
    }

    private static String id(JsonObject notice) {
        // A missing messageId becomes the empty string, so the equals comparisons in the tests
        // never meet null.
        return notice.has("messageId") ? notice.get("messageId").getAsString() : "";
    }

    /** Waits for the app's alert dialog showing message, and presses its button. */
    private static void acknowledge(String message) {
        // Looks for a showing AlertDialog whose text contains the message, because another dialog,
        // such as the startup notice, may show first.
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing()
                && TestEnv.texts(latestDialog().getWindow().getDecorView()).contains(message));
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.idle();
    }

    private static void push(String action, String extras) {
        // Setting the package restricts the broadcast to this app's receivers.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        TestEnv.idle();
    }

    /** The unread notice shows when the main screen opens; its button marks it read. */
    @Test
    public void unreadNoticeShowsAndIsMarkedRead() {
        String token = TestEnv.loginDemo();
        JsonObject notice = notice(token);
        start(MainActivity.class);
        acknowledge(notice.get("content").getAsString());
        // Once the notice is marked read, the server answers with another notice or none, so the
        // id changes.
        waitFor(() -> !id(notice).equals(id(notice(token))));
    }

    /** A type-"1" notification shows its dialog and marks its message read on the server. */
    @Test
    public void infoPushShowsDialogAndMarksRead() {
        String token = TestEnv.loginDemo();
        String messageId = id(notice(token));
        assertNotEquals("", messageId);
        start(MainActivity.class);
        // The startup notice dialog shows first; acknowledge below looks past it for the push's
        // content.
        waitFor(() -> latestDialog() != null);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                "{\"type\":\"1\",\"extra1\":\"" + messageId + "\",\"extra2\":\"推送标题\",\"extra3\":\"推送内容\"}");
        acknowledge("推送内容");
        waitFor(() -> !messageId.equals(id(notice(token))));
    }

    /** A type-"0" notification with a text logs the user out to the login screen; opening a notification brings the main screen up. */
    @Test
    public void logoutPushAndOpenedNotification() {
        TestEnv.loginNewUser();
        MainActivity main = start(MainActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"0\"}");
        // A type-0 push without any text shows no dialog.
        assertNull(latestDialog());
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"0\",\"extra2\":\"下线通知\",\"extra3\":\"您的账号已在其他设备登录\"}");
        acknowledge("您的账号已在其他设备登录");
        // The logout opens the login screen, finishes the main screen and empties the stored
        // token.
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("ACCESS_TOKEN_KEY"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\"}");
        // An opened notification starts the main screen with FLAG_ACTIVITY_CLEAR_TOP, so any
        // screens above an existing main screen are closed.
        assertTrue((next(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
