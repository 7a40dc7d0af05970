/*
 * Builds its content in code: a translucent, padded box centred on a determinate horizontal bar.
 * Within this class, only setProgress shows the box and only the posted task hides it.
 */
package com.tx.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Shows the seek position (0-100) in the middle of the video for a moment after each change.
 */
public class PsimVideoProgressLayout extends RelativeLayout {
    /**
     * Each setProgress call restarts this one-second wait, so the overlay stays up during a drag
     * and hides a second after the last change.
     */
    private static final long HIDE_DELAY_MS = 1000;

    private ProgressBar mProgressBar;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public PsimVideoProgressLayout(Context context) {
        super(context);
        init(context);
    }

    public PsimVideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#99000000"));
        setGravity(Gravity.CENTER);
        // 8 dp converted to pixels, e.g. 16 px at density 2.0.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The horizontal style attribute gives a bar that shows a value; the default ProgressBar
        // style is an indeterminate spinner that shows none.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        setVisibility(VISIBLE);
        // Removing the pending hide before posting a new one keeps a single timer alive.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY_MS);
    }
}
