// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served): a small working replacement written from this app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Sets up a {@link TimePickerView}; the app sets every option before build().
 */
public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType;
    private String mTitle;
    private int mCancelColor;
    private int mSubmitColor;
    private int mContentTextSize;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Which of year, month, day, hour, minute, second get a column.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        mSubmitColor = submitColor;
        return this;
    }

    /**
     * Text size of the columns, in sp.
     */
    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    /**
     * Accepted for the callers; NumberPicker spaces its own rows.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType, mTitle, mCancelColor, mSubmitColor, mContentTextSize);
    }
}
