package com.tx.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Place of the volume / brightness gesture indicator in both controller layouts.
 */
public class PsimVolBrightPrgLayout extends RelativeLayout {

    public PsimVolBrightPrgLayout(Context context) {
        super(context);
    }

    public PsimVolBrightPrgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
