/*
 * Custom view that draws a single line of text with one Paint. It keeps the text still at the left
 * padding when it fits. Otherwise it scrolls the text leftwards frame by frame and restarts it
 * from the right edge. The only state is the text, the current x offset and the per-frame step.
 * setContent and onSizeChanged reset the offset, and onDraw both paints and advances it,
 * scheduling the next frame itself.
 */
package com.gallalio.common.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * One line of text that scrolls from right to left and starts again once it has left the view.
 * Text that fits stays still.
 */
public class MarqueeView extends View {

    // px moved per frame
    private static final float SPEED_DP = 1f;
    /**
     * Delay between scrolling frames; 16 ms gives roughly 60 frames a second.
     */
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    /**
     * X of the text's left edge while scrolling: it starts at the view's right edge and falls by
     * speed each frame.
     */
    private float offset = 0;
    /**
     * One dp converted to pixels for this display, e.g. 3 px at density 3.
     */
    private float speed;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        speed = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPEED_DP, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the text and starts it again from the right edge.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        // Before layout getWidth is 0, so offset stays 0 here, and onSizeChanged moves it to the
        // first real width.
        offset = getWidth();
        requestLayout();
        invalidate();
    }

    public String getContent() {
        return content;
    }

    /**
     * The text colour, given as a colour resource id.
     */
    public void setTextColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height needed for one line: the font's ascent-to-descent span plus vertical padding,
        // rounded up.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(Math.max(textHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first sizing (from width 0) resets the position; later size changes leave a
        // running scroll where it is.
        if (oldw == 0) {
            offset = w;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text vertically, since ascent is negative: height 60, ascent -40 and descent
        // 10 give a baseline of (60 - 10 + 40) / 2 = 45.
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2f;
        float textWidth = paint.measureText(content);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (textWidth <= available) {
            canvas.drawText(content, getPaddingLeft(), baseline, paint);
            return;
        }
        canvas.drawText(content, offset, baseline, paint);
        offset -= speed;
        // The text has fully left on the left side. With width 300, a 500 px text and a 3 px step,
        // it restarts at 300 once offset drops below -500, about 267 frames later.
        if (offset < -textWidth) {
            offset = getWidth();
        }
        // Each scrolling frame schedules the next one. Empty or fitting text returns earlier and
        // schedules nothing, so the animation stops by itself.
        postInvalidateDelayed(FRAME_MS);
    }
}
