// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo;

import android.content.Context;
import android.util.AttributeSet;

import com.example.sharelib.GiftData;
import com.tencent.liteav.demo.controller.TCVodControllerLargeEx;
import com.tencent.liteav.demo.controller.TCVodControllerSmallEx;
import com.tencent.liteav.demo.play.StandInPlayerView;
import com.welvarix.live.model.entity.ChatGiftBean;

/**
 * The match page's player: plays a SuperPlayerModel (see StandInPlayerView) with the app's own
 * controllers (TCVodControllerLargeEx, TCVodControllerSmallEx); a gift sent from full screen and
 * the danmaku typed there show through the callback and on the video.
 */
public class SuperPlayerViewEx extends StandInPlayerView<TCVodControllerLargeEx, TCVodControllerSmallEx> {

    public interface OnSuperPlayerViewCallback extends PlayModeCallback {
        void onSendClick(ChatGiftBean chatGiftBean, String num);

        void showGift(GiftData data);
    }

    private OnSuperPlayerViewCallback mPlayerViewCallback;

    public SuperPlayerViewEx(Context context) {
        this(context, null);
    }

    public SuperPlayerViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected TCVodControllerLargeEx createLargeController(Context context) {
        return new TCVodControllerLargeEx(context);
    }

    @Override
    protected TCVodControllerSmallEx createSmallController(Context context) {
        return new TCVodControllerSmallEx(context);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
        setPlayModeCallback(callback);
    }

    /**
     * Stops what plays and plays the model; a model without url only stops.
     */
    public void playWithModel(SuperPlayerModel model) {
        playWith(model == null ? null : model.url, model == null ? null : model.title);
    }

    @Override
    protected void onShowGift(GiftData data) {
        if (mPlayerViewCallback != null && data != null) {
            mPlayerViewCallback.showGift(data);
        }
    }

    @Override
    protected void onDanmuSend(String text) {
        showDanmu(text);
    }
}
