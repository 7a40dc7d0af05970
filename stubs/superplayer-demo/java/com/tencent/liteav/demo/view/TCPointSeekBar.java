// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The controllers' progress bar (0 to 100) with markers at points of the video (key frames); a
 * tap on a marker goes to the OnSeekBarPointClickListener with the marker's view and index.
 */
public class TCPointSeekBar extends RelativeLayout {
    public interface OnSeekBarChangeListener {
        void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(TCPointSeekBar seekBar);

        void onStopTrackingTouch(TCPointSeekBar seekBar);
    }

    public interface OnSeekBarPointClickListener {
        void onSeekBarPointClick(View view, int pos);
    }

    /**
     * A marker at progress (0 to the bar's max) in a colour (-1: the default).
     */
    public static class PointParams {
        int progress;
        int color;

        public PointParams(int progress, int color) {
            this.progress = progress;
            this.color = color;
        }
    }

    private SeekBar mSeekBar;
    private final List<View> mPoints = new ArrayList<>();
    private List<PointParams> mPointList = new ArrayList<>();
    private OnSeekBarChangeListener mListener;
    private OnSeekBarPointClickListener mPointClickListener;
    private boolean mTracking;

    public TCPointSeekBar(Context context) {
        super(context);
        init(context);
    }

    public TCPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(100);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        addView(mSeekBar, params);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    mListener.onProgressChanged(TCPointSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
                if (mListener != null) {
                    mListener.onStartTrackingTouch(TCPointSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                if (mListener != null) {
                    mListener.onStopTrackingTouch(TCPointSeekBar.this);
                }
            }
        });
    }

    public int getMax() {
        return mSeekBar.getMax();
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    /**
     * True while the user drags the bar.
     */
    public boolean isTracking() {
        return mTracking;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    public void setOnPointClickListener(OnSeekBarPointClickListener listener) {
        mPointClickListener = listener;
    }

    public void setPointList(List<PointParams> pointList) {
        mPointList = pointList == null ? new ArrayList<>() : pointList;
        for (View point : mPoints) {
            removeView(point);
        }
        mPoints.clear();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPointList.size(); i++) {
            final int index = i;
            View point = new View(getContext());
            PointParams params = mPointList.get(i);
            point.setBackgroundColor(params.color == -1 ? Color.WHITE : params.color);
            point.setOnClickListener(v -> {
                if (mPointClickListener != null) {
                    mPointClickListener.onSeekBarPointClick(v, index);
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(CENTER_VERTICAL);
            addView(point, lp);
            mPoints.add(point);
        }
        requestLayout();
    }

    /**
     * Places each marker at its share of the bar's track.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int track = mSeekBar.getWidth() - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
        for (int i = 0; i < mPoints.size(); i++) {
            View point = mPoints.get(i);
            float share = getMax() == 0 ? 0 : (float) mPointList.get(i).progress / getMax();
            point.setX(mSeekBar.getLeft() + mSeekBar.getPaddingLeft() + share * track - point.getWidth() / 2f);
        }
    }
}
