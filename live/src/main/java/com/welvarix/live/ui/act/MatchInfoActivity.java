/*
 * Shows one match's detail screen: a score header, a row of tabs, a group chat room with gift and
 * VIP-entry effects, an optional stream player and casting to another screen. initView reads the
 * MatchList passed in the Intent, asks HomePresenter for match and follow data, and builds the
 * tabs through initPage, which also sets up the chat through initCaht. The presenter answers
 * through the HomeContract.View callbacks setMatchInfo, setAttent and attentMatch, which update
 * the header and the shared anchorFlag. Chat traffic runs through one TIM group conversation keyed
 * by matchroomID: sendTextCallBack sends, the TIMMessageListener receives, and both feed
 * chatFragment and the VIP banner queue. finish leaves the group, removes the listeners and resets
 * the player before the activity closes.
 */
package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.text.HtmlCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.sharelib.GiftData;
import com.google.gson.Gson;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.bean.Message;
import com.welvarix.live.bean.MessageData;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.ChatGiftDialogFragment;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.interfaces.OnSendGiftFinish;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.ChatReceiveGiftBean;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.TabFragmentAdapter;
import com.welvarix.live.ui.fragment.LiveFragment;
import com.welvarix.live.ui.fragment.MatchAnchorFragement;
import com.welvarix.live.ui.fragment.MatchChatFragment;
import com.welvarix.live.ui.fragment.SchemeFragment;
import com.welvarix.live.ui.fragment.WebFragment;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.MatchUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.Dialogs;
import com.welvarix.live.widget.GiftAnimViewHolder;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;
import com.opensource.svgaplayer.SVGAParser;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.liteav.demo.SuperPlayerModel;
import com.tencent.liteav.demo.SuperPlayerViewEx;
import com.tencent.liteav.demo.controller.TCVodControllerLargeEx;
import com.tencent.liteav.demo.controller.TCVodControllerSmallEx;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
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
 * Acts as the MVP view for HomePresenter, as the gift dialog's OnSendGiftFinish target, and as the
 * player callback that playerView is given when the live-animation stream starts.
 */
public class MatchInfoActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View, OnSendGiftFinish, SuperPlayerViewEx.OnSuperPlayerViewCallback {

    /*************************************聊天室************************************************/
    public ChatGiftDialogFragment chatGiftDialogFragment;       //礼物列表
    /**
     * Created on the first incoming gift animation and attached to rootLayout; finish cancels its
     * running animations.
     */
    GiftAnimViewHolder giftAnimViewHolder;                      //礼物动画
    /**
     * Group ID used to join, quit, open the conversation and filter incoming messages; basketball
     * matches get a "basketball_" prefix in initView.
     */
    private String matchroomID;                                 //直播房间号
    /**
     * Opened in initCaht and used by sendTextCallBack for every outgoing chat message.
     */
    private TIMConversation conversation;                       //聊天室
    private MatchChatFragment chatFragment;                     //聊天室
    /**
     * Kept in a field so finish can remove the same instance that initCaht registered with
     * TIMManager.
     */
    TIMMessageListener messageListener;
    /**
     * Built lazily by getGlobalLayoutListener, which returns the cached instance so finish can
     * remove exactly what initCaht added.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /*************************************麦块下载************************************************/
    @BindView(R.id.iv_cast)
    ImageView castIv;
    @BindView(R.id.browse)
    ViewGroup browseContainer;
    @BindView(R.id.lin_michat_download)    //麦块下载
    LinearLayout michatDownloadLayout;
    @BindView(R.id.iv_michat_logo)
    ImageView michatLogoIv;
    @BindView(R.id.tv_michat_text)
    TextView michatTextTv;
    @BindView(R.id.tv_download_michat)
    TextView downloadMichatTv;
    @BindView(R.id.iv_close)                //关闭麦块下载按钮
    ImageView closeIv;
    @BindView(R.id.lin_announcement)    //公告布局
    LinearLayout announcementLayout;
    @BindView(R.id.tv_announcement)    //公告
    TextView announcementTv;
    /*************************************比赛************************************************/

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.matcg_name_tv)
    TextView matchNameTv;

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.attent_iv)
    ImageView attentIv;
    @BindView(R.id.match_time_tv)
    TextView matchTimeTv;
    @BindView(R.id.hometeam_iv)
    CircleImageView homeTeamIv;
    @BindView(R.id.hometeam_tv)
    TextView homeTeamTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.awayteam_iv)
    CircleImageView awayTeamIv;
    @BindView(R.id.awayteam_tv)
    TextView awayTeamTv;
    @BindView(R.id.live_animation_tv)
    TextView liveAnimationTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.root)
    RelativeLayout rootLayout;

    //视频
    @BindView(R.id.spv_player)
    SuperPlayerViewEx playerView;

    @BindView(R.id.ll_2)
    RelativeLayout ll2Layout;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlayLayout;
    /**
     * Set in onPause so onResume resumes the player only after a real pause.
     */
    private boolean is_stop = false;
    /*************************************碎片************************************************/

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Pairs mFragments with the tab titles by index, so both lists must be filled in the same
     * order.
     */
    private TabFragmentAdapter adapter;
    private WebFragment arrayFragment;
    private WebFragment analyzeFragment;
    private WebFragment outsFragment;
    private WebFragment indexFragment;
    private SchemeFragment schemeFragment;
    private MatchAnchorFragement matchAnchorFragement;      //主播fragment
    private LiveFragment liveFragment;
    private Dialog dialog;
    private MatchList matchList;
    /**
     * "1" when the match is followed and "0" otherwise; the follow button reads it to choose which
     * request to send.
     */
    String anchorFlag = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchinfo;
    }

    @Override
    protected void initData() {
    }

    /**
     * The order matters: the room ID is prefixed before initPage, because initCaht joins, opens
     * and filters on matchroomID straight away.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The presenter is created and attached here, so every presenter call below depends on
        // this step running first.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        //麦块下载
        String isDowmMichat = MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_michat_check();
        // Only the config value "1" shows the download bar; every other value hides it.
        switch (isDowmMichat) {
            case "1":
                michatDownloadLayout.setVisibility(View.VISIBLE);
                //下载H5
                downloadMichatTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read again on each click, so a config change after screen
                        // setup is still picked up.
                        if (!TextUtils.isEmpty(MyUserInstance.getInstance().getUserConfig().getConfig().getDl_michat_url())) {
                            Uri webpage = Uri.parse(MyUserInstance.getInstance().getUserConfig().getConfig().getDl_michat_url());
                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(intent);
                        } else {
                            ToastUtils.showT("链接地址是空");
                        }
                    }
                });
                //logo
                if (!TextUtils.isEmpty(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_logo()))
                    Glide.with(context).load(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_logo()).into(michatLogoIv);
                //text
                if (!TextUtils.isEmpty(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_text()))
                    michatTextTv.setText(MyUserInstance.getInstance().getUserConfig().getConfig().getMichat_text());
                //关闭麦块下载布局
                closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        michatDownloadLayout.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                michatDownloadLayout.setVisibility(View.GONE);
                break;
        }

        hideTitle(true);
        //直播时屏幕不自动锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SVGAParser.Companion.shareParser().init(this);
        Intent intent = getIntent();
        // The room ID and the match both come from the Intent extras that started this activity.
        matchroomID = intent.getStringExtra("matchroomID");
        matchList = (MatchList) intent.getSerializableExtra("MatchList");
        // Sport 2 rooms are keyed as "basketball_" plus the ID, so room "123" becomes
        // "basketball_123"; other sports use the raw ID.
        if (matchList != null && matchList.getSport_id() == 2) {
            matchroomID = "basketball_" + matchroomID;
        }
        // Without a match nothing below can run, so the screen closes at once.
        if (matchList == null) {
            finish();
            return;
        }
        // Match details arrive asynchronously in setMatchInfo, which fills the header.
        mPresenter.getMatchInfo(matchList.getId(), matchList.getSport_id());

        // The follow state is asked for only with a login token; the answer comes back through
        // setAttent.
        if (MyUserInstance.getInstance().hasToken())
            mPresenter.isAttent("race", matchList.getId());

        // initPage must run before the follow icon is set, because it builds every tab and joins
        // the chat room.
        initPage();
        // A null or "0" attented value counts as not followed; any other value counts as followed.
        if (matchList.getAttented() == null) {
            anchorFlag = "0";
            attentIv.setImageResource(R.mipmap.ic_unattented);
        } else if (matchList.getAttented().equals("0")) {
            anchorFlag = "0";
            attentIv.setImageResource(R.mipmap.ic_unattented);
        } else {
            anchorFlag = "1";
            attentIv.setImageResource(R.mipmap.ic_attented);
        }

        //投屏
        browseContainer = findViewById(R.id.browse);

        //公告
        String config_room_score_announcement = MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_score_announcement();
        // An empty announcement hides the bar; otherwise the HTML is trimmed and rendered.
        if (TextUtils.isEmpty(config_room_score_announcement)) {
            announcementLayout.setVisibility(View.GONE);
        } else {
            announcementLayout.setVisibility(View.VISIBLE);
            // Cuts the last four characters, the closing paragraph tag, so "<div>Hi</div></p>"
            // becomes "<div>Hi</div>".
            if (config_room_score_announcement.endsWith("</p>")) {
                config_room_score_announcement = config_room_score_announcement.substring(0, config_room_score_announcement.length() - 4);
            }

            // Strips every div tag once the text starts with one, turning "<div>Hi</div>" into
            // "Hi".
            if (config_room_score_announcement.startsWith("<div>")) {
                config_room_score_announcement = config_room_score_announcement.replace("<div>", "").replace("</div>", "");
            }

            Log.d("announcement", config_room_score_announcement);
            // LinkMovementMethod lets links inside the rendered HTML respond to taps.
            announcementTv.setMovementMethod(LinkMovementMethod.getInstance());
            announcementTv.setText(HtmlCompat.fromHtml(config_room_score_announcement, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * A single handler for the header buttons; isFastClick drops rapid repeat taps before any case
     * runs.
     */
    @OnClick({R.id.attent_iv, R.id.back_iv, R.id.live_animation_tv, R.id.iv_cast})
    public void onClick(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            // In play mode 2 (full screen) back leaves full screen first; a second tap then closes
            // the screen.
            case R.id.back_iv:
                //全屏模式下先退出全屏
                if (playerView.getPlayMode() == 2) {
                    playerView.goBack();
                } else finish();
                break;

            case R.id.iv_cast://投屏
                browseAndCast();
                break;

            case R.id.attent_iv:
                // Guests get no request; a logged-in user sends the opposite of anchorFlag, "1" to
                // follow and "0" to unfollow.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    if (anchorFlag.equals("0")) {
                        mPresenter.attentMatch(matchList.getId(), matchList.getSport_id(), "1");
                    } else {
                        mPresenter.attentMatch(matchList.getId(), matchList.getSport_id(), "0");
                    }
                }
                break;

            case R.id.live_animation_tv:            //动画直播
                // With no live info there is nothing to play, so the tap does nothing.
                if (matchList.getLive() == null) {
                    return;
                }

                // Picks the first non-empty link in the order pushurl2, pushurl1, pushurl3; if all
                // three are empty the tap does nothing.
                String mLink = "";
                if (matchList.getLive().getPushurl2() != null && !(matchList.getLive().getPushurl2().equals(""))) {
                    mLink = matchList.getLive().getPushurl2();
                }
                if (mLink.equals("") && matchList.getLive().getPushurl1() != null && !(matchList.getLive().getPushurl1().equals(""))) {
                    mLink = matchList.getLive().getPushurl1();
                }
                if (mLink.equals("") && matchList.getLive().getPushurl3() != null && !(matchList.getLive().getPushurl3().equals(""))) {
                    mLink = matchList.getLive().getPushurl3();
                }

                if (mLink.equals("")) {
                    return;
                }
                StringBuilder builder = new StringBuilder(mLink);
                builder.replace(0, 4, "https");
                builder.append(".m3u8");

                // The model is kept in a field because the cast listener and onResume read its URL
                // later.
                model = new SuperPlayerModel();
                model.url = builder.toString();
                model.title = "";
                playerView.playWithModel(model);
                playerView.setPlayerViewCallback(this);
                playerView.setVisibility(View.VISIBLE);
                rlPlayLayout.setVisibility(View.VISIBLE);
                //全屏播放
                playerView.requestPlayMode(2);
                // Shows the small controller right after asking for full screen, with its top bar
                // hidden as onStopFullScreenPlay also does.
                playerView.mVodControllerSmall.show();
                //隐藏全屏返回按钮
                playerView.mVodControllerSmall.mLayoutTop.setVisibility(View.GONE);
                playerView.mVodControllerLarge.setChangeListener(new TCVodControllerLargeEx.DanmukuOnListener() {
                    @Override
                    public void onChangeDanmukuOnListener(boolean flag) {
                    }
                });
                // Hides the header text and the team row while the stream plays, so the player
                // takes their place.
                matchNameTv.setVisibility(View.GONE);
                startTimeTv.setVisibility(View.GONE);
                matchTimeTv.setVisibility(View.GONE);
                ll2Layout.setVisibility(View.GONE);
                liveAnimationTv.setVisibility(View.GONE);
                //如果没有视频源不能投屏
                if (model == null || TextUtils.isEmpty(model.url)) {
                    castIv.setVisibility(View.GONE);
                } else {
                    castIv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Builds the tab titles and fragments in one pass; a config switch of "1" adds a tab, and the
     * order chosen here is the order of the pages.
     */
    private void initPage() {
        ArrayList<LiveCategory> categoryList = new ArrayList<>();
        // Each web tab loads a page from MatchUtils built from the sport and match IDs.
        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_status())) {
            categoryList.add(new LiveCategory("赛况"));
            if (outsFragment == null) {
                outsFragment = WebFragment.newInstance(MatchUtils.getHappeningUrl(matchList.getSport_id(), matchList.getId()));
                mFragments.add(outsFragment);
            }
        }
        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_analysis())) {
            categoryList.add(new LiveCategory("分析"));
            if (analyzeFragment == null) {
                analyzeFragment = WebFragment.newInstance(MatchUtils.getAnalysisUrl(matchList.getSport_id(), matchList.getId()));
                mFragments.add(analyzeFragment);
            }
        }
        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_index())) {
            categoryList.add(new LiveCategory("指数"));
            if (indexFragment == null) {
                indexFragment = WebFragment.newInstance(MatchUtils.getIndexUrl(matchList.getSport_id(), matchList.getId()));
                mFragments.add(indexFragment);
            }
        }
        // The lineup tab appears only for sport 1, even when its switch is on.
        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_race_lineup()) && matchList.getSport_id() == 1) {
            categoryList.add(new LiveCategory("阵容"));
            if (arrayFragment == null) {
                arrayFragment = WebFragment.newInstance(MatchUtils.getLineupUrl(matchList.getId()));
                mFragments.add(arrayFragment);
            }
        }
        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_redform_check())) {
            categoryList.add(new LiveCategory("方案"));
            if (schemeFragment == null) {
                schemeFragment = SchemeFragment.newInstance(matchList.getSport_id() + "", matchList.getId());
                mFragments.add(schemeFragment);
            }
        }
        // The room chat comes after the switch-controlled tabs; initCaht builds it once.
        categoryList.add(new LiveCategory("聊天"));
        // initCaht appends chatFragment to mFragments at its end, which keeps it at the same index
        // as the "聊天" title added just above.
        if (chatFragment == null) {
            initCaht();
        }
        // The anchor tab is always added last, after all other tabs.
        if (liveFragment == null) {
            // racetraceId and matchId default to empty strings when the live info or its fields
            // are missing; link is always passed empty.
            String racetraceId = "";
            String matchId = "";
            String link = "";
            if (matchList.getLive() != null) {
                if (!TextUtils.isEmpty(matchList.getLive().getSport_id())) {
                    racetraceId = matchList.getLive().getSport_id();
                }
                if (!TextUtils.isEmpty(matchList.getLive().getMatch_id())) {
                    matchId = matchList.getLive().getMatch_id();
                }
            }
            categoryList.add(new LiveCategory("主播"));
            liveFragment = LiveFragment.newInstance(link, racetraceId, matchId);
            mFragments.add(liveFragment);
        }
        // The adapter is built only after both lists are complete, so titles and fragments line up
        // by index.
        adapter = new TabFragmentAdapter(mFragments, categoryList, getSupportFragmentManager(), MatchInfoActivity.this);
        // Keeping as many offscreen pages as there are fragments keeps every tab alive, so web
        // tabs are not reloaded when the user swipes back.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(adapter);
        initTab(categoryList);
        // The animation button is shown only when live info exists; setMatchInfo applies the same
        // rule again to the server data.
        if (matchList.getLive() != null) {
            liveAnimationTv.setVisibility(View.VISIBLE);
        } else {
            liveAnimationTv.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the MagicIndicator title bar for the given titles and keeps it in step with the
     * ViewPager.
     */
    private void initTab(ArrayList<LiveCategory> categoryList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles, so the navigator then draws no tabs.
                return categoryList == null ? 0 : categoryList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 13));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 5));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_319CFC));

                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_4C4C4C));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(categoryList.get(index).getTitle());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //实现点击标题是，viewpage进行滑动
                        viewPager.setCurrentItem(index);
                        // Tapping the scheme or anchor tab also asks that fragment to load its
                        // data; other tabs need no extra call.
                        switch (categoryList.get(index).getTitle()) {
                            case "方案":
                                if (schemeFragment != null) {
                                    schemeFragment.getData();
                                }
                                break;
                            case "主播":
                                if (liveFragment != null) {
                                    liveFragment.Data();
                                }
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });
        // With six titles or fewer adjust mode spreads them across the full width; with seven or
        // more they keep their own widths and the bar scrolls.
        if (categoryList.size() > 6) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }

        magicIndicator.setNavigator(commonNavigator);

        //ViewPager和ViewPagerIndicator绑定
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(className, "onPageSelected:" + position);
                // Swiping to a page triggers the same loads as tapping its title, so the scheme
                // and anchor data load either way.
                switch (categoryList.get(position).getTitle()) {
                    case "方案":
                        if (schemeFragment != null)
                            schemeFragment.getData();
                        break;
                    case "主播":
                        if (liveFragment != null) {
                            liveFragment.Data();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binding forwards the pager's scroll events to the indicator, so the underline follows
        // both swipes and taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Presenter answer to isAttent; it sets anchorFlag as well as the icon so the next tap sends
     * the right request.
     */
    @Override
    public void setAttent(Boolean flag) {
        // The icon and anchorFlag both follow the server state.
        if (flag) {
            anchorFlag = "1";
            attentIv.setImageResource(R.mipmap.ic_attented);
        } else {
            anchorFlag = "0";
            attentIv.setImageResource(R.mipmap.ic_unattented);
        }
    }

    /**
     * Fills the header from the server's match record; short Chinese names win, and the full name
     * is used only when the short one is empty.
     */
    @Override
    public void setMatchInfo(MatchList matchList) {
        if (TextUtils.isEmpty(matchList.getMatchevent().getShort_name_zh())) {
            matchNameTv.setText(matchList.getMatchevent().getName_zh());
        } else {
            matchNameTv.setText(matchList.getMatchevent().getShort_name_zh());
        }
        startTimeTv.setText(DateUtil.allTimeToString(DateUtil.javaTimeStamp2phpTimeStamp(matchList.getTime())));
        // Status "1" is not started, "2" and "4" show a running minute, "3" is half time and "8"
        // is full time; any other status leaves the text unchanged.
        if (matchList.getStatus().equals("1")) {
            matchTimeTv.setText("未开赛");
        } else if (matchList.getStatus().equals("2")) {
            matchTimeTv.setText(DateUtil.timeStamp2Minute(DateUtil.javaTimeStamp2phpTimeStamp(matchList.getKickoff_time())) + "'");
        } else if (matchList.getStatus().equals("3")) {
            matchTimeTv.setText("中场");
        } else if (matchList.getStatus().equals("4")) {
            //下半场：开球时间往前推 45 分钟计算比赛时间
            long kickoffTime = matchList.getKickoff_time() - 2700L;
            // 2700 is 45 × 60, so kickoff_time is treated as seconds and the second-half clock is
            // computed from a kickoff 45 minutes earlier.
            matchTimeTv.setText(DateUtil.timeStamp2Minute(DateUtil.javaTimeStamp2phpTimeStamp(kickoffTime)) + "'");
        } else if (matchList.getStatus().equals("8")) {
            matchTimeTv.setText("完场");
        }
        // The placeholder image shows while each team logo loads.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.zhanwei))
                .load(matchList.getHometeam().getLogo()).into(homeTeamIv);
        String homeTeamName = TextUtils.isEmpty(matchList.getHometeam().getShort_name_zh()) ? matchList.getHometeam().getName_zh()
                : matchList.getHometeam().getShort_name_zh();
        homeTeamTv.setText(homeTeamName);
        scoreTv.setText(matchList.getHome_score() + "-" + matchList.getAway_score());
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.zhanwei))
                .load(matchList.getAwayteam().getLogo()).into(awayTeamIv);
        String awayTeamName = TextUtils.isEmpty(matchList.getAwayteam().getShort_name_zh()) ? matchList.getAwayteam().getName_zh()
                : matchList.getAwayteam().getShort_name_zh();
        awayTeamTv.setText(awayTeamName);
        // Only the icon follows the server's attented value here; anchorFlag keeps the value set
        // in initView or setAttent.
        if (!TextUtils.isEmpty(matchList.getAttented()) && matchList.getAttented().equals("1")) {
            attentIv.setImageResource(R.mipmap.ic_attented);
        } else {
            attentIv.setImageResource(R.mipmap.ic_unattented);
        }
        // Replacing the match object means later taps use the server's live links and attented
        // value rather than the Intent's copy.
        this.matchList = matchList;
        if (matchList.getLive() != null) {
            liveAnimationTv.setVisibility(View.VISIBLE);
        } else {
            liveAnimationTv.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter answer to a follow request; the response body is not read, and the flag, the icon
     * and matchList.attented all flip to the opposite state.
     */
    @Override
    public void attentMatch(BaseResponse response) {
        if (anchorFlag.equals("1")) {
            attentIv.setImageResource(R.mipmap.ic_unattented);
            anchorFlag = "0";
            matchList.setAttented("0");
        } else {
            attentIv.setImageResource(R.mipmap.ic_attented);
            anchorFlag = "1";
            matchList.setAttented("1");
        }
    }

    /**
     * Sets up the chat: keyboard watcher, group join with an entry message, and a listener for
     * room messages; initPage calls it so the chat fragment goes into mFragments beside its title.
     */
    private void initCaht() {
        // The layout listener sees the keyboard by comparing the visible frame with the screen
        // height.
        View rootView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(rootView, contentView));
        // A screen the system rebuilds gets its chat page back from the fragment manager, and
        // that page is the one to fill and send from.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof MatchChatFragment) {
                chatFragment = (MatchChatFragment) restored;
                chatFragment.sendText = sendTextCallBack;
            }
        }
        if (chatFragment == null) {
            chatFragment = new MatchChatFragment(sendTextCallBack);
        }
        // Joining is asynchronous; the entry text "进入直播间" is sent only once the join succeeds.
        TIMGroupManager.getInstance().applyJoinGroup(matchroomID, "some reason", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //接口返回了错误码 code 和错误描述 desc，可用于定位请求失败原因
                Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i("applyJoinGroup", "applyJoinGroup success");
                // The send goes through sendTextCallBack, a field set when the activity is
                // constructed, so it exists before initView runs.
                sendTextCallBack.send("进入直播间");
            }
        });
        // The conversation is opened for the same group ID that was just requested.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, matchroomID);
        // Handles every incoming message in the process: messages are walked element by element,
        // and group-system elements are skipped.
        messageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                TIMMessage msg;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    msg = (TIMMessage) iterator.next();
                    //消息的类型和数量
                    for (int i = 0; i < msg.getElementCount(); i++) {
                        //获取单个消息内容元素，i 为 index
                        final TIMElem elem = msg.getElement(i);
                        //获取消息内容的类型
                        TIMElemType type = elem.getType();
                        //根据消息类型获取消息内容
                        if (type != TIMElemType.GroupSystem) {
                            //不是本房间的消息，跳过剩余元素
                            if (!msg.getConversation().getPeer().equals(matchroomID)) {
                                // A message from another group ends the loop over its elements,
                                // and the next message is checked.
                                break;
                            }
                            // A failure inside the block, such as a cast or JSON parse error, is
                            // logged and the loop moves on to the next element.
                            try {
                                // Non-system elements are cast to custom elements whose bytes hold
                                // a JSON Message.
                                TIMCustomElem customElem = (TIMCustomElem) elem;
                                String str = new String(customElem.getData());
                                // The "Action" key is read first with fastjson; a missing key
                                // skips the element without building a Message.
                                String action = JSON.parseObject(str).getString("Action");
                                if (action == null) {
                                    continue;
                                }
                                switch (action) {
                                    // Member join and exit notices get no chat entry or effect.
                                    case "LiveGroupMemberJoinExit":
                                        break;
                                    default:
                                        Message message = new Gson().fromJson(str, Message.class);
                                        if (message == null || message.getAction() == null) {
                                            break;
                                        }

                                        if (message.getAction().equals("AttentAnchor")) {

                                        }
                                        if (message.getAction().equals("RoomMessage")) {
                                            // A VIP user's entry text queues a banner; a banner is
                                            // started only when this message is alone in the queue
                                            // and no VIP banner is showing.
                                            if (message.getData().getChat().isVip() == true & "进入直播间".equals(message.getData().getChat().getMessage())) {
                                                mGifQueue.offer(message);
                                                if (mGifQueue.size() == 1) {
                                                    // 当前没有正在显示的进入房间这样就开启一个
                                                    if (!is_show_vip) {
                                                        showVipBanner(mGifQueue.poll(), vip_in_type);
                                                    }
                                                }
                                            }
                                            //自己发的消息已在发送成功时显示
                                            if (!msg.isSelf()) {
                                                // The sender's own messages are skipped here because
                                                // sendTextCallBack already shows them after a
                                                // successful send.
                                                chatFragment.setCaht(message);
                                            }
                                        } else if (message.getAction().equals("GiftAnimation")) {
                                            // The gift message goes into the chat list, and its
                                            // animation plays only while the activity is not
                                            // finishing.
                                            chatFragment.setCaht(message);
                                            if (!isFinishing()) {
                                                ChatReceiveGiftBean giftBean = initGift(message.getData().getGift());
                                                showGift(giftBean);
                                            }
                                        } else if ("clearChatList".equals(message.getAction())) {
                                            // A "clearChatList" action empties the chat list.
                                            chatFragment.clearChat();
                                        }
                                        break;
                                }
                            } catch (RuntimeException e) {
                                Log.e("onNewMessages", "message parse error", e);
                            }
                        }
                    }
                }
                // The value returned after all messages have been handled is false.
                return false;
            }
        };
        TIMManager.getInstance().addMessageListener(messageListener);
        // Adding chatFragment last keeps it at the index of the "聊天" title that initPage added
        // just before this call.
        mFragments.add(chatFragment);
    }

    /**
     * The gold string goes into user info as received, and the dialog gets it after an integer
     * round trip, so "0050" shows as "50".
     */
    @Override
    public void sendSuccess(String gold) {
        if (chatGiftDialogFragment != null) {
            chatGiftDialogFragment.setmCoin("" + Integer.parseInt(gold));
        }
        // onSendClick reads this stored balance to check the next gift's price.
        MyUserInstance.getInstance().getUserinfo().setGold(gold);
    }

    /**
     * One dialog instance is reused; registering this activity brings onSendClick and sendSuccess
     * back here.
     */
    public void showGiftList() {
        if (chatGiftDialogFragment == null) {
            chatGiftDialogFragment = new ChatGiftDialogFragment();
            chatGiftDialogFragment.setOnSendGiftFinish(this);
        }
        chatGiftDialogFragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
    }

    @Override
    public void hideCahtGIftList() {

    }

    @Override
    public void showGift(GiftData data) {

    }

    //发送文字
    public interface SendText {
        void send(String s);
    }

    /**
     * Builds a JSON Message from the current user's profile, sends it to the group and, on
     * success, shows it locally in place of the listener's echo.
     */
    private SendText sendTextCallBack = new SendText() {
        @Override
        public void send(String str) {
            TIMMessage msg = new TIMMessage();
            TIMCustomElem elem = new TIMCustomElem();
            Message message = new Message();

            // The text "关注了主播" is sent as an AttentAnchor action; any other text is a RoomMessage.
            switch (str) {
                case "关注了主播":
                    message.setAction("AttentAnchor");
                    break;
                default:
                    message.setAction("RoomMessage");
                    break;
            }
            MessageData msgdata = new MessageData();
            MessageData.MessageChat msgchat = new MessageData.MessageChat();
            msgchat.setLevel(MyUserInstance.getInstance().getUserinfo().getUser_level());
            msgchat.setNick_name(MyUserInstance.getInstance().getUserinfo().getNick_name());
            msgchat.setMessage(str);
            MessageData.MessageChat.Sender sender = new MessageData.MessageChat.Sender();
            sender.setAvatar(MyUserInstance.getInstance().getUserinfo().getAvatar());
            // Without a login token the sender goes out with ID "0" and level 1 instead of the
            // profile values.
            if (MyUserInstance.getInstance().hasToken()) {
                sender.setId(MyUserInstance.getInstance().getUserinfo().getId());
                sender.setUser_level(Integer.parseInt(MyUserInstance.getInstance().getUserinfo().getUser_level()));
            } else {
                sender.setId("0");
                sender.setUser_level(1);
            }
            sender.setIs_anchor(MyUserInstance.getInstance().getUserinfo().getIs_anchor());
            sender.setNick_name(MyUserInstance.getInstance().getUserinfo().getNick_name());
            sender.setVip_date(MyUserInstance.getInstance().getUserinfo().getVip_date());
            // vip_level is parsed with Integer.parseInt, so a non-numeric value throws before
            // anything is sent.
            sender.setVip_level(Integer.parseInt(MyUserInstance.getInstance().getUserinfo().getVip_level()));
            msgchat.setSender(sender);
            msgdata.setChat(msgchat);

            // The sender counts as VIP only while the current time is before vip_date; an empty
            // date means not VIP.
            if (!TextUtils.isEmpty(MyUserInstance.getInstance().getUserinfo().getVip_date())) {
                if (System.currentTimeMillis() < DateUtil.date2TimeStamp(MyUserInstance.getInstance().getUserinfo().getVip_date())) {
                    msgchat.setIsVip(true);
                } else {
                    msgchat.setIsVip(false);
                }
            } else {
                msgchat.setIsVip(false);
            }
            message.setData(msgdata);

            Gson gson = new Gson();
            String strjson = gson.toJson(message);
            // The Gson JSON text becomes the custom element's payload, which the listener's JSON
            // parsing reads back.
            final byte[] d = strjson.getBytes();
            elem.setData(d);
            // A non-zero result from addElement means the element was not added, so nothing is
            // sent.
            if (msg.addElement(elem) != 0) {
                Log.d("addElement", "addElement failed");
                return;
            }
            // An error on send is dropped, so the message does not appear in the local chat.
            conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
                @Override
                public void onError(int code, String desc) {//发送消息失败
                }

                public void onSuccess(TIMMessage timMessage) {//发送消息成功
                    for (int i = 0; i < timMessage.getElementCount(); i++) {
                        //获取单个消息内容元素，i 为 index
                        TIMCustomElem customElem = (TIMCustomElem) msg.getElement(i);
                        String str1 = new String(customElem.getData());
                        Gson gson = new Gson();
                        Message message1 = gson.fromJson(str1, Message.class);
                        // Follow notices are not added to the local chat list.
                        if (message1.getAction().equals("AttentAnchor")) {
                            return;
                        }
                        if (message1.getAction().equals("RoomMessage")) {
                            // The sender's own VIP entry goes through the same banner queue as
                            // entries from other users.
                            if (message1.getData().getChat().isVip() == true & message1.getData().getChat().getMessage().equals("进入直播间")) {
                                mGifQueue.offer(message1);
                                if (mGifQueue.size() == 1) {
                                    // 当前没有正在显示的进入房间这样就开启一个
                                    if (!is_show_vip) {
                                        showVipBanner(mGifQueue.poll(), vip_in_type);
                                    }
                                }
                            }
                            // Entry text never reaches the chat list; only the banner path above
                            // can show it.
                            if (message1.getData().getChat().getMessage().equals("进入直播间")) {
                                return;
                            }
                            // Other room texts are shown here, the only place one's own messages
                            // enter the list.
                            chatFragment.setCaht(message1);
                        }
                    }
                }
            });
        }
    };

    /**
     * Turns the gift data of a GiftAnimation message into the bean GiftAnimViewHolder plays.
     */
    private ChatReceiveGiftBean initGift(GiftData data) {
        ChatReceiveGiftBean chatReceiveGiftBean = new ChatReceiveGiftBean();
        chatReceiveGiftBean.setUid(data.getSender().getId());
        chatReceiveGiftBean.setAvatar(data.getSender().getAvatar());
        chatReceiveGiftBean.setUserNiceName(data.getSender().getNick_name());
        // User level and count are parsed with Integer.parseInt, so non-numeric text throws; the
        // message listener catches and logs it.
        chatReceiveGiftBean.setLevel(Integer.parseInt(data.getSender().getUser_level()));
        chatReceiveGiftBean.setGiftId(data.getId() + "");
        chatReceiveGiftBean.setGiftCount(Integer.parseInt(data.getCount()));
        chatReceiveGiftBean.setGiftName(data.getTitle());
        chatReceiveGiftBean.setGiftIcon(data.getIcon());

        // Type "0" is a plain icon gift; any other type plays the animation URL.
        if (data.getAnimat_type().equals("0")) {
            chatReceiveGiftBean.setGif(0);
        } else {
            chatReceiveGiftBean.setGif(1);
            chatReceiveGiftBean.setGifUrl(data.getAnimation());
            // Type "1" maps to gift type 0 and "2" to 1; other non-"0" types leave the gift type
            // at its default.
            if (data.getAnimat_type().equals("1")) {
                chatReceiveGiftBean.setGitType(0);
            }
            if (data.getAnimat_type().equals("2")) {
                chatReceiveGiftBean.setGitType(1);
            }
        }
        return chatReceiveGiftBean;
    }

    /**
     * Creates and attaches the animation holder on the first gift, then hands every gift to that
     * one holder.
     */
    public void showGift(ChatReceiveGiftBean giftBean) {
        if (giftAnimViewHolder == null) {
            giftAnimViewHolder = new GiftAnimViewHolder(this, rootLayout);
            giftAnimViewHolder.addToParent();
        }
        giftAnimViewHolder.showGiftAnim(giftBean);
    }

    /**
     * Receives login changes on the main thread through EventBus, registered in initView and
     * unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginChangeBus event) {
        // "1" (logged in) joins the room group again and "0" (logged out) quits it; other values
        // are ignored.
        switch (event.message) {
            case "1":
                //登录成功
                TIMGroupManager.getInstance().applyJoinGroup(matchroomID, "some reason", new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //接口返回了错误码 code 和错误描述 desc，可用于定位请求失败原因
                        Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("applyJoinGroup", "applyJoinGroup success");
                    }
                });
                break;
            case
                    "0":
                TIMCallBack quitCallback = new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {                                       //调用失败回调
                        Log.e("quitGroup", "quit group error");
                    }

                    @Override
                    public void onSuccess() {                                                          //调用成功回调
                        Log.e("quitGroup", "quit group succ");

                    }
                };
                TIMGroupManager.getInstance().quitGroup(matchroomID, quitCallback);
                break;
        }

    }

    /**
     * Returns one cached listener that watches the visible window height for keyboard changes.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(View rootView, final View contentView) {
        if (globalLayoutListener == null) {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //获取当前界面可视部分
                    Rect visibleFrame = new Rect();
                    // The visible frame is the window area left free by system bars and the
                    // keyboard.
                    rootView.getWindowVisibleDisplayFrame(visibleFrame);
                    //获取屏幕的高度
                    int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
                    //此处就是软件盘的高度
                    int softInputHeight = screenHeight - visibleFrame.bottom;

                    if (softInputHeight != 0) {
                        contentView.getPaddingBottom();
                    } else {
                        contentView.getPaddingBottom();
                    }

                    // A negative height (visible bottom below the screen height, e.g. 2000 on a
                    // 1920 screen) dismisses the chat input dialog if it is open.
                    if (softInputHeight < 0) {
                        if (chatFragment.matchChatDialog != null) {
                            chatFragment.matchChatDialog.dismiss();
                        }
                    }
                }
            };
        }
        return globalLayoutListener;
    }

    /**
     * Pauses playback and marks the pause so onResume knows to resume it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e(className, "onPause");
        playerView.onPause();
        is_stop = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(className, "onResume");
        // The player is resumed only after a matching onPause, which skips the first onResume
        // after start.
        if (is_stop) {
            playerView.onResume();
            is_stop = false;
        }
        //如果没有视频源不能投屏
        if (model == null || TextUtils.isEmpty(model.url)) {
            castIv.setVisibility(View.GONE);
        } else {
            castIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cleanup runs in finish rather than onDestroy, so it happens as the screen closes, including
     * from the back button and the early exit in initView.
     */
    @Override
    public void finish() {
        //退出聊天室
        TIMCallBack quitCallback = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {                                       //调用失败回调
                Log.e("quitGroup", "quit group error");
            }

            @Override
            public void onSuccess() {                                                          //调用成功回调
                Log.e("quitGroup", "quit group succ");

            }
        };
        // Leaves the room group so this user stops receiving its messages.
        TIMGroupManager.getInstance().quitGroup(matchroomID, quitCallback);
        // Removing the listener stops incoming messages from reaching this closing screen and its
        // chat fragment.
        if (messageListener != null) {
            TIMManager.getInstance().removeMessageListener(messageListener);
        }
        if (giftAnimViewHolder != null) {
            giftAnimViewHolder.cancelAllAnim();
        }
        if (playerView != null) {
            playerView.resetPlayer();
        }
        if (globalLayoutListener != null) {
            View rootView = getWindow().getDecorView();
            View contentView = findViewById(android.R.id.content);
            // getGlobalLayoutListener hands back the cached instance, so the remove matches the
            // one initCaht added.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(getGlobalLayoutListener(rootView, contentView));
        }
        super.finish();
    }

    /**
     * Dismissing any earlier dialog first leaves only one loading dialog on screen.
     */
    @Override
    public void showLoading() {
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showT(throwable.toString());
    }

    /**
     * 窗口发生变化时触发
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setAndroidNativeLightStatusBar(false);      //调用状态栏切换白色工具条
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    /**
     * Back in the small player, the top bar stays hidden, as it was when playback started.
     */
    @Override
    public void onStopFullScreenPlay() {
        //退出全屏
        TCVodControllerSmallEx mVodControllerSmall = playerView.mVodControllerSmall;
        if (mVodControllerSmall != null) {
            mVodControllerSmall.mLayoutTop.setVisibility(View.GONE);
        }
    }

    /**
     * The full-screen controller's gift, danmaku, top and lock controls are all hidden for this
     * stream.
     */
    @Override
    public void onStartFullScreenPlay() {
        //全屏播放
        TCVodControllerLargeEx mVodControllerLarge = playerView.mVodControllerLarge;
        if (mVodControllerLarge != null) {
            mVodControllerLarge.rl_gift.setVisibility(View.GONE);
            playerView.mVodControllerLarge.danmu_ll.setVisibility(View.GONE);
            playerView.mVodControllerLarge.mLayoutTop.setVisibility(View.GONE);
            playerView.mVodControllerLarge.mIvLock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    /**
     * Gift send request from the dialog; an absent or empty balance sends nothing.
     */
    @Override
    public void onSendClick(ChatGiftBean giftBean, String num) {
        if (MyUserInstance.getInstance().getUserinfo().getGold() == null) return;
        if (MyUserInstance.getInstance().getUserinfo().getGold().equals("")) return;
        // The balance must be at least the price; with 100 gold and a price of 100 the gift is
        // sent.
        if (Integer.parseInt(MyUserInstance.getInstance().getUserinfo().getGold()) >= Integer.parseInt(giftBean.getPrice())) {
            // The gift ID goes out as a string, and sendSuccess receives the updated gold.
            mPresenter.sendGift(matchList.getId(), num, giftBean.getId() + "");
        } else {
            ToastUtils.showT(WordUtil.getString(R.string.Gold_Not_Enough));
        }
    }

    /***************************************************投屏************************************************************************/
    private ConcurrentLinkedQueue<Message> mGifQueue = new ConcurrentLinkedQueue<>();
    /**
     * Banner type that each showVipBanner call in this class passes along.
     */
    private int vip_in_type = 1;
    /**
     * Set only by the live-animation tap; a null model or empty URL disables casting.
     */
    private SuperPlayerModel model;
    /**
     * Only onCast does any work; it supplies the URL when a target device is picked, and the other
     * callbacks are empty.
     */
    private IEasyCastListener mCastListener = new IEasyCastListener() {
        @Override
        public void onCastStart(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {//投屏开始
        }

        @Override
        public void onCastLoading(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {//投屏缓冲
        }

        @Override
        public void onCastStop(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {
        }

        @Override
        public void onCastError(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean, int errorCode, int extra) {//投屏错误
        }

        @Override
        public void onCastCompletion(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {//投屏完成
        }

        @Override
        public void onCastPause(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean) {//投屏暂停
        }

        @Override
        public void onCastPositionUpdate(LelinkServiceInfo selectInfo, EasyCastBean easyCastBean, long position, long duration) {//投屏更新时间
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public EasyCastBean onCast(LelinkServiceInfo selectInfo) {//投屏选择
            EasyCastBean bean = new EasyCastBean();
            //投屏地址由 https 换成 http
            if (model.url.contains("https://")) {
                bean.url = model.url.replaceFirst("https://", "http://");
            } else {
                bean.url = model.url;
            }
            return bean;
        }
    };

    /**
     * Casting needs a stream URL, so without one a toast is shown and the SDK is never touched.
     */
    private void browseAndCast() {
        if (model == null || TextUtils.isEmpty(model.url)) {
            ToastUtils.showT("没有视频源,请看其他赛程比赛");
            return;
        }
        // A non-zero return from setting the listener means this cast mode is unavailable.
        if (LelinkSourceSDK.getInstance().setEasyCastListener(mCastListener) != 0) {
            ToastUtils.showT("不支持该接入模式");
            return;
        }
        // The SDK is set up with the app ID and secret from resources, then shows its device
        // picker in browseContainer.
        LelinkSourceSDK.getInstance().setSdkInitInfo(this, getString(R.string.lebo_app_id), getString(R.string.lebo_app_secret)).easyPush(browseContainer);
    }
}
