/*
 * Shows one news article: its title, a formatted publish time, an HTML body in a WebView, and a
 * list of related articles. The article first arrives in the launching Intent and is drawn at
 * once. initData then asks PSimHomePresenter for the full record, and the getNews callback redraws
 * the article and appends the related items to the list that relatedAdapter displays. Tapping a
 * related item opens another copy of this screen through start, but only for a logged-in visitor;
 * the comment button opens a comment dialog. Every other PSimHomeContract.View callback is passed
 * to HomeViewDispatcher together with this activity.
 */
package com.gallalio.simple.ui.act;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimNewsCommentDialog;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimNews;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.MoneyProfitDetail;
import com.gallalio.simple.model.entity.PSimAnchorMatch;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeAd;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimMatchVot;
import com.gallalio.simple.model.entity.PSimNotifyMsg;
import com.gallalio.simple.model.entity.PSimNotifyPageInfo;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimProfit;
import com.gallalio.simple.model.entity.PSimProfitConsumeType;
import com.gallalio.simple.model.entity.PSimQuizList;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRealLives;
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.model.entity.PSimRedFormHome;
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.net.PSimTaskCheck;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.ThirdPrivateAgent;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimNewsRelatedAdapter;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimVerticalDecoration;
import com.gallalio.simple.util.PsimWebUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import dispatch.HomeViewDispatcher;

/**
 * Implementing PSimHomeContract.View is what lets attachView(this) register the screen with
 * PSimHomePresenter, so the class must carry every callback of that contract even though only
 * getNews draws anything here.
 */
public class PSimNewsDetailActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_related)
    RecyclerView rvRelated;
    @BindView(R.id.lin_comment_empty)
    LinearLayout linCommentEmpty;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * Current article: it starts as the copy from the Intent and is replaced by the presenter's
     * record in getNews, and it stays null if the extra is missing.
     */
    PSimNews news;
    /**
     * Handed to relatedAdapter in initRelated; getNews appends to it and the click listener
     * indexes it by position, so the list and the adapter's rows must stay in step.
     */
    List<PSimNews> relatedNews = new ArrayList<>();
    PSimNewsRelatedAdapter relatedAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_detail_psim;
    }

    /**
     * Redraws the header and body from the news field; it runs once with the Intent copy and again
     * when the server response arrives, and it needs news to be non-null.
     */
    private void initNews() {
        tvName.setText(news.getTitle());
        // An empty pubdate leaves the time unset, but the body is still shown.
        if (!TextUtils.isEmpty(news.getPubdate())) {
            // Appending "000" to the numeric string scales it by 1000 before PsimDateUtil formats
            // it, e.g. "1600000000" becomes "1600000000000".
            tvTime.setText(PsimDateUtil.getStringDate(news.getPubdate() + "000"));
        }
        // An empty body returns before the WebView is touched, so on the second pass the body
        // loaded by the first pass stays on screen.
        if (TextUtils.isEmpty(news.getBody())) {
            return;
        }
        // The transparent background and the initH5WebView setup come before showWebContent, so
        // the settings are in place when the HTML loads.
        wvContent.setBackgroundColor(getResources().getColor(R.color.transparent)); // 设置背景色
        PsimCommonUtils.initH5WebView(this, wvContent);
        PsimWebUtils.showWebContent(news.getBody(), wvContent);
    }

    @Override
    protected void initData() {
        // The presenter is created and attached before any request, so the getNews callback has a
        // view to reach.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);

        setBaseTitle("资讯详情");
        hideRightMenu(true);

        // The key "news" must match the one start writes; without the extra, both the immediate
        // draw and the network fetch are skipped.
        news = (PSimNews) getIntent().getSerializableExtra("news");
        if (news != null) {
            initNews();
            // Requests the full article by its id and fr; the result comes back through getNews
            // below.
            mPresenter.getNews(news.getId(), news.getFr());
        }
        // Runs whether or not an article was passed, so relatedAdapter is set once initData has
        // run, and getNews relies on it.
        initRelated();

        // setReadinfo is called on the shared user instance only when visitorIsLogin2 is true,
        // once each time this screen is created.
        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            PsimUserInstance.getInstance().setReadinfo();
        }
    }

    /**
     * Sets up a vertical list with 20-spaced decorations over relatedNews; the rows stay empty
     * until getNews fills the list.
     */
    private void initRelated() {
        rvRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRelated.addItemDecoration(new PsimVerticalDecoration(this, R.drawable.bg_decoration_20_psim));
        relatedAdapter = new PSimNewsRelatedAdapter(relatedNews);
        relatedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This check uses visitorIsLogin, not the visitorIsLogin2 used in initData; a visitor
            // who fails it gets the no_login_tip toast and no navigation.
            if (! PsimUserInstance.getInstance().visitorIsLogin()) {
                // 游客不能点击
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            } else {
                // Opens a new detail screen for the tapped item on top of this one rather than
                // reloading this one.
                start(this, relatedNews.get(position));
            }
        });
        rvRelated.setAdapter(relatedAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Entry point for other screens; PSimNews is stored as a Serializable extra under "news",
     * which initData reads back with getSerializableExtra and a cast.
     */
    public static void start(Context context, PSimNews news) {
        Intent intent = new Intent(context, PSimNewsDetailActivity.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    /**
     * A null response or null data leaves the screen as the Intent copy drew it; otherwise the
     * article is replaced and redrawn, and the related items are appended rather than swapped in,
     * so a second response would add its items after the first.
     */
    @Override
    public void getNews(PSimBaseResponse<PSimNews> response) {
        if (response != null && response.getData() != null) {
            this.news = response.getData();
            initNews();
            relatedNews.addAll(response.getData().getRelated());
            // A full refresh is used because addAll can insert any number of rows at the end of
            // the list.
            relatedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    @Override
    public void popPSimProgress() {

    }

    @Override
    public void hidePSimProgress() {

    }


    /**
     * Bound through the generated binding, which routes the tv_comment view here; the switch
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // Each tap creates a fresh PSimNewsCommentDialog shown through the support
                // fragment manager, so no dialog state is kept between taps.
                new PSimNewsCommentDialog().show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * From here on, each contract callback passes this activity and its arguments, unchanged, to
     * the static method of the same name on HomeViewDispatcher; nothing in this class uses their
     * results.
     */
    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isliving, psimInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist user) {
        HomeViewDispatcher.setUserInfo(this, user);
    }

    @Override
    public void getHotLives(PSimBaseResponse<ArrayList<PSimHotLive>> psimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, psimBaseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData bean) {
        HomeViewDispatcher.getRecommendList(this, bean);
    }

    /**
     * This overload takes the wrapped response, while the one above takes the bare data; both go
     * to matching dispatcher overloads.
     */
    @Override
    public void getRecommendList(PSimBaseResponse<PSimHomeRecommendData> psimBaseResponse) {
        HomeViewDispatcher.getRecommendList(this, psimBaseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorid) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, anchorid);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo bean) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, bean);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse<PSimHotLive> response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse<PSimRedFormHome> bean) {
        HomeViewDispatcher.redFormHome(this, bean);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        HomeViewDispatcher.setMatchInfo(this, bean);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse<PSimAnchorMatch> bean) {
        HomeViewDispatcher.getAnchorMatch(this, bean);
    }

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> list) {
        HomeViewDispatcher.setAttentUser(this, list);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList bean) {
        HomeViewDispatcher.getFllowMatchList(this, bean);
    }

    /**
     * The date argument is passed through alongside the response, so the dispatcher gets the same
     * day the presenter answered for.
     */
    @Override
    public void getMatchList(PSimBaseResponse<PSimSportMatchList> bean, String date) {
        HomeViewDispatcher.getMatchList(this, bean, date);
    }

    /**
     * canloadMore is forwarded unchanged, so any paging choice is made by the dispatcher, not
     * here.
     */
    @Override
    public void getQuizList(PSimBaseResponse<PSimQuizList> response, boolean canloadMore) {
        HomeViewDispatcher.getQuizList(this, response, canloadMore);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList bean) {
        HomeViewDispatcher.searchMatchScore(this, bean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, bean);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchTeamScore(this, bean);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void getTimeData(ArrayList<PSimSearchTimeBean> times) {
        HomeViewDispatcher.getTimeData(this, times);
    }

    @Override
    public void setAttentUserNo(ArrayList<PSimAttentUser> list) {
        HomeViewDispatcher.setAttentUserNo(this, list);
    }

    /**
     * The map and sportId are handed over as received, with no copying or checking.
     */
    @Override
    public void getRecentMatchCount(Map<String, Integer> mMap, String sportId) {
        HomeViewDispatcher.getRecentMatchCount(this, mMap, sportId);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse<PSimHomeAd> socketMessage) {
        HomeViewDispatcher.getHomePopAd(this, socketMessage);
    }

    @Override
    public void getExpertList(ArrayList<PSimRedFormExpert> psimRedFormExperts) {
        HomeViewDispatcher.getExpertList(this, psimRedFormExperts);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome psimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, psimGetExpertHome);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan bean) {
        HomeViewDispatcher.getExpertPlan(this, bean);
    }

    @Override
    public void getExpertPlanList(ArrayList<PSimRedFormPlans> datas, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanList(this, datas, canloadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<PSimRedFormPlans> expert_plan_list_history, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, expert_plan_list_history, canloadMore);
    }

    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> psimShortVideo) {
        HomeViewDispatcher.getShortVideoList(this, psimShortVideo);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<PSimGetExpertPlan> bean) {
        HomeViewDispatcher.getLiveExpertPlanList(this, bean);
    }

    @Override
    public void getRealLives(PSimBaseResponse<PSimRealLives> psimBaseResponse) {
        HomeViewDispatcher.getRealLives(this, psimBaseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse<PSimPageInfo<PSimProfit>> response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse<ArrayList<PSimProfitConsumeType>> response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean bean) {
        HomeViewDispatcher.getRaceTag(this, bean);
    }

    @Override
    public void getRaceSubTab(ArrayList<PSimRaceSubTabBean> datas) {
        HomeViewDispatcher.getRaceSubTab(this, datas);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse<PSimMatchVot> response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse<PSimPageInfo<MoneyProfit>> response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse<MoneyProfitDetail> response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse<PSimNotifyPageInfo<PSimNotifyMsg>> response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse<String> response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    /**
     * The task award callbacks, which take PSimTaskCheck responses, are each forwarded on their
     * own with no shared handling.
     */
    @Override
    public void getSendCommentAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse<String> response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse<PSimTaskInfo> response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse<List<ThirdPrivateAgent>> response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse<PSimTaskCheck> response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    /**
     * page is passed with the items so the dispatcher can tell which page of races they belong to.
     */
    @Override
    public void renderFormRaces(List<PSimRedFormRace> items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }
}
