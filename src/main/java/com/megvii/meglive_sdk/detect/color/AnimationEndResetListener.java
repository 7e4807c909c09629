/*
 * Animation listener that, whenever an animation ends, runs the superclass end handling and then
 * hands control back to the owning activity through a static accessor.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndResetListener extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    AnimationEndResetListener(FmpColorfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        FmpColorfulActivity.access$5700(activity);
    }
}
