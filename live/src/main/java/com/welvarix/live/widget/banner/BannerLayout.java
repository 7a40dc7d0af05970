/*
 * One runnable, next, posted on a main-thread handler, drives playing. setPlaying cancels any
 * pending post and posts again only when asked to play and the adapter has two or more rows; next
 * then posts itself again after each step. current is the shared page index: next advances it, the
 * scroll listener resyncs it once any swipe settles, and setAdapter and reset put it back to 0.
 * Attaching to and detaching from the window restart and cancel the posts, depending on
 * autoPlaying.
 */
package com.welvarix.live.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sideways banner of the rows of a RecyclerView adapter, one page at a time (a swipe snaps to
 * a page). With auto-playing on it moves to the next page every few seconds and starts again
 * after the last.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page moves.
     */
    private static final long INTERVAL = 4000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter adapter;
    private boolean autoPlaying;
    private boolean playing;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without posting again if play was turned off or the rows dropped
            // below two.
            if (!playing || adapter == null || adapter.getItemCount() < 2) {
                return;
            }
            // Wraps after the last row: with 3 rows, current 2 becomes 0 and the list scrolls back
            // to the first page.
            current = (current + 1) % adapter.getItemCount();
            recyclerView.smoothScrollToPosition(current);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After a manual swipe settles, the next automatic step continues from the
                    // page now shown; when no row is fully visible, the old index is kept.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        current = position;
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // A new adapter starts from the first page and restarts the timer if auto-playing was
        // turned on earlier.
        current = 0;
        recyclerView.setAdapter(adapter);
        if (autoPlaying) {
            setPlaying(true);
        }
    }

    public void setAutoPlaying(boolean autoPlaying) {
        // The flag is kept apart from playing so that attaching again or a new adapter restarts
        // play.
        this.autoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Stops playing and goes back to the first page.
     */
    public void reset() {
        // autoPlaying is left as it was, so attaching to the window again restarts the timer.
        setPlaying(false);
        current = 0;
        recyclerView.scrollToPosition(0);
    }

    private void setPlaying(boolean playing) {
        // Removing first keeps at most one pending post, so repeated calls do not make the pages
        // move faster.
        handler.removeCallbacks(next);
        // With no adapter or only one row there is nothing to rotate, so playing stays false.
        this.playing = playing && adapter != null && adapter.getItemCount() > 1;
        if (this.playing) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with a full INTERVAL delay, not the time that was left before detaching.
        if (autoPlaying) {
            setPlaying(true);
        }
    }
}
