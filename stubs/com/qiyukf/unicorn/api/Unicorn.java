// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

/**
 * Customer-service entry point. There is no service here: {@link #init} only records that it
 * ran, and {@link #openServiceActivity} opens {@link ServiceStandInActivity}, a plain screen that
 * shows the title and the consult source (handed over in ServiceStandInActivity.sLastSource).
 */
public class Unicorn {

    private static boolean sInit;

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        sInit = true;
    }

    public static boolean isInit() {
        return sInit;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        ServiceStandInActivity.sLastSource = source;
        context.startActivity(new Intent(context, ServiceStandInActivity.class).putExtra(ServiceStandInActivity.EXTRA_TITLE, title));
    }
}
