package com.ma32767.custom.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button for requesting an SMS code: startCountdown disables it and shows the seconds left for 60
 * s, then the original text comes back and it can be pressed again.
 */
public class TimeButtonV1 extends AppCompatButton {
    private static final long COUNTDOWN_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private CharSequence normalText;
    private CountDownTimer timer;

    public TimeButtonV1(Context context) {
        super(context);
    }

    public TimeButtonV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButtonV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountdown() {
        if (timer == null) {
            normalText = getText();
        }
        releaseTimer();
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + INTERVAL_MILLIS - 1) / INTERVAL_MILLIS).concat("s"));
            }

            @Override
            public void onFinish() {
                resetCountdown();
            }
        };
        timer.start();
    }

    /**
     * Stops a running countdown and makes the button usable again at once.
     */
    public void resetCountdown() {
        releaseTimer();
        if (normalText != null) {
            setText(normalText);
        }
        setEnabled(true);
    }

    public void releaseTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
