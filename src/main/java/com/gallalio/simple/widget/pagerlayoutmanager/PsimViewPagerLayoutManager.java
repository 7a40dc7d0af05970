package com.gallalio.simple.widget.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that turns a RecyclerView of full-size items into a pager: a fling or
 * drag always comes to rest on one whole item, and the listener hears which page was selected
 * and which one left the screen.
 */
public class PsimViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private PsimOnViewPagerListener mOnViewPagerListener;
    private boolean mInitComplete;
    /**
     * Last scroll distance: positive towards later pages.
     */
    private int mDrift;
    private int mLastSelected = RecyclerView.NO_POSITION;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener == null) {
                        return;
                    }
                    int position = getPosition(view);
                    // A page rebound in place (notifyItemChanged) drops its old view while the
                    // same position stays on screen; that page has not left.
                    if (position == RecyclerView.NO_POSITION || position == findSnapPosition()) {
                        return;
                    }
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, position);
                }
            };

    public PsimViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(PsimOnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    /**
     * Drops the listener, so no page callback reaches a screen that is being destroyed.
     */
    public void release() {
        mOnViewPagerListener = null;
    }

    /**
     * The adapter position of the page the snap helper would settle on, or NO_POSITION (-1) while
     * nothing is laid out.
     */
    public int findSnapPosition() {
        View view = mPagerSnapHelper.findSnapView(this);
        return view == null ? RecyclerView.NO_POSITION : getPosition(view);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        mPagerSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (mInitComplete || getChildCount() == 0) {
            return;
        }
        mInitComplete = true;
        // The first page counts as selected, so resting on it later raises no onPageSelected.
        mLastSelected = findSnapPosition();
        if (mOnViewPagerListener != null) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int position = findSnapPosition();
        if (position == RecyclerView.NO_POSITION || position == mLastSelected) {
            return;
        }
        mLastSelected = position;
        if (mOnViewPagerListener != null) {
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
