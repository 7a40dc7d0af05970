/*
 * Runs the chat panel of a live room. It has a message list anchored at the bottom and buttons
 * that open the text or emoji input, the gift list, the red-packet sender and the gift-effect
 * toggle. It also shows a short banner for messages queued in PSimPlayerActivity's
 * messageDataList. Outgoing text is wrapped in a PSimMessage, serialized to JSON and sent as a
 * Tencent IM custom group message; an echoed RoomMessage goes through the same filters as incoming
 * ones (setCaht) before it is inserted at index 0. History comes in through setHistoryMessage and
 * is shown only when initRecyclerView or update rebuilds the list from it, while ban checks read
 * the list given to setBlackList.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.bean.PSimMessage;
import com.gallalio.simple.bean.PSimMessageData;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.PSimBindPhoneDialog;
import com.gallalio.simple.dialog.PSimChatDialog;
import com.gallalio.simple.dialog.PSimCommonTitleDialog;
import com.gallalio.simple.dialog.PSimRedpacketDialog;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.livedata.PSimChatLiveData;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimSendRedpResult;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.act.PSimChatActivity;
import com.gallalio.simple.ui.act.PSimChatUserActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.act.PSimTaskCenterActivity;
import com.gallalio.simple.ui.adapter.PSimChatListAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimImUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.ArraryListListener.PsimArrayListChangeListener;
import com.gallalio.simple.widget.PsimDialogs;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tx.im.modules.chat.base.PsimChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import dispatch.PlayerViewBridge;

/**
 * 直播间-聊天
 */
public class PSimChatFragment extends PSimBaseMvpFragment<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener
{

    /**
     * Uses a reversed layout (see initRecyclerView), so adapter position 0 is drawn at the bottom
     * and newer messages sit at lower positions.
     */
    @BindView(R.id.chat_list_view)
    RecyclerView chat_list_view;// 弹幕列表
    @BindView(R.id.chat_et)
    TextView chat_et;// 发消息按钮
    /**
     * Hidden whenever hotLive carries a non-empty history message list; initView3 and setHotLive
     * apply the same rule.
     */
    @BindView(R.id.chat_gitf_iv)
    ImageView chat_gitf_iv;// 礼物按钮

    /**
     * Starts GONE in both initView3 and setHotLive and is shown only when hotLive has a null
     * history message list and the user qualifies as a sender or is the anchor.
     */
    @BindView(R.id.iv_redpacket)
    ImageView iv_redpacket; // 发红包按钮
    @BindView(R.id.iv_expression_switch)
    ImageView iv_expression_switch; // 表情键盘
    /**
     * Visible while the first completely visible row is past position 1, meaning the user has
     * scrolled away from the newest messages; tapping it scrolls back to position 0 and hides it.
     */
    @BindView(R.id.iv_new_notify)
    View iv_new_notify; // 新消息提示
    // 特效按钮
    @BindView(R.id.iv_disable_effect)
    ImageView iv_disable_effect;

    // 超管消息提示框
    @BindView(R.id.rl_toast)
    View rl_toast;
    // 显示的用户名称
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    // 是否禁用礼物特效
    private boolean mIsDisableEffect = true;

    /**
     * Room data from the "hotLive" argument or from setHotLive; it is null-checked before each
     * use, and while it is null the IM group id is just "LIVEROOM_" with no anchor id.
     */
    private PSimHotLive hotLive;

    /**
     * List shared with the adapter: live messages are inserted at index 0, and history followed by
     * one blank PSimMessage placeholder come after them, so the placeholder is the last item and
     * is drawn at the top.
     */
    private ArrayList<PSimMessage> chatList;  // 消息列表
    private PSimChatListAdapter pSimChatListAdapter;// 弹幕列表
    /**
     * Replaced on every onSend call; onPause and onDestroy close it.
     */
    public PSimChatDialog newVideoInputDialogFragment6;  // 弹出聊天输入框的dialog
    private PSimRedpacketDialog pSimRedpacketDialog; // 发红包的弹窗
    /**
     * Filtered, reversed history kept apart from chatList so that update can rebuild the list from
     * it; it is final, so it is cleared and refilled rather than reassigned.
     */
    private final ArrayList<PSimMessage> historyMessages = new ArrayList<>(); //历史消息
    // 加载弹窗
    private Dialog dialog;

    // app-管理员专属标识
    public boolean is_manager = false;

    /**
     * True while a banner from the activity's messageDataList is on screen; it stops add
     * notifications from starting a second banner, and only onRemoveChange clears it, once the
     * list is empty.
     */
    private boolean isChange = false;
    /**
     * The entry currently on the banner, read by run so that it removes exactly that entry from
     * the activity's list.
     */
    private PSimMessageData messageData;
    /**
     * The no-argument Handler is bound to the creating thread's looper; onDestroy removes any
     * pending run from it.
     */
    private final Handler runHandler = new Handler();

    /**
     * Cached user settings for admin and ad messages; setCaht and setHistoryMessage reload them
     * before filtering, so a changed setting applies to the next message.
     */
    private boolean isShowAdminMsg = false;
    private boolean isShowAdHistoryMsg = false;

    /**
     * Profile of the last user tapped in the list, parsed from getUserBasicInfo and handed to the
     * chat screen.
     */
    PSimUserRegist chatUser;

    @Override
    protected int getLayoutId() {
        return (R.layout.fragment_chat_psim);
    }

    /**
     * Stops before any setup, including attaching the presenter, when the activity is null or
     * finishing. hotLive must be read from the arguments first, because the gift-button rule,
     * initRecyclerView and the red-packet rule all depend on it.
     */
    @Override
    protected void initView3(View view) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        isShowAdminMsg = PsimUserInstance.getInstance().isShowAdminMsg();
        isShowAdHistoryMsg = PsimUserInstance.getInstance().isShowAdHistoryMsg();
        // Created and attached here, before any button can reach presenter.sendPackage from the
        // red-packet dialog.
        presenter = new PSimPlayerPresenter();
        presenter.attachView(this);
        if (getArguments() != null && getArguments().containsKey("hotLive")) {
            hotLive = (PSimHotLive) getArguments().getSerializable("hotLive");
        }

        // An empty history list counts the same as none here, so the gift button is shown in both
        // cases.
        if (hotLive != null && hotLive.getHistory_message() != null && !hotLive.getHistory_message().isEmpty()) {
            chat_gitf_iv.setVisibility(View.GONE);
        } else {
            chat_gitf_iv.setVisibility(View.VISIBLE);
        }

        iv_new_notify.setOnClickListener(this);
        chat_gitf_iv.setOnClickListener(this);
        chat_et.setOnClickListener(this);
        iv_redpacket.setOnClickListener(this);
        iv_expression_switch.setOnClickListener(this);
        // 禁用特效
        iv_disable_effect.setOnClickListener(this);
        // 设置输入框文字
        if (PsimUserInstance.getInstance()!= null && !TextUtils.isEmpty(PsimUserInstance.getInstance().getRoom_input_placeholder())) {
            chat_et.setHint(PsimUserInstance.getInstance().getRoom_input_placeholder());
        }
        initRecyclerView();
        checkIsManager();
        // Sets the host activity window's dim amount to zero, so any dim-behind effect on that
        // window is fully transparent.
        this.getActivity().getWindow().setDimAmount(0);
        // Banner queue: the head of the activity's messageDataList is shown, and run later removes
        // it, which lets onRemoveChange show the next head or clear isChange. Example: with
        // entries A and B queued, A is shown, A is removed 3000 ms later, B is shown, B is
        // removed, and isChange goes back to false.
        if (getActivity() instanceof PSimPlayerActivity) { // 是否为直播界面才监听超管消息
            ((PSimPlayerActivity) getActivity()).messageDataList
                    .setChangeListener(
                            new PsimArrayListChangeListener() {
                                @Override
                                public void isHaveDateChange() {
                                    // Skips while a banner is already up, so new entries wait
                                    // until the current one is removed.
                                    if (getActivity() != null && !getActivity().isFinishing() && !isChange && (
                                            getActivity() instanceof PSimPlayerActivity)) { // 是否为直播间
                                        Log.e(className, " isHaveDateChange " + !isChange);
                                        if (!(((PSimPlayerActivity) getActivity()).messageDataList
                                                .isEmpty())
                                                && (((PSimPlayerActivity) getActivity()).messageDataList
                                                .size() != 0)) {
                                            // 队列中有新的值了
                                            isChange = true;
                                            PSimMessageData message =
                                                    ((PSimPlayerActivity) getActivity())
                                                            .messageDataList.get(0);
                                            showSuperPlayWindow(message);
                                        }
                                    }
                                }

                                // A bulk addition does not start a banner.
                                @Override
                                public void onAddAllChange() {

                                }

                                @Override
                                public void onAddChange() {
                                    // Same gate as isHaveDateChange: the head is shown only if no
                                    // banner is up.
                                    if (getActivity() != null && !getActivity().isFinishing() && !isChange && (
                                            getActivity() instanceof PSimPlayerActivity)) { // 是否为直播间
                                        Log.e(className, " onAddChange " + !isChange);
                                        if (!(((PSimPlayerActivity) getActivity()).messageDataList
                                                .isEmpty())
                                                && (((PSimPlayerActivity) getActivity()).messageDataList
                                                .size() != 0)) {
                                            // 队列中有新的值了
                                            isChange = true;
                                            PSimMessageData message =
                                                    ((PSimPlayerActivity) getActivity())
                                                            .messageDataList.get(0);
                                            showSuperPlayWindow(message);
                                        }
                                    }
                                }

                                @Override
                                public void onRemoveChange() {
                                    // No isChange check here, because removing the shown entry is
                                    // what moves the queue on to its next head.
                                    if (getActivity() != null && !getActivity().isFinishing() &&
                                            (getActivity() instanceof PSimPlayerActivity)) { // 是否为直播间
                                        if (!(((PSimPlayerActivity) getActivity()).messageDataList
                                                .isEmpty())
                                                && (((PSimPlayerActivity) getActivity()).messageDataList
                                                .size() != 0)) {
                                            // 队列中有新的值了
                                            PSimMessageData message =
                                                    ((PSimPlayerActivity) getActivity())
                                                            .messageDataList.get(0);
                                            showSuperPlayWindow(message);
                                        } else {
                                            isChange = false;
                                        }
                                    }
                                }
                            });
        }
        // Red-packet visibility: it starts hidden and is shown when hotLive has a null history
        // list and the user's is_gift_sender or is_anchor_admin equals "1", or when the user's id
        // equals the anchor id. A room with an empty but non-null history list keeps it hidden.
        iv_redpacket.setVisibility(View.GONE);
        if (hotLive != null && hotLive.getHistory_message() == null && (TextUtils.equals(
                "1",
                PsimUserInstance.getInstance().getUserinfo().getIs_gift_sender()) || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin()))) {
            iv_redpacket.setVisibility(View.VISIBLE);
        }
        Log.e(className,"id:"+PsimUserInstance.getInstance().getUserinfo().getId());
        Log.e(className,"Is_gift_sender:"+PsimUserInstance.getInstance().getUserinfo().getIs_gift_sender());
        if (hotLive != null && hotLive.getHistory_message() == null && TextUtils.equals(hotLive.getAnchorid(), PsimUserInstance.getInstance().getUserinfo().getId())) {
            iv_redpacket.setVisibility(View.VISIBLE);
        }

        // The observer is tied to this fragment's lifecycle; null or empty friend lists are
        // ignored, so the adapter keeps whatever list it had before.
        PsimApp.friendsList.observe(this, v2TIMFriendInfos -> {
            if (v2TIMFriendInfos != null && !v2TIMFriendInfos.isEmpty() && pSimChatListAdapter != null) {
                pSimChatListAdapter.setV2TIMFriendInfoList(v2TIMFriendInfos);
            }
        });

        // 获取好友列表
        PsimImUtils.getFriends();
    }

    /**
     * Builds chatList from the current historyMessages plus one blank PSimMessage at the end. It
     * creates the adapter with the anchor id and nickname, both empty strings when hotLive or its
     * anchor is null. Example: historyMessages [h0, h1] gives chatList [h0, h1, blank], with h0
     * drawn at the bottom and the blank at the top.
     */
    private void initRecyclerView() {
        String anchorId = "";
        String nickName = "";

        chatList = new ArrayList<>();
        chatList.addAll(historyMessages);
        chatList.add(new PSimMessage());

        if (hotLive != null) {
            anchorId = hotLive.getAnchorid();
            if (hotLive.getAnchor() != null) {
                nickName = hotLive.getAnchor().getNick_name();
            }
        }

        pSimChatListAdapter = new PSimChatListAdapter(chatList, anchorId, nickName, getActivity());
        // Tapping a user shows the loading dialog and loads that user's basic info, then opens a
        // chat. Admins (is_anchor_admin or is_admin_expert equal to "1") get PSimChatUserActivity
        // with a PsimChatInfo flagged as admin; everyone else goes through startChatActivity. Both
        // paths post LiveItemCliclEvent before starting the screen.
        pSimChatListAdapter.setOnIClickListener(userId -> {
            popPSimProgress();
            PsimHttpUtils.getInstance().getUserBasicInfo(userId, new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    hidePSimProgress();
                    // The error toast is shown only when a body is present.
                    if (response == null || response.body() == null) {
                        return;
                    }
                    if (response.body() instanceof String) {
                        PsimToastUtils.showT(response.body());
                    }
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    hidePSimProgress();
                    // A null result from check ends the callback; status "0" leads to parsing the
                    // data object, and any other status is only logged with its msg field.
                    JSONObject responseJsonObj = PsimHttpUtils.getInstance().check(response);
                    if (responseJsonObj == null) {
                        return;
                    }
                    String status = responseJsonObj.getString("status");
                    if ("0".equals(status)) {
                        JSON data = responseJsonObj.getJSONObject("data");
                        if (data != null) {
                            chatUser = com.alibaba.fastjson.JSON.parseObject(data.toString(), PSimUserRegist.class);
                            // A data object that parses to null opens nothing.
                            if (chatUser == null) {
                                return;
                            }

                            // 跳转到消息
                            if (TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin()) || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_admin_expert())) {
                                PsimChatInfo info = new PsimChatInfo();
                                info.setId(chatUser.getId());
                                info.setChatName(chatUser.getNick_name());
                                info.setAdmin(true);
                                EventBus.getDefault().post(new LiveItemCliclEvent());
                                startActivity(new Intent(getActivity(), PSimChatUserActivity.class)
                                        .putExtra("chatInfo", info).putExtra("UserRegist", chatUser).putExtra("fromChat", false));
                            } else {
                                EventBus.getDefault().post(new LiveItemCliclEvent());
                                PsimUserInstance.getInstance().startChatActivity(getActivity(), chatUser.getId(), chatUser.getNick_name(), PSimChatActivity.class);
                            }
                        }
                    } else {
                        Logger.e("getUserBasicInfo fail  " + responseJsonObj.getString("msg"));
                    }
                }
            });
        });

        // The third argument reverses the layout so position 0 is at the bottom; with stackFromEnd
        // the rows fill from the bottom up, and scrolling to 0 shows the newest message. Item
        // animations are turned off for the inserts at 0.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        mLayoutManager.setStackFromEnd(true);
        chat_list_view.setLayoutManager(mLayoutManager);
        chat_list_view.setItemAnimator(null);
        chat_list_view.setAdapter(pSimChatListAdapter);
        chat_list_view.scrollToPosition(0);
        iv_new_notify.setVisibility(View.GONE);
        // The new-message hint is re-evaluated only when the scroll state changes, not on every
        // scroll step. A first completely visible position above 1 shows it; 0, 1 or -1 (no row
        // fully visible) hides it. Example: after scrolling up until row 5 is the first fully
        // visible one, the hint appears.
        chat_list_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) chat_list_view.getLayoutManager();
                if (layoutManager != null) {
                    int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    Logger.e("findFirstCompletelyVisibleItemPosition pos  " + findFirstCompletelyVisibleItemPosition);
                    if (findFirstCompletelyVisibleItemPosition > 1) {
                        iv_new_notify.setVisibility(View.VISIBLE);
                    } else {
                        iv_new_notify.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Empties chatList completely, including the blank placeholder, and redraws. historyMessages
     * is untouched, so a later update restores both history and the placeholder.
     */
    public void clearChat() {
        Log.e(className, "chatListAdapter clearChat:" + pSimChatListAdapter);
        if (chatList != null) {
            chatList.clear();
        }

        if (pSimChatListAdapter != null) {
            pSimChatListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除被禁言用户的消息
     */
    public void delBanUserMessage(String userId) {
        // Removes RoomMessage entries whose text is not "进入直播间" and whose sender either is not
        // msg-available or has the given id, then redraws the whole list. Lists of size 0 or 1 are
        // left as they are, and entries with an empty action are always kept. Removing through the
        // iterator keeps the loop valid while deleting.
        synchronized (chatList) {
            if (chatList == null || chatList.size() == 0 || chatList.size() == 1) {
                return;
            }
            Iterator<PSimMessage> iterator = chatList.iterator();
            while (iterator.hasNext()) {
                PSimMessage message = iterator.next();
                if (!TextUtils.isEmpty(message.getAction()) && TextUtils.equals(message.getAction(), "RoomMessage")
                        && !TextUtils.equals(message.getData().getChat().getMessage(), "进入直播间")
                        && (!message.getData().getChat().getSender().isMsgAvailable()
                        || TextUtils.equals(userId, message.getData().getChat().getSender().getId()))) {
                    iterator.remove();
                }
            }
            pSimChatListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds chatList as historyMessages followed by one blank placeholder, which drops any live
     * messages inserted earlier, then hands the list to the adapter and redraws. Example: 3
     * history messages give [h0, h1, h2, blank], and the layout manager is told that 3 rows were
     * added at 0. A user near the newest rows (first fully visible position 0 or 1) is scrolled to
     * 0; otherwise the new-message hint is shown.
     */
    public void update() {
        if (pSimChatListAdapter == null || chatList == null) {
            return;
        }
        chatList.clear();
        chatList.addAll(0, historyMessages);
        chatList.add(new PSimMessage());
        pSimChatListAdapter.setData(chatList);
        pSimChatListAdapter.notifyDataSetChanged();
        if (chat_list_view != null) {
            if (chat_list_view.getLayoutManager() != null) {
                chat_list_view.getLayoutManager().onItemsAdded(chat_list_view, 0, historyMessages.size());
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) chat_list_view.getLayoutManager();
            boolean atTop = true;
            if (layoutManager != null) {
                int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition > 1) {
                    atTop = false;
                }
                if (atTop) {
                    chat_list_view.scrollToPosition(0);
                    iv_new_notify.setVisibility(View.GONE);
                } else {
                    iv_new_notify.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Observes the shared gift-effect flag for this fragment's lifecycle and swaps the effect
     * button's icon. A value equal to mIsDisableEffect changes nothing, and since that field
     * starts true, a first value of true leaves the icon from the layout in place.
     */
    private void checkIsManager() {
        PSimChatLiveData.getInstance().getIsDisableEffect().observe(this, aBoolean -> {

            if (mIsDisableEffect == aBoolean) {
                return;
            }
            if (aBoolean) {
                iv_disable_effect.setBackgroundResource(R.mipmap.ic_disable_effect_psim);
            } else {
                iv_disable_effect.setBackgroundResource(R.mipmap.ic_no_disable_effect_psim);
            }
            mIsDisableEffect = aBoolean;
        });
    }

    /**
     * 显示超管发的消息
     *
     * @param message
     */
    private void showSuperPlayWindow(PSimMessageData message) {
        // An empty sender nickname keeps the banner hidden and posts run at once, so that entry
        // leaves the queue without being shown. Otherwise the nickname is shown and run is posted
        // after 3000 ms. In both cases messageData is set before run is posted, so run removes
        // this entry.
        Log.e(className, "showSuperPlayWindow1 " + message.getChat().getSender().getNick_name());
        if (TextUtils.isEmpty(message.getChat().getSender().getNick_name())) {
            Log.e(className, "showSuperPlayWindow2 " + message.getChat().getSender().getNick_name());
            rl_toast.setVisibility(View.INVISIBLE);
            messageData = message;
            runHandler.post(run);
        } else {
            Log.e(className, "showSuperPlayWindow3 " + message.getChat().getSender().getNick_name());
            tv_user_name.setText(message.getChat().getSender().getNick_name());
            rl_toast.setVisibility(View.VISIBLE);
            messageData = message;
            runHandler.postDelayed(run, 3000);
        }
    }

    /**
     * Hides the banner and removes messageData from the activity's messageDataList; the listener
     * set in initView3 then moves on in onRemoveChange.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            Log.e(className, "run");
            rl_toast.setVisibility(View.INVISIBLE);
            ((PSimPlayerActivity) getActivity())
                    .messageDataList.remove(messageData);
        }
    };

    /**
     * A null hotLive leaves the bundle without the "hotLive" key, so initView3 keeps hotLive null.
     */
    public static PSimChatFragment newInstance(PSimHotLive hotLive) {
        PSimChatFragment chatFragment = new PSimChatFragment();
        Bundle bundle = new Bundle();
        if (hotLive != null) {
            bundle.putSerializable("hotLive", hotLive);
        }
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    /**
     * Waits 200 ms on the calling thread's looper, then opens the activity's gift list; it is
     * skipped if the fragment has no activity by then.
     */
    public void showGiftList() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                ((PSimPlayerActivity) getActivity()).showGiftList();
            }
        }, 200);
    }

    /**
     * Runs only for users who pass visitorIsLogin. Each call drops any existing input dialog and
     * builds a new one with the emoji mode (0 from the text field, 1 from the emoji button) and a
     * flag that is true only when hotLive is set and has a null history list. The send listener
     * ignores empty text; non-empty text goes to sendMsg, and setSendComment is recorded only when
     * visitorIsLogin2 holds.
     */
    private void onSend(int openEmoijType) {
        if (PsimUserInstance.getInstance().visitorIsLogin(getActivity())) {
            if (null == newVideoInputDialogFragment6) {
                // 对话框实例化
                newVideoInputDialogFragment6 = new PSimChatDialog(this, openEmoijType, hotLive != null && hotLive.getHistory_message() == null);
            } else {
                // 此处需要清除对话框fragment
                newVideoInputDialogFragment6.dismissAllowingStateLoss();
                newVideoInputDialogFragment6 = new PSimChatDialog(this, openEmoijType, hotLive != null && hotLive.getHistory_message() == null);
            }
            if (getActivity() != null && !getActivity().isDestroyed()) {
                newVideoInputDialogFragment6.show(getActivity().getSupportFragmentManager(), "myAlert");
            }
            newVideoInputDialogFragment6.setOnComentSendListener(content -> {
                if (!TextUtils.isEmpty(content)) {
                    sendMsg(content);
                    if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                        PsimUserInstance.getInstance().setSendComment();
                    }
                }

            });
        }
    }

    /**
     * Group id of the most recent send; sendMsg sets it before sending, so a later connectRoom
     * joins that same group. It stays empty until the first send.
     */
    private String gid = "";


    /**
     * Joins the group in gid with a fixed reason text. Success does nothing, a failure is only
     * logged, and the message that failed is not resent.
     */
    private void connectRoom() {
        String reason = "some reason";
        V2TIMManager.getInstance().joinGroup(gid, reason, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * The action comes from the text: "进入直播间" becomes EnterRoomMessage, "关注了主播" becomes
     * AttentAnchor, and anything else becomes RoomMessage. Only the RoomMessage path checks the
     * ban list.
     */
    public void sendMsg(String content) {
        PSimMessage chat = new PSimMessage();
        switch (content) {
            case "进入直播间":
                chat.setAction("EnterRoomMessage");
                break;
            case "关注了主播":
                chat.setAction("AttentAnchor");
                break;
            default:
                chat.setAction("RoomMessage");
                // A muted user only gets a toast and nothing is sent.
                if (isBanUser(PsimUserInstance.getInstance().getUserinfo().getId())) {
                    PsimToastUtils.showT("用户已被禁言");
                    return;
                }
                break;
        }

        // Builds the nested payload (data, chat, sender) from the current user info; Gson then
        // serializes the whole PSimMessage, and its bytes become the custom element.
        PSimMessageData data = new PSimMessageData();

        PSimMessageData.MessageChat chat1 = new PSimMessageData.MessageChat();
        int user_level = PsimUserInstance.getInstance().getUserinfo().getUser_level();
        chat1.setLevel("" + user_level);
        chat1.setNick_name(PsimUserInstance.getInstance().getUserinfo().getNick_name());
        chat1.setMessage(content);

        PSimMessageData.MessageChat.Sender sender = new PSimMessageData.MessageChat.Sender();
        sender.setAvatar(PsimUserInstance.getInstance().getUserinfo().getAvatar());

        // Without a token the sender id is "0" and the level is 1; onSuccess below drops an echoed
        // RoomMessage from id "0", so that text is not added to the local list.
        if (PsimUserInstance.getInstance().hasToken()) {
            sender.setId(PsimUserInstance.getInstance().getUserinfo().getId());
            sender.setUser_level(Integer.parseInt("" + PsimUserInstance.getInstance().getUserinfo().getUser_level()));
        } else {
            sender.setId("0");
            sender.setUser_level(1);
        }

        sender.setIs_anchor(PsimUserInstance.getInstance().getUserinfo().getIs_anchor());
        sender.setIs_anchor_admin(PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin());
        sender.setNick_name(PsimUserInstance.getInstance().getUserinfo().getNick_name());

        chat1.setSender(sender);
        data.setChat(chat1);
        chat.setData(data);

        Gson gson = new Gson();
        String str = gson.toJson(chat);
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(str.getBytes());
        // The group id is "LIVEROOM_" plus the anchor id; it is stored in gid so connectRoom can
        // rejoin this group when the send fails with code 10007.
        gid = "LIVEROOM_" + (hotLive != null ? hotLive.getAnchorid() : "");
        // Sent to the group with no single receiver, normal priority, not limited to online users
        // and with no offline push info.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, gid, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String desc) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // Codes 10016 and 20006 share the content warning toast, 10007 calls connectRoom,
                // 6014 posts PSimImLoginEvent, and every other code is ignored; nothing is retried
                // here.
                switch (code) {
                    case 10016:
                    case 20006:
                    {
                        PsimToastUtils.showT("您的发言包含有违规内容，请文明发言。");
                    }
                    break;
                    case 10007: {
                        connectRoom();
                    }
                    break;
                    case 6014: {
                        EventBus.getDefault().post(new PSimImLoginEvent());
                    }
                    break;
                    default: {

                    }
                    break;
                }

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                Log.e("aaaa", "type:" + v2TIMMessage.getElemType() + ",data" + v2TIMMessage.getTextElem());
                // Only element type 2 is decoded, by parsing its custom element bytes with Gson
                // into a PSimMessage. AttentAnchor stops here, RoomMessage continues, and
                // EnterRoomMessage passes through with nothing added.
                if (v2TIMMessage.getElemType() == 2) {
                    V2TIMCustomElem elem = v2TIMMessage.getCustomElem();

                    String data = new String(elem.getData());
                    Gson gson = new Gson();

                    PSimMessage message = gson.fromJson(data, PSimMessage.class);

                    if (TextUtils.equals(message.getAction(), "AttentAnchor")) return;

                    if (TextUtils.equals(message.getAction(), "RoomMessage")) {
                        if (TextUtils.equals(message.getData().getChat().getSender().getId(), "0")) {
                            Log.i(className + " hjq", "游客进入直播间，不发聊天室");
                            return;
                        }

                        // A sender that is not msg-available is not added locally, which matches
                        // the first filter in setCaht.
                        if (!message.getData().getChat().getSender().isMsgAvailable()) {
                            Log.i(className + " hjq", "超管消息");
                            return;
                        }

                        Log.e(className, "TIMValueCallBack onSuccess " + message);
                        setCaht(message);
                    }
                }

            }
        });

    }


    /**
     * Adds a live message at index 0, the bottom row. The settings are reloaded first, and nothing
     * happens if the activity is gone or finishing. A message is dropped when its sender is not
     * msg-available, its text starts with "!android" or "!app", it comes from an admin while admin
     * messages are off, or it carries an ad while ad messages are off.
     */
    public void setCaht(PSimMessage msg) {
        isShowAdminMsg = PsimUserInstance.getInstance().isShowAdminMsg();
        isShowAdHistoryMsg = PsimUserInstance.getInstance().isShowAdHistoryMsg();
        if (getActivity() == null || getActivity().isFinishing()) return;
        try {
            String content = msg.getData().getChat().getMessage();
            if (!msg.getData().getChat().getSender().isMsgAvailable() || content.startsWith("!android") || content.startsWith("!app")) {
                return;
            }
            if (msg.getData().getChat().getSender().isAdmin() && !isShowAdminMsg) {
                return;
            }
            if (msg.getData().getChat().hasAd() && !isShowAdHistoryMsg) {
                return;
            }
            // Text that starts with "!ios" is kept, but replace removes every occurrence of
            // "!ios", not only the prefix. Any exception while reading the nested fields is
            // caught, and the message is then inserted without the remaining checks.
            if (content.startsWith("!ios")) {
                String newMessage = msg.getData().getChat().getMessage().replace("!ios", "");
                msg.getData().getChat().setMessage(newMessage);
            }
        } catch (Exception ex) {

        }
        Log.e(className, "chatListAdapter setCaht:" + pSimChatListAdapter);
        if (pSimChatListAdapter == null) {
            return;
        }
        // The position is read after the insert. A user near the newest rows (first fully visible
        // position 0 or 1) is scrolled to 0; anyone further up is not scrolled and sees the
        // new-message hint instead. Example: a user viewing row 4 stays there and the hint
        // appears.
        chatList.add(0, msg);
        pSimChatListAdapter.notifyItemInserted(0);
        if (chat_list_view != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) chat_list_view.getLayoutManager();
            boolean atTop = true;
            if (layoutManager != null) {
                int findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition > 1) {
                    atTop = false;
                }
                if (atTop) {
                    chat_list_view.scrollToPosition(0);
                    iv_new_notify.setVisibility(View.GONE);
                } else {
                    iv_new_notify.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 设置历史消息，过滤后按倒序保存
     */
    public void setHistoryMessage(ArrayList<PSimMessage> list) {
        // Uses the same filters and "!ios" stripping as setCaht, but a message that throws while
        // being read is skipped here instead of kept. Only historyMessages changes; chatList shows
        // it after update or initRecyclerView. A null list throws into the outer catch and leaves
        // historyMessages empty. Example: [a, b, c] with b from an admin while admin messages are
        // off becomes [c, a].
        isShowAdminMsg = PsimUserInstance.getInstance().isShowAdminMsg();
        isShowAdHistoryMsg = PsimUserInstance.getInstance().isShowAdHistoryMsg();
        try {
            if (historyMessages != null) {
                historyMessages.clear();
            }
            for (PSimMessage msg : list) {
                try {
                    String content = msg.getData().getChat().getMessage();
                    if (!content.startsWith("!android") && !content.startsWith("!app")) {
                        if (content.startsWith("!ios")) {
                            String newMessage = msg.getData().getChat().getMessage().replace("!ios", "");
                            msg.getData().getChat().setMessage(newMessage);
                        }
                        if (msg.getData().getChat().getSender().isMsgAvailable()
                                && (!msg.getData().getChat().getSender().isAdmin() || isShowAdminMsg)
                                && (!msg.getData().getChat().hasAd() || isShowAdHistoryMsg)) {
                            historyMessages.add(msg);
                        }
                    }
                } catch (Exception ex) {
                    // A message that cannot be read is skipped.
                }
            }
            // Reversing moves the incoming list's last item to index 0, the bottom row of the
            // reversed layout, next to where live messages are inserted.
            Collections.reverse(historyMessages);
        } catch (Exception ex) {

        }
    }

    /**
     * Stores the room and, only once both buttons are bound, re-applies the gift and red-packet
     * visibility rules from initView3. If it is called before binding, initView3 later replaces
     * hotLive whenever the arguments hold one.
     */
    public void setHotLive(PSimHotLive hotLive) {
        this.hotLive = hotLive;
        if (chat_gitf_iv != null && iv_redpacket != null) {
            if (hotLive != null && hotLive.getHistory_message() != null && !hotLive.getHistory_message().isEmpty()) {
                chat_gitf_iv.setVisibility(View.GONE);
            } else {
                chat_gitf_iv.setVisibility(View.VISIBLE);
            }
            iv_redpacket.setVisibility(View.GONE);
            if (hotLive != null && hotLive.getHistory_message() == null && (TextUtils.equals("1",
                    PsimUserInstance.getInstance().getUserinfo().getIs_gift_sender())
                    || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin()))) {
                iv_redpacket.setVisibility(View.VISIBLE);
            }
            Log.e(className, "id:" + PsimUserInstance.getInstance().getUserinfo().getId());
            Log.e(className, "Is_gift_sender:" + PsimUserInstance.getInstance().getUserinfo().getIs_gift_sender());
            if (hotLive != null && hotLive.getHistory_message() == null
                    && TextUtils.equals(hotLive.getAnchorid(), PsimUserInstance.getInstance().getUserinfo().getId())) {
                iv_redpacket.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Parses the id as a Long and looks it up in blackList. A null or non-numeric id throws
     * NumberFormatException, which is caught, printed and treated as not banned.
     */
    public boolean isBanUser(String uid) {
        try {
            return blackList.contains(Long.valueOf(uid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Replaced wholesale by setBlackList, which keeps the list it is given; an empty list means
     * nobody is banned.
     */
    private List<Long> blackList = new ArrayList<>();

    public void setBlackList(List<Long> blackList) {
        this.blackList = blackList;
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * At most one loading dialog is shown at a time: if one is already showing, no new one is
     * created.
     */
    @Override
    public void popPSimProgress() {
        if (dialog != null && dialog.isShowing()) return;
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Fast repeated clicks are dropped before any branch runs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.chat_et:
                onSend(0);
                break;
            case R.id.iv_expression_switch:
                onSend(1);
                break;
            case R.id.iv_new_notify:
                if (chat_list_view != null) {
                    chat_list_view.scrollToPosition(0);
                }
                iv_new_notify.setVisibility(View.GONE);
                break;
            case R.id.chat_gitf_iv:
                // 显示礼物弹窗
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                // The gift list needs a logged-in user with a bound account; an empty account
                // opens the phone-binding dialog instead, and the list opens only inside
                // PSimPlayerActivity.
                if (PsimUserInstance.getInstance().visitorIsLogin(getActivity())) {
                    if (TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getAccount())) {
                        new PSimBindPhoneDialog().show(getActivity().getSupportFragmentManager(), "bindPhone");
                    } else {
                        if (getActivity() instanceof PSimPlayerActivity) {
                            ((PSimPlayerActivity) getActivity()).showGiftList();
                        }
                    }
                }
                break;
            case R.id.iv_disable_effect:
                // The toast is chosen from the current state, then the inverted value is posted to
                // the shared LiveData. mIsDisableEffect and the icon change only when the observer
                // in checkIsManager receives it, since postValue delivers later on the main
                // thread.
                if (!mIsDisableEffect) {
                    PsimToastUtils.showT("开启礼物特效");
                } else {
                    PsimToastUtils.showT("关闭礼物特效");
                }
                // 只要点击就直接是相反的结果
                PSimChatLiveData.getInstance().getIsDisableEffect().postValue(!mIsDisableEffect);
                break;
            case R.id.iv_redpacket: // 发红包
                if (PsimUserInstance.getInstance().visitorIsLogin(getActivity())) {
                    // The red-packet dialog is created once and reused. Its send callback passes
                    // all_money, part_money and mNumer to the presenter together with the anchor
                    // and live ids, and does nothing when hotLive is null.
                    if (pSimRedpacketDialog == null) {
                        pSimRedpacketDialog = new PSimRedpacketDialog(getActivity()).setOnSendListener(new PSimRedpacketDialog.OnSendListener() {

                            @Override
                            public void onSendClick(String all_money, String part_money, String mNumer) {
                                if (hotLive != null) {
                                    presenter.sendPackage(all_money, hotLive.getAnchorid(), hotLive.getLiveid(), part_money, mNumer);
                                }
                            }
                        });
                    }
                    if (!pSimRedpacketDialog.isShowing()) {
                        pSimRedpacketDialog.show(getChildFragmentManager());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendPackage(PSimBaseResponse<PSimSendRedpResult> msg) { // 发红包结果返回

        // The red-packet dialog is closed whatever the status; only 0, 1 and 1001 produce
        // feedback, and other statuses show nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (pSimRedpacketDialog != null && pSimRedpacketDialog.isShowing()) {
            pSimRedpacketDialog.dismiss();
        }

        switch (msg.getStatus()) {
            case 0: { // 成功
                PsimToastUtils.showT("红包发送成功");
                break;
            }
            case 1: {
                PsimToastUtils.showT(msg.getMsg());
                break;
            }
            case 1001: { // 金币不足
                new PSimCommonTitleDialog.Builder().setTitle("提示")
                        .setMessage("您的金币不足!\n请前往任务中心获取")
                        .setCancelBtn(null)
                        .setConfirmBtn("任务中心", new View.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            public void onClick(View view) { // 跳转到任务中心
                                EventBus.getDefault().post(new LiveItemCliclEvent());
                                getActivity().startActivity(new Intent(getActivity(),
                                        PSimTaskCenterActivity.class));
                            }
                        }).build().show(getChildFragmentManager());
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending HTTP requests under six tags. Removing run from runHandler stops a
        // delayed banner removal from running after the fragment is destroyed, and the input
        // dialog is dismissed and released.
        hidePSimProgress();
        PsimHttpUtils.getInstance().cancelByTag("attentAnchor");
        PsimHttpUtils.getInstance().cancelByTag("checkAttent");
        PsimHttpUtils.getInstance().cancelByTag("setRoomMgr");
        PsimHttpUtils.getInstance().cancelByTag("banUser");
        PsimHttpUtils.getInstance().cancelByTag("checkIsMgr");
        PsimHttpUtils.getInstance().cancelByTag("getUserBasicInfo");
        Log.e(className, "onDestroy");
        if (runHandler != null) {
            runHandler.removeCallbacks(run);
            if (rl_toast != null) {
                rl_toast.setVisibility(View.INVISIBLE);
            }
        }
        if (newVideoInputDialogFragment6 != null && newVideoInputDialogFragment6.isAdded()) {
            newVideoInputDialogFragment6.dismissAllowingStateLoss();
            newVideoInputDialogFragment6 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(className, "onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the input and red-packet dialogs are closed every time the fragment pauses.
        PSimUtils.closeDialog(newVideoInputDialogFragment6);
        PSimUtils.closeDialog(pSimRedpacketDialog);
    }

    /**
     * The presenter view callbacks from here to the end do no work of their own; each passes this
     * fragment and its arguments to the matching PlayerViewBridge method.
     */
    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo, PSimChatResponse bean) {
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

    @Override
    public void getOnline(PSimOnline bean) {
        PlayerViewBridge.getOnline(this, bean);
    }

    /**
     * This is the one-argument overload of getLiveInfo, separate from the three-argument one
     * above; both forward to PlayerViewBridge.
     */
    @Override
    public void getLiveInfo(PSimBaseResponse psimBaseResponse) {
        PlayerViewBridge.getLiveInfo(this, psimBaseResponse);
    }

    @Override
    public void sendSuccess(String msg) {
        PlayerViewBridge.sendSuccess(this, msg);
    }

    @Override
    public void addOperateFriend(String msg) {
        PlayerViewBridge.addOperateFriend(this, msg);
    }

}
