/*
 * Shows one anchor's profile page, with avatar, gender, age, signature, counts and follow state,
 * above a list of matches tied to that anchor. The anchor id comes from the "data" intent extra.
 * getData asks the presenter for the profile and the match list; the answers come back through
 * setPersonalAnchorInfo and getAnchorMatch, which fill the header and the shared
 * matchListArrayList that the adapter reads. Tapping a match fetches the anchor's current live and
 * opens the player only when that live's sport and match ids equal the tapped row's. The follow
 * button goes through the presenter and is redrawn in attentAnchor, while the other contract
 * callbacks are handed to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimAnchorMatch;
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
import com.gallalio.simple.ui.adapter.PSimAnchorCenterFollowAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import dispatch.HomeViewDispatcher;

public class PSimAnchorCenterFollowActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View{

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_tend)
    TextView tv_tend;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_attented)
    TextView tv_attented;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_user_level)
    ImageView iv_user_level;
    @BindView(R.id.iv_back_white)
    ImageView ivBack;
    @BindView(R.id.tv_age)
    TextView tvAge;
    //1:已关注；0:关注

    @BindView(R.id.tv_attend_title)
    TextView tv_attend_title;
    @BindView(R.id.rl_attend_color)
    RelativeLayout rl_attend_color;
    @BindView(R.id.rl_report)
    RelativeLayout rl_report;


    private PSimAnchorCenterFollowAdapter pSimAnchorCenterFollowAdapter;

    /**
     * Holds the value read from the intent in initView. getData sends no request while it is null
     * or empty, and row taps pass it unchanged to getLiveByAnchor.
     */
    private String anchor_id = "";

    /**
     * Starts as an empty object so the follow click handler and attentAnchor can read it before
     * the profile arrives; while its id is still null the follow tap does nothing.
     * setPersonalAnchorInfo replaces it, and attentAnchor switches its isattent between "0" and
     * "1".
     */
    private PSimPersonalAnchorInfo pSimPersonalAnchorInfo = new PSimPersonalAnchorInfo();

    /**
     * The adapter is built on this instance. setAdapter clears and refills the same list rather
     * than assigning a new one, so the adapter keeps seeing the current rows.
     */
    private ArrayList<PSimMatchList> matchListArrayList = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_center_follow_psim;
    }

    @Override
    protected void initView() {

        // The presenter must be created and attached before getData runs, because getData calls
        // into it.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);

        // getStringExtra gives null when the extra is absent; getData's TextUtils.isEmpty check
        // treats null and "" the same.
        anchor_id = getIntent().getStringExtra("data");

        // The data requests go out before the adapter exists. setAdapter covers that order by
        // calling initAdapter itself if the adapter is still null.
        getData();
        initAdapter();


        // Only pull-to-refresh is enabled, because the match list is loaded in one request with no
        // paging.
        refreshLayout.setEnableLoadMore(false);

        //SmartRefreshLayout下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
            // finishRefresh is called as soon as getData returns, without waiting for the
            // presenter callbacks.
            refreshlayout.finishRefresh();
        });
    }



    /**
     * Starts two separate presenter requests for the same anchor: the profile returns through
     * setPersonalAnchorInfo and the matches through getAnchorMatch. It runs from initView, from
     * every onResume and from every pull-to-refresh.
     */
    private void getData(){
        if (!TextUtils.isEmpty(anchor_id)){
            mPresenter.getPersonalAnchorInfo(anchor_id);
            mPresenter.getAnchorMatch(anchor_id);
        }
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse<PSimAnchorMatch> response) {
        // A null response changes nothing on screen.
        if (response != null){
            // A null or empty matchs list hides the RecyclerView. The earlier rows stay in
            // matchListArrayList but are not shown until a non-empty answer makes the list visible
            // again.
            if (response.getData().getMatchs() != null && response.getData().getMatchs().size() != 0){
                rv.setVisibility(View.VISIBLE);
                setAdapter(response.getData().getMatchs());
            }else{
                rv.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the vertical list over matchListArrayList and wires the row tap. Each tap looks up
     * the anchor's live and decides whether to open the player.
     */
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);

        pSimAnchorCenterFollowAdapter = new PSimAnchorCenterFollowAdapter(matchListArrayList);
        pSimAnchorCenterFollowAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped before the login check or any network call.
            if (isFastClick()) {
                return;
            }
            // Visitors who are not logged in get a toast, and no request is sent.
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            // The request is keyed by the anchor, not by the tapped row. The row only matters when
            // the reply is compared below.
            PsimHttpUtils.getInstance().getLiveByAnchor(anchor_id, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The reply can arrive after the screen has closed. Returning here keeps it
                    // from touching views or starting the player from a finished activity.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                    // A reply whose status the helper rejects gets the same not-started toast as a
                    // live for another match.
                    if (PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                        try {
                            PSimHotLive pSimHotLive = JSON.parseObject(jsonObject.getString("data"), PSimHotLive.class);
                            // The player opens only when the live's match info names the same
                            // sport and match as the tapped row. For example, a row with sport_id
                            // 1 and id 2045 is compared as the strings "1" and "2045" against
                            // getSport_id() and getMatch_id(); any difference shows the
                            // not-started toast.
                            if(TextUtils.equals(pSimHotLive.getMatchInfo().getSport_id(),String.valueOf(pSimAnchorCenterFollowAdapter.getItem(position).getSport_id())) &&
                                    TextUtils.equals(pSimHotLive.getMatchInfo().getMatch_id(),String.valueOf(pSimAnchorCenterFollowAdapter.getItem(position).getId()))){
                                // LiveItemCliclEvent is posted just before the player starts, and
                                // the whole PSimHotLive goes to the player as the "studio_info"
                                // extra.
                                EventBus.getDefault().post(new LiveItemCliclEvent());
                                startActivity(new Intent(context, PSimPlayerActivity.class).putExtra("studio_info", pSimHotLive));
                            }else{
                                PsimToastUtils.showT("比赛尚未开始");
                            }
                        } catch (Exception e) {
                            // Parse failures, including a live with no match info, are logged
                            // and shown as the match not having started.
                            Log.e("Exception",e.toString());
                            PsimToastUtils.showT("比赛尚未开始");
                        }
                    }else{
                        PsimToastUtils.showT("比赛尚未开始");
                    }
                }
            });


        });
        rv.setAdapter(pSimAnchorCenterFollowAdapter);

    }

    /**
     * Copies the rows into the shared list and redraws the whole list with notifyDataSetChanged.
     * The positions used by the tap handler index into this list.
     */
    private void setAdapter(ArrayList<PSimMatchList> data){
        matchListArrayList.clear();
        matchListArrayList.addAll(data);

        if (pSimAnchorCenterFollowAdapter == null){
            initAdapter();
        }

        pSimAnchorCenterFollowAdapter.notifyDataSetChanged();

    }

    /**
     * Left empty because loading starts from initView and onResume.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back_white,R.id.rl_attend_color,R.id.tv_signature,R.id.rl_report})
    public void onClick(View v) {
        // Uses the same fast-click guard as the list rows, so a double tap on any of these views
        // is handled once.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_white:
                onBackPressed();
                break;
            case R.id.rl_attend_color:
                // Before the profile loads, the id is null and the tap is ignored.
                if (pSimPersonalAnchorInfo.getId() == null) {
                    break;
                }
                // A null or "0" isattent sends "1" to follow; any other value sends "0" to
                // unfollow. The button is not redrawn here but in attentAnchor once the presenter
                // answers.
                if (pSimPersonalAnchorInfo.getIsattent() == null || TextUtils.equals(pSimPersonalAnchorInfo.getIsattent(),"0") ){
                    mPresenter.attentAnchor(pSimPersonalAnchorInfo.getId(),"1");
                }else{
                    //取消关注
                    mPresenter.attentAnchor(pSimPersonalAnchorInfo.getId(),"0");
                }
                break;


            case R.id.tv_signature:
                // Tapping the signature opens the settings screen, whichever anchor is being
                // shown.
                startActivity(new Intent(this,PSimMySettingActivity.class));
                break;
            case R.id.rl_report:
                //举报
                String id = getIntent().getStringExtra("id");
                Log.d(className,"id--->"+id);
                if (TextUtils.isEmpty(id)){
                    return;
                }

                // Only logged-in visitors reach the report screen, with REPORT_TYPE fixed to "1".
                // Other visitors fall through with no message.
                if (PsimUserInstance.getInstance().visitorIsLogin()){
                    Intent intent = new Intent(context, PSimReportItemActivity.class);
                    intent.putExtra("REPORT_ID", id);
                    intent.putExtra("REPORT_TYPE", "1");
                    context.startActivity(intent);
                }

                break;
            default:
                break;

        }
    }


    @Override
    protected void onDestroy() {
        // Cancels requests carrying the "getLiveByAnchor" tag before the base teardown. The
        // isDestroyed/isFinishing check in onSuccess still covers any reply that gets through.
        PsimHttpUtils.getInstance().cancelByTag("getLiveByAnchor");
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the profile and the matches every time the screen comes back to the front, so
        // changes made on other screens show up here.
        getData();
    }


    /**
     * 窗口焦点变化监听
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies light status-bar text again on every focus change, for example after a dialog or
        // another screen has covered this one.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    /**
     * This screen reacts only to getAnchorMatch, attentAnchor and setPersonalAnchorInfo. The other
     * contract callbacks forward to HomeViewDispatcher.
     */
    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void setMatchInfo(PSimMatchList pSimMatchInfo) {
        HomeViewDispatcher.setMatchInfo(this, pSimMatchInfo);
    }

    @Override
    public void getLiveInfo(boolean isOpen, PSimInfo pSimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isOpen, pSimInfo);
    }

    @Override
    public void getTimeData(ArrayList timeDatas) {
        HomeViewDispatcher.getTimeData(this, timeDatas);
    }


    @Override
    public void attentMatch(PSimBaseResponse pSimBaseResponseT) {
        HomeViewDispatcher.attentMatch(this, pSimBaseResponseT);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome pSimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, pSimGetExpertHome);
    }

    @Override
    public void getExpertList(ArrayList pSimExperts) {
        HomeViewDispatcher.getExpertList(this, pSimExperts);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan pSimGetExpertPlan) {
        HomeViewDispatcher.getExpertPlan(this, pSimGetExpertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList pSimExpertPlans, boolean isLoadMore) {
        HomeViewDispatcher.getExpertPlanList(this, pSimExpertPlans, isLoadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList pSimExpertPlans, boolean isLoadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, pSimExpertPlans, isLoadMore);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList pSimExpertPlans) {
        HomeViewDispatcher.getLiveExpertPlanList(this, pSimExpertPlans);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchorFollow(this, baseResponse);
    }

    @Override
    public void setUserInfo(PSimUserRegist pSimUserRegist) {
        HomeViewDispatcher.setUserInfo(this, pSimUserRegist);
    }

    @Override
    public void getRecentMatchCount(Map mmp, String selectId) {
        HomeViewDispatcher.getRecentMatchCount(this, mmp, selectId);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this, data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }


    @Override
    public void setAttentUser(ArrayList pSimUserAttends) {
        HomeViewDispatcher.setAttentUser(this, pSimUserAttends);
    }

    @Override
    public void setAttentUserNo(ArrayList anchorIsOPens) {
        HomeViewDispatcher.setAttentUserNo(this, anchorIsOPens);
    }

    @Override
    public void renderFormRaces(List momentListBean, int type) {
        HomeViewDispatcher.renderFormRaces(this, momentListBean, type);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this, data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this, data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse baseResponse) {
        // The new style comes from the locally held isattent, not from baseResponse, which is not
        // read. For example, with isattent "0" the button turns light blue with "已关注" and the
        // stored flag becomes "1". With "1" the reverse happens and the flag becomes "0".
        if (pSimPersonalAnchorInfo.getIsattent() == null || TextUtils.equals(pSimPersonalAnchorInfo.getIsattent(),"0") ){
            //已关注
            rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30_psim));
            tv_attend_title.setText("已关注");
            tv_attend_title.setTextColor(getResources().getColor(R.color.color_text_one));

            pSimPersonalAnchorInfo.setIsattent("1");
        }else{
            //取消关注，可以关注
            rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30_psim));
            tv_attend_title.setText("+关注");
            tv_attend_title.setTextColor(getResources().getColor(R.color.color_first_bg));

            pSimPersonalAnchorInfo.setIsattent("0");
        }

    }
    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo pSimPersonalAnchorInfo1) {
        // A null profile leaves the previous header and the stored object unchanged.
        if (pSimPersonalAnchorInfo1 != null){
            // Stored so that the follow tap and attentAnchor work on this anchor's id and
            // isattent.
            this.pSimPersonalAnchorInfo = pSimPersonalAnchorInfo1;

            // moren_psim is shown while the avatar loads, and the image is center-cropped into the
            // round view.
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.moren_psim))
                    .load(pSimPersonalAnchorInfo.getAvatar())
                    .into(ivAvatar);

            tvNickname.setText(pSimPersonalAnchorInfo.getNick_name());

            //设置等级 勋章
            iv_user_level.setImageResource(PsimUserInstance.getInstance().getLevel(pSimPersonalAnchorInfo.getUser_level()));

            //判断是否是男生
            if (!TextUtils.isEmpty(pSimPersonalAnchorInfo.getProfile().getGender()) && TextUtils.equals(pSimPersonalAnchorInfo.getProfile().getGender(),"1")){
                // Only a gender of "1" picks the boy icon. Any other value, including empty or
                // null, picks the girl icon.
                ivSex.setImageResource(R.mipmap.boy_psim);
            }else{
                ivSex.setImageResource(R.mipmap.girl_psim);
            }

            //设置年龄
            if (TextUtils.isEmpty(pSimPersonalAnchorInfo.getProfile().getAge())){
                // An empty or null age is shown as "0".
                tvAge.setText("0");
            }else{
                tvAge.setText(pSimPersonalAnchorInfo.getProfile().getAge());
            }

            //个性签名
            if (TextUtils.isEmpty(pSimPersonalAnchorInfo.getProfile().getSignature())){
                tvSignature.setText("当前用户暂无签名");
            }else{
                tvSignature.setText(pSimPersonalAnchorInfo.getProfile().getSignature());
            }

            // Same rule as the follow tap: null or "0" shows the blue "+关注" style, and any other
            // value shows the followed style.
            if (pSimPersonalAnchorInfo.getIsattent() == null || TextUtils.equals(pSimPersonalAnchorInfo.getIsattent(),"0") ){
                //可以关注
                rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30_psim));
                tv_attend_title.setText("+关注");
                tv_attend_title.setTextColor(getResources().getColor(R.color.color_first_bg));
            }else{
                //已关注
                rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30_psim));
                tv_attend_title.setText("已关注");
                tv_attend_title.setTextColor(getResources().getColor(R.color.color_text_one));
            }


            // The moment, fan and follow counts arrive as strings and are parsed to int before
            // PSimUtils.getNumStr formats them.
            tv_tend.setText(PSimUtils.getNumStr(Integer.parseInt(pSimPersonalAnchorInfo.getMoment_count())));
            tvFans.setText(PSimUtils.getNumStr(Integer.parseInt(pSimPersonalAnchorInfo.getFans_count())));
            tv_attented.setText(PSimUtils.getNumStr(Integer.parseInt(pSimPersonalAnchorInfo.getAttent_count())));
        }
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData recommendData) {
        HomeViewDispatcher.getRecommendList(this, recommendData);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse data) {
        HomeViewDispatcher.votRaceTeam(this, data);
    }

    @Override
    public void redFormHome(PSimBaseResponse baseBean) {
        HomeViewDispatcher.redFormHome(this, baseBean);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse baseBean) {
        HomeViewDispatcher.getHomePopAd(this, baseBean);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse baseBean) {
        HomeViewDispatcher.getMoneyProfitList(this, baseBean);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse baseBean) {
        HomeViewDispatcher.getMoneyProfitDetail(this, baseBean);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this, data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, pSimBaseResponse);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, pSimBaseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, pSimBaseResponse);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse baseBean) {
        HomeViewDispatcher.getSendCommentAward(this, baseBean);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse baseBean) {
        HomeViewDispatcher.getSendFirstGiftAward(this, baseBean);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse baseBean) {
        HomeViewDispatcher.addSendCommentStage(this, baseBean);
    }

    @Override
    public void getCheckIn(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getCheckIn(this, pSimBaseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse pSimUserPackageResponse) {
        HomeViewDispatcher.availablePackage(this, pSimUserPackageResponse);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse pSimGetTaskInfo) {
        HomeViewDispatcher.getTaskInfo(this, pSimGetTaskInfo);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, pSimBaseResponse);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, baseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String message) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, message);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse listBeanT) {
        HomeViewDispatcher.getProfitConsumeType(this, listBeanT);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse through) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, through);
    }

    @Override
    public void getProfitList(PSimBaseResponse baseBean) {
        HomeViewDispatcher.getProfitList(this, baseBean);
    }

    @Override
    public void getRealLives(PSimBaseResponse realBean) {
        HomeViewDispatcher.getRealLives(this, realBean);
    }

    @Override
    public void getHotLives(PSimBaseResponse homeBean) {
        HomeViewDispatcher.getHotLives(this, homeBean);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseBean) {
        HomeViewDispatcher.getNotifyMsg(this, baseBean);
    }

    @Override
    public void getMatchList(PSimBaseResponse cBeanBase, String selectId) {
        HomeViewDispatcher.getMatchList(this, cBeanBase, selectId);
    }


    /**
     * Presenter errors are not handled here; the screen keeps whatever it was already showing.
     */
    @Override
    public void onErrOcurred(Throwable e) {

    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isLoadMore) {
        HomeViewDispatcher.getQuizList(this, data, isLoadMore);
    }


}
