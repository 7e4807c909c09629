/*
 * Opens the camera or the photo album through UTakePhoto from a FragmentActivity, Activity or
 * Fragment, and reports the first picked image as a Uri plus its Base64 text. Each public select
 * method builds crop options and a default compress config, and creates one TakePhotoReturnBean
 * that is both returned at once and filled later inside takeSuccess. The caller's
 * ITakePhotoCallBack gets that same bean only after its Uri and Base64 fields have been set. The
 * two head-image variants fix a 1:1, 100 by 100 crop, and the others pass an unchanged default
 * CropOptions.
 */
package com.lorvorio.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;
import com.lorvorio.entity.TakePhotoReturnBean;
import com.lorvorio.event.ITakePhotoCallBack;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Static helpers only; no state is kept between calls, since each call has its own options and
 * result bean.
 */
public class TakePhotoUtils {

    /**
     * 相机 拍头像
     */
    public static TakePhotoReturnBean selectByCameraHeadImg(final FragmentActivity activity, final ITakePhotoCallBack callBack) {
        // The builder's defaults are adjusted below so the crop gives a square avatar.
        CropOptions cropOptions = new CropOptions.Builder().create();
        //裁剪比例1:1
        cropOptions.setAspectX(1);
        cropOptions.setAspectY(1);
        //裁剪输出宽高
        cropOptions.setOutputX(100);
        cropOptions.setOutputY(100);
        cropOptions.setUseOwnCrop(false);
        // This instance is captured by the anonymous result listener, so the bean the caller gets
        // back is the one later filled on success.
        final TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();

        // Only success reaches the caller; failure and cancel are swallowed, so callBack
        // never hears about them.
        UTakePhoto.with(activity).openCamera().setCrop(cropOptions).setCompressConfig(new CompressConfig.Builder().create()).build(new ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uris) {
                // An empty list leaves the bean unset and does not call the callback.
                if (uris.size() > 0) {
                    // Only the first Uri is used; any further ones in the list are ignored.
                    Uri selectedUri = uris.get(0);
                    takePhotoReturnBean.setSelectedUri(selectedUri);

                    //返回图片base64
                    takePhotoReturnBean.setSelectedBase64(TakePhotoUtils.imageToBase64(selectedUri.getPath()));
                    // The callback may be null, in which case the caller has to read the returned
                    // bean after the picker finishes.
                    if (callBack != null) {
                        callBack.onTakeSuccess(takePhotoReturnBean);
                    }
                }
            }

            @Override
            public void takeFailure(TakeException e) {
            }

            @Override
            public void takeCancel() {
            }
        });
        // At this point the bean has no Uri or Base64 yet; they appear only once takeSuccess runs.
        return takePhotoReturnBean;
    }

    /**
     * 相机  fragmentActivity
     */
    public static TakePhotoReturnBean selectByCamera(final FragmentActivity activity, final ITakePhotoCallBack callBack) {
        // An unchanged default CropOptions is passed, unlike the head-image variant which sets
        // aspect and output size.
        CropOptions cropOptions = new CropOptions.Builder().create();

        final TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();

        UTakePhoto.with(activity).openCamera().setCrop(cropOptions).setCompressConfig(new CompressConfig.Builder().create()).build(new ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uris) {
                // Same success handling as the head-image method: first Uri, its Base64, then the
                // callback.
                if (uris.size() > 0) {
                    Uri selectedUri = uris.get(0);
                    takePhotoReturnBean.setSelectedUri(selectedUri);

                    //返回图片base64
                    takePhotoReturnBean.setSelectedBase64(TakePhotoUtils.imageToBase64(selectedUri.getPath()));
                    if (callBack != null) {
                        callBack.onTakeSuccess(takePhotoReturnBean);
                    }
                }
            }

            @Override
            public void takeFailure(TakeException e) {
            }

            @Override
            public void takeCancel() {
            }
        });
        // Returned empty; filled by the listener above when a photo is taken.
        return takePhotoReturnBean;

    }

    /**
     * 相机 activity
     */
    public static TakePhotoReturnBean selectByCamera(final Activity activity, final ITakePhotoCallBack callBack) {
        // Same flow as the FragmentActivity overload, with UTakePhoto bound to a plain Activity
        // instead.
        CropOptions cropOptions = new CropOptions.Builder().create();

        final TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();

        UTakePhoto.with(activity).openCamera().setCrop(cropOptions).setCompressConfig(new CompressConfig.Builder().create()).build(new ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uris) {
                if (uris.size() > 0) {
                    Uri selectedUri = uris.get(0);
                    takePhotoReturnBean.setSelectedUri(selectedUri);

                    //返回图片base64
                    takePhotoReturnBean.setSelectedBase64(TakePhotoUtils.imageToBase64(selectedUri.getPath()));
                    if (callBack != null) {
                        callBack.onTakeSuccess(takePhotoReturnBean);
                    }
                }
            }

            @Override
            public void takeFailure(TakeException e) {
            }

            @Override
            public void takeCancel() {
            }
        });
        return takePhotoReturnBean;

    }

    /**
     * 相机  fragment
     */
    public static TakePhotoReturnBean selectByCamera(final Fragment fragment, final ITakePhotoCallBack callBack) {
        // Same flow again, with UTakePhoto bound to a Fragment as host.
        CropOptions cropOptions = new CropOptions.Builder().create();

        final TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();

        UTakePhoto.with(fragment).openCamera().setCrop(cropOptions).setCompressConfig(new CompressConfig.Builder().create()).build(new ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uris) {
                if (uris.size() > 0) {
                    Uri selectedUri = uris.get(0);
                    takePhotoReturnBean.setSelectedUri(selectedUri);

                    //返回图片base64
                    takePhotoReturnBean.setSelectedBase64(TakePhotoUtils.imageToBase64(selectedUri.getPath()));
                    if (callBack != null) {
                        callBack.onTakeSuccess(takePhotoReturnBean);
                    }
                }
            }

            @Override
            public void takeFailure(TakeException e) {
            }

            @Override
            public void takeCancel() {
            }
        });
        return takePhotoReturnBean;

    }

    /**
     * 相册 fragmentActivity
     */
    public static TakePhotoReturnBean selectByAlbum(final FragmentActivity activity, final ITakePhotoCallBack callBack) {
        // Album variant: openAlbum replaces openCamera, and the rest of the chain and success
        // handling are the same.
        CropOptions cropOptions = new CropOptions.Builder().create();

        final TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();

        UTakePhoto.with(activity).openAlbum().setCrop(cropOptions).setCompressConfig(new CompressConfig.Builder().create()).build(new ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uris) {
                if (uris.size() > 0) {
                    Uri selectedUri = uris.get(0);
                    takePhotoReturnBean.setSelectedUri(selectedUri);

                    //返回图片base64
                    takePhotoReturnBean.setSelectedBase64(TakePhotoUtils.imageToBase64(selectedUri.getPath()));
                    if (callBack != null) {
                        callBack.onTakeSuccess(takePhotoReturnBean);
                    }
                }
            }

            @Override
            public void takeFailure(TakeException e) {
            }

            @Override
            public void takeCancel() {
            }
        });
        return takePhotoReturnBean;

    }

    /**
     * 相册 activity 选头像
     */
    public static TakePhotoReturnBean selectByAlbumHeadImg(final Activity activity, final ITakePhotoCallBack callBack) {
        // Album counterpart of selectByCameraHeadImg, with the same square 100 by 100 crop, for a
        // plain Activity.
        CropOptions cropOptions = new CropOptions.Builder().create();

        //裁剪比例1:1
        cropOptions.setAspectX(1);
        cropOptions.setAspectY(1);
        //裁剪输出宽高
        cropOptions.setOutputX(100);
        cropOptions.setOutputY(100);
        cropOptions.setUseOwnCrop(false);
        final TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();

        // The configured cropOptions are passed here, so the picked image is cropped to the square
        // set above.
        UTakePhoto.with(activity).openAlbum().setCrop(cropOptions).setCompressConfig(new CompressConfig.Builder().create()).build(new ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uris) {
                if (uris.size() > 0) {
                    Uri selectedUri = uris.get(0);
                    takePhotoReturnBean.setSelectedUri(selectedUri);

                    //返回图片base64
                    takePhotoReturnBean.setSelectedBase64(TakePhotoUtils.imageToBase64(selectedUri.getPath()));
                    if (callBack != null) {
                        callBack.onTakeSuccess(takePhotoReturnBean);
                    }
                }
            }

            @Override
            public void takeFailure(TakeException e) {
            }

            @Override
            public void takeCancel() {
            }
        });
        return takePhotoReturnBean;

    }

    /**
     * 相册 fragment
     */
    public static TakePhotoReturnBean selectByAlbum(final Fragment fragment, final ITakePhotoCallBack callBack) {

        // Album picker hosted by a Fragment, with default crop options.
        CropOptions cropOptions = new CropOptions.Builder().create();

        final TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();

        UTakePhoto.with(fragment).openAlbum().setCrop(cropOptions).setCompressConfig(new CompressConfig.Builder().create()).build(new ITakePhotoResult() {
            @Override
            public void takeSuccess(List<Uri> uris) {
                if (uris.size() > 0) {
                    Uri selectedUri = uris.get(0);
                    takePhotoReturnBean.setSelectedUri(selectedUri);

                    //返回图片base64
                    takePhotoReturnBean.setSelectedBase64(TakePhotoUtils.imageToBase64(selectedUri.getPath()));
                    if (callBack != null) {
                        callBack.onTakeSuccess(takePhotoReturnBean);
                    }
                }
            }

            @Override
            public void takeFailure(TakeException e) {
            }

            @Override
            public void takeCancel() {
            }
        });
        return takePhotoReturnBean;
    }

    /**
     * 本地图片转base64
     */
    public static String imageToBase64(final String path) {
        // Covers both a null and an empty path, so the callers above get null for a Uri without a
        // path.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Declared outside try so the finally block can close the stream.
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // Any exception while opening, reading or encoding is caught below and leaves result null.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入到数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            // Only printed; the method then falls through and returns null.
            e.printStackTrace();
        } finally {
            // is stays null when the FileInputStream constructor threw, so there is nothing to
            // close.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Base64.DEFAULT output uses padding and line breaks; for example 3 bytes become 4
        // characters, and 4 bytes become 8 characters ending in "==".
        return result;
    }
}
