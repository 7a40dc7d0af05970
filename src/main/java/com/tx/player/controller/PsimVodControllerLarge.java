/*
 * Full-screen player control overlay: initViewss inflates the layout, looks up every child view,
 * sizes right-hand margins around the navigation bar and routes all clicks to onClick, which
 * forwards user actions (back, pause, snapshot, danmu, gift, web links) to mPsimVodController from
 * the base class. Which bars, time labels, danmu button and spacer are visible depends on the play
 * type and flags passed to updatePlayTyp, and is re-derived from isPlayBack and isVideoLive in
 * onMenuShow. A lock button toggles a locked state; HideLockRunnable hides the lock icon 7 seconds
 * after it is posted, and onMenuShow cancels that timer. Ad widgets are configured through
 * setAdMenu, setAdMenuData and setLink, and the two code images open the stored links when
 * clicked.
 */
package com.tx.player.controller;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.MarqueeView;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.tencent.liteav.demo.play.R;
import com.tencent.rtmp.TXImageSprite;
import com.tx.player.view.PsimVodMoreView;

import java.lang.ref.WeakReference;

/**
 * 全屏的播放控制条。
 */
public class PsimVodControllerLarge extends PsimVodControllerBase
        implements View.OnClickListener, PsimVodMoreView.PsimCallback {
    private static final String TAG = "TCVodControllerLarge";

   /**
    * Top bar; its top padding is set per screen type in updatePlayTyp, and it is hidden by
    * onMenuHide and shown again by onMenuShow.
    */
   public View mLayoutTop;
    public ImageView iv_fullscreen;
    private View mLayoutBottom;
    private TextView mTvTitle;
    /**
     * Created once in initViewss; changeLockStat and resetMenuState post it with a 7000 ms delay,
     * and onMenuShow removes it so the lock icon stays while the bars are shown.
     */
    private HideLockRunnable mHideLockRunnable;
    /**
     * Optional observer told the new lock state on every lock toggle; when null the toggle still
     * happens, just unreported.
     */
    public LockChangeListen lockChangeListen;
    public ImageView mIvLock;
    private ImageView mIvDanmuku;
    private PsimVodMoreView mVodMoreView;
    /**
     * Released and set to null by release(), so a second release() call does nothing.
     */
    private TXImageSprite mTXImageSprite;
    private Context mContext;
    /**
     * Holds the same context as mContext but is assigned only after initViewss returns, so it is
     * null during initialization and used only later by clicks and menu show/hide.
     */
    Context appContext;

    /**
     * Callback fired by toggleDanmuMsg with the new on/off value; setDanmuMenu does not fire it.
     */
    public interface onChangeDanmuOnListener {
        void onChanged(boolean isOn);
    }

    public onChangeDanmuOnListener mOnChangeDanmuOnListener;
    /**
     * Starts true; flipped by toggleDanmuMsg and overwritten by setDanmuMenu, and the danmu button
     * icon always follows it in both.
     */
    private boolean isDanmuOn = true;//弹幕是否开启

    public PsimVodControllerLarge(Context context) {
        super(context);
        initViewss(context);
        appContext = context;
    }

    public PsimVodControllerLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewss(context);
        appContext = context;
    }

    public PsimVodControllerLarge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewss(context);
        appContext = context;
    }

    /**
     * Marquee strip for the ad text; its visibility is set by setAdMenu, its text by setAdMenuData
     * and its side margins by setScrollMargin.
     */
    private MarqueeView tv_ad_content;
    /**
     * Target opened when the right code image is clicked; set by setLink, and an empty or null
     * value is passed on as "".
     */
    private String mRightLink;
    public View v_space;
    private String mLeftLink;
    private TextView tv_source_name;
    private ImageView iv_right_er_code;
    private ImageView iv_left_er_code;
    public TextView tv_go_ad;
    public View rl_gift;
    public ImageView iv_large_cast;
    public View danmu_ll;
    public EditText danmu_edit;
    /**
     * Remembered so onMenuShow can re-apply the go-ad label visibility each time the bars
     * reappear, not only when setGoAdSwitch is called.
     */
    private boolean isGOAdSwitch = false;

    /**
     * Must run before any other method, since every view field is looked up here; inflation
     * attaches the layout directly to this view.
     */
    private void initViewss(Context context) {
        mHideLockRunnable = new HideLockRunnable(this);
        mContext = context;
        mLayoutInflater.inflate(R.layout.vod_controller_large_psim, this);
        v_space = findViewById(R.id.v_space);
        tvContactAnchor = findViewById(R.id.tv_contact_anchor);
        mLayoutTop = findViewById(R.id.layout_top);
        mLayoutBottom = findViewById(R.id.layout_bottom);
        layoutReplay = findViewById(R.id.layout_replay);
        iv_left_er_code = findViewById(R.id.iv_left_er_code);
        iv_right_er_code = findViewById(R.id.iv_right_er_code);
        tv_go_ad = findViewById(R.id.tv_go_ad);
        iv_large_cast = findViewById(R.id.iv_large_cast);
        View rlBack = findViewById(R.id.rl_back);
        mIvLock = findViewById(R.id.iv_lock);

        mTvTitle = findViewById(R.id.tv_title);
        tv_source_name = findViewById(R.id.tv_source_name);
        ivPause = findViewById(R.id.iv_pause);
        mIvDanmuku = findViewById(R.id.iv_danmuku);
        ImageView ivMore = findViewById(R.id.iv_more);
        ImageView ivSnapshot = findViewById(R.id.iv_snapshot);
        tvCurrent = findViewById(R.id.tv_current);
        tvDuration = findViewById(R.id.tv_duration);
        linTime = findViewById(R.id.lin_time);
        danmu_ll = findViewById(R.id.danmu_ll);
        danmu_edit = findViewById(R.id.danmu_edit);
        rl_gift = findViewById(R.id.rl_gift);
        tv_ad_content = findViewById(R.id.tv_ad_content);
        // Keeps the more button and gift area clear of a navigation bar: right margin is the bar
        // height plus DpUtils.dp2px(20), or just dp2px(20) when no bar exists. For example, a 126
        // px bar and a 60 px conversion give a 186 px margin.
        if (ImmersionBar.hasNavigationBar(PsimActivityManager.getAppManager().currentActivity())) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivMore.getLayoutParams();
            layoutParams.rightMargin = ImmersionBar.getNavigationBarHeight(PsimActivityManager.getAppManager().currentActivity()) + DpUtils.dp2px(20.0F, mContext);
            ivMore.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) rl_gift.getLayoutParams();
            layoutParams2.rightMargin = ImmersionBar.getNavigationBarHeight(PsimActivityManager.getAppManager().currentActivity()) + DpUtils.dp2px(20.0F, mContext);
            rl_gift.setLayoutParams(layoutParams2);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivMore.getLayoutParams();
            layoutParams.rightMargin = DpUtils.dp2px(20.0F, mContext);
            ivMore.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) rl_gift.getLayoutParams();
            layoutParams2.rightMargin = DpUtils.dp2px(20.0F, mContext);
            rl_gift.setLayoutParams(layoutParams2);
        }
        // On the keyboard's send action, non-empty text goes to senDanmu and the field is cleared;
        // the keyboard is hidden after every send action, even with empty text. Returning false
        // leaves the action to the default handling.
        danmu_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!(TextUtils.isEmpty(danmu_edit.getText()))) {//发送消息
                    mPsimVodController.senDanmu(danmu_edit.getText().toString());
                    danmu_edit.setText("");
                }
                // The keyboard can only be hidden through an Activity window token, so a
                // non-Activity context skips this step.
                if (mContext instanceof Activity){
                    Activity activity = (Activity) mContext;
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),0);
                }
            }
            return false;
        });
        iv_fullscreen = findViewById(R.id.iv_fullscreen);
        // The bar works as a 0–100 percentage; setCurProgress scales positions into this range and
        // type 2 pins it at 100.
        seekbarProgress = findViewById(R.id.seekbar_progress);
        seekbarProgress.setProgress(0);
        seekbarProgress.setMax(100); // 视频进度调整
        seekbarProgress.setOnSeekBarChangeListener(this);

        pbLive = findViewById(R.id.pb_live);
        gestureProgress = findViewById(R.id.gesture_progress);
        videoProgressLayout = findViewById(R.id.video_progress_layout);
        danmu_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //初始化更多菜单
        mVodMoreView = findViewById(R.id.vodMoreView);
        // The more-menu panel reports speed, hardware decoding and mirror changes through this
        // callback into speedChange, hWAcceleration and mirrorChange.
        mVodMoreView.setPsimCallback(this);


        // Every clickable child shares this instance as listener, so onClick tells them apart by
        // view id.
        tvContactAnchor.setOnClickListener(this);
        mLayoutBottom.setOnClickListener(this);

        iv_left_er_code.setOnClickListener(this);
        iv_right_er_code.setOnClickListener(this);
        layoutReplay.setOnClickListener(this);
        iv_fullscreen.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        mIvDanmuku.setOnClickListener(this);
        ivSnapshot.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        rl_gift.setOnClickListener(this);
        mIvLock.setOnClickListener(this);
    }

    @Override
    public void speedChange(float speed) {
        // Forwards the chosen playback speed unchanged to the player controller.
        mPsimVodController.onSpeedChange(speed);
    }

    @Override
    public void hWAcceleration(boolean isHW) {
        mPsimVodController.onHWAcceleration(isHW);
    }

    @Override
    public void mirrorChange(boolean isMirror) {
        mPsimVodController.onMirrorChange(isMirror);
    }

    @Override
    public void onClick(View v) {
        // Both the back area and the full-screen button call onBackPress(2), so in this overlay
        // the full-screen button leaves full screen rather than entering it.
        int viewId = v.getId();
        if (viewId == R.id.rl_back || viewId == R.id.tv_title) {
            mPsimVodController.onBackPress(2);
        } else if (viewId == R.id.iv_pause) {
            togglePlayState();
        } else if (viewId == R.id.tv_contact_anchor) { //对主播说
            mPsimVodController.onContactAnchor();
        } else if (viewId == R.id.iv_danmuku) {
            toggleDanmuMsg();
        } else if (viewId == R.id.iv_snapshot) {
            mPsimVodController.snapshot();
        } else if (viewId == R.id.iv_more) {
            showMoreMenu();
        } else if (viewId == R.id.iv_lock) {
            changeLockStat();
        } else if (viewId == R.id.layout_replay) {
            replay();
        } else if (viewId == R.id.iv_fullscreen) {//退出player
            if (mPsimVodController != null) {
                mPsimVodController.onBackPress(2);
            }
        } else if (viewId == R.id.rl_gift) {//礼物
            if (mPsimVodController != null) {
                mPsimVodController.showGift();
            }

        } else if (viewId == R.id.iv_left_er_code) {
            // A missing link is replaced by "" before being handed to PSimUtils.openWebPage with
            // the application context stored at construction.
            PSimUtils.openWebPage(TextUtils.isEmpty(mLeftLink) ? "" : mLeftLink, appContext);
        } else if (viewId == R.id.iv_right_er_code) {
            PSimUtils.openWebPage(TextUtils.isEmpty(mRightLink) ? "" : mRightLink, appContext);
        }
    }

    /**
     * Flips the lock, shows the lock icon and restarts its 7 s hide timer, then swaps the icon,
     * hides or shows the menu and informs lockChangeListen.
     */
    private void changeLockStat() {
        isLocked = !isLocked;
        mIvLock.setVisibility(VISIBLE);
        if (mHideLockRunnable != null) {
            // Removing before posting keeps only one pending hide, so repeated taps always measure
            // 7000 ms from the latest tap.
            getHandler().removeCallbacks(mHideLockRunnable);
            getHandler().postDelayed(mHideLockRunnable, 7 * 1000);
        }
        if (isLocked) {
            mIvLock.setImageResource(R.mipmap.ic_player_lock_psim);
            hideMenu();
            // Set visible again after hideMenu so the lock icon stays on screen while the bars are
            // hidden.
            mIvLock.setVisibility(VISIBLE);
            if (lockChangeListen != null) {
                lockChangeListen.setLock(true);
            }
        } else {
            mIvLock.setImageResource(R.mipmap.ic_player_unlock_psim);
            showMenu();
            if (lockChangeListen != null) {
                lockChangeListen.setLock(false);
            }
        }
    }

    @Override
    protected void resetMenuState() {
        super.resetMenuState();
        if (isLocked) {
            mIvLock.setVisibility(VISIBLE);
            if (mHideLockRunnable != null) {
                // getHandler returns null when the view is not attached to a window; the catch
                // keeps that case from ending the reset.
                try {
                    getHandler().removeCallbacks(mHideLockRunnable);
                    getHandler().postDelayed(mHideLockRunnable, 7 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (mVodMoreView.getVisibility() == VISIBLE) {
            mVodMoreView.setVisibility(GONE);
        }
    }

    @Override
    protected void finalize() {
        try {
            super.finalize();
            release();
        } catch (Throwable throwable) {
        }

    }

    /**
     * Public way to free the image sprite; safe to call repeatedly because the field is cleared
     * after release.
     */
    public void release() {
        releaseimageSprite();
    }

    private void releaseimageSprite() {
        if (mTXImageSprite != null) {
            Log.i(TAG, "releaseTXImageSprite: release");
            mTXImageSprite.release();
            mTXImageSprite = null;
        }
    }

    /**
     * 显示更多配置界面
     */
    private void showMoreMenu() {
        // The bars are hidden first so the more-menu panel appears on its own; resetMenuState
        // hides the panel again.
        hideMenu();
        mVodMoreView.setVisibility(VISIBLE);
    }

    /**
     * Flips the danmu flag, updates the icon, then tells the listener before the player
     * controller, each only when set.
     */
    private void toggleDanmuMsg() {//开启/关闭弹幕
        isDanmuOn = !isDanmuOn;
        if (isDanmuOn) {
            mIvDanmuku.setImageResource(R.mipmap.ic_danmuku_on_psim);
        } else {
            mIvDanmuku.setImageResource(R.mipmap.ic_danmuku_off_psim);
        }
        Log.e(TAG, "DAN_MU_FLAG mDanmukuOn:" + isDanmuOn);
        if (mOnChangeDanmuOnListener != null) {
            mOnChangeDanmuOnListener.onChanged(isDanmuOn);
        }
        if (mPsimVodController != null) {
            mPsimVodController.onDanmuChange(isDanmuOn);
        }
    }

    @Override
    public void updatePlayTyp(int type, boolean isLive, boolean isHead, boolean isFull) {
        super.updatePlayTyp(type, isLive, isHead, isFull);
        if (ImmersionBar.hasNotchScreen(PsimActivityManager.getAppManager().currentActivity())) {
            Logger.e("hasNotchScreen true ");
            mLayoutTop.setPadding(0, 0, 0, 0);
        } else {
            Logger.e("hasNotchScreen false");
            mLayoutTop.setPadding(0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_40), 0, 0);
        }

        // Default: the danmu button shows only when the stream is neither live nor head; type 1
        // and 2 then set it again.
        if (!isLive && !isHead) {
            mIvDanmuku.setVisibility(VISIBLE);
        } else {
            mIvDanmuku.setVisibility(GONE);
        }

        switch (type) {
            case 1:
                mVodMoreView.updatePlayTyp(1);
                mLayoutTop.setVisibility(VISIBLE);
                mLayoutBottom.setVisibility(VISIBLE);
                // isLive is tested before isHead, so when both are true this replay-style layout
                // with time labels and speed control wins.
                if (isLive) {//是回看
                    mIvDanmuku.setVisibility(GONE);
                    linTime.setVisibility(VISIBLE);
                    mVodMoreView.mLayoutSpeed.setVisibility(VISIBLE);
                    v_space.setVisibility(GONE);
                    tvDuration.setVisibility(VISIBLE);
                    tvCurrent.setVisibility(VISIBLE);
                } else if (isHead) {//如果是直播,隐藏进度条，只显示播放暂停按钮
                    mIvDanmuku.setVisibility(GONE);
                    linTime.setVisibility(GONE);
                    mVodMoreView.mLayoutSpeed.setVisibility(GONE);
                    v_space.setVisibility(VISIBLE);
                    tvDuration.setVisibility(GONE);
                    tvCurrent.setVisibility(GONE);
                } else {
                    mIvDanmuku.setVisibility(VISIBLE);
                    linTime.setVisibility(GONE);
                    mVodMoreView.mLayoutSpeed.setVisibility(GONE);
                    v_space.setVisibility(VISIBLE);
                    tvDuration.setVisibility(GONE);
                    tvCurrent.setVisibility(GONE);
                }
                break;
            // Type 2 hides time labels and speed, fills the progress bar to 100 and shows the
            // danmu button unless isHead is set; the bottom bar is left as it was.
            case 2:
                linTime.setVisibility(GONE);
                mVodMoreView.mLayoutSpeed.setVisibility(GONE);
                v_space.setVisibility(VISIBLE);
                tvDuration.setVisibility(GONE);
                tvCurrent.setVisibility(GONE);
                mVodMoreView.updatePlayTyp(2);
                seekbarProgress.setProgress(100);
                mLayoutTop.setVisibility(VISIBLE);
                mIvDanmuku.setVisibility(VISIBLE);
                if (isHead) {
                    mIvDanmuku.setVisibility(GONE);
                }
                break;
            // Type 3 only hides speed and time labels and leaves the bars' visibility untouched.
            case 3:
                mVodMoreView.mLayoutSpeed.setVisibility(GONE);
                tvDuration.setVisibility(GONE);
                tvCurrent.setVisibility(GONE);
                mVodMoreView.updatePlayTyp(3);
                break;
        }


    }

    public boolean isDanmuOn() {
        if (isDanmuOn) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the flag and icon without notifying mOnChangeDanmuOnListener or the player controller,
     * unlike toggleDanmuMsg.
     */
    public void setDanmuMenu(boolean isDanmuOn) {
        this.isDanmuOn = isDanmuOn;
        if (isDanmuOn) {
            mIvDanmuku.setImageResource(R.mipmap.ic_danmuku_on_psim);
        } else {
            mIvDanmuku.setImageResource(R.mipmap.ic_danmuku_off_psim);
        }
    }

    public void setChangeListener(onChangeDanmuOnListener mOnChangeDanmuOnListener) {
        this.mOnChangeDanmuOnListener = mOnChangeDanmuOnListener;
    }

    /**
     * Shows the pause icon while playing and the play icon while paused, so the icon names the
     * action a tap would take.
     */
    public void updatePlayStat(boolean isPlay) {
        if (isPlay) {
            ivPause.setImageResource(R.mipmap.ic_vod_pause_normal_psim);
        } else {
            ivPause.setImageResource(R.mipmap.ic_vod_play_normal_psim);
        }
    }

    @Override
    public void onMenuHide() {
        if (appContext instanceof Activity){
            Activity activity = (Activity) appContext;
            InputMethodManager inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),0);
        }
        mLayoutTop.setVisibility(GONE);
        mLayoutBottom.setVisibility(GONE);
        mIvLock.setVisibility(GONE);
    }

    /**
     * Receives the lock state from changeLockStat: true when locked, false when unlocked.
     */
    public interface LockChangeListen {
        void setLock(boolean mIsShow);
    }

    @Override
    public void onMenuShow() {
        if (appContext instanceof Activity){
            Activity activity = (Activity) appContext;
            InputMethodManager inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),0);
        }
        mLayoutBottom.setVisibility(VISIBLE);
        mLayoutTop.setVisibility(VISIBLE);
        if (isPlayBack) {
            mIvDanmuku.setVisibility(GONE);
            linTime.setVisibility(VISIBLE);
            tvDuration.setVisibility(VISIBLE);
            tvCurrent.setVisibility(VISIBLE);
            v_space.setVisibility(GONE);
        } else if (isVideoLive) {
            mIvDanmuku.setVisibility(GONE);
            linTime.setVisibility(GONE);
            tvDuration.setVisibility(GONE);
            tvCurrent.setVisibility(GONE);
            v_space.setVisibility(VISIBLE);
        } else {
            mIvDanmuku.setVisibility(VISIBLE);
            linTime.setVisibility(GONE);
            tvDuration.setVisibility(GONE);
            tvCurrent.setVisibility(GONE);
            v_space.setVisibility(VISIBLE);
        }
        if (tv_go_ad != null) {
            tv_go_ad.setVisibility(isGOAdSwitch ? VISIBLE : GONE);
        }
        // Cancels the pending hide so the lock icon stays visible for as long as the bars are
        // shown.
        if (mHideLockRunnable != null) {
            removeCallbacks(mHideLockRunnable);
        }
        mIvLock.setVisibility(VISIBLE);

    }


    @Override
    public void updateVideoTitle(String mobileName) {
        super.updateVideoTitle(mobileName);
        mTvTitle.setText(mTitle);
    }

    /**
     * The danmu input row and gift button appear only when asked for and the stream is neither
     * video live nor playback and the chat menu is not hidden; otherwise both are hidden.
     */
    public void showPsimBar(boolean isPsimShow) {
        if (isPsimShow && !isVideoLive && !isPlayBack && !hideChatMenu) {
            danmu_ll.setVisibility(VISIBLE);
            rl_gift.setVisibility(VISIBLE);
        } else {
            danmu_ll.setVisibility(GONE);
            rl_gift.setVisibility(GONE);
        }
    }

    public void setInputTips(String msg) {
        if (danmu_edit != null) {
            danmu_edit.setHint(msg);
        }
    }

    /**
     * Right code image needs isSwitch and isFlow, left needs isSwitch and isOpen, while the ad
     * text depends only on isAdContent. For example, isSwitch false with isAdContent true hides
     * both images but shows the text.
     */
    public void setAdMenu(boolean isFlow, boolean isOpen,boolean isAdContent,boolean isSwitch) {
        if(isSwitch&&isFlow){
            iv_right_er_code.setVisibility(VISIBLE);
        }else{
            iv_right_er_code.setVisibility(GONE);
        }

        if(isSwitch&&isOpen){
            iv_left_er_code.setVisibility(VISIBLE);
        }else{
            iv_left_er_code.setVisibility(GONE);
        }
        if (isAdContent) {
            tv_ad_content.setVisibility(VISIBLE);
        } else {
            tv_ad_content.setVisibility(GONE);
        }
    }

    /**
     * Stores the name in the base-class field and shows it in the label when that view exists.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
        if (tv_source_name != null) {
            tv_source_name.setText(sourceName);
        }
    }


    /**
     * 获取广告信息后更新控制条
     */
    public void setAdMenuData(String tipUrl, String tipContent, String detailUrl) {
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .fitCenter()).load(tipUrl).into(iv_right_er_code);
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .fitCenter()).load(tipContent).into(iv_left_er_code);
        tv_ad_content.setContent(detailUrl);
    }

    /**
     * Argument order is right then left, matching the right and left code image clicks in onClick.
     */
    public void setLink(String rightLink, String leftLink) {
        this.mRightLink = rightLink;
        this.mLeftLink = leftLink;
    }

    /**
     * Applies the same margin on both sides of the ad marquee so it stays centred.
     */
    public void setScrollMargin(int margin) {
        Log.e("test", "margin----" + margin);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv_ad_content.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        tv_ad_content.setLayoutParams(params);
    }

    /**
     * seeking
     *
     * @param progress 拖动的进度
     */
    public void setCurProgress(int progress, float duration) {
        if (mPsimVodController == null) return;
        float totalDuration = mPsimVodController.getDuration();
        if (totalDuration > 0) {
            duration = totalDuration;
        }
        Log.e("test", "setCurProgress duration：" + duration);
        if (dispatch == 1 && progress >= 0 && progress <= duration) {
            // With duration 0 and progress 0 the division yields NaN, and casting NaN to int gives
            // 0 for the bars.
            float temp = progress / duration;
            //进度条移动位置处理
            float progress2 = seekbarProgress.getMax() * temp;
            Log.e("test", "setCurProgress percentage：" + temp + "  progress:" + progress2);
            mPsimVodController.seekTo(progress);
            mPsimVodController.resume();
            if (videoProgressLayout != null) {
                videoProgressLayout.setProgress((int) progress2);
            }
            if (seekbarProgress != null) {
                seekbarProgress.setProgress((int) progress2);
            }
        }
    }

    /**
     * Stores the switch for onMenuShow and applies it right away when the label exists.
     */
    public void setGoAdSwitch(boolean isGOAdSwitch) {
        this.isGOAdSwitch = isGOAdSwitch;
        if (tv_go_ad != null) {
            tv_go_ad.setVisibility(isGOAdSwitch ? VISIBLE : GONE);
        }
    }

    /**
     * Holds the controller through a weak reference so a pending delayed post does not keep it
     * alive; when run it hides the lock icon, or does nothing if the controller is gone.
     */
    private static class HideLockRunnable implements Runnable {
        private WeakReference<PsimVodControllerLarge> mWefControllerLarge;

        public HideLockRunnable(PsimVodControllerLarge mControllerLarge) {
            mWefControllerLarge = new WeakReference<>(mControllerLarge);
        }

        @Override
        public void run() {
            if (mWefControllerLarge != null && mWefControllerLarge.get() != null) {
                mWefControllerLarge.get().mIvLock.setVisibility(GONE);
            }
        }
    }
}
