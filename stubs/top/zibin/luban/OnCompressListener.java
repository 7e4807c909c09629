// Stand-in for Luban 1.1.x (not served): a small working replacement written from this app's calls.
package top.zibin.luban;

import java.io.File;

/**
 * Callbacks of {@link Luban.Builder#launch()}, on the main thread, once per loaded file.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
