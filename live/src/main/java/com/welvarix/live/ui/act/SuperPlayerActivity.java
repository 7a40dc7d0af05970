/*
 * Runs the screen for watching one live room: it plays the stream in the player view, builds the
 * tab pages under it, and joins the room's IM group so that custom messages can drive the chat,
 * danmu, gift animations, VIP entry banners, bans and red packets. The room comes in as a HotLive
 * intent extra. A live-info reply then replaces it through getLiveInfo, which reruns initAnchor,
 * initPage and initTab in that order. Three repeating tasks run alongside: the live-info refresh
 * (message 2, every 60 s), the watch report (message 996, every 60 s) and, for billed rooms, a 6 s
 * billing runnable. onDestroy ends all three and leaves the group. initData calls the presenter
 * that initView creates, so initView has to run first.
 */
package com.welvarix.live.ui.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.text.HtmlCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.sharelib.GiftData;
import com.example.sharelib.MultipleCopy;
import com.example.sharelib.PullUrlMultipleCopy;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.bean.MessageData;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.dialog.BindPhoneDialog;
import com.welvarix.live.dialog.ChatGiftDialogFragment2;
import com.welvarix.live.dialog.ChatGiftDialogHorizontalFragment2;
import com.welvarix.live.dialog.LinkAnchroDialog;
import com.welvarix.live.dialog.LivePriceDialog;
import com.welvarix.live.dialog.RedpacketOpenDialog;
import com.welvarix.live.dialog.ShareDialog;
import com.welvarix.live.eventbus.ImLoginEvent;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.interfaces.OnSendGiftFinish;
import com.welvarix.live.model.entity.Anchor;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.BookMatch;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.ChatReceiveGiftBean;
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
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.adapter.PalyTabFragmentPagerAdapter;
import com.welvarix.live.ui.fragment.ChatFragment;
import com.welvarix.live.ui.fragment.LiveFragment;
import com.welvarix.live.ui.fragment.SchemeFragment;
import com.welvarix.live.ui.fragment.WebFragment;
import com.welvarix.live.ui.uiinterfae.ShowGift;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MatchUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.RedPacketManager;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.ArraryListListener.ArrayListChange;
import com.welvarix.live.widget.Dialogs;
import com.welvarix.live.widget.DragImageView;
import com.welvarix.live.widget.GiftAnimViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.play.controller.TCVodControllerLarge;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the lint warning for the anonymous Handler subclasses declared below. They hold a
 * reference to this activity until their queued messages run, which is why onDestroy removes
 * message 996, message 2 and the billing callback.
 */
@SuppressLint("HandlerLeak")
public class SuperPlayerActivity extends BaseMvpActivity<SuperPlayerPresenter>
        implements SuperPlayerContrat.View, View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, OnSendGiftFinish {
    /**
     * One of the web tabs that initPage creates from a MatchUtils URL. Like outsFragment,
     * indexFragment and arrayFragment, it is created at most once and then kept in list for the
     * life of the activity.
     */
    private WebFragment analyzeFragment;
    /**
     * Holds the builder of the most recent live-finished dialog. addMessage and getLiveInfo both
     * assign it, and onDestroy reads it again.
     */
    private AlertDialog.Builder builder;
    private ChatFragment chatFragment;
    public ChatGiftDialogFragment2 chatGiftDialogFragment;
    private ChatGiftDialogHorizontalFragment2 chatGiftDialogHorizontalFragment;
    /**
     * Group conversation for "LIVEROOM_" plus the anchor id, assigned in initPage.
     * sendTextCallBack and the history fetch both call through it, so it must be set before any
     * text is sent.
     */
    private TIMConversation conversation;
    /**
     * The loading dialog. showLoading replaces it, and hideLoading and the checkAttent callback
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Floating helper icon, created in initView only when the helper switch is 1. It stays null
     * otherwise, which is why handleAssistantVisible checks it.
     */
    private DragImageView drawIv;
    /**
     * Floating red-packet icon, created the first time updateFloatRedPacket finds an unexpired
     * packet. After that it is only hidden or shown again.
     */
    public DragImageView drawRedPacket;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView playerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    private PalyTabFragmentPagerAdapter adapter;
    private WebFragment arrayFragment;
    /**
     * The room being watched. It starts as the "studio_info" intent extra and is replaced by each
     * successful live-info reply, so code that needs the current room must read the field at the
     * time of use.
     */
    public HotLive hotLive;
    @BindView(R.id.tv_gift_info)
    TextView giftInfoText;
    private WebFragment indexFragment;
    @BindView(R.id.lin_anchor)
    LinearLayout anchorLayout;
    @BindView(R.id.iv_anchor_avatar)
    ImageView anchorAvatar;
    @BindView(R.id.tv_anchor_name)
    TextView anchorName;
    /**
     * Fragments shown by the pager, in tab order. initPage only ever appends to it, and initTab
     * must produce titles for the same entries in the same order.
     */
    private List<Fragment> list;
    private LiveFragment liveFragment;
    /**
     * Last LiveInfo from the presenter refresh. An empty plan count is stored as "0".
     */
    private LiveInfo liveInfo;
    @BindView(R.id.iv_anchor_level)
    ImageView anchorLevel;
    /**
     * Created on the first gift animation and attached to rootLayout. onDestroy cancels its
     * running animations.
     */
    private GiftAnimViewHolder mGiftAnimViewHolder;
    /**
     * Set only by changeScreen. Because it can be null, onPause and onResume null-check it before
     * disabling or enabling.
     */
    private OrientationEventListener mOrientationListener;
    @BindView(R.id.tv_num_fans)
    TextView fansCountText;
    @BindView(R.id.ll_hot)
    LinearLayout hotLayout;
    private WebFragment outsFragment;
    @BindView(R.id.tv_hot)
    TextView hotText;
    @BindView(R.id.ll_online_num)
    LinearLayout onlineNumLayout;
    @BindView(R.id.tv_online_num)
    TextView onlineNumText;
    /**
     * The window's content FrameLayout. Both floating icons are added to it, so they sit above the
     * whole layout rather than inside the player.
     */
    private FrameLayout rootView;
    @BindView(R.id.tv_attend)
    TextView attendButton;
    /**
     * 1 when the anchor is followed, 0 otherwise.
     */
    int attentState = 0;
    private SchemeFragment schemeFragment;
    @BindView(R.id.lin_announcement)
    LinearLayout announcementLayout;
    @BindView(R.id.tv_announcement)
    TextView announcementText;
    @BindView(R.id.group_1)
    RelativeLayout group1Layout;
    @BindView(R.id.root)
    RelativeLayout rootLayout;
    @BindView(R.id.lin_michat_download)
    LinearLayout michatDownloadLayout;
    @BindView(R.id.iv_michat_logo)
    ImageView michatLogo;
    @BindView(R.id.tv_michat_text)
    TextView michatText;
    @BindView(R.id.tv_download_michat)
    TextView michatDownloadButton;
    @BindView(R.id.iv_close)
    ImageView michatCloseIcon;
    @BindView(R.id.ll_dm)
    LinearLayout dmLayout;
    @BindView(R.id.browse)
    ViewGroup castContainer;

    /**
     * Danmu on or off; it decides whether chat is also shown as danmu or collected as entry
     * messages.
     */
    private boolean DAN_MU_FLAG = false;
    /**
     * VIP entry messages waiting for their banner. A message is polled at once only if it is the
     * only one queued and no banner is showing. Otherwise the VipInFinishListener set in initView
     * polls the next one when a banner finishes.
     */
    private ConcurrentLinkedQueue<com.welvarix.live.bean.Message> mGifQueue = new ConcurrentLinkedQueue<>();
    /**
     * 1 for the portrait VIP banner, 2 for full screen.
     */
    private int vip_in_type = 1;
    /**
     * Whether the chat input dialog counts as open. The keyboard layout listener reads it to
     * decide between opening and dismissing the input.
     */
    public boolean is_show_input = false;
    /**
     * Main-thread handler used only to post billingRunnable.
     */
    Handler handler = new Handler();
    /**
     * Set in onPause so that onResume resumes the player. The billing runnable clears it after
     * pausing for low balance.
     */
    private boolean is_stop = false;
    /**
     * True in portrait. changeScreen flips it only when the mode really changes, and the first
     * online count after joining is written only while it is true.
     */
    private boolean is_vertical = true;
    /**
     * Banned user ids for this room. Set from live info and extended by Banuser messages.
     */
    private List<Long> blackList = new ArrayList<>();

    /**
     * Kept in a field so onDestroy can remove the pending billing callback. Each timeBilling reply
     * replaces it with a new runnable.
     */
    Runnable billingRunnable;
    private boolean isChange = false;

    /**
     * One model reused for every play call. initData fills url and title, and onPlayUrl swaps the
     * url when another quality is chosen.
     */
    SuperPlayerModel playerModel;
    /**
     * Entry messages from signed-in users, collected only while danmu is off. It is emptied on
     * every resume and when full screen turns danmu on.
     */
    public ArrayListChange<MessageData> messageDataList = new ArrayListChange<>();

    /**
     * The one IM listener for this screen. It is built lazily and removed in onDestroy.
     */
    TIMMessageListener imMessageListener;

    /**
     * False only while the chat tab is selected; the two tab switches in initTab set it.
     */
    private boolean isViewFragment = false;

    /**
     * Like the other overrides below that call SuperPlayerContrat.View.super, this only forwards
     * to the interface's default method. This screen does nothing of its own with this reply.
     */
    @Override
    public void drawHistoryList(BaseResponse<PageInfo<DrawHistory>> body) {
        SuperPlayerContrat.View.super.drawHistoryList(body);
    }

    @Override
    public void userbagList(BaseResponse<ArrayList<UserBag>> body) {
        SuperPlayerContrat.View.super.userbagList(body);
    }

    /**
     * 发送聊天消息的回调
     */
    public interface SendText extends Parcelable {
        /**
         * Receives the raw text to send. The two fixed phrases checked in sendTextCallBack pick a
         * special action, and any other text goes out as a chat line. Because SendText extends
         * Parcelable, each implementation must also supply describeContents and writeToParcel.
         */
        void send(String message);
    }

    /**
     * Reports watch time once a minute. It reschedules itself every 60 s and stops once the
     * activity is finishing or onDestroy removes message 996. The first message is posted from
     * initData, and only for users accepted by visitorIsLogin2.
     */
    Handler watchLiveHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 996) {
                if (SuperPlayerActivity.this.isFinishing()) {
                    return;
                }
                // 请求服务器记录一次观看直播的时间
                MyUserInstance.getInstance().setWatchlive();
                //再次发送消息
                android.os.Message message = new android.os.Message();
                message.what = 996;
                sendMessageDelayed(message, 60 * 1000);
            }
        }
    };


    /**
     * Sends the current user's text to the room group as a custom IM message. Two fixed phrases
     * become the AttentAnchor and EnterRoomMessage actions; any other text becomes RoomMessage.
     */
    public SendText sendTextCallBack = new SendText() {

        @Override
        public void send(String message) {
            TIMMessage timMessage = new TIMMessage();
            //创建消息对象
            TIMCustomElem elem = new TIMCustomElem();       //自定义消息
            com.welvarix.live.bean.Message message1 = new com.welvarix.live.bean.Message();

            switch (message) {
                case "关注了主播":
                    message1.setAction("AttentAnchor");

                    break;
                case "进入直播间":
                    message1.setAction("EnterRoomMessage");
                    break;
                default:
                    message1.setAction("RoomMessage");
                    // The ban check only shows a toast; execution continues and the message is
                    // still built and sent. Receiving clients hide a banned sender's text in
                    // addMessage using their own blackList.
                    if (isBanUser(MyUserInstance.getInstance().getUserinfo().getId())) {
                        ToastUtils.showT("用户已被禁言");
                    }
                    break;
            }

            MessageData data = new MessageData();
            MessageData.MessageChat chat = new MessageData.MessageChat();
            // The user counts as VIP only while the current time is before the parsed vip_date. A
            // null or empty date means not VIP.
            if (MyUserInstance.getInstance().getUserinfo().getVip_date() != null && !TextUtils.isEmpty(MyUserInstance.getInstance().getUserinfo().getVip_date())) {
                if (System.currentTimeMillis() < DateUtil.date2TimeStamp(MyUserInstance.getInstance().getUserinfo().getVip_date())) {
                    chat.setIsVip(true);
                } else {
                    chat.setIsVip(false);
                }
            } else {
                chat.setIsVip(false);
            }
            // Level is copied as the raw string here, while the sender block below parses
            // user_level to an int. It must therefore be numeric for signed-in users.
            chat.setLevel(MyUserInstance.getInstance().getUserinfo().getUser_level());
            chat.setNick_name(MyUserInstance.getInstance().getUserinfo().getNick_name());
            chat.setMessage(message);
            MessageData.MessageChat.Sender sender = new MessageData.MessageChat.Sender();
            sender.setAvatar(MyUserInstance.getInstance().getUserinfo().getAvatar());
            // Without a token the sender is a guest: id "0" and level 1. Other handlers use the
            // "0" id to recognise guest messages.
            if (MyUserInstance.getInstance().hasToken()) {
                sender.setId(MyUserInstance.getInstance().getUserinfo().getId());
                // Only signed-in users reach this parse, so guests never need a numeric
                // user_level.
                sender.setUser_level(Integer.parseInt(MyUserInstance.getInstance().getUserinfo().getUser_level()));
            } else {
                sender.setId("0");
                sender.setUser_level(1);
            }
            sender.setIs_anchor(MyUserInstance.getInstance().getUserinfo().getIs_anchor());
            sender.setIs_anchor_admin(MyUserInstance.getInstance().getUserinfo().getIs_anchor_admin());
            sender.setNick_name(MyUserInstance.getInstance().getUserinfo().getNick_name());
            sender.setVip_date(MyUserInstance.getInstance().getUserinfo().getVip_date());
            // vip_level must be a numeric string, or parseInt throws here and nothing is sent.
            sender.setVip_level(Integer.parseInt(MyUserInstance.getInstance().getUserinfo().getVip_level()));
            chat.setSender(sender);
            data.setChat(chat);
            message1.setData(data);
            // The whole Message bean is serialised with Gson into the custom element's bytes.
            // addMessage on receiving clients reads this payload back, first with fastjson for
            // "Action" and then with Gson into the same bean.
            elem.setData(new Gson().toJson(message1).getBytes());


            //将 elem 添加到消息
            if (timMessage.addElement(elem) != 0) {
                Log.d("addElement", "addElement failed");
                return;
            }
            //发送消息
            conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    //错误码code和错误描述desc，可用于定位请求失败原因
                    if (i == 6014) {
                        //重新登入Im
                        EventBus.getDefault().post(new ImLoginEvent());
                        return;
                    }

                }

                @Override
                public void onSuccess(TIMMessage message) {//发送消息成功
                    // The count comes from the returned message but the elements are read from the
                    // local timMessage. Both hold the single custom element added above.
                    for (int i = 0; i < message.getElementCount(); ++i) {
                        TIMCustomElem tim = (TIMCustomElem) timMessage.getElement(i);
                        String str = new String(tim.getData());
                        // 在聊天界面中显示出来
                        com.welvarix.live.bean.Message message2 = new Gson().fromJson(str, com.welvarix.live.bean.Message.class);

                        // A sent "followed the anchor" message is not echoed into the local chat.
                        if (message2.getAction().equals("AttentAnchor")) {
                            // This return leaves the whole callback, so a follow notice is never
                            // shown in the sender's own chat list.
                            return;
                        }
                        if (message2.getAction().equals("RoomMessage")) {

                            // A guest's own chat message is not echoed locally after sending.
                            if (message2.getData().getChat().getSender().getId().equals("0")) {
                                Log.i(className + " hjq", "游客进入直播间，不发聊天室");
                                return;
                            }
                            Log.e(className, "TIMValueCallBack onSuccess " + message2);
                            Log.i(className + " hjq", "游客进入直播间，不发聊天室==" + message2.getData().getChat().getMessage());
                            // The sender's own chat line is added to the list here, after the
                            // server accepts it, rather than when the user presses send.
                            if (chatFragment != null) {
                                chatFragment.setCaht(message2);
                            }

                            //vip消息入队
                            if (message2.getData().getChat().isVip() & message2.getData().getChat().getMessage().equals("进入直播间")) {
                                mGifQueue.offer(message2);
                                // For example, if two VIP entries arrive while no banner is
                                // showing, the first is polled and shown. The second waits in the
                                // queue until the finish listener polls it.
                                if (mGifQueue.size() == 1 && !is_show_vip) {
                                    //表示可以执行动画了
                                    SuperPlayerActivity.this.showVipBanner(mGifQueue.poll(), vip_in_type);
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int describeContents() {
            // describeContents returns 0 and writeToParcel writes nothing, so this callback
            // carries no state of its own through a Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

    };

    /**
     * Refreshes live info every 60 s through the presenter. The first message is sent with no
     * delay at the end of initData, and onDestroy removes message 2. Each reply runs initAnchor,
     * initPage and initTab again.
     */
    private Handler myhandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 2) {
                // The live id is read on each tick, so once a reply replaces hotLive the next
                // refresh asks for the room named in that reply.
                mPresenter.getLiveInfo(hotLive.getLiveid());
                //再次发送消息
                android.os.Message message = new android.os.Message();
                message.what = 2;
                sendMessageDelayed(message, 60 * 1000);
            }
        }
    };

    /**
     * A non-zero result from setEasyCastListener means this access mode is not supported, and
     * casting stops there.
     */
    private void browseAndCast() {

        if (LelinkSourceSDK.getInstance().setEasyCastListener(mCastListener) != 0) {
            ToastUtils.showT("不支持该接入模式");
            return;
        }
        // The cast SDK is set up with the app id and secret from string resources, and easyPush is
        // given castContainer, the R.id.browse view, as its host.
        LelinkSourceSDK.getInstance()
                .setSdkInitInfo(SuperPlayerActivity.this, getString(R.string.lebo_app_id),
                        getString(R.string.lebo_app_secret))
                .easyPush(castContainer);
    }

    /**
     * Only onCast does any work, by supplying the URL to cast. The other callbacks are empty, so
     * loading, pausing, errors and completion on the receiving device change nothing on this
     * screen.
     */
    private IEasyCastListener mCastListener = new IEasyCastListener() {
        @Override
        public EasyCastBean onCast(LelinkServiceInfo selectInfo) {
            EasyCastBean bean = new EasyCastBean();
            if (hotLive.getPull_url().contains("https://")) {
                bean.url = hotLive.getPull_url().replaceFirst("https://", "http://");
            } else {
                bean.url = hotLive.getPull_url();
            }
            return bean;
        }

        @Override
        public void onCastLoading(LelinkServiceInfo selectInfo, EasyCastBean element) {

        }

        @Override
        public void onCastPause(LelinkServiceInfo selectInfo, EasyCastBean element) {

        }

        @Override
        public void onCastStart(LelinkServiceInfo selectInfo, EasyCastBean element) {

        }

        @Override
        public void onCastStop(LelinkServiceInfo selectInfo, EasyCastBean element) {

        }

        @Override
        public void onCastError(LelinkServiceInfo selectInfo, EasyCastBean element, int what, int extra) {

        }

        @Override
        public void onCastCompletion(LelinkServiceInfo selectInfo, EasyCastBean element) {

        }

        @Override
        public void onCastPositionUpdate(LelinkServiceInfo selectInfo, EasyCastBean element, long position, long duration) {

        }

        @Override
        public void onDismiss() {

        }

    };

    /**
     * Switches between full screen and portrait from the device angle. Only bands of ±10° around
     * 0, 90, 180 and 270 act: 0 and 180 count as portrait, 90 and 270 as landscape. is_vertical
     * keeps a held angle from toggling again.
     */
    private void changeScreen() {
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
                Log.e("DEBUG_TAG", "Orientation changed to " + orientation);

                // The bands are open at both ends: 10, 80, 100, 170, 190, 260, 280 and 350 all
                // fall into the final else. OrientationEventListener reports -1 when the device
                // lies flat, and -1 < 10, so a flat device is handled like 0° and returns to
                // portrait.
                if (orientation > 350 || orientation < 10) {        //0度,竖屏
                    if (!is_vertical) {
                        playerView.mVodControllerLarge.mVodController.onBackPress(2);
                        is_vertical = true;

                        handleAssistantVisible(true);
                    }

                } else if (orientation > 80 && orientation < 100) {   // 90度,横屏
                    if (is_vertical) {
                        playerView.mVodControllerSmall.fullScreen();
                        is_vertical = false;

                        handleAssistantVisible(false);
                    }

                } else if (orientation > 170 && orientation < 190) {  //180度,
                    if (!is_vertical) {
                        playerView.mVodControllerLarge.mVodController.onBackPress(2);
                        is_vertical = true;
                        handleAssistantVisible(true);
                    }
                } else if (orientation > 260 && orientation < 280) {    //270度,横屏
                    if (is_vertical) {
                        playerView.mVodControllerSmall.fullScreen();
                        is_vertical = false;
                        handleAssistantVisible(false);
                    }
                } else {
                    // Angles between the bands, such as 45°, only show the helper icons. They
                    // neither switch mode nor change is_vertical.
                    handleAssistantVisible(true);
                }
            }
        };
        mOrientationListener.enable();
        // When the large controller is locked, the orientation listener is disabled so rotation
        // cannot leave or enter full screen.
        playerView.mVodControllerLarge.setChangeLock(new TCVodControllerLarge.ChangeLock() {
            @Override
            public void isLock(boolean isLock) {
                if (isLock) {
                    mOrientationListener.disable();
                } else {
                    mOrientationListener.enable();
                }
            }
        });
    }

    /**
     * 请求服务器是否关注了本主播
     */
    private void checkAttent() {
        if (MyUserInstance.getInstance().hasToken()) {
            // Returns early if the button is not bound yet, so no request is made and attentState
            // keeps its old value.
            if (attendButton == null) {
                return;
            }
            HttpUtils.getInstance().checkAttent(hotLive.getAnchorid(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Dismisses any loading dialog before the button is updated, whatever the
                    // reply says.
                    hideLoading();
                    JSONObject object = JSON.parseObject(response.body());
                    if (HttpUtils.getInstance().swtichStatus(object)) {
                        // "attented" is compared with the string "0". Any other value counts as
                        // followed, and a reply that swtichStatus rejects leaves the button and
                        // attentState unchanged.
                        if (object.getJSONObject("data").getString("attented").equals("0")) {
                            attendButton.setText("关注");
                            attendButton.setSelected(false);
                            attentState = 0;
                        } else {
                            attendButton.setText("已关注");
                            attendButton.setSelected(true);
                            attentState = 1;
                        }
                    }
                }
            });
        } else {
            // Guests skip the request and always see the unfollowed state.
            attendButton.setText("关注");
            attendButton.setSelected(false);
            attentState = 0;
        }
    }


    /**
     * 监听软键盘出现和隐藏
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View activityRootView, final View contentView) {
        // The listener runs on every global layout pass of the decor view, not only when the
        // keyboard appears, so its checks must stay cheap and safe to repeat.
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取root在窗体的可视区域
                Rect rect = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(rect);


                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = activityRootView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
                // A gap of 0 means nothing covers the window, so there is nothing to do. Without a
                // chat fragment there is no input dialog to open or close.
                if (chatFragment == null || rootInvisibleHeight == 0) {
                    return;
                }
                // A negative gap (visible bottom below the display height) closes an input that is
                // showing. A positive gap opens the input when it is not showing.
                if (rootInvisibleHeight < 0) {
                    if (is_show_input) {
                        if (chatFragment != null && chatFragment.newVideoInputDialogFragment6 != null) {
                            is_show_input = true;
                            chatFragment.newVideoInputDialogFragment6.dismissAllowingStateLoss();
                        }
                    }
                } else {
                    if (!is_show_input) {
                        if (chatFragment != null && chatFragment.newVideoInputDialogFragment6 != null) {
                            chatFragment.newVideoInputDialogFragment6.openInput();
                            is_show_input = false;
                        }
                    }
                }

            }
        };
    }

    private void getMessageListener() {
        // Registers the listener that initTimMessageListener builds. If that has not run yet the
        // field is null and nothing is registered.
        if (imMessageListener != null) {
            TIMManager.getInstance().addMessageListener(imMessageListener);
        }
    }

    /**
     * true shows and false hides both floating icons. Either icon may not exist yet, hence the
     * separate null checks.
     */
    private void handleAssistantVisible(boolean status) {
        if (drawIv != null) {
            drawIv.setVisibility(status ? View.VISIBLE : View.GONE);
        }
        if (drawRedPacket != null) {
            drawRedPacket.setVisibility(status ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the draggable red-packet icon to the content root: 45×60 dp, 80 dp above the bottom and
     * 10 dp from the right edge.
     */
    private void initFloatRedPacket(Context context) {
        drawRedPacket = new DragImageView(context);

        drawRedPacket.setImageResource(R.mipmap.ic_redpacket_float);

        // The icon is 45×60 dp and is anchored bottom-end. Its 80 dp bottom margin keeps it below
        // the helper icon, whose margin is 180 dp.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(SizeUtils.dp2px(45), SizeUtils.dp2px(60));

        lp.bottomMargin = SizeUtils.dp2px(80);
        lp.rightMargin = SizeUtils.dp2px(10);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        rootView.addView(drawRedPacket, lp);
        // Starting a drag hides the small player controller for as long as the icon moves.
        drawRedPacket.setOnCustomDragListener(() -> playerView.mVodControllerSmall.hide());

        drawRedPacket.setOnClickListener(v -> {
            // A click that ends a drag is ignored.
            if (drawRedPacket.isDrag()) {
                return;
            }
            if (!MyUserInstance.getInstance().visitorIsLogin(SuperPlayerActivity.this)) {
                return;
            }
            // Viewers from a different agent than the room must follow the anchor before opening
            // the packet; viewers from the same agent open it directly.
            if (!TextUtils.equals(MyUserInstance.getInstance().getUserinfo().getAgentid(), hotLive.getAgentid())) {
                HttpUtils.getInstance().checkAttent(hotLive.getAnchorid(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (HttpUtils.getInstance().swtichStatus(object)) {
                            boolean attac = object.getJSONObject("data").getBoolean("attented");
                            if (attac) {
                                new RedpacketOpenDialog(context).show(getSupportFragmentManager());
                            } else {
                                ToastUtils.showT("请关注主播后再进行领取");
                            }
                        }
                    }
                });

            } else {
                RedpacketOpenDialog dialog = new RedpacketOpenDialog(context);
                dialog.show(getSupportFragmentManager());
            }

        });
    }

    /**
     * Turns a received gift into the animation bean. user_level and count must be numeric strings
     * or parseInt throws.
     */
    private ChatReceiveGiftBean initGift(GiftData giftData) {
        // Maps sender, gift id, count, name and icon one to one. Only the animation fields below
        // depend on animat_type.
        ChatReceiveGiftBean chatReceiveGiftBean = new ChatReceiveGiftBean();
        chatReceiveGiftBean.setUid(giftData.getSender().getId());
        chatReceiveGiftBean.setAvatar(giftData.getSender().getAvatar());
        chatReceiveGiftBean.setUserNiceName(giftData.getSender().getNick_name());
        chatReceiveGiftBean.setLevel(Integer.parseInt(giftData.getSender().getUser_level()));
        // The numeric gift id is turned into a string by concatenating it with an empty string.
        chatReceiveGiftBean.setGiftId("" + giftData.getId());
        chatReceiveGiftBean.setGiftCount(Integer.parseInt(giftData.getCount()));
        chatReceiveGiftBean.setGiftName(giftData.getTitle());
        chatReceiveGiftBean.setGiftIcon(giftData.getIcon());
        // animat_type "0" means no animation. "1" maps to gitType 0 (full screen) and "2" to
        // gitType 1 (area). Any other value still enables the animation but leaves gitType unset.
        if (giftData.getAnimat_type().equals("0")) {
            chatReceiveGiftBean.setGif(0);

        } else {
            /*
             * 直播间动画类型（根据animat_type）
             * 0无动画
             * 1全屏
             * 2区域
             * gitType为0表示全屏
             */
            chatReceiveGiftBean.setGif(1);
            // The animation URL is set for every animated gift, so a gift with an unknown
            // animat_type keeps its URL but no gitType.
            chatReceiveGiftBean.setGifUrl(giftData.getAnimation());
            if (giftData.getAnimat_type().equals("1")) {
                chatReceiveGiftBean.setGitType(0);
            }
            if (giftData.getAnimat_type().equals("2")) {
                chatReceiveGiftBean.setGitType(1);
            }

        }
        return chatReceiveGiftBean;
    }

    /**
     * Builds the tab fragments and joins the room's IM group. Each fragment field is created only
     * while it is still null, and the list is never cleared, so on a repeated call (every
     * live-info refresh) no fragment is added twice. The order of adds here fixes the tab order
     * that initTab titles must follow.
     */
    private void initPage() {
        Log.e(className, "initPage");
        if (list == null) {
            list = new ArrayList<>();
        }
        // livestream_source is read from the current hotLive on every call. A refresh that moves
        // the room into or out of source 0 or 3 decides whether the chat tab is added, but never
        // removes an existing one.
        final int livestream_source = hotLive.getLivestream_source();
        // The chat tab exists only when livestream_source is neither 0 nor 3. When it is absent,
        // page 0 is no longer the chat, which matters to MyPagerChangeListener and to the login
        // handling in onActivityResult.
        if (livestream_source != 0 && livestream_source != 3) {
            if (chatFragment == null) {
                chatFragment = ChatFragment.newInstance(new ShowGift() {
                    @Override
                    public void show(GiftData giftData) {
                        mPresenter.sendGift("1", hotLive.getAnchorid(), hotLive.getLiveid(), giftData.getId(), giftData.getBag());
                    }

                    @Override
                    public void setGift(ArrayList<GiftData> data) {

                        playerView.setGiftList(data);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel p, int flags) {

                    }
                }, sendTextCallBack, hotLive);
                list.add(chatFragment);
            }
            // setHotLive runs on every call, so an existing chat tab always receives the latest
            // room object even though the fragment itself is not rebuilt.
            chatFragment.setHotLive(hotLive);
        }

        // The four match tabs need a non-empty matchid plus their own config switch equal to "1".
        // They are added in the order status, analysis, index, lineup, which is the order initTab
        // uses for their titles.
        if (!TextUtils.isEmpty(hotLive.getMatchid())) {
            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_status())) {
                if (outsFragment == null) {
                    outsFragment = WebFragment.newInstance(MatchUtils.getHappeningUrl(hotLive.getSportid(), hotLive.getMatchid()));
                    list.add(outsFragment);
                }
            }
            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_analysis())) {
                if (analyzeFragment == null) {
                    analyzeFragment = WebFragment.newInstance(MatchUtils.getAnalysisUrl(hotLive.getSportid(), hotLive.getMatchid()));
                    list.add(analyzeFragment);
                }
            }

            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_index())) {
                if (indexFragment == null) {
                    indexFragment = WebFragment.newInstance(MatchUtils.getIndexUrl(hotLive.getSportid(), hotLive.getMatchid()));

                    list.add(indexFragment);
                }
            }
            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_lineup())) {
                // The lineup tab is added only when sportid is 1, the same condition initTab uses
                // for its title.
                if (hotLive.getSportid() == 1) {
                    if (arrayFragment == null) {
                        arrayFragment = WebFragment.newInstance(MatchUtils.getLineupUrl(hotLive.getMatchid()));
                        list.add(arrayFragment);
                    }
                }
            }
        }
        // The scheme tab depends only on its switch, not on matchid. It therefore comes after any
        // match tabs and before the anchor tab.
        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_redform_check())) {
            if (schemeFragment == null) {
                schemeFragment = SchemeFragment.newInstance(hotLive.getSportid() + "", hotLive.getMatchid());
                list.add(schemeFragment);

            }
        }
        // The anchor tab is always created and always added last, matching the final title that
        // initTab adds.
        if (liveFragment == null) {
            String sportid = "";
            String matchid = "";
            if (hotLive.getRorace() != null) {
                if (!TextUtils.isEmpty(hotLive.getRorace().getSport_id())) {
                    sportid = hotLive.getRorace().getSport_id();
                }
                if (!TextUtils.isEmpty(hotLive.getRorace().getMatch_id() + "")) {
                    matchid = hotLive.getRorace().getMatch_id() + "";
                }
            }
            // The anchor tab takes its sport and match ids from the rorace object when it has
            // them, otherwise empty strings. This is separate from the top-level sportid and
            // matchid that the match tabs use.
            liveFragment = LiveFragment.newInstance(hotLive.getAnchorid(), sportid, matchid);
            list.add(liveFragment);
        }

        // The group id is "LIVEROOM_" plus the anchor id. The same string is used for the
        // conversation, for the peer check in addMessage, for member counts, and for quitting on
        // destroy or logout, so all of these must change together.
        TIMGroupManager.getInstance().applyJoinGroup("LIVEROOM_" + hotLive.getAnchorid(), "some reason", new TIMCallBack() {//发送申请加群请求
            @Override
            public void onError(int i, String s) {
                Log.e("applyJoinGroup", "applyJoinGroup err code = " + i + ", desc = " + s);

            }

            @Override
            public void onSuccess() {
                Log.i("applyJoinGroup", "applyJoinGroup success");
                ArrayList<String> list = new ArrayList<>();
                list.add("LIVEROOM_" + hotLive.getAnchorid());
                TIMGroupManager.getInstance().getGroupInfo(list, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        // If the group info cannot be read, the app leaves the group and asks for
                        // live info again. That reply reruns initPage and therefore retries the
                        // join.
                        Log.e("applyJoinGroup", "applyJoinGroup err code1 = " + i + ", desc1 = " + s);

                        //获取群信息失败，先退群
                        TIMGroupManager.getInstance().quitGroup("LIVEROOM_" + hotLive.getAnchorid(), new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                Log.e("quitGroup", "quit group error");
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("quitGroup", "quit group succ");
                                //退群成功后重新获取直播间信息
                                mPresenter.getLiveInfo(hotLive.getLiveid());

                            }
                        });
                    }

                    @Override
                    public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {

                        //申请入群之后,拉取人数,后面的人数走 getGroupMembers
                        int memberNum = (int) timGroupDetailInfoResults.get(0).getMemberNum();
                        int mag = MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_people_magnification();

                        Log.e(className, "setOnlineNum TIMGroupManager memberNum:" + memberNum + ",mag" + mag);
                        Log.e(className, "setOnlineNum TIMGroupManager is_vertical:" + is_vertical);

                        // The figure is written only in portrait. After this, updates come from
                        // LiveGroupMemberJoinExit in addMessage.
                        if (is_vertical) {
                            Log.e(className, "setOnlineNum TIMGroupManager setOnlineNum1");
                            setOnlineNum(memberNum * mag);
                        }
                    }
                });
                //获取聊天历史
                conversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        Log.d(className + " hjq", "getMessage=" + timMessages.size());
                        // History is fed through addMessage with isHistory true, so only
                        // RoomMessage entries are shown and no banners, danmu or member counts are
                        // triggered.
                        for (TIMMessage timMessage : timMessages) {
                            addMessage(timMessage, true);
                        }

                        //拉取历史消息后发送进入直播间消息
                        sendTextCallBack.send("进入直播间");
                    }
                });

            }
        });

        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, "LIVEROOM_" + hotLive.getAnchorid());        //获取群会话

        // Both calls run on every initPage. The listener object is created only once, and
        // registration is called again with that same object.
        initTimMessageListener();
        getMessageListener();
        Log.e(className, "initpage list:" + list.size());
        if (adapter == null) {
            adapter = new PalyTabFragmentPagerAdapter(getSupportFragmentManager(), list);
            // The offscreen limit equals the tab count, so every tab fragment stays alive while
            // you switch between them. The adapter is built only once; tabs added on a later call
            // reach the list but are not set up again here.
            viewPager.setOffscreenPageLimit(list.size());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
        }

    }

    private void initTab() {
        // The titles built here must match, in count and order, the fragments initPage adds to the
        // list, because the pager maps page index to fragment and this indicator maps the same
        // index to a title. Any tab added, removed or reordered in one method has to be changed in
        // the other under the same conditions.
        final List<String> titles = new ArrayList<>();
        // Reads the same hotLive and config as initPage. getLiveInfo calls the two back to back,
        // so the conditions match when they run in that order.
        final int livestream_source = hotLive.getLivestream_source();
        if (livestream_source != 0 && livestream_source != 3) {
            titles.add("聊天");
        }
        if (!TextUtils.isEmpty(hotLive.getMatchid())) {
            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_status())) {
                titles.add("赛况");
            }
            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_analysis())) {
                titles.add("分析");
            }
            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_index())) {
                titles.add("指数");

            }

            if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_lineup())) {
                if (hotLive.getSportid() == 1) {
                    titles.add("阵容");
                }
            }
        }

        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_redform_check())) {
            titles.add("方案");
        }
        titles.add("主播");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 22 dp line with 3 dp rounded ends under the selected
                // title, whatever the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_319CFC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color_4C4C4C));
                titleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));
                titleView.setTextSize(16);
                titleView.setText(titles.get(position));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The switch below mirrors onPageSelected and is keyed on the title text
                        // rather than the index. Renaming a title therefore means changing both
                        // switches and the titles list.
                        viewPager.setCurrentItem(position);
                        String msg = titles.get(position);
                        switch (msg) {
                            case "主播":
                                if (liveFragment != null) {
                                    // Choosing the anchor or scheme tab asks that fragment to load
                                    // its data each time it is selected, not only the first time.
                                    liveFragment.Data();
                                }
                                isViewFragment = true;
                                break;
                            case "方案":
                                if (schemeFragment != null) {
                                    schemeFragment.getData();
                                }
                                isViewFragment = true;
                                break;
                            case "聊天":
                                isViewFragment = false;
                                break;
                            default:
                                isViewFragment = true;
                                break;
                        }
                    }
                });

                return titleView;
            }


        });
        // More than six titles turns adjust mode off, so titles keep their natural width and the
        // strip scrolls. Six or fewer stretch to share the width evenly.
        if (titles.size() > 6) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // initTab runs again on each live-info refresh: the listeners of the last run (this one
        // and the indicator's) go first, so each page change is handled once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(className, "onPageSelected:" + position);
                String msg = titles.get(position);
                switch (msg) {
                    case "主播":
                        if (liveFragment != null) {
                            liveFragment.Data();
                        }
                        isViewFragment = true;
                        break;
                    case "方案":
                        if (schemeFragment != null) {
                            schemeFragment.getData();
                        }
                        isViewFragment = true;
                        break;
                    case "聊天":
                        isViewFragment = false;
                        break;
                    default:
                        isViewFragment = true;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // bind adds the indicator's own page listener, which is why it comes after
        // clearOnPageChangeListeners. MyPagerChangeListener is set through setOnPageChangeListener
        // in initView, which ViewPager keeps in a separate slot, so clearOnPageChangeListeners
        // does not remove it.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Creates the IM listener once and reuses it. Registering happens separately in
     * getMessageListener, and removal happens in removeMessageListener on destroy.
     */
    private void initTimMessageListener() {
        if (imMessageListener == null) {
            imMessageListener = new TIMMessageListener() {
                @Override
                public boolean onNewMessages(List<TIMMessage> msgs) {
                    Log.e(className + " hjq", "onNewMessages");

                    for (TIMMessage msg : msgs) {
                        Log.e(className + " hjq", msg.toString());

                        // One-to-one messages from the "broadcast" peer carry app-wide notices.
                        // They are parsed and marked read here. Afterwards they still go to
                        // addMessage, which drops them because their peer is not this room.
                        if (msg.getConversation().getType() == TIMConversationType.C2C) {
                            if (msg.getConversation().getPeer().equals("broadcast")) {
                                // 解析广播消息
                                for (int i = 0; i < msg.getElementCount(); ++i) {
                                    TIMElem elem1 = msg.getElement(i);
                                    if (elem1.getType() == TIMElemType.Custom) {
                                        TIMCustomElem tim = (TIMCustomElem) elem1;
                                        String str = new String(tim.getData());
                                        JSONObject object = JSON.parseObject(str);
                                        // Broadcast payloads use the key "Action" with a capital
                                        // A, like room messages. Actions other than the two below
                                        // are ignored.
                                        String action = object.getString("Action");
                                        switch (action) {
                                            case "RaceStartLiveMessage":
                                                BookMatch bookMatch = JSON.parseObject(str, BookMatch.class);
                                                //判断推送的比赛时间是否满足条件
                                                long l = 0;
                                                if (!TextUtils.isEmpty(bookMatch.getData().getTime() + "")) {
                                                    l = bookMatch.getData().getTime();
                                                }
                                                // A booked match is kept only if
                                                // DateUtil.getTimeCompare accepts its time against
                                                // staticTime. A missing time stays 0.
                                                if (DateUtil.getTimeCompare(staticTime, l)) {
                                                    //放入满足条件的预约比赛信息
                                                    MyApp.getsInstance().bookMatchList.add(bookMatch);
                                                }
                                                break;

                                            case "AnchorStartLiveMessage":
                                                // This local hotLive shadows the field. The parsed
                                                // room only goes into the app-wide list and does not
                                                // replace the room shown on this screen.
                                                HotLive hotLive = JSON.parseObject(object.getString("Data"), HotLive.class);
                                                //判断时间

                                                String start_stamp = "0";
                                                // An empty start stamp falls back to "0" so that
                                                // Long.parseLong does not throw. Only entries
                                                // accepted by getTimeCompare are stored.
                                                if (!TextUtils.isEmpty(hotLive.getStart_stamp())) {
                                                    start_stamp = hotLive.getStart_stamp();
                                                }

                                                if (DateUtil.getTimeCompare(staticTime, Long.parseLong(start_stamp))) {
                                                    MyApp.getsInstance().hotLiveList.add(hotLive);
                                                }
                                                break;

                                            default:
                                                break;

                                        }

                                    }
                                }


                                // Marks the broadcast message read. Both callbacks are empty, so a
                                // failure has no visible effect.
                                msg.getConversation().setReadMessage(msg, new TIMCallBack() {
                                    @Override
                                    public void onError(int i, String s) {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                            }
                        }

                        addMessage(msg, false);
                    }
                    // Returning false leaves the messages available to other registered IM
                    // listeners.
                    return false;
                }
            };
        }
    }

    private void removeMessageListener() {
        // Any exception from removal is caught and printed, so onDestroy carries on with the rest
        // of its cleanup.
        try {
            if (imMessageListener != null) {
                TIMManager.getInstance().removeMessageListener(imMessageListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理消息 动画,聊天 ,关注了主播和vip 进入直播间
     *
     * @param timMessage 收到的消息
     * @param isHistory  是否为历史消息
     */
    public void addMessage(TIMMessage timMessage, boolean isHistory) {
        Log.e(className, "addMessage isHistory:" + isHistory);
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            // Group system elements are skipped one at a time, and the remaining elements of the
            // same message are still examined.
            if (elem.getType() == TIMElemType.GroupSystem) {
                continue;
            }
            // A message from another conversation ends processing of the whole message, not just
            // this element. The same holds for a non-custom element just below.
            if (!timMessage.getConversation().getPeer().equals("LIVEROOM_" + hotLive.getAnchorid())) {
                return;
            }
            if (elem.getType() != TIMElemType.Custom) {
                return;

            }
            TIMCustomElem elem1 = (TIMCustomElem) elem;
            String str = new String(elem1.getData());
            Log.d(className + " hjq", str);
            // The payload is parsed twice: with fastjson to read "Action" and nested objects, and
            // in most branches again with Gson into the Message bean.
            JSONObject object = JSON.parseObject(str);
            // For history, every action except RoomMessage is dropped. This keeps old gifts, bans,
            // manager changes and "live finished" notices from replaying.
            if (isHistory && !TextUtils.equals(object.getString("Action"), "RoomMessage")) {
                return;
            }
            switch (object.getString("Action")) {
                // Both actions are dropped when they arrive as top-level actions. Manager changes
                // still reach the chat UI through a RoomNotification whose notify type carries the
                // same name.
                case "RoomNotifyTypeSetManager":
                case "changeRoomTitle":
                    return;
                // Member joins or exits trigger a full member fetch. The shown count is list size
                // times the magnification, for example 45 × 2 = 90. Unlike the first count after
                // joining, this one is written in either orientation.
                case "LiveGroupMemberJoinExit":
                    //有人进出群之后刷新在线人数
                    TIMGroupManager.getInstance().getGroupMembers("LIVEROOM_" + hotLive.getAnchorid(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                            Log.e("getGroupMembers", "getGroupMembers  = " + timGroupMemberInfos.size());
                            int memberNum = timGroupMemberInfos.size();
                            int mag = MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_people_magnification();
                            Log.e(className, "setOnlineNum addMessage memberNum:" + memberNum + ",mag" + mag);
                            setOnlineNum(memberNum * mag);

                        }
                    });
                    break;
                // The dialog cannot be cancelled, so the only way out is OK, which finishes the
                // activity.
                case "LiveFinished":
                    //直播结束，提示并退出
                    if (!isFinishing()) {
                        // The builder is kept in a field, and onDestroy reads that field again.
                        builder = new AlertDialog.Builder(this).setTitle("直播结束").setCancelable(false)
                                .setMessage("当前直播已经结束,主播已下播")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    break;
                case "Banuser":
                    try {
                        //禁言某个用户
                        JSONObject jsonObject = object.getJSONObject("Data");
                        JSONObject ban = jsonObject.getJSONObject("ban");
                        JSONObject user = ban.getJSONObject("user");
                        // A banned id is added at most once. Messages already shown from that user
                        // are removed from the chat.
                        long id = user.getLong("id");
                        if (!blackList.contains(id)) {
                            blackList.add(id);
                        }
                        if (chatFragment != null) {
                            chatFragment.delBanUserMessage(String.valueOf(id));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "SendPackage":
                    try {
                        //检查可用红包
                        mPresenter.availablePackage(hotLive.getAnchorid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "OneLuckyMoneyFinished":

                    // Hides the icon without clearing the stored packet. The next SendPackage
                    // reply can show it again through updateFloatRedPacket.
                    if (drawRedPacket != null) {
                        drawRedPacket.setVisibility(View.GONE);
                    }

                    break;
                case "OtherRoomPackageNotify":

                    try {
                        // The notice is shown in the chat, and its Data.data.msg text is also put
                        // on screen as danmu whether or not danmu is switched on.
                        com.welvarix.live.bean.Message message = new Gson().fromJson(str, com.welvarix.live.bean.Message.class);
                        if (chatFragment != null) {
                            chatFragment.setCaht(message);
                        }
                        JSONObject jsonObject = object.getJSONObject("Data");
                        JSONObject data = jsonObject.getJSONObject("data");
                        String stringExtra = data.getString("msg");
                        if (!TextUtils.isEmpty(stringExtra) && playerView != null) {
                            playerView.addDanmu(stringExtra);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    // Every action without its own case is parsed into the Message bean and sorted
                    // below by getAction(): chat, entry, gift, notification or clear.
                    com.welvarix.live.bean.Message message = new Gson().fromJson(str, com.welvarix.live.bean.Message.class);
                    //收集进入直播间的消息
                    if (!DAN_MU_FLAG && !isHistory) {
                        if (message.getData().getChat() != null && !message.getData().getChat().getSender().getId().equals("0")) {
                            if (message.getData().getChat().getMessage().equals("进入直播间")) {
                                messageDataList.add(message.getData());
                            }
                        }
                    }

                    // A follow notice is dropped here, after the entry-collection step above and
                    // before any chat handling.
                    if (message.getAction().equals("AttentAnchor")) {
                        return;
                    }
                    if (message.getAction().equals("RoomMessage")) {

                        //vip消息入队
                        if (message.getData().getChat().isVip() & message.getData().getChat().getMessage().equals("进入直播间")&&!isHistory) {
                            Log.i(className + " hjq", "vip消息");
                            mGifQueue.offer(message);
                            if (mGifQueue.size() == 1 && !is_show_vip) {
                                //表示可以执行动画了
                                SuperPlayerActivity.this.showVipBanner(mGifQueue.poll(), vip_in_type);
                            }
                        }

                        // A chat that reads "entering the room" returns here. So these messages
                        // never reach the chat list, the ban check or the danmu below.
                        if (message.getData().getChat().getMessage().equals("进入直播间")) {
                            return;
                        }


                        // Guest messages (sender id "0") and non-guest messages are handled by two
                        // mutually exclusive branches. Each live message is therefore appended
                        // only once.
                        if (message.getData().getChat().getSender().getId().equals("0") && !isHistory) {
                            Log.i(className + " hjq", "游客消息");
                            if (chatFragment != null) {
                                chatFragment.setCaht(message);
                            }
                        }

                        // A banned sender's message is not shown. Earlier messages from that
                        // sender are also removed, and nothing further runs for it.
                        if (isBanUser(message.getData().getChat().getSender().getId())) {
                            Log.i(className + " hjq", "消息已被禁言");
                            //隐藏掉数据
                            if (chatFragment != null) {
                                chatFragment.delBanUserMessage(message.getData().getChat().getSender().getId());
                            }
                            return;
                        }
                        // History goes to the first position of the chat instead of being appended
                        // after live messages.
                        if (isHistory) {
                            Log.e(className,"isHistory:"+isHistory);
                            Log.i(className + " hjq", "历史消息");
                            if (chatFragment != null) {
                                chatFragment.setCahtFirstPos(message);
                            }
                        }
                        if (!message.getData().getChat().getSender().getId().equals("0") && !isHistory) {
                            Log.i(className + " hjq", "非游客消息");
                            if (chatFragment != null) {

                                chatFragment.setCaht(message);
                            }
                        }
                        //弹幕开启时显示弹幕
                        if (DAN_MU_FLAG && !isHistory) {
                            if (!TextUtils.isEmpty(message.getData().getChat().getMessage())) {
                                if (playerView != null) {
                                    playerView.addDanmu(message.getData().getChat().getSender().getNick_name() + ":" + message.getData().getChat().getMessage());
                                }
                            }
                        }
                    } else if (message.getAction().equals("EnterRoomMessage")) {
                        //进入直播间消息不处理
                    } else if (message.getAction().equals("GiftAnimation")) {
                        //显示礼物动画
                        if (group1Layout == null || giftInfoText == null) {
                            break;
                        }
                        Log.e(className + " hjq", "GiftAnimation");
                        if (chatFragment != null) {
                            chatFragment.setCaht(message);
                        }
                        if (!isFinishing()) {
                            // initGift converts the gift into the animation bean, and
                            // showGift(bean) plays it through the shared animation holder.
                            showGift(initGift(message.getData().getGift()));
                        }
                    } else if (message.getAction().equals("RoomNotification")) {

                        Log.e(className + " hjq", "RoomNotification");

                        if (chatFragment != null) {
                            chatFragment.setCaht(message);
                        }
                        // Manager grant or removal changes the chat UI only when the notified user
                        // id equals the current user's id, compared as strings.
                        if (message.getData().getNotify().getType().equals("RoomNotifyTypeSetManager")) {
                            if (chatFragment != null) {
                                if (("" + message.getData().getNotify().getUser().getId()).equals(MyUserInstance.getInstance().getUserinfo().getId())) {
                                    chatFragment.talk_manager.setVisibility(View.VISIBLE);
                                    chatFragment.is_manager = true;
                                }
                            }
                        } else if (message.getData().getNotify().getType().equals("RoomNotifyTypeCancelManager")) {
                            if (chatFragment != null) {

                                if (("" + message.getData().getNotify().getUser().getId()).equals(MyUserInstance.getInstance().getUserinfo().getId())) {

                                    chatFragment.talk_manager.setVisibility(View.GONE);
                                    chatFragment.is_manager = false;
                                }
                            }
                        }
                    } else {
                        // Any other action is ignored unless it is clearChatList, which empties
                        // the chat tab.
                        if ("clearChatList".equals(message.getAction())) {
                            if (chatFragment != null) {
                                chatFragment.clearChat();
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Only the first available packet is stored and shown.
     */
    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> body) {
        if (body.getData() != null && body.getData().size() > 0) {
            // Stored in the RedPacketManager singleton. updateFloatRedPacket then decides
            // visibility from that stored packet's isExpire.
            RedPacketManager.getInstance().setRedPacketMsg(body.getData().get(0));
            updateFloatRedPacket();
        }

    }


    /**
     * Opaque drawables use RGB_565 (2 bytes per pixel) and all others ARGB_8888 (4 bytes). The
     * intrinsic width and height must be positive, or Bitmap.createBitmap throws.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw, or the drawable paints with whatever bounds it
        // already has rather than filling the new bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Response for the periodic live-info refresh. A non-success reply is treated as the live
     * having ended and shows a dialog that finishes the activity.
     */
    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> body) {

        if (body != null) {
            if (body.isSuccess()) {
                if (body.getData() != null) {
                    // Kept for later reads. The original reply object is also the one that gets
                    // its plan count normalised, because liveInfo refers to it.
                    this.liveInfo = body.getData();
                    // An empty plan count is normalised to "0", and an empty sportid to 0, so
                    // later code can read numbers from them.
                    if (TextUtils.isEmpty(body.getData().getRedform_plan_count())) {
                        this.liveInfo.setRedform_plan_count("0");
                    }
                    // hotLive is replaced by the reply's live object, and sportid and matchid are
                    // then copied onto it from top-level fields of the reply, which the tab
                    // builders read.
                    this.hotLive = body.getData().getLive();
                    hotLive.setSportid((TextUtils.isEmpty(body.getData().getSportid()) ? 0 : Integer.parseInt(body.getData().getSportid())));
                    hotLive.setMatchid(body.getData().getMatchid());

                    // initAnchor, initPage and initTab all read the new hotLive. initPage must
                    // come before initTab so that the tab list and the title list are built from
                    // the same state.
                    initAnchor();
                    //切换最新的直播间
                    initPage();
                    initTab();
                    // hotLive.getAnchor().getProfile() must be non-null here, because the
                    // announcement is read without a check.
                    if (TextUtils.isEmpty(hotLive.getAnchor().getProfile().getLive_announcement())) {
                        announcementLayout.setVisibility(View.GONE);
                    } else {
                        announcementLayout.setVisibility(View.VISIBLE);
                        String announcement = hotLive.getAnchor().getProfile().getLive_announcement();
                        // A trailing "</p>" (4 characters) is cut off, and if the text starts with
                        // "<div>" every div tag is removed. For example, "<p>Hi</p>" becomes
                        // "<p>Hi" before HTML parsing.
                        if (announcement.endsWith("</p>")) {
                            announcement = announcement.substring(0, announcement.length() - 4);
                        }
                        if (announcement.startsWith("<div>")) {
                            announcement = announcement.replace("<div>", "").replace("</div>", "");
                        }
                        Log.d("hjq", announcement);
                        announcementText.setMovementMethod(LinkMovementMethod.getInstance());
                        announcementText.setText(HtmlCompat.fromHtml(announcement, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                    setHot(hotLive.getHot());


                    //重新切换一个直播间渲染黑名单成员
                    blackList = hotLive.getBlack_list();
                    Log.d("hjq", "blackList=" + GsonUtils.toJson(blackList));

                    // Banned messages are purged only while the chat tab is visible. Otherwise the
                    // new list is applied as later messages arrive, through isBanUser.
                    if (chatFragment != null && chatFragment.isVisible()) {
                        for (Long user_id : blackList) {
                            chatFragment.delBanUserMessage(String.valueOf(user_id));
                        }
                    }
                }
            } else {
                if (isFinishing()) {
                    return;
                }
                builder = new AlertDialog.Builder(this).setTitle("直播结束").setCancelable(false)
                        .setMessage("当前直播已经结束,主播已下播")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();

                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @Override
    public void hideCahtGIftList() {
        if (chatFragment != null) {
            chatFragment.hideGift();
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call when no loading dialog was ever shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void initAnchor() {
        final Anchor anchor = hotLive.getAnchor();
        if (anchor == null) {
            return;
        }
        // Avatar and level icon load without animation and show the placeholder until loaded. The
        // level image URL comes from MyUserInstance.getAnchorLevel for the anchor's level.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                .dontAnimate().placeholder(R.mipmap.moren)).load(anchor.getAvatar()).into(anchorAvatar);
        //主播等级显示
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                .dontAnimate().placeholder(R.mipmap.moren)).load(MyUserInstance.getInstance().getAnchorLevel(anchor.getAnchor_level())).into(anchorLevel);

        // Opens AnchorCenterFollowActivity with the anchor id under both the "data" and the "id"
        // extras.
        anchorAvatar.setOnClickListener(view -> context.startActivity(new Intent(context, AnchorCenterFollowActivity.class)
                .putExtra("data", anchor.getId()).putExtra("id", anchor.getId())));
        anchorName.setText(anchor.getNick_name());
        fansCountText.setText("粉丝：" + anchor.getFans_count());

    }

    /**
     * hotLive comes from the "studio_info" intent extra and must be present; almost everything
     * below reads it.
     */
    @Override
    protected void initData() {
        // Registration is needed for onLoginChange, and onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initTimMessageListener();
        getMessageListener();
        // Everything after this line reads hotLive, so a missing extra stops the screen here.
        hotLive = (HotLive) getIntent().getSerializableExtra("studio_info");
        // SVGAParser设置全局context
        SVGAParser.Companion.shareParser().init(this);
        // Keeps the screen on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        File httpCacheDir = new File(getCacheDir(), "http");
        // 128 MiB is 134,217,728 bytes of HTTP response cache. A failed install is only logged.
        long httpCacheSize = 128 * 1024 * 1024; // 128 MiB
        try {
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //初始化主播信息
        initAnchor();

        //判断是否存在IM ID
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            EventBus.getDefault().post(new ImLoginEvent());
        }

        // Created before the request so the callback can fill url and title. onPlayUrl later
        // reuses the same object.
        playerModel = new SuperPlayerModel();
        // This direct request exists only to get the pull URL and quality list and start playback.
        // UI refresh goes through the presenter's getLiveInfo, driven by message 2.
        HttpUtils.getInstance().getLiveInfo(hotLive.getLiveid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject result = HttpUtils.getInstance().check(response);
                    if (HttpUtils.getInstance().swtichStatus(result)) {
                        JSON jsonData = result.getJSONObject("data");
                        if (jsonData != null) {
                            LiveInfo liveInfo = GsonUtils.fromJson(jsonData.toJSONString(), LiveInfo.class);
                            // The pull URL is copied into hotLive because the cast callback reads
                            // hotLive.getPull_url().
                            hotLive.setPull_url(liveInfo.getLive().getPull_url());
                            playerModel.url = hotLive.getPull_url();
                            playerModel.title = hotLive.getTitle();
                            //播放直播
                            playerView.playWithModel(playerModel);
                            // Only livestream_source 1 with a multi-URL set offers a quality
                            // choice. The list is always SD, HD, QHD at indexes 0, 1 and 2.
                            if (liveInfo.getLive().getLivestream_source() == 1 && liveInfo.getLive().getPull_url_multiple() != null) {
                                playerView.HideOrShowHLS(true);
                                //多清晰度拉流地址
                                PullUrlMultipleCopy pullUrlMultipleCopy = new PullUrlMultipleCopy();
                                MultipleCopy sd = new MultipleCopy();
                                MultipleCopy hd = new MultipleCopy();
                                MultipleCopy qhd = new MultipleCopy();
                                ArrayList<MultipleCopy> lists = new ArrayList<>();
                                sd.setTitle("SD");
                                sd.setUrl(liveInfo.getLive().getPull_url_multiple().getSd());
                                hd.setTitle("HD");
                                hd.setUrl(liveInfo.getLive().getPull_url_multiple().getHd());
                                qhd.setTitle("QHD");
                                qhd.setUrl(liveInfo.getLive().getPull_url_multiple().getQhd());
                                lists.add(0, sd);
                                lists.add(1, hd);
                                lists.add(2, qhd);
                                pullUrlMultipleCopy.setMultipleCopies(lists);
                                // The three copies are handed to the player as one set, and
                                // choosing one comes back through onPlayUrl.
                                playerView.onPullUrlMultiple(pullUrlMultipleCopy);

                            } else {
                                playerView.HideOrShowHLS(false);
                                playerView.onPullUrlMultiple(null);

                            }
                        }
                    } else {
                        ToastUtils.showT("直播已结束");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        playerView.setPlayerViewCallback(this);
        // Mode 2 is the value onBackPressed checks to decide whether back goes to the player.
        playerView.requestPlayMode(2);
        playerView.mVodControllerSmall.show();
        //设置热度，按时计费的房间开始计费
        setHot(hotLive.getHot());
        // Only room_type "2" is billed by time. That starts the 6 s billing loop in timeBilling.
        if ("2".equals(hotLive.getRoom_type())) {
            mPresenter.getTimeBilling(hotLive.getLiveid());
        }
        mPresenter.availablePackage(hotLive.getAnchorid());

        removeButMemberInfo();
        // Shows the balance on the large controller. onResume and sendSuccess keep it current.
        playerView.mVodControllerLarge.overage_tv.setText(MyUserInstance.getInstance().getUserinfo().getGold());
        playerView.mVodControllerLarge.setGotoCharge(new TCVodControllerLarge.gotoCharge() {
            @Override
            public void showGiftlist() {

                // Signed-in users without an account value are sent to bind a phone first. The
                // others get the horizontal gift list.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    //判断是否绑定了 手机号
                    if (TextUtils.isEmpty(MyUserInstance.getInstance().getUserinfo().getAccount())) {
                        BindPhoneDialog dialog = new BindPhoneDialog();
                        dialog.show(getSupportFragmentManager(), "bindPhone");

                    } else {
                        showGiftList2();
                    }
                }
            }

            @Override
            public void goCharge() {
                startActivity(new Intent(SuperPlayerActivity.this, TaskCenterActivity.class));
            }
        });
        playerView.mVodControllerLarge.setChangeListener(new TCVodControllerLarge.DanmukuOnListener() {
            @Override
            public void onChangeDanmukuOnListener(boolean isDanmukuOn) {
                // The large controller's danmu toggle writes the flag that addMessage reads for
                // both danmu display and entry collection.
                DAN_MU_FLAG = isDanmukuOn;
                Log.e(className, "DAN_MU_FLAG:" + DAN_MU_FLAG);
            }
        });
        playerView.mVodControllerLarge.gift_iv.setClickable(true);

        // The danmu input is enabled only with a token. onResume applies the same rule again after
        // a login elsewhere.
        if (MyUserInstance.getInstance().hasToken()) {
            playerView.mVodControllerLarge.danmu_edit.setEnabled(true);
        } else {
            playerView.mVodControllerLarge.danmu_edit.setEnabled(false);
        }
        playerView.setDanmuMessageListener(new SuperPlayerView.DanmuMessageListener() {
            @Override
            public void sendDanMuMessage(String message) {
                // Danmu text is sent through the chat fragment's sendText, so without a chat tab
                // the danmu input sends nothing.
                if (chatFragment != null) {
                    if (chatFragment.sendText != null) {
                        chatFragment.sendText.send(message);
                    }
                }
            }
        });
        if (MyUserInstance.getInstance().visitorIsLogin2()) {
            //每分钟上报一次观看直播
            android.os.Message message = new android.os.Message();
            message.what = 996;
            // The first report is sent 60 s after entering, not immediately.
            watchLiveHandler.sendMessageDelayed(message, 60 * 1000);
        }

        // The contact entry is shown only when the anchor has a chat_id and the room-contact
        // switch is "1".
        if (TextUtils.isEmpty(hotLive.getAnchor().getProfile().getChat_id()) || !TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_room_player_contact())) {
            dmLayout.setVisibility(View.GONE);
        } else {
            dmLayout.setVisibility(View.VISIBLE);

        }
        android.os.Message message = new android.os.Message();
        message.what = 2;
        // Sent with no delay, so the first presenter refresh, and with it the first initPage and
        // initTab, runs as soon as the main thread is free.
        myhandler.sendMessage(message);

    }


    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void returnHistoryList(BaseResponse<PageInfo<ReturnHistory>> body) {
        SuperPlayerContrat.View.super.returnHistoryList(body);
    }

    @Override
    public void packageList(BaseResponse<RedpacketList> body) {
        SuperPlayerContrat.View.super.packageList(body);
    }

    @Override
    public void sendHistoryList(BaseResponse<PageInfo<SendHistory>> body) {
        SuperPlayerContrat.View.super.sendHistoryList(body);
    }

    @Override
    public void packageWinnerList(BaseResponse<PageInfo<RedPacketRecord>> body) {
        SuperPlayerContrat.View.super.packageWinnerList(body);
    }


    @Override
    public void setContributeRank(BaseResponse<ArrayList<ContributeRank>> body) {
        SuperPlayerContrat.View.super.setContributeRank(body);
    }

    @Override
    public void setAnchorInfo(BaseResponse<AnchorInfo> body) {
        SuperPlayerContrat.View.super.setAnchorInfo(body);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> body) {
        SuperPlayerContrat.View.super.setGiftList(body);
    }

    @Override
    public void sendPackage(BaseResponse<SendRedpResult> body) {
        SuperPlayerContrat.View.super.sendPackage(body);
    }

    @Override
    public void drawPackage(BaseResponse<RedPacketResult> body) {
        SuperPlayerContrat.View.super.drawPackage(body);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }


    @Override
    protected void initView() {
        Log.e(className, "initView");
        if (rootView == null) {
            // The content root is looked up once. Both floating icons are added to this view.
            rootView = (FrameLayout) findViewById(android.R.id.content);
        }
        String switchIsCheck = MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_michat_check();
        // Only "1" shows the michat banner; every other value hides it.
        switch (switchIsCheck) {
            case "1":

                michatDownloadLayout.setVisibility(View.VISIBLE);
                michatDownloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty download URL only shows a toast, and no intent is started.
                        if (TextUtils.isEmpty(MyUserInstance.getInstance().getUserConfig().getConfig().getDl_michat_url())) {
                            ToastUtils.showT("链接地址是空");
                        } else {
                            Uri uri = Uri.parse(MyUserInstance.getInstance().getUserConfig().getConfig().getDl_michat_url());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
                if (!TextUtils.isEmpty(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_logo())) {
                    Glide.with(context).load(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_logo()).into(michatLogo);
                }
                if (!TextUtils.isEmpty(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_text())) {
                    michatText.setText(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_text());
                }
                michatCloseIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        michatDownloadLayout.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                michatDownloadLayout.setVisibility(View.GONE);

                break;
        }
        ImmersionBar.with(this).statusBarColor(R.color.color_translucent1).init();
        ImmersionBar.showStatusBar(getWindow());

        ConstraintLayout.LayoutParams playerViewLp = (ConstraintLayout.LayoutParams)
                playerView.getLayoutParams();
        // The top margin equals the status bar height, so the player sits below the translucent
        // status bar.
        playerViewLp.setMargins(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        playerView.setLayoutParams(playerViewLp);
        mPresenter = new SuperPlayerPresenter();
        // The presenter is created and attached here, before initData calls it.
        mPresenter.attachView(this);
        hideTitle(true);

        setVipInFinishListener(new VipInFinishListener() {
            @Override
            public void vipinfinish() {
                // Shows the next queued VIP banner each time one finishes, until the queue is
                // empty.
                if (mGifQueue.size() > 0) {
                    showVipBanner(mGifQueue.poll(), vip_in_type);

                }

            }
        });

        // Without the helper switch set to 1, initView stops here, so the keyboard listener, the
        // pager listener and the online-count visibility below are also not set up.
        boolean showDragIv = MyUserInstance.getInstance().getUserConfig() != null && MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_helper_check() == 1;
        if (!showDragIv) {
            return;
        }
        drawIv = new DragImageView(this);

        drawIv.setImageResource(R.mipmap.ic_assistant);

        // 60×60 dp with a 180 dp bottom margin, placed above the red-packet icon at 80 dp on the
        // same 10 dp right edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(SizeUtils.dp2px(60),
                SizeUtils.dp2px(60));
        lp.bottomMargin = SizeUtils.dp2px(180);
        lp.rightMargin = SizeUtils.dp2px(10);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        rootView.addView(drawIv, lp);

        drawIv.setOnCustomDragListener(() -> playerView.mVodControllerSmall.hide());

        drawIv.setOnClickListener(v -> {
            // A click that ends a drag is ignored. Otherwise the tap goes to
            // CommonUtils.openMeiqia.
            if (drawIv.isDrag()) {
                return;
            }
            CommonUtils.openMeiqia(SuperPlayerActivity.this);
        });

        final View activityRootView = getWindow().getDecorView();
        final View contentView = this.findViewById(android.R.id.content);
        ViewTreeObserver viewTreeObserver = activityRootView.getViewTreeObserver();
        //注册监听器
        viewTreeObserver.addOnGlobalLayoutListener(getGlobalLayoutListener(activityRootView, contentView));
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // The online count is visible only to anchors and anchor admins.
        if (!"1".equals(MyUserInstance.getInstance().getUserinfo().getIs_anchor())
                && !"1".equals(MyUserInstance.getInstance().getUserinfo().getIs_anchor_admin())) {
            onlineNumLayout.setVisibility(View.GONE);
        } else {
            onlineNumLayout.setVisibility(View.VISIBLE);
        }
    }

    //判断用户是否在黑名单中
    public boolean isBanUser(String user_id) {
        try {
            // For example, "123" is found when 123 was banned, while a non-numeric id such as ""
            // or "abc" throws, is caught and counts as not banned.
            long id = Long.parseLong(user_id);
            if (blackList.contains(id)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login result (request 1111), the room-entry message is sent 1 s later, and only
        // if the chat page (index 0) is current.
        if (requestCode == 1111 && data != null && data.getStringExtra("login_sucess") != null) {
            //登录成功后发送进入直播间消息
            if (!isFinishing()) {
                // Posts on a new Handler tied to the main looper. If the activity closes during
                // the 1 s wait, the chat fragment is still asked to send.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (chatFragment != null) {
                            // 这里还要判断当前的项
                            if (viewPager.getCurrentItem() != 0) {
                                return;
                            }
                            if (chatFragment.sendText != null) {
                                chatFragment.sendText.send("进入直播间");
                            }
                        }
                    }
                }, 1000);
            }


        }
        //分享回调
        if (requestCode == 997 && resultCode == 0) {
            // Only users accepted by visitorIsLogin2 report the share.
            if (MyUserInstance.getInstance().visitorIsLogin2()) {
                MyUserInstance.getInstance().setSharelive();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // In play mode 2, back is handed to the player; otherwise the player is reset and the
        // activity closes.
        if (playerView.getPlayMode() == 2) {
            playerView.goBack();
        } else {
            if (playerView != null) {
                playerView.resetPlayer();
            }
            super.onBackPressed();
        }
    }

    /**
     * ButterKnife binds these four view ids to onClick. The switch sends each one to its own
     * action.
     */
    @OnClick({R.id.iv_share, R.id.tv_attend, R.id.iv_small_cast, R.id.ll_dm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dm:
                if (!MyUserInstance.getInstance().visitorIsLogin(SuperPlayerActivity.this)) {
                    return;
                }
                // Without an anchor or profile the contact dialog is not opened. Otherwise it
                // receives the anchor's chat_id, nickname and avatar.
                if (hotLive.getAnchor() == null || hotLive.getAnchor().getProfile() == null) {
                    return;
                }
                LinkAnchroDialog anchroDialog = new LinkAnchroDialog();
                anchroDialog.setLink_content(hotLive.getAnchor().getProfile().getChat_id());
                anchroDialog.setName(hotLive.getAnchor().getNick_name());
                anchroDialog.setAvatar(hotLive.getAnchor().getAvatar());
                anchroDialog.show(getSupportFragmentManager(), className);
                break;
            case R.id.iv_small_cast:
                browseAndCast();
                break;
            case R.id.tv_attend:
                //关注或取消关注主播
                if (!MyUserInstance.getInstance().visitorIsLogin(SuperPlayerActivity.this)) {
                    return;
                }
                // The button flips at once, before any request completes. attentState changes only
                // after the follow or unfollow call succeeds.
                if (attentState == 1) {
                    attendButton.setText("关注");
                    attendButton.setSelected(false);
                } else {
                    attendButton.setText("已关注");
                    attendButton.setSelected(true);
                }
                // The current state is read from the server again before acting, so the request
                // sent follows the server's answer, not the local attentState.
                HttpUtils.getInstance().checkAttent(hotLive.getAnchorid(), new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if(attentState==1){
                            attentState = 1;
                        }else{
                            attentState = 0;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        if (HttpUtils.getInstance().swtichStatus(object)) {
                            // The server's current state decides the call: "0" sends "1" to
                            // follow, anything else sends "0" to unfollow.
                            if (object.getJSONObject("data").getString("attented").equals("0")) {

                                HttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "1", new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        //关注成功切换状态
                                        attendButton.setText("已关注");
                                        attendButton.setSelected(true);
                                        attentState = 1;
                                    }
                                });
                            } else {
                                HttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "0", new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        //取消关注成功切换状态
                                        attendButton.setText("关注");
                                        attendButton.setSelected(false);
                                        attentState = 0;
                                    }
                                });
                            }
                        }
                    }
                });
                break;
            case R.id.iv_share:
                // The share dialog opens only after the thumbnail has loaded, because the bitmap
                // is attached to it.
                Glide.with(this).load(hotLive.getThumb()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        ShareDialog.Builder builder2 = new ShareDialog.Builder(SuperPlayerActivity.this);
                        // The share link is the configured prefix with the anchor id appended.
                        final String share_url = MyUserInstance.getInstance().getUserConfig().getConfig().getShare_live_url() + hotLive.getAnchorid();
                        builder2.setShare_url(share_url);
                        // The dialog is shown before its content is set. The setters that follow
                        // fill in the link, text, thumbnail, type and anchor id.
                        builder2.create().show();
                        builder2.showBottom2();
                        builder2.setContent(hotLive.getTitle());
                        builder2.setTitle(getString(R.string.live_recommend));
                        builder2.showWechatAndQQ(true);
                        builder2.hideCollect();
                        // The thumbnail must have a positive intrinsic size for drawableToBitmap.
                        builder2.setTumb(drawableToBitmap(resource));
                        builder2.setType("1");
                        builder2.setId(hotLive.getAnchorid());

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void onClickFloatCloseBtn() {
        // Resets the player before finishing, the same as leaving through back when not in play
        // mode 2.
        if (playerView != null) {
            playerView.resetPlayer();
        }
        finish();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Ends every repeating task and subscription started for this room: the watch report, the
     * billing runnable, the live-info refresh, the IM listener, EventBus and the cast SDK binding.
     * It also leaves the room group.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(className, "onDestroy");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Flushes the installed HTTP cache so responses written during this session are saved
            // to the cache directory.
            HttpResponseCache cache = HttpResponseCache.getInstalled();
            if (cache != null) {
                cache.flush();
            }
        }

        //停止上报观看直播
        watchLiveHandler.removeMessages(996);
        //退出直播间的群
        TIMGroupManager.getInstance().quitGroup("LIVEROOM_" + hotLive.getAnchorid(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("quitGroup", "quit group error");
            }

            @Override
            public void onSuccess() {
                Log.e("quitGroup", "quit group succ");

            }
        });

        if (mGiftAnimViewHolder != null) {
            mGiftAnimViewHolder.cancelAllAnim();
        }
        if (builder != null && builder.getContext() instanceof Activity) {
            if (!((Activity) builder.getContext()).isFinishing()) {
                builder.show();
            }
        }
        if (handler != null && billingRunnable != null) {
            // Removing the runnable ends the billing loop, because each round is posted only by
            // the previous reply.
            handler.removeCallbacks(billingRunnable);
        }
        removeMessageListener();

        if (myhandler != null) {
            // Stops the 60 s live-info refresh and with it any further initPage or initTab runs.
            myhandler.removeMessages(2);
        }
        if (messageDataList != null) {
            messageDataList.clear();
        }
        EventBus.getDefault().unregister(this);
        // The cast SDK is unbound only if binding succeeded, which happens only after
        // browseAndCast was used.
        if (LelinkSourceSDK.getInstance().isBindSuccess()) {
            LelinkSourceSDK.getInstance().unBindSdk();

        }
    }

    // 登录状态变化：0 退出登录后退群，1 登录后加群
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginChangeBus loginChangeBus) {
        switch (loginChangeBus.message) {
            case "0":
                //退出登录调用
                TIMGroupManager.getInstance().quitGroup("LIVEROOM_" + hotLive.getAnchorid(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("quitGroup", "quit group error");
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("quitGroup", "quit group succ");

                    }
                });
                break;
            case "1"://登录调用
                // Rejoining after login sends no entry message and fetches neither history nor the
                // member count, unlike the join in initPage.
                TIMGroupManager.getInstance().applyJoinGroup("LIVEROOM_" + hotLive.getAnchorid(), "some reason", new TIMCallBack() {//发送申请加群请求
                    @Override
                    public void onError(int i, String s) {
                        Log.e("applyJoinGroup1", "applyJoinGroup err code = " + i + ", desc = " + s);

                    }

                    @Override
                    public void onSuccess() {
                        Log.e("applyJoinGroup1", "applyJoinGroup success");

                    }

                });
                break;
        }
    }

    /**
     * is_stop marks that the player was paused here, so onResume knows to resume it.
     */
    @Override
    protected void onPause() {
        super.onPause();

        Log.e(className, "onPause");
        // Pauses the stream, and the orientation listener is disabled so rotation in the
        // background does nothing.
        playerView.onPause();
        is_stop = true;
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onPlayUrl(MultipleCopy item) {
        // Switches to the chosen quality by replaying the same model with the new URL. Both
        // controllers then show the chosen item.
        playerModel.url = item.getUrl();
        //播放直播
        playerView.playWithModel(playerModel);
        playerView.mVodControllerLarge.setText(item);
        playerView.mVodControllerSmall.setText(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e(className, "onRestoreInstanceState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(className, "onResume");
        if (playerView != null) {
            // Refreshes the balance shown in full screen, for example after returning from a
            // top-up screen.
            playerView.mVodControllerLarge.overage_tv.setText(MyUserInstance.getInstance().getUserinfo().getGold());
        }
        if (MyUserInstance.getInstance().hasToken()) {
            playerView.mVodControllerLarge.danmu_edit.setEnabled(true);
        } else {
            playerView.mVodControllerLarge.danmu_edit.setEnabled(false);
        }
        // is_stop is not reset here, so every later resume resumes the player unless the billing
        // runnable has cleared it.
        if (is_stop) {
            playerView.onResume();
        }
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
        // The entry list is emptied on every resume, and recreated if it was set to null.
        if (messageDataList != null) {
            messageDataList.clear();
        } else {
            messageDataList = new ArrayListChange<>();
        }
        // removeImBroadcastButMemberInfo and removeButMemberInfo are called on every resume.
        removeImBroadcastButMemberInfo();
        removeButMemberInfo();
        // Re-reads the follow state on every resume, so a follow made on another screen shows
        // here.
        checkAttent();
    }

    /**
     * Sends the chosen gift only when the balance is strictly greater than the unit price. For
     * example, gold 100 with price 100 is refused. The count in num is not multiplied into this
     * check.
     */
    @Override
    public void onSendClick(ChatGiftBean chatGiftBean, String num) {
        if (MyUserInstance.getInstance().getUserinfo().getGold() == null) {
            return;
        }
        if (MyUserInstance.getInstance().getUserinfo().getGold().equals("")) {
            return;
        }
        // Both the balance and the price must be numeric strings, or parseInt throws.
        if (Integer.parseInt(MyUserInstance.getInstance().getUserinfo().getGold()) >= Integer.parseInt(chatGiftBean.getPrice())) {
            mPresenter.sendGift(num, hotLive.getAnchorid(), hotLive.getLiveid(), "" + chatGiftBean.getId(), chatGiftBean.getBag());

        } else {
            ToastUtils.showT(WordUtil.getString(R.string.Gold_Not_Enough));
        }
    }

    /**
     * Full screen turns danmu on, switches VIP banners to type 2, and hides the tabs, title bar
     * and status bar.
     */
    @Override
    public void onStartFullScreenPlay() {
        DAN_MU_FLAG = true;
        if (messageDataList != null) {
            // Entry collection stops while danmu is on, so the list is emptied here.
            messageDataList.clear();
        }
        if (playerView.mVodControllerLarge != null) {
            playerView.mVodControllerLarge.setmDanmukuOn(DAN_MU_FLAG);
            // Full screen has its own cast button, and it runs the same browseAndCast as the small
            // one.
            playerView.mVodControllerLarge.iv_large_cast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    browseAndCast();
                }
            });
            try {

                // A missing anchor profile throws a NullPointerException here, which is caught so
                // full screen still proceeds.
                if (!TextUtils.isEmpty(hotLive.getAnchor().getProfile().getChat_id()) && TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_room_player_contact())) {
                    dmLayout.setVisibility(View.VISIBLE);
                    // While the contact entry is shown, the large controller's change callback
                    // hides it when true is passed and shows it when false is passed.
                    playerView.mVodControllerLarge.setControllerOnListener(new TCVodControllerBase.ControllerOnListener() {
                        @Override
                        public void onControllerOnListener(boolean ischange) {
                            if (dmLayout == null) {
                                return;
                            }
                            if (ischange) {
                                dmLayout.setVisibility(View.GONE);
                            } else {
                                dmLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    dmLayout.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        //如果直播间开启助手需要隐藏
        handleAssistantVisible(false);
        // Banners shown from now on use the full-screen type. Banners already queued are shown in
        // whichever type is current when polled.
        vip_in_type = 2;
        titleBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        //隐藏礼物列表
        if (chatFragment != null) {
            chatFragment.hideGift();
        }
        ImmersionBar.hideStatusBar(getWindow());
    }

    /**
     * Undoes onStartFullScreenPlay: danmu off, banner type 1, and the portrait UI shown again.
     */
    @Override
    public void onStopFullScreenPlay() {
        DAN_MU_FLAG = false;
        if (playerView.mVodControllerLarge != null) {
            playerView.mVodControllerLarge.setmDanmukuOn(DAN_MU_FLAG);
        }

        handleAssistantVisible(true);
        // Restores the portrait banner type and the tabs. The gift list in the player view is
        // hidden as full screen ends.
        vip_in_type = 1;
        titleBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        playerView.hideGiftList();
        ImmersionBar.showStatusBar(getWindow());

    }

    /**
     * GoodNum is the new balance after sending. Parsing and reformatting it drops leading zeros,
     * for example "0100" becomes "100", and throws if it is not numeric.
     */
    @Override
    public void sendSuccess(String GoodNum) {
        if (chatGiftDialogFragment != null) {
            chatGiftDialogFragment.setmCoin(Integer.parseInt(GoodNum) + "");
        }
        if (chatGiftDialogHorizontalFragment != null) {
            chatGiftDialogHorizontalFragment.setmCoin(Integer.parseInt(GoodNum) + "");

        }
        // The raw string is stored as the user's balance, without the leading-zero cleanup the
        // gift dialogs receive.
        MyUserInstance.getInstance().getUserinfo().setGold(GoodNum);
        playerView.mVodControllerLarge.overage_tv.setText(GoodNum);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Set with setOnPageChangeListener in initView, only when the helper switch is on. This keeps
     * it out of the list that initTab clears.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Position 0 is the chat tab only when the chat fragment exists, which is what the null
         * check covers.
         */
        @Override
        public void onPageSelected(int position) {
            if (chatFragment != null && position == 0) {
                chatFragment.hideGift();
            }
        }

    }


    /**
     * Values above 10000 are shown in units of 10000 with at most one decimal place, for example
     * 12345 becomes "1.2w" and 20000 becomes "2w". Exactly 10000 is shown as "10000".
     */
    public void setHot(int hot) {

        if (hotText == null) {
            return;
        }
        // The hot row becomes visible whenever the text view is bound, even for a value of 0.
        hotLayout.setVisibility(View.VISIBLE);

        if (hot > 10000) {
            // For example, 12345 / 10000 = 1.2345 shows "1.2w", and 99999 gives 9.9999, which
            // rounds to "10w".
            String finalHot = new DecimalFormat("#.#").format(hot * 1.0f / (10000));
            hotText.setText(finalHot + "w");
        } else {
            hotText.setText(String.valueOf(hot));
        }
    }

    /**
     * Uses the same formatting as setHot, for example 15000 becomes "1.5w".
     */
    public void setOnlineNum(int num) {
        Log.e(className, "setOnlineNum:" + num);
        // Writes nothing until the view is bound, so a count that arrives earlier is lost.
        if (onlineNumText == null) {
            return;
        }
        if (num > 10000) {
            String finalHot = new DecimalFormat("#.#").format(num * 1.0f / (10000));
            onlineNumText.setText(finalHot + "w");
        } else {
            onlineNumText.setText(String.valueOf(num));
        }
    }

    @Override
    public void showGift(GiftData data) {
        // An empty balance counts as not enough. Otherwise the same at-least rule as onSendClick
        // applies, for a single gift.
        if (!TextUtils.isEmpty(MyUserInstance.getInstance().getUserinfo().getGold())
                && Integer.parseInt(MyUserInstance.getInstance().getUserinfo().getGold()) >= Integer.parseInt(data.getPrice())) {
            // Always sends a count of "1" for this path, with the gift's bag value passed through.
            mPresenter.sendGift("1", hotLive.getAnchorid(), hotLive.getLiveid(), "" + data.getId(), data.getBag());

        } else {
            ToastUtils.showT(WordUtil.getString(R.string.Gold_Not_Enough));
        }

    }

    /**
     * The dialog fragment is created once and reused on later calls.
     */
    public void showGiftList() {
        if (chatGiftDialogFragment == null) {
            chatGiftDialogFragment = new ChatGiftDialogFragment2();
            chatGiftDialogFragment.setOnSendGiftFinish(this);
        }

        // Both gift dialogs are shown under the same fragment tag.
        chatGiftDialogFragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
    }

    public void showGiftList2() {
        if (chatGiftDialogHorizontalFragment == null) {
            chatGiftDialogHorizontalFragment = new ChatGiftDialogHorizontalFragment2();
            chatGiftDialogHorizontalFragment.setOnSendGiftFinish(this);
        }
        chatGiftDialogHorizontalFragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
    }


    /**
     * Any earlier loading dialog is closed first, so only one is ever held in the field.
     */
    @Override
    public void showLoading() {
        hideLoading();
        // Each call creates a new dialog from Dialogs.createLoadingDialog, and hideLoading above
        // dismisses the previous one first.
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }


    /**
     * Called with the server's time-billing reply. gold arrives through a generic Gson map as a
     * number, so it is read as a Double and truncated, for example 99.9 becomes 99.
     */
    @Override
    public void timeBilling(BaseResponse baseResponse) {
        int gold = Double.valueOf(((LinkedTreeMap) baseResponse.getData()).get("gold").toString()).intValue();
        // The room price must be a numeric string, or parseInt throws before any dialog or
        // runnable is set up.
        int hotliveprice = Integer.parseInt(hotLive.getPrice());
        // A balance strictly below the room price blocks viewing at once with a dialog that cannot
        // be cancelled; its button finishes the activity.
        if (gold < hotliveprice) {
            LivePriceDialog.Builder builder = new LivePriceDialog.Builder(this);
            builder.create();
            builder.setCancelHide(true);
            builder.setContent("请获取更多金币后重新进入房间");
            builder.setTitle("余额不足");
            builder.setSubmitText("确定");
            builder.setOnSubmit(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            builder.setCanCancel(false);
            builder.livePriceDialog.show();
        }
        //保存Runnable，销毁时需要移除
        billingRunnable = new Runnable() {
            @Override
            public void run() {
                // With enough balance, for example gold 50 and price 10, another billing request
                // is sent. Its reply calls timeBilling again and posts a fresh runnable, and that
                // is the loop. With gold 5 and price 10, the dialog above shows now, and 6 s later
                // the player is paused and a second dialog appears.
                if (gold >= hotliveprice) {
                    mPresenter.getTimeBilling(hotLive.getLiveid());
                } else if (gold < hotliveprice) {
                    playerView.onPause();
                    // is_stop is cleared so that onResume does not restart a player that was
                    // paused for lack of funds.
                    is_stop = false;
                    LivePriceDialog.Builder builder = new LivePriceDialog.Builder(SuperPlayerActivity.this);
                    builder.create();
                    builder.setCancelHide(true);
                    builder.setContent("请获取更多金币后重新进入房间");
                    builder.setTitle("余额不足");
                    builder.setSubmitText("确定");
                    builder.setOnSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();

                        }
                    });
                    builder.setCanCancel(false);
                    builder.livePriceDialog.show();
                }
            }
        };
        //6秒后再次请求计费
        handler.postDelayed(billingRunnable, 6000);

    }

    /**
     * Hides the icon once the stored packet has expired. Otherwise it creates the icon the first
     * time or shows it again.
     */
    public void updateFloatRedPacket() {
        if (RedPacketManager.getInstance().isExpire()) {
            if (drawRedPacket != null) {
                drawRedPacket.setVisibility(View.GONE);
            }
        } else {
            if (drawRedPacket == null) {
                // The context field passed here is the one initAnchor and initView use.
                initFloatRedPacket(context);
            } else {
                drawRedPacket.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showGift(ChatReceiveGiftBean bean) {
        if (mGiftAnimViewHolder == null) {
            // The holder is created on the first gift and added to rootLayout. Later gifts reuse
            // it, and onDestroy cancels its animations.
            mGiftAnimViewHolder = new GiftAnimViewHolder(this, rootLayout);
            mGiftAnimViewHolder.addToParent();
        }
        mGiftAnimViewHolder.showGiftAnim(bean);

    }
}
