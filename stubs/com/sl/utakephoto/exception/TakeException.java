// Stand-in for UTakePhoto 1.0.x (not served): a small working replacement written from this app's calls.
package com.sl.utakephoto.exception;

/**
 * Why taking or picking a photo failed.
 */
public class TakeException extends Exception {

    public TakeException(String message) {
        super(message);
    }
}
