// Stand-in for RxPermissions 0.9.x (not served): its headless fragment, written from this app's calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

/**
 * Headless fragment that sends the system permission request and hands the answer (all granted
 * or not) to the waiting {@link RxPermissions#request} call.
 */
public class RxPermissionsFragment extends Fragment {

    private Consumer<Boolean> mPending;

    void request(String[] permissions, Consumer<Boolean> result) {
        mPending = result;
        requestPermissions(permissions, 42);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        Consumer<Boolean> pending = mPending;
        mPending = null;
        try {
            pending.accept(granted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
