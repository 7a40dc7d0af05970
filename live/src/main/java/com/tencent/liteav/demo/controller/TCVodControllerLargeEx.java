/*
 * Full-screen playback controller overlay that inflates its own layout and routes every button tap
 * through one click dispatcher, which forwards playback actions to the mVodController it inherits
 * from the base controller. It also keeps its own UI state: a lock mode with an icon that hides
 * itself after a delay, danmu text input, a selectable gift strip, key-frame markers on the seek
 * bar with a tappable caption, image-sprite thumbnails while seeking, and watermark placement.
 * Several listeners supplied by the host (gotoCharge, changeLock, mDanmukuOnListener) are called
 * from this state. initViews must run right after the superclass constructor, because every later
 * method relies on the views it binds.
 */
package com.tencent.liteav.demo.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sharelib.GiftData;
import com.tencent.liteav.demo.R;
import com.tencent.liteav.demo.adapter.GiftViewAdapter;
import com.tencent.liteav.demo.bean.TCPlayImageSpriteInfo;
import com.tencent.liteav.demo.bean.TCPlayKeyFrameDescInfo;
import com.tencent.liteav.demo.net.LogReport;
import com.tencent.liteav.demo.utils.TCTimeUtils;
import com.tencent.liteav.demo.view.HorizontalListView;
import com.tencent.liteav.demo.view.TCPointSeekBar;
import com.tencent.liteav.demo.view.TCVideoProgressLayout;
import com.tencent.liteav.demo.view.TCVideoQulity;
import com.tencent.liteav.demo.view.TCVodMoreView;
import com.tencent.liteav.demo.view.TCVodQualityView;
import com.tencent.liteav.demo.view.TCVolumeBrightnessProgressLayout;
import com.tencent.rtmp.TXImageSprite;
import com.tencent.rtmp.TXLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TCVodControllerLargeEx extends TCVodControllerBaseEx implements View.OnClickListener,
        TCVodMoreView.Callback, TCVodQualityView.Callback, TCPointSeekBar.OnSeekBarPointClickListener {


    private static final String TAG = "TCVodControllerLargeEx";

    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvPause;
    private ImageView mIvDanmuku;
    private ImageView mIvSnapshot;
    private ImageView mIvMore;
    private ImageView mIvWatermark;
    private TextView mTvQuality;
    private TCVodQualityView mVodQualityView;
    /**
     * Danmu state; toggleDanmu flips it and setDanmuImage sets it, and both update the icon, while
     * setmDanmukuOn changes only the flag.
     */
    private boolean mDanmukuOn;
    private TCVodMoreView mVodMoreView;
    /**
     * Key frames whose list index matches the seek bar point index; show() turns them into markers
     * and onSeekBarPointClick reads them back by that index.
     */
    private List<TCPlayKeyFrameDescInfo> mTXPlayKeyFrameDescInfos;
    /**
     * Index of the last tapped seek bar point, recorded by onSeekBarPointClick and read when the
     * caption is tapped.
     */
    private int mSelectedPos = -1;
    /**
     * Thumbnail source, created by updateVttAndImages only when mPlayType is 1 and released by
     * releaseTXImageSprite.
     */
    private TXImageSprite mTXImageSprite;
    private Context mContext;
    private HorizontalListView horizontalListView;
    private GiftViewAdapter giftViewAdapter;
    private TextView send_danmu_tv;
    private View gitf_ll;
    /**
     * Posted with a 7 second delay to hide mIvLock; a posted copy is cancelled when the controls
     * are shown or the timer is restarted.
     */
    private HideLockViewRunnable mHideLockViewRunnable;

    // Hides the lock icon without keeping the controller alive
    private static class HideLockViewRunnable implements Runnable {
        /**
         * Holds the controller weakly, so a delayed post does not keep it alive; run() does
         * nothing once it has been collected.
         */
        private WeakReference<TCVodControllerLargeEx> mWefControllerLarge;

        public HideLockViewRunnable(TCVodControllerLargeEx controller) {
            this.mWefControllerLarge = new WeakReference<>(controller);
        }

        @Override
        public void run() {
            if (mWefControllerLarge != null && mWefControllerLarge.get() != null) {
                mWefControllerLarge.get().mIvLock.setVisibility(GONE);
            }
        }
    }

    /**
     * Gift picked in the strip; set on item tap, handed to showGift on send and then cleared, so
     * it is null if send is pressed with nothing picked.
     */
    private GiftData data;

    /**
     * Backs the gift adapter; a TAG of 1 marks the picked item and 0 marks every other one.
     */
    private ArrayList<GiftData> giftList = new ArrayList<>();

    /**
     * Host callbacks for the recharge link and the gift icon; both are null-checked before use, so
     * leaving them unset only ignores the taps.
     */
    public interface gotoCharge {
        void goCharge();

        void showGiftlist();
    }

    public gotoCharge gotoCharge;

    public void setGotoCharge(TCVodControllerLargeEx.gotoCharge gotoCharge) {
        this.gotoCharge = gotoCharge;
    }

    /**
     * Each constructor calls initViews before assigning the context field, so initViews uses its
     * parameter, not the field.
     */
    public TCVodControllerLargeEx(Context context) {
        super(context);
        initViews(context);
        this.context = context;
    }

    public TCVodControllerLargeEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        this.context = context;
    }

    public TCVodControllerLargeEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        this.context = context;
    }

    /**
     * Binds views from the inflated layout, creates the lock-hide runnable first, and registers
     * this as the click and seek listener.
     */
    private void initViews(Context context) {
        mHideLockViewRunnable = new HideLockViewRunnable(this);
        mContext = context;
        // Inflating into this makes view and this the same tree, so the plain findViewById calls
        // below find the same children.
        View view = mLayoutInflater.inflate(R.layout.vod_controller_large_ex, this);
        mLayoutTop = (RelativeLayout) view.findViewById(R.id.layout_top);
        mLayoutBottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
        mLayoutReplay = (LinearLayout) view.findViewById(R.id.layout_replay);

        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mIvLock = (ImageView) view.findViewById(R.id.iv_lock);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvPause = (ImageView) view.findViewById(R.id.iv_pause);
        mIvDanmuku = (ImageView) view.findViewById(R.id.iv_danmuku);
        mIvMore = (ImageView) view.findViewById(R.id.iv_more);
        mIvSnapshot = (ImageView) view.findViewById(R.id.iv_snapshot);
        mTvCurrent = (TextView) view.findViewById(R.id.tv_current);
        mTvDuration = (TextView) view.findViewById(R.id.tv_duration);
        linTime = (LinearLayout) view.findViewById(R.id.lin_time);
        overage_tv = (TextView) view.findViewById(R.id.overage_tv);
        recharge_tv = (TextView) view.findViewById(R.id.recharge_tv);
        recharge_tv.setOnClickListener(this);
        danmu_ll = (LinearLayout) findViewById(R.id.danmu_ll);
        chat_send = (ImageView) view.findViewById(R.id.chat_send);
        danmu_edit = (EditText) findViewById(R.id.danmu_edit);
        rl_gift = (RelativeLayout) view.findViewById(R.id.rl_gift);
        // On the IME send action, non-empty text is sent and cleared, and the keyboard is closed
        // either way; returning false lets the default editor handling still run.
        danmu_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(danmu_edit.getText())){
                        mVodController.senDanmu(danmu_edit.getText().toString());
                        danmu_edit.setText("");
                    }
                    // The context is cast to Activity to reach the window token, so this
                    // controller needs an Activity context.
                    InputMethodManager imm = (InputMethodManager)(context).getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
                }
                return false;
            }
        });
        send_danmu_tv = (TextView) findViewById(R.id.send_danmu_tv);
        gift_iv = (ImageView) findViewById(R.id.gift_iv);
        send_danmu_tv.setOnClickListener(this);
        mSeekBarProgress = (TCPointSeekBar) view.findViewById(R.id.seekbar_progress);
        mSeekBarProgress.setProgress(0);
        mSeekBarProgress.setOnPointClickListener(this);
        mSeekBarProgress.setOnSeekBarChangeListener(this);
        mTvQuality = (TextView) view.findViewById(R.id.tv_quality);
        mTvBackToLive = (TextView) view.findViewById(R.id.tv_backToLive);
        mPbLiveLoading = (ProgressBar) view.findViewById(R.id.pb_live);
        mVodQualityView = (TCVodQualityView) view.findViewById(R.id.vodQualityView);
        mVodQualityView.setCallback(this);
        mVodMoreView = (TCVodMoreView) view.findViewById(R.id.vodMoreView);
        mVodMoreView.setCallback(this);
        horizontalListView = (HorizontalListView) view.findViewById(R.id.full_screen_gitf_list);
        giftViewAdapter = new GiftViewAdapter(mContext);
        giftViewAdapter.setData(giftList);
        horizontalListView.setAdapter(giftViewAdapter);
        // Clears the mark on every gift before marking the tapped one, so at most one item is ever
        // shown as picked.
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (GiftData data : giftList) {
                    data.setTAG(0);
                }
                giftList.get(position).setTAG(1);
                giftViewAdapter.notifyDataSetChanged();
                data = giftList.get(position);
            }
        });

        send_grid_gift = (ImageView) findViewById(R.id.send_grid_gift);
        send_grid_gift.setOnClickListener(this);
        gitf_ll = findViewById(R.id.gitf_ll);


        mTvBackToLive.setOnClickListener(this);
        mLayoutReplay.setOnClickListener(this);
        gift_iv.setOnClickListener(this);
        mIvLock.setOnClickListener(this);
        mIvBack.setOnClickListener(TCVodControllerLargeEx.this);
        mIvPause.setOnClickListener(TCVodControllerLargeEx.this);
        mIvDanmuku.setOnClickListener(TCVodControllerLargeEx.this);
        mIvSnapshot.setOnClickListener(TCVodControllerLargeEx.this);
        mIvMore.setOnClickListener(TCVodControllerLargeEx.this);
        mTvQuality.setOnClickListener(TCVodControllerLargeEx.this);
        chat_send.setOnClickListener(this);
        mLayoutTop.setOnClickListener(TCVodControllerLargeEx.this);
        mLayoutBottom.setOnClickListener(TCVodControllerLargeEx.this);

        mTvVttText = (TextView) view.findViewById(R.id.large_tv_vtt_text);
        // Seeks to the time of the selected key frame (0 when no list is set), resumes, hides the
        // caption and clears the replay state.
        mTvVttText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                float startTimeMs = 0;
                if (mTXPlayKeyFrameDescInfos != null) {
                    startTimeMs = mTXPlayKeyFrameDescInfos.get(mSelectedPos).time;
                }
                mVodController.seekTo((int) startTimeMs);
                mVodController.resume();
                mTvVttText.setVisibility(GONE);
                updateReplay(false);
            }
        });

        // Shows the default quality title if one was already set on the base before the views were
        // bound.
        if (mDefaultVideoQuality != null) {
            mTvQuality.setText(mDefaultVideoQuality.title);
        }
        mGestureVolumeBrightnessProgressLayout = (TCVolumeBrightnessProgressLayout) view.findViewById(R.id.gesture_progress);
        mGestureVideoProgressLayout = (TCVideoProgressLayout) view.findViewById(R.id.video_progress_layout);
        mIvWatermark = (ImageView) view.findViewById(R.id.large_iv_water_mark);
        // Swaps the gift icon and the send button: empty text shows the gift icon and hides send,
        // any text does the reverse.
        danmu_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(danmu_edit.getText().toString())) {
                    gift_iv.setVisibility(View.VISIBLE);
                    chat_send.setVisibility(View.GONE);
                } else {
                    gift_iv.setVisibility(GONE);
                    chat_send.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Posted so the caption has been measured after its text changed; centers it on viewX, then
     * clamps it to [0, screen width minus caption width]. Example: viewX 100 and width 300 give
     * -50, clamped to 0; on a 1920 px screen, viewX 1850 gives 1700, and 1700 + 300 > 1920, so it
     * becomes 1620.
     */
    private void adjustVttTextViewPos(final int viewX) {
        mTvVttText.post(new Runnable() {
            @Override
            public void run() {
                int vttWidth = mTvVttText.getWidth();
                int leftMargin = viewX - vttWidth / 2;
                RelativeLayout.LayoutParams vttLayParams = (RelativeLayout.LayoutParams) mTvVttText.getLayoutParams();
                vttLayParams.leftMargin = leftMargin;
                if (leftMargin < 0) {
                    vttLayParams.leftMargin = 0;
                }
                if (leftMargin + vttWidth > getScreenWidth()) {
                    vttLayParams.leftMargin = getScreenWidth() - vttWidth;
                }
                mTvVttText.setLayoutParams(vttLayParams);
            }
        });
    }

    /**
     * Uses the display width, not this view's width, as the right edge for clamping.
     */
    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private void backToLive() {
        mVodController.resumeLive();
    }

    /**
     * Flips the lock, shows the icon and restarts its 7 second hide timer. Locking hides the
     * controls and sets the icon visible again, since onHide sets it GONE; unlocking shows the
     * controls. The changeLock listener, if set, gets the new state.
     */
    private void changeLockState() {
        mLockScreen = !mLockScreen;
        mIvLock.setVisibility(VISIBLE);
        if (mHideLockViewRunnable != null) {
            getHandler().removeCallbacks(mHideLockViewRunnable);
            getHandler().postDelayed(mHideLockViewRunnable, 7 * 1000);
        }
        if (mLockScreen) {
            mIvLock.setImageResource(com.tencent.liteav.demo.R.drawable.ic_player_lock);
            hide();
            mIvLock.setVisibility(VISIBLE);
            if (changeLock != null) {
                changeLock.isLock(true);
            }
        } else {
            mIvLock.setImageResource(R.drawable.ic_player_unlock);
            show();
            if (changeLock != null) {
                changeLock.isLock(false);
            }
        }
    }

    /**
     * Closes the keyboard and hides the bars, quality panel, caption and lock icon; the
     * back-to-live button is touched only when mPlayType is 3.
     */
    @Override
    void onHide() {
        InputMethodManager imm = (InputMethodManager)(context).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        mLayoutTop.setVisibility(GONE);
        mLayoutBottom.setVisibility(GONE);
        mVodQualityView.setVisibility(GONE);
        mTvVttText.setVisibility(GONE);
        mIvLock.setVisibility(GONE);
        if (mPlayType == 3) {
            mTvBackToLive.setVisibility(GONE);
        }

    }

    /**
     * Cancels any pending lock-hide and hides the lock icon. In mode 3 the back-to-live button
     * shows because the bottom bar was just made visible. The gift list is closed as well.
     */
    @Override
    void onShow() {
        InputMethodManager imm = (InputMethodManager)(context).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        mLayoutTop.setVisibility(VISIBLE);
        mLayoutBottom.setVisibility(VISIBLE);
        if (mHideLockViewRunnable != null) {
            removeCallbacks(mHideLockViewRunnable);
        }
        mIvLock.setVisibility(GONE);

        if (mPlayType == 3) {
            if (mLayoutBottom.getVisibility() == VISIBLE) {
                mTvBackToLive.setVisibility(VISIBLE);
            }
        }
        hideGiftList();
    }

    /**
     * This and the next two callbacks come from the more panel and are forwarded unchanged to the
     * controller.
     */
    @Override
    public void onSpeedChange(float speedLevel) {
        mVodController.onSpeedChange(speedLevel);
    }

    @Override
    public void onMirrorChange(boolean mirror) {
        mVodController.onMirrorChange(mirror);
    }

    @Override
    public void onHWAcceleration(boolean hwAccel) {
        mVodController.onHWAcceleration(hwAccel);
    }

    /**
     * Rebuilds the seek bar markers on every show from the stored key frames: position = time /
     * duration * max, e.g. time 30, duration 120, max 100 gives 25.
     */
    @Override
    public void show() {
        super.show();
        List<TCPointSeekBar.PointParams> pointParamsList = new ArrayList<>();
        if (mTXPlayKeyFrameDescInfos != null) {
            for (TCPlayKeyFrameDescInfo keyFrameDescInfo : mTXPlayKeyFrameDescInfos) {
                int percentage = (int) ((keyFrameDescInfo.time / mVodController.getDuration()) * mSeekBarProgress.getMax());
                pointParamsList.add(new TCPointSeekBar.PointParams(percentage,
                        -1));
            }
        }
        mSeekBarProgress.setPointList(pointParamsList);
    }

    /**
     * Runs the base release, then frees the thumbnail sprite.
     */
    @Override
    public void release() {
        super.release();
        releaseTXImageSprite();
    }

    /**
     * One dispatcher keyed by view id; the pause and send_danmu_tv ids match but do nothing here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.tv_title) {
            mVodController.onBackPress(2);
        } else if (id == R.id.iv_pause) {
        } else if (id == R.id.iv_danmuku) {
            hideGiftList();
            toggleDanmu();
        } else if (id == R.id.iv_snapshot) {
            hideGiftList();
            mVodController.onSnapshot();
        } else if (id == R.id.iv_more) {
            hideGiftList();
            showMoreView();
        } else if (id == R.id.tv_quality) {
            showQualityView();
        } else if (id == R.id.iv_lock) {
            changeLockState();
        } else if (id == R.id.layout_replay) {
            replay();
        } else if (id == R.id.recharge_tv) {
            if (gotoCharge != null) {
                gotoCharge.goCharge();
            }
        } else if (id == R.id.tv_backToLive) {
            backToLive();
        } else if (id == R.id.send_danmu_tv) {
        } else if (id == R.id.gift_iv) {
            if (gotoCharge != null) {
                gotoCharge.showGiftlist();
            }
        } else if (id == R.id.send_grid_gift) {
            // Hides the gift panel, sends the picked gift (possibly null), then clears every mark
            // and the selection so the next send needs a new pick.
            gitf_ll.setVisibility(GONE);
            mVodController.showGift(data);
            for (GiftData data : giftList) {
                data.setTAG(0);
            }
            giftViewAdapter.notifyDataSetChanged();
            data = null;

        } else if (id == R.id.chat_send) {
            // Same path as the IME send action: non-empty text is sent and cleared, and the
            // keyboard is closed.
            if(!TextUtils.isEmpty(danmu_edit.getText())){
                mVodController.senDanmu(danmu_edit.getText().toString());
                danmu_edit.setText("");
            }
            InputMethodManager imm = (InputMethodManager) (context).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Applies per-mode visibility after the base records the type; mode 2 also sets the seek bar
     * progress to 100, and mode 3 shows back-to-live only if the bottom bar is visible.
     */
    @Override
    public void updatePlayType(int playType) {
        super.updatePlayType(playType);
        switch (playType) {
            case 1:
                mTvBackToLive.setVisibility(GONE);
                mTvDuration.setVisibility(VISIBLE);

                mVodMoreView.updatePlayType(1);
                break;
            case 2:
                mTvBackToLive.setVisibility(GONE);
                mTvDuration.setVisibility(GONE);
                mVodMoreView.updatePlayType(2);
                mSeekBarProgress.setProgress(100);
                break;
            case 3:
                if (mLayoutBottom.getVisibility() == VISIBLE) {
                    mTvBackToLive.setVisibility(VISIBLE);
                }
                mTvDuration.setVisibility(GONE);
                mVodMoreView.updatePlayType(3);
                break;
            default:
                break;
        }
    }

    /**
     * The base stores the title in mTitle, which is then shown.
     */
    @Override
    public void updateTitle(String title) {
        super.updateTitle(title);
        mTvTitle.setText(mTitle);
    }

    public void updatePlayState(boolean isPlaying) {
        if (isPlaying) {
            mIvPause.setImageResource(com.tencent.liteav.demo.R.drawable.ic_vod_pause_normal);
        } else {
            mIvPause.setImageResource(com.tencent.liteav.demo.R.drawable.ic_vod_play_normal);
        }
    }

    /**
     * Stores the quality, updates the label, and selects the first entry in the list whose title
     * matches; with no match the panel selection is left unchanged.
     */
    public void updateVideoQulity(TCVideoQulity videoQulity) {
        mDefaultVideoQuality = videoQulity;
        if (mTvQuality != null) {
            mTvQuality.setText(videoQulity.title);
        }
        if (mVideoQualityList != null && mVideoQualityList.size() != 0) {
            int index = 0;
            for (int i = 0; i < mVideoQualityList.size(); i++) {
                TCVideoQulity quality = mVideoQualityList.get(i);
                if (quality != null && quality.title != null && quality.title.equals(mDefaultVideoQuality.title)) {
                    index = i;
                    mVodQualityView.setDefaultSelectedQuality(index);
                    return;
                }
            }
        }
    }

    /**
     * Stored only; the markers appear at the next show().
     */
    public void updateKeyFrameDescInfos(List<TCPlayKeyFrameDescInfo> keyFrameDescInfos) {
        mTXPlayKeyFrameDescInfos = keyFrameDescInfos;
    }

    /**
     * Releases any previous sprite; the gesture layout's progress bar is shown only when there are
     * no image URLs. A new sprite is built only in mode 1, with null URLs when no info is given.
     */
    public void updateVttAndImages(TCPlayImageSpriteInfo keyFrameDescInfos) {
        if (mTXImageSprite != null) {
            releaseTXImageSprite();
        }
        mGestureVideoProgressLayout.setProgressVisibility(keyFrameDescInfos == null || keyFrameDescInfos.imageUrls == null || keyFrameDescInfos.imageUrls.size() == 0);
        if (mPlayType == 1) {
            mTXImageSprite = new TXImageSprite(getContext());
            if (keyFrameDescInfos != null) {
                LogReport.getInstance().uploadLogs("image_sprite", 0, 0);
                mTXImageSprite.setVTTUrlAndImageUrls(keyFrameDescInfos.webVttUrl, keyFrameDescInfos.imageUrls);
            } else {
                mTXImageSprite.setVTTUrlAndImageUrls(null, null);
            }
        }
    }

    /**
     * Flips the state, updates the icon and notifies the listener and then the controller;
     * mDanmukuOnListener must be set before this runs, as it is called without a null check.
     */
    private void toggleDanmu() {
        mDanmukuOn = !mDanmukuOn;
        if (mDanmukuOn) {
            mIvDanmuku.setImageResource(com.tencent.liteav.demo.R.drawable.ic_danmuku_on);
        } else {
            mIvDanmuku.setImageResource(com.tencent.liteav.demo.R.drawable.ic_danmuku_off);
        }
        Log.e(TAG, "DAN_MU_FLAG " + "mDanmukuOn:" + mDanmukuOn);
        mDanmukuOnListener.onChangeDanmukuOnListener(mDanmukuOn);
        mVodController.onDanmuku(mDanmukuOn);
    }

    /**
     * Hides the controls before opening the panel; onToggleControllerView closes it again.
     */
    private void showMoreView() {
        hide();
        mVodMoreView.setVisibility(VISIBLE);
    }

    /**
     * Like toggleDanmu but sets a given value and does not notify mVodController; it also needs
     * mDanmukuOnListener set.
     */
    public void setDanmuImage(boolean isShow) {
        mDanmukuOn = isShow;
        Log.e(TAG, "DAN_MU_FLAG:" + isShow);
        mDanmukuOnListener.onChangeDanmukuOnListener(mDanmukuOn);
        if (mDanmukuOn) {
            mIvDanmuku.setImageResource(com.tencent.liteav.demo.R.drawable.ic_danmuku_on);
        } else {
            mIvDanmuku.setImageResource(com.tencent.liteav.demo.R.drawable.ic_danmuku_off);
        }
    }

    /**
     * Does nothing without qualities. The default is preselected by title only on the first
     * opening, tracked by mFirstShowQuality, and the list is pushed to the panel on every opening.
     */
    private void showQualityView() {
        if (mVideoQualityList == null || mVideoQualityList.size() == 0) {
            TXLog.i(TAG, "showQualityView mVideoQualityList null");
            return;
        }
        mVodQualityView.setVisibility(VISIBLE);
        if (!mFirstShowQuality && mDefaultVideoQuality != null) {
            for (int i = 0; i < mVideoQualityList.size(); i++) {
                TCVideoQulity quality = mVideoQualityList.get(i);
                if (quality != null && quality.title != null && quality.title.equals(mDefaultVideoQuality.title)) {
                    mVodQualityView.setDefaultSelectedQuality(i);
                    break;
                }
            }
            mFirstShowQuality = true;
        }
        mVodQualityView.setVideoQualityList(mVideoQualityList);
    }

    /**
     * Forwards the choice and closes the panel.
     */
    @Override
    public void onQualitySelect(TCVideoQulity quality) {
        mVodController.onQualitySelect(quality);
        mVodQualityView.setVisibility(GONE);
    }

    /**
     * Safe to call repeatedly, since the field is nulled after release.
     */
    private void releaseTXImageSprite() {
        if (mTXImageSprite != null) {
            Log.i(TAG, "releaseTXImageSprite: release");
            mTXImageSprite.release();
            mTXImageSprite = null;
        }
    }

    /**
     * Thumbnails follow only user drags, and only in mode 1.
     */
    @Override
    public void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser && mPlayType == 1) {
            setThumbnail(progress);
        }
    }

    /**
     * Restarts the base's 7 second hide-controls timer. When key frames exist it records the point
     * index and posts the caption update, so the point's window position is read after layout.
     */
    @Override
    public void onSeekBarPointClick(final View v, final int pos) {
        if (mHideLockViewRunnable != null) {
            getHandler().removeCallbacks(mHideViewRunnable);
            getHandler().postDelayed(mHideViewRunnable, 7 * 1000);
        }
        if (mTXPlayKeyFrameDescInfos != null) {
            LogReport.getInstance().uploadLogs("player_point", 0, 0);
            mSelectedPos = pos;
            v.post(new Runnable() {
                @Override
                public void run() {
                    int[] locations = new int[2];
                    v.getLocationInWindow(locations);
                    int viewX = locations[0];
                    TCPlayKeyFrameDescInfo keyFrameDescInfo = mTXPlayKeyFrameDescInfos.get(pos);
                    String vttText = keyFrameDescInfo.content;
                    // The caption reads as formatted key frame time, a space, then the key frame
                    // content.
                    mTvVttText.setText(TCTimeUtils.formattedTime((long) keyFrameDescInfo.time) + " " + vttText);
                    mTvVttText.setVisibility(VISIBLE);
                    adjustVttTextViewPos(viewX);
                }
            });
        }
    }

    /**
     * Maps progress to media time: progress / max * duration, e.g. 50 / 100 * 200 gives 100. A
     * null thumbnail leaves the previous one shown.
     */
    private void setThumbnail(int progress) {
        float value = (float) progress / mSeekBarProgress.getMax() * mVodController.getDuration();
        if (mTXImageSprite != null) {
            Bitmap thumbnail = mTXImageSprite.getThumbnail(value);
            if (thumbnail != null) {
                mGestureVideoProgressLayout.setThumbnail(thumbnail);
            }
        }
    }

    /**
     * Gesture seeks also request a thumbnail, which only has an effect while a sprite exists.
     */
    @Override
    protected void onGestureVideoProgress(int progress) {
        super.onGestureVideoProgress(progress);
        setThumbnail(progress);
    }

    /**
     * While locked, keeps the lock icon visible and restarts its timer; getHandler() returns null
     * when detached, and the try block absorbs that. An open more panel is closed on each toggle.
     */
    @Override
    protected void onToggleControllerView() {
        super.onToggleControllerView();
        if (mLockScreen) {
            mIvLock.setVisibility(VISIBLE);
            if (mHideLockViewRunnable != null) {
                try {
                    getHandler().removeCallbacks(mHideLockViewRunnable);
                    getHandler().postDelayed(mHideLockViewRunnable, 7 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (mVodMoreView.getVisibility() == VISIBLE) {
            mVodMoreView.setVisibility(GONE);
        }
    }

    /**
     * Posted so this view has its size; centers the bitmap on the ratio point, e.g. width 1000, xR
     * 0.9, bitmap width 100 gives x 850. A null bitmap hides the watermark.
     */
    @Override
    public void setWaterMarkBmp(final Bitmap bitmap, final float xR, final float yR) {
        super.setWaterMarkBmp(bitmap, xR, yR);
        if (bitmap != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    int width = getWidth();
                    int height = getHeight();
                    int x = (int) (width * xR) - bitmap.getWidth() / 2;
                    int y = (int) (height * yR) - bitmap.getHeight() / 2;
                    mIvWatermark.setX(x);
                    mIvWatermark.setY(y);
                    mIvWatermark.setVisibility(VISIBLE);
                    setBitmap(mIvWatermark, bitmap);
                }
            });
        } else {
            mIvWatermark.setVisibility(GONE);
        }

    }

    public boolean ismDanmukuOn() {
        return mDanmukuOn;
    }

    /**
     * Releases resources at finalization, swallowing any exception or error so finalization cannot
     * fail.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try {
            release();
        } catch (Exception e) {

        } catch (Error error) {
        }
    }

    public ChangeLock changeLock;

    public interface ChangeLock {
        void isLock(boolean is);
    }

    public interface DanmukuOnListener {
        public void onChangeDanmukuOnListener(boolean isDanmukuOn);
    }

    /**
     * Sets only the flag; the icon and listeners are not updated.
     */
    public void setmDanmukuOn(boolean mDanmukuOn) {
        this.mDanmukuOn = mDanmukuOn;
    }

    public DanmukuOnListener mDanmukuOnListener;

    public void setChangeListener(DanmukuOnListener danmukuOnListener) {
        mDanmukuOnListener = danmukuOnListener;
    }

    public RelativeLayout rl_gift;
    public RelativeLayout mLayoutTop;
    public ImageView mIvLock;
    private LinearLayout mLayoutBottom;
    private TextView mTvBackToLive;
    public TextView overage_tv, recharge_tv;
    public LinearLayout danmu_ll;
    private TextView mTvVttText;
    private ImageView send_grid_gift;
    public ImageView chat_send, gift_iv;
    public EditText danmu_edit;

    public void setChangeLock(ChangeLock changeLock) {
        this.changeLock = changeLock;
    }

    /**
     * Assigned by the constructors after initViews; onHide, onShow and the chat send path cast it
     * to Activity.
     */
    Context context;

    /**
     * Shows or hides the danmu bar together with the gift icon.
     */
    public void showBar(boolean isShow) {
        if (isShow) {
            danmu_ll.setVisibility(VISIBLE);
            gift_iv.setVisibility(VISIBLE);
        } else {
            danmu_ll.setVisibility(GONE);
            gift_iv.setVisibility(GONE);
        }
    }

    /**
     * Appends to the existing list instead of replacing it, so repeated calls add entries again,
     * duplicates included.
     */
    public void setGiftList(ArrayList<GiftData> list) {
        giftList.addAll(list);
        giftViewAdapter.setData(giftList);
    }


    /**
     * Base hook, routed to the same close logic used by the buttons.
     */
    @Override
    protected void giftListHide() {
        hideGiftList();
    }

    /**
     * Closes the gift panel only when it is visible.
     */
    public void hideGiftList() {
        if (gitf_ll.getVisibility() == VISIBLE) {
            gitf_ll.setVisibility(GONE);
        }
    }
}
