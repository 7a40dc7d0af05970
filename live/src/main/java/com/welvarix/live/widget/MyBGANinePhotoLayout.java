package com.welvarix.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

/**
 * The photo grid of a trend. Taps on a photo go to the grid's delegate; the grid never takes a
 * drag away from the list or page it sits in.
 */
public class MyBGANinePhotoLayout extends BGANinePhotoLayout {

    public MyBGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
