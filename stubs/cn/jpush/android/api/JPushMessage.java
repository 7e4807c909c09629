// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.api;

/** Result of a tag / alias / mobile-number operation; the app's receiver only logs it, and none is sent here. */
public class JPushMessage {
}
