/*
 * Builds the base chat screen on top of the layout UI. initDefault wires the close button, the
 * input handlers, the message adapter, the touch rules that hide the keyboard, and the
 * voice-recording overlay. Outgoing messages pass through sendMessage. Image messages go out to an
 * upload listener and come back with a URL; image and text messages are rewritten into a JSON
 * custom payload that carries liveid and the nickname; then send stamps the time and hands the
 * message to the chat manager from the subclass. Messages are loaded the same way, through
 * getChatManager. Removing the view from its window calls exitChat, which stops audio and destroys
 * the chat.
 */
package com.tx.im.modules.chat.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.base.PsimIUIKitCallBack;
import com.tx.im.component.AudioPlayer;
import com.tx.im.modules.chat.interfaces.PsimIChatLayout;
import com.tx.im.modules.chat.interfaces.PsimIChatProvider;
import com.tx.im.modules.chat.layout.input.PsimInputLayout;
import com.tx.im.modules.chat.layout.message.PsimMessageListAdapter;
import com.tx.im.modules.message.PsimC2CChatInfo;
import com.tx.im.modules.message.PsimC2CData;
import com.tx.im.modules.message.PsimCustomC2CMessage;
import com.tx.im.modules.message.PsimMessageInfo;
import com.tx.im.modules.message.PsimMsgUser;
import com.tx.im.utils.PsimBackgroundTasks;
import com.tx.im.utils.PsimToastUtil;

public abstract class PsimAbsChatLayout extends PsimChatLayoutUI implements PsimIChatLayout {
    /**
     * Both values are copied into every rebuilt payload, so call setLiveid and setCurNickName
     * before sending. A default Gson skips null fields, so unset values are left out of the JSON.
     */
    private String liveid;
    private String curNickName;

    /**
     * Both may be null: without sendImgListener, image messages are never sent, and without
     * sendMessageListener, success is not reported outward.
     */
    onSendImgListener sendImgListener;
    SendMessageListener sendMessageListener;
    protected PsimMessageListAdapter messageListAdapter;
    /**
     * Kept from startRecording so that stopRecording and stopAbnormally can halt the same
     * animation. It stays null until the first recording starts.
     */
    private AnimationDrawable mVolumeAnim;

    public PsimAbsChatLayout(Context context) {
        super(context);
    }

    public PsimAbsChatLayout(Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PsimAbsChatLayout(Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Called from initDefault once the adapter is in place. It wires paging, clicks on empty space
     * and item touches so that they hide the soft keyboard.
     */
    private void initListener() {

        getMessageLayout().setLoadMoreMessageHandler(this::loadMessages);

        getMessageLayout().setEmptySpaceClickListener(() -> getInputLayout().hideSoftInput());

        getMessageLayout().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override

            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The check runs only on finger release, so scrolls and long presses that are
                // still in progress keep the keyboard open.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View targetView = rv.findChildViewUnder(e.getX(), e.getY());
                    if (targetView == null) {
                        getInputLayout().hideSoftInput();
                    } else {
                        if (targetView instanceof ViewGroup) {
                            ViewGroup v = (ViewGroup) targetView;
                            View view = null;
                            int size = v.getChildCount();
                            // Raw coordinates are in screen space, which matches
                            // getLocationOnScreen, so the item's offset inside the list does not
                            // matter. Children are scanned from last to first, and the last child
                            // is the one drawn on top.
                            float x = e.getRawX();
                            float y = e.getRawY();
                            // hide the keyboard when the touch hits no child of the item
                            for (int i = size - 1; i >= 0; --i) {
                                view = v.getChildAt(i);
                                int[] rect = new int[2];
                                view.getLocationOnScreen(rect);
                                // For example, a child at screen (100,200) measuring 50×40
                                // contains a touch at (120,230), and the loop stops there. A touch
                                // at (160,230) misses it, so view is reset to null.
                                if (x >= rect[0] && x <= (rect[0] + view.getMeasuredWidth()) && y >= rect[1] && y <= (rect[1] + view.getMeasuredHeight())) {
                                    break;
                                } else {
                                    view = null;
                                }
                            }
                            if (view == null) {
                                getInputLayout().hideSoftInput();
                            }
                        }
                    }
                }
                // Returning false means the list never takes over the gesture, so scrolling and
                // item clicks still work after the keyboard check.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // initDefault sets a second ChatInputHandler right after calling this method.
        getInputLayout().setChatInputHandler(new PsimInputLayout.ChatInputHandler() {
            @Override
            public void onInputAreaClick() {
                scrollToEnd();
            }

            @Override
            public void onRecordStatusChanged(int status) {

            }
        });
    }

    @Override
    public void initDefault() {
        // The button finishes the screen only when the view's context is an Activity; otherwise a
        // click does nothing.
        getrL_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Every message typed in the input layout is sent with sync false.
        getInputLayout().setMessageHandler(msg -> sendMessage(false, msg));

        getInputLayout().clearCustomActionList();
        // The adapter must exist before initListener and loadMessages run, because loadMessages
        // reads its item count and setDataProvider writes to it.
        messageListAdapter = new PsimMessageListAdapter();
        if (getMessageLayout() != null) {
            getMessageLayout().setAdapter(messageListAdapter);
        }
        initListener();

        // Maps the recorder's status codes to overlay updates. A status outside 1–5 is ignored.
        getInputLayout().setChatInputHandler(new PsimInputLayout.ChatInputHandler() {
            @Override
            public void onRecordStatusChanged(int status) {
                // 1: started, 2: finished, 3: cancelled, 4: too short, 5: failed
                switch (status) {
                    case 1:
                        startRecording();
                        break;
                    case 2:
                        stopRecording();
                        break;
                    case 3:
                        cancelRecording();
                        break;
                    case 4:
                    case 5:
                        stopAbnormally(status);
                        break;
                }
            }

            private void cancelRecording() {
                // Each overlay update is posted so that it runs on the view's UI thread, whichever
                // thread reported the status.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (recordingIcon != null && recordingTips != null) {
                            recordingIcon.setImageResource(R.mipmap.ic_volume_dialog_cancel);
                            recordingTips.setText("松开手指，取消发送");
                        }
                    }
                });

            }

            // Any audio that is playing is stopped first, so playback and recording never overlap.
            // Then the overlay is shown with the animated volume icon.
            private void startRecording() {
                post(new Runnable() {

                    @Override
                    public void run() {
                        AudioPlayer.getInstance().stopPlay();
                        if (voiceRecordingView != null) {
                            voiceRecordingView.setVisibility(VISIBLE);
                        }
                        if (recordingIcon != null) {
                            recordingIcon.setImageResource(R.drawable.recording_volume);
                        }
                        if (recordingIcon != null) {
                            // The cast works only if recording_volume is an AnimationDrawable
                            // resource; any other drawable type would throw ClassCastException
                            // here.
                            mVolumeAnim = (AnimationDrawable) recordingIcon.getDrawable();
                            mVolumeAnim.start();
                        }
                        if (recordingTips != null) {
                            recordingTips.setTextColor(0xFFFFFFFF);
                            recordingTips.setText("手指上滑，取消发送");
                        }
                    }
                });
            }

            private void stopRecording() {
                // The overlay stays on screen for 500 ms after a normal finish before it is
                // hidden.
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (mVolumeAnim != null) {
                            mVolumeAnim.stop();
                        }
                        if (voiceRecordingView != null) {
                            voiceRecordingView.setVisibility(GONE);
                        }
                    }
                }, 500);
            }

            // The short-recording icon is shown for both codes. Status 4 and status 5 each get
            // their own tip text, and the overlay is hidden after 1000 ms so the user can read it.
            private void stopAbnormally(int status) {
                post(new Runnable() {

                    @Override
                    public void run() {

                        if (mVolumeAnim != null) {
                            mVolumeAnim.stop();
                        }

                        if (recordingIcon != null) {
                            recordingIcon.setImageResource(R.mipmap.ic_volume_dialog_length_short);
                        }

                        if (recordingTips != null) {
                            recordingTips.setTextColor(0xFFFFFFFF);
                        }
                        if (status == 4) {
                            if (recordingTips != null) {
                                recordingTips.setText("说话时间太短");
                            }
                        } else {
                            if (recordingTips != null) {
                                recordingTips.setText("录音失败");
                            }
                        }

                    }
                });
                // This runs separately from the post above, so the overlay disappears 1000 ms
                // after the call even though the text was set immediately.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceRecordingView != null) {
                            voiceRecordingView.setVisibility(GONE);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onInputAreaClick() {
                // Deferred to the view's message queue, so the scroll runs after the click event
                // has been handled.
                PsimAbsChatLayout.this.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToEnd();
                    }
                });
            }
        });
    }


    /**
     * Supplied by the subclass. loadChatMessages and send call it without a null check; only
     * exitChat checks for null.
     */
    public abstract PsimChatManagerKit getChatManager();

    @Override
    public void loadMessages() {
        // When the adapter has items, the item at index 1 is passed as the paging anchor; with no
        // adapter or no items, null is passed, which loadChatMessages treats as a first load.
        PsimMessageInfo oldestMsg = null;
        if (messageListAdapter != null && messageListAdapter.getItemCount() > 0) {
            oldestMsg = messageListAdapter.getItem(1);
        }

        loadChatMessages(oldestMsg);
    }

    public void loadChatMessages(final PsimMessageInfo msg) {
        // Only a first load (msg null) installs the returned PsimChatProvider as the data source.
        // Paging loads leave the result unused here.
        getChatManager().loadChatMessages(msg, new PsimIUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (msg == null && data != null) {
                    setDataProvider((PsimChatProvider) data);
                }
            }

            @Override
            public void onError(int errCode, String module, String errMsg) {
                PsimToastUtil.toastShortMessage(errMsg);
                if (msg == null) {
                    // A failed first load clears the data source, and every error shows errMsg as
                    // a toast.
                    setDataProvider(null);
                }
            }
        });
    }

    /**
     * Ignored if initDefault has not yet created the adapter.
     */
    public void setDataProvider(PsimIChatProvider provider) {
        if (messageListAdapter != null) {
            messageListAdapter.setDataSource(provider);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        exitChat();
    }

    @Override
    public void exitChat() {
        // AudioPlayer is a shared singleton, so this stops recording and playback started anywhere
        // through it, not only on this screen.
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();

        if (getChatManager() != null) {
            getChatManager().destroyChat();
        }
    }

    public void scrollToEnd() {
        getMessageLayout().scrollToEnd();
    }

    @Override
    public void sendMessage(final boolean sync, final PsimMessageInfo message) {
        // 32: image message, uploaded first and then sent as a room message
        if (message.getMsgType() == 32) {
            // If no upload listener is set, the image message is dropped without any error.
            if (sendImgListener != null) {
                sendImgListener.onSendImg(new UploadListener() {
                    @Override
                    public void uploadSuccess(PsimMessageInfo messageInfo, String url) {
                        // The message comes back from the listener after upload. It is then
                        // rewritten with the URL and sent with the original sync flag.
                        rebuildImgMsg(url, messageInfo);
                        send(sync, messageInfo);
                    }
                }, message);
            }
        } else {
            // 0: text message
            if (message.getMsgType() == 0) {
                // Types other than 0 and 32 are sent unchanged, without a JSON wrapper.
                rebuildTextMsg(message);
            }
            send(sync, message);
        }
    }

    /**
     * Builds the same payload as rebuildTextMsg, using the message's extra as the text, and sets
     * type 128.
     */
    private void rebuildAudioMsg(PsimMessageInfo message) {
        PsimCustomC2CMessage customC2CMessage = new PsimCustomC2CMessage();
        PsimC2CData c2CData = new PsimC2CData();
        PsimC2CChatInfo c2CChatInfo = new PsimC2CChatInfo();
        PsimMsgUser msgUser = new PsimMsgUser();
        msgUser.setId(V2TIMManager.getInstance().getLoginUser());
        msgUser.setNick_name(curNickName);
        c2CChatInfo.setMessage(message.getExtra().toString());
        c2CChatInfo.setSender(msgUser);
        c2CData.setLiveid(liveid);
        c2CData.setChat(c2CChatInfo);
        customC2CMessage.setAction("C2CRoomMessage");
        customC2CMessage.setData(c2CData);
        message.setExtra(new Gson().toJson(customC2CMessage));
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(customC2CMessage).getBytes());
        message.setTimMessage(v2TIMMessage);
        message.setMsgType(128);
    }

    /**
     * Wraps the uploaded URL in the room payload, and also stores the URL as the data path on the
     * message.
     */
    private void rebuildImgMsg(String url, PsimMessageInfo message) {
        PsimCustomC2CMessage customC2CMessage = new PsimCustomC2CMessage();
        PsimC2CData c2CData = new PsimC2CData();
        PsimC2CChatInfo c2CChatInfo = new PsimC2CChatInfo();
        PsimMsgUser msgUser = new PsimMsgUser();
        msgUser.setId(V2TIMManager.getInstance().getLoginUser());
        msgUser.setNick_name(curNickName);
        // A URL u becomes the text "pqimg(u)".
        c2CChatInfo.setMessage("pqimg" + "(" + url + ")");
        c2CChatInfo.setSender(msgUser);
        c2CData.setLiveid(liveid);
        c2CData.setChat(c2CChatInfo);
        customC2CMessage.setAction("C2CRoomMessage");
        customC2CMessage.setData(c2CData);
        message.setExtra(new Gson().toJson(customC2CMessage));
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(customC2CMessage).getBytes());
        message.setTimMessage(v2TIMMessage);
        message.setDataPath(url);
        message.setMsgType(128);
    }

    /**
     * Turns the typed text into a C2CRoomMessage payload of the form data → {liveid, chat →
     * {message, sender → {login user id, nickname}}}.
     */
    private void rebuildTextMsg(PsimMessageInfo message) {
        PsimCustomC2CMessage customC2CMessage = new PsimCustomC2CMessage();
        PsimC2CData c2CData = new PsimC2CData();
        PsimC2CChatInfo c2CChatInfo = new PsimC2CChatInfo();
        PsimMsgUser msgUser = new PsimMsgUser();
        msgUser.setId(V2TIMManager.getInstance().getLoginUser());
        msgUser.setNick_name(curNickName);
        // The extra must be non-null; it holds the plain text until it is overwritten below.
        c2CChatInfo.setMessage(message.getExtra().toString());
        c2CChatInfo.setSender(msgUser);
        c2CData.setLiveid(liveid);
        c2CData.setChat(c2CChatInfo);
        customC2CMessage.setAction("C2CRoomMessage");
        customC2CMessage.setData(c2CData);
        message.setExtra(new Gson().toJson(customC2CMessage));
        // The same JSON is serialized twice: once for the message's extra and once as the bytes of
        // the custom message.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(new Gson().toJson(customC2CMessage).getBytes());
        message.setTimMessage(v2TIMMessage);
        // After the rewrite, a text message carries type 128, the same type rebuildImgMsg gives
        // images.
        message.setMsgType(128);
    }

    private void send(boolean sync, PsimMessageInfo message) {
        // The time is stored in whole seconds; for example, 1234567 ms becomes 1234 s.
        message.setMsgTime(System.currentTimeMillis() / 1000);
        getChatManager().sendMessage(message, sync, new PsimIUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (sendMessageListener != null) {
                    sendMessageListener.sendSuccess(message);
                }
                // Posted to the UI thread because the callback's thread is not fixed. The outward
                // listener is notified before the scroll is queued.
                PsimBackgroundTasks.getInstance().runOnUiThread(() -> {
                    PsimAbsChatLayout.this.scrollToEnd();
                });

            }

            @Override
            public void onError(int errCode, String module, String errMsg) {
                // 6014: not logged in; 10016 / 20006: message rejected by content filtering
                if (errCode == 6014) {
                    PsimToastUtil.toastShortMessage("请重新登录。");
                } else if (errCode == 10016 || errCode == 20006) {
                    PsimToastUtil.toastShortMessage("您的发言包含有违规内容，请文明发言。");
                }
            }
        });

    }

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public interface SendMessageListener {
        void sendSuccess(PsimMessageInfo msg);
    }

    public void setOnSendImgListener(onSendImgListener sendImgListener) {
        this.sendImgListener = sendImgListener;
    }

    /**
     * The implementer uploads the message's image and must call listener.uploadSuccess with the
     * same message and the resulting URL; the send happens only then.
     */
    public interface onSendImgListener {
        void onSendImg(UploadListener listener, PsimMessageInfo msg);
    }

    public interface UploadListener {
        void uploadSuccess(PsimMessageInfo msg, String url);
    }

    public void setCurNickName(String curNickName) {
        this.curNickName = curNickName;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }
}
