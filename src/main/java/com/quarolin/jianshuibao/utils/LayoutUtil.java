/*
 * Scales sizes from a 750×1334 design grid to the current screen and applies them to views: text
 * sizes, padding, layout widths and heights, and margins. Horizontal amounts go through
 * getViewWidth against App.screenWidth. Vertical amounts, including text size, go through
 * getViewHeight against App.screenHeight. Every setter returns at once on a null view, and in each
 * int argument -1 means leave that side or dimension as it is. The layout setters cast the view's
 * current params to one parent type, so each view must be used with the method that matches its
 * parent container.
 */
package com.quarolin.jianshuibao.utils;

import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarolin.jianshuibao.App;

public class LayoutUtil {
    /**
     * 按真实尺寸比例算宽度（设计稿宽 750）
     */
    public static int getViewWidth(int width) {
        // Divides before multiplying, in float, then truncates toward zero. Example: 375 on a
        // screen width of 1080 gives 375 / 750 × 1080 = 540, and 100 gives 144.
        return (int) (width / 750f * App.screenWidth);
    }

    /**
     * 按真实比例算高度（设计稿高 1334）
     */
    public static int getViewHeight(int height) {
        // Uses the same truncating scale on the vertical axis. Example: 100 on a screen height of
        // 1920 gives 100 / 1334 × 1920 ≈ 143.9, which is stored as 143.
        return (int) (height / 1334f * App.screenHeight);
    }

    public static void setTextSize(TextView tv, int size) {
        if (tv == null) {
            return;
        }
        // Text size follows screen height, not width. It is set in raw pixels, so the scaled value
        // is applied as is, with no further density conversion. Example: size 28 on a
        // 1334-pixel-high screen stays 28 px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getViewHeight(size));
    }

    public static void setEditTextSize(EditText tv, int size) {
        if (tv == null) {
            return;
        }
        // Applies the same height-based pixel scaling as setTextSize, here to an EditText.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getViewHeight(size));
    }

    public static void setEditMultiLine(EditText tv) {
        if (tv == null)
            return;

        // Lets the input contain line breaks. Gravity TOP puts the first line at the top of a tall
        // field instead of centering it vertically.
        tv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        tv.setGravity(Gravity.TOP);
        // Together with the next call, this lets long text wrap onto new lines instead of staying
        // on one line that scrolls sideways.
        tv.setSingleLine(false);
        tv.setHorizontallyScrolling(false);
    }

    public static void setBtnTextSize(Button tv, int size) {
        if (tv == null) {
            return;
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getViewHeight(size));
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        // Horizontal values scale by screen width and vertical ones by screen height. A -1 keeps
        // that side's current padding.
        left = left != -1 ? LayoutUtil.getViewWidth(left) : view.getPaddingLeft();
        top = top != -1 ? LayoutUtil.getViewHeight(top) : view.getPaddingTop();
        right = right != -1 ? LayoutUtil.getViewWidth(right) : view.getPaddingRight();
        bottom = bottom != -1 ? LayoutUtil.getViewHeight(bottom) : view.getPaddingBottom();
        view.setPadding(left, top, right, bottom);
    }

    public static void setLinearLayoutParam(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // The cast requires the view to be a child of a LinearLayout; params of another type throw
        // ClassCastException. The same params object is edited in place and passed back to
        // setLayoutParams, so the new size triggers a fresh layout pass.
        LinearLayout.LayoutParams data = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
        }
        view.setLayoutParams(data);
    }

    public static void setLinearLayoutParamEqual(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // Forces a square. A width sets both sides from the width scale. A height, checked second,
        // then overwrites both sides from the height scale, so the height wins when both are
        // given. Example on 1080×1920: width 100 and height 100 first give 144×144, then 143×143.
        LinearLayout.LayoutParams data = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
            data.height = data.width;
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
            data.width = data.height;
        }
        view.setLayoutParams(data);
    }

    public static void setRelativeLayoutParam(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // Same width and height handling as setLinearLayoutParam, but the view must be a child of
        // a RelativeLayout.
        RelativeLayout.LayoutParams data = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
        }
        view.setLayoutParams(data);
    }

    public static void setRelativeLayoutParamEqual(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // Builds a square as setLinearLayoutParamEqual does, with height taking precedence when
        // both are set, for a RelativeLayout child.
        RelativeLayout.LayoutParams data = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
            data.height = data.width;
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
            data.width = data.height;
        }
        view.setLayoutParams(data);
    }

    public static void setLinearLayoutParam(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        LinearLayout.LayoutParams data = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
        }

        // Left and right margins scale by screen width, and top and bottom margins by screen
        // height; each is skipped when it is -1.
        if (leftMargin != -1) {
            data.leftMargin = LayoutUtil.getViewWidth(leftMargin);
        }

        if (topMargin != -1) {
            data.topMargin = LayoutUtil.getViewHeight(topMargin);
        }

        if (rightMargin != -1) {
            data.rightMargin = LayoutUtil.getViewWidth(rightMargin);
        }

        if (bottomMargin != -1) {
            data.bottomMargin = LayoutUtil.getViewHeight(bottomMargin);
        }


        view.setLayoutParams(data);
    }

    public static void setLinearLayoutParamEqual(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        // Sizes the square as the two-argument square version does, then applies margins as
        // setLinearLayoutParam does.
        LinearLayout.LayoutParams data = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
            data.height = data.width;
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
            data.width = data.height;
        }

        if (leftMargin != -1) {
            data.leftMargin = LayoutUtil.getViewWidth(leftMargin);
        }

        if (topMargin != -1) {
            data.topMargin = LayoutUtil.getViewHeight(topMargin);
        }

        if (rightMargin != -1) {
            data.rightMargin = LayoutUtil.getViewWidth(rightMargin);
        }

        if (bottomMargin != -1) {
            data.bottomMargin = LayoutUtil.getViewHeight(bottomMargin);
        }


        view.setLayoutParams(data);
    }

    public static void setRelativeLayoutParam(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        // Applies the same size and margin rules as the LinearLayout version, but requires
        // RelativeLayout params.
        RelativeLayout.LayoutParams data = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
        }

        if (leftMargin != -1) {
            data.leftMargin = LayoutUtil.getViewWidth(leftMargin);
        }

        if (topMargin != -1) {
            data.topMargin = LayoutUtil.getViewHeight(topMargin);
        }

        if (rightMargin != -1) {
            data.rightMargin = LayoutUtil.getViewWidth(rightMargin);
        }

        if (bottomMargin != -1) {
            data.bottomMargin = LayoutUtil.getViewHeight(bottomMargin);
        }


        view.setLayoutParams(data);
    }

    public static void setRelativeLayoutParamEqual(View view, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (view == null) {
            return;
        }
        RelativeLayout.LayoutParams data = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
            data.height = data.width;
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
            data.width = data.height;
        }
        if (leftMargin != -1) {
            data.leftMargin = LayoutUtil.getViewWidth(leftMargin);
        }

        if (topMargin != -1) {
            data.topMargin = LayoutUtil.getViewHeight(topMargin);
        }

        if (rightMargin != -1) {
            data.rightMargin = LayoutUtil.getViewWidth(rightMargin);
        }

        if (bottomMargin != -1) {
            data.bottomMargin = LayoutUtil.getViewHeight(bottomMargin);
        }


        view.setLayoutParams(data);
    }

    public static void setRadioGroupLayoutParam(View view, int width, int height, int leftMargin, int topMargin, int rightMargin) {
        if (view == null) {
            return;
        }
        // For a child of a RadioGroup. Sets the size and the left, top and right margins, and
        // leaves the bottom margin unchanged.
        RadioGroup.LayoutParams data = (RadioGroup.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
        }

        if (height != -1) {
            data.height = LayoutUtil.getViewHeight(height);
        }

        if (leftMargin != -1) {
            data.leftMargin = LayoutUtil.getViewWidth(leftMargin);
        }

        if (topMargin != -1) {
            data.topMargin = LayoutUtil.getViewHeight(topMargin);
        }

        if (rightMargin != -1) {
            data.rightMargin = LayoutUtil.getViewWidth(rightMargin);
        }


        view.setLayoutParams(data);
    }

    public static void setRadioGroupLayoutParamEqual(View view, int width, int height, int leftMargin, int topMargin, int rightMargin) {
        if (view == null) {
            return;
        }
        // Both sides come from the scaled width. With width -1 the size is left unchanged.
        RadioGroup.LayoutParams data = (RadioGroup.LayoutParams) view.getLayoutParams();
        if (width != -1) {
            data.width = LayoutUtil.getViewWidth(width);
            data.height = data.width;
        }

        if (leftMargin != -1) {
            data.leftMargin = LayoutUtil.getViewWidth(leftMargin);
        }

        if (topMargin != -1) {
            data.topMargin = LayoutUtil.getViewHeight(topMargin);
        }

        if (rightMargin != -1) {
            data.rightMargin = LayoutUtil.getViewWidth(rightMargin);
        }


        view.setLayoutParams(data);
    }

}
