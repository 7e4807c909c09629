// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served): a small working replacement written from this app's calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks a time with one column per field that type shows, in the order year, month, day, hour,
 * minute, second; it starts at the current time. The app always shows the year; a field that is not
 * shown takes its lowest value (so year and month alone give the 1st at 00:00).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mPickers = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title,
                          int cancelColor, int submitColor, int textSize) {
        super(context, title, cancelColor, submitColor, textSize);
        mListener = listener;
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                // Calendar counts months from 0, the column from 1.
                mPickers[i] = addPicker(MIN[i], MAX[i], now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
        // The day column (shown with year and month here) ends at the last day of the chosen month.
        if (mPickers[2] != null) {
            NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> updateMaxDay();
            mPickers[0].setOnValueChangedListener(updateDays);
            mPickers[1].setOnValueChangedListener(updateDays);
            updateMaxDay();
        }
    }

    private int value(int index) {
        return mPickers[index] != null ? mPickers[index].getValue() : MIN[index];
    }

    private void updateMaxDay() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        mPickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        mListener.onTimeSelect(date.getTime(), v);
    }
}
