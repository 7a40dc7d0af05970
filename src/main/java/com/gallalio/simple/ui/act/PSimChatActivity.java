/*
 * Runs a one-to-one chat screen: it reads the chat partner from the launching intent, hands it to
 * the chat layout, and keeps the layout's online status, remark and emoji set in step with
 * app-wide live data and the current user's config. Image sends go through a storage permission
 * check and an image picker, and the upload URL is returned to the layout through the stored
 * upload listener. EventBus handlers on the main thread react to IM login, remark edits, avatar
 * taps and report requests. On destroy it dismisses the remark dialog, cancels a request tagged
 * getTempKeysForCos and unsubscribes from the partner's status.
 */
package com.gallalio.simple.ui.act;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.orhanobut.logger.Logger;
import com.gallalio.common.event.ImRemarkEvent;
import com.gallalio.common.event.ImRemarkSuccessEvent;
import com.gallalio.common.event.ImReportEvent;
import com.gallalio.common.event.ImUserInfoEvent;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PermissionUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimImUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tx.im.component.RemarkDialog;
import com.tx.im.modules.chat.PsimChatLayout;
import com.tx.im.modules.chat.base.PsimAbsChatLayout;
import com.tx.im.modules.chat.base.PsimChatInfo;
import com.tx.im.modules.chat.base.PsimChatLayoutUI;
import com.tx.im.modules.message.PsimMessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import dispatch.PlayerViewBridge;

/**
 * Reuses the player presenter and its view contract so it can request the partner's last-online
 * time.
 */
public class PSimChatActivity extends PSimBaseActivity<PSimPlayerPresenter> implements
        PSimPlayerContrat.View {
    private PsimChatLayout chatLayout;
    /**
     * message and uploadListener hold the pending image send between the picker callback and
     * uploadFinish; a second send before the upload ends replaces both.
     */
    PsimMessageInfo message;
    PsimAbsChatLayout.UploadListener uploadListener;
    /**
     * Chat partner taken from the intent extra chatInfo; it may be null, and most handlers check
     * for that before using it.
     */
    private PsimChatInfo mChatInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_psim;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imloginsuccess(ImLoginSuccessEvent event) {
        Log.i("imsdk", "ImLoginSuccessEvent success");
        // After an IM login, copies the latest cached status into mChatInfo and sets it on the
        // layout again.
        if (mChatInfo != null && chatLayout != null) {
            setUserStatus(PsimApp.userStatusList.getValue());
            chatLayout.setChatInfo(mChatInfo);
        }
    }

    @Override
    protected void initPsimView() {
        mPresenter = new PSimPlayerPresenter();
        // The presenter is attached here; loadOnlineStatus relies on it and would hit a null
        // presenter if called before this point.
        mPresenter.attachView(this);
        hideBaseTitle(true);
        chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        if (PsimUserInstance.getInstance().getUserinfo() != null)
            chatLayout.setCurNickName(PsimUserInstance.getInstance().getUserinfo().getNick_name());
        PsimChatInfo chatInfo = (PsimChatInfo) getIntent().getSerializableExtra("chatInfo");
        mChatInfo = chatInfo;
        // Each status update is written into mChatInfo before updateChatInfo, so the layout reads
        // the new status from that same object.
        PsimApp.userStatusList.observe(this, new Observer<List<V2TIMUserStatus>>() {
            @Override
            public void onChanged(List<V2TIMUserStatus> v2TIMUserStatusList) {
                setUserStatus(v2TIMUserStatusList);
                chatLayout.updateChatInfo(mChatInfo);
            }
        });
        chatLayout.setChatInfo(chatInfo);
        if (mChatInfo != null) {
            // The partner id goes into ids both to request its status now and so onDestroy can
            // unsubscribe it later; ids is initialised at its declaration, so it already exists
            // here.
            ids.add(mChatInfo.getId());
            PsimImUtils.getUserStatus(ids);
        }
        // The emoji set is replaced only when the user config holds a non-empty list; otherwise
        // the layout keeps its defaults.
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserConfig() != null && PsimUserInstance.getInstance().getUserConfig().getEmoji() != null && PsimUserInstance.getInstance().getUserConfig().getEmoji().size() != 0)
            chatLayout.getInputLayout().setResList(PsimUserInstance.getInstance().getUserConfig().getEmoji());
        chatLayout.setOnSendImgListener(new PsimChatLayoutUI.OnSendImgListener() {
            @Override
            public void sendImg(PsimAbsChatLayout.UploadListener uploadListener, PsimMessageInfo messageInfo) {
                PSimChatActivity.this.uploadListener = uploadListener;
                PSimChatActivity.this.message = messageInfo;
                PermissionUtils.checkPermission(true, getString(R.string.app_name) + "请求存储权限用于发送图片消息：\n1.读取相册图片",
                        new PsimCallback() {
                            @Override
                            public void operateResult() {
                                // The select-media tag stops a second image dialog from opening if
                                // one is already showing.
                                if (PSimChatActivity.this.getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.select_media_action)) == null) {
                                    PSimFragmentManager.showImgDialog(PSimChatActivity.this);
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        this.setOnUploadFinshListener(new IPSimUploadImgListener() {
            @Override
            public void uploadFinish(String url) {
                hidePSimProgress();
                if (uploadListener != null) {
                    // Finishes the pending send with the uploaded URL; with no stored listener,
                    // the progress indicator is still hidden but nothing is sent.
                    uploadListener.uploadSuccess(message, url);
                }
            }
        });
        // Applies any friend list already cached, then observes changes; getFriends asks for a
        // fresh list, which reaches setRemark through the observer.
        setRemark(PsimApp.friendsList.getValue());
        PsimApp.friendsList.observe(this, new Observer<List<V2TIMFriendInfo>>() {
            @Override
            public void onChanged(List<V2TIMFriendInfo> friendInfos) {
                if (chatLayout != null) {
                    if (mChatInfo != null) {
                        setRemark(friendInfos);
                    }
                }
            }
        });
        PsimImUtils.getFriends();
    }

    /**
     * Finds the friend whose user id equals the partner's and keeps it for the remark dialog. The
     * layout's remark changes only when that friend has a non-empty remark, so an empty one leaves
     * the earlier text. Example: with friends A and B and partner B, the loop skips A, stores B
     * and stops.
     */
    private void setRemark(List<V2TIMFriendInfo> friendInfos) {
        if (chatLayout == null || mChatInfo == null) {
            return;
        }
        if (friendInfos != null && !friendInfos.isEmpty()) {
            for (V2TIMFriendInfo friendInfo : friendInfos) {
                if (friendInfo != null) {
                    if (TextUtils.equals(mChatInfo.getId(), friendInfo.getUserID())) {
                        this.friendInfo = friendInfo;
                        if (!TextUtils.isEmpty(friendInfo.getFriendRemark())) {
                            remark = friendInfo.getFriendRemark();
                            chatLayout.setRemark(remark);
                        }
                        break;
                    }
                }
            }
        }
    }

    private V2TIMFriendInfo friendInfo;

    /**
     * Copies into mChatInfo the first status whose user id matches the partner; it does not touch
     * the layout, so callers refresh it afterwards. A null or empty list leaves the status
     * unchanged.
     */
    private void setUserStatus(List<V2TIMUserStatus> v2TIMUserStatuses) {
        Logger.e("setUserStatus  1");
        if (v2TIMUserStatuses != null && !v2TIMUserStatuses.isEmpty()) {
            Logger.e("setUserStatus  2");
            for (V2TIMUserStatus v1 : v2TIMUserStatuses) {
                if (v1 != null) {
                    if (mChatInfo != null && TextUtils.equals(v1.getUserID(), mChatInfo.getId())) {
                        mChatInfo.setUserStatus(v1);
                        break;
                    }
                }
            }
        }
    }


    private List<String> ids = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Dismissed here so a dialog left open does not outlive the activity.
        if (remarkDialog != null && remarkDialog.isShowing()) {
            remarkDialog.dismiss();
            remarkDialog = null;
        }
        PsimHttpUtils.getInstance().cancelByTag("getTempKeysForCos");
        // Unsubscribes only when a partner id was added in initPsimView.
        if (ids != null && !ids.isEmpty()) {
            V2TIMManager.getInstance().unsubscribeUserStatus(ids, null);
        }
        super.onDestroy();
    }

    @Override
    protected void loadOnlineStatus() {
        // Without a partner there is no id to query, so no request is made.
        if (mChatInfo != null) {
            mPresenter.getOnline(mChatInfo.getId());
        }
    }

    private RemarkDialog remarkDialog;
    /**
     * Starts empty, so the dialog shows a blank remark until setRemark or onRemarkSuc supplies
     * one.
     */
    private String remark = "";
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkClick(ImRemarkEvent event) {
        // Ignores the event while a remark dialog is already open, so dialogs do not stack.
        if (remarkDialog != null && remarkDialog.isShowing()) {
            return;
        }
        remarkDialog = new RemarkDialog();
        remarkDialog.setRemark(remark);
        remarkDialog.setFriendInfo(friendInfo);
        remarkDialog.setFillWidth(true);
        remarkDialog.show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkSuc(ImRemarkSuccessEvent event) {
        if(remarkDialog!=null&&remarkDialog.isShowing()){
            // Closes the dialog even if the activity state has already been saved.
            remarkDialog.dismissAllowingStateLoss();
        }
        if (event == null) {
            return;
        }
        // The new remark is applied to friendInfo and the layout at once, before getFriends
        // refreshes the shared list.
        remark = event.getRemark();
        if (friendInfo != null) {
            friendInfo.setFriendRemark(remark);
        }
        if (chatLayout != null) {
            // Hides the keyboard after a 500 ms delay, once the dialog has begun to close.
            chatLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatLayout.hideKeybord();
                }
            }, 500);
            chatLayout.setRemark(remark);
        }
        PsimImUtils.getFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserIconClick(ImUserInfoEvent event) {
        // Opens the partner's user screen only when the tapped id is the partner's, is not the
        // current user's own, and the current user has is_anchor_admin or is_admin_expert equal to
        // "1"; each failed check returns silently.
        if(event==null){
            return;
        }
        if (mChatInfo == null) {
            return;
        }
        if (PsimUserInstance.getInstance() == null) {
            return;
        }
        if (PsimUserInstance.getInstance().getUserinfo() == null) {
            return;
        }
        if (TextUtils.equals(event.getUserId(),PsimUserInstance.getInstance().getUserinfo().getId())) {
            return;
        }
        if(!TextUtils.equals(mChatInfo.getId(), event.getUserId())){
            return;
        }
        if(!(TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin())
                || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_admin_expert()))) {
            return;
        }
        startActivity(new Intent(PSimChatActivity.this, PSimChatUserActivity.class).putExtra("chatInfo", mChatInfo).putExtra("fromChat", true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportClick(ImReportEvent event) {
        // Builds the report page URL by appending query parameters to the skinned base URL, each
        // starting with &: the system version (the HarmonyOS version on that system, otherwise the
        // Android SDK level), uid and token when logged in, the app version, brand and model
        // joined with no separator, and the reported partner id when known.
        String url = PSimAPIService.Report;
        String homeUrl;
        if(PSimUtils.isHarmonyOs()){
            homeUrl = PsimMatchUtils.getSkinH5Url(url) +  "&system_ver=HarmonyOs_" + PSimUtils.getHarmonyVersion();
        }else {
            homeUrl = PsimMatchUtils.getSkinH5Url(url) +  "&system_ver=" + android.os.Build.VERSION.SDK_INT;
        }
        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            homeUrl = homeUrl + "&uid=" + PsimUserInstance.getInstance().getUserinfo().getId() + "&token=" + PsimUserInstance.getInstance().getUserinfo().getToken();
        }
        homeUrl = homeUrl + "&app_ver=" + PsimCommonUtils.getVersion(this);
        homeUrl = homeUrl + "&mobile_model=" + android.os.Build.BRAND + android.os.Build.MODEL;
        if (mChatInfo != null) {
            homeUrl = homeUrl + "&reported_user_id=" + mChatInfo.getId();
        }
        // The page opens in the web activity with the built URL and a fixed title.
        Intent intent = new Intent(this, PSimWebShopActivity.class);
        intent.putExtra("jump_url", homeUrl);
        intent.putExtra("title", "投诉举报");
        startActivity(intent);
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * The overrides below only forward to PlayerViewBridge; this screen uses only getOnline.
     */
    @Override
    public void showMessage(String message) {
        PlayerViewBridge.showMessage(this, message);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.returnHistoryList(this, response);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse response) {
        PlayerViewBridge.getQuizBalance(this, response);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse response) {
        PlayerViewBridge.packageWinnerList(this, response);
    }

    @Override
    public void packageList(PSimBaseResponse baseResponse) {
        PlayerViewBridge.packageList(this, baseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse baseResponse) {
        PlayerViewBridge.availablePackage(this, baseResponse);
    }

    @Override
    public void sendPackage(PSimBaseResponse baseResponse) {
        PlayerViewBridge.sendPackage(this, baseResponse);
    }

    @Override
    public void drawPackage(PSimBaseResponse baseResponse) {
        PlayerViewBridge.drawPackage(this, baseResponse);
    }

    @Override
    public void attentMatch(PSimBaseResponse baseResponse) {
        PlayerViewBridge.attentMatch(this, baseResponse);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse baseResponse) {
        PlayerViewBridge.sendHistoryList(this, baseResponse);
    }

    @Override
    public void getLiveInfo(boolean refresh, PSimInfo liveInfoResponse, PSimChatResponse response) {
        PlayerViewBridge.getLiveInfo(this, refresh, liveInfoResponse, response);
    }

    @Override
    public void setLiveChat(PSimChatResponse response) {
        PlayerViewBridge.setLiveChat(this, response);
    }

    @Override
    public void sendSuccess(String message) {
        PlayerViewBridge.sendSuccess(this, message);
    }

    @Override
    public void setNotalk(ArrayList notalkListResponse) {
        PlayerViewBridge.setNotalk(this, notalkListResponse);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse Response) {
        PlayerViewBridge.drawHistoryList(this, Response);
    }

    @Override
    public void addOperateFriend(String bstatus) {
        PlayerViewBridge.addOperateFriend(this, bstatus);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchInfo) {
        PlayerViewBridge.setMatchInfo(this, matchInfo);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse liveInfoResponse) {
        PlayerViewBridge.getLiveInfo(this, liveInfoResponse);
    }

    @Override
    public void getOnline(PSimOnline onlineResponse) {
        // Updates the layout only when the response carries a last-online value; otherwise the
        // previous display stays.
        if (onlineResponse != null) {
            if (onlineResponse.getLast_online() != null) {
                if (this.chatLayout != null) {
                    chatLayout.setOnlineTime(onlineResponse.getLast_online());
                }
            }
        }
    }

}
