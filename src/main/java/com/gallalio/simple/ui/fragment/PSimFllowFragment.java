/*
 * Shows the signed-in user's followed anchors in two lists, those live now and those not live,
 * plus a list of followed matches, with a placeholder when all three are empty. initData sends
 * three presenter requests. The presenter answers through setAttentUser, setAttentUserNo and
 * getFllowMatchList, which refill the backing lists, update the count labels and set the emptiness
 * flags. RlNull then combines those flags to choose between the placeholder and the content.
 * Loading runs on every onResume and on pull-to-refresh, and many other contract callbacks are
 * forwarded unchanged to HomeViewDispatcher. Following a match posts an EventBus event that this
 * fragment itself receives, which reloads the match list.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimAnchorCenterFollowActivity;
import com.gallalio.simple.ui.act.PSimFollowMangActivity;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.act.PSimMatchManageActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.adapter.PSimFllowMatchAdapter;
import com.gallalio.simple.ui.adapter.PSimItemFllowAdapter;
import com.gallalio.simple.ui.adapter.PSimItemFllowNoLivingAdapter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class PSimFllowFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;
    @BindView(R.id.rv_living)
    RecyclerView        rv_living;
    @BindView(R.id.rv_no_living)
    RecyclerView        rv_no_living;
    @BindView(R.id.rv_fllow_match)
    RecyclerView        rv_fllow_match;
    @BindView(R.id.v_root)
    View                vRoot;
    @BindView(R.id.rl_null)
    View                rl_null;
    @BindView(R.id.tv_living_num)
    TextView            tv_living_num;
    @BindView(R.id.tv_no_living_num)
    TextView            tv_no_living_num;
    @BindView(R.id.tv_booking_match_num)
    TextView            tv_booking_match_num;
    @BindView(R.id.ll_all)
    LinearLayout        ll_all;
    @BindView(R.id.rl_follow)
    RelativeLayout      rl_follow;
    @BindView(R.id.tv_match_more)
    TextView mTvMatchMore;

    /**
     * Backing lists for the adapters; callbacks clear and refill them in place and then notify the
     * adapter, and click handlers index into them by adapter position.
     */
    ArrayList<PSimAttentUser>   livingUsers   = new ArrayList<>();
    ArrayList<PSimAttentUser>   noLivingUsers   = new ArrayList<>();
    PSimItemFllowAdapter        livingAdapter;
    PSimFllowMatchAdapter       matchAdapter;
    PSimItemFllowNoLivingAdapter noLivingAdapter;

    ArrayList<PSimMatchList>    matches       = new ArrayList<>();
    /**
     * All three flags start true so the placeholder shows until responses say otherwise; each flag
     * is set only by its own callback, and RlNull reads all three together.
     */
    boolean livingEmpty = true;
    boolean matchEmpty = true;
    boolean noLivingEmpty = true;


    @Override
    protected void initView3(View view) {
        // The isRegistered guard keeps a repeated initView3 from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Code that uses presenter without a null check, such as initData and the click handlers,
        // relies on this assignment having run.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        // With every flag still true, this shows rl_null and hides ll_all before any data arrives.
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);

        initItemFllowLive();

        initItemFllowNoLivie();

        initItemFllowMatch();

        // Load-more is turned off, so only onRefresh below ever does any work.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {}

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshData();
                // finishRefresh runs as soon as refreshData returns, not when the callbacks
                // deliver the new lists.
                refreshLayout.finishRefresh();
            }
        });

        rl_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the item clicks, a tap here from a user who is not logged in returns
                // without showing a toast.
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    return;
                }
                startActivity(new Intent(getContext(), PSimFollowMangActivity.class));
            }
        });

        mTvMatchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PSimMatchManageActivity.class));
            }
        });

        // The root background is set in code from R.color.color_main_bg after all the lists are
        // wired.
        vRoot.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
    }

    /**
     * Shows rl_null only when all three sections are empty; a single non-empty section is enough
     * to show ll_all. For example, living true, match false and noLiving true leaves ll_all
     * visible and rl_null gone.
     */
    private void RlNull(boolean iflivingEmpty, boolean matchEmpty, boolean noLivingEmpty){
        if (iflivingEmpty && matchEmpty && noLivingEmpty){
            rl_null.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.GONE);
        }else {
            rl_null.setVisibility(View.GONE);
            ll_all.setVisibility(View.VISIBLE);
        }
    }

    private void refreshData(){
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fllow_fragment_psim;
    }


    /**
     * Nothing is requested unless visitorIsLogin2 is true; otherwise the lists, labels and flags
     * keep whatever they last held.
     */
    private void initData(){
        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            // 关注的人 直播中
            presenter.getAttentAnchorsHaslive(1, 1);
            // 关注的人 未直播
            presenter.getAttentAnchorsNo(1, 0);
            //预约赛程
            presenter.getFllowAttentMatchlist(1, "4", 0, "2");
        }

    }

    private void initItemFllowLive() {
        // The adapter and its click listener are built once and reused, while a new
        // LinearLayoutManager is created on every call because one manager instance cannot be
        // attached to two RecyclerViews.
        if (livingAdapter == null) {
            livingAdapter = new PSimItemFllowAdapter(livingUsers);
            livingAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Returns early when isFastClick reports a rapid repeat tap, so one tap does not
                // start the player twice.
                if (isFastClick()) {
                    return;
                }
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                    return;
                }
                // The event is posted before the player activity is started, so subscribers hear
                // of the tap first.
                EventBus.getDefault().post(new LiveItemCliclEvent());
                // position indexes livingUsers directly, so this list must hold exactly what the
                // adapter is showing.
                startActivity(new Intent(getContext(), PSimPlayerActivity.class).putExtra("studio_info", livingUsers.get(position).getLive()));

            });
        }
        // This section is laid out horizontally; the other two lists use the default vertical
        // LinearLayoutManager.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_living.setLayoutManager(manager);
        rv_living.setAdapter(livingAdapter);
    }

    private void initItemFllowNoLivie() {
        if (noLivingAdapter == null) {
            noLivingAdapter = new PSimItemFllowNoLivingAdapter(noLivingUsers);
            noLivingAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                // isAlreadyLogged(true) stands in for the inline visitorIsLogin check and toast
                // used by the other two lists.
                if (!isAlreadyLogged(true)) {
                    return;
                }
                // This list opens nothing directly; it only asks the presenter about the tapped
                // anchor by id.
                presenter.getLiveByAnchor(noLivingUsers.get(position).getId());
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_no_living.setLayoutManager(manager);
        rv_no_living.setAdapter(noLivingAdapter);
    }

    private void initItemFllowMatch() {
        if (matchAdapter == null) {
            matchAdapter = new PSimFllowMatchAdapter(matches);
            matchAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                    return;
                }
                // The room id is the match id with "matchroom_" in front, so id 123 gives
                // "matchroom_123". The whole PSimMatchList goes along under "MatchList", and 0x11
                // is the request code.
                startActivityForResult(new Intent(getContext(), PSimMatchInfoActivity.class)
                        .putExtra("matchroomID", "matchroom_" + matches.get(position).getId())
                        .putExtra("MatchList", matches.get(position)), 0x11);
            });
            // A follow tap in the list goes to presenter.attentMatch, whose reply arrives in
            // attentMatch below and ends in a reload of this list through onAttendChange.
            matchAdapter.setOnAttendClickListener(new PSimFllowMatchAdapter.OnAttendClickListener() {
                @Override
                public void onAttendClick(PSimMatchList matchList) {
                    presenter.attentMatch(matchList.getId(), matchList.getSport_id(), "0");
                }
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_fllow_match.setLayoutManager(manager);
        rv_fllow_match.setAdapter(matchAdapter);
    }


    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        // Like the other one-line callbacks, this passes the fragment and the response to
        // HomeViewDispatcher and keeps no state in this class.
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }


    @Override
    public void onErrOcurred(Throwable t) {

    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);

    }

    @Override
    public void setUserInfo(PSimUserRegist info) {
        HomeViewDispatcher.setUserInfo(this, info);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String type) {
        HomeViewDispatcher.getMatchList(this, response, type);
    }

    @Override
    public void getRealLives(PSimBaseResponse response) {
        HomeViewDispatcher.getRealLives(this, response);
    }

    @Override
    public void getHotLives(PSimBaseResponse response) {
        HomeViewDispatcher.getHotLives(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse response) {
        HomeViewDispatcher.getHomePopAd(this, response);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void getRecentMatchCount(Map matchPo, String type) {
        HomeViewDispatcher.getRecentMatchCount(this, matchPo, type);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse matchs) {
        HomeViewDispatcher.getAnchorMatch(this, matchs);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean result) {
        HomeViewDispatcher.getRaceTag(this, result);
    }

    /**
     * The same anchor id is sent under both the "data" and "id" extras.
     */
    @Override
    public void getLiveByAnchorPerson(String id) {
        startActivity(new Intent(getContext(), PSimAnchorCenterFollowActivity.class)
                .putExtra("data",id)
                .putExtra("id", id));
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse<PSimHotLive> data) {
        // A null response does nothing, and a user who is not logged in gets the login toast
        // instead of the player.
        if (null != data) {
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            EventBus.getDefault().post(new LiveItemCliclEvent());
            startActivity(new Intent(getContext(), PSimPlayerActivity.class).putExtra("studio_info", data.getData()));
        }
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse response) {
        HomeViewDispatcher.redFormHome(this, response);
    }

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> user) {
        // user must be non-null, because size() is called before any check.
        Log.e(className,"setAttentUser bean.size():" + user.size());
        // The list is cleared before the emptiness check, so an empty response empties the strip.
        // The count label follows the list size, so three users give "3".
        livingUsers.clear();
        if (!user.isEmpty()) {
            livingUsers.addAll(user);
            livingEmpty = false;
        }else{
            livingEmpty = true;
        }
        // notifyDataSetChanged must follow the in-place change to livingUsers so that the
        // RecyclerView redraws from the new contents.
        livingAdapter.notifyDataSetChanged();
        tv_living_num.setText("" + livingUsers.size());
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);
    }

    @Override
    public void setAttentUserNo(ArrayList<PSimAttentUser> user) {
        Log.e(className,"setAttentUserNo bean.size():" + user.size());
        // Both branches clear noLivingUsers, so an empty response leaves the list empty, the label
        // at "0" and noLivingEmpty true.
        if (user.size() != 0) {
            noLivingUsers.clear();
            noLivingUsers.addAll(user);
            tv_no_living_num.setText("" + noLivingUsers.size());
            noLivingEmpty = false;
        }else {
            noLivingUsers.clear();
            tv_no_living_num.setText("" + noLivingUsers.size());
            noLivingEmpty = true;
        }
        noLivingAdapter.notifyDataSetChanged();
        // Each of the three callbacks re-runs RlNull with all flags, so whichever response arrives
        // last decides the final visibility.
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, info);
    }

    @Override
    public void getExpertList(ArrayList info) {
        HomeViewDispatcher.getExpertList(this, info);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan planData) {
        HomeViewDispatcher.getExpertPlan(this, planData);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome info) {
        HomeViewDispatcher.getExpertHome(this, info);
    }

    @Override
    public void getExpertPlanList(ArrayList planList, boolean isMore) {
        HomeViewDispatcher.getExpertPlanList(this, planList, isMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList planList, boolean isMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, planList, isMore);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }


    @Override
    public void getShortVideoList(ArrayList videos) {
        HomeViewDispatcher.getShortVideoList(this, videos);
    }

    @Override
    public void getLiveInfo(boolean firstRoomId, PSimInfo data) {
        HomeViewDispatcher.getLiveInfo(this, firstRoomId, data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean isMore) {
        HomeViewDispatcher.getQuizList(this, response, isMore);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList list) {
        HomeViewDispatcher.getLiveExpertPlanList(this, list);
    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this, response);
    }

    @Override
    public void getRaceSubTab(ArrayList result) {
        HomeViewDispatcher.getRaceSubTab(this, result);
    }


    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getTimeData(ArrayList list) {
        HomeViewDispatcher.getTimeData(this, list);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList list) {
        HomeViewDispatcher.searchMatchScore(this, list);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, bean);
    }

    @Override
    public void renderFormRaces(List list, int index) {
        HomeViewDispatcher.renderFormRaces(this, list, index);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchTeamScore(this, bean);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList bean) {
        // A null match list and an empty one are treated the same: both clear the list and set
        // matchEmpty.
        Log.e(className,"getFllowMatchList bean.getMatchs().size():" + (bean.getMatchs() == null ? 0 : bean.getMatchs().size()));
        if (bean.getMatchs() != null && bean.getMatchs().size() != 0) {
            matches.clear();
            // The label shows getTotal_count from the response rather than matches.size().
            tv_booking_match_num.setText("" + bean.getTotal_count());
            matches.addAll(bean.getMatchs());
            matchEmpty = false;
        }else {
            matches.clear();
            tv_booking_match_num.setText("" + bean.getTotal_count());
            matchEmpty = true;
        }
        matchAdapter.notifyDataSetChanged();
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        // Nothing in the response is read. The posted event reaches onAttendChange in this
        // fragment and any other subscriber, which triggers a fresh request for the followed-match
        // list.
        EventBus.getDefault().post(new PsimAttendChangeEvent());
    }

    @Override
    public void setMatchInfo(PSimMatchList info) {
        HomeViewDispatcher.setMatchInfo(this, info);
    }

    @Override
    public void hidePSimProgress() {

    }

    @Override
    public void popPSimProgress() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendChange(PsimAttendChangeEvent event) {
        // Sends the same match-list request that initData uses, but it needs no login check and is
        // skipped while presenter is null.
        if (presenter != null) {
            presenter.getFllowAttentMatchlist(1, "4", 0, "2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView3; after this, attend-change events no longer
        // reach the fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes all three lists when the user comes back from the
        // player, match-info or management screens started here.
        initData();
    }
}
