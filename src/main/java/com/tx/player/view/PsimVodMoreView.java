/*
 * Builds every row in code at construction: one clickable label per SPEEDS entry in a horizontal
 * row, then a mirror checkbox, then a hardware checkbox that starts checked. A speed tap recolours
 * the labels through markSpeed and then reports the speed. Checkbox changes are reported as they
 * happen. While no PsimCallback is set, each report is dropped, but the on-screen choice still
 * changes.
 */
package com.tx.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The full-screen "more" menu: play speed, mirror and hardware acceleration. Changes go to the
 * PsimCallback. The speed row is shown or hidden by the large controller itself; updatePlayTyp
 * only decides the mirror row, which makes sense for a video (type 1) alone.
 */
public class PsimVodMoreView extends LinearLayout {
    /**
     * This array drives both the labels built in init and the highlight in markSpeed, so adding a
     * value here adds a button.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    public interface PsimCallback {
        void speedChange(float speed);

        void mirrorChange(boolean isMirror);

        void hWAcceleration(boolean isHW);
    }

    public LinearLayout mLayoutSpeed;
    private CheckBox mCbMirror;
    private CheckBox mCbHW;
    private TextView[] mSpeedViews;
    private PsimCallback mPsimCallback;

    public PsimVodMoreView(Context context) {
        super(context);
        init(context);
    }

    public PsimVodMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // 16 dp in pixels, e.g. 32 px at density 2.0; it is also used as the gap to the right of
        // each speed label.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Taps on the menu stay in the menu instead of reaching the controller below.
        setClickable(true);

        mLayoutSpeed = new LinearLayout(context);
        mLayoutSpeed.setOrientation(HORIZONTAL);
        mSpeedViews = new TextView[SPEEDS.length];
        for (int i = 0; i < SPEEDS.length; i++) {
            // Copied into a final local so each click listener keeps its own speed.
            final float speed = SPEEDS[i];
            TextView speedView = new TextView(context);
            // Float concatenation produces labels such as 1.0X and 1.25X.
            speedView.setText(speed + "X");
            speedView.setPadding(0, 0, padding, 0);
            speedView.setOnClickListener(v -> selectSpeed(speed));
            mSpeedViews[i] = speedView;
            mLayoutSpeed.addView(speedView);
        }
        addView(mLayoutSpeed);

        mCbMirror = new CheckBox(context);
        mCbMirror.setText("镜像");
        mCbMirror.setTextColor(Color.WHITE);
        mCbMirror.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (mPsimCallback != null) {
                mPsimCallback.mirrorChange(isChecked);
            }
        });
        addView(mCbMirror);

        mCbHW = new CheckBox(context);
        mCbHW.setText("硬件加速");
        mCbHW.setTextColor(Color.WHITE);
        // The box is checked before its listener is attached, so this default is never reported to
        // the callback.
        mCbHW.setChecked(true);
        mCbHW.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (mPsimCallback != null) {
                mPsimCallback.hWAcceleration(isChecked);
            }
        });
        addView(mCbHW);

        // Highlights 1.0X at start without calling the callback.
        markSpeed(1.0f);
    }

    private void selectSpeed(float speed) {
        markSpeed(speed);
        if (mPsimCallback != null) {
            mPsimCallback.speedChange(speed);
        }
    }

    private void markSpeed(float speed) {
        for (int i = 0; i < SPEEDS.length; i++) {
            // Exact float equality works because markSpeed only receives values taken from SPEEDS;
            // a value outside the array would leave every label white.
            mSpeedViews[i].setTextColor(SPEEDS[i] == speed ? Color.parseColor("#FF7517") : Color.WHITE);
        }
    }

    public void setPsimCallback(PsimCallback callback) {
        mPsimCallback = callback;
    }

    public void updatePlayTyp(int playType) {
        // Hiding the row neither unchecks the box nor notifies the callback, so an earlier mirror
        // choice keeps its checked state.
        mCbMirror.setVisibility(playType == 1 ? View.VISIBLE : View.GONE);
    }
}
