package com.welvarix.live.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The tab strip of the anchor centre: a TabLayout whose tabs share the width when they fit and
 * scroll when they don't.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setTabMode(MODE_FIXED);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0 && getChildAt(0).getMeasuredWidth() > getMeasuredWidth()) {
            setTabMode(MODE_SCROLLABLE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
