// Stand-in for the Megvii MegLive face-liveness SDK (not served): a plain stand-in for the device/service, written from this app's calls.
package com.megvii.meglive_sdk.f;

import android.graphics.Color;

/**
 * Colours of the colourful liveness screen's steps.
 */
public class d {

    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.GREEN};

    /** The colour of step {@code step} (0 to 2). */
    public static int a(int step) {
        return COLORS[step];
    }
}
