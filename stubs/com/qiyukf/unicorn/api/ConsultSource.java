// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api;

/**
 * Where a customer-service consultation was opened from: the page's uri and title and a custom
 * string (the app passes a goods id).
 */
public class ConsultSource {

    public String uri;
    public String title;
    public String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
