/*
 * Base chat screen view that inflates a layout with a title bar, message list and input area, then
 * fills the title from chat info. setChatInfo sets the name (remark first), picks a remark or
 * report menu by the admin flag, and starts a relation check plus a status query for the partner
 * id. Online state is a green dot left of the name. It is set from the cached status, from that
 * query, and from a re-query through FriendCheckCallback and SubscribeCallback after subscribing.
 */
package com.tx.im.modules.chat.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.gallalio.common.event.ImRemarkEvent;
import com.gallalio.common.event.ImReportEvent;
import com.gallalio.common.tools.PsimFormatCurrentData;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tx.im.modules.chat.interfaces.PsimIChatLayout;
import com.tx.im.modules.chat.layout.input.PsimInputLayout;
import com.tx.im.modules.chat.layout.message.PsimMessageLayout;
import com.tx.im.modules.message.PsimMessageInfo;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class PsimChatLayoutUI extends LinearLayout implements PsimIChatLayout {
  
  private View rlTop;
  RelativeLayout closeLayout;
  private PsimMessageLayout mMessageLayout;
  private PsimInputLayout mInputLayout;
  
  protected View voiceRecordingView;
  protected ImageView recordingIcon;
  protected TextView recordingTips;
  private PsimChatInfo mChatInfo;
  TextView nameText;
  TextView timeText;
  TextView menuText;
  ImageView onlineIcon;
  /**
   * Shown instead of the chat name when non-empty; it starts empty, so the chat name is used until
   * setRemark is called.
   */
  private String remark = "";
  
  public PsimChatLayoutUI(Context context) {
    super(context);
    initViews();
  }
  
  // 供订阅回调刷新在线状态
  static void fetchUserStatus(PsimChatLayoutUI chatLayout, List userIds) {
    chatLayout.getUserStatus(userIds);
  }
  
  /**
   * Redraws the name's leading drawable from the first status returned: status 1 shows the green
   * dot and any other value clears it, while errors leave the drawable as it was.
   */
  private void getUserStatus(List<String> userIds) {
    V2TIMManager.getInstance().getUserStatus(userIds, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
      @Override
      public void onSuccess(List<V2TIMUserStatus> result) {
        if (result == null || result.isEmpty() || result.get(0) == null) {
          return;
        }
        V2TIMUserStatus userStatus = result.get(0);
        int status = userStatus.getStatusType();
        Logger.e("getUserStatus status :" + status);
        //1：在线，展示在线标志
        if(1 == status){
          nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_green_dot_psim),null,null,null);
        }else {
          nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
        }
      }
      
      @Override
      public void onError(int code, String desc) {
      
      }
      
    });
  }
  
  /**
   * Called from every constructor; the lookups must follow the inflate, and initSubViews runs last
   * so subclasses find these fields set.
   */
  private void initViews() {
    inflate(getContext(), R.layout.chat_layout_psim, this);
    rlTop = findViewById(R.id.rl_top);
    mMessageLayout = findViewById(R.id.chat_message_layout);
    mInputLayout = findViewById(R.id.chat_input_layout);
    voiceRecordingView = findViewById(R.id.voice_recording_view);
    recordingIcon = findViewById(R.id.recording_icon);
    recordingTips = findViewById(R.id.recording_tips);
    closeLayout = findViewById(R.id.rL_close);
    nameText = findViewById(R.id.tv_name);
    timeText = findViewById(R.id.tv_time);
    menuText = findViewById(R.id.tv_menu);
    onlineIcon = findViewById(R.id.iv_online);
    initSubViews();
  }
  
  /**
   * Runs inside the constructor, so a subclass's own field initialisers have not run yet when this
   * is called.
   */
  protected void initSubViews(){
  
  }
  
  @Override
  public PsimInputLayout getInputLayout() {
    return mInputLayout;
  }
  
  @Override
  public PsimMessageLayout getMessageLayout() {
    return mMessageLayout;
  }
  
  @Override
  public void sendMessage(boolean isImageFPsimh, PsimMessageInfo info) {
  
  }
  
  @Override
  public void exitChat() {
  
  }
  
  @Override
  public void initDefault() {
  
  }
  
  @Override
  public void loadMessages() {
  
  }
  
  public View getTopTitleBarView() {
    return rlTop;
  }
  
  public RelativeLayout getrL_close() {
    return closeLayout;
  }
  
  public void hideKeybord() {
    if(getInputLayout() != null) {
      PsimSoftKeyBoardUtil.hideKeyBoard(getInputLayout().getInputText());
    }
  }
  
  @Override
  public void setChatInfo(PsimChatInfo chatInfo) {
    // Stored before the null check, so passing null drops the held info but leaves the title views
    // unchanged.
    mChatInfo = chatInfo;
    if(chatInfo == null) {
      return;
    }
    final String  storeName = mChatInfo.getChatName();
    if(!TextUtils.isEmpty(remark)){
      nameText.setText(remark);
    }else{
      nameText.setText(storeName);
    }
    // Clears any earlier dot, so a chat whose info has no status shows none until the query
    // returns.
    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
    if(mChatInfo.isAdmin()){
      menuText.setText("备注");
      menuText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_remark,0,0,0);
    }else{
      menuText.setText("投诉");
      menuText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_report,0,0,0);
    }
    // Reads the admin flag of the chatInfo captured in this call, not of a later one.
    menuText.setOnClickListener(v -> {
      if(chatInfo.isAdmin()){
        EventBus.getDefault().post(new ImRemarkEvent());
      }else{
        EventBus.getDefault().post(new ImReportEvent());
      }
      
    });
    if(mChatInfo.getUserStatus() != null){
      if(1 == mChatInfo.getUserStatus().getStatusType()){
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_green_dot_psim),null,null,null);
      }else {
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
      }
    }
  
    // Both calls share this one-element list; FriendCheckCallback reads only its first item and
    // keeps the list for the subscription and re-query.
    List<String> userIds = new ArrayList<>();
    userIds.add(chatInfo.getId());
    //查询指定用户的关系链
    V2TIMManager.getFriendshipManager().checkFriend(userIds, 2, new FriendCheckCallback(this, userIds));
    getUserStatus(userIds);
  }
  
  public void setOnlineTime(String userName){
    if(!TextUtils.isEmpty(userName)){
      // An empty or null argument leaves the previous text in place.
      timeText.setText("上次在线时间:"+ PsimFormatCurrentData.getConvernTime(userName));
    }
  }
 
  public void setRemark(String remark){
    //备注
    this.remark = remark;
   // Works before or after setChatInfo, but an empty remark falls back to the chat name only once
   // chat info is set.
   if(!TextUtils.isEmpty(this.remark) && nameText!= null){
     nameText.setText(this.remark);
   }else if(nameText != null && mChatInfo != null){
     nameText.setText(mChatInfo.getChatName());
   }
   
  }
  
  public PsimChatLayoutUI(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }
  
  public PsimChatLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }
 
}
