package com.gallalio.simple.ui.act;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.FloatPermissionDialog;
import com.gallalio.simple.dialog.PSimAddCustomerDialog;
import com.gallalio.simple.dialog.PSimGiftDialogFragment2;
import com.gallalio.simple.dialog.PSimGiftHorizontalFragment2;
import com.gallalio.simple.dialog.PSimLinkAnchroDialog;
import com.gallalio.simple.dialog.PSimQuizResultDialog;
import com.gallalio.simple.dialog.PSimShareDialog;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimAnchor;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimQuizBean;
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimVideoSourceAdapter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.ui.fragment.PSimPrivateChatFragment;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PSimGiftAnimViewHolder;
import com.gallalio.simple.widget.PsimVideoWindow;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;

import dispatch.PlayerViewBridge;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View,
        View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_attend)
    TextView tv_attend;
    @BindView(R.id.ll_down_apk)
    LinearLayout ll_down_apk;
    @BindView(R.id.ll_get_gift)
    LinearLayout ll_get_gift;
    @BindView(R.id.v_anchor_pop)
    View v_anchor_pop;


    private boolean shoulShowPipMode = false;

    @BindView(R.id.tv_more_video)
    TextView tv_more_video;

    @BindView(R.id.iv_anchor_avatar)
    ImageView ivAnchorAvatar;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    PsimPlayerModel playerModel;
    private PSimChatFragment chatFragment;
    private PSimPrivateChatFragment privateChatFragment;
    ArrayList<String> tabTitles = new ArrayList<>();
    int attendState = 0;
    private Dialog dialog;

    private boolean anchorFinish = false;

    private PSimMatchList matchList;
    public PSimHotLive hotLive;

    private PSimAddCustomerDialog addCustomerDialog;

    private List<PsimVideoSource> videoSourceList = new ArrayList<>();
    /* 礼物对话框 */
    public PSimGiftDialogFragment2 chatGiftDialogFragment;

    private PSimGiftHorizontalFragment2 chatGiftDialogHorizontalFragment;

    private PSimVideoSourceAdapter videoSourceAdapter;

    private String gid = "";
    private String gidFromMatchinfo = "";

    String attentState = "0";

    private PSimChatResponse liveChatResponse;
    private PSimGiftAnimViewHolder mPSimGiftAnimViewHolder;

    private List<Fragment> list;
    private AlertDialog.Builder builder;
    private boolean isPlayBack;
    private CountDownTimer onlineCountDownTimer;
    private V2TIMConversationListener v2TIMConversationListener;
    private CountDownTimer notifySchedulTimer;
    private FloatPermissionDialog floatPermissionDialog;
    Handler handler = new Handler();
    Runnable delayedTask;


    /**
     * Decides whether a live chat applies. When hotLive is set it overrides the matchList result:
     * livestream_source 0 or 3 means no chat, any other value means chat. Without live status
     * nothing is built.
     */
    public void getLiveChat() {
        boolean isLive = false;
        if (matchList != null && matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
            isLive = true;
        }
        if (hotLive != null) {
            if (hotLive.getLivestream_source() == 0 || hotLive.getLivestream_source() == 3) {
                isLive = false;
            } else {
                isLive = true;
            }
        }
        Log.e(className, "getLiveChat  isLive " + isLive);
        if (!isLive) return;

        // The private chat tab is added only when the user config enables it and the chat type is
        // present and not "unopened".
        if (liveChatResponse != null && liveChatResponse.getType() != null) {
            if (PsimUserInstance.getInstance().isShowPrivateChat()) {
                /* 私聊-动态tab*/
                if (liveChatResponse != null && TextUtils.equals("unopened",
                        liveChatResponse.getType())) {
                    return;
                }

                Bundle bundle = new Bundle();
                if (liveChatResponse != null) {
                    if (hotLive != null) {
                        bundle.putString("liveId", hotLive.getLiveid() );
                    }
                    bundle.putString("type",
                            liveChatResponse.getType());

                    bundle.putSerializable("liveChatResponse", liveChatResponse);
                }

                // The private tab goes at index 1 when a public chat fragment exists, otherwise at
                // the end. tabTitles is changed at the same index so titles stay aligned with
                // list.
                if (privateChatFragment == null) {
                    privateChatFragment = new PSimPrivateChatFragment();
                    privateChatFragment.setArguments(bundle);

                    if (chatFragment != null) {
                        list.add(1, privateChatFragment);
                    } else {
                        list.add(privateChatFragment);
                    }

                    if (chatFragment != null) {
                        tabTitles.add(1, "私聊");
                    } else {
                        tabTitles.add("私聊");
                    }
                } else {
                    // On later calls the existing fragment is re-inserted only if it was removed
                    // from list, then given fresh parameters instead of new arguments.
                    if (hotLive != null && liveChatResponse!=null) {
                        if (!list.contains(privateChatFragment)) {
                            if (chatFragment != null) {
                                list.add(1, privateChatFragment);
                            } else {
                                list.add(privateChatFragment);
                            }

                            if (chatFragment != null) {
                                tabTitles.add(1, "私聊");
                            } else {
                                tabTitles.add("私聊");
                            }
                        }

                        privateChatFragment.setParamas(liveChatResponse.getType(), hotLive.getLiveid(),
                                liveChatResponse);
                    }
                }
                // Conversations are fetched only on the path where private chat is shown.
                fetchConversations();
            }

        }


    }

    @Override
    public void getLiveInfo(boolean isSuccess, PSimInfo liveInfo, PSimChatResponse liveChat) {
        PlayerViewBridge.getLiveInfo(this, isSuccess, liveInfo, liveChat);
    }

    @Override
    public void getOnline(PSimOnline onlineNumber) {
        PlayerViewBridge.getOnline(this, onlineNumber);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse<PSimQuizBean> quizBalance) {

        // The result dialog appears only when the user placed votes. Any match_result other than
        // "home" or "away" is shown as a draw.
        if (quizBalance != null && quizBalance.getData().getUser_votes() != null
                && !quizBalance.getData().getUser_votes().isEmpty()) {
            PSimQuizResultDialog quizWinDialog = new PSimQuizResultDialog();
            quizWinDialog.setWin_money(quizBalance.getData().getSum_amount());
            switch (quizBalance.getData().getQuiz().getMatch_result()) {
                case "home":
                    quizWinDialog.setWin_title("“" + quizBalance.getData().getQuiz().getHome_name_zh() + "胜”");
                    break;
                case "away":
                    quizWinDialog.setWin_title("“" + quizBalance.getData().getQuiz().getAway_name_zh() + "胜”");
                    break;
                default:
                    quizWinDialog.setWin_title("“" + quizBalance.getData().getQuiz().getHome_name_zh() + "VS" +
                            quizBalance.getData().getQuiz().getAway_name_zh() + "平”");
                    break;
            }

            quizWinDialog.show(getSupportFragmentManager(), className);
        }
    }

    @Override
    public void hidePSimProgress() {
        // Does nothing when no progress dialog is showing, so onDestroy can call it
        // unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void initAnchor() {
        if (hotLive == null) {
            return;
        }
        PSimAnchor anchor = hotLive.getAnchor();
        if (anchor == null) {
            return;
        }
        // dontAnimate and the placeholder keep the default avatar visible until the image loads.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().dontAnimate()
                        .placeholder(R.mipmap.moren_psim))
                .load(anchor.getAvatar())
                .into(ivAnchorAvatar);
        tvAnchorName.setText(anchor.getNick_name());
        tvNumFans.setText("粉丝：" + PSimUtils.getNumStr(anchor.getFans_count()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e(className + " playeract  onActivityResult " + requestCode + " resultCode " + resultCode);
        // This branch runs on return from the float-permission screen. The float window opens only
        // if the float switch is on and the anchor has not finished.
        if (requestCode == 9999) {
            checkFloatMode();
            if (SPUtils.getInstance().getBoolean("MENU_FLOAT_SWITCH") && !anchorFinish) {
                if (floatPermissionDialog != null && floatPermissionDialog.isShowing()) {
                    floatPermissionDialog.dismissAllowingStateLoss();
                }
                if (playerModel != null) {
                    // Position and duration are handed to the float window so playback continues
                    // there. Both are 0 when the player view is gone.
                    float currentTime;
                    float duration;
                    if (mPsimPlayerView != null) {
                        currentTime = mPsimPlayerView.getCurrentTime();
                        duration = mPsimPlayerView.getVodController().getDuration();
                    } else {
                        currentTime = 0.0F;
                        duration = 0.0F;
                    }
                    PsimVideoWindow.showFloatPlayWindow(PsimApp.getsInstance(), playerModel, hotLive, matchList,
                            isPlayBack, currentTime, duration);
                }
                // This activity finishes after the float window takes over the player model.
                finish();
            }
        } else if (requestCode == 1111 && resultCode == -1) {
            if (data != null && data.getStringExtra("login_sucess") != null && !isFinishing()) {
                new Handler().postDelayed(() -> handleLoginSuccess(), 1000L);
            }
        } else if (requestCode == 997 & resultCode == 0 && PsimUserInstance.getInstance().visitorIsLogin2()) {
            PsimUserInstance.getInstance().setSharelive();
        }
    }

    @Override
    @OnClick({R.id.tv_attend, R.id.iv_share, R.id.iv_small_cast, R.id.ll_down_apk, R.id.ll_get_gift,
            R.id.tv_go_ad, R.id.iv_share_info, R.id.iv_fav, R.id.tv_more_video, R.id.root, R.id.v_back})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.v_back:
                onBackPressed();

                break;
            case R.id.iv_fav:
                if (matchList != null && PsimUserInstance.getInstance().visitorIsLogin()) {
                    // attentState "0" sends "1" to follow the match; any other value sends "0" to
                    // unfollow.
                    if (TextUtils.equals(attentState, "0")) {
                        mPresenter.attentMatch(matchList.getId(),matchList.getSport_id(),"1");
                    } else {
                        mPresenter.attentMatch(matchList.getId(),matchList.getSport_id(),"0");
                    }

                }
                break;
            case R.id.tv_more_video:
                // The more-video button hides while the source popup is open; tapping root closes
                // the popup.
                if (videoSourceList != null && !videoSourceList.isEmpty()) {
                    tv_more_video.setVisibility(View.GONE);
                    videoSourceAdapter.setNewData(videoSourceList);
                    v_anchor_pop.setVisibility(View.VISIBLE);
                } else {
                    PsimToastUtils.showT("没有视频源");
                }

                break;
            case R.id.tv_attend:
                if (!PsimUserInstance.getInstance().visitorIsLogin(this)) {
                    break;
                }
                // The label flips immediately, before the server answers. attendState changes only
                // in the success callbacks below.
                if (attendState == 1) {
                    tv_attend.setText("关注");
                    tv_attend.setSelected(false);
                } else {
                    tv_attend.setText("已关注");
                    tv_attend.setSelected(true);
                }
                PsimHttpUtils.getInstance().checkAttent(hotLive.getAnchorid(),new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Both branches assign the value attendState already holds, so an error
                        // leaves it unchanged.
                        if (attendState == 1) {
                            attendState = 1;
                        } else {
                            attendState = 0;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The activity may be gone by the time the response arrives, so views are
                        // not touched after finishing or destroy.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        JSONObject body = JSON.parseObject(response.body());

                        boolean success = PsimHttpUtils.getInstance().swtichStatus(body);
                        if (success) {
                            // The request sent is the opposite of the server's current "attented"
                            // value: "0" sends "1", anything else sends "0". The server state
                            // decides, not the local label.
                            if (TextUtils.equals(body.getJSONObject("data")
                                    .getString("attented"), "0")) {
                                PsimHttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "1",
                                        new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (isFinishing() || isDestroyed()) {
                                                    return;
                                                }
                                                tv_attend.setText("已关注");
                                                tv_attend.setSelected(true);
                                                attendState = 1;
                                            }


                                        });
                            } else {
                                PsimHttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "0",
                                        new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (isFinishing() || isDestroyed()) {
                                                    return;
                                                }


                                                tv_attend.setText("关注");
                                                tv_attend.setSelected(false);
                                                attendState = 0;
                                            }
                                        });
                            }


                        }

                    }
                });
                break;
            case R.id.tv_go_ad:
                gotoAd();
                break;
            case R.id.iv_small_cast:
                // shoulShowPipMode is cleared before each action that opens another screen, dialog
                // or cast.
                shoulShowPipMode = false;
                browseCast();
                break;
            case R.id.iv_share:
            case R.id.iv_share_info:
                // Share, download and gift links all need the user config; without it the click is
                // ignored.
                if (PsimUserInstance.getInstance().getUserConfig() == null) return;
                shoulShowPipMode = false;
                PSimShareDialog.Builder pSimShareDialog = new PSimShareDialog.Builder(context);
                pSimShareDialog.create().show();
                pSimShareDialog.setShare_url(PsimUserInstance.getInstance().getUserConfig()
                        .getConfig().getDl_web_page_url());
                pSimShareDialog.showBottom2(false);
                pSimShareDialog.setTitle(getString(R.string.live_recommend));
                pSimShareDialog.showWechatAndQQ(true);
                pSimShareDialog.hideCollect();
                pSimShareDialog.setType("1");
                if (matchList != null && matchList.getMatchevent() != null) {


                    pSimShareDialog.setContent(matchList.getMatchevent().getShort_name_zh());
                    pSimShareDialog.setId(matchList.getId());
                }

                break;

            case R.id.ll_down_apk:
                if (PsimUserInstance.getInstance().getUserConfig() == null) return;
                shoulShowPipMode = false;
                // The room link is passed through getChannelUrl together with the stored
                // "psim_channel" value.
                PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(PsimUserInstance.getInstance().getUserConfig()
                        .getConfig().getRoom_left_button_link(), SPUtils.getInstance().getString("psim_channel")), this);

                break;
            case R.id.ll_get_gift:
                if (PsimUserInstance.getInstance().getUserConfig() == null) return;
                shoulShowPipMode = false;
                PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(PsimUserInstance.getInstance().getUserConfig()
                        .getConfig().getRoom_right_button_link(), SPUtils.getInstance().getString("psim_channel")), this);

                break;
            case R.id.root:
                v_anchor_pop.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickPsimFloatCloseBtn() {
        // The player is reset before finish so playback stops at once.
        if (mPsimPlayerView != null) {
            mPsimPlayerView.resetPlayer();
        }
        finish();
    }

    @Override
    public void onClickPsimSmallReturnBtn() {
        onBackPressed();
    }

    @Override
    public void onContactAnchor() {
        if (!PsimUserInstance.getInstance().visitorIsLogin(this)) return;
        // The contact dialog needs a logged-in user plus hotLive, its anchor and the anchor
        // profile. It returns silently if any is missing.
        if (hotLive == null || hotLive.getAnchor() == null || hotLive.getAnchor().getProfile() == null) return;

        PSimLinkAnchroDialog listDialog = new PSimLinkAnchroDialog();
        listDialog.setLink_content(hotLive.getAnchor().getProfile().getChat_id());
        listDialog.setName(hotLive.getAnchor().getNick_name());
        listDialog.setAvatar(hotLive.getAnchor().getAvatar());
        listDialog.show(getSupportFragmentManager(), className);

    }

    @Override
    public void onBackPressed() {
         // In play mode 2, back is handled by the player view and the activity stays open.
         if (mPsimPlayerView.getPsimPlayMode() == 2) {
            this.mPsimPlayerView.PsimBack();
        } else {

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Finishes any PSimPlayerActivity already registered, so only one player screen stays
        // open. This runs before super.onCreate, so if the base class registers this instance
        // there, this call cannot finish the new one.
        PsimActivityManager.getAppManager().finishActivity(PSimPlayerActivity.class);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Log.e(className, "onDestroy");
        // Dialogs are closed only if still added, to avoid touching fragments that were never
        // attached.
        if (floatPermissionDialog!=null&&floatPermissionDialog.isAdded()){
            PSimUtils.closeDialog(floatPermissionDialog);
        }
        // Stores the current epoch milliseconds followed by "-0". With false, SPUtils applies the
        // write asynchronously instead of committing.
        SPUtils.getInstance().put("anchor_play_online_count", System.currentTimeMillis() + "-0", false);

        // Timers are cancelled and nulled so their ticks cannot reach the destroyed activity.
        if (onlineCountDownTimer != null) {
            onlineCountDownTimer.cancel();
            onlineCountDownTimer = null;
        }

        if (notifySchedulTimer != null) {
            notifySchedulTimer.cancel();
            notifySchedulTimer = null;
        }
        // Pending follow-check, follow and package requests are cancelled by tag so their
        // callbacks do not run after destroy.
        PsimHttpUtils.getInstance().cancelByTag("checkAttent");
        PsimHttpUtils.getInstance().cancelByTag("attentAnchor");
        PsimHttpUtils.getInstance().cancelByTag("availablePackage");
        PsimApp.getsInstance().stopCastService();
        // The IM conversation listener is registered with the SDK singleton and would outlive this
        // activity if not removed.
        if (v2TIMConversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(v2TIMConversationListener);
            v2TIMConversationListener = null;
        }
        hidePSimProgress();
        if (addCustomerDialog != null&&addCustomerDialog.isAdded()) {
            PSimUtils.closeDialog(addCustomerDialog);
        }

        if (chatGiftDialogFragment != null&&chatGiftDialogFragment.isAdded()) {
            PSimUtils.closeDialog(chatGiftDialogFragment);
        }
        if (chatGiftDialogHorizontalFragment != null&&chatGiftDialogHorizontalFragment.isAdded()) {
            PSimUtils.closeDialog(chatGiftDialogHorizontalFragment);
        }
        watchLiveHandler.removeMessages(996);
        watchLiveHandler = null;

        // The IM group is quit only when gid differs from gidFromMatchinfo; the group taken from
        // match info is kept.
        if (!TextUtils.isEmpty(gid)) {
            if (!TextUtils.equals(gidFromMatchinfo, gid)) {
                V2TIMManager.getInstance().quitGroup(gid, null);
            }
        }

        if (mPSimGiftAnimViewHolder != null) {
            mPSimGiftAnimViewHolder.cancelAllAnim();
            mPSimGiftAnimViewHolder = null;
        }
        // The delayed task is removed before the handler reference is dropped. After that, handler
        // and delayedTask are null and must not be posted to.
        if (handler != null) {
            if (delayedTask != null) {
                handler.removeCallbacks(delayedTask);
            }
            delayedTask = null;
            handler = null;
        }
        removeMessageListener();
        EventBus.getDefault().unregister(this);


        // The player is reset before the reference is cleared; super.onDestroy runs last, after
        // all cleanup.
        if (mPsimPlayerView!=null){
            mPsimPlayerView.resetPlayer();
            mPsimPlayerView=null;
        }
        super.onDestroy();



    }
}
