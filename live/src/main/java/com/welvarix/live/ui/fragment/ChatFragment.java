/*
 * Drives the chat tab of a live room. It keeps the messages in chatList, shows them in a
 * RecyclerView it builds itself, and routes user actions to the host activity, to HttpUtils or to
 * the SuperPlayerPresenter attached in initView. Callers feed messages in through setCaht,
 * setCahtFirstPos, delBanUserMessage and clearChat, and change the room through setHotLive. Sent
 * text leaves through the SendText callback, while a red packet goes through the presenter and its
 * result comes back in sendPackage. Row 0 of chatList is a placeholder for the notice, so inserts
 * and clears keep it in place.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.greenrobot.eventbus.EventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.bean.Message;
import com.example.sharelib.GiftData;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.contract.SuperPlayerViewDefaults;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.DrawHistory;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RedPacketRecord;
import com.welvarix.live.model.entity.RedPacketResult;
import com.welvarix.live.model.entity.RedpacketList;
import com.welvarix.live.model.entity.ReturnHistory;
import com.welvarix.live.model.entity.SendHistory;
import com.welvarix.live.model.entity.SendRedpResult;
import com.welvarix.live.model.entity.UserBag;
import com.welvarix.live.dialog.ChatDialog;
import com.welvarix.live.dialog.CommonTitleDialog;
import com.welvarix.live.dialog.RedpacketDialog;
import com.welvarix.live.dialog.UserInfoDialog;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.act.TaskCenterActivity;
import com.welvarix.live.ui.adapter.ChatListAdapter;
import com.welvarix.live.ui.uiinterfae.ShowGift;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.eventbus.UpdateUserInfo;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The chat tab of a live room. The room's messages come from the room (setCaht, or
 * setCahtFirstPos for one that goes to the top) and show in a list that follows the newest
 * while the user is at the bottom; a banned user's messages can be taken out
 * (delBanUserMessage). Tapping the input opens the chat input bar, whose text goes out through
 * the room's SendText; the gift button opens the room's gift panel; tapping a name shows that
 * user's card (managers may mute from it). The room announcement shows until closed, the
 * assistant opens customer service, and the red packet button sends a red packet into the
 * room.
 */
public class ChatFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View {

    /**
     * initView calls methods on most of these views without a null check, so they must be set
     * before it runs. Later methods test the views they touch.
     */
    ImageView chat_gitf_iv;
    FrameLayout content_view;
    LinearLayout chat_gitf_ll;
    ViewPager gift_view_ager;
    ImageView send_grid_gift;
    TextView send_chat_tv;
    TextView chat_et;
    RelativeLayout rl_top;
    RelativeLayout rl_out;
    TextView overage_tv;
    TextView recharge_tv;
    public ImageView talk_manager;
    LinearLayout linMichatDownload;
    ImageView ivAssistant;
    LinearLayout linAnnouncement;
    TextView tvAnnouncement;
    ImageView iv_close;
    LinearLayout rl_bottom;
    LinearLayout root_chat;
    TextView tv_download_michat;
    ImageView iv_redp_float;
    ImageView iv_redpacket;

    /**
     * True while the viewer manages this room; the room sets it from its manager check.
     */
    public boolean is_manager = false;
    /**
     * Sends a text into the room group.
     */
    public SuperPlayerActivity.SendText sendText;
    /**
     * The chat input bar while it is open.
     */
    public ChatDialog newVideoInputDialogFragment6;
    /**
     * newInstance sets this and also stores it in the arguments, and initView restores it from
     * there when the field is null.
     */
    public ShowGift showGift;

    /**
     * The room of this tab, read for the anchor id, the live id and the announcement. setHotLive
     * replaces it.
     */
    private HotLive hotLive;
    /**
     * Handed to ChatListAdapter. Each change made to it here is followed by a notify call so that
     * the list view matches it.
     */
    private final ArrayList<Message> chatList = new ArrayList<>();
    private ChatListAdapter chatListAdapter;
    private RecyclerView chatListView;
    /**
     * Created on the first red packet tap and reused after that.
     */
    private RedpacketDialog redpacketDialog;

    public static ChatFragment newInstance(ShowGift showGift, SuperPlayerActivity.SendText sendText, HotLive hotLive) {
        // The values go into both the fields and the arguments. The fields serve this instance,
        // and the arguments let a fragment that the system recreates through the empty constructor
        // get them back in initView.
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putParcelable("showGift", showGift);
        args.putParcelable("sendText", sendText);
        args.putSerializable("hotLive", hotLive);
        fragment.setArguments(args);
        fragment.showGift = showGift;
        fragment.sendText = sendText;
        fragment.hotLive = hotLive;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initView(View view) {
        // The presenter is attached before any tap can reach it, so sendPackage results come back
        // to this fragment.
        mPresenter = new SuperPlayerPresenter();
        mPresenter.attachView(this);
        Bundle args = getArguments();
        if (args != null) {
            if (showGift == null) {
                showGift = args.getParcelable("showGift");
            }
            if (sendText == null) {
                sendText = args.getParcelable("sendText");
            }
            if (hotLive == null) {
                hotLive = (HotLive) args.getSerializable("hotLive");
            }
        }
        // The adapter exists only after this call. Until then setCaht, setCahtFirstPos and
        // delBanUserMessage return early, and any message given earlier is dropped.
        initRecyclerView();
        // Shows the manager tools according to is_manager as it stands now. checkIsMgr may change
        // it once the server answers.
        talk_manager.setVisibility(is_manager ? View.VISIBLE : View.GONE);
        checkIsMgr();
        linMichatDownload.setVisibility(View.GONE);
        iv_redp_float.setVisibility(View.GONE);
        hideGift();
        showAnnouncement();

        chat_et.setOnClickListener(v -> openInput());
        chat_gitf_iv.setOnClickListener(v -> {
            // A fast repeat tap is ignored, and a visitor must pass visitorIsLogin before the gift
            // panel opens.
            if (isFastClick()) {
                return;
            }
            if (MyUserInstance.getInstance().visitorIsLogin(getActivity())) {
                showGiftList();
            }
        });
        root_chat.setOnClickListener(v -> hideGift());
        iv_close.setOnClickListener(v -> linAnnouncement.setVisibility(View.GONE));
        ivAssistant.setOnClickListener(v -> {
            if (getActivity() != null) {
                CommonUtils.goCustomer(getActivity());
            }
        });
        recharge_tv.setOnClickListener(v -> startActivity(new Intent(getContext(), TaskCenterActivity.class)));
        iv_redpacket.setOnClickListener(v -> sendRedPacket());
    }

    private void initRecyclerView() {
        // The list view is created in code and added to content_view, which it fills.
        chatListView = new RecyclerView(getContext());
        // The adapter shows the room's notice in row 0, so the list starts with an empty Message there.
        if (chatList.isEmpty()) {
            chatList.add(new Message());
        }
        content_view.addView(chatListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chatListAdapter = new ChatListAdapter(chatList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The newest messages stay at the bottom of the view.
        layoutManager.setStackFromEnd(true);
        chatListView.setLayoutManager(layoutManager);
        chatListView.setAdapter(chatListAdapter);
        // The adapter reports a row tap as a user id, and that id opens the user's card.
        chatListAdapter.setOnItemClickListener(new ChatListAdapter.OnItemClickListener() {
            @Override
            public void Onclick(String uid) {
                showUserCard(uid);
            }
        });
    }

    /**
     * Asks the server whether the viewer manages this room, and shows the manager's tools as the
     * room's manager notice does.
     */
    private void checkIsMgr() {
        // Runs only when there is a login token. The request uses the anchor id of hotLive.
        if (!MyUserInstance.getInstance().hasToken()) {
            return;
        }
        HttpUtils.getInstance().checkIsMgr(hotLive.getAnchorid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject body = HttpUtils.getInstance().check(response);
                // talk_manager is tested because the answer may arrive at any later time.
                if (body == null || talk_manager == null || !HttpUtils.getInstance().swtichStatus(body)) {
                    return;
                }
                // Only the exact string "1" in data.is_mgr counts as manager. Any other value, or
                // a missing key, clears the flag.
                is_manager = "1".equals(body.getJSONObject("data").getString("is_mgr"));
                talk_manager.setVisibility(is_manager ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showUserCard(String uid) {
        // The card opens only when the answer has a data object and the fragment still has a
        // context. The card's user is parsed from that object into UserRegist.
        HttpUtils.getInstance().getUserBasicInfo(uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject body = HttpUtils.getInstance().check(response);
                JSONObject jsonObject = body == null ? null : body.getJSONObject("data");
                if (jsonObject == null || getContext() == null) {
                    return;
                }
                UserInfoDialog.Builder builder = new UserInfoDialog.Builder(getContext());
                builder.setType("0");
                builder.setAnchorid(hotLive == null ? "" : hotLive.getAnchorid());
                // A viewer who manages the room gets status "3" on the card. For other viewers the
                // builder keeps its own default.
                if (is_manager) {
                    builder.setStatus("3");
                }
                builder.setUserRegist(JSON.parseObject(jsonObject.toString(), UserRegist.class));
                builder.create().show();
            }
        });
    }

    private void openInput() {
        if (isFastClick() || !MyUserInstance.getInstance().visitorIsLogin(getActivity())) {
            return;
        }
        // Only one input bar is open at a time.
        if (newVideoInputDialogFragment6 != null) {
            newVideoInputDialogFragment6.dismissAllowingStateLoss();
        }
        newVideoInputDialogFragment6 = new ChatDialog(this);
        // The bar's send action goes to sendMsg.
        newVideoInputDialogFragment6.setOnComentSendListener(this::sendMsg);
        newVideoInputDialogFragment6.show(getChildFragmentManager(), "ChatDialog");
    }

    /**
     * Sends the text into the room; empty text is not sent.
     */
    public void sendMsg(String content) {
        // Nothing is sent when the text is null or empty, or when no SendText was given.
        if (TextUtils.isEmpty(content) || sendText == null) {
            return;
        }
        sendText.send(content);
    }

    /**
     * Opens the room's gift panel.
     */
    public void showGiftList() {
        // Only a SuperPlayerActivity host can open the panel. Under any other host the call does
        // nothing.
        if (getActivity() instanceof SuperPlayerActivity) {
            ((SuperPlayerActivity) getActivity()).showGiftList();
        }
    }

    /**
     * Hides the inline gift bar.
     */
    public void hideGift() {
        if (chat_gitf_ll != null) {
            chat_gitf_ll.setVisibility(View.GONE);
        }
    }

    private void showAnnouncement() {
        if (linAnnouncement == null) {
            return;
        }
        // Any missing link from hotLive down to the profile counts as no announcement, and that
        // hides the bar.
        String announcement = hotLive == null || hotLive.getAnchor() == null || hotLive.getAnchor().getProfile() == null
                ? null : hotLive.getAnchor().getProfile().getLive_announcement();
        if (TextUtils.isEmpty(announcement)) {
            linAnnouncement.setVisibility(View.GONE);
        } else {
            linAnnouncement.setVisibility(View.VISIBLE);
            tvAnnouncement.setText(announcement);
        }
    }

    private void sendRedPacket() {
        // A visitor who fails visitorIsLogin, or a fragment without an activity, gets no dialog.
        if (!MyUserInstance.getInstance().visitorIsLogin(getActivity()) || getActivity() == null) {
            return;
        }
        if (redpacketDialog == null) {
            // The listener reads hotLive when the user sends, so a room set later through
            // setHotLive is the one used.
            redpacketDialog = new RedpacketDialog(getActivity()).setOnSendListener((packageId, publicFlag, onlySelf) -> {
                // The anchor and live ids come from the room, so nothing is sent without it.
                if (hotLive != null) {
                    mPresenter.sendPackage(packageId, hotLive.getAnchorid(), hotLive.getLiveid(), publicFlag, onlySelf);
                }
            });
        }
        // A second tap while the dialog is up does not show it twice.
        if (!redpacketDialog.isShowing()) {
            redpacketDialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void sendPackage(BaseResponse<SendRedpResult> data) {
        // A result that arrives after the activity is gone or finishing is dropped.
        if (getActivity() == null || getActivity().isFinishing() || data == null) {
            return;
        }
        if (redpacketDialog != null && redpacketDialog.isShowing()) {
            redpacketDialog.dismiss();
        }
        // Status 0 means success and 1001 means too few coins. Every other status shows the
        // response's msg as a toast.
        switch (data.getStatus()) {
            case 0:
                ToastUtils.showT("红包发送成功");
                // The gift panel shows the user's gold: HomeActivity asks the server for it again.
                EventBus.getDefault().post(new UpdateUserInfo());
                break;
            case 1001:
                // Not enough coins: offer the task center, where coins are earned.
                new CommonTitleDialog.Builder().setTitle("提示")
                        .setMessage("您的金币不足!\n请前往任务中心获取")
                        .setCancelBtn(null)
                        .setConfirmBtn("任务中心", view -> startActivity(new Intent(getActivity(), TaskCenterActivity.class)))
                        .build().show(getChildFragmentManager());
                break;
            default:
                ToastUtils.showT(data.getMsg());
                break;
        }
    }

    /**
     * Adds a message at the bottom; the list follows it while the user is at the bottom.
     */
    public void setCaht(Message message) {
        if (chatListAdapter == null) {
            return;
        }
        chatList.add(message);
        chatListAdapter.notifyItemInserted(chatList.size() - 1);
        // canScrollVertically(1) is false only when the list is already at its bottom, so a user
        // reading older messages is not pulled down. For example, at the bottom with 10 rows, the
        // new row at index 10 is scrolled into view.
        if (chatListView != null && !chatListView.canScrollVertically(1)) {
            chatListView.scrollToPosition(chatList.size() - 1);
        }
    }

    /**
     * Puts a message (a history one) at the top of the messages, under the notice row.
     */
    public void setCahtFirstPos(Message message) {
        if (chatListAdapter == null) {
            return;
        }
        // Index 1 keeps row 0 as the notice. initRecyclerView puts a row there when the list is
        // empty, so the insert index is in range.
        chatList.add(1, message);
        chatListAdapter.notifyItemInserted(1);
    }

    /**
     * Takes out every message of the user who was banned.
     */
    public void delBanUserMessage(String userId) {
        if (chatListAdapter == null || userId == null) {
            return;
        }
        // Removing through the iterator lets rows go during the walk without a
        // ConcurrentModificationException. Rows with no data, chat or sender are kept.
        Iterator<Message> iterator = chatList.iterator();
        while (iterator.hasNext()) {
            Message message = iterator.next();
            if (message.getData() != null && message.getData().getChat() != null
                    && message.getData().getChat().getSender() != null
                    && userId.equals(message.getData().getChat().getSender().getId())) {
                iterator.remove();
            }
        }
        // The removed rows can be scattered through the list, so the whole list is redrawn.
        chatListAdapter.notifyDataSetChanged();
    }

    public void clearChat() {
        // The notice row stays.
        chatList.subList(Math.min(1, chatList.size()), chatList.size()).clear();
        if (chatListAdapter != null) {
            chatListAdapter.notifyDataSetChanged();
        }
    }

    public void setHotLive(HotLive hotLive) {
        // Redraws the announcement for the new room. The manager state is not asked for again.
        this.hotLive = hotLive;
        showAnnouncement();
    }

    @Override
    public void onDestroyView() {
        // The input bar is dismissed with state loss allowed, since the state may already be
        // saved. The reference is then dropped so the bar does not outlive the view.
        if (newVideoInputDialogFragment6 != null) {
            newVideoInputDialogFragment6.dismissAllowingStateLoss();
            newVideoInputDialogFragment6 = null;
        }
        super.onDestroyView();
    }

    /**
     * The loading and error callbacks do nothing in this tab.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    /**
     * From here on, each presenter callback is passed to SuperPlayerViewDefaults together with
     * this fragment.
     */
    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> data) {
        SuperPlayerViewDefaults.getLiveInfo(this, data);
    }

    @Override
    public void setAnchorInfo(BaseResponse<AnchorInfo> data) {
        SuperPlayerViewDefaults.setAnchorInfo(this, data);
    }

    @Override
    public void showMessage(@NonNull String message) {
        SuperPlayerViewDefaults.showMessage(this, message);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> data) {
        SuperPlayerViewDefaults.setGiftList(this, data);
    }

    @Override
    public void setContributeRank(BaseResponse<ArrayList<ContributeRank>> data) {
        SuperPlayerViewDefaults.setContributeRank(this, data);
    }

    @Override
    public void sendSuccess(String data) {
        SuperPlayerViewDefaults.sendSuccess(this, data);
    }

    @Override
    public void timeBilling(BaseResponse data) {
        SuperPlayerViewDefaults.timeBilling(this, data);
    }

    @Override
    public void packageList(BaseResponse<RedpacketList> data) {
        SuperPlayerViewDefaults.packageList(this, data);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> data) {
        SuperPlayerViewDefaults.availablePackage(this, data);
    }

    @Override
    public void returnHistoryList(BaseResponse<PageInfo<ReturnHistory>> data) {
        SuperPlayerViewDefaults.returnHistoryList(this, data);
    }

    @Override
    public void sendHistoryList(BaseResponse<PageInfo<SendHistory>> data) {
        SuperPlayerViewDefaults.sendHistoryList(this, data);
    }

    @Override
    public void drawPackage(BaseResponse<RedPacketResult> data) {
        SuperPlayerViewDefaults.drawPackage(this, data);
    }

    @Override
    public void drawHistoryList(BaseResponse<PageInfo<DrawHistory>> data) {
        SuperPlayerViewDefaults.drawHistoryList(this, data);
    }

    @Override
    public void userbagList(BaseResponse<ArrayList<UserBag>> data) {
        SuperPlayerViewDefaults.userbagList(this, data);
    }

    @Override
    public void packageWinnerList(BaseResponse<PageInfo<RedPacketRecord>> data) {
        SuperPlayerViewDefaults.packageWinnerList(this, data);
    }

}
