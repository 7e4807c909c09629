package com.quarolin.jianshuibao;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.ReplacementServer;

/**
 * What the tests share: the server replacement on 127.0.0.1 (the app is pointed at it through the
 * "jianshuibao.base_url" setting), the screens a test starts, and waiting for server replies.
 */
public final class TestEnv {

    public static final ReplacementServer SERVER = ReplacementServer.start(0);

    static {
        System.setProperty("jianshuibao.base_url", SERVER.baseUrl());
    }

    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    private TestEnv() {
    }

    /**
     * Clears what blankj's SPUtils keeps across tests (its SharedPreferences outlive each test's app)
     * and grants the permissions the app asks for, as a person would.
     */
    public static void reset() {
        SPUtils.getInstance().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
        CONTROLLERS.clear();
    }

    /** Destroys the screens the test started, so none of them hears a later test's events. */
    public static void closeAll() {
        idle(); // lets ButterKnife's click debouncing re-enable clicks for the next test
        for (ActivityController<?> controller : CONTROLLERS) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        CONTROLLERS.clear();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.add(controller);
        idle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next screen the app asked for, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits (at most 10 s) for the next screen the app asks for, asserts its class and starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        if (!cls.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getName() + " but " + next[0].getComponent().getClassName() + " was started");
        }
        return start(cls, next[0]);
    }

    /** Clicks the view as a person would; ButterKnife ignores a second click until the main looper has run. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps the view showing text under root (a tag, a sheet's, menu's or dialog's item), or its clickable parent. */
    public static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // QMUI sheets lay their items out late
        View item = find(root, text);
        if (item == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        while (!item.isClickable() && !item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle();
    }

    public static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 10 s (server replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest toast's text, also when blankj's ToastUtils showed it in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : String.join("", texts(toast.getView()));
    }

    /** Waits until the latest toast says text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every shown text under view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        return "139" + String.format("%08d", (int) (Math.random() * 100000000));
    }

    /** Registers a user on the server (as the register screen does) and returns its token. */
    public static String register(String phone, String username, String password) {
        String code = new com.google.gson.JsonParser().parse(call("GET", "/jwt/registerCode?phone=" + phone, null, null))
                .getAsJsonObject().get("data").getAsString();
        String reply = call("POST", "/jwt/register", null, "{\"phone\":\"" + phone + "\",\"username\":\"" + username
                + "\",\"msgCode\":\"" + code + "\",\"password\":\"" + password + "\"}");
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Registers a fresh user, stores its token as the app does after login, and returns the token. */
    public static String loginNewUser() {
        String token = register(newPhone(), "u" + System.nanoTime() % 1000000, "secret1");
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        return token;
    }

    /** Logs the seed's demo user in (account + password) and stores its token as the app does. */
    public static String loginDemo() {
        String reply = call("POST", "/jwt/token", null,
                "{\"username\":\"demo\",\"password\":\"demo1234\",\"loginType\":\"1\"}");
        String token = new com.google.gson.JsonParser().parse(reply).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        return token;
    }

    /** Calls the server replacement directly (as the app would) and returns the reply's body. */
    public static String call(String method, String path, String token, String json) {
        Request.Builder builder = new Request.Builder().url(SERVER.baseUrl() + path);
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        builder.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
