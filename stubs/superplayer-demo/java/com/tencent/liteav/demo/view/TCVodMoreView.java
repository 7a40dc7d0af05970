// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The full-screen "more" panel: play speed and mirror (for a video only) and hardware
 * acceleration; each change goes to the Callback.
 */
public class TCVodMoreView extends LinearLayout {
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    public interface Callback {
        void onSpeedChange(float speedLevel);

        void onMirrorChange(boolean mirror);

        void onHWAcceleration(boolean hwAccel);
    }

    private LinearLayout mSpeedRow;
    private TextView[] mSpeedViews;
    private CheckBox mMirror;
    private Callback mCallback;

    public TCVodMoreView(Context context) {
        super(context);
        init(context);
    }

    public TCVodMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        int gap = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(gap, gap, gap, gap);
        setClickable(true);

        mSpeedRow = new LinearLayout(context);
        mSpeedViews = new TextView[SPEEDS.length];
        for (int i = 0; i < SPEEDS.length; i++) {
            final float speed = SPEEDS[i];
            mSpeedViews[i] = new TextView(context);
            mSpeedViews[i].setText(speed + "X");
            mSpeedViews[i].setPadding(0, 0, gap, 0);
            mSpeedViews[i].setOnClickListener(v -> {
                markSpeed(speed);
                if (mCallback != null) {
                    mCallback.onSpeedChange(speed);
                }
            });
            mSpeedRow.addView(mSpeedViews[i]);
        }
        addView(mSpeedRow);

        mMirror = new CheckBox(context);
        mMirror.setText("Mirror");
        mMirror.setTextColor(Color.WHITE);
        mMirror.setOnCheckedChangeListener((button, checked) -> {
            if (mCallback != null) {
                mCallback.onMirrorChange(checked);
            }
        });
        addView(mMirror);

        CheckBox hw = new CheckBox(context);
        hw.setText("Hardware acceleration");
        hw.setTextColor(Color.WHITE);
        hw.setChecked(true);
        hw.setOnCheckedChangeListener((button, checked) -> {
            if (mCallback != null) {
                mCallback.onHWAcceleration(checked);
            }
        });
        addView(hw);
        markSpeed(1.0f);
        setVisibility(GONE);
    }

    private void markSpeed(float speed) {
        for (int i = 0; i < SPEEDS.length; i++) {
            mSpeedViews[i].setTextColor(SPEEDS[i] == speed ? Color.parseColor("#FF7517") : Color.WHITE);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 1 a video: speed and mirror apply; 2 live and 3 live time shift: only hardware acceleration.
     */
    public void updatePlayType(int playType) {
        mSpeedRow.setVisibility(playType == 1 ? VISIBLE : GONE);
        mMirror.setVisibility(playType == 1 ? VISIBLE : GONE);
    }
}
