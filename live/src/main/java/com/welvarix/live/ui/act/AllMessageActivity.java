package com.welvarix.live.ui.act;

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
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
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
public class AllMessageActivity extends BaseMvpActivity<SuperPlayerPresenter> implements SuperPlayerContrat.View {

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
        return R.layout.activity_all_message;
    }

    @Override
    protected void initView() {
        setTitle("消息");
        hideOther(false);
        setOther("全部已读");
        // The "全部已读" action calls markSystemRead.
        tv_other.setOnClickListener(new View.OnClickListener() {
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
                    if(TextUtils.equals(userid,"admin") || TextUtils.equals(userid, MyUserInstance.getInstance().getUserConfig().getConfig().getTxim_admin())){
                        //系统消息
                        systemMsgUnreadCount = conversation.getUnreadCount();//未读消息条数
                        systemTimeText.setText(DateUtil.allTimeToString2(conversation.getLastMessage().getTimestamp()));//最新时间
                    } else if(TextUtils.equals(userid,"broadcast") || TextUtils.equals(userid, MyUserInstance.getInstance().getUserConfig().getConfig().getTxim_broadcast())){
                        //活动消息
                        broadcastMsgUnreadCount = conversation.getUnreadCount();//未读消息条数
                        activeTimeText.setText(DateUtil.allTimeToString2(conversation.getLastMessage().getTimestamp()));//最新时间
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
                ToastUtils.showT(i+s);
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
            if(TextUtils.equals(userid,"broadcast") || TextUtils.equals(userid, MyUserInstance.getInstance().getUserConfig().getConfig().getTxim_broadcast())){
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
            if(TextUtils.equals(userid,"admin") || TextUtils.equals(userid, MyUserInstance.getInstance().getUserConfig().getConfig().getTxim_admin())){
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
    public void onError(Throwable e) {

    }


    @OnClick({R.id.lin_system_msg, R.id.lin_active_msg})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lin_system_msg:
                //系统消息
                startActivity(new Intent(this,SystemMessageActivity.class));
                // The next screen is started first. The mark-read request is asynchronous, so the
                // dot changes only when its callback arrives.
                markSystemRead();
                break;
            case R.id.lin_active_msg:
                startActivity(new Intent(this,NotifyMessageActivity.class));
                markBroadcastRead();
                break;
        }
    }




}
