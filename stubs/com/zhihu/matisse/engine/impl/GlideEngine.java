// Stand-in for Matisse 0.5.x (not served): a small working replacement written from this app's calls.
package com.zhihu.matisse.engine.impl;

/**
 * Image engine handed to {@link com.zhihu.matisse.SelectionCreator#imageEngine}. The stand-in
 * picks through the system picker, which draws its own thumbnails, so the engine loads nothing.
 */
public class GlideEngine {
}
