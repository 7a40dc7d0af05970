package com.tx.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The controllers' progress bar (0 to its max, 100 in both controllers).
 */
public class PsimPointSeekBar extends SeekBar {

    public PsimPointSeekBar(Context context) {
        super(context);
    }

    public PsimPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
