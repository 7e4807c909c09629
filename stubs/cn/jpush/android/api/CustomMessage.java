// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.api;

/** A custom (pass-through) message; the app's receiver only names it in onMessage, which nothing sends here. */
public class CustomMessage {
}
