// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sharelib.GiftData;
import com.example.sharelib.MultipleCopy;
import com.tencent.liteav.demo.utils.TCTimeUtils;
import com.tencent.liteav.demo.view.TCPointSeekBar;
import com.tencent.liteav.demo.view.TCVideoProgressLayout;
import com.tencent.liteav.demo.view.TCVideoQulity;
import com.tencent.liteav.demo.view.TCVolumeBrightnessProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * What the small and the large controller share: the link to the player (VodController), a tap
 * that shows or hides the bars (they hide again 7 s after showing), a sideways drag that moves
 * the position of a video, the progress bar and time labels, replay and loading, play type and
 * title. The subclasses build the views and fill the fields.
 */
public abstract class TCVodControllerBase extends RelativeLayout implements TCPointSeekBar.OnSeekBarChangeListener {
    protected static final long HIDE_DELAY_MS = 7 * 1000;

    /**
     * What a controller asks of the player view.
     */
    public interface VodController {
        void onRequestPlayMode(int playMode);

        void onBackPress(int playMode);

        void resume();

        void pause();

        boolean isPlaying();

        /**
         * Seconds; 0 for a live stream.
         */
        float getDuration();

        void seekTo(int position);

        void resumeLive();

        void onSnapshot();

        void onSpeedChange(float speedLevel);

        void onMirrorChange(boolean mirror);

        void onHWAcceleration(boolean hwAccel);

        void onQualitySelect(TCVideoQulity quality);

        void onDanmuku(boolean on);

        void senDanmu(String text);

        void showGift(GiftData data);
    }

    public interface ControllerOnListener {
        void onControllerOnListener(boolean isShow);
    }

    protected LayoutInflater mLayoutInflater;
    public VodController mVodController;
    private ControllerOnListener mControllerOnListener;
    private GestureDetector mGestureDetector;

    protected View mLayoutReplay;
    protected TextView mTvCurrent;
    protected TextView mTvDuration;
    protected View linTime;
    protected TCPointSeekBar mSeekBarProgress;
    protected ProgressBar mPbLiveLoading;
    protected TCVolumeBrightnessProgressLayout mGestureVolumeBrightnessProgressLayout;
    protected TCVideoProgressLayout mGestureVideoProgressLayout;

    protected TCVideoQulity mDefaultVideoQuality;
    protected ArrayList<TCVideoQulity> mVideoQualityList;
    protected boolean mFirstShowQuality;
    protected boolean mLockScreen;
    protected boolean mShowing;
    /**
     * 1 a video, 2 a live stream, 3 a live stream watched behind its live point.
     */
    protected int mPlayType = 1;
    protected String mTitle;
    protected Bitmap mWaterMarkBmp;
    protected float mWaterMarkX;
    protected float mWaterMarkY;

    /**
     * The stream's copies (qualities) the viewer can switch between, their label in the bottom
     * bar and the list a tap on it opens.
     */
    protected TextView mTvMultiple;
    private LinearLayout mCopyList;
    private final List<MultipleCopy> mCopies = new ArrayList<>();
    private boolean mShowCopies;

    private boolean mDragging;
    private int mDragProgress;

    protected final Runnable mHideViewRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public TCVodControllerBase(Context context) {
        super(context);
        init(context);
    }

    public TCVodControllerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TCVodControllerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onToggleControllerView();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || mLockScreen || mPlayType != 1 || mSeekBarProgress == null || getWidth() == 0
                        || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (!mDragging) {
                    mDragging = true;
                    mDragProgress = mSeekBarProgress.getProgress();
                }
                int max = mSeekBarProgress.getMax();
                mDragProgress = Math.max(0, Math.min(max, mDragProgress - Math.round(distanceX / getWidth() * max)));
                onGestureVideoProgress(mDragProgress);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (mDragging && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            mDragging = false;
            seekToProgress(mDragProgress);
        }
        return true;
    }

    /**
     * The bars are shown (the controller's own views).
     */
    protected abstract void onShowController();

    /**
     * The bars are hidden.
     */
    protected abstract void onHideController();

    public void setVodController(VodController vodController) {
        mVodController = vodController;
    }

    public void setControllerOnListener(ControllerOnListener listener) {
        mControllerOnListener = listener;
    }

    public void show() {
        mShowing = true;
        onShowController();
        if (mControllerOnListener != null) {
            mControllerOnListener.onControllerOnListener(true);
        }
        removeCallbacks(mHideViewRunnable);
        postDelayed(mHideViewRunnable, HIDE_DELAY_MS);
    }

    public void hide() {
        mShowing = false;
        removeCallbacks(mHideViewRunnable);
        onHideController();
        giftListHide();
        if (mControllerOnListener != null) {
            mControllerOnListener.onControllerOnListener(false);
        }
    }

    /**
     * A tap: shows or hides the bars; a locked controller keeps them as they are.
     */
    protected void onToggleControllerView() {
        if (mLockScreen) {
            return;
        }
        if (mShowing) {
            hide();
        } else {
            show();
        }
    }

    /**
     * A sideways drag moved the position to progress (0 to the bar's max).
     */
    protected void onGestureVideoProgress(int progress) {
        if (mSeekBarProgress != null) {
            mSeekBarProgress.setProgress(progress);
        }
        if (mGestureVideoProgressLayout != null) {
            mGestureVideoProgressLayout.setProgress(progress);
        }
    }

    /**
     * Called when the bars hide: a controller with a gift list closes it.
     */
    protected void giftListHide() {
    }

    public void release() {
        removeCallbacks(mHideViewRunnable);
    }

    public void updatePlayType(int playType) {
        mPlayType = playType;
    }

    public void updateTitle(String title) {
        mTitle = title;
    }

    /**
     * Playing or not, for the play/pause button.
     */
    public void updatePlayState(boolean isPlaying) {
    }

    public void updateReplay(boolean isShow) {
        if (mLayoutReplay != null) {
            mLayoutReplay.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void updateLoading(boolean isShow) {
        if (mPbLiveLoading != null) {
            mPbLiveLoading.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Position and duration in seconds. The bar follows a known duration and is left alone while
     * the user drags it.
     */
    public void updateVideoProgress(float current, float duration) {
        if (mTvCurrent != null) {
            mTvCurrent.setText(TCTimeUtils.formattedTime((long) current));
        }
        if (mTvDuration != null) {
            mTvDuration.setText(TCTimeUtils.formattedTime((long) duration));
        }
        if (mSeekBarProgress != null && duration > 0 && !mSeekBarProgress.isTracking() && !mDragging) {
            mSeekBarProgress.setProgress(Math.round(mSeekBarProgress.getMax() * Math.min(current, duration) / duration));
        }
    }

    /**
     * Kept for the controller to draw at (xR, yR), shares of its size.
     */
    public void setWaterMarkBmp(Bitmap bitmap, float xR, float yR) {
        mWaterMarkBmp = bitmap;
        mWaterMarkX = xR;
        mWaterMarkY = yR;
    }

    protected void setBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Starts an ended play again.
     */
    protected void replay() {
        updateReplay(false);
        if (mVodController != null) {
            mVodController.resume();
        }
    }

    protected void togglePlay() {
        if (mVodController == null) {
            return;
        }
        if (mVodController.isPlaying()) {
            mVodController.pause();
        } else {
            mVodController.resume();
        }
    }

    @Override
    public void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mGestureVideoProgressLayout != null) {
            mGestureVideoProgressLayout.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(TCPointSeekBar seekBar) {
        removeCallbacks(mHideViewRunnable);
    }

    @Override
    public void onStopTrackingTouch(TCPointSeekBar seekBar) {
        seekToProgress(seekBar.getProgress());
        postDelayed(mHideViewRunnable, HIDE_DELAY_MS);
    }

    /**
     * A video with a known duration goes to the share progress/max of it; a live stream has no
     * position, so its bar goes back to the end.
     */
    private void seekToProgress(int progress) {
        if (mSeekBarProgress == null) {
            return;
        }
        float duration = mVodController != null ? mVodController.getDuration() : 0;
        if (mPlayType == 1 && duration > 0) {
            mVodController.seekTo((int) (duration * progress / mSeekBarProgress.getMax()));
            mVodController.resume();
        } else if (mPlayType != 1) {
            mSeekBarProgress.setProgress(mSeekBarProgress.getMax());
        }
    }

    /**
     * The copies of the stream to choose from (null: none); a chosen one goes to the player as a
     * quality with the copy's title and address.
     */
    public void setMultipleCopies(List<MultipleCopy> copies) {
        mCopies.clear();
        if (copies != null) {
            mCopies.addAll(copies);
        }
        if (mCopyList != null) {
            mCopyList.removeAllViews();
            for (final MultipleCopy copy : mCopies) {
                label(mCopyList, copy.getTitle(), v -> {
                    mCopyList.setVisibility(GONE);
                    if (mVodController != null) {
                        mVodController.onQualitySelect(new TCVideoQulity(copy.getTitle(), copy.getUrl()));
                    }
                });
            }
            mCopyList.setVisibility(GONE);
        }
        updateCopyLabel();
    }

    /**
     * Shows or hides the copy choice.
     */
    public void showMultipleCopies(boolean show) {
        mShowCopies = show;
        updateCopyLabel();
    }

    /**
     * The copy now playing, named in the label.
     */
    public void setText(MultipleCopy item) {
        if (mTvMultiple != null && item != null) {
            mTvMultiple.setText(item.getTitle());
        }
    }

    private void updateCopyLabel() {
        if (mTvMultiple != null) {
            mTvMultiple.setVisibility(mShowCopies && !mCopies.isEmpty() ? VISIBLE : GONE);
        }
    }

    /**
     * The copy label at the end of the bottom bar and its list over the right side of the video.
     */
    protected void addCopyViews(LinearLayout bottom) {
        mTvMultiple = label(bottom, "", v -> {
            if (mCopyList != null) {
                mCopyList.setVisibility(mCopyList.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        mCopyList = new LinearLayout(getContext());
        mCopyList.setOrientation(LinearLayout.VERTICAL);
        mCopyList.setBackgroundColor(Color.parseColor("#CC000000"));
        mCopyList.setVisibility(GONE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        addView(mCopyList, params);
        setMultipleCopies(new ArrayList<>(mCopies));
    }

    // ---------------------------------------------------------------- helpers of the subclasses' views

    protected int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    protected ImageView icon(ViewGroup parent, int resId, View.OnClickListener onClick) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        view.setPadding(dp(6), dp(6), dp(6), dp(6));
        view.setOnClickListener(onClick);
        parent.addView(view, new LinearLayout.LayoutParams(dp(36), dp(36)));
        return view;
    }

    protected TextView label(ViewGroup parent, String text, View.OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(dp(6), dp(6), dp(6), dp(6));
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    protected LinearLayout bar(int rule) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#66000000"));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        addView(bar, params);
        return bar;
    }

    /**
     * The time labels and the progress bar in a row of the bottom bar, the replay button and the
     * loading circle in the middle, and the gesture progress over the video.
     */
    protected void addProgressViews(LinearLayout bottom) {
        LinearLayout time = new LinearLayout(getContext());
        time.setGravity(android.view.Gravity.CENTER_VERTICAL);
        linTime = time;
        mTvCurrent = label(time, "00:00", null);
        mSeekBarProgress = new TCPointSeekBar(getContext());
        mSeekBarProgress.setOnSeekBarChangeListener(this);
        time.addView(mSeekBarProgress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTvDuration = label(time, "00:00", null);
        bottom.addView(time, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout replay = new LinearLayout(getContext());
        replay.setVisibility(GONE);
        icon(replay, com.tencent.liteav.demo.play.R.drawable.splay_ic_replay, v -> replay());
        LayoutParams replayParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        replayParams.addRule(CENTER_IN_PARENT);
        addView(replay, replayParams);
        mLayoutReplay = replay;

        mPbLiveLoading = new ProgressBar(getContext());
        mPbLiveLoading.setVisibility(GONE);
        LayoutParams loadingParams = new LayoutParams(dp(40), dp(40));
        loadingParams.addRule(CENTER_IN_PARENT);
        addView(mPbLiveLoading, loadingParams);

        mGestureVideoProgressLayout = new TCVideoProgressLayout(getContext());
        LayoutParams progressParams = new LayoutParams(dp(160), ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_IN_PARENT);
        addView(mGestureVideoProgressLayout, progressParams);
    }
}
