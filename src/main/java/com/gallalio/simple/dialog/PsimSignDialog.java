/*
 * Runs the daily sign-in dialog. It fills a four-column grid and a button from a PSimTaskInfo
 * passed in its arguments, and sends check-in requests through a PSimHomePresenter that it creates
 * and attaches to itself. The button and the grid items call checkin with 0. When a supplementary
 * sign-in is pending, the grid asks through PSimSignFixDialog whether to pass 1 instead. The reply
 * arrives in getCheckIn, which closes this dialog and opens a follow-up dialog. initViewAndData
 * must run before any click, because homePresenter and taskInfo are assigned only there.
 */
package com.gallalio.simple.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PSimUpdateUserInfo;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.net.PSimTaskCheck;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PsimSignDateAdapter;
import com.gallalio.simple.util.PsimGridItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import dispatch.HomeViewDispatcher;

/**
 * Daily sign-in dialog. It implements the whole home view contract so it can drive
 * PSimHomePresenter, but only getCheckIn has its own behavior. Every other callback forwards to
 * HomeViewDispatcher.
 */
public class PsimSignDialog extends PSimBaseDialog implements PSimHomeContract.View {
    @BindView(R.id.tv_continue_date)
    TextView tvContinueDate;
    @BindView(R.id.tv_rule_content)
    TextView tvRuleContent;
    @BindView(R.id.v_rule)
    View v_rule;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.btn_sign)
    Button btnSign;
    /**
     * Read from the arguments once, in initViewAndData. Its checkin value decides the button state
     * and whether a plain grid click sends a request.
     */
    PSimTaskInfo taskInfo;

    /**
     * Stores the task info under the "taskInfo" key that initViewAndData reads back. A dialog
     * built with the bare constructor has no arguments to read.
     */
    public static PsimSignDialog newInstance(PSimTaskInfo taskInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskInfo", taskInfo);
        PsimSignDialog signDialog = new PsimSignDialog();
        signDialog.setArguments(bundle);
        return signDialog;
    }

    /**
     * Cleared and refilled with seven fixed labels on every initViewAndData. The adapter receives
     * this same list instance.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Created once per dialog instance. The null check in initViewAndData skips the whole grid
     * setup when it already exists.
     */
    PsimSignDateAdapter signDateAdapter;
    /**
     * True when checkin_nth_status equals "supply". The grid click listener reads this field when
     * a click happens, so it sees the value assigned after the listener was installed.
     */
    boolean needFixSign = false;
    /**
     * Attached to this dialog as its view, so the presenter's callbacks, including getCheckIn,
     * arrive on the methods below.
     */
    PSimHomePresenter homePresenter;

    @Override
    public void addSendCommentStage(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.addSendCommentStage(this, pSimBaseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, pSimBaseResponse);
    }

    @Override
    public void attentAnchor(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.attentAnchor(this, pSimBaseResponse);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.attentAnchorFollow(this, pSimBaseResponse);
    }

    @Override
    public void attentMatch(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.attentMatch(this, pSimBaseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.availablePackage(this, pSimBaseResponse);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getAnchorMatch(this, pSimBaseResponse);
    }

    /**
     * Status 1001 closes this dialog and shows PSimCoinShortDialog with a fixed message. Any other
     * status posts PSimUpdateUserInfo so EventBus subscribers can refresh user data. It then
     * closes this dialog and shows PSimTaskSuccessDialog with the award as its coin and the
     * sign-in flag set. For example, an award of 30 takes the gain branch there with 30. The
     * button is switched to its signed state only on this success path.
     */
    @Override
    public void getCheckIn(PSimBaseResponse<PSimTaskCheck> pSimBaseResponse) {
        if (pSimBaseResponse.getStatus() == 1001) {
            dismiss();
            // The fragment manager is fetched after dismiss has been called, and the new dialog is
            // shown through it.
            PSimCoinShortDialog.newInstance("您当前金币不足补签金额，再去看看其他任务赚取金币吧！").show(getFragmentManager());
        } else {
            EventBus.getDefault().post(new PSimUpdateUserInfo());
            dismiss();
            PSimTaskSuccessDialog.newInstance("签到成功", pSimBaseResponse.getData().getAward(),true).show(getFragmentManager());
            setBtnState(false);
        }
    }

    @Override
    public void getExpertHome(PSimGetExpertHome pSimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, pSimGetExpertHome);
    }

    @Override
    public void getExpertList(ArrayList arrayList) {
        HomeViewDispatcher.getExpertList(this, arrayList);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan pSimGetExpertPlan) {
        HomeViewDispatcher.getExpertPlan(this, pSimGetExpertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList arrayList, boolean b) {
        HomeViewDispatcher.getExpertPlanList(this, arrayList, b);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList arrayList, boolean b) {
        HomeViewDispatcher.getExpertPlanListHistory(this, arrayList, b);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList pSimSportMatchList) {
        HomeViewDispatcher.getFllowMatchList(this, pSimSportMatchList);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getHomePopAd(this, pSimBaseResponse);
    }

    @Override
    public void getHotLives(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, pSimBaseResponse);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, pSimBaseResponse);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, pSimBaseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String s) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, s);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList arrayList) {
        HomeViewDispatcher.getLiveExpertPlanList(this, arrayList);
    }

    @Override
    public void getLiveInfo(boolean b, PSimInfo pSimInfo) {
        HomeViewDispatcher.getLiveInfo(this, b, pSimInfo);
    }

    @Override
    public void getMatchList(PSimBaseResponse pSimBaseResponse, String s) {
        HomeViewDispatcher.getMatchList(this, pSimBaseResponse, s);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getMoneyProfitDetail(this, pSimBaseResponse);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getMoneyProfitList(this, pSimBaseResponse);
    }

    @Override
    public void getNews(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getNews(this, pSimBaseResponse);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getNotifyMsg(this, pSimBaseResponse);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getProfitConsumeType(this, pSimBaseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getProfitList(this, pSimBaseResponse);
    }

    @Override
    public void getQuizList(PSimBaseResponse pSimBaseResponse, boolean b) {
        HomeViewDispatcher.getQuizList(this, pSimBaseResponse, b);
    }

    @Override
    public void getRaceSubTab(ArrayList arrayList) {
        HomeViewDispatcher.getRaceSubTab(this, arrayList);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean pSimRaceTagBean) {
        HomeViewDispatcher.getRaceTag(this, pSimRaceTagBean);
    }

    @Override
    public void getRealLives(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getRealLives(this, pSimBaseResponse);
    }

    @Override
    public void getRecentMatchCount(Map map, String s) {
        HomeViewDispatcher.getRecentMatchCount(this, map, s);
    }

    @Override
    public void getRecommendList(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getRecommendList(this, pSimBaseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData pSimHomeRecommendData) {
        HomeViewDispatcher.getRecommendList(this, pSimHomeRecommendData);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getSendCommentAward(this, pSimBaseResponse);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getSendFirstGiftAward(this, pSimBaseResponse);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, pSimBaseResponse);
    }

    @Override
    public void getShortVideoList(ArrayList arrayList) {
        HomeViewDispatcher.getShortVideoList(this, arrayList);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getTaskInfo(this, pSimBaseResponse);
    }

    @Override
    public void getTimeData(ArrayList arrayList) {
        HomeViewDispatcher.getTimeData(this, arrayList);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, pSimBaseResponse);
    }

    @Override
    public void getVideoInfo(PSimShortVideo pSimShortVideo) {
        HomeViewDispatcher.getVideoInfo(this, pSimShortVideo);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, pSimBaseResponse);
    }

    /**
     * Left empty, so no progress indicator appears while a check-in request is pending.
     */
    @Override
    public void hidePSimProgress() {

    }

    /**
     * Sets up the presenter first, then reads the arguments, then builds the grid. Clicks can
     * reach homePresenter only after this runs.
     */
    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setCancelable(false);
        homePresenter = new PSimHomePresenter();
        homePresenter.attachView(this);
        taskInfo = (PSimTaskInfo) getArguments().getSerializable("taskInfo");
        // Concatenating with an empty string turns the value into text. A bare numeric value would
        // otherwise be taken by setText as a string resource id.
        tvContinueDate.setText("" + taskInfo.getCheckin_continuous_accumulation_new());
        // A different counter from the one shown above: this plain accumulation value goes to the
        // adapter as the sign date.
        int checkin_continuous_accumulation = taskInfo.getCheckin_continuous_accumulation();
        // Clearing first keeps a repeated call from doubling the seven labels.
        dateList.clear();
        dateList.add("50");
        dateList.add("60");
        dateList.add("70");
        dateList.add("80");
        dateList.add("90");
        dateList.add("100");
        dateList.add("200");
        if (signDateAdapter == null) {
            rvDate.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Converts 20 dp to pixels for this screen before passing it as the grid spacing for
            // four columns.
            rvDate.addItemDecoration(new PsimGridItemDecoration(4, DpUtils.dp2px(20.0F, getContext()), true));
            signDateAdapter = new PsimSignDateAdapter(dateList);
            // When needFixSign is set, every item click opens PSimSignFixDialog. Confirm sends
            // checkin(1) and cancel still sends checkin(0). Without it, a click sends checkin(0)
            // only while taskInfo reports checkin 0, so later clicks on an already signed day do
            // nothing.
            signDateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (needFixSign) {
                    PSimSignFixDialog signFixDialog = new PSimSignFixDialog();
                    signFixDialog.setOnResultListener(new PSimSignFixDialog.OnResultListener() {

                        @Override
                        public void onCancel() {
                            homePresenter.checkin(0);
                        }

                        @Override
                        public void onConfirm() {
                            homePresenter.checkin(1);
                        }
                    });
                    signFixDialog.show(getFragmentManager());
                } else {
                    if (taskInfo.getCheckin() == 0) {
                        homePresenter.checkin(0);
                    }
                }
            });
            rvDate.setAdapter(signDateAdapter);
            // The button is enabled only when checkin is 0. A checkin of 1 shows the light,
            // disabled style.
            setBtnState(taskInfo.getCheckin() == 0);
            // The adapter receives the sign date, the nth status, the nth value and the checkin
            // flag before needFixSign is computed and passed last.
            signDateAdapter.setSignDate(checkin_continuous_accumulation);
            signDateAdapter.setCheckinNthStatus(taskInfo.getCheckin_nth_status());
            signDateAdapter.setCheckinNth(taskInfo.getCheckin_nth());
            signDateAdapter.setIsCheckIn(taskInfo.getCheckin());
            needFixSign = TextUtils.equals(taskInfo.getCheckin_nth_status(), "supply");
            signDateAdapter.setNeedFixSign(needFixSign);
        }
    }

    /**
     * Returns false whatever argument it gets.
     */
    @Override
    public boolean isAlreadyLogged(boolean isAlreadyLogged) {
        return false;
    }

    /**
     * Any presenter subscription wrapped with this converter is disposed when this dialog's
     * lifecycle reaches ON_DESTROY. A reply that has not arrived by then never reaches getCheckIn.
     */
    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Left empty, so a failed check-in leaves the dialog open with no message.
     */
    @Override
    public void onErrOcurred(Throwable e) {

    }

    /**
     * Left empty, matching hidePSimProgress.
     */
    @Override
    public void popPSimProgress() {

    }

    @Override
    public void redFormHome(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.redFormHome(this, pSimBaseResponse);
    }

    @Override
    public void renderFormRaces(List list, int i) {
        HomeViewDispatcher.renderFormRaces(this, list, i);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean pSimSearchAllMatchScoreBean) {
        HomeViewDispatcher.searchAllMatchScore(this, pSimSearchAllMatchScoreBean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean pSimLeagueMatchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, pSimLeagueMatchBean);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList pSimSportMatchScoreList) {
        HomeViewDispatcher.searchMatchScore(this, pSimSportMatchScoreList);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean pSimLeagueMatchBean) {
        HomeViewDispatcher.searchTeamScore(this, pSimLeagueMatchBean);
    }

    @Override
    public void setAttentUser(ArrayList arrayList) {
        HomeViewDispatcher.setAttentUser(this, arrayList);
    }

    @Override
    public void setAttentUserNo(ArrayList arrayList) {
        HomeViewDispatcher.setAttentUserNo(this, arrayList);
    }

    /**
     * The flag means "may sign now". True enables the button with the blue background, white text
     * and sign-now prompt. False disables it and shows the light background, dark text and
     * already-signed text.
     */
    public void setBtnState(boolean isCheckIn) {
        btnSign.setEnabled(isCheckIn);
        if (isCheckIn) {
            btnSign.setBackgroundResource(R.drawable.shape_corner_blue_25_psim);
            btnSign.setTextColor(getResources().getColor(R.color.white));
            btnSign.setText("立即签到");
        } else {
            btnSign.setBackgroundResource(R.drawable.shape_corner_blue_light_25_psim);
            btnSign.setTextColor(getResources().getColor(R.color.color_333333));
            btnSign.setText("您今天已签到");
        }
    }

    @Override
    public void setMatchInfo(PSimMatchList pSimMatchList) {
        HomeViewDispatcher.setMatchInfo(this, pSimMatchList);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo pSimPersonalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, pSimPersonalAnchorInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist pSimUserRegist) {
        HomeViewDispatcher.setUserInfo(this, pSimUserRegist);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String s) {
        HomeViewDispatcher.showMgs(this, s);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sign_psim;
    }

    @Override
    public void votRaceTeam(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.votRaceTeam(this, pSimBaseResponse);
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    /**
     * The sign button always sends checkin(0) without the supplementary prompt the grid uses. Once
     * setBtnState(false) has disabled it, Android stops delivering its clicks. tv_rule toggles
     * v_rule: anything other than VISIBLE, including INVISIBLE, becomes VISIBLE, and VISIBLE
     * becomes GONE.
     */
    @OnClick({R.id.btn_sign, R.id.tv_rule, R.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_sign) {
            homePresenter.checkin(0);
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_rule) {
            if (v_rule.getVisibility() == View.VISIBLE) {
                v_rule.setVisibility(View.GONE);
            } else {
                v_rule.setVisibility(View.VISIBLE);
            }
        }
    }
}
