/*
 * Walks through the app's first launch: it resolves the launcher activity through the package
 * manager, starts it with the launcher Intent, accepts the consent dialog, logs the seeded demo
 * account in by name and password, and prints the shown texts of each screen and the dialog.
 * Nothing is asserted; it stops only when a wait times out or a screen other than the expected one
 * is requested.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.latestDialog;
import static com.quarolin.jianshuibao.TestEnv.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.lorvorio.widgets.AppAuthDialog;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a phone's launcher does, with Robolectric standing in for the phone and the
 * server replacement on 127.0.0.1, and prints each screen it shows (the README's start command).
 * Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Clears any stored token and grants the permissions before the launch.
        TestEnv.reset();
        System.out.println("server replacement: " + TestEnv.SERVER.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // The splash class comes from the manifest's launcher entry; setClassName makes the Intent
        // explicit so it starts that class.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity splash = TestEnv.start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        print(splash);

        waitFor(() -> latestDialog() instanceof AppAuthDialog);
        System.out.println("== dialog: " + TestEnv.texts(latestDialog().getWindow().getDecorView()));
        latestDialog().findViewById(R.id.tv_agree).performClick();

        LoginActivity login = follow(LoginActivity.class);
        print(login);
        // Switches to account mode so et_top takes a user name rather than a phone.
        click(login, R.id.tv_choose_login_account);
        ((EditText) login.findViewById(R.id.et_top)).setText("demo");
        ((EditText) login.findViewById(R.id.et_bottom)).setText("demo1234");
        click(login, R.id.btn_login);

        MainActivity main = follow(MainActivity.class);
        // Gives the main screen's requests a second on other threads, then runs the looper so
        // their replies show before printing.
        Thread.sleep(1000);
        TestEnv.idle();
        print(main);
        TestEnv.closeAll();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + TestEnv.texts(screen.getWindow().getDecorView()));
    }
}
