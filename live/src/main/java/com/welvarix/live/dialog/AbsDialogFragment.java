/*
 * Base for the app's dialog fragments. onCreateDialog builds a Dialog from the subclass's layout
 * and style, applies the subclass's isDismissable value to both back-key cancel and outside-touch
 * cancel, and then passes the window to configureWindow for size and placement. It sets
 * hostActivity and rootView, which subclasses read in onActivityCreated. onActivityCreated runs
 * after onCreateDialog and also registers the fragment when the host is a HomeActivity.
 */
package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.welvarix.live.ui.act.HomeActivity;
import com.nasinet.nasinet.utils.ClickUtil;

public abstract class AbsDialogFragment extends DialogFragment {
    /**
     * Subclasses call this before handling a click, so rapid taps can be ignored. The throttling
     * rule is ClickUtil.canClick's.
     */
    protected boolean isClickAllowed() {
        return ClickUtil.canClick();
    }

    protected View rootView;
    protected Context hostActivity;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hostActivity instanceof HomeActivity) {
            ((HomeActivity) hostActivity).addDialogFragment(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This must be set before inflation. Subclasses later use it, for example to get system
        // services.
        hostActivity = getActivity();
        // The layout is inflated with a null parent, so the XML root's layout params are dropped
        // and configureWindow alone decides the window size.
        rootView = LayoutInflater.from(hostActivity).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(hostActivity, getStyleId());
        dialog.setContentView(rootView);
        dialog.setCancelable(isDismissable());
        dialog.setCanceledOnTouchOutside(isDismissable());
        Window window = dialog.getWindow();
        configureWindow(window);
        return dialog;
    }

    protected abstract void configureWindow(Window window);

    protected abstract boolean isDismissable();

    protected abstract int getStyleId();

    protected abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
