package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.im.PSimImUserId;
import com.gallalio.simple.presenter.PSimBasePresenter;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部消息
 */
public class PSimAllMessageActivity extends PSimBaseActivity<PSimBasePresenter> {

    @BindView(R.id.iv_system_dot)
    ImageView systemDotImage;
    @BindView(R.id.tv_system_msg)
    TextView systemMsgText;
    @BindView(R.id.tv_system_time)
    TextView systemTimeText;


    @BindView(R.id.iv_active_dot)
    ImageView activeDotImage;
    @BindView(R.id.tv_active_msg)
    TextView activeMsgText;
    @BindView(R.id.tv_active_time)
    TextView activeTimeText;
    /**
     * Unread counts as read from the conversation list. A row's dot is shown only while its count
     * is above zero.
     */
    private int systemMsgUnreadCount = 0;
    private int broadcastMsgUnreadCount = 0;
    /**
     * Filled once, in initView. The mark-read methods check the unread counts captured at that
     * time, not live values.
     */
    List<V2TIMConversation> conversations = new ArrayList<>();




    @Override
    protected int getLayoutId() {
        return R.layout.u3_act_all_message;
    }

    @Override
    protected void initView() {
        setBaseTitle("消息");
        hideRightMenu(false);
        // The title bar's right-hand text is the "全部已读" action; it calls markSystemRead.
        TextView tvOther = findViewById(R.id.tv_other);
        tvOther.setText("全部已读");
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markSystemRead();
            }
        });

        // Asks for at most 100 conversations, starting from the beginning (next sequence 0). A
        // system or broadcast conversation outside that page is not matched below.
        V2TIMManager.getConversationManager().getConversationList(0,100,new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                conversations.addAll(v2TIMConversationResult.getConversationList());
                for (int i=0;i<conversations.size();i++){
                    V2TIMConversation conversation = conversations.get(i);
                    String userid = conversation.getUserID();
                    Log.d("hjq",GsonUtils.toJson(conversation));
                    // Matches either the fixed ID "admin" or the admin ID from the user config.
                    // The broadcast branch uses the same rule with "broadcast".
                    if(TextUtils.equals(userid, PSimImUserId.ADMINISTRATOR) || TextUtils.equals(userid, getTximAdmin())){
                        //系统消息
                        systemMsgUnreadCount = conversation.getUnreadCount();//未读消息条数
                        // A conversation without a last message keeps the layout's time text.
                        if (conversation.getLastMessage() != null) {
                            systemTimeText.setText(PsimDateUtil.allTimeToString2(conversation.getLastMessage().getTimestamp()));//最新时间
                        }
                    } else if(TextUtils.equals(userid, PSimImUserId.BROADCAST) || TextUtils.equals(userid, getTximBroadcast())){
                        //活动消息
                        broadcastMsgUnreadCount = conversation.getUnreadCount();//未读消息条数
                        // A conversation without a last message keeps the layout's time text.
                        if (conversation.getLastMessage() != null) {
                            activeTimeText.setText(PsimDateUtil.allTimeToString2(conversation.getLastMessage().getTimestamp()));//最新时间
                        }
                    }
                }
                // Dots are set after the loop, so an empty list, or one with neither conversation,
                // hides both dots.
                if(systemMsgUnreadCount>0){
                    systemDotImage.setVisibility(View.VISIBLE);
                }else {
                    systemDotImage.setVisibility(View.GONE);
                }
                if(broadcastMsgUnreadCount>0){
                    activeDotImage.setVisibility(View.VISIBLE);
                }else {
                    activeDotImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int i, String s) {
                // Error code and message are joined with no separator between them.
                PsimToastUtils.showT(i+s);
            }
        });
    }

    /**
     * 活动消息已读
     */
    public void markBroadcastRead(){
        // Conversations with no unread messages are skipped, so no mark-read request is sent for
        // them.
        for(int i=0;i<conversations.size();i++){
            V2TIMConversation conversation = conversations.get(i);
            if(conversation.getUnreadCount()==0){
                continue;
            }
            String userid = conversation.getUserID();
            if(TextUtils.equals(userid, PSimImUserId.BROADCAST) || TextUtils.equals(userid, getTximBroadcast())){
                //活动消息
                V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("onError="+i+","+s);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.d("onSuccess");
                        // Count and dot are cleared only on success. A failed request leaves the
                        // dot visible.
                        broadcastMsgUnreadCount = 0;
                        activeDotImage.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * 系统消息已读
     */
    public void markSystemRead(){
        for(int i=0;i<conversations.size();i++){
            V2TIMConversation conversation = conversations.get(i);
            if(conversation.getUnreadCount()==0){
                continue;
            }
            String userid = conversation.getUserID();
            if(TextUtils.equals(userid, PSimImUserId.ADMINISTRATOR) || TextUtils.equals(userid, getTximAdmin())){
                //系统消息
                V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e("onError="+i+","+s);
                    }

                    @Override
                    public void onSuccess() {
                        // Runs when the request completes, after markSystemRead has returned.
                        LogUtils.d("onSuccess");
                        systemMsgUnreadCount = 0;
                        systemDotImage.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * The admin and broadcast ids of the user config; null when no config has been loaded yet.
     */
    private String getTximAdmin() {
        if (PsimUserInstance.getInstance().getUserConfig() == null || PsimUserInstance.getInstance().getUserConfig().getConfig() == null) {
            return null;
        }
        return PsimUserInstance.getInstance().getUserConfig().getConfig().getTxim_admin();
    }

    private String getTximBroadcast() {
        if (PsimUserInstance.getInstance().getUserConfig() == null || PsimUserInstance.getInstance().getUserConfig().getConfig() == null) {
            return null;
        }
        return PsimUserInstance.getInstance().getUserConfig().getConfig().getTxim_broadcast();
    }


    @OnClick({R.id.lin_system_msg, R.id.lin_active_msg})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lin_system_msg:
                //系统消息: the admin conversation opens in the chat screen
                PsimUserInstance.getInstance().startChatActivity(this, systemUserId(), "系统消息", PSimChatActivity.class);
                // The next screen is started first. The mark-read request is asynchronous, so the
                // dot changes only when its callback arrives.
                markSystemRead();
                break;
            case R.id.lin_active_msg:
                PsimUserInstance.getInstance().startChatActivity(this, broadcastUserId(), "活动消息", PSimChatActivity.class);
                markBroadcastRead();
                break;
        }
    }

    /**
     * The id the system conversation runs under: the configured admin id, else the fixed one.
     */
    private String systemUserId() {
        return TextUtils.isEmpty(getTximAdmin()) ? PSimImUserId.ADMINISTRATOR : getTximAdmin();
    }

    private String broadcastUserId() {
        return TextUtils.isEmpty(getTximBroadcast()) ? PSimImUserId.BROADCAST : getTximBroadcast();
    }
}
