// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.example.sharelib.GiftData;
import com.example.sharelib.MultipleCopy;
import com.example.sharelib.PullUrlMultipleCopy;
import com.tencent.liteav.demo.play.controller.TCVodControllerLarge;
import com.tencent.liteav.demo.play.controller.TCVodControllerSmall;
import com.tencent.liteav.demo.view.TCVideoQulity;
import com.welvarix.live.model.entity.ChatGiftBean;

import java.util.ArrayList;

/**
 * The live room's player: plays a SuperPlayerModel (see StandInPlayerView), offers the stream's
 * copies to choose from, runs danmaku lines over the video and sends the gifts of its full-screen
 * gift row through the callback.
 */
public class SuperPlayerView extends StandInPlayerView<TCVodControllerLarge, TCVodControllerSmall> {

    public interface OnSuperPlayerViewCallback extends PlayModeCallback {
        /**
         * The viewer chose this copy of the stream.
         */
        void onPlayUrl(MultipleCopy item);

        void onSendClick(ChatGiftBean chatGiftBean, String num);
    }

    public interface DanmuMessageListener {
        void sendDanMuMessage(String message);
    }

    private OnSuperPlayerViewCallback mPlayerViewCallback;
    private DanmuMessageListener mDanmuMessageListener;
    private final ArrayList<MultipleCopy> mCopies = new ArrayList<>();

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TCVodControllerLarge createLargeController(Context context) {
        return new TCVodControllerLarge(context);
    }

    @Override
    protected TCVodControllerSmall createSmallController(Context context) {
        return new TCVodControllerSmall(context);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
        setPlayModeCallback(callback);
    }

    public void setDanmuMessageListener(DanmuMessageListener listener) {
        mDanmuMessageListener = listener;
    }

    /**
     * Stops what plays and plays the model; a model without url only stops.
     */
    public void playWithModel(SuperPlayerModel model) {
        playWith(model == null ? null : model.url, model == null ? null : model.title);
    }

    public void addDanmu(String text) {
        showDanmu(text);
    }

    public void setGiftList(ArrayList<GiftData> list) {
        mVodControllerLarge.setGiftList(list);
    }

    public void hideGiftList() {
        mVodControllerLarge.hideGiftList();
    }

    /**
     * Shows (true) or hides the choice of the stream's copies in both controllers.
     */
    public void HideOrShowHLS(boolean show) {
        mVodControllerSmall.showMultipleCopies(show);
        mVodControllerLarge.showMultipleCopies(show);
    }

    /**
     * The copies of the stream to choose from; null: none.
     */
    public void onPullUrlMultiple(PullUrlMultipleCopy copies) {
        mCopies.clear();
        if (copies != null && copies.getMultipleCopies() != null) {
            mCopies.addAll(copies.getMultipleCopies());
        }
        mVodControllerSmall.setMultipleCopies(mCopies);
        mVodControllerLarge.setMultipleCopies(mCopies);
    }

    /**
     * A chosen copy goes to the screen, which plays it; without a screen it plays here.
     */
    @Override
    protected void onQualitySelect(TCVideoQulity quality) {
        if (mPlayerViewCallback != null && quality != null) {
            for (MultipleCopy copy : mCopies) {
                if (TextUtils.equals(copy.getUrl(), quality.url)) {
                    mPlayerViewCallback.onPlayUrl(copy);
                    return;
                }
            }
        }
        super.onQualitySelect(quality);
    }

    /**
     * One of the gift goes to the screen as a ChatGiftBean; a gift whose id is not a number can't
     * be one and is not sent.
     */
    @Override
    protected void onShowGift(GiftData data) {
        if (mPlayerViewCallback == null || data == null) {
            return;
        }
        ChatGiftBean bean = new ChatGiftBean();
        try {
            bean.setId(Integer.parseInt(data.getId()));
        } catch (NumberFormatException e) {
            return;
        }
        bean.setTitle(data.getTitle());
        bean.setIcon(data.getIcon());
        bean.setPrice(data.getPrice());
        bean.setBag(data.getBag());
        mPlayerViewCallback.onSendClick(bean, "1");
    }

    @Override
    protected void onDanmuSend(String text) {
        if (mDanmuMessageListener != null) {
            mDanmuMessageListener.sendDanMuMessage(text);
        }
    }
}
