/*
 * Small-screen video controller that inflates its own layout, routes every button to one click
 * handler, and passes user actions (back, fullscreen, float mode, danmu toggle, contact) to
 * mPsimVodController from the base class. onMenuShow, onMenuHide and updatePlayTyp set view
 * visibility. The top and bottom bars are shown only when isAlwaysHide() is false. The time views
 * follow the play type or isPlayBack. Ad handling has three calls: setAdMenu only hides views,
 * setAdMenuData loads images and marquee text, and setLink stores the URLs the side images open.
 */
package com.tx.player.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.common.tools.MarqueeView;
import com.gallalio.common.tools.PSimUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.demo.play.R;
import com.tx.player.view.PsimPointSeekBar;
import com.tx.player.view.PsimVideoProgressLayout;
import com.tx.player.view.PsimVolBrightPrgLayout;

/**
 * Implements View.OnClickListener so that one onClick method can dispatch on the clicked view's id
 * for every control registered in initViewsx.
 */
public class PsimVodControllerSmall extends PsimVodControllerBase implements View.OnClickListener
{

    private static final String TAG = "TCVodControllerSmall";

    private TextView    mTvTitle;
    private ImageView   mIvPause;
    public ImageView    mIvFullScreen;
    private View mLayoutBottom;
    public RelativeLayout mLayoutTop;

    /**
     * Notified by toggleDanmuMsg with the new state, before the controller's onDanmuChange is
     * called.
     */
    public interface onChangeDanmuOnListener
    {
        void onChanged(boolean on);
    }

    public onChangeDanmuOnListener mOnChangeDanmuOnListener;
    public View v_float;
    private View v_dm;

    private ImageView iv_dm;
    /**
     * Starts true to match the open icon. toggleDanmuMsg flips it, while setDanmuMenu overwrites
     * it without notifying anyone.
     */
    private boolean isDanmuOn = true;

    public PsimVodControllerSmall(Context context)
    {
        super(context);
        initViewsx();
    }

    public PsimVodControllerSmall(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViewsx();
    }

    public PsimVodControllerSmall(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViewsx();
    }

    /**
     * Every constructor calls this after super. It must run before any setter touches a view
     * field, because the fields stay null until findViewById assigns them here.
     */
    private void initViewsx()
    {
        inflater.inflate(R.layout.vod_controller_small_psim, this);
        mTvContactAnchor = (TextView) findViewById(R.id.tv_contact_anchor);
        mLayoutTop          = (RelativeLayout) findViewById(R.id.layout_top);
        mLayoutBottom       = findViewById(R.id.layout_bottom);
        mLayoutReplay       = findViewById(R.id.layout_replay);
        mTvTitle            = (TextView) findViewById(R.id.tv_title);
        mIvPause            = (ImageView) findViewById(R.id.iv_pause);
        // Kept local because it is only needed to register the click listener; onClick recognises
        // it by the rl_back id.
        View mIvClose            = findViewById(R.id.rl_back);
        mTvCurrent          = (TextView) findViewById(R.id.tv_current);
        mTvDuration         = (TextView) findViewById(R.id.tv_duration);
        mLinTime            = findViewById(R.id.lin_time);
        mSeekBar            = (PsimPointSeekBar) findViewById(R.id.seekbar_progress);
        // The seek bar runs 0..100, so setCurProgress and play type 2 express progress as a
        // percentage of this max.
        mSeekBar.setProgress(0);
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(this);
        mIvFullScreen       = (ImageView) findViewById(R.id.iv_fullscreen);
        v_float             = findViewById(R.id.v_float);


        v_dm             = findViewById(R.id.v_dm);
        iv_dm             = (ImageView) findViewById(R.id.iv_dm);

        mPbLive             = findViewById(R.id.pb_live);

        tv_go_ad             = (TextView) findViewById(R.id.tv_go_ad);

        mGestureProgress    = (PsimVolBrightPrgLayout) findViewById(R.id.gesture_progress);
        mVideoProgressLayout      = (PsimVideoProgressLayout) findViewById(R.id.video_progress_layout);

        iv_left_er_code             = (ImageView) findViewById(R.id.iv_left_er_code);
        iv_right_er_code             = (ImageView) findViewById(R.id.iv_right_er_code);
        tv_ad_content             = (MarqueeView) findViewById(R.id.tv_ad_content);

        tv_source_name             = (TextView) findViewById(R.id.tv_source_name);

        // The same listener serves all these views. iv_dm itself is not registered, so danmu taps
        // arrive through the v_dm container.
        mLayoutBottom.setOnClickListener(this);
        mTvContactAnchor.setOnClickListener(this);
        v_dm.setOnClickListener(this);
        mIvPause.setOnClickListener(this);
        mIvFullScreen.setOnClickListener(this);
        mLayoutReplay.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        iv_left_er_code.setOnClickListener(this);
        iv_right_er_code.setOnClickListener(this);
        v_float.setOnClickListener(this);
    }

    private void onBack()
    {
        // Does nothing when no controller is attached yet.
        if(mPsimVodController != null)
            mPsimVodController.onBackPress(1);
    }

    private void onFloatMode()
    {
        if(mPsimVodController != null)
            mPsimVodController.floatPlayMode();
    }

    private void toggleDanmuMsg()
    {
        // The flag is flipped before the icon and the callbacks, so the icon, the listener and the
        // controller all see the new state.
        isDanmuOn = !isDanmuOn;
        if(isDanmuOn){
            iv_dm.setImageResource(R.mipmap.ic_dm_open);
        }else{
            iv_dm.setImageResource(R.mipmap.ic_dm_close);
        }
        Log.e(TAG,"DAN_MU_FLAG mDanmukuOn:"+isDanmuOn);
        if (mOnChangeDanmuOnListener != null)
        {
            mOnChangeDanmuOnListener.onChanged(isDanmuOn);
        }
        if(mPsimVodController != null)
            mPsimVodController.onDanmuChange(isDanmuOn);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.rl_back)
        {
            onBack();
        }
        else if (id == R.id.tv_contact_anchor) {
            mPsimVodController.onContactAnchor();
        }
        else if (id == R.id.iv_pause)
        {
           togglePlay();
        }
        else if (id == R.id.v_dm)
        {
            toggleDanmuMsg();
        }
        else if (id == R.id.iv_fullscreen)
        {
            fullScreen();
        }
        else if (id == R.id.v_float)
        {
            onFloatMode();
        }
        else if (id == R.id.layout_replay)
        {
            replay();
        }
        else if (id == R.id.iv_left_er_code){
            // A null or empty mLeftLink leaves link empty, so a tap before setLink opens nothing.
            String link="";
            if (!TextUtils.isEmpty(mLeftLink))link = mLeftLink;
            if (!TextUtils.isEmpty(link)){
                PSimUtils.openWebPage(link,getContext());
            }
        }else if (id == R.id.iv_right_er_code){
            String link="";
            if (!TextUtils.isEmpty(mRightLink))link = mRightLink;
            if (!TextUtils.isEmpty(link)){
                PSimUtils.openWebPage(link,getContext());
            }
        }
    }

    public void fullScreen()
    {
        if (mPsimVodController != null)
        {
            mPsimVodController.onRequestPsimPlayMode(2);
        }
    }

    @Override
    public void onMenuHide()
    {
        // Only the bars and the go-ad view are hidden. The time views keep their state for the
        // next onMenuShow.
        mLayoutTop.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        tv_go_ad.setVisibility(View.GONE);
    }

    @Override
    public void onMenuShow()
    {
        // isAlwaysHide() suppresses only the bars. Time and go-ad visibility below are still
        // applied.
        if (!isAlwaysHide())
        {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mLayoutTop.setVisibility(View.VISIBLE);

        }

        if(isPlayBack){
            mLinTime.setVisibility(View.VISIBLE);
            mTvDuration.setVisibility(View.VISIBLE);
            mTvCurrent.setVisibility(View.VISIBLE);
        }else{
            mLinTime.setVisibility(View.GONE);
            mTvDuration.setVisibility(View.GONE);
            mTvCurrent.setVisibility(View.GONE);
        }

        if(isGOAdSwitch){
            tv_go_ad.setVisibility(View.VISIBLE);
        }else{
            tv_go_ad.setVisibility(View.GONE);
        }
    }
    /**
     * Remembered so that onMenuShow can restore the go-ad view after onMenuHide has hidden it.
     */
    private boolean isGOAdSwitch = false;

    public void setGoAdMenu(boolean isGoAd){
        isGOAdSwitch = isGoAd;
        // The null check lets this run even before the views are bound.
        if (tv_go_ad != null) tv_go_ad.setVisibility(isGOAdSwitch ? View.VISIBLE : View.GONE);
    }

    private ImageView iv_left_er_code,iv_right_er_code;
    private TextView tv_source_name;
    private MarqueeView tv_ad_content;
    private String mLeftLink,mRightLink;
    public TextView tv_go_ad;

    public void setLink(String rightLink,String leftLink){
        mRightLink = rightLink;
        mLeftLink = leftLink;
    }

    public void setAdMenu(boolean rightAd,boolean leftAd,boolean adContent,boolean adSwitch){
        // This method only hides, never shows. For example, adSwitch=false hides both side buttons
        // whatever rightAd and leftAd are, and a later call with all true leaves them hidden.
        if (!adSwitch || !rightAd){ // 广告开关关闭时隐藏两侧的广告按钮
            iv_right_er_code.setVisibility(View.GONE);
        }
        if (!adSwitch || !leftAd){
            iv_left_er_code.setVisibility(View.GONE);
        }

        if (!adContent){
            tv_ad_content.setVisibility(View.GONE);
        }
    }

    public void setAdMenuData(String rightUrl,String leftUrl,String adContent){
        // Glide loads each URL into its side button with fresh default request options. The
        // marquee receives the text directly.
        Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions()).load(rightUrl).into(iv_right_er_code);
        Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions()).load(leftUrl).into(iv_left_er_code);
        tv_ad_content.setContent(adContent);
    }

    /**
     * A playing stream shows the pause icon and a stopped one the play icon, so the icon always
     * offers the opposite action.
     */
    public void updatePlayStat(boolean isPlaying)
    {
        if (isPlaying)
        {
            mIvPause.setImageResource(R.mipmap.ic_vod_pause_normal_psim);

        }
        else
        {
            mIvPause.setImageResource(R.mipmap.ic_vod_play_normal_psim);
        }
    }

    /**
     * 根据播放类型显示或隐藏顶部、底部菜单和时间进度
     */
    public void updatePlayTyp(int playType, boolean isOk, boolean isShow)
    {
        // The danmu toggle is hidden whenever isOk or isShow is set, and nothing in this class
        // makes it visible again.
        TXCLog.i(TAG, "updatePlayType playType:" + playType);
            if(isOk || isShow){
                v_dm.setVisibility(GONE);
            }

        // The base class runs first with the extra flag false, and the switch below then adjusts
        // this layout's views.
        super.updatePlayTyp(playType, isOk, isShow, false);
        switch (playType)
        {
            // Type 1: top bar shown. With isOk the bottom bar and time views appear; with only
            // isShow the bottom bar appears without time. With neither flag, bottom and time views
            // are left untouched.
            case 1:

                if (!isAlwaysHide())
                {
                    mLayoutTop.setVisibility(VISIBLE);
                }
                if (isOk)
                {
                    if (!isAlwaysHide())
                    {
                        mLayoutBottom.setVisibility(View.VISIBLE);
                    }
                    mLinTime.setVisibility(View.VISIBLE);
                    mTvDuration.setVisibility(View.VISIBLE);
                    mTvCurrent.setVisibility(View.VISIBLE);
                }
                else if(isShow)
                {
                    if (!isAlwaysHide())
                    {
                        mLayoutBottom.setVisibility(View.VISIBLE);
                    }
                    mLinTime.setVisibility(View.GONE);
                    mTvDuration.setVisibility(View.GONE);
                    mTvCurrent.setVisibility(View.GONE);
                }
                break;
            // Type 2: both bars, no time views, and the seek bar pinned at its max of 100.
            case 2:
            {
                if (!isAlwaysHide())
                {
                    mLayoutTop.setVisibility(VISIBLE);
                    mLayoutBottom.setVisibility(View.VISIBLE);
                }
                mLinTime.setVisibility(GONE);
                mTvDuration.setVisibility(GONE);
                mTvCurrent.setVisibility(GONE);
                mSeekBar.setProgress(100);
                break;
            }
            // Type 3 shows only the bottom bar and hides time. Any other playType changes nothing
            // here beyond the base call.
            case 3:
            {
                if (!isAlwaysHide())
                {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                }
                mLinTime.setVisibility(GONE);
                mTvDuration.setVisibility(GONE);
                mTvCurrent.setVisibility(GONE);
            }
        }
    }


    @Override
    public void updateVideoTitle(String str)
    {
        super.updateVideoTitle(str);
        // Uses the videoTitle field filled by the base call rather than str directly.
        mTvTitle.setText(videoTitle);
    }

    public void setSourceName(String sourceName){
        // The field is stored even when the view is not bound yet.
        this.sourceName = sourceName;
        if (tv_source_name!=null) tv_source_name.setText(sourceName);
    }

    public void setChangeListener(onChangeDanmuOnListener listener)
    {
        mOnChangeDanmuOnListener = listener;
    }

    /**
     * Seeks to progress and resumes, then mirrors the position on both progress views as a
     * percentage. The controller's duration wins when positive; otherwise the passed duration is
     * used. Example: progress 30, duration 120 gives 0.25, times max 100, so bar value 25. It does
     * nothing unless mPlayType is 1 and 0 <= progress <= duration.
     */
    public void setCurProgress(int progress, float duration){
        if (mPsimVodController == null) return;

        float vodDuration =  mPsimVodController.getDuration();
        if (!(vodDuration <= 0)){
            duration = vodDuration;
        }

        Log.e("test","setCurProgress duration：" + duration);
        if (mPlayType == 1 && progress >= 0 && progress <= duration){

            float percentage = progress / duration;
            float videoProgress = mSeekBar.getMax() * percentage;
            Log.e("test","setCurProgress percentage：" + percentage + "  progress:"+videoProgress);

            // The seek comes before resume, so playback restarts at the new position.
            mPsimVodController.seekTo(progress);
            mPsimVodController.resume();

            if (mVideoProgressLayout != null) mVideoProgressLayout.setProgress((int)videoProgress);
            if (mSeekBar != null) mSeekBar.setProgress((int) videoProgress);


        }
    }

    /**
     * Sets the state and icon only, with no listener or controller call, so external state can be
     * synced without echoing back.
     */
    public void setDanmuMenu(boolean isDanmuOn){
        this.isDanmuOn = isDanmuOn;
        if(isDanmuOn){
            iv_dm.setImageResource(R.mipmap.ic_dm_open);
        }else{
            iv_dm.setImageResource(R.mipmap.ic_dm_close);
        }
    }


}
