package com.welvarix.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

/**
 * One-line text that scrolls as a marquee without holding the focus: it reports itself focused
 * while isfocued is true (the default), so several of them on one screen scroll at once.
 * setIsfocued(false) together with ellipsize END stops the scrolling, as the match list does
 * when marquee is turned off.
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean isfocued = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setIsfocued(boolean isfocued) {
        if (this.isfocued == isfocued) {
            return;
        }
        this.isfocued = isfocued;
        // The marquee starts and stops only when the focus or selection changes, so the new state
        // is passed on as a selection change.
        setSelected(isfocued);
    }

    @Override
    public boolean isFocused() {
        return isfocued;
    }
}
