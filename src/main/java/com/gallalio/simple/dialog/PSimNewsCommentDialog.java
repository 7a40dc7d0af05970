/*
 * Shows a comment input dialog with a send button and brings up the soft keyboard shortly after
 * the dialog appears. Text changes turn the send button on or off. Send and editor action 4 clear
 * the input and close the dialog, and so does the keyboard hiding. A touch-down on the window
 * clears the input. initViewAndData creates a keyboard listener that onDismiss destroys, so
 * initViewAndData has to run before any dismissal. If draftText is set, it is put back into the
 * field when the views are initialised.
 */
package com.gallalio.simple.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimKeyboardChangeListener;

public class PSimNewsCommentDialog extends PSimBaseDialog {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_send)
    TextView tvSend;
    String comment;
    String replyId, replyUser;
    String draftText = "";
    PsimKeyboardChangeListener keyboardListener;


    /**
     * Clears the reply target and the draft, empties the field (which makes the text watcher
     * disable send) and hides the keyboard. The views must already be bound, because etInput is
     * used without a null check.
     */
    public void clearData() {
        replyId = "";
        replyUser = "";
        draftText = "";
        etInput.setText("");
        PsimCommonUtils.hideInput(getContext(), etInput);
    }

    @OnClick({R.id.tv_send})
    public void onViewClicked() {
        // Keeps the trimmed text in comment. onReturnResult then clears the input and closes the
        // dialog.
        comment = etInput.getText().toString().trim();
        onReturnResult(comment);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String trim = etInput.getText().toString().trim();
            // Runs only when a non-empty draft exists. For example, deleting one character from a
            // restored five-character draft leaves four characters, which is shorter, so the whole
            // field and the draft are cleared.
            if (!TextUtils.isEmpty(trim) && !TextUtils.isEmpty(draftText) && trim.length() < draftText.trim().length()) {
                etInput.setText("");
                draftText = "";
            }
            // Input made only of whitespace, such as three spaces, trims to empty and disables
            // send.
            if (TextUtils.isEmpty(trim)) {
                tvSend.setEnabled(false);
            } else {
                tvSend.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initViewAndData() {
        // Added before the setText calls below, so the starting text already sets whether send is
        // enabled.
        etInput.addTextChangedListener(textWatcher);

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            String trim = etInput.getText().toString().trim();
            // Only editor action id 4 with non-empty trimmed text sends. Returning false leaves
            // the editor's default handling for the action in place.
            if (actionId == 4 && !TextUtils.isEmpty(trim)) {
                onReturnResult(trim);
            }
            return false;
        });
        if (TextUtils.isEmpty(draftText)) {
            etInput.setText("");
        } else {
            etInput.setText(draftText);
            etInput.setSelection(draftText.length());
        }
        // Any touch-down that reaches the window's decor view clears the input. Returning false
        // lets the touch carry on to its normal handling.
        getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clearData();
            }
            return false;
        });
        keyboardListener = PsimKeyboardChangeListener.create(getActivity());
        // Hiding the keyboard dismisses the dialog, so the dialog stays open only while the
        // keyboard is showing.
        keyboardListener.setKeyboardListener((isShow, keyboardHeight) -> {
            if (!isShow) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Created in initViewAndData. It is destroyed before the base class handles the dismissal.
        keyboardListener.destroy();
        super.onDismiss(dialog);
    }

    public void onReturnResult(String result) {
        clearData();
        dismiss();
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager);
        // The 300 ms delay lets the dialog appear before focus and the keyboard are requested. The
        // null checks skip this work if the dialog has lost its context or its input view in the
        // meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null && etInput != null) {
                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                    PsimCommonUtils.showInput(getContext(), etInput);
                }
            }
        }, 300);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_news_comment_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_input;
    }
}
