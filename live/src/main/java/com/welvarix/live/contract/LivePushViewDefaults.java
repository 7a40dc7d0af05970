package com.welvarix.live.contract;

import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.QCloudData;
import com.welvarix.live.model.entity.StartLive;

import java.util.ArrayList;

/**
 * Static methods with empty bodies that take a LivePushContrat.View as self. None reads self or
 * data, so a call has no effect, even with null. Raw BaseResponse and ArrayList parameters accept
 * typed instances without a cast. publish and sendGiftSuccess take only the view.
 */
public final class LivePushViewDefaults {

    /**
     * Endlive.
     *
     * @param self the self view
     * @param data the data
     */
    public static void endlive(LivePushContrat.View self, BaseResponse data) {
    }

    /**
     * Publish.
     *
     * @param self the self view
     */
    public static void publish(LivePushContrat.View self) {
    }

    /**
     * Send gift success.
     *
     * @param self the self view
     */
    public static void sendGiftSuccess(LivePushContrat.View self) {
    }

    /**
     * Sets contribute rank.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setContributeRank(LivePushContrat.View self, BaseResponse data) {
    }

    /**
     * Sets gift list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setGiftList(LivePushContrat.View self, ArrayList data) {
    }

    /**
     * Sets temp keys for cos.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setTempKeysForCos(LivePushContrat.View self, QCloudData data) {
    }

    /**
     * Show mgs.
     *
     * @param self the self view
     * @param data the data
     */
    public static void showMgs(LivePushContrat.View self, String data) {
    }

    /**
     * Start success.
     *
     * @param self the self view
     * @param data the data
     */
    public static void startSuccess(LivePushContrat.View self, StartLive data) {
    }
}
