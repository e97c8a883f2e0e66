/*
 * Wraps android.os.CountDownTimer so that its tick and finish steps are passed in as callbacks
 * instead of written in a subclass; start and cancel pass straight through.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.os.CountDownTimer;

/**
 * A countdown that reports each tick and the end to the given callbacks.
 */
public class CountdownTimer {

    public interface OnTick {
        void onTick(long millisUntilFinished);
    }

    private final CountDownTimer timer;

    /**
     * The int durations widen to long for the platform timer, so no countdown can run longer than
     * Integer.MAX_VALUE milliseconds, about 24.8 days.
     */
    public CountdownTimer(int millisInFuture, int intervalMillis, final OnTick onTick, final Runnable onFinish) {
        timer = new CountDownTimer(millisInFuture, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                onTick.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onFinish.run();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
