// Stand-in for Matisse 0.5.x (not served): a small working replacement written from this app's calls.
package com.zhihu.matisse.internal.entity;

/**
 * Where a captured photo would be stored (public or private directory, FileProvider authority). The
 * stand-in's system picker offers no camera, so nothing reads it.
 */
public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
