package com.quarolin.jianshuibao;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarolin.jianshuibao.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.ReplacementServer;

/**
 * What the tests share: the server replacement on 127.0.0.1 (the app is pointed at it through the
 * "jianshuibao.base_url" setting) and its data, the screens a test starts and what a person does on them
 * (click, type, tap a dialog's item, pick, answer a picker), and waiting for server replies.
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

    /** Starts the screen with the extras given as name, value pairs (a String, an int or a Serializable bean). */
    public static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) extras[i + 1]);
            } else if (extras[i + 1] instanceof String) {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
            }
        }
        return start(cls, intent);
    }

    /** Starts the screen as on Android 6 (API 23), with the camera not yet allowed; the permissions it asked for. */
    public static List<String> permissionsAskedOnApi23(Class<? extends Activity> cls, Object... extras) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            ShadowActivity.PermissionsRequest asked = shadowOf(start(cls, extras)).getLastRequestedPermission();
            nextStarted(); // the system's permission screen
            CONTROLLERS.remove(CONTROLLERS.size() - 1).pause().stop().destroy(); // so that it hears no later event
            return asked == null ? List.of() : Arrays.asList(asked.requestedPermissions);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
    }

    /** The next screen the app asked for, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits (at most 10 s) for the next screen the app asks for, asserts its class and returns its Intent. */
    public static Intent next(Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        if (!cls.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getName() + " but " + next[0].getComponent().getClassName() + " was started");
        }
        return next[0];
    }

    /** Waits for the next screen the app asks for, asserts its class and starts it. */
    public static <T extends Activity> T follow(Class<T> cls) {
        return start(cls, next(cls));
    }

    /** The latest screen caller asked for a result from (taken off both lists of started screens). */
    private static Intent requested(Activity caller) {
        nextStarted();
        return shadowOf(caller).getNextStartedActivityForResult().intent;
    }

    /** Starts the screen that caller asked for a result from; back(caller, screen) hands its result back. */
    public static <T extends Activity> T startForResult(Activity caller, Class<T> cls) {
        return start(cls, requested(caller));
    }

    public static void back(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Answers the screen's latest request for a result (a system picker, camera or another screen). */
    public static void answer(Activity screen, int code, Intent result) {
        shadowOf(screen).receiveResult(requested(screen), code, result);
        idle();
    }

    /** Answers the picker the screen just opened (album, video, file) with picture(name). */
    public static void pickPicture(Activity screen, String name) {
        answer(screen, Activity.RESULT_OK, new Intent().setData(picture(name)));
    }

    /** A small JPEG in the app's cache under name (pickers report the name's extension). */
    public static Uri picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    /** The view of the main screen's tab cls. */
    public static View tab(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls);
    }

    /** A person's drag on the view through the heights ys (down 10 to 900 pulls to refresh, up pulls the next page). */
    public static void drag(View view, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, 50, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** Pulls to refresh with a token the server refuses: the refusal is said, and the pull ends. */
    public static void refusedPullEnds(View refresh) {
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "no-such-token");
        ShadowToast.reset();
        drag(refresh, 10, 400, 900, 900);
        waitForToast("登录已失效，请重新登录");
        // Another request of the screen may be refused first; the pull's own reply ends it, or this times out.
        waitFor(() -> !texts(refresh).contains("正在刷新..."));
    }

    /** The screen's list (R.id.rv), laid out on a 720x1280 area so that its rows exist. */
    public static RecyclerView list(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    /** The list's row at position, once it shows. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the list's first row that shows text, once the list has rows. */
    public static void tapRow(RecyclerView list, String text) {
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                click(row(list, i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Clicks the view as a person would; ButterKnife ignores a second click until the main looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /** Types values into fields in order (the rest left empty), presses the button and waits for the message. */
    public static void expect(Activity screen, int[] fields, String[] values, int button, String message) {
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], i < values.length ? values[i] : "");
        }
        click(screen, button);
        waitForToast(message);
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

    /** The dialog that shows now (a sheet, menu, picker or confirmation), once it shows. */
    public static View dialog() {
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        return latestDialog().getWindow().getDecorView();
    }

    /** Taps text in the dialog that shows. */
    public static void tapDialog(String text) {
        tap(dialog(), text);
    }

    /** Sets the showing dialog's number pickers (an option's row; a year and month) to values and confirms. */
    public static void pick(int... values) {
        View root = dialog();
        List<NumberPicker> columns = new ArrayList<>();
        pickers(root, columns);
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        tap(root, "确定");
    }

    private static void pickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pickers(((ViewGroup) view).getChildAt(i), out);
        }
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

    /** Every shown text of the screen, in order. */
    public static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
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
        String code = get("/jwt/registerCode?phone=" + phone, null).getAsString();
        return data(call("POST", "/jwt/register", null, "{\"phone\":\"" + phone + "\",\"username\":\"" + username
                + "\",\"msgCode\":\"" + code + "\",\"password\":\"" + password + "\"}"))
                .getAsJsonObject().get("token").getAsString();
    }

    /** Registers a fresh user, stores its token as the app does after login, and returns the token. */
    public static String loginNewUser() {
        return loginNewUser(newPhone());
    }

    public static String loginNewUser(String phone) {
        String token = register(phone, "u" + System.nanoTime() % 1000000, "secret1");
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        return token;
    }

    /** Logs the seed's demo user in (account + password) and stores its token as the app does. */
    public static String loginDemo() {
        String token = data(call("POST", "/jwt/token", null,
                "{\"username\":\"demo\",\"password\":\"demo1234\",\"loginType\":\"1\"}"))
                .getAsJsonObject().get("token").getAsString();
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        return token;
    }

    /** Buys the package with Alipay as the buy screen does (the order stays unpaid); returns the new company's id. */
    public static String buy(String token, String packageId) {
        return data(call("POST", "/simpleTax/pay", token, "{\"packageId\":\"" + packageId + "\",\"payType\":\"1\"}"))
                .getAsJsonObject().get("companyId").getAsString();
    }

    /** Stores a legal person as the add screens do and returns its id. */
    public static String newLegal(String token, String name, String idCard) {
        call("POST", "/simpleTax/legalApp/addLegal", token, "{\"name\":\"" + name + "\",\"phone\":\"13900000001\",\"idCard\":\""
                + idCard + "\",\"cardZ\":\"z.jpg\",\"cardF\":\"f.jpg\"}");
        return rows("/simpleTax/legalApp/legalPage?search=" + name, token).get(0).getAsJsonObject().get("legalId").getAsString();
    }

    /** The creation steps the screens send: the legal person chosen and verified by code and e-mail (step "5"). */
    public static void verifyLegal(String token, String companyId, String legalId) {
        String ids = "\"legalId\":\"" + legalId + "\",\"companyId\":\"" + companyId + "\"";
        call("PUT", "/simpleTax/legalApp/chooseLegal", token, "{" + ids + "}");
        String code = get("/simpleTax/legalApp/verificationCode?legalId=" + legalId, token).getAsString();
        call("PUT", "/simpleTax/legalApp/verification", token, "{" + ids + ",\"code\":\"" + code + "\",\"email\":\"w@example.com\"}");
    }

    /** The next creation step: the contact person (step "6"). */
    public static void addDock(String token, String companyId) {
        call("PUT", "/simpleTax/companyApp/addDockMan", token, "{\"companyId\":\"" + companyId + "\",\"dockName\":\"王五\","
                + "\"dockNum\":\"110101199003074512\",\"dockPhone\":\"13900000009\",\"dockEmail\":\"w@example.com\",\"address\":\"北京\"}");
    }

    /** The data of a server reply. */
    public static JsonElement data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().get("data");
    }

    /** The data of the server's answer to GET path. */
    public static JsonElement get(String path, String token) {
        return data(call("GET", path, token, null));
    }

    /** The rows of the first page (up to 50) of the server's list at path. */
    public static JsonArray rows(String path, String token) {
        return get(path + (path.contains("?") ? "&" : "?") + "page=1&limit=50", token).getAsJsonObject().getAsJsonArray("rows");
    }

    public static JsonObject firstRow(String path, String token) {
        return rows(path, token).get(0).getAsJsonObject();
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
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
