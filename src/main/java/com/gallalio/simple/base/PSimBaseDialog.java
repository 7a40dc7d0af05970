/*
 * Abstract DialogFragment that inflates a subclass layout, binds it with ButterKnife and then
 * calls initViewAndData. It owns the window's gravity and width, stored in fields and written to
 * the window attributes by applyWindow. The setters may be called before the dialog exists because
 * onStart reapplies the stored values. The ButterKnife binding lives until onDestroy.
 */
package com.gallalio.simple.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialog fragments. A subclass gives its layout (getLayout) and theme
 * (getTheme); its bound views are ready when initViewAndData runs. The window sits at the bottom
 * and spans the screen width unless setGravity / setFillWidth say otherwise (they take effect
 * when the dialog shows).
 */
public abstract class PSimBaseDialog extends DialogFragment {

    /**
     * Defaults are bottom-aligned and full width; the height is always wrap-content.
     */
    private int gravity = Gravity.BOTTOM;
    private boolean fillWidth = true;
    private Unbinder unbinder;

    public abstract int getLayout();

    public abstract void initViewAndData();

    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Does nothing while the dialog has no window; the stored value is applied in onStart
        // instead.
        applyWindow();
    }

    public void setFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
        applyWindow();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Removes the dialog's title bar so only the inflated layout shows.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayout(), container, false);
        // Binds this fragment's annotated fields to the inflated view; the Unbinder is kept to
        // release them in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so subclasses can use their bound views here.
        initViewAndData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start, so gravity and width set before showing take effect once the
        // window exists.
        applyWindow();
    }

    private void applyWindow() {
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // For example, setGravity(Gravity.CENTER) with setFillWidth(false) gives a centred window
        // sized to its content.
        params.width = fillWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Shows the dialog under its class name.
     */
    public void show(FragmentManager manager) {
        // The tag is the simple class name, so dialogs of the same class share one tag in the
        // manager.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is what ButterKnife returns when nothing was bound; it is skipped, and
        // the field is nulled so unbinding happens only once.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
