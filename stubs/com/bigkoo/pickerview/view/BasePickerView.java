// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served): a small working replacement written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a bar with 取消, the title and 确定, above a row of
 * NumberPicker columns. 确定 reports the choice through {@link #onSubmit(View)}, then both buttons close it.
 */
public abstract class BasePickerView {

    private final Dialog mDialog;
    private final LinearLayout mPickersLayout;
    private final int mTextSize;

    protected BasePickerView(Context context, String title, int cancelColor, int submitColor, int textSize) {
        mDialog = new Dialog(context);
        mTextSize = textSize;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", cancelColor, padding);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView titleView = barText(context, title, Color.BLACK, padding);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", submitColor, padding);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            mDialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        mPickersLayout = new LinearLayout(context);
        mPickersLayout.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(mPickersLayout);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView barText(Context context, String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * Adds a column of the values min..max, starting at value.
     */
    protected NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mPickersLayout.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from Android 10 (API 29), so on older devices the
        // content text size set through the builder is ignored and the columns keep the platform
        // size, unlike the library, whose wheels apply that size on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                    picker.getResources().getDisplayMetrics()));
        }
        mPickersLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    protected abstract void onSubmit(View v);

    public void show() {
        mDialog.show();
    }
}
