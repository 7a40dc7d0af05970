package com.gallalio.simple.ui.act;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.base.PermissionBaseDialog;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.FloatPermissionDialog;
import com.gallalio.simple.dialog.PSimCommonTitleDialog;
import com.gallalio.simple.dialog.PSimRedpacketOpenDialog;
import com.gallalio.simple.im.PSimImUserId;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimPalyTabPagerAdapter;
import com.gallalio.simple.ui.adapter.PSimVideoSourceAdapter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDragImageView;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tx.player.PsimPlayerView;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager myViewPager;
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    ArrayList<String> tabTitles = new ArrayList<>();
    private PSimPalyTabPagerAdapter adapter;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    @BindView(R.id.rv_anchor)
    RecyclerView rv_anchor;
    private PSimVideoSourceAdapter videoSourceAdapter;
    @BindView(R.id.tv_attend)
    TextView tv_attend;
    @BindView(R.id.lin_announcement)
    LinearLayout linAnnouncement;
    @BindView(R.id.v_download_apk)
    View vDownloadApk;
    @BindView(R.id.v_anchor_pop)
    View v_anchor_pop;
    private PSimChatFragment chatFragment;

    @BindView(R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    /**
     * 0 means not following; it becomes 1 after a successful follow from the red-packet prompt.
     */
    int attendState = 0;//未关注
    private boolean DAN_MU_FLAG = false;
    public PsimDragImageView drawRedPacket;
    private PsimDragImageView drawIv;
    private List<Long> blackList = new ArrayList<>();
    private boolean mIsDisableEffect = true;
    /**
     * Builds the tab indicator from tabTitles, so the list must be filled before this runs. The
     * title bar is shown only when there are at least two tabs.
     */
    private void initTab() {
        //初始化指示器  tab标题切换
        commonNavigator = new CommonNavigator(this);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(context.getResources().getColor(R.color.theme_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DpUtils.dp2px(30, PSimPlayerActivity.this)));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.theme_bg));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(v -> myViewPager.setCurrentItem(index));
                titleView.setInnerPagerTitleView(simplePagerTitleView);
                String type = "";
                // The response is fetched again on the next line, so this null check guards that
                // second call as well.
                if (PSimPlayerActivity.getLiveChatResponse(PSimPlayerActivity.this) != null) {
                    type = PSimPlayerActivity.getLiveChatResponse(PSimPlayerActivity.this).getType();
                }
                // Only the private-chat tab can carry a red dot. It shows when unread private
                // messages exist or when the live-chat response type is "chatroom". Every other
                // tab explicitly gets a null badge.
                if (TextUtils.equals("私聊", tabTitles.get(index)) && (getUnReadPrivateMsgCount(PSimPlayerActivity.this) > 0 || TextUtils.equals("chatroom", type))) {
                    titleView.setBadgeView((ImageView) LayoutInflater.from(context).inflate(R.layout.layout_red_dot_badge_psim, null));
                    titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                    titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    // Keeps the dot visible after the tab is selected instead of clearing it on
                    // click.
                    titleView.setAutoCancelBadge(false);
                } else {
                    titleView.setBadgeView(null);
                }
                return titleView;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // Six or fewer tabs share the bar width evenly; more than six are laid out at natural
        // width.
        commonNavigator.setAdjustMode(tabTitles.size() <= 6 ? true : false);
        magic_indicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        //Tab切换
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.e(className, "onPageSelected:" + position);
                setCurPageIndex(PSimPlayerActivity.this, position);
                runHandleAnnouncement(PSimPlayerActivity.this);
                // The download view is hidden on every page change. Only the chat and private-chat
                // cases show it again, and only when isShowRoomLeftBtn allows it.
                vDownloadApk.setVisibility(View.GONE);
                // Pages are dispatched on the title text, so entries in tabTitles must match these
                // literals exactly. Any other title falls to default.
                switch (tabTitles.get(position)) {
                    case "聊天":
                        if (vDownloadApk != null && PsimUserInstance.getInstance().isShowRoomLeftBtn()) {
                            vDownloadApk.setVisibility(View.VISIBLE);
                        }
                        setViewFragment(PSimPlayerActivity.this, false);
                        break;
                    case "方案":
                        if (getSchemeFragment(PSimPlayerActivity.this) != null) {
                            getSchemeFragment(PSimPlayerActivity.this).getData();
                        }
                        setViewFragment(PSimPlayerActivity.this, true);
                        break;
                    case "主播":
                        if (getLiveFragment(PSimPlayerActivity.this) != null) {
                            getLiveFragment(PSimPlayerActivity.this).fetData();
                        }
                        setViewFragment(PSimPlayerActivity.this, true);
                        break;
                    // Private chat hides the announcement and does not call setViewFragment, so
                    // the state set by the previous tab stays in effect.
                    case "私聊":
                        if (linAnnouncement != null) {
                            linAnnouncement.setVisibility(View.GONE);
                        }
                        if (vDownloadApk != null && PsimUserInstance.getInstance().isShowRoomLeftBtn()) {
                            vDownloadApk.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        setViewFragment(PSimPlayerActivity.this, true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerHelper.bind(magic_indicator, myViewPager);
        // With zero or one tab there is nothing to switch, so the whole title bar is hidden.
        if (tabTitles.size() <= 1) {
            title_bar.setVisibility(View.GONE);
        } else {
            title_bar.setVisibility(View.VISIBLE);
        }
    }

    V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * 初始化接收im消息监听
     */
    private void initTimMessageListener() {
        // The listener is created once. Later calls reuse it, and getMessageListener runs only on
        // that first creation.
        if (simpleMsgListener == null) {
            simpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                    // IM callbacks can arrive while the activity is finishing or destroyed; such
                    // messages are dropped.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    // The payload is decoded with the platform default charset.
                    String messageText = new String(customData);
                    //私聊的广播消息
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.BROADCAST)) {
                        runDealBroadcastEvent(PSimPlayerActivity.this, messageText);
                    }
                }

                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    String messageText = new String(customData);
                    //广播消息
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.BROADCAST)) {
                        runDealBroadcastEvent(PSimPlayerActivity.this, messageText);
                    }
                    //管理员消息
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.ADMINISTRATOR)) {
                        runDealAdministratorEvent(PSimPlayerActivity.this, messageText, groupID);
                    }
                    //当前直播间群组消息
                    if (TextUtils.equals(groupID, getGid(PSimPlayerActivity.this))) {
                        runDealLiveRoomEvent(PSimPlayerActivity.this, messageText);
                    }

                    // Every group custom message that gets past the finishing check, from any
                    // group, clears that group's unread count at server time and is passed to
                    // addMessage, even when it is not the current room. "group_" is the IM SDK's
                    // conversation-ID prefix for groups.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("group_" + groupID, V2TIMManager.getInstance().getServerTime(), 0L, null);
                    addMessage(groupID, messageText);
                }
            };
            getMessageListener();
        }
    }


    private void initVideoSourceView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_anchor.setLayoutManager(linearLayoutManager);
        videoSourceAdapter = new PSimVideoSourceAdapter(videoSourceList);
        videoSourceAdapter.setOnItemClickListener((adapter, view, position) -> onVideoSourceItemClick(adapter, view, position));
        rv_anchor.setAdapter(videoSourceAdapter);
    }

    private List<PsimVideoSource> videoSourceList = new ArrayList<>();

    /**
     * 是否是拉黑的用户
     */
    private boolean isBanUser(String uid) {
        // A null or non-numeric uid makes parseLong throw. The exception is caught, and the user
        // is treated as not banned.
        try {
            long aidL = Long.parseLong(uid);
            if (blackList.contains(aidL)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private void finishIfSingleSource(DialogInterface dialog, int which) {
        // Closes the page only when there is at most one source or the list is null. With several
        // sources the page stays open.
        if (videoSourceList == null || videoSourceList.size() <= 1) {
            finish();
        }
    }

    /**
     * 视频源列表点击
     */
    private void onVideoSourceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Visitors who are not logged in get a toast and the source is not switched.
        if (!PsimUserInstance.getInstance().visitorIsLogin()) {
            PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
            return;
        }
        // The bounds check drops clicks on positions no longer in the list. Clearing selectVideo
        // first means no earlier replay selection remains when the new source plays.
        if (videoSourceList != null && videoSourceList.size() > position) {
            selectVideo = null;
            PsimVideoSource playSource = videoSourceList.get(position);
            playFromVideoSource(playSource);
            v_anchor_pop.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏小窗控制条
     */
    private void hideSmallController() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mPsimPlayerView != null && mPsimPlayerView.psimVodControllerSmall != null) {
            mPsimPlayerView.psimVodControllerSmall.hideMenu();
        }
    }


    /**
     * 红包点击
     *
     * @param v 红包
     */
    private void openRedPacket(Context context, View v) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Releasing a drag on the floating red packet also reaches this handler. Drags are ignored
        // so only real taps open it.
        if (drawRedPacket.isDrag()) {
            return;
        }
        if (hotLive == null) {
            return;
        }
        if (PsimUserInstance.getInstance().visitorIsLogin(this)) {
            //判断是否需要关注
            if (!TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getAgentid(), hotLive.getAgentid())) {
                PsimHttpUtils.getInstance().checkAttent(hotLive.getAnchorid(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        hidePSimProgress();
                        JSONObject check = JSON.parseObject(response.body());
                        boolean swtichStatus = PsimHttpUtils.getInstance().swtichStatus(check);
                        if (swtichStatus) {
                            JSONObject jsonObject = check.getJSONObject("data");
                            //是否关注 0-未关注
                            String attented = jsonObject.getString("attented");
                            // "0" means not following, so the user is asked to follow first. A
                            // successful follow only updates the follow button. The red packet is
                            // not opened on this path, so the user has to tap it again.
                            if (attented.equals("0")) {
                                new PSimCommonTitleDialog.Builder()
                                        .setTitle("提示")
                                        .setMessage("您还未关注主播\n关注后才可领取红包哦")
                                        .setCancelBtn(null)
                                        .setConfirmBtn("关注", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PsimHttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "1", new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        if (isFinishing() || isDestroyed()) {
                                                            return;
                                                        }
                                                        hidePSimProgress();
                                                        JSONObject check = PsimHttpUtils.getInstance().check(response);
                                                        boolean swtichStatus = PsimHttpUtils.getInstance().swtichStatus(check);
                                                        if (swtichStatus) {
                                                            tv_attend.setText("已关注");
                                                            tv_attend.setSelected(true);
                                                            attendState = 1;//已关注
                                                        }
                                                    }
                                                });
                                            }
                                        })
                                        .build()
                                        .show(getSupportFragmentManager());
                            } else {
                                // The picture-in-picture flag is cleared before the red-packet
                                // dialog is shown, the same as in the direct branch below.
                                setShoulShowPipMode(PSimPlayerActivity.this, false);
                                new PSimRedpacketOpenDialog(context).show(getSupportFragmentManager());
                            }
                        }
                    }
                });
            } else {
                shoulShowPipMode = false;
                new PSimRedpacketOpenDialog(context).show(getSupportFragmentManager());
            }

        }

    }

    /**
     * The flag is stored even when the small controller is null, so the value is kept for later.
     */
    private void setSmallDanmuFlag(boolean DANMU_FLAG) {
        this.DAN_MU_FLAG = DANMU_FLAG;
        Log.e(className, "DAN_MU_FLAG:" + DAN_MU_FLAG);
        if (mPsimPlayerView.psimVodControllerSmall != null) {
            mPsimPlayerView.psimVodControllerSmall.setDanmuMenu(DAN_MU_FLAG);
        }
    }

    private void setLargeDanmuFlag(boolean DANMU_FLAG) {
        this.DAN_MU_FLAG = DANMU_FLAG;
        Log.e(className, "DAN_MU_FLAG:" + DAN_MU_FLAG);
        if (mPsimPlayerView.psimVodControllerLarge != null) {
            mPsimPlayerView.psimVodControllerLarge.setDanmuMenu(DAN_MU_FLAG);
        }
    }

    private void sendChatMsg(String msg) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (chatFragment != null) {
            chatFragment.sendMsg(msg);
        }
    }

    private void hideSmallMenu() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        mPsimPlayerView.psimVodControllerSmall.hideMenu();
    }

    private FloatPermissionDialog floatPermissionDialog;

    private void openMeiqiaChat(View view) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (drawIv.isDrag())
            return;
        // The picture-in-picture flag is cleared before leaving for the chat screen, as in the
        // other navigation handlers.
        shoulShowPipMode = false;
        PsimCommonUtils.openMeiqia(this);
    }

    private void sendEnterRoomMsg() {
        // The enter-room message is sent only while the first page is current.
        if (chatFragment != null && myViewPager.getCurrentItem() == 0) {
            chatFragment.sendMsg("进入直播间");
        }
    }

    private void onFullScreenBrowse(View v) {
        shoulShowPipMode = false;
        browseCast();
    }

    private void onFullScreenAd(View v) {
        gotoAd();
    }

    private void setDisableEffect(Boolean bool) {
        mIsDisableEffect = bool;
    }

    private PSimVideoPlayBackBean selectVideo;
    public PSimHotLive hotLive;


    private void resumeAndRecordOnline() {
        if (mPsimPlayerView != null) {
            mPsimPlayerView.onResume();
        }
        //在线次数重置
        String format = System.currentTimeMillis() + "-0";
        SPUtils.getInstance().put("anchor_play_online_count", format, false);
    }

    /**
     * 检查悬浮窗权限，没有权限时弹窗引导开启
     *
     * @param finishOnDismiss 弹窗关闭时是否结束页面
     * @param pauseOnDismiss  弹窗关闭时是否执行暂停
     * @return 是否已有悬浮窗权限
     */
    private boolean onFloatMode(boolean finishOnDismiss, boolean pauseOnDismiss) {
        // On API 23 and above the overlay permission is read from Settings.canDrawOverlays. Older
        // versions go through checkPsimOp instead. Either way, "MENU_FLOAT_SWITCH" is overwritten
        // with the outcome of this check on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                SPUtils.getInstance().put("MENU_FLOAT_SWITCH", false);
                // If the permission dialog is already attached, return without building a second
                // one, so repeated calls never stack dialogs.
                if (floatPermissionDialog != null && floatPermissionDialog.isAdded()) {
                    return false;
                }
                // On dismiss, finishOnDismiss takes priority over pauseOnDismiss. With both false,
                // dismissing only closes the dialog.
                floatPermissionDialog = new FloatPermissionDialog.Builder()
                        .setOnDismissListener(new PermissionBaseDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (finishOnDismiss) {
                                    PSimPlayerActivity.this.finish();
                                } else if (pauseOnDismiss) {
                                    PSimPlayerActivity.this.onPause();
                                }
                            }
                        })
                        .setConfirmBtn(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                intent.setData(Uri.parse("package:" + PSimPlayerActivity.this.getPackageName()));
                                // Opens the system overlay settings for this package. The result
                                // comes back under request code 9999, and the dialog is closed
                                // right after launching.
                                PSimPlayerActivity.this.startActivityForResult(intent, 9999);
                                PSimUtils.closeDialog(getFloatPermissionDialog(PSimPlayerActivity.this));
                            }
                        })
                        .build();
                floatPermissionDialog.show(getSupportFragmentManager(), "floatPermissionDialog");
                return false;
            }
            SPUtils.getInstance().put("MENU_FLOAT_SWITCH", true);
            return true;
        }
        // Below API 23 no settings screen is opened here. Without the permission the user only
        // gets a toast asking to enable it by hand.
        if (!checkPsimOp(24, this)) {
            SPUtils.getInstance().put("MENU_FLOAT_SWITCH", false);
            Toast.makeText(this, "进入设置页面失败,请手动开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            return false;
        }
        SPUtils.getInstance().put("MENU_FLOAT_SWITCH", true);
        return true;
    }

    private boolean shoulShowPipMode = false;
}
