// Stand-in for the self-served ad SDK's countdown label (com.fenvirix app union): counts the seconds left from a start
// position to the time length, then shows the end text and reports the end.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class VigameCountDownView extends TextView {
    private int timeLength;
    private String endText = "";
    private CountDownListener listener;
    private CountDownTimer timer;

    public VigameCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeLength(int millis) {
        timeLength = millis;
    }

    public void setEndText(String text) {
        endText = text;
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start(int progressMillis) {
        stop();
        if (listener != null) listener.onStart();
        timer = new CountDownTimer(Math.max(timeLength - progressMillis, 0), 1000) {
            @Override
            public void onTick(long left) {
                setText(String.valueOf((left + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText(endText);
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) timer.cancel();
    }

    public interface CountDownListener {
        void onFinish();

        void onStart();
    }
}
