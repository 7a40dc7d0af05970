package com.welvarix.live.contract;

import com.welvarix.live.model.entity.BaseResponse;

import java.util.ArrayList;

public final class SuperPlayerViewDefaults {

    /**
     * Available package.
     *
     * @param self the self view
     * @param data the data
     */
    public static void availablePackage(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Draw history list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void drawHistoryList(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Draw package.
     *
     * @param self the self view
     * @param data the data
     */
    public static void drawPackage(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Gets live info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getLiveInfo(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Package list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void packageList(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Package winner list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void packageWinnerList(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Return history list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void returnHistoryList(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Send history list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void sendHistoryList(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Send package.
     *
     * @param self the self view
     * @param data the data
     */
    public static void sendPackage(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Send success.
     *
     * @param self the self view
     * @param data the data
     */
    public static void sendSuccess(SuperPlayerContrat.View self, String data) {
    }

    /**
     * Sets anchor info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setAnchorInfo(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Sets contribute rank.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setContributeRank(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Sets gift list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setGiftList(SuperPlayerContrat.View self, ArrayList data) {
    }

    /**
     * Show message.
     *
     * @param self the self view
     * @param data the data
     */
    public static void showMessage(SuperPlayerContrat.View self, String data) {
    }

    /**
     * Time billing.
     *
     * @param self the self view
     * @param data the data
     */
    public static void timeBilling(SuperPlayerContrat.View self, BaseResponse data) {
    }

    /**
     * Userbag list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void userbagList(SuperPlayerContrat.View self, BaseResponse data) {
    }
}
