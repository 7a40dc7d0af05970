package com.welvarix.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title whose colour blends between normal and selected as the pager moves, and whose text
 * is bold while its page is selected.
 */
public class BoldColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public BoldColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public BoldColorTransitionPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
