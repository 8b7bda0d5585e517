/*
 * Button for requesting a verification code that moves between busy, countdown and retry states.
 * busy disables it while a request runs. beginCountDown starts a one-second ticker counting down
 * from 60, and when the count reaches zero the button re-enables with retry text. Every state
 * change first cancels any pending tick, so only one ticker runs at a time.
 */
package com.miremex.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.miremex.R;

public class GetCodeButton extends Button {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_COUNTDOWN = 1;
    public static final int STATE_BUSY = 2;
    public static final int STATE_RETRY = 3;

    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * STATE_NORMAL is only the starting value; no method sets it again.
     */
    private int currentState = STATE_NORMAL;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Shows the count, then decrements it. Starting from 60, the text runs 60 down to 1,
            // and the run that finds 0, about 60 seconds after the start, switches to retry.
            if (seconds <= 0) {
                changeToRetry();
            } else {
                setText(getContext().getString(R.string.widget_getcode_countdown, seconds));
                seconds--;
                postDelayed(this, 1000);
            }
        }
    };

    public GetCodeButton(Context context) {
        this(context, null);
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.widget_getcode);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setGetCodeButtonEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void busy() {
        removeCallbacks(tick);
        currentState = STATE_BUSY;
        setEnabled(false);
        setText(R.string.widget_getcode_busy);
    }

    public void beginCountDown() {
        removeCallbacks(tick);
        currentState = STATE_COUNTDOWN;
        setEnabled(false);
        seconds = COUNTDOWN_SECONDS;
        tick.run();
    }

    public void changeToRetry() {
        removeCallbacks(tick);
        currentState = STATE_RETRY;
        setEnabled(true);
        setText(R.string.widget_getcode_retry);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticker so it does not keep posting after the view leaves the window.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
