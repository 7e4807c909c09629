// Stand-in for RxPermissions 0.9.x (not served): a small working replacement written from this app's calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Asks Android for runtime permissions and emits once whether all of them are granted.
 * Already granted: emits true at once. Otherwise a headless {@link RxPermissionsFragment} of the
 * (Fragment)Activity asks the system and emits when the answer arrives.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = (FragmentActivity) activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    getFragment().request(permissions, granted -> {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(granted);
                            emitter.onComplete();
                        }
                    });
                    return;
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
