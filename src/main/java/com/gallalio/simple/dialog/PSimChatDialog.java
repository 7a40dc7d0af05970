/*
 * Bottom chat input bar for PSimChatFragment, which builds its own dialog instead of sharing a
 * base class. onCreateDialog inflates the layout, sets the cancel rules and sizes the window to a
 * 50dp strip at the bottom of the screen. onActivityCreated wires the views, hides the red packet
 * button and shows the gift button only in a live room. It then either opens a face panel of
 * configured emoji, growing the window by 180dp, or opens the keyboard after a delay. The send
 * button and the IME send action route text through onComentSendListener, and the button falls
 * back to chatFragment.sendMsg. Any dismissal hides the keyboard.
 */
package com.gallalio.simple.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;

import java.util.ArrayList;

/**
 * Bottom chat input bar. chatFragment comes through the constructor. The no-arg constructor
 * exists only so the system can recreate the dialog, and leaves chatFragment null.
 */
@SuppressLint("ValidFragment")
public class PSimChatDialog extends DialogFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Log tag used when the IME send action fires.
     */
    String tag = PSimChatDialog.class.getSimpleName();

    /**
     * Both are set in onCreateDialog and read in onActivityCreated, which the fragment lifecycle
     * runs afterwards.
     */
    protected View rootView;
    protected Context hostActivity;

    private Handler mHandler;
    private InputMethodManager imm;

    /**
     * Separate loading dialog managed by showLoading and hideLoading. It is not the dialog this
     * fragment itself shows.
     */
    private Dialog dialog;

    //对话框初始高度
    private int mOriginHeight;

    public EditText chat_et;

    //发送评论的监听接口
    public interface OnComentSendListener {
        void onSendSucess(String s);
    }

    /**
     * Either set through the setter or filled in by the first send-button click with a listener
     * that forwards to chatFragment.sendMsg.
     */
    public OnComentSendListener onComentSendListener;

    public void setOnComentSendListener(OnComentSendListener onComentSendListener) {
        this.onComentSendListener = onComentSendListener;
    }


    /**
     * Converts dp to px and rounds to the nearest pixel. For example, 50dp at density 2.75 gives
     * 138.0, which becomes 138.
     */
    private int DpUtil(int dp) {
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    private void hideSoftInput() {
        // This needs chat_et, so it may only run after onActivityCreated. The dismiss listener
        // that calls it is installed in onStart.
        if (imm != null) {
            imm.hideSoftInputFromWindow(chat_et.getWindowToken(), 0);
            imm.hideSoftInputFromInputMethod(chat_et.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        // This adds a second 100ms delay. On the keyboard path, the keyboard request runs about
        // 200ms after setup and focus about 100ms after setup.
        if (imm != null && mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(chat_et, 0);

                }
            }, 100);
        }
        if (chat_et != null) {
            chat_et.requestFocus();
        }
    }

    /**
     * Fades the given view from 20% opacity to full over 300ms and plays the animation once.
     */
    public void alpha(View fullView) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(300);
        //设置重复次数
        alphaAnimation.setRepeatCount(0);
        //设置重复方式
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        fullView.startAnimation(alphaAnimation);
    }

    /**
     * Does nothing when no loading dialog has been created.
     */
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The bar is built here: the layout is inflated with a null parent, so its XML layout params
     * are dropped and configureWindow decides the size.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        hostActivity = getActivity();
        rootView = LayoutInflater.from(hostActivity).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(hostActivity, getStyleId());
        dialog.setContentView(rootView);
        // The same value controls both back-key cancel and outside-touch cancel.
        dialog.setCancelable(isDismissable());
        dialog.setCanceledOnTouchOutside(isDismissable());
        configureWindow(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // hostActivity was set in onCreateDialog, which runs before this method.
        imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mHandler = new Handler();

        chat_et = (EditText) rootView.findViewById(R.id.chat_et);
        chat_et.setOnEditorActionListener(this);
        sendLayout = (LinearLayout) rootView.findViewById(R.id.ll_send);
        sendButton = (ImageView) rootView.findViewById(R.id.chat_send);
        redPacketButton = (ImageView) rootView.findViewById(R.id.iv_redpacket);
        giftButton = (ImageView) rootView.findViewById(R.id.chat_gitf_iv);
        // The red packet button of the bar is not offered here; the chat fragment has its own.
        redPacketButton.setVisibility(View.GONE);
        // The gift button is offered only in a live room (the caller passes isLiveRoom when the
        // live has no history message list).
        giftButton.setVisibility(isLiveRoom ? View.VISIBLE : View.GONE);

        // The bar is dismissed first and the gift list is shown afterwards. When chatFragment is
        // null, the tap only closes the bar.
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (chatFragment != null) {
                    chatFragment.showGiftList();
                }
            }
        });

        // Taps on the edit text reach onClick only to pass the throttle check; no case handles
        // them.
        chat_et.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        chat_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text shows the gift button (in a live room). Any text swaps it for the
                // send button.
                if (TextUtils.isEmpty(chat_et.getText().toString())) {
                    giftButton.setVisibility(isLiveRoom ? View.VISIBLE : View.GONE);
                    sendButton.setVisibility(View.GONE);
                } else {
                    giftButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The config may be null, and so may its emoji list. Each check must pass before the list
        // is read; an empty list falls back to the keyboard.
        PSimUserConfig userConfig = PsimUserInstance.getInstance().getUserConfig();
        if (openEmoijType == 1 && userConfig != null && userConfig.getEmoji() != null && !userConfig.getEmoji().isEmpty()) {
            // The face panel of the configured emoji opens below the bar in place of the keyboard;
            // a tap types the emoji at the cursor.
            final ArrayList<String> emoji = userConfig.getEmoji();
            GridView facePanel = (GridView) rootView.findViewById(R.id.gv_face);
            facePanel.setAdapter(new ArrayAdapter<>(hostActivity, R.layout.item_chat_face_psim, emoji));
            facePanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getSelectionStart can be -1 when there is no cursor, so it is clamped to 0.
                    // For example, a cursor at 3 inserts the emoji at index 3, and no cursor
                    // inserts at the start.
                    chat_et.getText().insert(Math.max(chat_et.getSelectionStart(), 0), emoji.get(position));
                }
            });
            facePanel.setVisibility(View.VISIBLE);
            // The window grows from the 50dp bar to 50dp plus 180dp. At density 2, for example,
            // that is 100 + 360 = 460px. mOriginHeight is already set because configureWindow ran
            // in onCreateDialog.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, mOriginHeight + DpUtil(180));
        } else if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInput();
                }
            }, 100);
        }
    }

    //评论部分布局
    LinearLayout sendLayout;

    //发送按钮
    ImageView sendButton;

    //发送红包按钮
    ImageView redPacketButton;

    //礼物按钮
    ImageView giftButton;
    PSimChatFragment chatFragment;

    /**
     * 0 when opened from the input field, which opens the keyboard; 1 when opened from the emoji
     * switch, which opens the face panel of the configured emoji (the keyboard when there are none).
     */
    int openEmoijType;

    /**
     * Controls whether the gift button can appear, both at setup and when the text becomes empty
     * again.
     */
    boolean isLiveRoom;

    public PSimChatDialog() {
    }

    @SuppressLint("ValidFragment")
    public PSimChatDialog(PSimChatFragment chatFragment, int openEmoijType, boolean isLiveRoom) {
        this.chatFragment = chatFragment;
        this.openEmoijType = openEmoijType;
        this.isLiveRoom = isLiveRoom;
    }

    /**
     * Rapid clicks count as not allowed when the user instance reports a fast click.
     */
    protected boolean isClickAllowed() {
        return !PsimUserInstance.getInstance().isFastClick();
    }

    @Override
    public void onClick(View v) {
        // Rapid clicks rejected by isClickAllowed are ignored entirely, including taps on the
        // edit text.
        if (!isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.chat_send:
                // The first click without a listener installs a default one and keeps it, so later
                // clicks take the else branch. Empty text is not sent either way, and the field is
                // cleared in every case.
                if (onComentSendListener == null) {
                    onComentSendListener = new OnComentSendListener() {
                        @Override
                        public void onSendSucess(String s) {
                            if (chatFragment != null && !TextUtils.isEmpty(chat_et.getText().toString())) {
                                chatFragment.sendMsg(chat_et.getText().toString());
                            }

                        }
                    };
                    onComentSendListener.onSendSucess(chat_et.getText().toString());
                } else {
                    if (!TextUtils.isEmpty(chat_et.getText().toString())) {

                        onComentSendListener.onSendSucess(chat_et.getText().toString());
                    }
                }
                chat_et.getText().clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Pending keyboard posts are removed so they don't run on a destroyed fragment. A null
            // handler also makes showSoftInput skip its post.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action dismisses the bar first. For SEND, empty text shows a toast. Non-empty
        // text goes out only when a listener is set: no default listener is created here. The text
        // is not cleared on this path.
        dismissAllowingStateLoss();
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!chat_et.getText().toString().equals("")) {
                if (onComentSendListener != null) {
                    Log.e(tag, "chat_et:" + chat_et.getText().toString());
                    if (!TextUtils.isEmpty(chat_et.getText().toString())) {
                        onComentSendListener.onSendSucess(chat_et.getText().toString());
                    }

                }
            } else {
                Toast.makeText(getContext(), "请输入内容.", Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes SEND. Other actions return false so the editor's default
            // handling continues.
            return true;
        }


        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is installed in onStart, when getDialog is available. Every dismissal hides the
        // keyboard and removes the fragment, allowing state loss.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideSoftInput();
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Any earlier loading dialog is hidden first, so the field holds only the one currently shown.
     */
    public void showLoading() {
        hideLoading();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }


    protected void configureWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // mOriginHeight keeps the initial bar height in pixels, and the face-panel path adds to
        // it.
        attributes.height = mOriginHeight = DpUtil(50);
        attributes.gravity = Gravity.BOTTOM;
        // STATE_HIDDEN keeps the keyboard closed when the window opens. ADJUST_NOTHING stops the
        // window from resizing or panning when the keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        window.setAttributes(attributes);
    }

    protected boolean isDismissable() {
        // Returning true lets both the back key and an outside touch close the bar.
        return true;
    }

    protected int getStyleId() {
        return R.style.dialog_input;
    }

    public int getLayoutId() {
        // This layout must contain chat_et, ll_send, chat_send, iv_redpacket and chat_gitf_iv. The
        // face-panel path also looks up gv_face.
        return R.layout.u3_dialog_chat_input;

    }
}
