/*
 * Drives a Button through a verification-code countdown. While ticking, the button is unclickable
 * and shows the whole seconds left. On finish it becomes clickable again with its label restored.
 * The default run is 60 s in 1 s ticks.
 */
package com.torledor.OnTheWayShop.utils;

import android.os.CountDownTimer;
import android.widget.Button;

public class MyCountDownTimer extends CountDownTimer {

    private static int count = 60 * 1000;
    private static int countDownInterval = 1000;

    private Button mGetCodeBtn;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, Button mGetCodeBtn) {
        super(millisInFuture, countDownInterval);
        this.mGetCodeBtn = mGetCodeBtn;
    }

    public MyCountDownTimer(Button mGetCodeBtn) {
        super(count, countDownInterval);
        this.mGetCodeBtn = mGetCodeBtn;
    }

    @Override

    public void onTick(long millisUntilFinished) {
        mGetCodeBtn.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows "59s".
        mGetCodeBtn.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mGetCodeBtn.setClickable(true);
        mGetCodeBtn.setText("获取验证码");
    }
}
