// Stand-in for UTakePhoto 1.0.x (not served): a small working replacement written from this app's calls.
package com.sl.utakephoto.manager;

import android.net.Uri;

import com.sl.utakephoto.exception.TakeException;

import java.util.List;

/**
 * Result of one {@link UTakePhoto} request, delivered on the main thread.
 */
public interface ITakePhotoResult {

    /** The photos as file Uris ({@code uri.getPath()} is a readable local file). */
    void takeSuccess(List<Uri> uris);

    void takeFailure(TakeException e);

    void takeCancel();
}
