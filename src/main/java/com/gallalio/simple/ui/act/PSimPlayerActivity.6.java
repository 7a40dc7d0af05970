package com.gallalio.simple.ui.act;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.bean.PSimMessage;
import com.gallalio.simple.bean.PSimMessageData;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.FloatPermissionDialog;
import com.gallalio.simple.dialog.PSimAddCustomerDialog;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimAddFriendSuccessEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimUpdateUnReadMsgEvent;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.ui.fragment.PSimLiveFragment;
import com.gallalio.simple.ui.fragment.PSimPrivateChatFragment;
import com.gallalio.simple.util.PsimRedPacketManager;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.ArraryListListener.PsimArrayListChange;
import com.tx.player.PsimPlayerView;

import dispatch.PlayerViewBridge;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements
        PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {

    /**
     * When true, room messages also become danmaku, and enter-room notices stay out of the list.
     */
    private boolean DAN_MU_FLAG = false;

    @BindView(R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;

    public PsimArrayListChange<PSimMessageData> messageDataList = new PsimArrayListChange<>();

    private List<Fragment> list;
    private CommonNavigatorAdapter commonNavigatorAdapter;

    private PSimMatchList matchList;
    private int vip_in_type = 1;
    private AlertDialog.Builder builder;

    private PSimLiveFragment liveFragment;
    private PSimChatFragment chatFragment;
    private PSimPrivateChatFragment privateChatFragment;

    private String pop_title;
    private String pop_subtitle;
    private String pop_service_title;
    private String pop_service_account;
    private String pop_service_download_url;
    private String gid = "";

    private PSimAddCustomerDialog addCustomerDialog;


    private int unReadPrivateMsgCount = 0;
    /**
     * "1" means followed and "0" means not followed. attentMatch toggles between them.
     */
    String attentState = "0";

    @BindView(R.id.iv_fav)
    ImageView attend_iv;

    private boolean isPipplaying = true;
    private PSimChatResponse liveChatResponse;
    private boolean isPipMute;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_psim;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUnReadMsgEvent(PSimUpdateUnReadMsgEvent updateMsgRng) {
        unReadPrivateMsgCount = updateMsgRng.getUnReadCount();
        updateNavigator();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddFriendSuccessEvent(PSimAddFriendSuccessEvent updateMsgRng) {
        // Only acts while there is no chat response yet or the live tab is still in chatroom mode.
        // A non-null event then switches an existing response to the conversation list before
        // conversations are fetched again.
        if (liveChatResponse == null || TextUtils.equals("chatroom", liveChatResponse.getType())) {
            if (updateMsgRng != null && liveChatResponse != null) {
                liveChatResponse.setType("converstaion_list");
            }
            fetchConversations();
        }
    }
    private void showCondition() {
        if (mPsimPlayerView != null) {
            mPsimPlayerView.onPause();
        }
        // The player is paused even when the dialog is already showing. Only one dialog is created
        // at a time.
        if (addCustomerDialog != null && addCustomerDialog.isShowing()) return;
        // A vip_in_type of 2 selects the first dialog variant. The default of 1 does not.
        addCustomerDialog = PSimAddCustomerDialog.getInstance(vip_in_type == 2, pop_title, pop_subtitle, pop_service_title, pop_service_account, pop_service_download_url);
          addCustomerDialog.setFillWidth(false);
          addCustomerDialog.setOnResultListener(() -> handleCustomerDialogResult());
          try {
                   // A failure to show is printed, and the player stays paused.
                   addCustomerDialog.show(getSupportFragmentManager());
           } catch (Exception e) {
               e.printStackTrace();
       }
    }

    private FloatPermissionDialog floatPermissionDialog;

    private void updateNavigator() {
        if (commonNavigatorAdapter != null) {
            // Nothing to badge when the private-chat tab is not among the pages.
            if (list.isEmpty() || !list.contains(privateChatFragment)) {
                return;
            }
            BadgePagerTitleView badgeView = ((BadgePagerTitleView) commonNavigatorAdapter.getTitleView(context, list.indexOf(privateChatFragment)));
            if (badgeView == null) return;
            SimplePagerTitleView innerPagerTitleView = (SimplePagerTitleView) badgeView.getInnerPagerTitleView();
            if (innerPagerTitleView == null) return;
            String type = liveChatResponse != null ? liveChatResponse.getType() : "";
            // The red dot shows on the private-chat tab when there are unread messages, or while
            // the live chat is still in chatroom mode.
            if (TextUtils.equals("私聊", innerPagerTitleView.getText()) && (unReadPrivateMsgCount > 0 || TextUtils.equals("chatroom", type))) {
                // An existing badge view is reused so repeated updates do not inflate a new dot
                // each time.
                ImageView     unreadLabel = (ImageView) badgeView.getBadgeView();
                if (unreadLabel == null) {
                    unreadLabel = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_red_dot_badge_psim, null);
                }
                badgeView.setBadgeView(unreadLabel);

                // The -6dp offset pulls the dot back over the right edge of the title text.
                BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6));
                badgeView.setXBadgeRule(badgeRule);
                BadgeRule badgeRule2 = new BadgeRule(BadgeAnchor.CONTENT_TOP, 0);
                badgeView.setYBadgeRule(badgeRule2);
                ((BadgePagerTitleView) badgeView).setAutoCancelBadge(false);
            } else {
                badgeView.setBadgeView(null);
            }
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> response) {
        // Only the first red packet is used. A null or empty list leaves the current one
        // unchanged.
        if (response.getData() != null && !response.getData().isEmpty()) {
            PsimRedPacketManager.getInstance().setRedPacketMsg(response.getData().get(0));
            updateFloatRedPacket();
        }
    }

    @Override
    public void addOperateFriend(String id) {
        PlayerViewBridge.addOperateFriend(this, id);
    }

    @Override
    public void attentMatch(PSimBaseResponse resultBase) {
        // The view is not touched once the activity is finishing.
        if (PSimPlayerActivity.this.isFinishing()) {
            return;
        }
        // The result body is not read. The local state is flipped and mirrored into matchList, and
        // the event lets other screens refresh their follow state.
        if (TextUtils.equals(attentState, "1")) {
            attentState = "0";
            attend_iv.setImageResource(R.mipmap.ic_star_white);
            matchList.setAttented("0");
        } else {
            attentState = "1";
            attend_iv.setImageResource(R.drawable.ic_star_yellow);
            matchList.setAttented("1");
        }
        EventBus.getDefault().post(new PsimAttendChangeEvent());
    }

    private void updatePipParams(boolean mute, boolean isPlaying) {
        // PictureInPictureParams exists only from API 26. On older devices this does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();
                // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so only this app can send
                // "stopwatch_control".
                ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("stopwatch_control"), 4);
                ArrayList<RemoteAction> arrayList = new ArrayList<>();
                arrayList.add(createRemoteAction(isPlaying? R.mipmap.ic_float_pause : R.mipmap.ic_float_play, "播放", 4, 2));
                String str = "音量";

                arrayList.add(createRemoteAction(mute ? R.mipmap.ic_vol_close : R.mipmap.ic_vol_open, str, 3, 1));
                pipBuilder.setActions(arrayList).setSourceRectHint(new Rect(0, 0, 0, 0));
                // A 16:9 ratio is within the range setPictureInPictureParams accepts.
                pipBuilder.setAspectRatio(new Rational(16, 9));
                // Any failure is printed and the previous PiP params stay in effect.
                setPictureInPictureParams(pipBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static accessors give code outside this class access to these private fields of a given
     * activity.
     */
    static String getGid(PSimPlayerActivity screentPlayerActivity) {
        return screentPlayerActivity.gid;
    }

    static boolean isPipMute(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.isPipMute;
    }

    static boolean isPipplaying(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.isPipplaying;
    }


    static FloatPermissionDialog getFloatPermissionDialog(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.floatPermissionDialog;

    }

    static PSimChatResponse getLiveChatResponse(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.liveChatResponse;
    }
    static PSimLiveFragment getLiveFragment(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.liveFragment;
    }

    public void addMessage(String mate_no, String msg) {
  // Messages for any room other than gid are ignored.
  if (!TextUtils.equals(mate_no, this.gid)) {
            // 消息与当前直播间无关
            return ;
        }
        // The generic parse only reads Action. Each branch parses the same text again into
        // PSimMessage. A message with no Action matches neither branch and is ignored.
        JSONObject loadData = JSON.parseObject(msg);
        if (TextUtils.equals(loadData.getString("Action"), "EnterRoomMessage")) {
            PSimMessage messagePsim = JSON.parseObject(msg, PSimMessage.class);
            // Enter-room notices go to the list only while danmaku is off, and only from a sender
            // whose messages are available and who is not a guest (id "0").
            if (!DAN_MU_FLAG && messagePsim.getData().getChat() != null && messagePsim.getData().getChat().getSender().isMsgAvailable() && !TextUtils.equals(messagePsim.getData().getChat().getSender().getId(), "0")) {
                if (TextUtils.equals(messagePsim.getData().getChat().getMessage(), "进入直播间")) {
                    messageDataList.add(messagePsim.getData());;
                }
            }
        } else if (TextUtils.equals(loadData.getString("Action"), "RoomMessage")) {
            Gson gson = new Gson();
            PSimMessage messagePsim = gson.fromJson(msg, PSimMessage.class);
 // Enter-room text arriving as a RoomMessage is dropped here, so it never reaches chat or danmaku.
 if (TextUtils.equals(messagePsim.getData().getChat().getMessage(), "进入直播间")) {
                return;
            }

            // 去掉广告
            if (PsimUserInstance.getInstance().getUserConfig() != null && messagePsim.getData().getChat().hasAd() && !TextUtils.equals(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_polling_ad_show_enable(), "1")) {
                return;
            }
            // Guest messages (id "0") reach the chat before the ban check. A guest id that is also
            // banned is then removed again by delBanUserMessage.
            if (TextUtils.equals(messagePsim.getData().getChat().getSender().getId(), "0")) {
                Log.i(className + " hjq", "游客消息");
                if (chatFragment != null){
                    chatFragment.setCaht(messagePsim);
                }

            }
            // 判断是否在禁言列表中
            if (isBanUser(messagePsim.getData().getChat().getSender().getId())) {
                Log.i(className + " hjq", "消息已被禁言");

                if (chatFragment != null){
                    chatFragment.delBanUserMessage(messagePsim.getData().getChat().getSender().getId());
                }
                return;
            }
            // Non-guest messages reach the chat only after passing the ban check.
            if (!TextUtils.equals(messagePsim.getData().getChat().getSender().getId(), "0")) {
                Log.i(className + " hjq", "非游客消息");

                if (chatFragment != null){
                    chatFragment.setCaht(messagePsim);
                }
            }

            // Any exception while building danmaku is swallowed, so a malformed chat entry only
            // skips that bullet.
            if (DAN_MU_FLAG && !TextUtils.isEmpty(messagePsim.getData().getChat().getMessage())) {
                try {
                    String message = messagePsim.getData().getChat().getMessage();
                    if (messagePsim.getData().getChat().getSender().isMsgAvailable()) {
                        // Messages tagged for Android or the app are never shown as danmaku. For
                        // iOS-tagged ones, replace removes every "!ios", not just the prefix.
                        if (!message.startsWith("!android") && !message.startsWith("!app")) {
                            if (message.startsWith("!ios")) {
                                message = messagePsim.getData().getChat().getMessage().replace("!ios", "");
                                messagePsim.getData().getChat().setMessage(message);
                            }
                            if (mPsimPlayerView != null)
                                mPsimPlayerView.addPsimDanmu(messagePsim.getData().getChat().getSender().getNick_name()+":"+dealLink(messagePsim.getData().getChat().getMessage()));
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

    }

}
