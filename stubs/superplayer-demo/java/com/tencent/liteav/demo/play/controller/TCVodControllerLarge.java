// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.play.controller;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sharelib.GiftData;
import com.tencent.liteav.demo.adapter.GiftViewAdapter;
import com.tencent.liteav.demo.play.R;
import com.tencent.liteav.demo.view.HorizontalListView;

import java.util.ArrayList;

/**
 * The controller of full screen: back, title, balance, recharge and cast on top; the lock on the
 * left; the gift button on the right; play/pause, progress, danmaku switch, danmaku input and the
 * copy choice at the bottom; and a row of gifts to send.
 */
public class TCVodControllerLarge extends TCVodControllerBase {
    public interface ChangeLock {
        void isLock(boolean is);
    }

    public interface DanmukuOnListener {
        void onChangeDanmukuOnListener(boolean isDanmukuOn);
    }

    public interface gotoCharge {
        void goCharge();

        void showGiftlist();
    }

    public RelativeLayout mLayoutTop;
    public ImageView mIvLock;
    public RelativeLayout rl_gift;
    public ImageView gift_iv;
    public ImageView iv_large_cast;
    public TextView overage_tv;
    public LinearLayout danmu_ll;
    public EditText danmu_edit;

    private LinearLayout mLayoutBottom;
    private TextView mTvTitle;
    private ImageView mIvPause;
    private ImageView mIvDanmuku;
    private LinearLayout mGiftRow;
    private GiftViewAdapter mGiftAdapter;
    private final ArrayList<GiftData> mGiftList = new ArrayList<>();
    private GiftData mSelectedGift;
    private boolean mDanmukuOn;

    private ChangeLock mChangeLock;
    private DanmukuOnListener mDanmukuOnListener;
    private gotoCharge mGotoCharge;

    public TCVodControllerLarge(Context context) {
        super(context);
        initViews();
    }

    public TCVodControllerLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        mLayoutTop = new RelativeLayout(getContext());
        mLayoutTop.setBackgroundColor(Color.parseColor("#66000000"));
        LayoutParams topParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topParams.addRule(ALIGN_PARENT_TOP);
        addView(mLayoutTop, topParams);
        LinearLayout top = new LinearLayout(getContext());
        top.setGravity(android.view.Gravity.CENTER_VERTICAL);
        mLayoutTop.addView(top, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        icon(top, R.drawable.splay_ic_back, v -> {
            if (mVodController != null) {
                mVodController.onBackPress(2);
            }
        });
        mTvTitle = label(top, "", null);
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        overage_tv = label(top, "", null);
        label(top, "充值", v -> {
            if (mGotoCharge != null) {
                mGotoCharge.goCharge();
            }
        });
        icon(top, R.drawable.splay_ic_snapshot, v -> {
            if (mVodController != null) {
                mVodController.onSnapshot();
            }
        });
        iv_large_cast = icon(top, R.drawable.splay_ic_cast, null);

        LinearLayout lockHolder = new LinearLayout(getContext());
        mIvLock = icon(lockHolder, R.mipmap.ic_player_unlock_psim, v -> changeLockState());
        LayoutParams lockParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lockParams.addRule(ALIGN_PARENT_LEFT);
        lockParams.addRule(CENTER_VERTICAL);
        addView(lockHolder, lockParams);

        rl_gift = new RelativeLayout(getContext());
        LinearLayout giftHolder = new LinearLayout(getContext());
        gift_iv = icon(giftHolder, R.drawable.splay_ic_gift, v -> {
            if (mGotoCharge != null) {
                mGotoCharge.showGiftlist();
            } else {
                mGiftRow.setVisibility(VISIBLE);
            }
        });
        rl_gift.addView(giftHolder);
        LayoutParams giftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        giftParams.addRule(ALIGN_PARENT_RIGHT);
        giftParams.addRule(CENTER_VERTICAL);
        addView(rl_gift, giftParams);

        mLayoutBottom = bar(ALIGN_PARENT_BOTTOM);
        mIvPause = icon(mLayoutBottom, R.mipmap.ic_vod_play_normal_psim, v -> togglePlay());
        addProgressViews(mLayoutBottom);
        mIvDanmuku = icon(mLayoutBottom, R.mipmap.ic_danmuku_off_psim, v -> {
            setmDanmukuOn(!mDanmukuOn);
            if (mDanmukuOnListener != null) {
                mDanmukuOnListener.onChangeDanmukuOnListener(mDanmukuOn);
            }
            if (mVodController != null) {
                mVodController.onDanmuku(mDanmukuOn);
            }
        });
        danmu_ll = new LinearLayout(getContext());
        danmu_ll.setGravity(android.view.Gravity.CENTER_VERTICAL);
        danmu_edit = new EditText(getContext());
        danmu_edit.setSingleLine(true);
        danmu_edit.setTextColor(Color.WHITE);
        danmu_edit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        danmu_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendDanmu();
            }
            return false;
        });
        danmu_ll.addView(danmu_edit, new LinearLayout.LayoutParams(dp(140), ViewGroup.LayoutParams.WRAP_CONTENT));
        label(danmu_ll, "发送", v -> sendDanmu());
        mLayoutBottom.addView(danmu_ll);
        addCopyViews(mLayoutBottom);

        mGiftRow = new LinearLayout(getContext());
        mGiftRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
        mGiftRow.setBackgroundColor(Color.parseColor("#CC000000"));
        mGiftRow.setVisibility(GONE);
        HorizontalListView giftList = new HorizontalListView(getContext());
        mGiftAdapter = new GiftViewAdapter(getContext());
        mGiftAdapter.setData(mGiftList);
        giftList.setAdapter(mGiftAdapter);
        giftList.setOnItemClickListener((parent, view, position, id) -> {
            for (GiftData gift : mGiftList) {
                gift.setTAG(0);
            }
            mSelectedGift = mGiftList.get(position);
            mSelectedGift.setTAG(1);
            mGiftAdapter.notifyDataSetChanged();
        });
        mGiftRow.addView(giftList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        label(mGiftRow, "赠送", v -> sendGift());
        LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mGiftRow, rowParams);
        onHideController();
    }

    private void sendDanmu() {
        if (!TextUtils.isEmpty(danmu_edit.getText()) && mVodController != null) {
            mVodController.senDanmu(danmu_edit.getText().toString());
            danmu_edit.setText("");
        }
    }

    /**
     * The selected gift goes to the player; nothing is sent while none is selected.
     */
    private void sendGift() {
        if (mSelectedGift == null) {
            return;
        }
        GiftData gift = mSelectedGift;
        gift.setTAG(0);
        mSelectedGift = null;
        mGiftAdapter.notifyDataSetChanged();
        mGiftRow.setVisibility(GONE);
        if (mVodController != null) {
            mVodController.showGift(gift);
        }
    }

    private void changeLockState() {
        mLockScreen = !mLockScreen;
        mIvLock.setImageResource(mLockScreen ? R.mipmap.ic_player_lock_psim : R.mipmap.ic_player_unlock_psim);
        if (mLockScreen) {
            hide();
        } else {
            show();
        }
        mIvLock.setVisibility(VISIBLE);
        if (mChangeLock != null) {
            mChangeLock.isLock(mLockScreen);
        }
    }

    /**
     * A tap on a locked screen only brings back the lock.
     */
    @Override
    protected void onToggleControllerView() {
        super.onToggleControllerView();
        if (mLockScreen) {
            mIvLock.setVisibility(VISIBLE);
        }
    }

    public void setChangeLock(ChangeLock changeLock) {
        mChangeLock = changeLock;
    }

    public void setChangeListener(DanmukuOnListener listener) {
        mDanmukuOnListener = listener;
    }

    public void setGotoCharge(gotoCharge gotoCharge) {
        mGotoCharge = gotoCharge;
    }

    /**
     * Sets the danmaku switch as shown, without telling anyone.
     */
    public void setmDanmukuOn(boolean danmukuOn) {
        mDanmukuOn = danmukuOn;
        mIvDanmuku.setImageResource(danmukuOn ? R.mipmap.ic_danmuku_on_psim : R.mipmap.ic_danmuku_off_psim);
    }

    /**
     * The gifts of the gift row (in place of the ones before).
     */
    public void setGiftList(ArrayList<GiftData> list) {
        mGiftList.clear();
        if (list != null) {
            mGiftList.addAll(list);
        }
        mSelectedGift = null;
        mGiftAdapter.setData(mGiftList);
    }

    public void hideGiftList() {
        mGiftRow.setVisibility(GONE);
    }

    @Override
    protected void giftListHide() {
        hideGiftList();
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
        mIvLock.setVisibility(VISIBLE);
    }

    @Override
    protected void onHideController() {
        mLayoutTop.setVisibility(GONE);
        mLayoutBottom.setVisibility(GONE);
        mIvLock.setVisibility(GONE);
    }
}
