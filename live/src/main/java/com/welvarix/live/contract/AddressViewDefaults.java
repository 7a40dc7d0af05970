package com.welvarix.live.contract;

import com.welvarix.live.model.entity.BaseResponse;

/**
 * Every method has an empty body and ignores both arguments, so a call has no effect, even with
 * null. Raw BaseResponse accepts any typed response without a cast.
 */
public final class AddressViewDefaults {

    /**
     * Add address.
     *
     * @param self the self view
     * @param data the data
     */
    public static void addAddress(AddressContract.View self, BaseResponse data) {
    }

    /**
     * Del address.
     *
     * @param self the self view
     * @param data the data
     */
    public static void delAddress(AddressContract.View self, BaseResponse data) {
    }

    /**
     * Edit addrsss.
     *
     * @param self the self view
     * @param data the data
     */
    public static void editAddrsss(AddressContract.View self, BaseResponse data) {
    }

    /**
     * Gets user address.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getUserAddress(AddressContract.View self, BaseResponse data) {
    }

    /**
     * Gets user address list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getUserAddressList(AddressContract.View self, BaseResponse data) {
    }
}
