// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system file picker (ACTION_GET_CONTENT, any openable file) for the Activity's
 * onActivityResult. The result is the system picker's own: the picked file is data.getData()
 * (a content Uri). The SDK's own picker screen also returned the paths as the string-list extra
 * "pickFileListTag"; a system picker does not add that extra, so a caller reading it gets null.
 */
public class UnicornPickFileHelper {

    private UnicornPickFileHelper() {
    }

    public static void goPickFileActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
