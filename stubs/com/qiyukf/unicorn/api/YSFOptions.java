// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api;

/**
 * Options of {@link Unicorn#init}. The stand-in has none to set.
 */
public class YSFOptions {
}
