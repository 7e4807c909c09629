// Stand-in for UTakePhoto 1.0.x (not served): a small working replacement written from this app's calls.
package com.sl.utakephoto.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;

/**
 * Takes a photo with the camera (MediaStore.ACTION_IMAGE_CAPTURE, output shared through the
 * app's FileProvider, authority {@code <packageName>.fileprovider}, file in
 * {@code <cacheDir>/utakephoto/}) or picks one from the album (ACTION_PICK, images). A headless
 * {@link TakePhotoFragment} starts the intent and receives the result, so the host Activity must
 * pass onActivityResult on to super. Usage:
 * {@code UTakePhoto.with(host).openCamera().setCrop(crop).setCompressConfig(config).build(result)}.
 * There is no cropper: the photo comes back uncropped.
 */
public class UTakePhoto {

    static final int TYPE_CAMERA = 1;
    static final int TYPE_ALBUM = 2;

    private static final String TAG = "UTakePhotoStandIn";

    private final FragmentManager mFragmentManager;
    private int mType = TYPE_CAMERA;
    private CompressConfig mCompressConfig;

    private UTakePhoto(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /** The host is a FragmentActivity (all of this app's screens are). */
    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto(((FragmentActivity) activity).getSupportFragmentManager());
    }

    public static UTakePhoto with(Fragment fragment) {
        return new UTakePhoto(fragment.getChildFragmentManager());
    }

    public UTakePhoto openCamera() {
        mType = TYPE_CAMERA;
        return this;
    }

    public UTakePhoto openAlbum() {
        mType = TYPE_ALBUM;
        return this;
    }

    public UTakePhoto setCrop(CropOptions cropOptions) {
        return this;
    }

    public UTakePhoto setCompressConfig(CompressConfig compressConfig) {
        mCompressConfig = compressConfig;
        return this;
    }

    public void build(ITakePhotoResult result) {
        TakePhotoFragment fragment = (TakePhotoFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new TakePhotoFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.take(mType, mCompressConfig, result);
    }
}
