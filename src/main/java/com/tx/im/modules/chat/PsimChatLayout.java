package com.tx.im.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tx.im.modules.chat.base.PsimAbsChatLayout;
import com.tx.im.modules.chat.base.PsimChatInfo;
import com.tx.im.modules.chat.base.PsimChatManagerKit;
import com.tx.im.modules.message.PsimMessageInfo;

/**
 * The chat screen of one user (or group): title bar, message list and input, backed by its own
 * chat manager.
 */
public class PsimChatLayout extends PsimAbsChatLayout {
    private PsimChatManagerKit chatManager;
    private onSendImgListener hostSendImgListener;

    public PsimChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PsimChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PsimChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public PsimChatManagerKit getChatManager() {
        if (chatManager == null) {
            chatManager = new PsimChatManagerKit();
        }
        return chatManager;
    }

    /**
     * Shows the chat in the title bar and loads its newest messages. A null info closes the chat.
     */
    @Override
    public void setChatInfo(PsimChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        if (chatInfo == null) {
            getChatManager().destroyChat();
            setDataProvider(null);
            return;
        }
        getChatManager().setCurrentChatInfo(chatInfo);
        // A first page for the new chat (loadMessages would page on from the list shown before).
        loadChatMessages(null);
    }

    /**
     * Refreshes the title bar from the info (name, remark, online status) without reloading the
     * messages.
     */
    public void updateChatInfo(PsimChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
    }

    @Override
    public void setOnSendImgListener(onSendImgListener sendImgListener) {
        hostSendImgListener = sendImgListener;
        super.setOnSendImgListener(sendImgListener);
    }

    /**
     * Sends the picture at the message's path (a URL or a file) as an image message. The picture
     * is already where the path says, so for this one message the screen's image listener (which
     * would pick and upload one) is left out. A message without a path sends nothing.
     */
    public void sendImagePath(PsimMessageInfo messageInfo) {
        if (messageInfo == null || TextUtils.isEmpty(messageInfo.getDataPath())) {
            return;
        }
        super.setOnSendImgListener((listener, msg) -> listener.uploadSuccess(msg, msg.getDataPath()));
        messageInfo.setMsgType(PsimMessageInfo.MSG_TYPE_IMAGE);
        sendMessage(false, messageInfo);
        super.setOnSendImgListener(hostSendImgListener);
    }
}
