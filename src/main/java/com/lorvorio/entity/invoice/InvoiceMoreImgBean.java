/*
 * Tracks one invoice image by a local uri path and a network URL, with a selection flag. Both
 * locations are independent Strings, and either may be null.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;

public class InvoiceMoreImgBean implements Serializable {

    private String uriPath;
    private String netUrl;
    private boolean isSelected = false;

    public String getUriPath() {
        return uriPath;
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // The text covers the two paths but not isSelected, so two beans that differ only in
        // selection print alike.
        return "InvoiceMoreImgBean{" +
                ", uriPath='" + uriPath + '\'' +
                ", netUrl='" + netUrl + '\'' +
                '}';
    }
}
