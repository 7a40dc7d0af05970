package com.gallalio.simple.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the get-code button: it can't be tapped while counting and shows the seconds
 * left, then offers to send again.
 */
public class PsimCountDownUtil extends CountDownTimer {

    TextView textView;

    public PsimCountDownUtil(long millisInFuture, long countDownInterval, final TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "秒");
    }
}
