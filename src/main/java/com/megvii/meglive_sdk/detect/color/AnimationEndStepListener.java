/*
 * Animation listener that calls back into the activity each time an animation ends, then advances
 * the activity's counter aH and picks a follow-up call based on its new value.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.f.d;

/**
 * 动画结束监听
 */
final class AnimationEndStepListener extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    AnimationEndStepListener(FmpColorfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        FmpColorfulActivity.access$5800(activity);
        activity.aH++;
        // On the first end the counter goes from 0 to 1 and d.a(2) is passed. On the second end
        // d.a(1) is passed and one more activity call runs. Any later end only runs the first
        // callback and increments the counter.
        if (activity.aH == 1) {
            FmpColorfulActivity.access$3800(activity, d.a(2));
        } else if (activity.aH == 2) {
            FmpColorfulActivity.access$3800(activity, d.a(1));
            FmpColorfulActivity.access$6100(activity);
        }
    }
}
