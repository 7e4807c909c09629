// Stand-in for the Megvii MegLive face-liveness SDK (not served): a plain stand-in for the device/service, written from this app's calls.
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * The colourful liveness screen: a plain full-screen view whose colour the steps change. It holds
 * the members the two animation listeners of this package call: {@code aH} counts finished colour
 * steps, access$5700 resets the screen, access$5800 is told of each finished animation (nothing to do here),
 * access$3800 shows a step's colour (from {@link com.megvii.meglive_sdk.f.d#a(int)}) and access$6100 ends the
 * detection. {@link com.megvii.meglive_sdk.manager.MegLiveManager} does not start it.
 */
public class FmpColorfulActivity extends Activity {

    int aH;

    private View mScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreen = new View(this);
        mScreen.setBackgroundColor(Color.WHITE);
        setContentView(mScreen);
    }

    static void access$5700(FmpColorfulActivity activity) {
        activity.aH = 0;
        access$3800(activity, Color.WHITE);
    }

    static void access$5800(FmpColorfulActivity activity) {
    }

    static void access$3800(FmpColorfulActivity activity, int color) {
        activity.mScreen.setBackgroundColor(color);
    }

    static void access$6100(FmpColorfulActivity activity) {
        activity.finish();
    }
}
