/*
 * Shows the profile of the other party in a chat: name, ID, online indicator, friend remark,
 * avatar and registration date, with actions to edit or delete the remark, open or return to the
 * chat, and copy the ID. initData reads the PsimChatInfo, the optional PSimUserRegist and the
 * fromChat flag from the intent. It then fills the views from the app-wide PsimApp.userStatusList
 * and friendsList LiveData, observes both for later changes and asks PsimImUtils to refresh them.
 * The remark and friendInfo fields are shared state: setRemark fills them from the friends list,
 * the delete callback and onRemarkSuc overwrite them, and the remark dialog is seeded from them.
 * Avatar and registration date come from the intent extra when present, otherwise from a
 * getUserBasicInfo HTTP request.
 */
package com.gallalio.simple.ui.act;

import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.gallalio.common.event.ImRemarkSuccessEvent;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimImUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tx.im.component.RemarkDialog;
import com.tx.im.modules.chat.base.PsimChatInfo;
import com.tx.im.utils.PsimToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc :对方用户信息
 */
public class PSimChatUserActivity extends PSimBaseActivity {
    @BindView(R.id.tv_regis_date)
    TextView tv_regis_date;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_delete_mark)
    TextView tv_delete_mark;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_online)
    ImageView iv_online;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    /**
     * Chat target from the "chatInfo" extra; when null, initData stops after reading the extras
     * and the send button does nothing.
     */
    private PsimChatInfo mChatInfo;
    private RemarkDialog remarkDialog;
    /**
     * Friend record for the viewed user, set by setRemark; stays null if the user is not in the
     * friends list, and then remark deletion only shows an error toast.
     */
    private V2TIMFriendInfo friendInfo;
    private PSimUserRegist pSimUserRegist;
    /**
     * Current remark; empty means none, which hides the delete-remark button.
     */
    private String remark = "";
    /**
     * True when opened from the chat screen, so tv_send finishes this screen instead of opening
     * another chat.
     */
    private boolean fromChat = false;
    /**
     * Holds only the viewed user's ID; used for the status request and again for unsubscribing in
     * onDestroy.
     */
    private List<String> ids = new ArrayList<>();

    @OnClick({R.id.tv_remark, R.id.tv_delete_mark, R.id.tv_send, R.id.tv_copy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_remark:
                // Ignores taps while a remark dialog is already open, so a second one is not
                // stacked on top.
                if (remarkDialog != null && remarkDialog.isShowing()) return;
                remarkDialog = new RemarkDialog();
                // The dialog is seeded with the current remark and friend record, which may still
                // be null.
                remarkDialog.setRemark(remark);
                remarkDialog.setFriendInfo(friendInfo);
                remarkDialog.setFillWidth(true);
                remarkDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_delete_mark:
                if (friendInfo == null) {
                    PsimToastUtil.toastShortMessage("数据异常 无法设置备注");
                    return;
                }
                // Deleting means setting an empty remark on the friend record and writing it back
                // through the IM friendship manager.
                friendInfo.setFriendRemark("");
                V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        tv_delete_mark.setVisibility(View.GONE);
                        remark = "";
                        PsimToastUtil.toastShortMessage("删除备注成功");
                        tv_remark.setText("");
                        tv_name.setText("");
                        // Broadcasts the empty remark to ImRemarkSuccessEvent subscribers such as
                        // onRemarkSuc, which restores tv_name to the chat name when it receives
                        // it.
                        EventBus.getDefault().post(new ImRemarkSuccessEvent(remark));
                    }

                    @Override
                    public void onError(int i, String s) {
                        PsimToastUtil.toastShortMessage("删除备注失败 code :" + i + " desc:" + s);
                    }
                });
                break;
            case R.id.tv_send:
                if (mChatInfo == null) return;
                if (fromChat) {
                    finish();
                } else {
                    startActivity(new Intent(this, PSimChatActivity.class)
                            .putExtra("chatInfo", mChatInfo));
                }
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever tv_id shows, which initData sets to the chat ID.
                cmb.setText(tv_id.getText().toString());
                Toast.makeText(PSimChatUserActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_user_psim;
    }

    @Override
    protected void initData() {
        setTitle("");
        mChatInfo = (PsimChatInfo) getIntent().getSerializableExtra("chatInfo");
        // The UserRegist extra is optional; when present it supplies avatar and registration date
        // and the HTTP request below is skipped.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("UserRegist"))
            pSimUserRegist = (PSimUserRegist) getIntent().getSerializableExtra("UserRegist");
        fromChat = getIntent().getBooleanExtra("fromChat", false);
        if (mChatInfo == null) return;
        tv_name.setText(mChatInfo.getChatName());
        tv_id.setText(mChatInfo.getId());
        //设置用户状态
        setUserStatus(PsimApp.userStatusList.getValue());
        PsimApp.userStatusList.observe(this, v2TIMUserStatuses -> {
            setUserStatus(v2TIMUserStatuses);
        });
        if (mChatInfo != null) {
            ids.add(mChatInfo.getId());
            // Requests a fresh status for this user; any resulting change to userStatusList
            // reaches the observer above.
            PsimImUtils.getUserStatus(ids);
        }
        // Runs setRemark on the cached list first, so friendInfo can already be set when the
        // nickname is chosen below.
        setRemark(PsimApp.friendsList.getValue());
        PsimApp.friendsList.observe(this, list -> {
            if (mChatInfo == null) return;
            setRemark(list);
        });
        PsimImUtils.getFriends();
        // Uses the friend profile nickname when setRemark found the user in the cached list,
        // otherwise the chat name; later friends-list updates do not change this text.
        if (friendInfo != null && friendInfo.getUserProfile() != null) {
            tv_nickname.setText("昵称：" + friendInfo.getUserProfile().getNickName());
        } else {
            tv_nickname.setText("昵称：" + mChatInfo.getChatName());
        }
        if (pSimUserRegist == null) {
            PsimHttpUtils.getInstance().getUserBasicInfo(mChatInfo.getId(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The response can arrive after the screen closes; returning keeps it from
                    // loading into a finishing activity.
                    if (isDestroyed() || isFinishing()) return;
                    JSONObject json = PsimHttpUtils.getInstance().check(response);
                    if (json == null) return;
                    // Status "0" marks success; any other status is only logged.
                    if ("0".equals(json.getString("status"))) {//请求成功
                        JSONObject data = json.getJSONObject("data");
                        if (data == null) return;
                        PSimUserRegist userInfo = JSON.parseObject(data.toString(), PSimUserRegist.class);
                        if (userInfo == null) return;
                        // Glide shows the default avatar resource if loading the URL fails.
                        Glide.with(PSimChatUserActivity.this).load(userInfo.getAvatar()).apply(new RequestOptions().error(R.mipmap.moren_psim)).into(iv_avatar);
                        tv_regis_date.setText(userInfo.getRegist_time());//注册日期
                    } else {
                        Logger.e("getUserBasicInfo fail  ");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Shows the raw response body as a toast when there is one.
                    if (response != null && response.body() != null && response.body() instanceof String) {
                        PsimToastUtils.showT(response.body());
                    }
                }
            });
        } else {
            Glide.with(PSimChatUserActivity.this).load(pSimUserRegist.getAvatar()).apply(new RequestOptions().error(R.mipmap.moren_psim)).into(iv_avatar);
            tv_regis_date.setText(pSimUserRegist.getRegist_time());//注册日期
        }
    }

    //设置用户状态
    private void setUserStatus(List<V2TIMUserStatus> v2TIMUserStatuses) {
        Logger.e("setUserStatus  1");
        // Nothing to apply for a null or empty list; the indicator keeps its current visibility.
        if (v2TIMUserStatuses == null || v2TIMUserStatuses.isEmpty()) return;
        Logger.e("setUserStatus  2");
        for (V2TIMUserStatus userStatus : v2TIMUserStatuses) {
            if (userStatus == null) continue;
            // Only the entry whose ID equals the viewed user's ID from mChatInfo is applied.
            if (!TextUtils.equals(userStatus.getUserID(), mChatInfo.getId())) {
                continue;
            }
            // Stores the status on mChatInfo, so it goes along with chatInfo when the chat is
            // opened from here.
            mChatInfo.setUserStatus(userStatus);
            if (mChatInfo.getUserStatus() != null) {
                // Status type 1 shows the online icon and any other type hides it; for example, a
                // list holding this user with type 1 makes iv_online visible and ends the loop.
                if (1 == mChatInfo.getUserStatus().getStatusType()) {//在线
                    iv_online.setVisibility(View.VISIBLE);
                } else {
                    iv_online.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-open dialog so it does not outlive the activity.
        if (remarkDialog != null && remarkDialog.isShowing()) {
            remarkDialog.dismiss();
            remarkDialog = null;
        }
        // Cancels any pending requests under the getUserBasicInfo tag before teardown.
        PsimHttpUtils.getInstance().cancelByTag("getUserBasicInfo");
        if (ids != null && !ids.isEmpty()) {//取消监听
            // Unsubscribes status updates for the same IDs; the null callback ignores the outcome.
            V2TIMManager.getInstance().unsubscribeUserStatus(ids, null);
        }
        super.onDestroy();
    }

    //设置备注
    private void setRemark(List<V2TIMFriendInfo> friendInfoList) {
        // Matches the friend by user ID. A non-empty remark replaces remark and shows in tv_remark
        // and tv_name, e.g. "Tom" shows in both and reveals the delete button. An empty one leaves
        // the field and texts as they were, and the delete button follows whatever remark holds.
        if (mChatInfo == null) return;
        if (friendInfoList == null || friendInfoList.isEmpty()) return;
        for (V2TIMFriendInfo friend : friendInfoList) {
            if (friend == null) continue;
            if (TextUtils.equals(mChatInfo.getId(), friend.getUserID())) {
                friendInfo = friend;
                if (!TextUtils.isEmpty(friend.getFriendRemark())) {
                    remark = friend.getFriendRemark();
                    tv_remark.setText(remark);
                    tv_name.setText(remark);
                }
                if (TextUtils.isEmpty(remark)) {
                    tv_delete_mark.setVisibility(View.GONE);
                } else {
                    tv_delete_mark.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    //修备注事件更新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkSuc(ImRemarkSuccessEvent event) {
        // Closes any open remark dialog first; dismissAllowingStateLoss avoids a failure if the
        // activity state was already saved.
        if (remarkDialog != null && remarkDialog.isShowing())
            remarkDialog.dismissAllowingStateLoss();
        if (event == null) return;
        // Keeps friendInfo's remark in step, so a later delete or dialog starts from the new
        // value.
        remark = event.getRemark();
        if (friendInfo != null) {
            friendInfo.setFriendRemark(remark);
        }
        // Null checks guard views cleared by unbind. An empty remark puts the chat name back in
        // tv_name but leaves tv_remark's old text.
        if (!TextUtils.isEmpty(remark)) {
            if (tv_remark != null) tv_remark.setText(remark);
            if (tv_name != null) tv_name.setText(remark);
        } else {
            if (mChatInfo != null) {
                if (tv_name != null) tv_name.setText(mChatInfo.getChatName());
            }
        }
        if (!TextUtils.isEmpty(remark)) {
            if (tv_delete_mark != null) tv_delete_mark.setVisibility(View.VISIBLE);
        } else {
            if (tv_delete_mark != null) tv_delete_mark.setVisibility(View.GONE);
        }
    }
}
