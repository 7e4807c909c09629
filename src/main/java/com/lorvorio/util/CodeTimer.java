/*
 * Runs a 60-second countdown on a verification-code button. The button is disabled while the
 * countdown runs, its text shows the seconds left, and the saved text comes back when the
 * countdown finishes or is stopped. startTimer, stopTimer and the timer's onFinish all end in
 * reset, which also clears mCountDownTimer.
 */
package com.lorvorio.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束或停止后恢复原文字
 */
public class CodeTimer {

    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private final TextView mTextView;
    private CountDownTimer mCountDownTimer;
    private CharSequence mOriginalText;

    public CodeTimer(TextView textView) {
        mTextView = textView;
    }

    public void startTimer() {
        // Stopping first restores the original text before it is captured again. Without this, a
        // second start would save the "Ns..." text as the original and cancel nothing.
        stopTimer();
        mOriginalText = mTextView.getText();
        mTextView.setEnabled(false);
        mCountDownTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up. For example, 59,980 ms shows 60, and 400
                // ms shows 1 rather than 0.
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Does nothing when no countdown is running.
     */
    public void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            reset();
        }
    }

    private void reset() {
        // Clearing the timer turns a later stopTimer into a no-op once the countdown has ended.
        mCountDownTimer = null;
        mTextView.setText(mOriginalText);
        mTextView.setEnabled(true);
    }
}
