/*
 * Shows the account's bill records as one swipeable page per consume type. loadData asks the home
 * presenter for the type list, and the reply arrives in getProfitConsumeType. That method either
 * shows the empty placeholder or, for a non-empty list, builds the pager once. The titles and
 * fragments lists are filled in the same order as the response, so tab i and page i describe the
 * same type. The tab strip is a MagicIndicator bound to the ViewPager, so swipes and taps move
 * both together. Every other home-contract callback is passed on unchanged to HomeViewDispatcher
 * with this activity, and errors are ignored.
 */
package com.gallalio.simple.ui.act;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimProfitConsumeType;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PsimBaseFragmentAdapter;
import com.gallalio.simple.ui.fragment.PSimAccountBillFragment;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Implements the whole home view contract so it can reuse PSimHomePresenter, but only the
 * consume-type callback has its own handling here.
 */
public class PSimAccountBillsActivity extends PSimBaseActivity<PSimHomePresenter>   implements PSimHomeContract.View {


    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Created from the first non-empty type list and then kept. Its non-null state is what stops
     * setupViewPager from rebuilding the pages on later responses.
     */
    PsimBaseFragmentAdapter fragmentAdapter;
    //tab
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.ll_account_bills)
    LinearLayout ll_account_bills;
    /**
     * Owned by this activity and handed to the adapter. initFragment clears and refills it, so it
     * holds one fragment per type from the latest build.
     */
    List<Fragment> fragments=new ArrayList<>();
    /**
     * Tab labels, index-aligned with fragments. The same list object feeds both the fragment
     * adapter and the navigator adapter, which reads it in getCount and getTitleView.
     */
    ArrayList<String> titles=new ArrayList<>();
    /**
     * Empty-state placeholder, shown in place of ll_account_bills when no types come back.
     */
    @BindView(R.id.rl_nothing)
    FrameLayout rl_nothing;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bills_psim;
    }

    @Override
    protected void initView() {
        // loadData calls mPresenter, which is only set here, so this must run before any request
        // is made.
        mPresenter=new PSimHomePresenter();
        mPresenter.attachView(this);
        setBaseTitle("账户明细");
    }

    @Override
    protected void loadData() {
        // The only request this screen makes; its reply comes back through getProfitConsumeType.
        mPresenter.getProfitConsumeType();
    }

    /**
     * Builds one PSimAccountBillFragment per type, passing each the full type list together with
     * its own item. For types [A, B, C] it yields three fragments in that order, matching the
     * order of titles.
     */
    private  List<Fragment> initFragment(ArrayList<PSimProfitConsumeType> data) {
        // Clearing first keeps a second call from appending a duplicate set of pages after the old
        // ones.
        if(!fragments.isEmpty()){
            fragments.clear();
        }
        for (PSimProfitConsumeType item:data) {
            fragments.add(PSimAccountBillFragment.newInstance(data,item));
        }
        return fragments;
    }

    /**
     * Wires the tab strip: a CommonNavigator whose adapter draws one title view per label,
     * restyles it when the selection changes and turns taps into page changes. The strip is then
     * tied to the pager so both stay in step.
     */
    private void initIndicator(ViewPager viewPager, ArrayList<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs rather than an exception here.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab is a custom layout. tv is captured by the listener below, so only this
                // tab's text view is restyled.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_magicindicator_layout_psim);
                TextView tv = commonPagerTitleView.findViewById(R.id.tv_title);
                tv.setText(titles.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected look is the 319cfc shape with color_first_bg text, and
                        // onDeselected restores the e3f1fe shape with color_text_one. The two
                        // callbacks swap a tab between these two looks.
                        tv.setBackground(getResources().getDrawable( R.drawable.shape_corner_319cfc_psim));
                        tv.setTextColor(getResources().getColor(R.color.color_first_bg));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv.setBackground(getResources().getDrawable( R.drawable.shape_corner_e3f1fe_psim));
                        tv.setTextColor(getResources().getColor(R.color.color_text_one));
                    }

                    // The scroll-progress callbacks are left empty, so a tab's style switches in
                    // one step at selection rather than changing during a swipe.
                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                });
                // index is the tab position, which equals the page position because titles and
                // fragments share one order.
                commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the tabs, so the selected tab is shown
                // only by its title styling.
                return null;
            }
        });
        // Adjust mode spreads the tabs evenly across the width and is on for up to four titles.
        // For example, three types fill the strip evenly, while five make it scroll instead.
        commonNavigator.setAdjustMode(titles.size() <= 4);
        magic_indicator.setNavigator(commonNavigator);
        // Binding the indicator to the pager lets page swipes update the selected tab.
        ViewPagerHelper.bind(magic_indicator, viewPager);
        // Starting at page 0 makes the first type the selected one when the tabs appear.
        viewPager.setCurrentItem(0);
    }

    /**
     * Runs its body only while fragmentAdapter is null, so the tabs come from the first non-empty
     * response. Later responses still switch visibility in getProfitConsumeType but leave the
     * existing pages in place.
     */
    private void setupViewPager(ViewPager viewPager,ArrayList<PSimProfitConsumeType> data) {

        if(fragmentAdapter==null){
            if(!titles.isEmpty()){
                titles.clear();
            }
            for (PSimProfitConsumeType item:data) {
                titles.add(item.getName());
            }
            // initFragment runs after titles is filled, and both lists come from the same data in
            // the same order. As a result, adapter page i holds the fragment for titles.get(i).
            fragmentAdapter=new PsimBaseFragmentAdapter(initFragment(data),titles,getSupportFragmentManager());
            viewPager.setAdapter(fragmentAdapter);
            // The navigator is built after setAdapter, so the pager it binds to already has its
            // pages.
            initIndicator(viewPager,titles);
        }

    }

    /**
     * This and the similar callbacks below only pass this activity and the payload to
     * HomeViewDispatcher; this screen makes no use of their data itself.
     */
    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this,data);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String leagueStatus) {
        HomeViewDispatcher.getMatchList(this,data,leagueStatus);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this,data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this,data);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this,data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this,response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this,response);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this,data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this,response);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this,data);

    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this,data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this,data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this,data);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this,data);
    }

    @Override
    public void attentMatch(PSimBaseResponse data) {
        HomeViewDispatcher.attentMatch(this,data);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this,data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isShowTeam) {
        HomeViewDispatcher.getQuizList(this,data,isShowTeam);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this,data);
    }

    @Override
    public void renderFormRaces(List data, int currentPostion) {
        HomeViewDispatcher.renderFormRaces(this,data,currentPostion);
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this,data);
    }

    /**
     * Errors are dropped, so a failed type request leaves the screen as it was before the request.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {

    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this,response);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this,data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this,data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this,data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this,data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this,data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this,data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
        HomeViewDispatcher.getWatchLiveAward(this,data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this,data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this,data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this,data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this,data);
    }

    /**
     * The presenter's reply to loadData. A null response or an empty type list shows rl_nothing
     * and hides the bills container. A non-empty list does the opposite and builds the pager; for
     * example, two types give two tabs and two pages.
     */
    @Override
    public void getProfitConsumeType(PSimBaseResponse<ArrayList<PSimProfitConsumeType>> data) {
        if(data==null){
            rl_nothing.setVisibility(View.VISIBLE);
            ll_account_bills.setVisibility(View.GONE);
        }else{
            if(data.getData().isEmpty()){
                rl_nothing.setVisibility(View.VISIBLE);
                ll_account_bills.setVisibility(View.GONE);
            }else{
                rl_nothing.setVisibility(View.GONE);
                ll_account_bills.setVisibility(View.VISIBLE);
                setupViewPager(viewPager,data.getData());
            }


        }
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this,data);
    }

    @Override
    public void setAttentUser(ArrayList data) {
        HomeViewDispatcher.setAttentUser(this,data);
    }

    @Override
    public void setAttentUserNo(ArrayList data) {
        HomeViewDispatcher.setAttentUserNo(this,data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this,data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this,data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this,data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo data) {
        HomeViewDispatcher.setPersonalAnchorInfo(this,data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this,data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList data) {
        HomeViewDispatcher.getLiveExpertPlanList(this,data);
    }

    @Override
    public void getLiveInfo(boolean requestStatu, PSimInfo info) {
        HomeViewDispatcher.getLiveInfo(this,requestStatu,info);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this,data);
    }

    @Override
    public void getRecentMatchCount(Map data, String licaiId) {
        HomeViewDispatcher.getRecentMatchCount(this,data,licaiId);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this,data);
    }

    @Override
    public void getExpertPlanList(ArrayList data, boolean isShowTeam) {
        HomeViewDispatcher.getExpertPlanList(this,data,isShowTeam);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList data, boolean isShowTeam) {
        HomeViewDispatcher.getExpertPlanListHistory(this,data,isShowTeam);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this,data);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this,data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this,data);
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this,data);

    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this,data);

    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this,data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this,data);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this,data);
    }

    /**
     * Message display and content-state changes are also delegated to the dispatcher, like the
     * other callbacks.
     */
    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this,msg);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

}
