/*
 * Shows the detail screen for one match. The header holds the teams, logos, score, and either the
 * match status or a countdown to kick-off, with weather and a vote bar below. Under it sit a
 * horizontal strip of anchor and replay sources and a tabbed pager of content fragments. initViews
 * reads the PSimMatchList passed in the intent and wires up the views. loadData builds the source
 * strip and asks the presenter for match info, which comes back through setMatchInfo. That request
 * is repeated on resume, after a vote and when the countdown ends. setMatchInfo stores the data,
 * builds or refreshes the tabs through initPage, and redraws the header. When the chat tab is
 * created, the screen joins an IM group named from the anchor id and feeds that group's custom
 * messages into the chat fragment, keeping a ban list shared with it.
 */
package com.gallalio.simple.ui.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.bean.PSimMessage;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimShareDialog;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimLiveCategory;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimMatchVot;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.model.entity.PsimMatchSource;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimMatchSourceAdapter;
import com.gallalio.simple.ui.adapter.PSimTabFragmentAdapter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.ui.fragment.PSimLiveFragment;
import com.gallalio.simple.ui.fragment.PSimQuizFragment;
import com.gallalio.simple.ui.fragment.PSimSchemeFragment;
import com.gallalio.simple.ui.fragment.PSimWebFragment;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.gallalio.simple.widget.PsimMarqueeTextView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import de.hdodenhof.circleimageview.CircleImageView;

import dispatch.HomeViewDispatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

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
 * Implements the whole PSimHomeContract.View so the presenter created in initViews can call it.
 * Only the match-related callbacks (setMatchInfo, votRaceTeam, attentMatch and the progress and
 * dialog ones) change this screen. The rest are handed to HomeViewDispatcher with this activity as
 * the context.
 */
public class PSimMatchInfoActivity extends PSimBaseActivity<PSimHomePresenter> implements View.OnClickListener, PSimHomeContract.View {

    //标题
    private String title = "";
    //是否是重播房间
    private boolean isPlayBack = false;
    @BindView(R.id.leftteam_iv)
    CircleImageView leftteam_iv;
    @BindView(R.id.leftteam_tv)
    PsimMarqueeTextView leftteam_tv;
    @BindView(R.id.rightteam_iv)
    CircleImageView rightteam_iv;
    @BindView(R.id.rightteam_tv)
    PsimMarqueeTextView rightteam_tv;
    /**
     * Pages of the ViewPager in tab order. initPage appends to it and uses its non-emptiness to
     * decide between building the tabs and only refreshing chat. Each index must line up with the
     * title list built at the same time, because the adapter and the indicator pair them by
     * position.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_top)
    ImageView rlTop;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    /**
     * Per-period home scores, replaced from the match on every setMatchInfo. Index 0 is the first
     * period; handleBasQutartScore reads as many leading entries as the current period allows.
     */
    ArrayList<Integer> homeScoreArr = new ArrayList<>();
    /**
     * Per-period away scores, with the same layout and refresh rule as homeScoreArr.
     */
    ArrayList<Integer> awayScoreArr = new ArrayList<>();
    /**
     * Room id taken from the intent. For basketball, initViews prefixes it with "basketball_"
     * unless it already contains that text.
     */
    private String matchroomID;
    /**
     * The match being shown. It starts as the intent extra and is replaced by each setMatchInfo
     * response. attentMatch and the quiz and lineup checks in initPage read it without a null
     * check, so it must be set before they run.
     */
    private PSimMatchList matchList;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.attent_iv)
    ImageView attent_iv;
    /**
     * Follow state as a string: "1" when the match is followed, "0" otherwise. setMatchInfo sets
     * it from the server value, attentMatch flips it, and onClick reads it to choose which value
     * to send.
     */
    String attentedFlag = "0";
    @BindView(R.id.iv_match_share)
    ImageView iv_match_share;
    @BindView(R.id.rv_anchor)
    RecyclerView rv_anchor;
    @BindView(R.id.v_anchor)
    View v_anchor;
    @BindView(R.id.v_like)
    View v_like;
    @BindView(R.id.v_like_left)
    View v_like_left;
    @BindView(R.id.v_like_right)
    View v_like_right;
    @BindView(R.id.tv_left_result)
    TextView tv_left_result;
    @BindView(R.id.tv_right_result)
    TextView tv_right_result;
    @BindView(R.id.v_menu)
    View v_menu;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.matcg_name_tv)
    TextView tv_league_name;
    @BindView(R.id.score_tv)
    TextView score_tv;
    @BindView(R.id.match_status)
    TextView tv_match_status;
    @BindView(R.id.bsket_score_ays)
    TextView bsket_score_ays;
    @BindView(R.id.foot_score_quater)
    TextView foot_score_quater;
    @BindView(R.id.bas_score_per_quarter_away)
    TextView bas_score_per_quarter_away;
    @BindView(R.id.bas_score_per_quarter_home)
    TextView bas_score_per_quarter_home;
    @BindView(R.id.tv_weather)
    PsimMarqueeTextView tv_weather;
    @BindView(R.id.iv_left)
    View iv_left;
    @BindView(R.id.iv_right)
    View iv_right;
    /**
     * Adapter for the source strip, created in loadData over matchSources. setMatchInfo notifies
     * it after handleVideoSource has refilled the list.
     */
    PSimMatchSourceAdapter matchSourceAdapter;
    /**
     * Source items for the strip: anchors first, then replay videos. This same list object is
     * handed to the adapter and refilled in place, so it must not be reassigned.
     */
    ArrayList<PsimMatchSource> matchSources = new ArrayList<>();
    /**
     * Chat tab fragment. It is non-null only when the match had a room anchor with live info at
     * the first tab build. Every chat event path checks it for null first.
     */
    private PSimChatFragment chatFragment;
    private PSimLiveFragment liveFragment;
    private PSimSchemeFragment schemeFragment;
    private PSimQuizFragment quizFragment;
    private PSimWebFragment outsFragment;
    private PSimWebFragment arrayFragment;
    private PSimWebFragment analyzeFragment;
    private PSimWebFragment indexFragment;
    private PSimWebFragment rankFragment;
    /**
     * Countdown shown before kick-off. startCountdown cancels the previous timer before making a
     * new one, and onDestroy cancels it so ticks stop after the screen closes.
     */
    private CountDownTimer notifySchedulTimer;
    @BindView(R.id.iv_right_button_icon)
    ImageView ivRightButtonIcon;
    @BindView(R.id.iv_left_button_icon)
    ImageView ivLeftButtonIcon;
    @BindView(R.id.tv_right_btn_text)
    TextView tvRightBtnText;
    @BindView(R.id.tv_left_btn_text)
    TextView tvLeftBtnText;
    @BindView(R.id.ll_down_apk)
    View llDownApk;
    @BindView(R.id.ll_get_gift)
    View llGetGift;
    @BindView(R.id.lin_announcement)
    View linAnnouncement;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    /**
     * IM listener for group custom messages. While it is non-null it is registered with
     * V2TIMManager; removeMessageListener unregisters it and clears it.
     */
    V2TIMSimpleMsgListener messageListener;
    /**
     * When true, the team logos come from the teams' country logo fields instead of their normal
     * logos.
     */
    private boolean mIsWorldCup = false;
    private Dialog dialog;
    /**
     * Sport of the match. 2 takes the basketball path, which swaps the team sides, shows quarter
     * scores and adds a ranking tab. 1 allows the lineup tab. Any other value takes the football
     * path.
     */
    private int sportId = 0;
    private String matchId = "";
    /**
     * Ids of banned chat users. It is replaced by the live room's black list in initPage and grows
     * through Banuser events. Each change is pushed to the chat fragment, and isBanUser checks
     * incoming senders against it.
     */
    private List<Long> blackList = new ArrayList<>();
    @BindView(R.id.ll_right)
    View ll_right;

    /**
     * IM group id, "LIVEROOM_" plus the anchor id, set when the chat tab is created. Messages from
     * other groups are ignored for chat, and onDestroy quits the group only when this is
     * non-empty.
     */
    private String gid = "";

    /**
     * Asks the IM SDK to join the gid group. Success and failure are only logged, so a failed join
     * leaves the chat tab without live messages until onImLogSucChange runs this again.
     */
    private void connectRoom() {
        V2TIMManager.getInstance().joinGroup(gid, "some reason1", new V2TIMCallback() {
            @Override
            public void onError(int error, String errorMessage) {
                Log.e("applyJoinGroup", "applyJoinGroup err code = " + error + ", desc = " + errorMessage);
            }
            @Override
            public void onSuccess() {
                Log.e("applyJoinGroup", "onSuccess ");
            }
        });
    }
    /**
     * Handles room control events carried in a group custom message. The JSON is parsed with
     * fastjson and the "Action" field picks the handler; unknown actions are ignored. Only events
     * from gid reach this method, because the listener checks the group first.
     */
    private void dealLiveRoomEvent(String content) {
        JSONObject event = JSON.parseObject(content);
        String actionName = event.getString("Action");

        switch (actionName) {
            case "RoomNotification"://房间通知
                // Parses the full payload into PSimMessage to read the notify type and its target
                // user.
                PSimMessage LiveMessage = new Gson().fromJson(content,
                        PSimMessage.class);
                // A manager grant or revoke only changes this screen when the target user id,
                // turned into a string, equals the logged-in user's id. is_manager is then set
                // true or false on the chat fragment.
                if (TextUtils.equals(LiveMessage.getData().getNotify().getType(), "RoomNotifyTypeSetManager")) {
                    if (chatFragment != null && TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getId(), LiveMessage.getData().getNotify().getUser().getId()+"")) {
                        chatFragment.is_manager = true;
                    }
                } else if (TextUtils.equals(LiveMessage.getData().getNotify().getType(), "RoomNotifyTypeCancelManager")) {
                    if (chatFragment != null && TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getId(), LiveMessage.getData().getNotify().getUser().getId()+"")) {
                        chatFragment.is_manager = false;
                    }
                }


                break;
            case "clearChatList"://清除聊天内容
                // Wipes all chat messages shown in the chat fragment.
                if (chatFragment != null) {
                    chatFragment.clearChat();
                }

                break;
            case "Banuser"://禁言用户
                // The banned user's id sits under Data.ban.user.id. Any missing level or bad value
                // throws inside this try, and the catch prints the stack trace, so a malformed ban
                // event is dropped without side effects.
                try {

                    JSONObject jsonObject = event.getJSONObject("Data");
                    JSONObject jsonObject2 = jsonObject.getJSONObject("ban");
                    JSONObject jsonObject3 = jsonObject2.getJSONObject("user");
                    Long banId = jsonObject3.getLong("id");
                    long banUserId = banId;
                    //加入不发言用户列表
                    if (!blackList.contains(banId)) {
                        blackList.add(banId);
                        if (chatFragment != null) {
                            chatFragment.setBlackList(blackList);
                        }
                    }
                    //清除该用户的消息
                    if (chatFragment != null) {
                        // Removes the banned user's existing messages even when the id was already
                        // listed, so a repeated ban event still clears anything that slipped in.
                        chatFragment.delBanUserMessage(String.valueOf(banUserId));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }



    /**
     * Builds the share title and, as a side effect, writes the league name into the header. Short
     * Chinese names are preferred, with the full names as a fallback. For example, league "L",
     * home "A" and away "B" give "L AVSB". With no league the result is "AVSB". If either team
     * name ends up empty the title is "".
     */
    private String getVideoTitle() {
        if (matchList == null) {
            return "";
        }
        String leagueName = "";
        String homeTeamName = "";
        String awayTeamName = "";

        if (matchList.getMatchevent() != null) {
            if (TextUtils.isEmpty(matchList.getMatchevent().getShort_name_zh())) {
                leagueName = matchList.getMatchevent().getName_zh();
            } else {
                leagueName = matchList.getMatchevent().getShort_name_zh();
            }
        }
        tv_league_name.setText(leagueName);
        if (matchList.getHometeam() != null) {
            if (TextUtils.isEmpty(matchList.getHometeam().getShort_name_zh())) {
                homeTeamName = matchList.getHometeam().getName_zh();
            } else {
                homeTeamName = matchList.getHometeam().getShort_name_zh();
            }
        }
        if (matchList.getAwayteam() != null) {
            if (TextUtils.isEmpty(matchList.getAwayteam().getShort_name_zh())) {
                awayTeamName = matchList.getAwayteam().getName_zh();
            } else {
                awayTeamName = matchList.getAwayteam().getShort_name_zh();
            }
        }
        String title = "";
        if (!TextUtils.isEmpty(homeTeamName) && !TextUtils.isEmpty(awayTeamName)) {
            if (TextUtils.isEmpty(leagueName)) {
                title = String.format("%sVS%s", homeTeamName, awayTeamName);
            } else {
                title = String.format("%s %sVS%s", leagueName, homeTeamName, awayTeamName);
            }
        }
        return title;
    }

    private void handleBasQutartScore(int quater) {
        // The overtime list checked here is the home team's, and it decides whether the
        // five-column form is used for both rows.
        ArrayList<Integer> overtime = matchList.getHome_overtime_score_arr();

        //客队每节得分
        if (overtime == null || overtime.isEmpty() || awayScoreArr == null || awayScoreArr.size() <= 4 || quater != 5) {
            // The fallback chain shows the first min(quater, 4, size) entries separated by spaces.
            // For example, quater 3 with [20, 25, 18, 0] shows "20 25 18". quater 5 with an empty
            // overtime list shows four entries. A list shorter than quater shows only what it has,
            // and an empty list or quater 0 clears the row.
            if (awayScoreArr != null && awayScoreArr.size() > 3 && quater >= 4) {
                bas_score_per_quarter_away.setText(String.format("%d %d %d %d", awayScoreArr.get(0), awayScoreArr.get(1), awayScoreArr.get(2), awayScoreArr.get(3)));
            } else if (awayScoreArr != null && awayScoreArr.size() > 2 && quater >= 3) {
                bas_score_per_quarter_away.setText(String.format("%d %d %d", awayScoreArr.get(0), awayScoreArr.get(1), awayScoreArr.get(2)));
            } else if (awayScoreArr != null && awayScoreArr.size() > 1 && quater >= 2) {
                bas_score_per_quarter_away.setText(String.format("%d %d", awayScoreArr.get(0), awayScoreArr.get(1)));
            } else if (awayScoreArr != null && !awayScoreArr.isEmpty() && quater >= 1) {
                bas_score_per_quarter_away.setText(awayScoreArr.get(0) + "");
            } else {
                bas_score_per_quarter_away.setText("");
            }
        } else {
            // Five entries are shown only when quater is 5, the home overtime list is non-empty
            // and the away list holds more than four entries.
            bas_score_per_quarter_away.setText(String.format("%d %d %d %d %d", awayScoreArr.get(0), awayScoreArr.get(1), awayScoreArr.get(2), awayScoreArr.get(3), awayScoreArr.get(4)));
        }
        //主队每节得分
        if (overtime == null || overtime.isEmpty() || homeScoreArr == null || homeScoreArr.size() <= 4 || quater != 5) {
            // The home row uses the same rules as the away row, applied to homeScoreArr.
            if (homeScoreArr != null && homeScoreArr.size() > 3 && quater >= 4) {
                bas_score_per_quarter_home.setText(String.format("%d %d %d %d", homeScoreArr.get(0), homeScoreArr.get(1), homeScoreArr.get(2), homeScoreArr.get(3)));
            } else if (homeScoreArr != null && homeScoreArr.size() > 2 && quater >= 3) {
                bas_score_per_quarter_home.setText(String.format("%d %d %d", homeScoreArr.get(0), homeScoreArr.get(1), homeScoreArr.get(2)));
            } else if (homeScoreArr != null && homeScoreArr.size() > 1 && quater >= 2) {
                bas_score_per_quarter_home.setText(String.format("%d %d", homeScoreArr.get(0), homeScoreArr.get(1)));
            } else if (homeScoreArr != null && !homeScoreArr.isEmpty() && quater >= 1) {
                bas_score_per_quarter_home.setText(homeScoreArr.get(0) + "");
            } else {
                bas_score_per_quarter_home.setText("");
            }
        } else {
            bas_score_per_quarter_home.setText(String.format("%d %d %d %d %d", homeScoreArr.get(0), homeScoreArr.get(1), homeScoreArr.get(2), homeScoreArr.get(3), homeScoreArr.get(4)));
        }
    }


    /**
     *
     * @param videoUserRegists 主播流信息
     * @param videos  回放流信息
     */
    private void handleVideoSource(ArrayList<PSimUserRegist> videoUserRegists,
                                   List<PSimVideoPlayBackBean> videos) {

        // Rebuilds the list from scratch, so repeated setMatchInfo calls do not add duplicates.
        // Anchors are added only when anchor display is enabled for the user. Null entries in
        // either input are skipped, and each item records whether this is a replay room.
        matchSources.clear();

        if (videoUserRegists != null && !videoUserRegists.isEmpty()
                && PsimUserInstance.getInstance().isShowAnchorLive()) {

            for (PSimUserRegist anchorInfo : videoUserRegists) {
                if (anchorInfo == null) {
                    continue;
                }
                PsimMatchSource matchSource = new PsimMatchSource();
                matchSource.setAnchor(anchorInfo);
                matchSource.setHotLive(anchorInfo.getLive());
                matchSource.setPlayback(isPlayBack);
                matchSources.add(matchSource);
            }
        }

        // In a replay room with replay display turned off, the method returns after the anchors,
        // so replay videos are left out of the strip.
        if (isPlayBack) {
            if (!PsimUserInstance.getInstance().isShowPlayBack()) {
                return;
            }
        }

        if (videos != null && !videos.isEmpty()) {
            for (int i = 0; i < videos.size(); i++) {
                PSimVideoPlayBackBean videoItem = videos.get(i);
                if (videoItem == null) {
                    continue;
                }
                PsimMatchSource matchSource = new PsimMatchSource();
                matchSource.setVideo(videoItem);
                matchSource.setPlayback(isPlayBack);
                matchSources.add(matchSource);
            }
        }
    }

    /**
     * Runs on every setMatchInfo and does one of two jobs. The first time, it builds the tab set
     * from the match and the user's feature switches. After that it only refreshes the chat
     * fragment. Tabs are therefore fixed once built, even if the match status or the switches
     * later change.
     */
    private void initPage() {

        // Once tabs exist, only the chat fragment is refreshed with the latest live room, history
        // messages and black list, and update() is called. A status of "1" (not started) skips
        // even that refresh.
        if (mFragments != null && !mFragments.isEmpty()) {

            // Status "1" means the match has not started; no chat data is applied before kick-off.
            if (matchList != null && !TextUtils.equals("1", matchList.getStatus())) {
                if (matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                    if (chatFragment != null) {
                        chatFragment.setHotLive(matchList.getRoom_anchor().getLive());
                        if (matchList.getRoom_anchor().getLive().getHistory_message() != null) {
                            chatFragment.setHistoryMessage(matchList.getRoom_anchor().getLive().getHistory_message());
                        }
                        if (matchList.getRoom_anchor().getLive().getBlack_list() != null) {
                            blackList = matchList.getRoom_anchor().getLive().getBlack_list();
                            chatFragment.setBlackList(blackList);
                        }
                        chatFragment.update();
                    }
                }
            }
            return;
        }

        // Titles collected in the same order fragments are added to mFragments, so index i of both
        // lists describes the same tab.
        ArrayList<PSimLiveCategory> liveCategories = new ArrayList<>();

        if (matchList != null && !TextUtils.equals("1", matchList.getStatus())) {
            if (matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                // The chat tab comes first when present. Creating it also sets gid, joins the IM
                // group and registers the message listener. These steps happen once, because
                // chatFragment is non-null afterwards.
                if (chatFragment == null) {
                    chatFragment = PSimChatFragment.newInstance(matchList.getRoom_anchor().getLive());
                    if (matchList.getRoom_anchor().getLive().getHistory_message() != null) {
                        chatFragment.setHistoryMessage(matchList.getRoom_anchor().getLive().getHistory_message());
                    }
                    if (matchList.getRoom_anchor().getLive().getBlack_list() != null) {
                        blackList = matchList.getRoom_anchor().getLive().getBlack_list();
                        chatFragment.setBlackList(blackList);
                    }
                    liveCategories.add(new PSimLiveCategory("聊天"));
                    this.mFragments.add(chatFragment);
                    gid = "LIVEROOM_" + matchList.getRoom_anchor().getLive().getAnchorid();
                    connectRoom();
                    initTimMessageListener();
                }
            }
        }


        // The anchor tab depends only on the user's feature switch. Its fragment gets an empty
        // first argument plus the sport and match ids.
        if (PsimUserInstance.getInstance().isShowAnchorLive()) {
            //主播
            if (liveFragment == null) {
                liveCategories.add(new PSimLiveCategory("主播"));
                liveFragment = PSimLiveFragment.newInstance("", sportId + "", matchId);
                this.mFragments.add(liveFragment);
            }
        }

        // The scheme title is added whenever the switch is on, and the fragment is created at the
        // same time during the first build.
        if (PsimUserInstance.getInstance().isShowRedForm()) {
            liveCategories.add(new PSimLiveCategory("方案"));
            //方案
            if (schemeFragment == null) {
                schemeFragment = PSimSchemeFragment.newInstance(sportId + "", matchId);
                this.mFragments.add(schemeFragment);
            }
        }

        // The quiz tab also needs the match's is_race_quiz to be "1". matchList is non-null here
        // because setMatchInfo assigns it before calling this method. The match id is passed twice
        // to newInstance.
        if (PsimUserInstance.getInstance().isShowRaceQuiz()) {
            //猜球
            if (TextUtils.equals("1", matchList.getIs_race_quiz())) {
                if (quizFragment == null) {
                    liveCategories.add(new PSimLiveCategory("猜球"));
                    quizFragment = PSimQuizFragment.newInstance(sportId + "", matchId, matchId);
                    this.mFragments.add(quizFragment);
                }
            }
        }
        // The match status tab is a web page whose URL PsimMatchUtils builds from the sport and
        // match ids.
        if (PsimUserInstance.getInstance().isShowRaceStatus()) {
            //赛况
            liveCategories.add(new PSimLiveCategory("赛况"));
            if (outsFragment == null) {
                outsFragment = PSimWebFragment.newInstance(PsimMatchUtils.getHappeningUrl(sportId, matchId));
                this.mFragments.add(outsFragment);
            }
        }
        // The lineup tab needs the switch on, is_lineup set to "1" and sportId 1. Basketball never
        // gets a lineup tab.
        if (PsimUserInstance.getInstance().isShowRaceLineup()) {
            //阵容
            if (TextUtils.equals("1", matchList.getIs_lineup())) {
                if (sportId == 1) {
                    liveCategories.add(new PSimLiveCategory("阵容"));
                    if (arrayFragment == null) {
                        arrayFragment = PSimWebFragment.newInstance(PsimMatchUtils.getLineupUrl(matchId));
                        this.mFragments.add(arrayFragment);
                    }
                }
            }
        }
        // The analysis tab is a web page built from the sport and match ids.
        if (PsimUserInstance.getInstance().isShowRaceAnalysis()) {
            //分析
            liveCategories.add(new PSimLiveCategory("分析"));
            if (analyzeFragment == null) {
                analyzeFragment = PSimWebFragment.newInstance(PsimMatchUtils.getAnalysisUrl(sportId, matchId));
                this.mFragments.add(analyzeFragment);
            }
        }
        // The index tab is a web page built from the sport and match ids.
        if (PsimUserInstance.getInstance().isShowRaceIndex()) {
            //指数
            liveCategories.add(new PSimLiveCategory("指数"));
            if (indexFragment == null) {
                indexFragment = PSimWebFragment.newInstance(PsimMatchUtils.getIndexUrl(sportId, matchId));
                this.mFragments.add(indexFragment);
            }
        }
        // The ranking tab is basketball only and is keyed on the match id alone.
        if (2 == sportId) {
            if (PsimUserInstance.getInstance().isShowRaceRank()) {
                liveCategories.add(new PSimLiveCategory("榜单"));
                if (rankFragment == null) {
                    rankFragment = PSimWebFragment.newInstance(PsimMatchUtils.getRankUrl(matchId));
                    this.mFragments.add(rankFragment);
                }
            }
        }

        PSimTabFragmentAdapter adapter = new PSimTabFragmentAdapter(mFragments, liveCategories, getSupportFragmentManager());
        // With more than one page, the offscreen limit equals the page count, so every fragment
        // stays alive and is not rebuilt when swiping between tabs. With one page the limit is set
        // to 0, which ViewPager raises to its default of 1.
        if (mFragments != null && mFragments.size() > 1) {
            viewPager.setOffscreenPageLimit(mFragments.size());
        } else {
            viewPager.setOffscreenPageLimit(0);
        }
        viewPager.setAdapter(adapter);

        // The indicator is bound only after the adapter is set, because the indicator follows the
        // pager's pages.
        initTab(liveCategories);
    }

    /**
     * Builds the MagicIndicator tab strip from the titles and links it to the ViewPager. Clicking
     * a title moves the pager to that index, and ViewPagerHelper.bind moves the underline as the
     * pager scrolls.
     */
    private void initTab(ArrayList<PSimLiveCategory> titleList) {


        CommonNavigator commonNavigator = new CommonNavigator(this);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width underline, 13dp wide with 5dp rounded corners, in the selected-tab
                // colour.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 13));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 5));
                linePagerIndicator.setColors(context.getResources().getColor(R.color.color_race_tab_select));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {


                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_ffffff_night_2b2b2b));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_race_tab_select));
                simplePagerTitleView.setTextSize(16f);
                // Titles are read by index, so titleList must line up with the pager's pages.
                simplePagerTitleView.setText(titleList.get(index).getTitle());

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        };
        // Up to six tabs are stretched to fill the width. With seven or more, the strip switches
        // to a scrolling row so the titles keep their natural size.
        if (titleList.size() > 6) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }

        commonNavigator.setAdapter(commonNavigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(className, "onPageSelected:" + position);
                switch (titleList.get(position).getTitle()) {
                    case "主播":
                        if (liveFragment != null) {
                            liveFragment.fetData();
                        }
                        break;
                    case "方案":
                        if (schemeFragment != null) {
                            schemeFragment.getData();
                        }
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ViewPagerHelper.bind(magic_indicator, viewPager);

    }

    /**
     * Creates and registers the IM listener once; later calls do nothing while messageListener is
     * non-null.
     */
    private void initTimMessageListener(){
        if (messageListener == null){
            messageListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                    // Messages that arrive while the activity is finishing or destroyed are
                    // dropped, so no fragment is touched after teardown.
                    if(isFinishing() || isDestroyed()){
                        return;
                    }
                    // Decodes the payload with the platform default charset, which is UTF-8 on
                    // Android.
                    String content = new String(customData);
                    if (TextUtils.equals(groupID, gid)){
                        dealLiveRoomEvent(content);
                    }
                    // Unread counts are cleared for the message's own group conversation, "group_"
                    // plus the group id, whether or not it is gid. Chat handling in addMessage
                    // then filters by gid itself.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("group_" + groupID, V2TIMManager.getInstance().getServerTime(), 0, null);
                    addMessage(groupID, content);
                }
            };
            getMessageListener();
        }
    }
    /**
     * Registers the current listener with the IM SDK if one exists.
     */
    private void getMessageListener(){
        if (messageListener != null){
            V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
        }
    }
    /**
     * Shows one chat message from gid in the chat fragment. Only "RoomMessage" events pass;
     * "EnterRoomMessage" and others return early. Entry notices with the fixed entry text are
     * skipped. When the user config is loaded, ad messages are dropped unless
     * room_polling_ad_show_enable is "1". Messages from banned senders are removed instead of
     * shown.
     */
    public void addMessage(String gId, String content) {
        if (!TextUtils.equals(gId, gid)){
            return;
        }
        JSONObject event = JSON.parseObject(content);
        String actionName = event.getString("Action");
        if (TextUtils.equals("EnterRoomMessage", actionName)) {
            //用户加入直播间
            return;
        } else if (!TextUtils.equals("RoomMessage", actionName)) {
            return;
        }
        PSimMessage PSimMessage = new Gson().fromJson(content,
                PSimMessage.class);
        if (TextUtils.equals(PSimMessage.getData().getChat().getMessage(), "进入直播间")) {
            return;
        }
        if (PsimUserInstance.getInstance().getUserConfig() != null) {
            if (PSimMessage.getData().getChat().hasAd() && !TextUtils.equals(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_polling_ad_show_enable(), "1")) {
                return;
            }
        }

        //游客
        if (TextUtils.equals(PSimMessage.getData().getChat().getSender().getId(), "0")) {
            Log.i(className + " dev", "游客消息");
            if (chatFragment != null) {
                chatFragment.setCaht(PSimMessage);
            }
        }
        // A banned sender's message is not added, and that sender's earlier messages are also
        // deleted from the chat.
        if(isBanUser(PSimMessage.getData().getChat().getSender().getId())) {
            Log.i(className + " dev", "消息已被禁言");
            if (chatFragment != null) {
                chatFragment.delBanUserMessage(PSimMessage.getData().getChat().getSender().getId());
            }
                return;
        }
        if (!TextUtils.equals(PSimMessage.getData().getChat().getSender().getId(), "0")) {
            Log.i(className + " dev", "非游客消息");
            if (chatFragment != null) {
                chatFragment.setCaht(PSimMessage);
            }
        }
    }

    /**
     * Ban ids are stored as Long, so the sender id is parsed before the lookup. A non-numeric or
     * null id prints the exception and counts as not banned.
     */
    private boolean isBanUser(String banId){

        try{
            long userId = Long.parseLong(banId);
            return blackList.contains(userId);
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unregisters the IM listener and clears the field so a later initTimMessageListener call
     * could register a new one. SDK exceptions are printed and swallowed so teardown continues.
     */
    private void removeMessageListener(){
        try{
            if (messageListener != null){
                V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
                messageListener = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Maps the basketball status code to a label and to how many period scores to show. "1" starts
     * the countdown. "2"/"3" show 1 period, "4"/"5" show 2, "6"/"7" show 3, and "8" shows 4. "9"
     * (overtime) and "10" (finished) pass 5. "11" and "14" pass 4. "12", "13" and "15" set a label
     * only. An unknown code clears the label. Running periods add the remaining time formatted by
     * PsimDateUtil.
     */
    private void setBasketBallTime(PSimMatchList matchInfo) {
        if (matchList == null) {
            return;
        }
        if (TextUtils.equals(matchInfo.getStatus(), "1")) {
            tv_match_status.setText("未开赛");
            startCountdown();
        } else if (TextUtils.equals(matchInfo.getStatus(), "2")) {
            tv_match_status.setText("第一节 " + PsimDateUtil.getRemainingTime2(matchInfo.getPeriod_remaining_time()));
            handleBasQutartScore(1);
        } else if (TextUtils.equals(matchInfo.getStatus(), "3")) {
            tv_match_status.setText("第一节完");
            handleBasQutartScore(1);
        } else if (TextUtils.equals(matchInfo.getStatus(), "4")) {
            tv_match_status.setText("第二节 " + PsimDateUtil.getRemainingTime2(matchInfo.getPeriod_remaining_time()));
            handleBasQutartScore(2);
        } else if (TextUtils.equals(matchInfo.getStatus(), "5")) {
            tv_match_status.setText("第二节完");
            handleBasQutartScore(2);
        } else if (TextUtils.equals(matchInfo.getStatus(), "6")) {
            tv_match_status.setText("第三节 " + PsimDateUtil.getRemainingTime2(matchInfo.getPeriod_remaining_time()));
            handleBasQutartScore(3);
        } else if (TextUtils.equals(matchInfo.getStatus(), "7")) {
            tv_match_status.setText("第三节完");
            handleBasQutartScore(3);
        } else if (TextUtils.equals(matchInfo.getStatus(), "8")) {
            tv_match_status.setText("第四节 " + PsimDateUtil.getRemainingTime2(matchInfo.getPeriod_remaining_time()));
            handleBasQutartScore(4);
        } else if (TextUtils.equals(matchInfo.getStatus(), "9")) {
            tv_match_status.setText("加时" + PsimDateUtil.getRemainingTime2(matchInfo.getPeriod_remaining_time()));
            handleBasQutartScore(5);
        } else if (TextUtils.equals(matchInfo.getStatus(), "10")) {
            tv_match_status.setText("完场");
            handleBasQutartScore(5);
        } else if (TextUtils.equals(matchInfo.getStatus(), "11")) {
            tv_match_status.setText("中断");
            handleBasQutartScore(4);
        } else if (TextUtils.equals(matchInfo.getStatus(), "12")) {
            tv_match_status.setText("取消");
        } else if (TextUtils.equals(matchInfo.getStatus(), "13")) {
            tv_match_status.setText("延期");
        } else if (TextUtils.equals(matchInfo.getStatus(), "14")) {
            tv_match_status.setText("腰斩");
            handleBasQutartScore(4);
        } else if (TextUtils.equals(matchInfo.getStatus(), "15")) {
            tv_match_status.setText("待定");
        } else {
            tv_match_status.setText("");
        }
    }

    /**
     * Maps the football status code to a label and the half-time score line. The line is cleared
     * first so that statuses without a half-time score, such as "1", "2" or "12", do not keep a
     * stale value from an earlier refresh. Codes outside the handled set clear the label.
     */
    private void setFootBallTime(PSimMatchList matchInfo) {
        foot_score_quater.setText("");

        if (TextUtils.equals(matchInfo.getStatus(), "1")) {
            tv_match_status.setText("未开赛");
            startCountdown();
        } else if (TextUtils.equals(matchInfo.getStatus(), "2")) {
            // Seconds since the match time, which is stored in seconds. For example, now 1,000 s
            // and match time 400 s give 600, which is passed to PsimDateUtil.getRemainingTime. A
            // zero or negative value leaves the elapsed part empty.
            long timeDiif = System.currentTimeMillis() / 1000 - matchInfo.getTime();
            String timeDif = "";
            if (timeDiif > 0) {
                timeDif = PsimDateUtil.getRemainingTime(String.valueOf(timeDiif), 0);
            }
            tv_match_status.setText("上半场 " + timeDif);
        } else if (TextUtils.equals(matchInfo.getStatus(), "3")) {
            tv_match_status.setText("中场 " + "45'");
            foot_score_quater.setText("半场: " + matchInfo.getHome_halfscore() + " - " + matchInfo.getAway_halfscore());
        } else if (TextUtils.equals(matchInfo.getStatus(), "4")) {
            // Same elapsed-seconds value as the first half, but it is passed to getRemainingTime
            // with 15 as the second argument.
            long timeDiif = System.currentTimeMillis() / 1000 - matchInfo.getTime();
            String timeDif = "";
            if (timeDiif > 0) {
                timeDif = PsimDateUtil.getRemainingTime(String.valueOf(timeDiif), 15);
            }
            tv_match_status.setText("下半场 " + timeDif);
            foot_score_quater.setText("半场: " + matchInfo.getHome_halfscore() + " - " + matchInfo.getAway_halfscore());
        } else if (TextUtils.equals(matchInfo.getStatus(), "5")) {
            tv_match_status.setText("加时赛" + " 90+'");
            foot_score_quater.setText("半场: " + matchInfo.getHome_halfscore() + " - " + matchInfo.getAway_halfscore());
        } else if (TextUtils.equals(matchInfo.getStatus(), "7")) {
            tv_match_status.setText("点球决战");
            foot_score_quater.setText("半场: " + matchInfo.getHome_halfscore() + " - " + matchInfo.getAway_halfscore());
        } else if (TextUtils.equals(matchInfo.getStatus(), "8")) {
            tv_match_status.setText("完场");
            foot_score_quater.setText("半场: " + matchInfo.getHome_halfscore() + " - " + matchInfo.getAway_halfscore());
        } else if (TextUtils.equals(matchInfo.getStatus(), "13")) {
            tv_match_status.setText("待定");
        } else if (TextUtils.equals(matchInfo.getStatus(), "11")) {
            tv_match_status.setText("腰斩");
            foot_score_quater.setText("半场: " + matchInfo.getHome_halfscore() + " - " + matchInfo.getAway_halfscore());
        } else if (TextUtils.equals(matchInfo.getStatus(), "12")) {
            tv_match_status.setText("取消");
        } else if (TextUtils.equals(matchInfo.getStatus(), "10")) {
            tv_match_status.setText("中断");
        } else if (TextUtils.equals(matchInfo.getStatus(), "9")) {
            tv_match_status.setText("推迟");
        } else {
            tv_match_status.setText("");
        }

    }

    /**
     * Draws the support bar. It is hidden when there is no vote data. Percentages use integer
     * division, so home 2 and away 1 give 66% and 33%. A total of 0 shows 50% on each side. Bar
     * weights use (votes + 1) / (total + 2), so they always sum to 1 and an empty vote gives 0.5
     * each.
     */
    private void setMatchVot(PSimMatchVot vot) {
        if (vot == null) {
            v_like.setVisibility(View.GONE);
        } else {
            v_like.setVisibility(View.VISIBLE);
        }
        if (vot != null) {
            String hometeam_vote = vot.getHometeam_vote();
            String awayteam_vote = vot.getAwayteam_vote();

            // For basketball the away team sits on the left, so the two counts are swapped here.
            // From this point "home" means the left side.
            if (sportId == 2) {
                hometeam_vote = vot.getAwayteam_vote();
                awayteam_vote = vot.getHometeam_vote();
            }

            // Both vote strings must parse as integers.
            int awayVote = Integer.parseInt(awayteam_vote);
            int homeVote = Integer.parseInt(hometeam_vote);
            int votetotal = awayVote + homeVote;

            if (votetotal > 0) {
                tv_left_result.setText((homeVote * 100 / votetotal) + "%");
                tv_right_result.setText((awayVote * 100 / votetotal) + "%");

            } else {
                tv_left_result.setText("50%");
                tv_right_result.setText("50%");
            }

            float homeW = (homeVote + 1) * 1f / (votetotal + 2);
            float awayW = (awayVote + 1) * 1f / (votetotal + 2);
            Logger.e("homeW:" + homeW + " awayW:" + awayW);
            float leftF = 0.7f;
            float rightF = 0.3f;

            // Each side is kept at a weight of at least 0.3 so both halves stay visible. For
            // example, home 0 and away 10 give 1/12 ≈ 0.083, which is raised to 0.3 while away
            // becomes 0.7.
            if (homeW < 0.3) {
                homeW = 0.3f;
                awayW = 0.7f;
            }
            if (awayW < 0.3) {
                awayW = 0.3f;
                homeW = 0.7f;
            }

            leftF = homeW;
            rightF = awayW;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_like_left.getLayoutParams();
            params.weight = leftF;
            v_like_left.setLayoutParams(params);

            LinearLayout.LayoutParams params_right = (LinearLayout.LayoutParams) v_like_right.getLayoutParams();
            params_right.weight = rightF;
            v_like_right.setLayoutParams(params_right);

            String ms = "";
            if (matchList != null) {
                ms = matchList.getStatus();
            }
            // Voting is enabled only before kick-off (status "1") or while PsimMatchUtils reports
            // the match as live for this sport.
            boolean isLiving = PsimMatchUtils.isLiving(ms, sportId);

            v_like_right.setEnabled(TextUtils.equals(ms, "1") || isLiving);
            v_like_left.setEnabled(TextUtils.equals(ms, "1") || isLiving);
        }
    }

    /**
     * Works out the milliseconds until kick-off. The current time is parsed from PSimUtils' GMT+8
     * time string, and the match time in seconds is multiplied by 1000. For example, match time
     * 10,000 s and current 9,000,000 ms leave 1,000,000 ms. If parsing fails or matchList is null
     * the result stays 0.
     */
    private void startCountdown() {
        long oneMatchStartUinix = 0L;
        long curTimeUinix = 0L;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            TimeZone localTimeZone = TimeZone.getTimeZone("GMT+08");
            dateFormat.setTimeZone(localTimeZone);
            java.util.Date curTime = dateFormat.parse(PSimUtils.getTimeStrGMT8());
            curTimeUinix = curTime.getTime();
            oneMatchStartUinix = matchList.getTime() * 1000 - curTimeUinix;
            Logger.e("test offset:" + oneMatchStartUinix+" matchList.getTime():"+matchList.getTime()+" curTime:"+curTimeUinix);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // A zero result shows 00:00:00 and asks for match info again after 5 seconds, so the
        // status can move past "not started".
        if (oneMatchStartUinix == 0) {
            tv_match_status.setText("距离比赛开始 " + "00:00:00");
            if (matchList != null) {
                tv_match_status.postDelayed(() -> {
                    if (matchList != null && mPresenter != null) {
                        mPresenter.getMatchInfo(matchId, sportId);
                    }
                }, 5000L);
            }
        } else {

            // setMatchInfo runs this on every refresh of a not-started match, so the old timer is
            // cancelled first. Otherwise two timers would write the label.
            if (notifySchedulTimer != null) {
                notifySchedulTimer.cancel();
            }
            // A negative remaining time, with kick-off passed but status still "1", makes
            // CountDownTimer finish at once, which goes straight to onFinish and a refetch.
            notifySchedulTimer = new CountDownTimer(oneMatchStartUinix, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks are ignored once the activity is finishing, so the view is not updated
                    // after teardown.
                    if (!isFinishing() && !isDestroyed()) {
                        formatSeconds(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    this.cancel();
                    if (!isFinishing() && !isDestroyed() && matchList != null) {
                        mPresenter.getMatchInfo(matchId, sportId);
                    }
                }
            };
            notifySchedulTimer.start();
        }
    }

    /**
     * The argument is in milliseconds despite its name. It is turned into zero-padded HH:MM:SS.
     * For example, 3,725,000 ms becomes 3725 s, which is 5 s and 62 min, then 1 h 2 min, shown as
     * "01:02:05". Hours are not split into days, so 100 hours print as "100". Values of 0 or less
     * show 00:00:00.
     */
    private void formatSeconds(long second) {
        long hour = 0;
        long minutes = 0;
        long seconds = 0;

        if (second > 0) {
            second = second / 1000;
        }

        if (second >= 60) {
            seconds = second % 60;
            minutes = second / 60;
            if (minutes >= 60) {
                hour = minutes / 60;
                minutes = minutes % 60;
            }
        } else {
            seconds = second;
        }
        String sec = seconds + "";
        String min = minutes + "";
        String hou = hour + "";

        if (seconds < 10) {
            sec = "0" + seconds;
        }
        if (minutes < 10) {
            min = "0" + minutes;
        }
        if (hour < 10) {
            hou = "0" + hour;
        }
        if (tv_match_status != null) {
            tv_match_status.setText("距离比赛开始 " + hou + ":" + min + ":" + sec);
        }
    }

    /**
     * Handles the vote response. On success it shows the server message (or a default success
     * text), redraws the bar from the returned counts, and refetches match info for the rest of
     * the header. On failure it shows the server message only.
     */
    @Override
    public void votRaceTeam(PSimBaseResponse<PSimMatchVot> data) {

        if (data == null) {
            return;
        }
        if (data.isSuccess()) {
            if (!TextUtils.isEmpty(data.getMsg())) {
                PsimToastUtils.showT(data.getMsg());
            } else {
                PsimToastUtils.showT("投票成功");
            }

            setMatchVot(data.getData());
            if (matchList != null) {
                mPresenter.getMatchInfo(matchId, sportId);
            }
        } else {
            PsimToastUtils.showT(data.getMsg());
        }
    }

    /**
     * Runs after a follow or unfollow request. The response body is not read. The local flag, the
     * star icon and matchList's attented value are flipped, and PsimAttendChangeEvent is posted so
     * listeners elsewhere can reload their follow state.
     */
    @Override
    public void attentMatch(PSimBaseResponse data) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.equals(attentedFlag, "1")) {
            attentedFlag = "0";
            attent_iv.setImageResource(R.mipmap.ic_star_white);
            matchList.setAttented("0");
        } else {
            attentedFlag = "1";
            attent_iv.setImageResource(R.drawable.ic_star_yellow);
            matchList.setAttented("1");
        }
        EventBus.getDefault().post(new PsimAttendChangeEvent());
    }


    /**
     * Not drawn by this screen; HomeViewDispatcher handles it with this activity as context. The
     * same pattern holds for the contract callbacks that follow, down to getInviteFriendAward.
     */
    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this, data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this, data);
    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this, data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, data);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this, data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this, data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this, data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this, data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this, data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
        HomeViewDispatcher.getWatchLiveAward(this, data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchor(this, data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this, data);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchorFollow(this, data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this, data);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this, data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this, data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this, data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this, data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this, data);
    }

    @Override
    public void getShortVideoList(ArrayList videoList) {
        HomeViewDispatcher.getShortVideoList(this, videoList);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String time) {
        HomeViewDispatcher.getMatchList(this, data, time);
    }

    @Override
    public void setAttentUser(ArrayList data) {
        HomeViewDispatcher.setAttentUser(this, data);
    }

    @Override
    public void setAttentUserNo(ArrayList data) {
        HomeViewDispatcher.setAttentUserNo(this, data);
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this, data);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this, data);
    }

    @Override
    public void getExpertPlanList(ArrayList data, boolean isClearData) {
        HomeViewDispatcher.getExpertPlanList(this, data, isClearData);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan item) {
        HomeViewDispatcher.getExpertPlan(this, item);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList expertHistory, boolean isClearData) {
        HomeViewDispatcher.getExpertPlanListHistory(this, expertHistory, isClearData);
    }
    @Override
    public void searchTeamScore(PSimLeagueMatchBean result) {
        HomeViewDispatcher.searchTeamScore(this, result);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList data) {
        HomeViewDispatcher.getLiveExpertPlanList(this, data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean clearData) {
        HomeViewDispatcher.getQuizList(this, data, clearData);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorId) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, anchorId);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void getRecentMatchCount(Map map, String count) {
        HomeViewDispatcher.getRecentMatchCount(this, map, count);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this, data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList listData) {
        HomeViewDispatcher.getFllowMatchList(this, listData);
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this, data);
    }

    @Override
    public void renderFormRaces(List tabs, int selectPosition) {
        HomeViewDispatcher.renderFormRaces(this, tabs, selectPosition);
    }

    @Override
    public void getLiveInfo(boolean isSame, PSimInfo liveInfo) {
        HomeViewDispatcher.getLiveInfo(this, isSame, liveInfo);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this, data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        if(isFinishing() || isDestroyed()){
            return;
        }
        if (data == null) return;
        this.matchList = data;
        initPage();
        sportId = data.getSport_id();
        matchId = data.getId();
        homeScoreArr = matchList.getHome_score_arr();
        awayScoreArr = matchList.getAway_score_arr();
        // Basketball shows the away score first to match its swapped team sides. Status "1" shows
        // "VS" instead of a score.
        if (!TextUtils.equals(data.getStatus(), "1")) {
            if (sportId == 2) {
                score_tv.setText(data.getAway_score() + " - " + data.getHome_score());
            } else {
                score_tv.setText(data.getHome_score() + " - " + data.getAway_score());
            }
        } else {
            score_tv.setText("VS");
        }

        if (sportId == 2) {
            setBasketBallTime(matchList);
            // Basketball also shows the score difference and total. For example, home 98 and away
            // 90 give "差8  总188"; the difference is home minus away and can be negative. Both
            // scores must parse as integers.
            if (!TextUtils.equals(data.getStatus(), "1") && !TextUtils.isEmpty(data.getHome_score()) && !TextUtils.isEmpty(data.getAway_score())) {
                int home = Integer.parseInt(data.getHome_score());
                int away = Integer.parseInt(data.getAway_score());
                int diff = home - away;
                int all = home + away;
                bsket_score_ays.setText("差" + diff + "  总" + all);
            }
        } else {
            setFootBallTime(matchList);
        }

        // Also refreshes the league name label as a side effect of getVideoTitle.
        title = getVideoTitle();
        String homeName = "";
        String awayName = "";

        if (data.getHometeam() != null) {

            if (TextUtils.isEmpty(data.getHometeam().getShort_name_zh())) {
                homeName = data.getHometeam().getName_zh();
            } else {
                homeName = data.getHometeam().getShort_name_zh();
            }
            // Home names get a home suffix and away names an away suffix. Basketball puts the home
            // team on the right and the away team on the left; football does the reverse.
            homeName = homeName + "(主)";
            String logo = "";
            if (mIsWorldCup) {
                logo = data.getHometeam().getCountry_logo();
            } else {
                logo = data.getHometeam().getLogo();
            }
            if (sportId == 2) {
                // A placeholder image is shown while the logo loads and when the logo URL is
                // empty.
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.zhanwei_psim)).load(logo).into(rightteam_iv);
                rightteam_tv.setText(homeName);
            } else {
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.zhanwei_psim)).load(logo).into(leftteam_iv);
                leftteam_tv.setText(homeName);
            }
        }
        if (data.getAwayteam() != null) {
            if (TextUtils.isEmpty(data.getAwayteam().getShort_name_zh())) {
                awayName = data.getAwayteam().getName_zh();
            } else {
                awayName = data.getAwayteam().getShort_name_zh();
            }
            awayName = awayName + "(客)";
            String logo = "";
            if (mIsWorldCup) {
                logo = data.getAwayteam().getCountry_logo();
            } else {
                logo = data.getAwayteam().getLogo();
            }
            if (sportId == 2) {
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.zhanwei_psim)).load(logo).into(leftteam_iv);
                leftteam_tv.setText(awayName);
            } else {
                Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.zhanwei_psim)).load(logo).into(rightteam_iv);
                rightteam_tv.setText(awayName);
            }
        }


        // Any attented value other than "1", including null or empty, counts as not followed.
        if (TextUtils.isEmpty(data.getAttented()) || !TextUtils.equals(data.getAttented(), "1")) {
            attentedFlag = "0";
            attent_iv.setImageResource(R.mipmap.ic_star_white);
        } else {
            if (!TextUtils.isEmpty(data.getAttented()) && TextUtils.equals(data.getAttented(), "1")) {
                attentedFlag = "1";
                attent_iv.setImageResource(R.drawable.ic_star_yellow);
            }
        }

        // The weather row is visible only when environment data exists.
        if (matchList.getEnvironment() != null) {
            v_menu.setVisibility(View.VISIBLE);
            tv_weather.setText(matchList.getEnvironment().getEnvStr());
        } else {
            v_menu.setVisibility(View.GONE);
            tv_weather.setText("");
        }
        setMatchVot(matchList.getMatch_vote());
        // Rebuilds the source list from the new match, then tells the adapter so the strip shows
        // it.
        setShowPlayView();
        if (matchSourceAdapter != null) {
            matchSourceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Two overloads exist in the contract: a raw response and a parsed PSimHomeRecommendData. Each
     * goes to its own dispatcher method.
     */
    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendListData(this,data);
    }


    @Override
    public void getRaceSubTab(ArrayList tab) {
        HomeViewDispatcher.getRaceSubTab(this, tab);
    }


    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this, data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, info);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean result) {
        HomeViewDispatcher.searchAllMatchScore(this, result);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean result) {
        HomeViewDispatcher.searchLeagueMatchScore(this, result);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matchinfo_psim;
    }

    @Override
    protected void initViews() {


        // The status bar is made transparent below, so the top bar gets a margin equal to its
        // height to keep it from sitting under the status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            ViewGroup.MarginLayoutParams topLayoutParams = (ViewGroup.MarginLayoutParams) v_top.getLayoutParams();
            topLayoutParams.topMargin = statusBarHeight;
            v_top.setLayoutParams(topLayoutParams);
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(false)//如果不支持状态栏变色，会使用阴影透明状态栏
                .transparentStatusBar()
                .init();
        ImmersionBar.showStatusBar(getWindow());
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);

        hideBaseTitle(true);
        Intent intent = getIntent();
        matchroomID = intent.getStringExtra("matchroomID");

        matchList = (PSimMatchList) intent.getSerializableExtra("MatchList");
        if (matchList == null) {
            finish();
            return;
        }
        if (matchList.getRoom_anchor() != null) {
            Logger.e(" room_anchor is not null " + matchList.getRoom_anchor().getNick_name());
        } else {
            Logger.e(" room_anchor is null ");
        }

        sportId = matchList.getSport_id();
        matchId = matchList.getId();
        // A "playback" video type marks a replay room. This changes which sources are listed, the
        // strip's margins and arrows, and what the player gets on click.
        isPlayBack = TextUtils.equals("playback", matchList.getVideo_type());

        mIsWorldCup = matchList.isWorldCup();
        start_time_tv.setText(PsimDateUtil.allTimeToString(PsimDateUtil.javaTimeStamp2phpTimeStamp(matchList.getTime())) + " 开赛");


        if (sportId == 2) {
            // For basketball the matchroomID extra must be present, because it is searched for the
            // prefix without a null check.
            if (!matchroomID.contains("basketball_")) {
                matchroomID = "basketball_" + matchroomID;
            }
            rlTop.setVisibility(View.VISIBLE);
            rlTop.setBackgroundResource(R.mipmap.match_info_bg_basketball_psim);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            rlTop.setBackgroundResource(R.mipmap.match_info_bg_football_psim);
        }


        // The announcement is hidden when the user config exists and its text is empty. Otherwise
        // the text is rendered as legacy HTML with clickable links and a transparent tap
        // highlight. A value that is only "<br>" leaves the view untouched. Without a config
        // nothing here changes.
        if (PsimUserInstance.getInstance().getUserConfig() != null && TextUtils.isEmpty(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_score_announcement())) {
            linAnnouncement.setVisibility(View.GONE);
        } else if (PsimUserInstance.getInstance().getUserConfig() != null) {
            String ann = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_score_announcement();
            Log.d("dev", ann);
            if (linAnnouncement != null) {
                if (!TextUtils.isEmpty(ann) && !TextUtils.equals(ann, "<br>")) {
                    tvAnnouncement.setHighlightColor(Color.TRANSPARENT);
                    tvAnnouncement.setMovementMethod(LinkMovementMethod.getInstance());
                    tvAnnouncement.setText(HtmlCompat.fromHtml(ann, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                    PSimUtils.setUrlColor(ann, tvAnnouncement);
                }
            }
        }
        iv_right.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        v_like_left.setOnClickListener(this);
        v_like_right.setOnClickListener(this);
        llDownApk.setOnClickListener(this);
        llGetGift.setOnClickListener(this);
        iv_match_share.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        attent_iv.setOnClickListener(this);
        // The two custom room buttons appear only when their feature switches are on. Their icon
        // and text come from the user config, which these branches assume is loaded.
        if (PsimUserInstance.getInstance().isShowRoomRightBtn()) {
            llGetGift.setVisibility(View.VISIBLE);
            Glide.with(context).load(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_right_button_icon()).into(ivRightButtonIcon);
            tvRightBtnText.setText(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_right_button_text());
        } else {
            llGetGift.setVisibility(View.GONE);
        }
        if (PsimUserInstance.getInstance().isShowRoomLeftBtn()) {
            llDownApk.setVisibility(View.VISIBLE);
            Glide.with(context).load(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_left_button_icon()).into(ivLeftButtonIcon);
            tvLeftBtnText.setText(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_left_button_text());
        } else {
            llDownApk.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(PSimMatchInfoActivity.this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_anchor.setLayoutManager(layoutManager);

        matchSourceAdapter = new PSimMatchSourceAdapter(matchSources);
        matchSourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opening any source needs a logged-in user; guests get a toast instead.
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            if (matchList == null) {
                return;
            }

            PsimMatchSource source = matchSources.get(position);
            if (source == null) {
                return;
            }

            // An anchor source opens the player with its live room and gid only while the anchor
            // is live; otherwise the user gets a "resting" toast. A video source opens the player
            // with the room id "matchroom_" plus the match id, the replay flag, the chosen video,
            // the whole match and gid. LiveItemCliclEvent is posted before either launch.
            if (source.getAnchor() != null) {
                if (source.getHotLive() != null) {
                    EventBus.getDefault().post(new LiveItemCliclEvent());
                    startActivity(new Intent(PSimMatchInfoActivity.this, PSimPlayerActivity.class)
                            .putExtra("studio_info", source.getHotLive())
                            .putExtra("gidFromMatchinfo", gid));
                } else {
                    PsimToastUtils.showT("当前主播正在休息");
                }
            } else if (source.getVideo() != null) {
                EventBus.getDefault().post(new LiveItemCliclEvent());
                startActivity(new Intent(PSimMatchInfoActivity.this, PSimPlayerActivity.class)
                        .putExtra("matchroomID", "matchroom_" + matchId)
                        .putExtra("isPlayBack", isPlayBack)
                        .putExtra("selectVideo", source.getVideo())
                        .putExtra("MatchList", matchList)
                        .putExtra("gidFromMatchinfo", gid));
            }
        });
        rv_anchor.setAdapter(matchSourceAdapter);

        ViewGroup.MarginLayoutParams videoListLayoutParams = (ViewGroup.MarginLayoutParams) rv_anchor.getLayoutParams();
        // 回放时左右边距为 0，否则为 30dp
        if (isPlayBack) {
            videoListLayoutParams.leftMargin = 0;
            videoListLayoutParams.rightMargin = 0;
        } else {
            videoListLayoutParams.leftMargin = DpUtils.dp2px(30, this);
            // 设置右边距为 30dp
            videoListLayoutParams.rightMargin = DpUtils.dp2px(30, this);
        }
        rv_anchor.setLayoutParams(videoListLayoutParams);
        mPresenter.getMatchInfo(matchId, sportId);
    }

    /**
     * Refreshes the source list from the current match and shows or hides the strip. The scroll
     * arrows appear with more than five sources, or with more than three in a replay room. For
     * example, four replay sources show arrows, while four live sources do not.
     */
    public void setShowPlayView() {

        if (matchList == null) {
            v_anchor.setVisibility(View.GONE);
            return;
        }

        handleVideoSource(matchList.getAnchors(), matchList.getVideos());

        if (matchSources == null || matchSources.isEmpty()) {
            v_anchor.setVisibility(View.GONE);
        } else {
            v_anchor.setVisibility(View.VISIBLE);

            if (matchSources.size() > 5) {
                iv_right.setVisibility(View.VISIBLE);
                iv_left.setVisibility(View.VISIBLE);
            } else if (isPlayBack && matchSources.size() > 3) {
                iv_right.setVisibility(View.VISIBLE);
                iv_left.setVisibility(View.VISIBLE);
            } else {
                iv_right.setVisibility(View.GONE);
                iv_left.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    /**
     * Dismisses any existing loading dialog before creating a new one, so only one is held in the
     * field at a time.
     */
    @Override
    public void popPSimProgress() {
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void showMgs(String mgs) {
        HomeViewDispatcher.showMgs(this, mgs);
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * Rapid repeat clicks are dropped by isFastClick before any action runs.
     */
    @Override
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.attent_iv:
                // Following needs a login. The request sends the desired new state: "1" when
                // currently not followed, "0" otherwise. The local flag changes only when
                // attentMatch is called back.
                if (PsimUserInstance.getInstance().visitorIsLogin()) {
                    if (TextUtils.equals(attentedFlag, "0")) {
                        mPresenter.attentMatch(matchId, sportId, "1");
                    } else {
                        mPresenter.attentMatch(matchId, sportId, "0");
                    }
                }
                break;
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.iv_left:

                if (rv_anchor != null && matchSources != null && !matchSources.isEmpty()) {
                    // The arrows jump straight to the first or last source rather than scrolling a
                    // page at a time.
                    rv_anchor.scrollToPosition(0);
                }

                break;
            case R.id.iv_match_share:

                // Sharing needs the user config, which supplies the download page URL. The dialog
                // is shown first, then filled with the recommend title, the match title built in
                // setMatchInfo, type "1" and the match id.
                if (PsimUserInstance.getInstance().getUserConfig() == null) {
                    return;
                }
                PSimShareDialog.Builder builder = new PSimShareDialog.Builder(context);
                builder.create().show();
                builder.setShare_url(PsimUserInstance.getInstance().getUserConfig().getConfig().getDl_web_page_url());
                builder.showBottom2(false);
                builder.setTitle(getString(R.string.live_recommend));
                builder.setContent(title);
                builder.showWechatAndQQ(true);
                builder.hideCollect();//收藏
                builder.setType("1");
                builder.setId(matchId);
                break;
            case R.id.iv_right:
                if (rv_anchor != null && matchSources != null && !matchSources.isEmpty()) {
                    rv_anchor.scrollToPosition(matchSourceAdapter.getData().size() - 1);
                }
                break;
            case R.id.ll_down_apk:
                if (PsimUserInstance.getInstance().getUserConfig() == null) {
                    return;
                }

                // Both custom buttons open their configured link after PsimMatchUtils merges in
                // the channel stored in SPUtils under "psim_channel".
                PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_left_button_link(), SPUtils.getInstance().getString("psim_channel")), this);

                break;
            case R.id.ll_get_gift:
                if (PsimUserInstance.getInstance().getUserConfig() == null) {
                    return;
                }

                PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_right_button_link(), SPUtils.getInstance().getString("psim_channel")), this);

                break;
            // Each bar votes for the team shown beside it; basketball shows the away team on the
            // left.
            case R.id.v_like_left:
                if (mPresenter != null) {
                    mPresenter.votRaceTeam(sportId + "", matchId, sportId == 2 ? "away" : "home");
                }
                break;
            case R.id.v_like_right:
                if (mPresenter != null) {
                    mPresenter.votRaceTeam(sportId + "", matchId, sportId == 2 ? "home" : "away");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(gid)) {
            V2TIMManager.getInstance().quitGroup(gid, null);
        }
        removeMessageListener();
        EventBus.getDefault().unregister(this);
        hidePSimProgress();
        if (notifySchedulTimer != null) {
            notifySchedulTimer.cancel();
            notifySchedulTimer = null;
        }
        super.onDestroy();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLogSucChange(ImLoginSuccessEvent event) {

        connectRoom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null && !TextUtils.isEmpty(matchId)) {
            mPresenter.getMatchInfo(matchId, sportId);
        }
    }
}
