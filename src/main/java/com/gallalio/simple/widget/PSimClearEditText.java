/*
 * Search field that shows a clear button at its end while it has focus and holds text. A
 * TextWatcher and onFocusChanged both call updateClearIcon, which adds or removes a drawn clear
 * icon as the end compound drawable. onTouchEvent treats a release inside that drawable's padding
 * as a tap and empties the text, which in turn runs the watcher, so the icon hides and the
 * listener is told.
 */
package com.gallalio.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search box with a clear button at its end. The button shows while the box has the focus and
 * holds text; a tap on it empties the box. The listener set with setListener is told after every
 * change of the text, the emptying included.
 */
public class PSimClearEditText extends AppCompatEditText {

    /**
     * May be null; the watcher then only updates the icon.
     */
    private onContentChangedListener listener;

    /**
     * Null while the AppCompatEditText constructor runs, which is why updateClearIcon checks it.
     */
    private final Drawable clearDrawable;

    public PSimClearEditText(Context context) {
        this(context, null);
    }

    public PSimClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18dp square, e.g. 36 px at density 2; the icon needs set bounds because
        // setCompoundDrawables uses them as they are.
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        clearDrawable = new ClearDrawable();
        clearDrawable.setBounds(0, 0, size, size);
        setCompoundDrawablePadding((int) (6 * context.getResources().getDisplayMetrics().density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is updated before the listener runs, so a listener reading the view
                // sees the current state.
                updateClearIcon();
                if (listener != null) {
                    listener.onContentChanged();
                }
            }
        });
        // Sets the icon for any text or focus given before this point.
        updateClearIcon();
    }

    public void setListener(onContentChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Focus alone can change whether the button shows, with the text unchanged.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand drawable, so this runs only while the button is shown.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The end padding holds the button, so a release there is a tap on it.
            boolean onButton = event.getX() >= getWidth() - getTotalPaddingRight()
                    && event.getX() <= getWidth() - getPaddingRight();
            if (onButton) {
                // Emptying fires afterTextChanged, which hides the button and tells the listener.
                setText("");
                // The release is consumed, so the field does not handle it as a normal tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            // Called by the super constructor before this class is set up.
            return;
        }
        boolean show = hasFocus() && !TextUtils.isEmpty(getText());
        Drawable[] drawables = getCompoundDrawables();
        // Nothing changes when the right drawable already matches, which avoids a needless
        // relayout on every keystroke.
        if ((drawables[2] != null) == show) {
            return;
        }
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    public interface onContentChangedListener {
        void onContentChanged();
    }

    /**
     * Grey disc with a white cross.
     */
    private static class ClearDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // Half the shorter side, so the disc fits inside non-square bounds.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#BBBBBB"));
            canvas.drawCircle(cx, cy, radius, paint);
            // The cross arms reach 45% of the radius, e.g. radius 18 px gives arms of 8.1 px and
            // strokes of 3.6 px.
            float arm = radius * 0.45f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius * 0.2f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, paint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reports translucency, since the disc leaves the corners of its bounds undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
