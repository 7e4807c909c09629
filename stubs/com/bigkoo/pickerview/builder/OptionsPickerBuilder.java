// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served): a small working replacement written from this app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Sets up an {@link OptionsPickerView} (the app sets every option before build()); its items are given
 * afterwards with setPicker.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mTitle;
    private int mCancelColor;
    private int mSubmitColor;
    private int mContentTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        mSubmitColor = submitColor;
        return this;
    }

    /**
     * Text size of the column, in sp.
     */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    /**
     * Accepted for the callers; NumberPicker spaces its own rows.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(mContext, mListener, mTitle, mCancelColor, mSubmitColor, mContentTextSize);
    }
}
