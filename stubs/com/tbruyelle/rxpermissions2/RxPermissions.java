// Stand-in for RxPermissions 0.9.x (not served): a small working replacement written from this app's calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Asks Android for runtime permissions and emits once whether all of them are granted.
 * Already granted: emits true at once. Otherwise a headless {@link RxPermissionsFragment} asks
 * the system and emits when the answer arrives. A plain (non-Fragment) Activity gets the system
 * request and an immediate re-check.
 */
public class RxPermissions {

    static final String TAG = "RxPermissionsStandIn";

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(mActivity, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            if (mActivity instanceof FragmentActivity) {
                RxPermissionsFragment fragment = getFragment((FragmentActivity) mActivity);
                fragment.request(permissions, granted -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                });
            } else {
                ActivityCompat.requestPermissions(mActivity, permissions, RxPermissionsFragment.REQUEST_CODE);
                emitter.onNext(allGranted(mActivity, permissions));
                emitter.onComplete();
            }
        });
    }

    static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static RxPermissionsFragment getFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
