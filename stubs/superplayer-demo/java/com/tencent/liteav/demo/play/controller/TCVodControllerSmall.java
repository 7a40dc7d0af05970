// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.play.R;

/**
 * The controller of the window mode: back and title on top; play/pause, progress, the copy
 * choice and full screen at the bottom.
 */
public class TCVodControllerSmall extends TCVodControllerBase {
    public RelativeLayout mLayoutTop;
    private LinearLayout mLayoutBottom;
    private TextView mTvTitle;
    private ImageView mIvPause;

    public TCVodControllerSmall(Context context) {
        super(context);
        initViews();
    }

    public TCVodControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        mLayoutTop = new RelativeLayout(getContext());
        LayoutParams topParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topParams.addRule(ALIGN_PARENT_TOP);
        addView(mLayoutTop, topParams);
        LinearLayout top = new LinearLayout(getContext());
        top.setGravity(android.view.Gravity.CENTER_VERTICAL);
        mLayoutTop.addView(top);
        icon(top, R.drawable.splay_ic_back, v -> {
            if (mVodController != null) {
                mVodController.onBackPress(1);
            }
        });
        mTvTitle = label(top, "", null);

        mLayoutBottom = bar(ALIGN_PARENT_BOTTOM);
        mIvPause = icon(mLayoutBottom, R.mipmap.ic_vod_play_normal_psim, v -> togglePlay());
        addProgressViews(mLayoutBottom);
        addCopyViews(mLayoutBottom);
        icon(mLayoutBottom, R.drawable.splay_ic_fullscreen, v -> fullScreen());
        onHideController();
    }

    /**
     * Asks the player for full screen.
     */
    public void fullScreen() {
        if (mVodController != null) {
            mVodController.onRequestPlayMode(2);
        }
    }

    @Override
    public void updateTitle(String title) {
        super.updateTitle(title);
        mTvTitle.setText(title);
    }

    @Override
    public void updatePlayState(boolean isPlaying) {
        mIvPause.setImageResource(isPlaying ? R.mipmap.ic_vod_pause_normal_psim : R.mipmap.ic_vod_play_normal_psim);
    }

    @Override
    protected void onShowController() {
        mLayoutTop.setVisibility(VISIBLE);
        mLayoutBottom.setVisibility(VISIBLE);
    }

    @Override
    protected void onHideController() {
        mLayoutTop.setVisibility(GONE);
        mLayoutBottom.setVisibility(GONE);
    }
}
