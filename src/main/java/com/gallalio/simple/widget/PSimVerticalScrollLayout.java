/*
 * Drives a ViewFlipper from a BaseAdapter. setAdapter registers a data-set observer, and every
 * change, invalidation or new adapter goes through setupChildren. That method stops the flipping,
 * discards every row, creates one view per adapter position and restarts the timer. Rows slide
 * upward because the in and out animations move by whole view heights.
 */
package com.gallalio.simple.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * Strip that shows one row of its adapter at a time and scrolls up to the next one every three
 * seconds, round and round. The rows are rebuilt whenever the adapter reports a change; with one
 * row or none it stands still.
 */
public class PSimVerticalScrollLayout extends ViewFlipper {

    /**
     * Milliseconds between flips; of each 3000 ms, the slide itself takes 500 ms.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    /**
     * Kept so setAdapter can unregister the observer from the previous adapter; null leaves the
     * strip empty.
     */
    private BaseAdapter adapter;

    /**
     * A single observer instance, so the one unregistered from an old adapter is the same one that
     * was registered on it.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public PSimVerticalScrollLayout(Context context) {
        this(context, null);
    }

    public PSimVerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The new row enters from one own height below (1f to 0f) while the old row leaves to one
        // height above (0f to -1f), so the rows move up together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first stops a replaced adapter from rebuilding this strip later.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        setupChildren();
    }

    private void setupChildren() {
        // Flipping is stopped before the children are removed, so the timer never flips over a
        // half-built set of rows.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // getView gets a null convertView, so each rebuild creates new views and reuses none.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }
}
