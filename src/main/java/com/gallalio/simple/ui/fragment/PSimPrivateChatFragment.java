/*
 * Fragment that shows one of three screens chosen by its type: a list of one-to-one IM
 * conversations, a card inviting the user to add the live room's operator as a friend, or an
 * embedded one-to-one chat with that operator. initView3 reads the arguments, registers the
 * EventBus and IM SDK listeners and observes the shared friend and user-status LiveData, then
 * initView switches on the type. The conversation list is fetched from the IM SDK, filtered to C2C
 * conversations, pushed into the adapter and summed into unread counts that are broadcast as an
 * event. The add-friend button goes through the presenter, and its success callback turns the
 * screen into the embedded chat. onDestroy removes every listener and subscription that initView3
 * and the fetch set up.
 */
package com.gallalio.simple.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gallalio.common.event.ImRemarkEvent;
import com.gallalio.common.event.ImRemarkSuccessEvent;
import com.gallalio.common.event.ImUserInfoEvent;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PermissionUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.im.PSimImUserId;
import com.gallalio.simple.model.entity.PSimAddFriendSuccessEvent;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimUpdateUnReadMsgEvent;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.act.PSimChatUserActivity;
import com.gallalio.simple.ui.adapter.PSimConversationItemAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimImUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tx.im.component.PsimCircleImageView;
import com.tx.im.component.RemarkDialog;
import com.tx.im.modules.chat.PsimChatLayout;
import com.tx.im.modules.chat.base.PsimAbsChatLayout;
import com.tx.im.modules.chat.base.PsimChatInfo;
import com.tx.im.modules.chat.base.PsimChatLayoutUI;
import com.tx.im.modules.message.PsimMessageInfo;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import dispatch.PlayerViewBridge;

/**
 * Implementing the player contract lets the presenter call back into this fragment. Only getOnline
 * and addOperateFriend act on this screen; the other callbacks are handed to PlayerViewBridge with
 * this fragment as the first argument.
 */
public class PSimPrivateChatFragment extends PSimBaseMvpFragment<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener {

    @BindView(R.id.chat_layout)
    PsimChatLayout chatLayout;
    @BindView(R.id.rv_conversation)
    RecyclerView rvConversation;
    @BindView(R.id.iv_avatar)
    PsimCircleImageView ivAvatar;
    @BindView(R.id.tv_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_back_to_conversation)
    TextView tvBackToConversation;
    @BindView(R.id.v_add_friends)
    View vAddFriends;
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * initView maps "converstaion_list" to the conversation list and "chatroom" to the add-friend
     * card; any other value, including null (turned into ""), shows the empty view. The type
     * becomes "converstaion_list" once a friend is added or the first chat message is sent.
     */
    private String type;
    private String liveId;//所在的直播间id
    /**
     * Supplies the operator's avatar, announcement, nickname and ids. toChatUi reads
     * data.oper.user from it directly, so it must be fully populated before that method runs.
     */
    private PSimChatResponse liveChatResponse;
    /**
     * User IDs of the C2C conversations from the last non-empty fetch; they are sent to
     * PsimImUtils.getUserStatus and unsubscribed in onDestroy.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Set only by toChatUi; while it is null, subscribeUi skips the online-time request and
     * onUserIconClick returns early.
     */
    private PsimChatInfo mChatInfo;
    /**
     * Remark for the current chat partner, shown in the chat layout and used to seed the
     * RemarkDialog.
     */
    private String remark = "";
    /**
     * Snapshot of PsimApp.friendsList; it may be null until the observer fires, which setRemark
     * tolerates.
     */
    private List<V2TIMFriendInfo> friendInfoList = new ArrayList<>();
    /**
     * The image-send callback stores this listener together with messageInfo, and the host
     * activity's upload-finished callback later uses the pair to report the upload result for that
     * message.
     */
    PsimAbsChatLayout.UploadListener uploadListener;
    PsimMessageInfo messageInfo;
    V2TIMSimpleMsgListener simMsgListener;
    private V2TIMConversationListener v2TIMConversationListener;
    private PSimConversationItemAdapter chatListAdapter;
    /**
     * Statuses merged by user ID across LiveData updates; see subscribeUi.
     */
    private List<V2TIMUserStatus> userStatusList = new ArrayList<>();
    /**
     * The same list instance is given to the adapter and is cleared and refilled in place by the
     * fetch and new-conversation callbacks.
     */
    private List<V2TIMConversation> v2TIMConversations;
    private RemarkDialog remarkDialog;
    /**
     * Friend entry matched by setRemark; the friends observer uses it to reapply the remark while
     * the chat is visible, and the remark dialog edits it.
     */
    private V2TIMFriendInfo friendInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_chat_psim;
    }

    @Override
    protected void initView3(View view) {
        // Returns before any binding or listener registration if the host activity is missing or
        // finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getArguments() != null && getArguments().containsKey("type")) {
            this.type = getArguments().getString("type");
        }
        if (getArguments() != null && getArguments().containsKey("liveId")) {
            this.liveId = getArguments().getString("liveId");
        }
        if (getArguments() != null && getArguments().containsKey("liveChatResponse")) {
            this.liveChatResponse = (PSimChatResponse) getArguments().getSerializable("liveChatResponse");
        }
        // EventBus throws if the same subscriber registers twice, so the check is needed when the
        // view is built again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is created and attached here, before any click or subscribeUi call can use
        // it.
        presenter=new PSimPlayerPresenter();

        presenter.attachView(this);
        chatLayout.setLiveid(liveId);
        if (PsimUserInstance.getInstance().getUserinfo() != null) {
            chatLayout.setCurNickName(PsimUserInstance.getInstance().getUserinfo().getNick_name());
        }
        friendInfoList = PsimApp.friendsList.getValue();
        // When the keyboard opens, the input area's height is pinned to the stored keyboard
        // height; when it closes, the height returns to WRAP_CONTENT. Both callbacks skip the work
        // when chatLayout is null.
        PsimSoftKeyBoardUtil.GetSoftKeyboardStateHelper(new PsimSoftKeyBoardUtil.PsimSoftKeyboardStateListener() {
            @Override
            public void onOpened(int softKeyboardHeight) {
                if (chatLayout == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = chatLayout.getInputLayout().getLayoutParams();
                layoutParams.height = PsimSoftKeyBoardUtil.getSoftKeyBoardHeight();//加载降级键盘高度
                chatLayout.getInputLayout().setLayoutParams(layoutParams);
            }

            @Override
            public void onClosed() {
                if (chatLayout == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = chatLayout.getInputLayout().getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                chatLayout.getInputLayout().setLayoutParams(layoutParams);
            }
        }, chatLayout);
        // The emoji list replaces the input layout's default only when the config holds at least
        // one entry.
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserConfig() != null && PsimUserInstance.getInstance().getUserConfig().getEmoji() != null && PsimUserInstance.getInstance().getUserConfig().getEmoji().size() != 0) {
            chatLayout.getInputLayout().setResList(PsimUserInstance.getInstance().getUserConfig().getEmoji());
        }
        // The lambda parameter messageInfo shadows the field, so onAgree sends the parameter. Both
        // storage permissions are requested with a rationale prompt, and the image path is sent
        // only after the user agrees.
        chatLayout.setOnSendImgListener((listener, messageInfo) -> {
            this.messageInfo = messageInfo;
            uploadListener = listener;
            String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

            PermissionUtils.checkPermission(true, getString(R.string.app_name) + "请求存储权限用于发送图片消息：\n"+ "1.读取相册图片", new PermissionUtils.PermissionApplyListener() {
                @Override
                public void onAgree() {
                    chatLayout.sendImagePath(messageInfo);
                }
            }, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        });

        // The host activity reports when the upload finishes, and the result is passed to the
        // stored listener with the stored message. The callback is registered only for
        // PSimBaseActivity hosts and is cleared in onDestroy.
        if (getActivity() instanceof PSimBaseActivity) {
            ((PSimBaseActivity) getActivity()).setOnUploadFinshListener(result -> {
                if (uploadListener != null) {
                    uploadListener.uploadSuccess(messageInfo, result);
                }
            });
        }
        v2TIMConversations = new ArrayList<>();
        initRecyclerView();
        // New conversations that are not C2C are skipped, as are IDs already in the list; the
        // labelled continue moves on to the next new item. With A and B in the list and A, C
        // arriving, only C is appended. The full refetch afterwards clears and rebuilds the list.
        v2TIMConversationListener = new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                if (conversationList != null && !conversationList.isEmpty()) {
                    if (v2TIMConversations == null) {
                        v2TIMConversations = new ArrayList<>();
                    }
                    loook:
                    for (V2TIMConversation v2tim : conversationList) {
                        if (v2tim.getType() != V2TIMConversation.V2TIM_C2C){
                            continue ;
                        }
                        for (V2TIMConversation v2TIMConversation : v2TIMConversations) {
                            if (TextUtils.equals(v2TIMConversation.getConversationID(), v2tim.getConversationID())) {
                                continue loook;
                            }
                        }
                        v2TIMConversations.add(v2tim);
                    }
                    if (chatListAdapter != null) {
                        chatListAdapter.setData(v2TIMConversations);
                    }
                    fetchConversationData();
                }
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(v2TIMConversationListener);
        // Any incoming C2C text or custom message triggers a full refetch so previews and unread
        // counts stay current.
        simMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                fetchConversationData();
            }

            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                fetchConversationData();
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(simMsgListener);
        // The observer is bound to this fragment's lifecycle. It refreshes the friend snapshot and
        // the adapter, and reapplies the remark only while the chat is visible and a partner has
        // already been matched.
        PsimApp.friendsList.observe(this, v2TIMFriendInfos -> {
            friendInfoList = v2TIMFriendInfos;
            if (chatListAdapter != null) {
                chatListAdapter.setV2TIMFriendInfoList(v2TIMFriendInfos);
            }
            if (friendInfo != null && chatLayout.getVisibility() == View.VISIBLE) {
                setRemark(v2TIMFriendInfos,friendInfo.getUserID());
            }
        });
        // Starts loading the friend list; the result arrives through PsimApp.friendsList and its
        // observer above.
        PsimImUtils.getFriends();
        initView();
    }

    /**
     * Builds the adapter on a fresh list and attaches it to the RecyclerView.
     */
    private void initRecyclerView() {
        v2TIMConversations = new ArrayList<>();
        chatListAdapter = new PSimConversationItemAdapter(v2TIMConversations, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvConversation.setLayoutManager(layoutManager);
        rvConversation.setAdapter(chatListAdapter);
        chatListAdapter.setOnItemClickListener(new PSimConversationItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(V2TIMConversation conversation) {
                // On a click, the live-item event is posted, the conversation's unread count is
                // cleared up to the current server time, and the chat activity opens. The list is
                // then refetched after 1000 ms so the cleared count shows.
                EventBus.getDefault().post(new LiveItemCliclEvent());
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversation.getConversationID(), V2TIMManager.getInstance().getServerTime(), conversation.getGroupReadSequence(), null);
                PsimUserInstance.getInstance().startChatActivity(getActivity(), conversation.getUserID(), conversation.getShowName(), PSimChatActivity.class);
                if (rvConversation != null) {
                    rvConversation.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchConversationData();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void initView() {
        // A null type would make the string switch throw, so it is replaced with "".
        if (this.type == null) {
            this.type = "";
        }
        switch (this.type) {
            case "converstaion_list":
                showUiConversation();
                subscribeUi();
                break;
            case "chatroom":
                showUiNoConversation();
                break;
            default:
                rvConversation.setVisibility(View.GONE);
                vAddFriends.setVisibility(View.GONE);
                tvBackToConversation.setVisibility(View.GONE);
                chatLayout.setVisibility(View.GONE);
                vEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showUiConversation() {
        fetchConversationData();
        rvConversation.setVisibility(View.VISIBLE);
        vAddFriends.setVisibility(View.GONE);
        tvBackToConversation.setVisibility(View.GONE);
        chatLayout.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * Shows the add-friend card. The avatar and the announcement are each loaded only when the
     * operator data they need is present; the announcement is rendered through getClickaSpan in
     * the given colour.
     */
    private void showUiNoConversation() {
        rvConversation.setVisibility(View.GONE);
        vAddFriends.setVisibility(View.VISIBLE);
        tvBackToConversation.setVisibility(View.GONE);
        chatLayout.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        if (liveChatResponse != null && liveChatResponse.getData() != null && liveChatResponse.getData().getOper() != null) {
            if (liveChatResponse.getData().getOper().getUser() != null) {
                Glide.with(ivAvatar.getContext()).asDrawable().load(liveChatResponse.getData().getOper().getUser().getAvatar()).into(ivAvatar);
            }
            if (!TextUtils.isEmpty(liveChatResponse.getData().getOper().getOperate_announcement())) {
                tvMsgContent.setText(PSimUtils.getClickaSpan(liveChatResponse.getData().getOper().getOperate_announcement(), R.color.color_333333, false, getActivity()));
            }
        }
    }

    private void fetchConversationData() {
        // Progress is requested only when the adapter has nothing to show, so a refresh over
        // existing rows does not ask for it.
        if (chatListAdapter == null || chatListAdapter.getData() == null || chatListAdapter.getData().isEmpty()) {
            popPSimProgress();
        }
        V2TIMConversationListFilter v2TIMConversationListFilter = new V2TIMConversationListFilter();
        v2TIMConversationListFilter.setConversationType(V2TIMConversation.V2TIM_C2C);
        // The request starts at sequence 0 with a count of Integer.MAX_VALUE, asking for every
        // conversation in a single page. The filter built above is not passed to this call.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (v2TIMConversationResult == null){
                    return ;
                }
                if(v2TIMConversationResult.getConversationList()!=null) {
                    // The raw conversation list is cached as JSON in SharedPreferences under this
                    // key before any filtering.
                    SPUtils.getInstance().put("PSIM_CONVERSATION_DATA", GsonUtils.toJson(v2TIMConversationResult.getConversationList()));
                }
                hidePSimProgress();
                Log.i("imsdk", "success" + " nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());
                // An empty or null list leaves the previous conversations, ids and unread counts
                // unchanged, and no unread event is posted.
                if (v2TIMConversationResult.getConversationList() != null && !v2TIMConversationResult.getConversationList().isEmpty()) {
                    if (v2TIMConversations == null) {
                        v2TIMConversations = new ArrayList<>();
                    } else {
                        v2TIMConversations.clear();
                    }
                    if (ids == null) {
                        ids = new ArrayList<>();
                    } else {
                        ids.clear();
                    }
                    int unReadCount = 0;
                    int unSysReadCount = 0;
                    for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                        // System unread counts are added before the C2C check, so BROADCAST and
                        // ADMINISTRATOR conversations of any type count there. Personal unread
                        // counts only C2C conversations with other names. For example, C2C "Alice"
                        // with 3 unread and BROADCAST with 2 give unReadCount 3 and unSysReadCount
                        // 2.
                        if (TextUtils.equals(PSimImUserId.BROADCAST, v2TIMConversation.getShowName()) || TextUtils.equals(PSimImUserId.ADMINISTRATOR, v2TIMConversation.getShowName())) {
                            unSysReadCount += v2TIMConversation.getUnreadCount();
                        }
                        if (v2TIMConversation.getType() != V2TIMConversation.V2TIM_C2C) {
                            continue;
                        }
                        v2TIMConversations.add(v2TIMConversation);
                        ids.add(v2TIMConversation.getUserID());
                        Log.i("imsdk", "success" + " showName:" + v2TIMConversation.getShowName());
                        if (v2TIMConversation.getType() == V2TIMConversation.V2TIM_C2C && !TextUtils.equals(PSimImUserId.BROADCAST, v2TIMConversation.getShowName()) && !TextUtils.equals(PSimImUserId.ADMINISTRATOR, v2TIMConversation.getShowName())) {
                            unReadCount += v2TIMConversation.getUnreadCount();
                        }
                    }
                    if (chatListAdapter != null) {
                        chatListAdapter.setData(v2TIMConversations);
                        // The friend snapshot is passed along with the data so the adapter can
                        // match friend information to each row.
                        chatListAdapter.setV2TIMFriendInfoList(friendInfoList);
                    }
                    // Asks for the status of every listed user; the results arrive through
                    // PsimApp.userStatusList, which subscribeUi observes.
                    PsimImUtils.getUserStatus(ids);
                    PSimUpdateUnReadMsgEvent simUpdateUnReadMsgEvent = new PSimUpdateUnReadMsgEvent();
                    simUpdateUnReadMsgEvent.setUnReadCount(unReadCount);
                    simUpdateUnReadMsgEvent.setUnsysReadCount(unSysReadCount);
                    // Other screens receive both counts through this event.
                    EventBus.getDefault().post(simUpdateUnReadMsgEvent);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the error is only logged, and the current list stays as it was.
                hidePSimProgress();
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Switches to the embedded chat with the live room's operator. It uses the operator's nickname
     * and id as the chat name and id, and hides the chat's own title bar.
     */
    private void toChatUi() {
        rvConversation.setVisibility(View.GONE);
        vAddFriends.setVisibility(View.GONE);
        tvBackToConversation.setVisibility(View.VISIBLE);
        chatLayout.setVisibility(View.VISIBLE);
        chatLayout.initDefault();
        chatLayout.getTopTitleBarView().setVisibility(View.GONE);
        mChatInfo = new PsimChatInfo();
        mChatInfo.setChatName(liveChatResponse.getData().getOper().getUser().getNick_name());
        mChatInfo.setId(liveChatResponse.getData().getOper().getUser().getId() + "");
        chatLayout.setChatInfo(mChatInfo);
        // Only the first successful send in "chatroom" mode changes anything: it posts the
        // add-friend event and switches the type, mirrored onto liveChatResponse, to the
        // conversation list. Later sends find the type already changed.
        chatLayout.setSendMessageListener(new PsimChatLayoutUI.SendMessageListener() {
            @Override
            public void sendSuccess(PsimMessageInfo messageInfo) {
                if (TextUtils.equals("chatroom", type)) {
                    EventBus.getDefault().post(new PSimAddFriendSuccessEvent());
                    type = "converstaion_list";
                    if (liveChatResponse != null) {
                        liveChatResponse.setType(type);
                    }
                }
            }
        });
        setRemark(friendInfoList, mChatInfo.getId());
    }

    /**
     * Searches linearly and stops at the first entry whose ID matches userId. The entry is stored
     * as friendInfo even when its remark is empty, but the remark field and view change only for a
     * non-empty remark, so an earlier remark stays in that case.
     */
    private void setRemark(List<V2TIMFriendInfo> infos, String userId) {
        if (chatLayout == null) {
            return;
        }
        if (infos == null || infos.isEmpty()) {
            return;
        }

        for (V2TIMFriendInfo v2TIMFriendInfo : infos) {
            if (v2TIMFriendInfo == null) {
                continue;
            }
            if (TextUtils.equals(userId, v2TIMFriendInfo.getUserID())) {
                friendInfo = v2TIMFriendInfo;
                if (!TextUtils.isEmpty(v2TIMFriendInfo.getFriendRemark())) {
                    remark = v2TIMFriendInfo.getFriendRemark();
                    if (chatLayout != null) {
                        chatLayout.setRemark(remark);
                    }
                }
                break;
            }
        }
    }


    /**
     * The online-time request is made only once toChatUi has set mChatInfo.
     */
    private void subscribeUi() {
        if (mChatInfo != null) {
            presenter.getOnline(mChatInfo.getId());
        }
        PsimApp.userStatusList.observe(this, new Observer<List<V2TIMUserStatus>>() {
            @Override
            public void onChanged(List<V2TIMUserStatus> v2TIMUserStatuses) {
                // When nothing is stored yet, the incoming list object itself is adopted, so later
                // merges modify it in place. Otherwise entries with a known user ID are replaced
                // and unknown ones appended. Local [A online, B offline] merged with [B online, C
                // offline] gives [A online, B online, C offline].
                if (userStatusList == null || userStatusList.isEmpty()) {
                    userStatusList = v2TIMUserStatuses;
                } else if (v2TIMUserStatuses != null && !v2TIMUserStatuses.isEmpty()) {
                    loop:
                    for (V2TIMUserStatus v2TIMUserStatus : v2TIMUserStatuses) {
                        if (v2TIMUserStatus == null) {
                            continue;
                        }
                        for (V2TIMUserStatus v2TIMUserStatus1 : userStatusList) {
                            if (v2TIMUserStatus1 == null) {
                                continue;
                            }
                            if (TextUtils.equals(v2TIMUserStatus1.getUserID(), v2TIMUserStatus.getUserID())) {
                                userStatusList.set(userStatusList.indexOf(v2TIMUserStatus1), v2TIMUserStatus);
                                continue loop;
                            }
                        }
                        userStatusList.add(v2TIMUserStatus);
                    }
                }
                if (chatListAdapter != null) {
                    chatListAdapter.setUserStatus(userStatusList);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The soft keyboard is hidden when the fragment becomes hidden, so it does not stay over
        // the next screen.
        if (hidden) {
            if (chatLayout != null && chatLayout.getInputLayout() != null && chatLayout.getInputLayout().getInputText() != null) {
                PsimSoftKeyBoardUtil.hideKeyBoard(chatLayout.getInputLayout().getInputText());
            }
        }
    }

    @Override
    public void popPSimProgress() {
    }

    @Override
    public void hidePSimProgress() {
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
    }

    @Override
    public void getOnline(PSimOnline simOnline) {
        // Presenter callback for the getOnline request; the last-online time is shown only when it
        // and the chat layout are present.
        if (simOnline != null && simOnline.getLast_online() != null && chatLayout != null) {
            chatLayout.setOnlineTime(simOnline.getLast_online());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown undoes initView3 and the fetch: EventBus, the status subscriptions for the last
        // fetched ids, the pending request with this tag, the dialog, the upload callback and both
        // IM listeners.
        EventBus.getDefault().unregister(this);
        if (ids != null && !ids.isEmpty()) {
            // Only the ids from the most recent successful fetch are unsubscribed.
            V2TIMManager.getInstance().unsubscribeUserStatus(ids, null);
        }
        PsimHttpUtils.getInstance().cancelByTag("getTempKeysForCos");
        if (remarkDialog != null && remarkDialog.isShowing()) {
            remarkDialog.dismiss();
            remarkDialog = null;
        }
        if (getActivity() instanceof PSimBaseActivity) {
            ((PSimBaseActivity) getActivity()).setOnUploadFinshListener(null);
        }
        uploadListener = null;
        v2TIMConversations = null;
        liveChatResponse = null;
        messageInfo = null;
        if (simMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(simMsgListener);
            simMsgListener = null;
        }
        if (v2TIMConversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(v2TIMConversationListener);
            v2TIMConversationListener = null;
        }
        super.onDestroy();
    }

    /**
     * Lets the host reconfigure the fragment after it is created. If the view is already bound,
     * the live id and nickname are applied and initView runs again. Otherwise initView3 picks up
     * these values later, unless the arguments hold the same keys, which then override them.
     */
    public void setParamas(String type, String liveId, PSimChatResponse chatResponse) {
        this.type = type;
        this.liveId = liveId;
        this.liveChatResponse = chatResponse;
        if (chatLayout != null) {
            chatLayout.setLiveid(liveId);
            if (PsimUserInstance.getInstance().getUserinfo() != null) {
                chatLayout.setCurNickName(PsimUserInstance.getInstance().getUserinfo().getNick_name());
            }
            initView();
        }
    }

    @OnClick({R.id.cl_add_friends, R.id.tv_back_to_conversation})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_add_friends:
                // The add-friend request needs the operator's user data and a logged-in visitor; a
                // visitor who is not logged in only gets a toast.
                if (liveChatResponse != null && liveChatResponse.getData() != null && liveChatResponse.getData().getOper() != null && liveChatResponse.getData().getOper().getUser() != null) {
                    if (!PsimUserInstance.getInstance().visitorIsLogin()){
                        PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                        return;
                    }
                    if (presenter != null) {
                        presenter.addOperateFriend(liveId, liveChatResponse.getData().getOper().getUid());
                    }
                }
                break;
            case R.id.tv_back_to_conversation:
                // Going back to the list refetches the conversations and subscribes to status
                // updates again.
                showUiConversation();
                subscribeUi();
                break;
        }
    }

    /**
     * Presenter success callback. The returned id is shown as a toast, then toChatUi runs before
     * subscribeUi so that mChatInfo exists and the partner's online time can be requested.
     */
    @Override
    public void addOperateFriend(String friendId) {
        PsimToastUtils.showT(friendId);
        toChatUi();
        this.type = "converstaion_list";
        EventBus.getDefault().post(new PSimAddFriendSuccessEvent());
        subscribeUi();
    }

    /**
     * Opens at most one remark dialog at a time; clicks are ignored while one is showing. The
     * dialog is seeded with the current remark and matched friend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkClick(ImRemarkEvent chatInfo) {
        if (remarkDialog != null && remarkDialog.isShowing()) {
            return;
        }
        remarkDialog = new RemarkDialog();
        remarkDialog.setRemark(remark);
        remarkDialog.setFriendInfo(friendInfo);
        remarkDialog.setFillWidth(true);
        remarkDialog.show(getChildFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkSuc(ImRemarkSuccessEvent event) {
        if (remarkDialog != null && remarkDialog.isShowing()) {
            // The state-loss variant of dismiss avoids an exception if the event arrives after the
            // fragment's state has been saved.
            remarkDialog.dismissAllowingStateLoss();
        }
        if (event == null) {
            return;
        }
        // The new remark is applied to the stored friend and the chat view straight away, and the
        // friend list is reloaded so the observer receives the saved value.
        remark = event.getRemark();
        if (friendInfo != null) {
            friendInfo.setFriendRemark(remark);
        }
        if (chatLayout != null) {
            chatLayout.setRemark(remark);
        }
        PsimImUtils.getFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserIconClick(ImUserInfoEvent event) {
        if (event == null) {
            return;
        }
        if (mChatInfo == null) {
            return;
        }
        if (PsimUserInstance.getInstance() == null || PsimUserInstance.getInstance().getUserinfo() == null) {
            return;
        }

        // Ignores taps on the user's own avatar and on anyone other than the current chat partner.
        if (TextUtils.equals(event.getUserId(),PsimUserInstance.getInstance().getUserinfo().getId())){
            return;
        }

        if (!TextUtils.equals(mChatInfo.getId(), event.getUserId())) {
            return;
        }
        // The user detail screen opens only when the current user has "1" in either the
        // anchor-admin or the admin-expert flag.
        if (TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin()) || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_admin_expert())) {
            EventBus.getDefault().post(new LiveItemCliclEvent());
            startActivity(new Intent(getActivity(), PSimChatUserActivity.class).putExtra("chatInfo", mChatInfo).putExtra("fromChat", true));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only when the adapter already holds rows; an empty list is left to
        // initView and the IM listeners.
        if (chatListAdapter == null || chatListAdapter.getData() == null || chatListAdapter.getData().isEmpty()) {

        } else {
            fetchConversationData();
        }
    }

    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo, PSimChatResponse bean) {
        // This and the callbacks below are not handled on this screen; each passes its arguments
        // to the matching PlayerViewBridge method.
        PlayerViewBridge.getLiveInfo(this, isliving, psimInfo, bean);
    }

    @Override
    public void showMessage(String count) {
        PlayerViewBridge.showMessage(this, count);
    }

    @Override
    public void setLiveChat(PSimChatResponse bean) {
        PlayerViewBridge.setLiveChat(this, bean);
    }

    @Override
    public void packageList(PSimBaseResponse psimBaseResponse) {
        PlayerViewBridge.packageList(this, psimBaseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse msgResponse) {
        PlayerViewBridge.availablePackage(this, msgResponse);
    }

    @Override
    public void sendPackage(PSimBaseResponse response) {
        PlayerViewBridge.sendPackage(this, response);
    }

    @Override
    public void drawPackage(PSimBaseResponse response) {
        PlayerViewBridge.drawPackage(this, response);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.drawHistoryList(this, response);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse response) {
        PlayerViewBridge.packageWinnerList(this, response);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.returnHistoryList(this, response);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.sendHistoryList(this, response);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse response) {
        PlayerViewBridge.getQuizBalance(this, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        PlayerViewBridge.attentMatch(this, response);
    }

    @Override
    public void setNotalk(ArrayList list) {
        PlayerViewBridge.setNotalk(this, list);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        PlayerViewBridge.setMatchInfo(this, bean);
    }

    /**
     * This getLiveInfo overload, which takes only a base response, goes to the bridge's overload
     * of the same shape.
     */
    @Override
    public void getLiveInfo(PSimBaseResponse psimBaseResponse) {
        PlayerViewBridge.getLiveInfo(this, psimBaseResponse);
    }

    /**
     * Send results from the presenter are passed to the bridge unchanged.
     */
    @Override
    public void sendSuccess(String msg) {
        PlayerViewBridge.sendSuccess(this, msg);
    }

}
