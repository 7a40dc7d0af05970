/*
 * Parcelable contract for something that accepts a list of GiftData and displays one GiftData.
 */
package com.welvarix.live.ui.uiinterfae;

import android.os.Parcelable;

import com.example.sharelib.GiftData;

import java.util.ArrayList;

public interface ShowGift extends Parcelable {
    public void setGift(ArrayList<GiftData> list);
    public void show(GiftData giftTable);
}
