package com.tx.im.modules.chat.interfaces;

import com.tx.im.modules.chat.base.PsimAbsChatLayout;
import com.tx.im.modules.chat.base.PsimChatInfo;
import com.tx.im.modules.chat.layout.input.PsimInputLayout;
import com.tx.im.modules.chat.layout.message.PsimMessageLayout;
import com.tx.im.modules.message.PsimMessageInfo;

/**
 * A chat screen: message list, input, the chat it shows and the sending of messages.
 */
public interface PsimIChatLayout {

    PsimInputLayout getInputLayout();

    PsimMessageLayout getMessageLayout();

    void setChatInfo(PsimChatInfo chatInfo);

    void initDefault();

    void loadMessages();

    void sendMessage(boolean sync, PsimMessageInfo info);

    void exitChat();

    /**
     * Told after a message was sent (the name the screens use through PsimChatLayoutUI).
     */
    interface SendMessageListener extends PsimAbsChatLayout.SendMessageListener {
    }

    /**
     * Asked to provide the image of an image message: it must call uploadListener.uploadSuccess with
     * the uploaded URL for the message to be sent (the name the screens use through
     * PsimChatLayoutUI).
     */
    interface OnSendImgListener extends PsimAbsChatLayout.onSendImgListener {
        void sendImg(PsimAbsChatLayout.UploadListener uploadListener, PsimMessageInfo messageInfo);

        @Override
        default void onSendImg(PsimAbsChatLayout.UploadListener listener, PsimMessageInfo msg) {
            sendImg(listener, msg);
        }
    }
}
