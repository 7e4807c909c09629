// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of a tag / alias / mobile-number operation, as delivered to
 * {@link cn.jpush.android.service.JPushMessageReceiver}. errorCode 0 means success.
 */
public class JPushMessage {

    private int mSequence;
    private int mErrorCode;
    private String mAlias;
    private Set<String> mTags;
    private String mMobileNumber;

    public int getSequence() {
        return mSequence;
    }

    public void setSequence(int sequence) {
        mSequence = sequence;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getAlias() {
        return mAlias;
    }

    public void setAlias(String alias) {
        mAlias = alias;
    }

    public Set<String> getTags() {
        return mTags;
    }

    public void setTags(Set<String> tags) {
        mTags = tags;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + mSequence + ", errorCode=" + mErrorCode + ", alias='" + mAlias
                + "', tags=" + mTags + ", mobileNumber='" + mMobileNumber + "'}";
    }
}
