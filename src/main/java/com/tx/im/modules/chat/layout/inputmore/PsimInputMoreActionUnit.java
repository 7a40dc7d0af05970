/*
 * Holds the data for one entry of the input's more panel. The icon becomes the item's top drawable
 * and the title its text, and the listener runs after the panel closes.
 */
package com.tx.im.modules.chat.layout.inputmore;

import android.view.View;

/**
 * One entry of the input's "more" panel: icon, title and what a tap does.
 */
public class PsimInputMoreActionUnit {
    /**
     * The icon and the title are resource ids. The title is passed to TextView.setText(int), so it
     * must name a string resource.
     */
    private int iconResId;
    private int titleId;
    private View.OnClickListener onClickListener;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
