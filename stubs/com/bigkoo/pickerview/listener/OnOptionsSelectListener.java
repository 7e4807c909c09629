// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served): a small working replacement written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the options picker's 确定 is pressed, with the chosen index of each column (one column
 * here, so options2 and options3 are 0) and the pressed view.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
