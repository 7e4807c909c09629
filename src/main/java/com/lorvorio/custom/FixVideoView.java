/*
 * Replaces VideoView measurement so the view takes its size from the parent's measure specs alone,
 * not from the video.
 */
package com.lorvorio.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView播放视屏属性修复
 */
public class FixVideoView extends VideoView {
	public FixVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize yields the spec size for AT_MOST and EXACTLY, and the suggested minimum
		// for UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec),getDefaultSize(getSuggestedMinimumHeight(),heightMeasureSpec));
	}
}
