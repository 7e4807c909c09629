// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served): a small working replacement written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the time picker's 确定 is pressed, with the chosen time and the pressed view.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
