package com.tx.im.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class PsimSoftKeyBoardUtil {
    /**
     * Last keyboard height seen by a state helper, 0 until one has seen the keyboard.
     */
    private static int softKeyBoardHeight;

    public interface PsimSoftKeyboardStateListener {
        void onOpened(int softKeyboardHeight);

        void onClosed();
    }

    public static void hideKeyBoard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
    }

    public static void showKeyBoard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The last measured keyboard height, or a third of the screen height before any was measured.
     */
    public static int getSoftKeyBoardHeight() {
        if (softKeyBoardHeight > 0) {
            return softKeyBoardHeight;
        }
        return Resources.getSystem().getDisplayMetrics().heightPixels / 3;
    }

    /**
     * Watches the window of view: when its visible part shrinks by more than a quarter of the
     * screen the keyboard counts as open (and its height is kept), when it grows back as closed.
     */
    public static void GetSoftKeyboardStateHelper(final PsimSoftKeyboardStateListener listener, final View view) {
        if (listener == null || view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean opened;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                int heightDiff = screenHeight - r.bottom;
                if (!opened && heightDiff > screenHeight / 4) {
                    opened = true;
                    softKeyBoardHeight = heightDiff;
                    listener.onOpened(heightDiff);
                } else if (opened && heightDiff < screenHeight / 4) {
                    opened = false;
                    listener.onClosed();
                }
            }
        });
    }
}
