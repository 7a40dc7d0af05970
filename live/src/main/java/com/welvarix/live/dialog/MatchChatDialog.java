/*
 * Shows a full-width, 50dp chat input bar at the bottom of the screen that opens the keyboard
 * shortly after creation and closes on any editor action. A send action with non-empty text is
 * handed to the registered OnComentSendListener. The gift button hands control to the
 * MatchChatFragment given in the constructor. A Handler delays the focus and keyboard requests and
 * is cleared in onDestroy, and the dismiss listener installed in onStart hides the keyboard and
 * removes the fragment. The host can also show and hide a separate loading dialog.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.ui.fragment.MatchChatFragment;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.widget.Dialogs;

@SuppressLint("ValidFragment")
public class MatchChatDialog extends AbsDialogFragment implements View.OnClickListener,
        EditText.OnEditorActionListener {

    public EditText chat_et;
    private InputMethodManager imm;
    ImageView giftButton;
    /**
     * Loading dialog managed by showLoading and hideLoading; it is separate from the fragment's
     * own dialog returned by getDialog.
     */
    private Dialog dialog;
    private Handler mHandler;
    /**
     * Window height in pixels, set in configureWindow.
     */
    private int mOriginHeight;

    @Override
    protected void configureWindow(Window dialogWindow) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // At density 3.0, DpUtil(50) gives 150.5, which truncates to 150 pixels; the same value is
        // stored in mOriginHeight.
        lp.height = mOriginHeight = DpUtil(50);
        lp.gravity = Gravity.BOTTOM;
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the window appears, which is why
        // showSoftInput opens it explicitly. ADJUST_RESIZE resizes the window once the keyboard is
        // open.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogWindow.setAttributes(lp);
    }


    private int DpUtil(int dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 times 15 is
        // 22.5, plus 0.5 is 23.0, giving 23.
        return (int) (getResources().getDisplayMetrics().density * dpValue + 0.5f);
    }

    @Override
    protected boolean isDismissable() {
        return true;
    }

    @Override
    protected int getStyleId() {
        return R.style.transparentBackgroundDiaolg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_input_2;
    }

    MatchChatFragment fragment;

    /**
     * The no-argument constructor lets the system recreate the fragment. Such an instance has
     * fragment null, so the gift button then only dismisses.
     */
    public MatchChatDialog() {
    }

    @SuppressLint("ValidFragment")
    public MatchChatDialog(MatchChatFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Created on the thread running onActivityCreated, so the posted runnables touch the views
        // on that same thread.
        mHandler = new Handler();

        chat_et = (EditText) rootView.findViewById(R.id.chat_et);
        chat_et.setOnClickListener(this);
        chat_et.setOnEditorActionListener(this);

        giftButton = rootView.findViewById(R.id.chat_gitf_iv);
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then asks the host fragment, if one was given, to show its gift
                // list.
                dismiss();
                if (fragment != null) {
                    fragment.showGiftList();
                }
            }

        });


        chat_et.setOnClickListener(this);
        // This 200 ms delay plus the one inside showSoftInput means focus is requested about 200
        // ms after creation and the keyboard about 400 ms after.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInput();
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View v) {
        if (!isClickAllowed()) return;

    }

    private void changeHeight(int inputContainerHeight) {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();

        params.height = mOriginHeight + inputContainerHeight;

        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Clearing pending callbacks stops queued showSoftInput work from running after
            // destroy. The null handler then makes any later showSoftInput skip the keyboard
            // request.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The dialog is dismissed for every editor action before the action is checked, so the
        // empty-text toast and the listener call both happen as it closes.
        this.dismiss();
        // 4 is the value of EditorInfo.IME_ACTION_SEND. Returning true marks the action as
        // handled, while other actions return false so default handling applies.
        if (actionId == 4) {
            // Only exactly empty text is rejected; text made only of spaces is passed to the
            // listener unchanged.
            if (chat_et.getText().toString().equals("")) {
                ToastUtils.showT("请输入内容");
                return true;
            }
            if (onComentSendListener != null) {

                onComentSendListener.onSendSucess(chat_et.getText().toString());
            }
            return true;
        }
        return false;
    }


    public OnComentSendListener onComentSendListener;


    public void setOnComentSendListener(OnComentSendListener onComentSendListener) {
        this.onComentSendListener = onComentSendListener;
    }


    /**
     * Receives the typed text when the send action has non-empty input.
     */
    public interface OnComentSendListener {
        void onSendSucess(String content);
    }

    private void hideSoftInput() {
        if (imm != null) {
            // Both calls use the edit text's window token; when imm is null, nothing is hidden.
            imm.hideSoftInputFromWindow(chat_et.getWindowToken(), 0);
            imm.hideSoftInputFromInputMethod(chat_et.getWindowToken(), 0);
        }
    }

    /**
     * Focus is requested at once and the keyboard 200 ms later. No keyboard request is made when
     * imm is null or the handler has been cleared in onDestroy.
     */
    private void showSoftInput() {
        if (imm != null && mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(chat_et, 0);
                }
            }, 200);
        }

        if (chat_et != null) {
            chat_et.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // A Dialog holds a single dismiss listener, so this one replaces any set earlier. It hides
        // the keyboard and removes the fragment through dismissAllowingStateLoss, which still
        // works after state has been saved.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                hideSoftInput();
                dismissAllowingStateLoss();
            }
        });

    }

    public void showLoading() {
        // Dismisses any earlier loading dialog first, so the field holds only the latest one.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }


    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
