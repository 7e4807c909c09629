// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the file pick screen ({@link UnicornPickFileActivity}, which goes through the system
 * picker) for the Activity's onActivityResult; the picked file comes back as a path in the
 * string-list extra "pickFileListTag", as with the SDK's own picker.
 */
public class UnicornPickFileHelper {

    public static void goPickFileActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UnicornPickFileActivity.class), requestCode);
    }
}
