/*
 * Runs a comment input dialog whose text may start with an "@name " mention set by setAtTag.
 * initViewAndData prefills that prefix and wires up four handlers: the text watcher, the keyboard
 * send action, a touch reset and a keyboard listener. Both the send button and the send action go
 * through onReturnResult, which strips the prefix, reports the text and the mention, resets state
 * and dismisses. Hiding the keyboard also dismisses the dialog.
 */
package com.welvarix.live.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.KeyboardChangeListener;

import java.util.regex.Pattern;

public class NewsCommentDialog extends BaseDialog {
    String commentText;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_send)
    TextView tvSend;
    KeyboardChangeListener keyboardChangeListener;
    String atUserId;
    String atUserName;
    /**
     * Empty means no mention is active; the watcher, initViewAndData and onReturnResult all branch
     * on that.
     */
    String atPrefix = "";
    OnResultListener resultListener;
    OnHeightChangeListener heightChangeListener;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String inputText = etInput.getText().toString().trim();
            //清除At信息
            if (!TextUtils.isEmpty(inputText) && !TextUtils.isEmpty(atPrefix) && inputText.length() < atPrefix.trim().length()) {
                etInput.setText("");
                atPrefix = "";
            }
            // The send button follows the trimmed text of this change, so whitespace alone leaves
            // it disabled.
            if (TextUtils.isEmpty(inputText)) {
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
    public int getLayout() {
        return R.layout.dialog_news_comment;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_input;
    }

    public void clearData(){
        atUserId="";
        atUserName="";
        atPrefix="";
        etInput.setText("");
        CommonUtils.hideInput(getContext(),etInput);
    }
    @Override
    public void initViewAndData() {
        etInput.addTextChangedListener(textWatcher);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String inputText = etInput.getText().toString().trim();
                // Only the IME send action with non-empty trimmed text submits; returning false
                // leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND && !TextUtils.isEmpty(inputText)) {
                    onReturnResult(inputText);
                }
                return false;
            }
        });
        // Puts the cursor after the prefix; the prefix appears only if setAtTag ran before this
        // method.
        if (TextUtils.isEmpty(atPrefix)) {
            etInput.setText("");
        } else {
            etInput.setText(atPrefix);
            etInput.setSelection(atPrefix.length());
        }
        // A press anywhere on the window's decor view drops the mention, empties the box and hides
        // the keyboard; returning false lets the touch go on.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                   clearData();
                }
                return false;
            }
        });
        keyboardChangeListener = KeyboardChangeListener.create(getActivity());
        keyboardChangeListener.setKeyboardListener(new KeyboardChangeListener.KeyboardListener() {
            @Override
            public void onKeyboardChange(boolean keyBoardShow, int keyBoardHeight) {
                // The value reported is the keyboard height plus the root view's height; a hidden
                // keyboard closes the dialog.
                if (keyBoardShow) {
                    if (heightChangeListener != null) {
                        heightChangeListener.onChange(keyBoardHeight + getRootView().getHeight());
                    }
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Releases the keyboard listener created in initViewAndData before the base dismiss
        // handling.
        keyboardChangeListener.destroy();
        super.onDismiss(dialog);
    }

    /**
     * State is cleared and the dialog dismissed even when no result listener is set; without a
     * mention the id and name go out as null.
     */
    public void onReturnResult(String inputText) {
        if (resultListener != null) {
            if (TextUtils.isEmpty(atPrefix)) {
                resultListener.onSuccess(inputText, null,null);
            } else {
                // Pattern.quote makes the trimmed prefix match literally, so characters in a user
                // name are not read as regex. For example, prefix "@Ann " and input "@Ann hello"
                // give "hello" together with the stored id and name.
                inputText = inputText.replaceFirst(Pattern.quote(atPrefix.trim()), "");
                inputText = inputText.trim();
                resultListener.onSuccess(inputText, atUserId, atUserName);
            }
        }
        clearData();
        dismiss();
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        commentText = etInput.getText().toString().trim();
        onReturnResult(commentText);
    }

    public void setAtTag(String userId, String userName) {
        atUserId = userId;
        atUserName = userName;
        // The trailing space separates the mention from the text; the watcher and onReturnResult
        // compare against the trimmed form.
        atPrefix = "@" + userName + " ";
    }

    public void setOnHeightChangeListener(OnHeightChangeListener heightChangeListener) {
        this.heightChangeListener = heightChangeListener;
    }

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager);
        // 自动弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after show on the Handler of the calling thread; the checks skip the
                // focus if the dialog has no context or no bound input by then.
                if (getContext() != null && etInput != null) {
                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                    etInput.requestFocus();
                    CommonUtils.showInput(getContext(), etInput);
                }
            }
        }, 300);

    }

    public interface OnHeightChangeListener {
        /**
         * Receives the keyboard height plus the root view height, not the keyboard height alone.
         */
        void onChange(int keyBoardHeight);
    }

    public interface OnResultListener {
        void onSuccess(String inputText, String atUserId,String atUserName);
    }
}
