/*
 * Shows a bottom-anchored list of the red packets the user can claim and routes a tapped packet to
 * its live room. loadData asks PSimHomePresenter for the packets, and the result returns through
 * availablePackage, which refills redPacketList, the list the adapter draws from. Tapping an item
 * records that packet in PsimRedPacketManager, checks login and expiry, then fetches the packet's
 * live room. When the room is live, the dialog opens PSimPlayerActivity and closes itself, unless
 * the packet needs a follow the user has not made. An empty result posts RedPackFinishEvent,
 * clears the current packet and dismisses the dialog.
 */
package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.RedPackFinishEvent;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.adapter.PSimMyRedpacketAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimRedPacketManager;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import dispatch.HomeViewDispatcher;

/**
 * Acts as the View of PSimHomeContract even though it only consumes the availablePackage result
 * and the progress callbacks; every other contract method is handed to HomeViewDispatcher with
 * this dialog as the target.
 */
public class PSimRedpacketListDialog extends PSimBaseDialog implements PSimHomeContract.View {

    @BindView(R.id.rv_redpacket_list)
    RecyclerView rv_redpacket_list;
    /**
     * Created in initRedPacketList, not at construction, so it stays null until initViewAndData
     * has run; availablePackage and onDestroy both dereference it.
     */
    PSimMyRedpacketAdapter adapter;

    /**
     * Owned by this dialog and shared by reference with the adapter, so it must be mutated in
     * place (clear and addAll), never reassigned, or the adapter would keep drawing the old list.
     */
    ArrayList<PSimRedPacketMsg> redPacketList = new ArrayList<PSimRedPacketMsg>();

    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    /**
     * Set by the one-argument constructor or, failing that, from the host activity in
     * initViewAndData; used to start the player activity and to build the loading dialog.
     */
    Context context;
    PSimHomePresenter presenter;

    /**
     * The single loading dialog this view tracks; popPSimProgress replaces it and hidePSimProgress
     * dismisses it.
     */
    private Dialog dialog;

    /**
     * No-argument form leaves context null; initViewAndData then falls back to the host activity.
     */
    public PSimRedpacketListDialog() {
    }

    public PSimRedpacketListDialog(Context context){
        this.context = context;
    }

    /**
     * Attaches the presenter before loadData because loadData calls through it. The request is
     * issued before initRedPacketList builds the adapter, so availablePackage can only run safely
     * once that method has finished.
     */
    @Override
    public void initViewAndData() {
        if (context == null) {
            context = getActivity();
        }
        // A new presenter is made on each call, bound to this dialog as its view so results come
        // back through the contract callbacks below.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        loadData();
        // Stretches the dialog to full width and pins it to the bottom edge, matching the
        // dialog_bottom theme returned by getTheme.
        setFillWidth(true);
        setGravity(Gravity.BOTTOM);
        // Tapping the rl_view area closes the dialog; the state-loss variant lets this run even
        // after the host has saved its state.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        initRedPacketList();
    }

    /**
     * Builds a vertical list over redPacketList and wires two adapter callbacks: one reloads the
     * data when the adapter reports a finish, the other handles item taps.
     */
    private void initRedPacketList() {
        rv_redpacket_list.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL, false));
        adapter = new PSimMyRedpacketAdapter(redPacketList);
        // Each time the adapter reports a finish, the whole list is fetched again; the new result
        // then either refreshes the rows or closes the dialog when nothing is left.
        adapter.setOnFinishListener(new PSimMyRedpacketAdapter.OnFinishListener() {
            @Override
            public void onFinished() {
                loadData();
            }
        });
        adapter.setOnItemListener(new PSimMyRedpacketAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, PSimRedPacketMsg msg) {
                // Reads the packet from redPacketList by position instead of the msg argument; it
                // is held in a final local so the nested network callbacks can compare it with the
                // fetched room.
                final PSimRedPacketMsg clickedPacket = redPacketList.get(position);
                // Stored before the login and expiry checks, so the isExpire calls below judge
                // this packet rather than the one availablePackage last stored.
                PsimRedPacketManager.getInstance().setRedPacketMsg(clickedPacket);
                if (!PsimUserInstance.getInstance().visitorIsLogin()){
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                }else {
                    //仅限关注主播后可领取的红包
                    if (TextUtils.equals("1", redPacketList.get(position).getOnly_attent())) {
                        // Expired packets never reach the network; the user only gets a toast.
                        if (!PsimRedPacketManager.getInstance().isExpire()){
                            PsimHttpUtils.getInstance().getLiveInfoUidToken(redPacketList.get(position).getLiveid(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        // check parses the response into a JSON object and
                                        // swtichStatus decides whether the room is usable; a false
                                        // status is shown as a live-ended toast.
                                        JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                                        if (PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                                            JSON data = jsonObject.getJSONObject("data");
                                            if (data != null) {
                                                PSimInfo studioInfo = GsonUtils.fromJson(data.toJSONString(), PSimInfo.class);
                                                //当前用户不是主播且未关注该主播需要关注才可进入进入房间
                                                if (!TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getAgentid(),clickedPacket.getAnchoid())&&(studioInfo.getLive().getAnchor() == null || TextUtils.isEmpty(studioInfo.getLive().getAnchor().getIsattent()) || TextUtils.equals("0", studioInfo.getLive().getAnchor().getIsattent()))) {
                                                    // The follow prompt has a confirm button only; with
                                                    // a null cancel handler, any dismissal leaves the
                                                    // user outside the room.
                                                    new PSimCommonTitleDialog.Builder().setTitle("提示").setMessage("您还未关注主播\n关注后才可领取红包哦").setCancelBtn(null).setConfirmBtn("关注", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // Sends a follow for the room's anchor with flag
                                                            // "1"; on success it only hides the progress dialog
                                                            // and does not enter the room, so the user has to
                                                            // tap the packet again.
                                                            PsimHttpUtils.getInstance().attentAnchor(studioInfo.getLive().getAnchorid(), "1", new StringCallback() {
                                                                @Override
                                                                public void onSuccess(Response<String> response) {
                                                                    hidePSimProgress();
                                                                }
                                                            });
                                                        }
                                                    }).build().show(getChildFragmentManager());
                                                } else {
                                                    // Posts LiveItemCliclEvent before starting the
                                                    // player, passing the parsed live object as the
                                                    // studio_info extra, then closes this dialog.
                                                    EventBus.getDefault().post(new LiveItemCliclEvent());
                                                    context.startActivity(new Intent(context, PSimPlayerActivity.class).putExtra("studio_info", studioInfo.getLive()));
                                                    dismissAllowingStateLoss();
                                                }
                                            }
                                        } else {
                                            PsimToastUtils.showT("直播已结束");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            PsimToastUtils.showT("红包已过期");
                        }
                    } else {
                        // Packets without the follow rule skip the anchor check and go straight to
                        // the room after the same expiry test.
                        if (!PsimRedPacketManager.getInstance().isExpire()){
                            PsimHttpUtils.getInstance().getLiveInfoUidToken(redPacketList.get(position).getLiveid(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                                        if (PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                                            JSON data = jsonObject.getJSONObject("data");
                                            if (data != null) {
                                                // Unlike the follow branch, the event is posted
                                                // before the room data is parsed.
                                                EventBus.getDefault().post(new LiveItemCliclEvent());
                                                PSimInfo studioInfo = GsonUtils.fromJson(data.toJSONString(), PSimInfo.class);
                                                context.startActivity(new Intent(context, PSimPlayerActivity.class).putExtra("studio_info", studioInfo.getLive()));
                                                dismissAllowingStateLoss();
                                            }
                                        } else {
                                            PsimToastUtils.showT("直播已结束");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            PsimToastUtils.showT("红包已过期");
                        }

                    }
                }
            }
        });
        rv_redpacket_list.setAdapter(adapter);
    }

    /**
     * Requests the available packages with an empty first argument and "1" as the second; the
     * result comes back through availablePackage.
     */
    private void loadData(){
        presenter.availablePackage("","1");
    }

    @Override
    public int getLayout() {
        return R.layout.redpacket_list_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    /**
     * Most callbacks below only forward to HomeViewDispatcher. This dialog handles
     * availablePackage and the progress methods itself.
     */
    @Override
    public void showMgs(String mgs) {
        HomeViewDispatcher.showMgs(this, mgs);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchList) {
        HomeViewDispatcher.setMatchInfo(this, matchList);
    }

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> attentUser) {
        HomeViewDispatcher.setAttentUser(this, attentUser);
    }

    @Override
    public void setAttentUserNo(ArrayList<PSimAttentUser> attentUser) {
        HomeViewDispatcher.setAttentUserNo(this, attentUser);
    }

    /**
     * Always reports not logged in, whatever isAutoToLogin asks for.
     */
    @Override
    public boolean isAlreadyLogged(boolean isAutoToLogin) {
        return false;
    }

    @Override
    public void onErrOcurred(Throwable throwable) {

    }

    /**
     * Does nothing once the host activity is gone, finishing or destroyed. Any current loading
     * dialog is hidden first, so only one is ever tracked in the dialog field.
     */
    @Override
    public void popPSimProgress() {
        if (context != null && getActivity() != null && !(getActivity().isFinishing() || getActivity().isDestroyed())) {
            hidePSimProgress();
            dialog = PsimDialogs.createLoadingDialog(context);
            dialog.show();
        }
    }

    @Override
    public void renderFormRaces(List<PSimRedFormRace> newsData, int gameType) {
        HomeViewDispatcher.renderFormRaces(this, newsData, gameType);
    }

    @Override
    public void getTimeData(ArrayList<PSimSearchTimeBean> data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    /**
     * Uses the same host-activity guard as popPSimProgress, so no dismiss call is made on a window
     * that is going away.
     */
    @Override
    public void hidePSimProgress() {
        if (context != null && getActivity() != null && !(getActivity().isFinishing() || getActivity().isDestroyed())) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo personalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendFirstGiftAward(this, baseResponse);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, baseResponse);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendCommentAward(this, baseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, baseResponse);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addSendCommentStage(this, baseResponse);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, baseResponse);
    }

    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> data) {
        HomeViewDispatcher.getShortVideoList(this, data);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNotifyMsg(this, baseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorId) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, anchorId);
    }

    @Override
    public void getLiveInfo(boolean isTried, PSimInfo info) {
        HomeViewDispatcher.getLiveInfo(this, isTried, info);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isRefresh) {
        HomeViewDispatcher.getQuizList(this, data, isRefresh);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList list) {
        HomeViewDispatcher.getLiveExpertPlanList(this, list);
    }

    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }

    @Override
    public void getExpertPlanList(ArrayList list, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanList(this, list, isRefresh);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan info) {
        HomeViewDispatcher.getExpertPlan(this, info);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome info) {
        HomeViewDispatcher.getExpertHome(this, info);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getAnchorMatch(this, baseResponse);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList list, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, list, isRefresh);
    }

    /**
     * Ties presenter subscriptions to this dialog's lifecycle, so they are disposed at ON_DESTROY
     * and no callback touches the views after teardown.
     */
    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void votRaceTeam(PSimBaseResponse searchData) {
        HomeViewDispatcher.votRaceTeam(this, searchData);
    }

    @Override
    public void getRecentMatchCount(Map<String, Integer> recentInfo, String matchId) {
        HomeViewDispatcher.getRecentMatchCount(this, recentInfo, matchId);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse taskInfo) {
        HomeViewDispatcher.getTaskInfo(this, taskInfo);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse profitInfo) {
        HomeViewDispatcher.getMoneyProfitList(this, profitInfo);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse profitDetail) {
        HomeViewDispatcher.getMoneyProfitDetail(this, profitDetail);
    }

    @Override
    public void getCheckIn(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getCheckIn(this, baseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse profitList) {
        HomeViewDispatcher.getProfitList(this, profitList);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse profitConsumeType) {
        HomeViewDispatcher.getProfitConsumeType(this, profitConsumeType);
    }

    @Override
    public void getNews(PSimBaseResponse mBaseResponse) {
        HomeViewDispatcher.getNews(this, mBaseResponse);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean mBaseResponse) {
        HomeViewDispatcher.searchTeamScore(this, mBaseResponse);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean mBaseResponse) {
        HomeViewDispatcher.searchAllMatchScore(this, mBaseResponse);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean mBaseResponse) {
        HomeViewDispatcher.searchLeagueMatchScore(this, mBaseResponse);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, baseResponse);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHomePopAd(this, baseResponse);
    }

    @Override
    public void getMatchList(PSimBaseResponse baseResponse, String matchType) {
        HomeViewDispatcher.getMatchList(this, baseResponse, matchType);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void getRecommendList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getRecommendList(this, baseResponse);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, baseResponse);
    }

    @Override
    public void redFormHome(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.redFormHome(this, baseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData baseResponse) {
        HomeViewDispatcher.getRecommendList(this, baseResponse);
    }
    @Override
    public void setUserInfo(PSimUserRegist baseResponse) {
        HomeViewDispatcher.setUserInfo(this, baseResponse);
    }
    @Override
    public void attentAnchorFollow(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchorFollow(this, baseResponse);
    }

    @Override
    public void getHotLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHotLives(this, baseResponse);
    }

    @Override
    public void getRealLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getRealLives(this, baseResponse);
    }

    @Override
    public void attentMatch(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentMatch(this, baseResponse);
    }
    @Override
    public void attentAnchor(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchor(this, baseResponse);
    }
    @Override
    public void getLiveByAnchorLive(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, baseResponse);
    }

    @Override
    public void getRaceSubTab(ArrayList<PSimRaceSubTabBean> baseResponse) {
        HomeViewDispatcher.getRaceSubTab(this, baseResponse);
    }

    /**
     * Handles the only presenter result this dialog consumes itself. A null or empty list counts
     * as having nothing left to claim.
     */
    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> baseResponse) {
        // With data of three packets, the list is replaced by those three, the rows are redrawn,
        // and the third (index size-1 = 2) becomes the current packet in PsimRedPacketManager.
        if (baseResponse.getData()!=null&&baseResponse.getData().size()>0){
            redPacketList.clear();
            redPacketList.addAll(baseResponse.getData());
            adapter.notifyDataSetChanged();
            PsimRedPacketManager.getInstance().setRedPacketMsg(baseResponse.getData().get(baseResponse.getData().size()-1));
        }else {
            // With nothing left, RedPackFinishEvent is posted and the current packet is cleared
            // before the dialog closes; the dismiss runs only while the dialog is showing.
            EventBus.getDefault().post(new RedPackFinishEvent());
            PsimRedPacketManager.getInstance().setRedPacketMsg(null);
            if (isShowing()){
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void getRaceTag(PSimRaceTagBean raceTag) {
        HomeViewDispatcher.getRaceTag(this, raceTag);
    }

    /**
     * Cancels the adapter's timers before the base teardown so none keeps ticking, or fires a
     * finish that reloads data, after the dialog is gone; adapter must already exist here.
     */
    @Override
    public void onDestroy() {
        adapter.cancelAllTimers();
        super.onDestroy();
    }
}
