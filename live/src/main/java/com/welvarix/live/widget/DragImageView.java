package com.welvarix.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import android.support.v7.widget.AppCompatImageView;

/**
 * Floating button (red packet, helper) that the finger can drag anywhere inside its parent. A
 * gesture that moved farther than the touch slop counts as a drag: the drag listener is told once
 * when it starts, and isDrag() stays true until the next touch, so the click that the release
 * still raises can be told apart from a tap.
 */
public class DragImageView extends AppCompatImageView {

    private OnCustomDragListener onCustomDragListener;

    private final int touchSlop;
    private boolean isDrag;
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public boolean isDrag() {
        return isDrag;
    }

    public void setOnCustomDragListener(OnCustomDragListener onCustomDragListener) {
        this.onCustomDragListener = onCustomDragListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    if (onCustomDragListener != null) {
                        onCustomDragListener.onDrag();
                    }
                }
                if (isDrag) {
                    moveTo(downTranslationX + dx, downTranslationY + dy);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the view by translation, kept inside the parent's bounds.
     */
    private void moveTo(float translationX, float translationY) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            float left = getLeft() + translationX;
            float top = getTop() + translationY;
            if (left < 0) {
                translationX -= left;
            } else if (left + getWidth() > parent.getWidth()) {
                translationX -= left + getWidth() - parent.getWidth();
            }
            if (top < 0) {
                translationY -= top;
            } else if (top + getHeight() > parent.getHeight()) {
                translationY -= top + getHeight() - parent.getHeight();
            }
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    public interface OnCustomDragListener {
        void onDrag();
    }
}
