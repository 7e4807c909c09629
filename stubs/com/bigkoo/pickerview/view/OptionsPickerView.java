// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served): a small working replacement written from this app's calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Picks one item of a list (shown by toString()). With an empty list 确定 only closes the dialog.
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private final NumberPicker mPicker;
    private int mCount;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int cancelColor, int submitColor, int textSize) {
        super(context, title, cancelColor, submitColor, textSize);
        mListener = listener;
        mPicker = addPicker(0, 0, 0);
    }

    public void setPicker(List<?> optionsItems) {
        mCount = optionsItems.size();
        String[] values = new String[Math.max(mCount, 1)];
        values[0] = "";
        for (int i = 0; i < mCount; i++) {
            values[i] = String.valueOf(optionsItems.get(i));
        }
        mPicker.setMaxValue(values.length - 1);
        mPicker.setDisplayedValues(values);
        mPicker.setValue(0);
    }

    @Override
    protected void onSubmit(View v) {
        if (mCount > 0) {
            mListener.onOptionsSelect(mPicker.getValue(), 0, 0, v);
        }
    }
}
