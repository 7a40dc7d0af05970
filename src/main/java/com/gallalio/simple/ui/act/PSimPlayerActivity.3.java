package com.gallalio.simple.ui.act;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.blankj.utilcode.util.SizeUtils;
import com.gallalio.common.model.PsimLiveGiftData;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimChatReceiveGiftBean;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimPalyTabPagerAdapter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.ui.fragment.PSimLiveFragment;
import com.gallalio.simple.ui.fragment.PSimPrivateChatFragment;
import com.gallalio.simple.ui.fragment.PSimQuizFragment;
import com.gallalio.simple.ui.fragment.PSimSchemeFragment;
import com.gallalio.simple.ui.fragment.PSimWebFragment;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDragImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tx.player.PsimPlayerView;
import java.util.ArrayList;
import java.util.List;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter>
        implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {


    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.viewPager)
    ViewPager myViewPager;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;

    @BindView(R.id.lin_announcement)
    LinearLayout linAnnouncement;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;



    ArrayList<String> tabTitles = new ArrayList<>();
    private List<Fragment> list;
    private PsimDragImageView drawIv;
    public PsimDragImageView drawRedPacket;


    private PSimLiveFragment liveFragment;
    private PSimSchemeFragment schemeFragment;
    private PSimQuizFragment quizFragment;
    private PSimWebFragment outsFragment;
    private PSimWebFragment arrayFragment;
    private PSimWebFragment analyzeFragment;
    private PSimWebFragment indexFragment;
    private PSimWebFragment rankFragment;
    private PSimChatFragment chatFragment;
    private PSimPrivateChatFragment privateChatFragment;

    V2TIMSimpleMsgListener simpleMsgListener;

    private PSimPalyTabPagerAdapter adapter;
    private String animationUrl;

    private int sportId = 0;
    private String matchId = "";

    public PSimHotLive hotLive;
    private PSimMatchList matchList;
    private boolean isPlayVideoSourc = false;

    private String curAnchorid = "";
    private PSimInfo liveInfo;
    private boolean isPlayBack;
    private List<PsimVideoSource> videoSourceList = new ArrayList<>();
    private String gid = "";

    private FrameLayout curRootView;
    private int curPageIndex = 0;
    private PsimVideoSource defaultVideoSource = null;
    private PsimVideoSource defaultLiveSource = null;


    /**
     * 处理主播公告
     */
    private void handleAnnouncement() {
        // Hidden first, so every early return below leaves the announcement hidden.
        linAnnouncement.setVisibility(View.GONE);
        if (!isPlayVideoSourc) {
            if (hotLive != null && linAnnouncement != null) {
                // An empty announcement, or one that is only "<br>" after trimming, counts as
                // none.
                if (TextUtils.isEmpty(hotLive.getAnchor().getProfile().getLive_announcement()) || TextUtils.equals(hotLive.getAnchor().getProfile().getLive_announcement().trim(), "<br>")) {
                    return;
                }
                // Livestream_source values 0 and 3 are not treated as live.
                boolean isLive = hotLive.getLivestream_source() != 0 && hotLive.getLivestream_source() != 3;
                // The bar is shown only on the first page. The text below is still set, so a later
                // visibility change shows current content.
                if (curPageIndex == 0 && isLive && PsimUserInstance.getInstance().isShowAnchorLive() && !hotLive.isRecord()) {
                    linAnnouncement.setVisibility(View.VISIBLE);
                }
                // Highlight colour 0 is transparent, so a tapped link leaves no background flash.
                tvAnnouncement.setHighlightColor(0);
                // Without LinkMovementMethod the links parsed from the HTML would not respond to
                // taps.
                tvAnnouncement.setMovementMethod(LinkMovementMethod.getInstance());
                tvAnnouncement.setText(HtmlCompat.fromHtml(hotLive.getAnchor().getProfile().getLive_announcement(), HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                PSimUtils.setUrlColor(hotLive.getAnchor().getProfile().getLive_announcement(), tvAnnouncement);
            }
        }

        if (isPlayVideoSourc) {
            if (matchList == null) return;
            // With a null user config neither branch acts, and the bar stays hidden.
            if (PsimUserInstance.getInstance().getUserConfig() != null && TextUtils.isEmpty(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_score_announcement())) {
                linAnnouncement.setVisibility(View.GONE);
            } else {
                if (PsimUserInstance.getInstance().getUserConfig() != null) {
                    String room_score_announcement = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_score_announcement();
                    Log.d("hjq", room_score_announcement);
                    if (linAnnouncement != null) {
                        if (TextUtils.isEmpty(room_score_announcement) || TextUtils.equals(room_score_announcement.trim(), "<br>")) {
                            linAnnouncement.setVisibility(View.GONE);
                            return;
                        }
                        // During playback the room announcement is never made visible, though its
                        // text is still set.
                        if (!isPlayBack) {
                            if (curPageIndex == 0 && matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                                linAnnouncement.setVisibility(View.VISIBLE);
                            }
                        }
                        tvAnnouncement.setHighlightColor(0);
                        tvAnnouncement.setMovementMethod(LinkMovementMethod.getInstance());
                        tvAnnouncement.setText(HtmlCompat.fromHtml(room_score_announcement, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                        PSimUtils.setUrlColor(room_score_announcement, tvAnnouncement);
                    }
                }
            }
        }
    }

    /**
     * 处理界面上 小助手显示情况
     *
     * @param visible 是否显示
     */
    private void handleAssistantVisible(boolean visible) {
        // Either view may not exist yet, and both are toggled together.
        if (drawIv != null) {
            drawIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (drawRedPacket != null) {
            drawRedPacket.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 处理视频源 列表，生成一个默认播放源
     */
    private void handleVideoSource(ArrayList<PSimUserRegist> liveDatas, List<PSimVideoPlayBackBean> videoList) {
        // Only the first call builds the sources. Once the list holds entries, later calls leave
        // it and both defaults unchanged.
        if (videoSourceList != null && !videoSourceList.isEmpty())
            return;
        videoSourceList.clear();
        defaultLiveSource = defaultVideoSource = null;
        if (liveDatas != null && !liveDatas.isEmpty()) {
            for (PSimUserRegist userRegist : liveDatas) {
                // Null anchors are skipped and add no source.
                if (userRegist == null) continue;
                PsimVideoSource videoSource = new PsimVideoSource();
                videoSource.setAnchor(userRegist);
                videoSource.setHotLive(userRegist.getLive());
                this.videoSourceList.add(videoSource);
                // The default live source is the first anchor that has a live. It is a separate
                // instance from the list entry.
                if (defaultLiveSource == null && userRegist.getLive() != null) {
                    defaultLiveSource = new PsimVideoSource();
                    defaultLiveSource.setAnchor(userRegist);
                    defaultLiveSource.setHotLive(userRegist.getLive());
                }
            }
        }
        if (videoList != null && !videoList.isEmpty()) {
            for (int i = 0; i < videoList.size(); i++) {
                PSimVideoPlayBackBean videoBean = videoList.get(i);
                PsimVideoSource videoSource = new PsimVideoSource();
                videoSource.setVideo(videoBean);
                this.videoSourceList.add(videoSource);
                // The first video is the default until a later video with de "1" replaces it, and
                // the last such video wins. Example: videos a, b(de=1), c(de=1) give c.
                if (i == 0) {
                    defaultVideoSource = new PsimVideoSource();
                    defaultVideoSource.setVideo(videoBean);
                } else if (TextUtils.equals("1", videoBean.getDe())) {
                    defaultVideoSource = new PsimVideoSource();
                    defaultVideoSource.setVideo(videoBean);
                }
            }

        }
    }


    /**
     * 初始化拖拽红包按钮
     */
    private void initFloatRedPacket(Context context) {
        // curRootView must be set before this call, since the button is added to it.
        drawRedPacket = new PsimDragImageView(context);
        drawRedPacket.setImageResource(R.mipmap.ic_redpacket_float_psim);
        // 配置右下角
        int mPaddingSize = SizeUtils.dp2px(45);
        // The button is 45x60 dp, placed 80 dp above the bottom and 10 dp from the end edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mPaddingSize, SizeUtils.dp2px(60));
        layoutParams.bottomMargin = SizeUtils.dp2px(80);
        layoutParams.rightMargin = SizeUtils.dp2px(10);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        curRootView.addView(drawRedPacket, layoutParams);
        drawRedPacket.setOnCustomDragListener(() -> onRedPacketDrag());
        drawRedPacket.setOnClickListener(v -> onRedPacketClick(context, v));
    }

    private PSimChatReceiveGiftBean initGift(PsimLiveGiftData giftData) {
        PSimChatReceiveGiftBean chatReceiveGiftBean = new PSimChatReceiveGiftBean();
        chatReceiveGiftBean.setUid(giftData.getSender().getId());
        chatReceiveGiftBean.setAvatar(giftData.getSender().getAvatar());
        chatReceiveGiftBean.setUserNiceName(giftData.getSender().getNick_name());
        // Integer.parseInt throws NumberFormatException for a non-numeric level or count.
        chatReceiveGiftBean.setLevel(Integer.parseInt(giftData.getSender().getUser_level()));
        chatReceiveGiftBean.setGiftId(giftData.getId());
        chatReceiveGiftBean.setGiftCount(Integer.parseInt(giftData.getCount()));
        chatReceiveGiftBean.setGiftName(giftData.getTitle());
        chatReceiveGiftBean.setGiftIcon(giftData.getIcon());
        // Animat_type "0" means no animation. "1" maps to gitType 0 and "2" to gitType 1. Any
        // other value marks a gif but leaves gitType unset.
        if (TextUtils.equals(giftData.getAnimat_type(), "0")) {
            chatReceiveGiftBean.setGif(0);
        } else {
            chatReceiveGiftBean.setGif(1);
            chatReceiveGiftBean.setGifUrl(giftData.getAnimation());
            if (TextUtils.equals(giftData.getAnimat_type(), "1")) {
                chatReceiveGiftBean.setGitType(0);
            }
            if (TextUtils.equals(giftData.getAnimat_type(), "2")) {
                chatReceiveGiftBean.setGitType(1);
            }
        }
        return chatReceiveGiftBean;
    }

    private void initMatchData() {
        // Without match data the page cannot be built, so the activity closes.
        if (matchList == null) {
            finish();
            return;
        }
        animationUrl = matchList.getAnimation_url();
        start_time_tv.setText(PsimDateUtil.allTimeToString(PsimDateUtil.javaTimeStamp2phpTimeStamp(matchList.getTime())));

        // sportId 2 gets the basketball time and background, and every other value gets the
        // football ones.
        if (sportId == 2) {
            setBasketBallTime(matchList);
            iv_top.setVisibility(View.VISIBLE);
            iv_top.setBackgroundResource(R.mipmap.match_info_bg_basketball_psim);
        } else {
            setFootBallTime(matchList);
            iv_top.setVisibility(View.VISIBLE);
            iv_top.setBackgroundResource(R.mipmap.match_info_bg_football_psim);
        }

        // Only outside playback does the room anchor's live become hotLive and set curAnchorid.
        if (!isPlayBack) {
            if (matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                hotLive = matchList.getRoom_anchor().getLive();
                curAnchorid = hotLive.getAnchorid();
            }
        }
        setMatchInfo(matchList);

    }

    private void initPage(boolean havelive, boolean haveFbd, boolean haveQuiz, boolean haveLineUp, boolean haveAnalysis) {
        Log.e(className, "initPage");

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // The pager drops its old adapter before list and tabTitles are edited, and a fresh
        // adapter is attached at the end.
        myViewPager.setAdapter(null);

        boolean isLive = false;
        String anchorid = "";
        if (hotLive != null) {
            // Example: anchor id "123" gives group id "LIVEROOM_123". When hotLive is null, gid
            // keeps its earlier value.
            gid = "LIVEROOM_" + hotLive.getAnchorid();
            anchorid = hotLive.getAnchorid();
        }
        // When havelive is false but matchList is null, control falls to the else branch, where
        // havelive false makes isLive false.
        if (!havelive && matchList != null) {
            //直播
            if (matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                isLive = true;
            }
        } else {
            isLive = havelive && hotLive != null && hotLive.getLivestream_source() != 0 && hotLive.getLivestream_source() != 3;
        }
        Log.e(className, "initPage  isLive" + isLive);

        // Since && binds tighter than ||, this reads as (!havelive && isLive) || (havelive &&
        // isLive && showAnchorLive). So without a hot live, the chat tab follows the match room
        // alone and ignores the anchor-live switch.
        if (!havelive && isLive || (havelive && isLive) && PsimUserInstance.getInstance().isShowAnchorLive()) {
            connectRoom();
            initTimMessageListener();
            if (chatFragment == null) {
                chatFragment = PSimChatFragment.newInstance(hotLive);
                // Chat is always inserted at index 0, and every other tab is appended. list and
                // tabTitles must change in step so that each title keeps the index of its
                // fragment.
                list.add(0, chatFragment);
                tabTitles.add(0, "聊天");
            } else {
                if (!list.contains(chatFragment)) {
                    list.add(0, chatFragment);
                    tabTitles.add(0, "聊天");
                }
            }

            if (liveInfo != null && liveInfo.getHistory_message() != null) {
                chatFragment.setHistoryMessage(liveInfo.getHistory_message());
            } else if (hotLive != null && hotLive.getHistory_message() != null) {
                chatFragment.setHistoryMessage(hotLive.getHistory_message());
            }
            if (hotLive != null && hotLive.getBlack_list() != null) {
                chatFragment.setBlackList(hotLive.getBlack_list());
            }
            chatFragment.setHotLive(hotLive);
            chatFragment.update();
            if (PsimUserInstance.getInstance().isShowPrivateChat()) {
                getLiveChat();
            }
        } else {
            if (chatFragment != null) {
                list.remove(chatFragment);
                // Removal by title drops only the first matching string, which is why a title is
                // never added twice.
                tabTitles.remove("聊天");
            }
            if (privateChatFragment != null) {
                list.remove(privateChatFragment);
                tabTitles.remove("私聊");
            }
            V2TIMManager.getInstance().quitGroup(gid, null);
            if (simpleMsgListener != null) V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        }

        //主播
        if (PsimUserInstance.getInstance().isShowAnchorLive()) {
            // sportId and matchId are overwritten here only when the anchor-live switch is on. All
            // tabs below read these values, so this block must stay ahead of them.
            if (hotLive != null && hotLive.getRorace() != null) {
                if (!TextUtils.isEmpty(hotLive.getRorace().getSport_id())) {
                    sportId = Integer.parseInt(hotLive.getRorace().getSport_id());
                }
                if (!TextUtils.isEmpty(hotLive.getRorace().getMatch_id())) {
                    matchId = String.valueOf(hotLive.getRorace().getMatch_id());
                }
            }
            if (liveFragment == null) {
                liveFragment = PSimLiveFragment.newInstance(anchorid, sportId + "", matchId);
                list.add(liveFragment);
                tabTitles.add("主播");
            } else {
                if (!list.contains(liveFragment)) {
                    list.add(liveFragment);
                    tabTitles.add("主播");
                }
                liveFragment.setParams(anchorid, sportId + "", matchId);
            }
        } else {
            if (liveFragment != null) {
                list.remove(liveFragment);
                tabTitles.remove("主播");
            }
        }

        if (PsimUserInstance.getInstance().isShowRedForm() && haveFbd) {
            if (schemeFragment == null) {
                schemeFragment = PSimSchemeFragment.newInstance(sportId + "", matchId);
                list.add(schemeFragment);
                tabTitles.add("方案");
            } else {
                if (!list.contains(schemeFragment)) {
                    list.add(schemeFragment);
                    tabTitles.add("方案");
                }
                schemeFragment.setParams(sportId + "", matchId);
            }
        } else {
            if (schemeFragment != null) {
                list.remove(schemeFragment);
                tabTitles.remove("方案");
            }
        }

        // With an empty matchId this whole block is skipped, so match tabs already in the list are
        // kept as they are.
        if (!TextUtils.isEmpty(matchId)) {
            if (PsimUserInstance.getInstance().isShowRaceQuiz() && haveQuiz) {
                if (quizFragment == null) {
                    quizFragment = PSimQuizFragment.newInstance(sportId + "", matchId, matchId);
                    list.add(quizFragment);
                    tabTitles.add("猜球");
                } else {
                    if (!list.contains(quizFragment)) {
                        list.add(quizFragment);
                        tabTitles.add("猜球");
                    }
                    quizFragment.setParams(sportId + "", matchId, matchId);
                }
            } else {
                if (quizFragment != null) {
                    list.remove(quizFragment);
                    tabTitles.remove("猜球");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceStatus()) {
                if (outsFragment == null) {
                    outsFragment = PSimWebFragment.newInstance(PsimMatchUtils.getHappeningUrl(sportId, matchId));
                    list.add(outsFragment);
                    tabTitles.add("赛况");
                } else {
                    if (!list.contains(outsFragment)) {
                        list.add(outsFragment);
                        tabTitles.add("赛况");
                    }
                    outsFragment.updateParams(PsimMatchUtils.getHappeningUrl(sportId, matchId));
                }
            } else {
                if (outsFragment != null) {
                    list.remove(outsFragment);
                    tabTitles.remove("赛况");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceLineup() && haveLineUp) {
                // Only sportId 1 creates or refreshes the lineup tab.
                if (sportId == 1) {
                    if (arrayFragment == null) {
                        arrayFragment = PSimWebFragment.newInstance(PsimMatchUtils.getLineupUrl(matchId));
                        list.add(arrayFragment);
                        tabTitles.add("阵容");
                    } else {
                        if (!list.contains(arrayFragment)) {
                            list.add(arrayFragment);
                            tabTitles.add("阵容");
                        }
                        arrayFragment.updateParams(PsimMatchUtils.getLineupUrl(matchId));
                    }
                }
            } else {
                if (arrayFragment != null) {
                    list.remove(arrayFragment);
                    tabTitles.remove("阵容");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceAnalysis()) {
                if (analyzeFragment == null) {
                    analyzeFragment = PSimWebFragment.newInstance(PsimMatchUtils.getAnalysisUrl(sportId, matchId));
                    list.add(analyzeFragment);
                    tabTitles.add("分析");
                } else {
                    if (!list.contains(analyzeFragment)) {
                        list.add(analyzeFragment);
                        tabTitles.add("分析");
                    }
                    analyzeFragment.updateParams(PsimMatchUtils.getAnalysisUrl(sportId, matchId));
                }
            } else {
                if (analyzeFragment != null) {
                    list.remove(analyzeFragment);
                    tabTitles.remove("分析");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceIndex() && haveAnalysis) {
                if (indexFragment == null) {
                    indexFragment = PSimWebFragment.newInstance(PsimMatchUtils.getIndexUrl(sportId, matchId));
                    list.add(indexFragment);
                    tabTitles.add("指数");
                } else {
                    if (!list.contains(indexFragment)) {
                        list.add(indexFragment);
                        tabTitles.add("指数");
                    }
                    indexFragment.updateParams(PsimMatchUtils.getIndexUrl(sportId, matchId));
                }
            } else {
                if (indexFragment != null) {
                    list.remove(indexFragment);
                    tabTitles.remove("指数");
                }
            }

            // The rank tab exists only for sportId 2.
            if (PsimUserInstance.getInstance().isShowRaceRank() && 2 == sportId) {
                if (rankFragment == null) {
                    rankFragment = PSimWebFragment.newInstance(PsimMatchUtils.getRankUrl(matchId));
                    list.add(rankFragment);
                    tabTitles.add("榜单");
                } else {
                    if (!list.contains(rankFragment)) {
                        list.add(rankFragment);
                        tabTitles.add("榜单");
                    }
                    rankFragment.updateParams(PsimMatchUtils.getRankUrl(matchId));
                }
            } else {
                if (rankFragment != null) {
                    list.remove(rankFragment);
                    tabTitles.remove("榜单");
                }
            }

        }

        Log.e(className, "initpage list:" + list.size());
        adapter = new PSimPalyTabPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        // A limit of list.size() keeps every page alive. ViewPager raises a limit below 1 to 1.
        if (list != null && list.size() > 1) {
            myViewPager.setOffscreenPageLimit(list.size());
        } else {
            myViewPager.setOffscreenPageLimit(0);
        }
        initTab();
        myViewPager.setCurrentItem(curPageIndex);
        // This runs last because it reads curPageIndex and the hotLive chosen above.
        handleAnnouncement();
    }

}
