package com.welvarix.live.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * The selection mark of a gift cell. Its checked state follows the adapter's data: a tap only
 * reaches the adapter's click listener, which picks the gift and rebinds the cells, and
 * doChecked shows the bound state.
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void doChecked(boolean checked) {
        super.setChecked(checked);
    }

    /**
     * A tap does not change the state by itself; the bound data does through doChecked.
     */
    @Override
    public void toggle() {
    }
}
