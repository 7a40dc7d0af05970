/*
 * Hosts a score search screen made of a tab strip over a ViewPager of search pages: all results,
 * matches, an optional playback page, leagues and teams. initView reads the playback flag from the
 * user singleton. initData then builds the tab titles and the fragment list in the same
 * conditional order, so each tab index matches its page index. Text from the search box, confirmed
 * by the keyboard search action or the cancel view, goes through search(), which hands the trimmed
 * key to each page fragment that exists. Picks made inside the all, league and team pages come
 * back through callbacks that switch to the match page and reload it with the chosen keyword and
 * filters.
 */
package com.gallalio.simple.ui.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.interfaces.MPsimScoreTabCallback;
import com.gallalio.simple.interfaces.PsimScoreHistoryItemCallback;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimLiveCategory;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.MoneyProfitDetail;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimTabFragmentAdapter;
import com.gallalio.simple.ui.fragment.PSimSearchAllScoreFragment;
import com.gallalio.simple.ui.fragment.PSimSearchMatchScoreFragment;
import com.gallalio.simple.ui.fragment.PSimSearchOtherScoreFragment;
import com.gallalio.simple.util.PsimTextPagerTitleView;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PSimClearEditText;
import com.tx.im.utils.PsimSoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import dispatch.HomeViewDispatcher;

/**
 * Implementing the whole home contract interface means every one of its view methods must be
 * present, which is why the long run of one-line forwarding methods follows.
 */
public class PSimSearchScoreActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {
    @BindView(R.id.et_search)
    PSimClearEditText et_search;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Last search term shared by all the fragment callbacks. It starts empty and only changes when
     * a callback supplies a key; typing in the box and calling search() never write it.
     */
    String keyword = "";
    /**
     * Replaced in initView before initData runs. initIndicator and initFragmxents both read it, so
     * it must not change between those calls, or the title list and the page list would differ in
     * length and order.
     */
    private boolean isPlaySwitchOpen = true;
    private final ArrayList<PSimLiveCategory> mTitles = new ArrayList<>();

    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Page shown when the adapter is first attached in initData, starting at 0. Title clicks and
     * onPageSelected keep it in step with the pager.
     */
    private int mCurrentIndex = 0;
    PSimSearchAllScoreFragment allScoreFragment;
    /**
     * playbackScoreFragment stays null when the playback flag is off, which is why its uses are
     * null-checked while matchScoreFragment's are not.
     */
    PSimSearchMatchScoreFragment matchScoreFragment, playbackScoreFragment;
    PSimSearchOtherScoreFragment leagueScoreFragment, teamScoreFragment;

    /**
     * Adds pages in the order 0 all, 1 match, 2 playback (only when enabled), then league and
     * team. With playback off, league becomes index 2 and team index 3. initIndicator must add
     * titles in exactly this order.
     */
    private void initFragmxents() {
        allScoreFragment = new PSimSearchAllScoreFragment();
        allScoreFragment.setCallback(new MPsimScoreTabCallback() {
            @Override
            public void selectedTab(int tab) {
                // tab is used directly as a page index. With playback off, a value of 2 lands on
                // the league page and the playback reload below is skipped.
                mViewPager.setCurrentItem(tab);
                if (tab == 1) {
                    // The match page reloads with the stored keyword and neutral filters: tab 0,
                    // an empty id and an empty attend type.
                    matchScoreFragment.updateData(keyword, 0, "", "");
                } else if (tab == 2 && isPlaySwitchOpen) {
                    if (playbackScoreFragment != null)
                        playbackScoreFragment.updateData(keyword, 0, "", "");
                }
            }

            @Override
            public void updateKeyword(String key) {
                // Stores the key, shows it in the box and runs a full search so every page works
                // from the new term.
                keyword = key;
                et_search.setText(key);
                search(keyword);
            }
        });
        // A second callback, of the history-item type. A pick jumps to page 1, the match page, and
        // reloads it filtered by the tab, id and attend type of the chosen entry.
        allScoreFragment.setCallback(new PsimScoreHistoryItemCallback() {
            @Override
            public void selectSearch(String key, int tab, String id, String attendType) {
                mViewPager.setCurrentItem(1);
                keyword = key;
                et_search.setText(keyword);
                matchScoreFragment.updateData(keyword, tab, id, attendType);
            }
        });
        mFragments.add(allScoreFragment);
        matchScoreFragment = new PSimSearchMatchScoreFragment();
        mFragments.add(matchScoreFragment);
        if (isPlaySwitchOpen) {
            playbackScoreFragment = new PSimSearchMatchScoreFragment();
            Bundle b = new Bundle();
            // String argument that sets this second instance of the match fragment class apart
            // from the plain match page at index 1.
            b.putString("isfinished", "1");
            playbackScoreFragment.setArguments(b);
            mFragments.add(playbackScoreFragment);
        }
        leagueScoreFragment = new PSimSearchOtherScoreFragment();
        Bundle bundle = new Bundle();
        // The league and team pages share one fragment class; type 1 here and type 2 below tell
        // the two instances apart.
        bundle.putInt("type", 1);
        leagueScoreFragment.setArguments(bundle);
        // Same routing as the history callback of the all page: every pick ends on the match page
        // with its filters applied.
        leagueScoreFragment.setCallback(new PsimScoreHistoryItemCallback() {
            @Override
            public void selectSearch(String key, int tab, String id, String attendType) {
                mViewPager.setCurrentItem(1);
                keyword = key;
                et_search.setText(keyword);
                matchScoreFragment.updateData(keyword, tab, id, attendType);
            }
        });
        mFragments.add(leagueScoreFragment);
        teamScoreFragment = new PSimSearchOtherScoreFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);
        teamScoreFragment.setArguments(bundle1);
        teamScoreFragment.setCallback(new PsimScoreHistoryItemCallback() {
            @Override
            public void selectSearch(String key, int tab, String id, String attendType) {
                mViewPager.setCurrentItem(1);
                keyword = key;
                et_search.setText(keyword);
                matchScoreFragment.updateData(keyword, tab, id, attendType);
            }
        });
        mFragments.add(teamScoreFragment);
    }

    /**
     * Fills mTitles in the same conditional order as initFragmxents and builds a CommonNavigator
     * bound to the pager. It runs first in initData, before any fragment exists, so it may only
     * depend on the playback flag.
     */
    private void initIndicator() {
        mTitles.add(new PSimLiveCategory("\u5168\u90e8"));
        mTitles.add(new PSimLiveCategory("\u6bd4\u8d5b"));
        if (isPlaySwitchOpen)
            mTitles.add(new PSimLiveCategory("\u56de\u653e"));
        mTitles.add(new PSimLiveCategory("\u8054\u8d5b"));
        mTitles.add(new PSimLiveCategory("\u7403\u961f"));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 22dp width set below rather than
                // at the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(context.getResources().getColor(R.color.color_race_tab_select));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PsimTextPagerTitleView commonPagerTitleView = new PsimTextPagerTitleView(context);
                commonPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_text_one));
                commonPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_race_tab_select));
                commonPagerTitleView.setNormalTextSize(15);
                commonPagerTitleView.setSelectedTextSize(15);
                // index comes from the navigator, which asks for no more titles than getCount
                // returns, so it stays within mTitles.
                commonPagerTitleView.setText(mTitles.get(index).getTitle());
                // Moves the pager and records the index; onPageSelected then writes the same value
                // again once the page changes.
                commonPagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    mCurrentIndex = index;
                });
                return commonPagerTitleView;
            }
        });
        commonNavigator.setAdjustMode(true);

        magic_indicator.setBackground(getResources().getDrawable(R.color.color_first_bg));
        mViewPager.setBackground(getResources().getDrawable(R.color.color_main_bg));

        magic_indicator.setNavigator(commonNavigator);
        // This binding makes the indicator follow pager scrolling and selection, including swipes
        // that bypass the title clicks.
        ViewPagerHelper.bind(magic_indicator, mViewPager);

    }

    /**
     * The back arrow closes the screen. The cancel view runs a search with the trimmed box text
     * and does nothing when that text is blank.
     */
    @OnClick({R.id.iv_back_arrow, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                finish();
                break;
            case R.id.tv_cancel:
                // Stops before reading the box if the binding has been cleared or the view holds
                // no text.
                if (et_search == null || et_search.getText() == null) return;
                String str = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(str))
                    search(str);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_score_activity_psim;
    }

    @Override
    protected void initView() {
        // The flag is read here so that the title list and the page list, both built later in
        // initData, see the same value; this depends on initView running first.
        isPlaySwitchOpen = PsimUserInstance.getInstance().isShowPlayBack();
        hideBaseTitle(true);
        // The raw text is only checked for emptiness here and trimmed later inside search(). A box
        // holding only spaces therefore reaches search(), trims to an empty key and shows the
        // prompt toast. Returning false leaves the action to the editor's default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (et_search != null && et_search.getText() != null) {
                    String str = et_search.getText().toString();
                    if (!TextUtils.isEmpty(str))
                        search(str);
                }
            }
            return false;
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns focus back on after a tap, then posts the keyboard request on the view
                // with a 500 ms delay instead of showing it at once.
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                et_search.postDelayed(() -> {
                    PsimSoftKeyBoardUtil.showKeyBoard(et_search);
                }, 500);

            }
        });
    }

    @Override
    protected void initData() {
        // Titles come first because the adapter below receives both lists. Fragments come next,
        // and because both steps read the same flag, their counts match.
        initIndicator();
        initFragmxents();
        PSimTabFragmentAdapter mTabFragmentAdapter = new PSimTabFragmentAdapter(mFragments, mTitles, getSupportFragmentManager());
        // An offscreen limit equal to the page count keeps every page created, so pages off screen
        // are not destroyed and recreated when the user swipes.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mTabFragmentAdapter);
        mViewPager.setCurrentItem(mCurrentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tracks the visible page for mCurrentIndex and turns focus on the search box back
                // on after each swipe.
                mCurrentIndex = i;
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Trims the key, so "  abc " becomes "abc", and passes it to every page; the playback page
     * gets it only when it exists and the flag is on. An empty result shows a prompt toast but
     * does not return, so the pages still receive the empty key. A null key skips both trimming
     * and the toast and is passed on as null.
     */
    public void search(String key) {
        // Skips all work once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) return;
        if (key != null) {
            key = key.trim();
        }
        if (TextUtils.equals(key, "")) {
            PsimToastUtils.showT("\u8bf7\u8f93\u5165\u8981\u641c\u7d22\u7684\u5185\u5bb9");
        }
        allScoreFragment.search(key);
        matchScoreFragment.search(key);
        if (playbackScoreFragment != null && isPlaySwitchOpen)
            playbackScoreFragment.search(key);
        leagueScoreFragment.search(key);
        teamScoreFragment.search(key);
    }

    // The contract callbacks below only forward to HomeViewDispatcher.
    @Override
    public void getSendCommentAward(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getSendCommentAward(this, mResultInfo);
    }

    @Override
    public void getTimeData(ArrayList<PSimSearchTimeBean> list) {
        HomeViewDispatcher.getTimeData(this, list);
    }


    @Override
    public void getRaceTag(PSimRaceTagBean list) {
        HomeViewDispatcher.getRaceTag(this, list);
    }


    @Override
    public void getShareMessageAward(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getShareMessageAward(this, mResultInfo);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getSendFirstGiftAward(this, mResultInfo);
    }


    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }


    @Override
    public void getExpertPlan(PSimGetExpertPlan list) {
        HomeViewDispatcher.getExpertPlan(this, list);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getInviteFriendAward(this, mResultInfo);
    }


    @Override
    public void getMatchList(PSimBaseResponse list, String index) {
        HomeViewDispatcher.getMatchList(this, list, index);
    }

    @Override
    public void renderFormRaces(List list, int pageType) {
        HomeViewDispatcher.renderFormRaces(this, list, pageType);
    }

    @Override
    public void getExpertPlanList(ArrayList list, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanList(this, list, isRefresh);
    }


    @Override
    public void getLiveByAnchorLive(PSimBaseResponse list) {
        HomeViewDispatcher.getLiveByAnchorLive(this, list);
    }


    @Override
    public void getExpertPlanListHistory(ArrayList list, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, list, isRefresh);
    }

    @Override
    public void getRecommendList(PSimBaseResponse list) {
        HomeViewDispatcher.getRecommendList(this, list);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, mResultInfo);
    }

    @Override
    public void getNews(PSimBaseResponse list) {
        HomeViewDispatcher.getNews(this, list);
    }

    @Override
    public void getProfitList(PSimBaseResponse list) {
        HomeViewDispatcher.getProfitList(this, list);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse list) {
        HomeViewDispatcher.votRaceTeam(this, list);
    }

    @Override
    public void availablePackage(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.availablePackage(this, mResultInfo);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getWatchLiveAward(this, mResultInfo);
    }

    @Override
    public void getLiveInfo(boolean hasMatchScore, PSimInfo list) {
        HomeViewDispatcher.getLiveInfo(this, hasMatchScore, list);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.addSendCommentStage(this, mResultInfo);
    }

    @Override
    public void getHotLives(PSimBaseResponse list) {
        HomeViewDispatcher.getHotLives(this, list);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse list) {
        HomeViewDispatcher.getProfitConsumeType(this, list);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse mTaskBean) {
        HomeViewDispatcher.getTaskInfo(this, mTaskBean);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.addWatchLiveStage(this, mResultInfo);
    }

    @Override
    public void getRealLives(PSimBaseResponse list) {
        HomeViewDispatcher.getRealLives(this, list);
    }

    @Override
    public void getCheckIn(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getCheckIn(this, mResultInfo);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse list) {
        HomeViewDispatcher.getNotifyMsg(this, list);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome list) {
        HomeViewDispatcher.getExpertHome(this, list);
    }

    @Override
    public void attentAnchor(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.attentAnchor(this, mResultInfo);
    }

    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> list) {
        HomeViewDispatcher.getShortVideoList(this, list);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse list) {
        HomeViewDispatcher.getHomePopAd(this, list);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.getAnchorMatch(this, mResultInfo);
    }

    @Override
    public void attentMatch(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.attentMatch(this, mResultInfo);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList list) {
        HomeViewDispatcher.getLiveExpertPlanList(this, list);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchInfo) {
        HomeViewDispatcher.setMatchInfo(this, matchInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist userInfo) {
        HomeViewDispatcher.setUserInfo(this, userInfo);
    }


    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }


    @Override
    public void getLiveByAnchorPerson(String msg) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, msg);
    }

    @Override
    public void getVideoInfo(PSimShortVideo msg) {
        HomeViewDispatcher.getVideoInfo(this, msg);
    }

    @Override
    public void redFormHome(PSimBaseResponse mResultInfo) {
        HomeViewDispatcher.redFormHome(this, mResultInfo);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList list) {
        HomeViewDispatcher.getFllowMatchList(this, list);
    }

    @Override
    public void getRecentMatchCount(Map mapInfo, String index) {
        HomeViewDispatcher.getRecentMatchCount(this, mapInfo, index);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo matchInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, matchInfo);
    }

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> homeListInfos) {
        HomeViewDispatcher.setAttentUser(this, homeListInfos);
    }

    @Override
    public void setAttentUserNo(ArrayList<PSimAttentUser> homeListInfos) {
        HomeViewDispatcher.setAttentUserNo(this, homeListInfos);
    }

    @Override
    public void getRaceSubTab(ArrayList<PSimRaceSubTabBean> homeListInfos) {
        HomeViewDispatcher.getRaceSubTab(this, homeListInfos);
    }

    @Override
    public void getQuizList(PSimBaseResponse mResultInfo, boolean isRank) {
        HomeViewDispatcher.getQuizList(this, mResultInfo, isRank);
    }

    /**
     * Overload of getRecommendList that takes the home recommend data type, next to the one above
     * that takes a base response; each forwards to the dispatcher method with the matching
     * parameter type.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    /**
     * The four search-result callbacks here also go only to the dispatcher; nothing in this
     * activity hands their lists to the page fragments.
     */
    @Override
    public void searchMatchScore(PSimSportMatchScoreList list) {
        HomeViewDispatcher.searchMatchScore(this, list);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean list) {
        HomeViewDispatcher.searchAllMatchScore(this, list);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean list) {
        HomeViewDispatcher.searchLeagueMatchScore(this, list);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean list) {
        HomeViewDispatcher.searchTeamScore(this, list);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {

    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse<PSimPageInfo<MoneyProfit>> response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse<MoneyProfitDetail> response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }
}
