/*
 * Drives a countdown on a TextView: each tick shows the whole seconds left and blocks clicks, and
 * on finish it sets a retry label and makes the view clickable again.
 */
package com.welvarix.live.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtil extends CountDownTimer {

    TextView textView;

    public CountDownUtil(long millisInFuture, long countDownInterval,final TextView textView) {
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
        // Integer division truncates; for example, 59,999 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

}
