/*
 * Turns touches into menu visibility: a GestureDetector passes confirmed single taps to
 * onSingleTap, which toggles showMenu or hideMenu and re-arms a posted hide task. Subclasses
 * supply onMenuShow and onMenuHide and fill one of the two sets of view fields. Each helper uses
 * the first non-null field of a pair, so a view that neither set filled is left alone. Player
 * state comes in through updatePlayTyp, updateVideoTitle and updateVideoProgress. User actions go
 * out through the PsimVodController, which stays null until setPsimVodController is called and is
 * checked before use. Dragging the seek bar holds off the hide countdown; on release the code
 * either seeks a video or snaps a live bar back to its end.
 */
package com.tx.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tx.player.view.PsimPointSeekBar;
import com.tx.player.view.PsimVideoProgressLayout;
import com.tx.player.view.PsimVolBrightPrgLayout;

import java.util.Locale;

/**
 * Shared part of the small and large controllers: the link to the player (PsimVodController),
 * showing and hiding the menu on a tap (it hides itself 7 s after showing), the progress bar and
 * time labels, the play type and title. The two controllers name the inflater and the common
 * views differently, so both sets of fields are here and the helpers use whichever one the
 * controller filled.
 */
public abstract class PsimVodControllerBase extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * 7 * 1000 = 7000 ms; the same delay applies when the menu first shows and each time
     * resetMenuState restarts the countdown.
     */
    private static final long HIDE_MENU_DELAY_MS = 7 * 1000;

    /**
     * What the controllers ask of the player.
     */
    public interface PsimVodController {
        void onRequestPsimPlayMode(int playMode);

        void onBackPress(int playMode);

        void floatPlayMode();

        void onContactAnchor();

        void showGift();

        void senDanmu(String text);

        void onDanmuChange(boolean isOn);

        void snapshot();

        void onSpeedChange(float speed);

        void onMirrorChange(boolean isMirror);

        void onHWAcceleration(boolean isHW);

        void resume();

        void pause();

        boolean isPlaying();

        float getDuration();

        void seekTo(int position);
    }

    public interface PsimControllerListener {
        void onShowMenu();

        void onHideMenu();
    }

    /**
     * Both inflater fields hold the one instance created in init, so subclasses can use either
     * name.
     */
    protected LayoutInflater mLayoutInflater;
    protected LayoutInflater inflater;
    protected PsimVodController mPsimVodController;
    private PsimControllerListener mControllerListener;
    private GestureDetector mGestureDetector;

    // Views as PsimVodControllerLarge names them.
    protected TextView tvContactAnchor;
    protected View layoutReplay;
    protected ImageView ivPause;
    protected TextView tvCurrent;
    protected TextView tvDuration;
    protected View linTime;
    protected PsimPointSeekBar seekbarProgress;
    protected View pbLive;
    protected PsimVolBrightPrgLayout gestureProgress;
    protected PsimVideoProgressLayout videoProgressLayout;

    // The same views as PsimVodControllerSmall names them.
    protected TextView mTvContactAnchor;
    protected View mLayoutReplay;
    protected TextView mTvCurrent;
    protected TextView mTvDuration;
    protected View mLinTime;
    protected PsimPointSeekBar mSeekBar;
    protected View mPbLive;
    protected PsimVolBrightPrgLayout mGestureProgress;
    protected PsimVideoProgressLayout mVideoProgressLayout;

    protected boolean isLocked;
    protected boolean isPlayBack;
    protected boolean isVideoLive;
    protected boolean hideChatMenu;
    protected String mTitle;
    protected String videoTitle;
    protected String sourceName;
    // The play type (1 video, 2 live, 3 live time shift) under the names both controllers use.
    protected int dispatch;
    /**
     * Only mPlayType is read in this class, in onStopTrackingTouch; updatePlayTyp keeps dispatch
     * equal to it.
     */
    protected int mPlayType;

    /**
     * True from showMenu until hideMenu; it decides what a tap does and whether resetMenuState
     * re-arms the timer.
     */
    private boolean isShowing;
    /**
     * Blocks only tap toggling; a direct call to showMenu still shows the menu.
     */
    private boolean isAlwaysHide;

    /**
     * A single shared instance lets removeCallbacks cancel exactly the hide that showMenu or
     * resetMenuState posted.
     */
    private final Runnable mHideMenuRunnable = new Runnable() {
        @Override
        public void run() {
            hideMenu();
        }
    };

    public PsimVodControllerBase(Context context) {
        super(context);
        init(context);
    }

    public PsimVodControllerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PsimVodControllerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the detector exists before any touch reaches onTouchEvent.
     */
    private void init(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        inflater = mLayoutInflater;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed fires only once a second tap is ruled out, so a double tap
                // does not toggle the menu twice.
                onSingleTap();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Consuming every event, including the first DOWN, keeps the following MOVE and UP events
        // coming to this view, and the detector needs them to recognise a tap.
        return true;
    }

    /**
     * A tap shows or hides the menu, except while locked or always hidden; either way the menu
     * state is reset afterwards.
     */
    private void onSingleTap() {
        if (!isLocked && !isAlwaysHide) {
            if (isShowing) {
                hideMenu();
            } else {
                showMenu();
            }
        }
        // Runs even when the tap was ignored, but re-arms only a menu that is still showing, so a
        // tap that just hid the menu leaves no timer behind.
        resetMenuState();
    }

    public abstract void onMenuShow();

    public abstract void onMenuHide();

    public void showMenu() {
        isShowing = true;
        onMenuShow();
        if (mControllerListener != null) {
            mControllerListener.onShowMenu();
        }
        // Dropping the earlier pending hide first means repeated calls leave a single 7 s timer,
        // counted from the latest call.
        removeCallbacks(mHideMenuRunnable);
        postDelayed(mHideMenuRunnable, HIDE_MENU_DELAY_MS);
    }

    public void hideMenu() {
        isShowing = false;
        // Cancelling here stops a stale timer from calling hideMenu later, which would repeat
        // onMenuHide and the listener callback.
        removeCallbacks(mHideMenuRunnable);
        onMenuHide();
        if (mControllerListener != null) {
            mControllerListener.onHideMenu();
        }
    }

    /**
     * Restarts the 7 s countdown of a shown menu.
     */
    protected void resetMenuState() {
        if (isShowing) {
            removeCallbacks(mHideMenuRunnable);
            postDelayed(mHideMenuRunnable, HIDE_MENU_DELAY_MS);
        }
    }

    public void setAlwaysHide(boolean alwaysHide) {
        isAlwaysHide = alwaysHide;
    }

    public boolean isAlwaysHide() {
        return isAlwaysHide;
    }

    public void setPsimVodController(PsimVodController vodController) {
        mPsimVodController = vodController;
    }

    public void setControllerListener(PsimControllerListener listener) {
        mControllerListener = listener;
    }

    public void setContactAnchor(boolean isShow) {
        // When both fields are set, the large controller's name wins; when neither is set, the
        // call does nothing.
        TextView contactAnchor = tvContactAnchor != null ? tvContactAnchor : mTvContactAnchor;
        if (contactAnchor != null) {
            contactAnchor.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setHideChatMenu(boolean hideChatMenu) {
        this.hideChatMenu = hideChatMenu;
    }

    public void updatePlayTyp(int playType, boolean isPlayBack, boolean isVideoLive, boolean isFull) {
        dispatch = playType;
        mPlayType = playType;
        this.isPlayBack = isPlayBack;
        this.isVideoLive = isVideoLive;
    }

    public void updateVideoTitle(String title) {
        mTitle = title;
        videoTitle = title;
    }

    /**
     * Position and duration in seconds. The bar follows only a known duration and is left alone
     * while the user drags it.
     */
    public void updateVideoProgress(float current, float duration) {
        TextView currentView = tvCurrent != null ? tvCurrent : mTvCurrent;
        TextView durationView = tvDuration != null ? tvDuration : mTvDuration;
        PsimPointSeekBar seekBar = seekbarProgress != null ? seekbarProgress : mSeekBar;
        if (currentView != null) {
            // formatTime drops fractions, so 65.9 s shows as 01:05.
            currentView.setText(formatTime(current));
        }
        if (durationView != null) {
            durationView.setText(formatTime(duration));
        }
        if (seekBar != null && duration > 0 && !seekBar.isPressed()) {
            // With max 100, current 30 s and duration 120 s, the bar goes to round(100 * 30 / 120)
            // = 25. A current past the duration is capped, so the bar stops at max.
            seekBar.setProgress(Math.round(seekBar.getMax() * Math.min(current, duration) / duration));
        }
    }

    public void updateReplay(boolean isShow) {
        View replay = layoutReplay != null ? layoutReplay : mLayoutReplay;
        if (replay != null) {
            replay.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void updateLoading(boolean isShow) {
        View loading = pbLive != null ? pbLive : mPbLive;
        if (loading != null) {
            loading.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    protected void togglePlayState() {
        if (mPsimVodController == null) {
            return;
        }
        // The choice rests on isPlaying at the moment of the call; with no controller set, both
        // toggle methods do nothing.
        if (mPsimVodController.isPlaying()) {
            mPsimVodController.pause();
        } else {
            mPsimVodController.resume();
        }
    }

    protected void togglePlay() {
        togglePlayState();
    }

    /**
     * Resuming an ended play starts it again.
     */
    protected void replay() {
        // The replay view is hidden before resume, so it disappears even when no player is
        // attached.
        updateReplay(false);
        if (mPsimVodController != null) {
            mPsimVodController.resume();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PsimVideoProgressLayout progressLayout = videoProgressLayout != null ? videoProgressLayout : mVideoProgressLayout;
        // Only drags move the overlay; setProgress calls from updateVideoProgress and
        // onStopTrackingTouch arrive with fromUser false and are ignored here.
        if (fromUser && progressLayout != null) {
            progressLayout.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the menu up during a drag; onStopTrackingTouch restarts the countdown through
        // resetMenuState.
        removeCallbacks(mHideMenuRunnable);
    }

    /**
     * A video with a known duration seeks to the dragged share of it; a live stream has no
     * position, so its bar goes back to the end.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mPlayType == 1) {
            // A null controller gives duration 0, so the seek branch below is reached only when a
            // controller is set.
            float duration = mPsimVodController != null ? mPsimVodController.getDuration() : 0;
            if (duration > 0) {
                // Example: duration 120 s, progress 25 of max 100 gives seekTo(30). Playback then
                // resumes, even if it was paused before the drag.
                mPsimVodController.seekTo((int) (duration * seekBar.getProgress() / seekBar.getMax()));
                mPsimVodController.resume();
            }
        } else {
            // Types 2, 3 and any other value snap the bar back to max without asking the player.
            seekBar.setProgress(seekBar.getMax());
        }
        resetMenuState();
    }

    private static String formatTime(float seconds) {
        // Negative input clamps to 0 and fractions are truncated: 3725.6 s gives 1 hour, 2 minutes
        // and 5 seconds.
        int total = Math.max(0, (int) seconds);
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int secs = total % 60;
        if (hours > 0) {
            // Locale.ROOT keeps ASCII digits whatever the device locale; output looks like
            // 1:02:05.
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        // Under an hour the minutes are zero-padded too: 65 s gives 01:05 and 0 s gives 00:00.
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }
}
