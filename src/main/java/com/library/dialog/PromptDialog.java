/*
 * Builds one Dialog lazily on the first show call and reuses it after that. Later calls change
 * only its background, spinner visibility, text and outside-touch setting. A single main-thread
 * Handler holds the auto-close timer, and show and dismiss both clear it before doing anything
 * else, so a timer left by an earlier message cannot close a newer one. Loading prompts set no
 * timer and stay open until dismiss() is called.
 */
package com.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small prompt in the middle of the screen: a spinner with text while loading, or a coloured
 * message for success (green), error (red) and warning (orange) that closes itself after the
 * builder's loadingDuration.
 */
public class PromptDialog {
    private final Activity activity;
    /**
     * Settings read on each show call. getDefaultBuilder hands out this same instance, so changes
     * made through it apply to later prompts.
     */
    private final Builder builder = new Builder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private TextView textView;
    private ProgressBar progressBar;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showLoading(String text) {
        show(text, Color.DKGRAY, true);
    }

    public void showSuccess(String text) {
        show(text, Color.rgb(0x2E, 0x7D, 0x32), false);
    }

    public void showError(String text) {
        show(text, Color.rgb(0xC6, 0x28, 0x28), false);
    }

    public void showWarn(String text) {
        show(text, Color.rgb(0xE6, 0x51, 0x00), false);
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void show(String text, int background, boolean loading) {
        // A finishing activity gets no prompt window at all.
        if (activity.isFinishing()) return;
        if (dialog == null) {
            dialog = new Dialog(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Built only once; the views are kept in fields so later calls just restyle them.
            int pad = dp(16);
            layout.setPadding(pad, pad, pad, pad);
            progressBar = new ProgressBar(activity);
            textView = new TextView(activity);
            textView.setTextColor(Color.WHITE);
            layout.addView(progressBar);
            layout.addView(textView);
            dialog.setContentView(layout);
            if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A fresh rounded shape is made on each call and set on the layout that holds textView, so
        // the corner radius and colour follow the current builder and message type.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(dp(builder.round));
        ((LinearLayout) textView.getParent()).setBackground(shape);
        progressBar.setVisibility(loading ? ProgressBar.VISIBLE : ProgressBar.GONE);
        textView.setText(text);
        dialog.setCanceledOnTouchOutside(builder.touchAble);
        // Clears a pending auto-close left by an earlier success, error or warning before this
        // prompt shows.
        handler.removeCallbacksAndMessages(null);
        dialog.show();
        if (!loading) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, builder.loadingDuration);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 1.5, round 3 gives 3 × 1.5
     * + 0.5 = 5.0, which is 5 px, and 16 dp of padding gives 24 px.
     */
    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        boolean touchAble = true;
        int round = 3;
        /**
         * Milliseconds before a success, error or warning prompt closes itself.
         */
        int loadingDuration = 1500;

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        public Builder round(int round) {
            this.round = round;
            return this;
        }

        public Builder loadingDuration(int loadingDuration) {
            this.loadingDuration = loadingDuration;
            return this;
        }
    }
}
