package com.ixvatro.android.utils;

import android.os.CountDownTimer;

/**
 * Countdown for the "resend code" buttons. onTick reports the whole seconds left.
 */
public class BCTimeCount {

    public interface TimeCountListener {
        void onTick(long seconds);

        void onFinish();
    }

    private final CountDownTimer mTimer;
    private TimeCountListener mListener;

    private BCTimeCount(long millisInFuture, long countDownInterval) {
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) mListener.onTick(Math.round(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                if (mListener != null) mListener.onFinish();
            }
        };
    }

    public static BCTimeCount create(long millisInFuture, long countDownInterval) {
        return new BCTimeCount(millisInFuture, countDownInterval);
    }

    public BCTimeCount setListener(TimeCountListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts the countdown, or restarts it from the beginning.
     */
    public void start() {
        mTimer.cancel();
        mTimer.start();
    }

    /**
     * Stops the countdown without calling the listener again.
     */
    public void destroy() {
        mTimer.cancel();
        mListener = null;
    }
}
