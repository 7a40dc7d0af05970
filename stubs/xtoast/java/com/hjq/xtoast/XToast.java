/* Stand-in for XToast (com.hjq.xtoast.XToast): a small floating window. The content view is put in
   a window of the WindowManager (an application window for an Activity, an overlay window for the
   Application); show() adds it and calls OnLifecycle.onShow, cancel() removes it and calls onDismiss,
   a positive duration cancels it after that many ms, setDraggable lets it be moved by touch. */
package com.hjq.xtoast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XToast<X extends XToast<?>> {

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private final DecorView decorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelTask = this::cancel;

    private boolean showing;
    private int duration;
    private OnLifecycle lifecycle;

    /**
     * Nothing in this stub ties the window to the activity's lifecycle, so it stays until cancel()
     * or its duration runs out; the library's XToast follows the activity and cancels the window
     * when the activity is destroyed.
     */
    public XToast(Activity activity) {
        this(activity, activity.getWindowManager(), WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    public XToast(Application application) {
        this(application, (WindowManager) application.getSystemService(Context.WINDOW_SERVICE),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE);
    }

    private XToast(Context context, WindowManager windowManager, int type) {
        this.context = context;
        this.windowManager = windowManager;
        decorView = new DecorView(context);
        windowParams.type = type;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.windowAnimations = android.R.style.Animation_Toast;
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(int layoutId) {
        return setContentView(LayoutInflater.from(context).inflate(layoutId, decorView, false));
    }

    public X setContentView(View view) {
        decorView.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            windowParams.width = lp.width;
            windowParams.height = lp.height;
        }
        decorView.addView(view);
        update();
        return self();
    }

    /** Milliseconds until the window cancels itself; 0 keeps it until cancel(). */
    public X setDuration(int duration) {
        this.duration = duration;
        if (showing && duration > 0) {
            handler.removeCallbacks(cancelTask);
            handler.postDelayed(cancelTask, duration);
        }
        return self();
    }

    public X setAnimStyle(int id) {
        windowParams.windowAnimations = id;
        update();
        return self();
    }

    public X setYOffset(int px) {
        windowParams.y = px;
        update();
        return self();
    }

    public X setDraggable() {
        decorView.draggable = true;
        return self();
    }

    public X setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return self();
    }

    public X setOnToastLifecycle(OnLifecycle listener) {
        lifecycle = listener;
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> X setOnClickListener(int id, final OnClickListener<V> listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> listener.onClick(XToast.this, (V) v));
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) decorView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public boolean isShow() {
        return showing;
    }

    public void startActivity(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public X show() {
        if (decorView.getChildCount() == 0) {
            throw new IllegalArgumentException("please setup view");
        }
        if (showing) {
            update();
            return self();
        }
        try {
            windowManager.addView(decorView, windowParams);
        } catch (RuntimeException e) {
            // No window could be added (e.g. no overlay permission or a finished activity).
            Log.e("XToast", "show failed", e);
            return self();
        }
        showing = true;
        if (duration > 0) {
            handler.removeCallbacks(cancelTask);
            handler.postDelayed(cancelTask, duration);
        }
        if (lifecycle != null) lifecycle.onShow(this);
        return self();
    }

    public void cancel() {
        if (!showing) return;
        handler.removeCallbacks(cancelTask);
        try {
            windowManager.removeViewImmediate(decorView);
        } catch (RuntimeException e) {
            Log.e("XToast", "cancel failed", e);
        }
        showing = false;
        if (lifecycle != null) lifecycle.onDismiss(this);
    }

    private void update() {
        if (!showing) return;
        try {
            windowManager.updateViewLayout(decorView, windowParams);
        } catch (RuntimeException e) {
            Log.e("XToast", "update failed", e);
        }
    }

    /** The window's root: takes a touch over from its children once it moves past the touch slop. */
    private final class DecorView extends FrameLayout {

        boolean draggable;
        private final int touchSlop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        DecorView(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!draggable) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = windowParams.x;
                    startY = windowParams.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!draggable) return super.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = windowParams.x;
                    startY = windowParams.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    windowParams.x = startX + Math.round(event.getRawX() - downX);
                    windowParams.y = startY + Math.round(event.getRawY() - downY);
                    update();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }

    public interface OnLifecycle {
        void onShow(XToast<?> toast);

        void onDismiss(XToast<?> toast);
    }
}
