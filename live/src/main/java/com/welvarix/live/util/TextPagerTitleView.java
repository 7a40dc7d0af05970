/*
 * Extends the magicindicator simple title so that selection toggles fake-bold text and, when sizes
 * were set, switches between two sp text sizes. The superclass's own selection handling runs first
 * in both callbacks.
 */
package com.welvarix.live.util;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that also changes its text size (sp) and weight with the selection: bold and
 * selectedTextSize while selected, normalTextSize otherwise.
 */
public class TextPagerTitleView extends SimplePagerTitleView {

    private float normalTextSize;
    private float selectedTextSize;

    public TextPagerTitleView(Context context) {
        super(context);
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        // The size is applied at once, so an unselected title shows the normal size before any
        // deselect call.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // A size of 0, the default when the setter was never called, keeps the current size
        // instead of shrinking the text.
        if (selectedTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        }
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        }
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
