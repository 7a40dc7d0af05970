/*
 * Shows the live chat of a match screen in a list anchored to the bottom, opens a compose dialog
 * and a gift panel, and pops a user card when a chat row is tapped. The host activity feeds it:
 * setHotLive must come before any row tap, since the tap handler reads the anchor id, and setCaht
 * appends each incoming Message once initView has built the list. Typed text is not posted here
 * but handed to the host through sendText. The fragment attaches itself as the view of its own
 * SuperPlayerPresenter, though most contract callbacks only defer to the interface defaults.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.bean.Message;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.dialog.MatchChatDialog;
import com.welvarix.live.dialog.UserInfoDialog;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.DrawHistory;
import com.welvarix.live.model.entity.HotLive;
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
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.adapter.ChatListAdapter;
import com.welvarix.live.ui.uiinterfae.ShowGift;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 直播间聊天消息
 */
@SuppressLint("ValidFragment")
public class MatchChatFragment extends BaseMvpFragment<SuperPlayerPresenter> implements SuperPlayerContrat.View {

    @BindView(R.id.chat_list)
    RecyclerView chatListView;
    @BindView(R.id.chat_et)
    TextView chatEt;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * The compose dialog currently shown; each tap on the input field dismisses it and replaces it
     * with a fresh one.
     */
    public MatchChatDialog matchChatDialog;
    private ChatListAdapter chatListAdapter;
    private ArrayList<Message> chatList;


    private HotLive hotLive;

    /**
     * When true, the user card opened from a chat row gets status "3" as well as type "1".
     */
    public boolean is_manager = false;

    /**
     * sendText receives the text typed in the compose dialog; this fragment only forwards it.
     */
    public MatchChatFragment(MatchInfoActivity.SendText sendText) {
        this.sendText = sendText;
    }

    /** For the system's rebuild of the screen; the host sets sendText again (initCaht). */
    public MatchChatFragment() {
    }

    private GiftData giftData;
    public ShowGift showGift;
    private LinkedHashMap<Integer, ArrayList<GiftData>> gridGiftList = new LinkedHashMap<Integer, ArrayList<GiftData>>(20);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_match;

    }

    @Override
    protected void initView(View rootView) {
        // The fragment serves as the SuperPlayerContrat.View of the presenter it creates here.
        presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        initRecyclerView();
    }

    private ArrayList<Fragment> fragmentList;

    private void initRecyclerView() {
        // The list starts with one empty Message, so the adapter has an item from the start;
        // clearChat removes this placeholder too.
        chatList = new ArrayList<Message>();
        chatList.add(new Message());
        chatListAdapter = new ChatListAdapter(chatList, getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Items fill from the bottom, so a short chat sits at the bottom of the view and new lines
        // push older ones upward.
        layoutManager.setStackFromEnd(true);
        // With only the placeholder present, getItemCount() - 1 is 0, so the first scroll targets
        // that single item.
        layoutManager.scrollToPositionWithOffset(chatListAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        chatListView.setLayoutManager(layoutManager);

        chatListView.setAdapter(chatListAdapter);

        chatListAdapter.setOnItemClickListener(new ChatListAdapter.OnItemClickListener() {
            @Override
            public void Onclick(String uid) {
                // A row tap yields the sender's uid. The card is built only after the basic-info
                // request succeeds and its "data" object is non-null; otherwise nothing is shown.
                HttpUtils.getInstance().getUserBasicInfo(uid, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = HttpUtils.getInstance().check(response).getJSONObject("data");
                        if (jsonObject != null) {
                            UserInfoDialog.Builder builder = new UserInfoDialog.Builder(getContext());
                            UserRegist userRegist = JSON.parseObject(jsonObject.toString(), UserRegist.class);
                            builder.setType("1");
                            // hotLive comes from setHotLive, so a row can only be handled once the
                            // host has supplied it.
                            builder.setAnchorid(hotLive.getAnchorid());
                            if (is_manager) {
                                builder.setStatus("3");

                            }
                            builder.setUserRegist(userRegist);
                            builder.create().show();
                        }

                    }
                });
            }
        });

    }

    /**
     * Empties the list, placeholder included, and tolerates being called before initView has
     * created the list or the adapter.
     */
    public void clearChat() {
        if (chatList != null) chatList.clear();
        if (chatListAdapter != null) chatListAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.chat_gitf_iv, R.id.root_chat, R.id.rl_top, R.id.chat_et})
    public void onClick(View view) {

        // Clicks for which isFastClick returns true are dropped before any branch runs.
        if (isFastClick()) return;

        // rl_top and root_chat are bound to this method as well but fall to default, so their
        // clicks do nothing further.
        switch (view.getId()) {

            case R.id.chat_gitf_iv:

                // visitorIsLogin gates both the gift panel and the compose dialog. The host's
                // showGiftList is reached through a cast, so the fragment must sit in a
                // MatchInfoActivity.
                if (MyUserInstance.getInstance().visitorIsLogin(getActivity())) {
                    ((MatchInfoActivity) getActivity()).showGiftList();
                }


                break;
            case R.id.chat_et:
                if (MyUserInstance.getInstance().visitorIsLogin(getActivity())) {

                    // Dismissing the previous dialog first keeps at most one compose dialog open,
                    // even after repeated taps.
                    if (matchChatDialog != null) {
                        matchChatDialog.dismiss();
                    }

                    matchChatDialog = new MatchChatDialog(this);
                    matchChatDialog.show(getActivity().getSupportFragmentManager(), "myAlert");

                    // The listener is attached after show(). On send it passes the text to
                    // sendText, which must have been set by the constructor or by the host.
                    matchChatDialog.setOnComentSendListener(new MatchChatDialog.OnComentSendListener() {
                        @Override
                        public void onSendSucess(String text) {
                            MatchChatFragment.this.sendText.send(text);

                        }
                    });

                }

                break;
            default:
                break;

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Appends one message, where start is the old size: with 5 items, the new one is announced at
     * index 5. The view scrolls to it only when canScrollVertically(1) is false, meaning the user
     * is already at the bottom, so someone reading older lines is not pulled down. Requires
     * initView to have run.
     */
    public void setCaht(Message message) {
        int start = chatList.size();
        chatList.add(message);
        chatListAdapter.notifyItemRangeInserted(start, 1);
        if (chatListView != null && !chatListView.canScrollVertically(1)) {
            chatListView.scrollToPosition(chatList.size() - 1);
        }
    }

    public void setHotLive(HotLive hotLive) {
        this.hotLive = hotLive;
    }


    public MatchInfoActivity.SendText sendText;


    /**
     * Opens the host's gift panel 200 ms later, through a Handler created here on the calling
     * thread's looper.
     */
    public void showGiftList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MatchInfoActivity) getActivity()).showGiftList();
            }
        }, 200);


    }


    /**
     * These contract callbacks defer to the default implementations in SuperPlayerContrat.View;
     * the fragment adds no handling of its own.
     */
    @Override
    public void packageWinnerList(BaseResponse<PageInfo<RedPacketRecord>> baseResponse) {
        SuperPlayerContrat.View.super.packageWinnerList(baseResponse);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> baseResponse) {
        SuperPlayerContrat.View.super.availablePackage(baseResponse);
    }

    @Override
    public void packageList(BaseResponse<RedpacketList> baseResponse) {
        SuperPlayerContrat.View.super.packageList(baseResponse);
    }

    @Override
    public void drawPackage(BaseResponse<RedPacketResult> baseResponse) {
        SuperPlayerContrat.View.super.drawPackage(baseResponse);
    }

    /**
     * Loading state and errors reported by the presenter are ignored here; these methods are left
     * empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        SuperPlayerContrat.View.super.showMessage(message);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> baseResponse) {
        SuperPlayerContrat.View.super.getLiveInfo(baseResponse);
    }


    @Override
    public void setGiftList(ArrayList<GiftData> maps) {
        SuperPlayerContrat.View.super.setGiftList(maps);
    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    public void setAnchorInfo(BaseResponse<AnchorInfo> baseResponse) {
        SuperPlayerContrat.View.super.setAnchorInfo(baseResponse);
    }

    @Override
    public void userbagList(BaseResponse<ArrayList<UserBag>> baseResponse) {
        SuperPlayerContrat.View.super.userbagList(baseResponse);
    }

    @Override
    public void timeBilling(BaseResponse baseResponse) {
        SuperPlayerContrat.View.super.timeBilling(baseResponse);
    }

    @Override
    public void sendPackage(BaseResponse<SendRedpResult> baseResponse) {
        SuperPlayerContrat.View.super.sendPackage(baseResponse);
    }

    @Override
    public void sendSuccess(String msg) {
        SuperPlayerContrat.View.super.sendSuccess(msg);
    }

    @Override
    public void setContributeRank(BaseResponse<ArrayList<ContributeRank>> baseResponse) {
        SuperPlayerContrat.View.super.setContributeRank(baseResponse);
    }

    @Override
    public void drawHistoryList(BaseResponse<PageInfo<DrawHistory>> baseResponse) {
        SuperPlayerContrat.View.super.drawHistoryList(baseResponse);
    }

    @Override
    public void sendHistoryList(BaseResponse<PageInfo<SendHistory>> baseResponse) {
        SuperPlayerContrat.View.super.sendHistoryList(baseResponse);
    }

    @Override
    public void returnHistoryList(BaseResponse<PageInfo<ReturnHistory>> baseResponse) {
        SuperPlayerContrat.View.super.returnHistoryList(baseResponse);
    }
}
