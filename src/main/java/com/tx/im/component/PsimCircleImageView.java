/*
 * Adds nothing to CircleImageView. Each constructor passes its arguments straight through, so
 * inflating from XML, with or without a default style, behaves exactly like the parent.
 */
package com.tx.im.component;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatar image of the chat lists.
 */
public class PsimCircleImageView extends CircleImageView {

    public PsimCircleImageView(Context context) {
        super(context);
    }

    public PsimCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PsimCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
