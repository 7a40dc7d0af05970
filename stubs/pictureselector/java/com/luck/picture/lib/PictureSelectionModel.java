// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureSelectionModel.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;

/**
 * Options of one pick. forResult starts the system picker for the chosen kind of media; the
 * options of the last pick (crop wanted, file suffix) are kept for obtainMultipleResult.
 */
public class PictureSelectionModel {

    static Context sAppContext;
    static boolean sLastEnableCrop;
    static String sLastSuffix = "";
    static String sLastMimeType = "image/*";
    static int sLastMaxSelectNum = Integer.MAX_VALUE;

    private final PictureSelector mSelector;
    private final int mChooseMode;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = Integer.MAX_VALUE;
    private String mSuffix = "";
    private boolean mEnableCrop;
    private boolean mCompress;
    private boolean mFreeStyleCrop;
    private boolean mShowCropGrid = true;
    private int mMinimumCompressSize;
    private int mAspectRatioX;
    private int mAspectRatioY;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        mSelector = selector;
        mChooseMode = chooseMode;
    }

    /** The most items one pick returns; obtainMultipleResult keeps the first ones. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /** Suffix of the files made, e.g. ".png". */
    public PictureSelectionModel imageFormat(String suffix) {
        mSuffix = suffix == null ? "" : suffix;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mEnableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    /** Size in KB under which a file is not compressed. */
    public PictureSelectionModel minimumCompressSize(int size) {
        mMinimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        mFreeStyleCrop = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        mShowCropGrid = showCropGrid;
        return this;
    }

    /** Opens the picker; the result comes to the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String mimeType = mChooseMode == 2 ? "video/*" : mChooseMode == 1 ? "image/*" : "*/*";
        sLastEnableCrop = mEnableCrop;
        sLastSuffix = mSuffix;
        sLastMimeType = mimeType;
        sLastMaxSelectNum = mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == PictureConfig.MULTIPLE);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "no picker for " + mimeType, e);
        }
    }
}
