package com.tx.im.modules.chat.base;

import com.gallalio.common.tools.PSimUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tx.im.base.PsimIUIKitCallBack;
import com.tx.im.modules.message.PsimCustomC2CMessage;
import com.tx.im.modules.message.PsimMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the IM SDK for the open chat with one user: loads the history page by page, sends, and
 * adds the messages that arrive from that user while the chat is open.
 */
public class PsimChatManagerKit {
    private static final int MSG_PAGE_COUNT = 20;
    private static final String MODULE = "PsimChatManagerKit";

    private PsimChatInfo mCurrentChatInfo;
    private PsimChatProvider mCurrentProvider;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mCurrentChatInfo == null || mCurrentProvider == null || !belongsToChat(msg)) {
                return;
            }
            mCurrentProvider.addMessageInfo(toMessageInfo(msg));
            markRead();
        }
    };

    /**
     * Opens the chat: a fresh provider, and the new messages of this chat from now on.
     */
    public void setCurrentChatInfo(PsimChatInfo info) {
        mCurrentChatInfo = info;
        mCurrentProvider = new PsimChatProvider();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        if (info != null) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        }
    }

    public PsimChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    /**
     * lastMessage null loads the newest page and answers with the provider; otherwise the page
     * before lastMessage goes in front of the provider's list.
     */
    public void loadChatMessages(final PsimMessageInfo lastMessage, final PsimIUIKitCallBack callBack) {
        if (mCurrentChatInfo == null) {
            return;
        }
        final PsimChatInfo chatInfo = mCurrentChatInfo;
        final PsimChatProvider provider = mCurrentProvider;
        V2TIMMessage lastTimMsg = lastMessage == null ? null : lastMessage.getTimMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), MSG_PAGE_COUNT, lastTimMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (chatInfo != mCurrentChatInfo) {
                    return;
                }
                List<PsimMessageInfo> page = new ArrayList<>();
                // The SDK answers newest first; the list shows oldest first.
                for (int i = v2TIMMessages.size() - 1; i >= 0; i--) {
                    page.add(toMessageInfo(v2TIMMessages.get(i)));
                }
                provider.addMessageList(page, lastMessage != null);
                if (lastMessage == null) {
                    markRead();
                }
                callBack.onSuccess(provider);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, MODULE, desc);
            }
        });
    }

    /**
     * Shows the message in the list at once and sends its IM message to the chat; the callback
     * gets the provider on success, the IM error otherwise.
     */
    public void sendMessage(final PsimMessageInfo message, boolean retry, final PsimIUIKitCallBack callBack) {
        if (mCurrentChatInfo == null || message == null || message.getTimMessage() == null) {
            callBack.onError(6017, MODULE, "no chat or no message to send");
            return;
        }
        final PsimChatProvider provider = mCurrentProvider;
        message.setSelf(true);
        if (!retry) {
            provider.addMessageInfo(message);
        }
        String msgID = V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), mCurrentChatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        provider.addMessageInfo(message);
                        callBack.onSuccess(provider);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(code, MODULE, desc);
                    }
                });
        message.setId(msgID);
    }

    /**
     * Closes the chat: no more new messages are added.
     */
    public void destroyChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        mCurrentChatInfo = null;
        mCurrentProvider = null;
    }

    private void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(mCurrentChatInfo.getId(), null);
    }

    private boolean belongsToChat(V2TIMMessage msg) {
        return msg.getGroupID() == null && mCurrentChatInfo.getId().equals(msg.getUserID());
    }

    /**
     * Text becomes type 0 with the text as extra, custom 128 with the payload as extra (and a
     * picture's address from its pqimg(url) text as the data path, which the holder draws), image
     * 32, face 112.
     */
    private static PsimMessageInfo toMessageInfo(V2TIMMessage msg) {
        PsimMessageInfo info = new PsimMessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.getTimestamp());
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(PsimMessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(PsimMessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("pqimg()");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                info.setMsgType(PsimMessageInfo.MSG_TYPE_CUSTOM_FACE);
                break;
            default:
                info.setMsgType(PsimMessageInfo.MSG_TYPE_CUSTOM);
                if (msg.getCustomElem() != null && msg.getCustomElem().getData() != null) {
                    String payload = new String(msg.getCustomElem().getData());
                    info.setExtra(payload);
                    info.setDataPath(imagePath(payload));
                }
                break;
        }
        return info;
    }

    /**
     * The address in a custom message's pqimg(url) text; null for a message without a picture or
     * a payload that is no chat message.
     */
    private static String imagePath(String payload) {
        try {
            PsimCustomC2CMessage custom = new Gson().fromJson(payload, PsimCustomC2CMessage.class);
            String text = custom == null || custom.getData() == null || custom.getData().getChat() == null ? null : custom.getData().getChat().getMessage();
            return text != null && text.contains("pqimg(") ? PSimUtils.getImgUrl(text) : null;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
