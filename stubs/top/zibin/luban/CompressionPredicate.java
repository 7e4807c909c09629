// Stand-in for Luban 1.1.x (not served): a small working replacement written from this app's calls.
package top.zibin.luban;

/**
 * Decides whether the file at {@code path} is compressed (true) or returned as it is (false).
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
