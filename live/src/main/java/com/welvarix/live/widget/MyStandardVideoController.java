package com.welvarix.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The controls laid over the player of a video being published: the video's cover (getThumb)
 * filling the player, and the full-screen button in the bottom corner (the publish screen hides
 * it, getmFullScreenButton).
 */
public class MyStandardVideoController extends FrameLayout {

    private final ImageView thumb;
    private final ImageView fullScreenButton;

    public MyStandardVideoController(Context context) {
        this(context, null);
    }

    public MyStandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreenButton = new ImageView(context);
        fullScreenButton.setBackgroundColor(Color.parseColor("#99000000"));
        fullScreenButton.setContentDescription("全屏");
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        addView(fullScreenButton, params);
    }

    public ImageView getThumb() {
        return thumb;
    }

    public ImageView getmFullScreenButton() {
        return fullScreenButton;
    }
}
