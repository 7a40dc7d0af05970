/*
 * Hosts the score screen: a ViewPager with one follow page and three PSimHomeScoreSubFragment
 * pages, a MagicIndicator title strip bound to the pager, and a row of three filter buttons.
 * initView3 sets the title padding, registers with EventBus, attaches a PSimHomePresenter, builds
 * the pages, then the tabs, and finally replays any switch event that arrived before the pages
 * existed. Clicks on the filter buttons restyle the row through selectTab and post "0" or "1" to
 * PSimScoreFilterLiveData. The chosen filter is re-applied on onResume and on
 * PsimShowScorePageEvent. The presenter's view callbacks are all forwarded to HomeViewDispatcher
 * with this fragment.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimShowScorePageEvent;
import com.gallalio.simple.interfaces.PsimFlexButtomCallback;
import com.gallalio.simple.livedata.PSimScoreFilterLiveData;
import com.gallalio.simple.model.entity.PSimHomeEvents;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimSearchScoreActivity;
import com.gallalio.simple.ui.adapter.PSimHomePagerAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import java.util.Map;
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
import com.gallalio.simple.model.entity.PSimUserRegist;
import dispatch.HomeViewDispatcher;

/**
 * Presenter view for the home contract; besides its own tab and filter UI it only owns a loading
 * dialog, and every other contract callback is delegated.
 */
public class PSimScoreMainFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    @BindView(R.id.score_indicator)
    MagicIndicator score_indicator;
    @BindView(R.id.ll_all)
    LinearLayout mLLall;
    @BindView(R.id.ll_flex)
    LinearLayout mLlFlex;
    @BindView(R.id.ll_fc)
    LinearLayout mLLfc;
    @BindView(R.id.ll_search)
    LinearLayout mLLsearch;
    @BindView(R.id.tv_all)
    TextView mTVall;
    @BindView(R.id.tv_fc)
    TextView mTVfc;
    @BindView(R.id.tv_search)
    TextView mTVsearch;
    @BindView(R.id.iv_all)
    ImageView mIVall;
    @BindView(R.id.iv_fc)
    ImageView mIVfc;
    @BindView(R.id.iv_search)
    ImageView mIVsearch;
    /**
     * Pages are indexed in step with mTitles and mFragments, so page i shows title i and fragment
     * i.
     */
    @BindView(R.id.vp_score)
    ViewPager mViewPager;
    /**
     * Filled by initFragments; while it is empty, switchScoreEvent treats the pages as not built
     * yet and defers the event.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Filter-row tab ids used by selectTab; SEARCH is only ever passed in from the stored
     * selectTab value, since the search button opens an activity instead.
     */
    private static final int ALL = 0;
    private static final int FC = 1;
    private static final int SEARCH = 2;
    /**
     * Last filter tab applied, kept so onResume and ShowScorePageEvent can restore the row's
     * styling after the view is rebuilt or the page is shown again.
     */
    private int selectTab = ALL;
    /**
     * Set together with switchScoreEvent when an event comes in before the pages exist; initView3
     * replays the stored event once and then clears both.
     */
    private boolean handleSwitchScoreEvent = false;
    private PSimHomeEvents switchScoreEvent;
    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Horizontal padding in pixels applied on each side of every tab title, computed once in
     * initView3 before the titles are created.
     */
    private int padding = 0;


    /**
     * Index of the last title that ran onSelected, shared by all title views; -1 means none yet,
     * so the first selection is never skipped.
     */
    private int curSelectIndex = -1;
    /**
     * Same idea for onDeselected; both are reset to -1 in initTab so a rebuilt strip starts fresh.
     */
    private int curDeSelectIndex = -1;

    /**
     * Loading dialog owned by this fragment; popPSimProgress reuses it while it is showing and
     * hidePSimProgress dismisses it.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_main_psim;
    }

    /**
     * Runs the setup in a fixed order: padding must be known before initTab creates title views,
     * and pages must exist before the deferred switch event is replayed into mFragments.get(1).
     */
    @Override
    protected void initView3(View view) {

        // Splits the screen into four equal slots for the four titles and centres a 50dp-wide area
        // in each; e.g. a 1080px screen at density 3 gives (1080/4 - 150)/2 = 60px per side,
        // matching the 50dp indicator line width.
        padding = (ScreenUtils.getScreenWidth(getActivity()) / 4 - DpUtils.dp2px(50F, getActivity())) / 2;

        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when the view is set up again on a fragment that is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A new presenter is created on each view setup and attached before any page can trigger a
        // contract callback.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        initFragments();
        initTab();

        // Replays an event that switchScoreEvent parked while mFragments was empty, then clears
        // the flag and reference so it runs only once.
        if (handleSwitchScoreEvent) {
            switchScoreEvent(switchScoreEvent);
            handleSwitchScoreEvent = false;
            switchScoreEvent = null;
        }
    }

    /**
     * Clears first so a repeated initView3 does not append a second set of pages; the order here
     * must match the titles added in initTab.
     */
    private void initFragments() {
        mFragments.clear();
        // Page 0 is the follow list and is not a PSimHomeScoreSubFragment, which is why
        // onPageSelected and switchScoreEvent never cast index 0.
        mFragments.add(new PSimFllowFragment());
        //热门
        mFragments.add(PSimHomeScoreSubFragment.newInstance(0));
        //足球
        mFragments.add(PSimHomeScoreSubFragment.newInstance(1));
        //篮球
        mFragments.add(PSimHomeScoreSubFragment.newInstance(2));

        // Only the score sub-pages get the callback, letting each of them show or hide the shared
        // flex row in this fragment.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof PSimHomeScoreSubFragment) {
                ((PSimHomeScoreSubFragment) fragment).setCallback(new PsimFlexButtomCallback() {
                    @Override
                    public void setVisibility(boolean visibility) {
                        // Changes visibility only when the requested state differs from the
                        // current one, so repeated calls with the same value do nothing.
                        if (visibility && (mLlFlex.getVisibility() == View.GONE)) {
                            mLlFlex.setVisibility(View.VISIBLE);
                        }

                        if (!visibility && (mLlFlex.getVisibility() == View.VISIBLE)) {
                            mLlFlex.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds titles and selection guards from scratch; the four titles line up index for index
     * with the four pages from initFragments.
     */
    private void initTab() {
        mTitles.clear();
        curSelectIndex = -1;
        curDeSelectIndex = -1;
        mTitles.add("收藏");
        mTitles.add("热门");
        mTitles.add("足球");
        mTitles.add("篮球");

        PSimHomePagerAdapter pagerAdapter = new PSimHomePagerAdapter(getChildFragmentManager(), mFragments);

        // Keeps one page on each side of the current page alive in addition to it.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Drives how many title views the navigator asks getTitleView for; four here.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set next, 50dp, the same
                // width the padding calculation reserves in each slot.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.theme_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.score_magicindicator_layout_psim);

                TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);

                titleText.setText(mTitles.get(index));
                // The computed padding keeps each title and its start icon within its quarter of
                // the strip.
                titleText.setPadding(padding, 0, padding, 0);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        Logger.e("ScoreMain onSelected");
                        if (curSelectIndex != -1) {
                            if (index == curSelectIndex) {
                                return;
                            }
                        }
                        curSelectIndex = index;
                        titleText.setTextColor(PsimApp.getsInstance().getResources().getColor(R.color.theme_bg));

                        // Picks the selected-state start icon by page index: 0 star, 1 hot, 2
                        // football, 3 basketball, with hot as the fallback for any other index.
                        int resId = R.drawable.ic_star_sel;
                        switch (index) {
                            case 0:
                                resId = R.drawable.ic_star_sel;
                                break;
                            case 1:
                                resId = R.drawable.ic_hot_sel;
                                break;
                            case 2:
                                resId = R.drawable.ic_foot_sel;

                                break;
                            case 3:
                                resId = R.drawable.ic_basket_sel;
                                break;
                            default:
                                resId = R.drawable.ic_hot_sel;
                                break;

                        }
                        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        Logger.e("ScoreMain onDeselected");
                        if (curDeSelectIndex != -1) {
                            if (index == curDeSelectIndex) {
                                return;
                            }
                        }
                        curDeSelectIndex = index;
                        titleText.setTextColor(PsimApp.getsInstance().getResources().getColor(R.color.color_333333));
                        // Initialised to the star icon so case 0 needs no assignment; other
                        // indices pick their normal icon and unknown ones fall back to hot.
                        int resId = R.drawable.ic_star_nol;
                        switch (index) {
                            case 0:

                                break;
                            case 1:
                                resId = R.drawable.ic_hot_normal;
                                break;
                            case 2:
                                resId = R.drawable.ic_foot_nol;

                                break;
                            case 3:
                                resId = R.drawable.ic_basket_nol;
                                break;
                            default:
                                resId = R.drawable.ic_hot_normal;
                                break;

                        }
                        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                // Tapping a title only moves the pager; the selection styling then follows through
                // the ViewPagerHelper binding.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("ScoreMain onClick");
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }
        });

        // Adjust mode makes the navigator share its width evenly among the four titles, which the
        // quarter-screen padding assumes.
        commonNavigator.setAdjustMode(true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mLlFlex.setVisibility(View.GONE);
                }

                if (position > 0) {
                    ((PSimHomeScoreSubFragment) mFragments.get(position)).select(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        score_indicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so scrolls and selections reach the title listeners
        // above.
        ViewPagerHelper.bind(score_indicator, mViewPager);
        // Opens on page 1, the first score sub-page, rather than the follow page.
        mViewPager.setCurrentItem(1);
    }

    /**
     * Maps an outside selection onto pager pages: 1 goes to page 2 and 2 goes to page 3; any other
     * value is ignored, and nothing happens before the pager is bound.
     */
    public void changeRadioGroup(int position) {
        switch (position) {
            case 1:
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(2);
                }
                break;
            case 2:
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(3);
                }
                break;
        }
    }

    @OnClick({R.id.ll_all, R.id.ll_fc, R.id.ll_search})
    public void onClick(View view) {
        // Drops taps that isFastClick reports as too quick after the previous one.
        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_all:
                selectTab(ALL);
                // The filter value is posted as a string, "0" for all and "1" for FC; postValue
                // delivers it to observers asynchronously on the main thread.
                PSimScoreFilterLiveData.getInstance().getIsFc().postValue("0");
                break;
            case R.id.ll_fc:
                selectTab(FC);

                PSimScoreFilterLiveData.getInstance().getIsFc().postValue("1");
                break;
            case R.id.ll_search:
                // Search opens PSimSearchScoreActivity and leaves the stored tab and its styling
                // unchanged.
                startActivity(new Intent(getActivity(), PSimSearchScoreActivity.class));
                break;
        }
    }

    /**
     * Records the tab and restyles all three buttons so exactly one has the theme background and
     * white text while the other two are transparent with theme-coloured text.
     */
    private void selectTab(int tabType) {
        selectTab = tabType;

        switch (tabType) {
            case ALL:
                mLLall.setBackgroundResource(R.drawable.shape_theme_20_psim);
                mLLfc.setBackgroundResource(R.color.transparent);
                mLLsearch.setBackgroundResource(R.color.transparent);
                mTVall.setTextColor(getContext().getResources().getColor(R.color.white));
                mTVfc.setTextColor(getContext().getResources().getColor(R.color.theme_bg));
                mTVsearch.setTextColor(getContext().getResources().getColor(R.color.theme_bg));

                mIVall.setBackgroundResource(R.mipmap.flag_all_match_psim);
                mIVfc.setBackgroundResource(R.mipmap.flag_fc_match_selected_psim);
                mIVsearch.setBackgroundResource(R.mipmap.flag_search_match_selected_psim);
                break;

            case FC:
                mLLall.setBackgroundResource(R.color.transparent);
                mLLfc.setBackgroundResource(R.drawable.shape_theme_20_psim);
                mLLsearch.setBackgroundResource(R.color.transparent);

                mTVall.setTextColor(getContext().getResources().getColor(R.color.theme_bg));
                mTVfc.setTextColor(getContext().getResources().getColor(R.color.white));
                mTVsearch.setTextColor(getContext().getResources().getColor(R.color.theme_bg));

                mIVall.setBackgroundResource(R.mipmap.flag_all_match_selected_psim);
                mIVfc.setBackgroundResource(R.mipmap.flag_fc_match_psim);
                mIVsearch.setBackgroundResource(R.mipmap.flag_search_match_selected_psim);
                break;
            case SEARCH:
                mLLall.setBackgroundResource(R.color.transparent);
                mLLfc.setBackgroundResource(R.color.transparent);
                mLLsearch.setBackgroundResource(R.drawable.shape_theme_20_psim);

                mTVall.setTextColor(getContext().getResources().getColor(R.color.theme_bg));
                mTVfc.setTextColor(getContext().getResources().getColor(R.color.theme_bg));
                mTVsearch.setTextColor(getContext().getResources().getColor(R.color.white));

                mIVall.setBackgroundResource(R.mipmap.flag_all_match_selected_psim);
                mIVfc.setBackgroundResource(R.mipmap.flag_fc_match_selected_psim);
                mIVsearch.setBackgroundResource(R.mipmap.flag_search_match_psim);
                break;
        }
    }

    /**
     * Forwards to the first score sub-page at index 1; if pages are not built yet the event is
     * parked and replayed by initView3.
     */
    public void switchScoreEvent(PSimHomeEvents switchScoreEvent) {
        // The boolean returned by isShowPlayBack is not used here.
        if (switchScoreEvent.isPlayBackAction())
            PsimUserInstance.getInstance().isShowPlayBack();

        if (mFragments == null || mFragments.size() <= 0) {
            handleSwitchScoreEvent = true;
            this.switchScoreEvent = switchScoreEvent;
        } else {
            Logger.e("HomeScoreSubFragment.switchScoreEvent");
            ((PSimHomeScoreSubFragment) mFragments.get(1)).switchScoreEvent(switchScoreEvent);
        }
    }

    /**
     * Delivered on the main thread; the null check skips restyling when the views are not bound,
     * and otherwise re-applies the stored tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowScorePageEvent(PsimShowScorePageEvent event) {
        if (mLLall != null) {
            selectTab(selectTab);
        }
    }

    /**
     * Dismisses any loading dialog before the fragment goes away, then unregisters from EventBus
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        hidePSimProgress();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onErrOcurred(Throwable e) {
        hidePSimProgress();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the stored filter styling each time the fragment resumes, provided the views
        // are bound.
        if (mLLall != null) {
            selectTab(selectTab);
        }
    }


    @Override
    public void popPSimProgress() {
        if (isDetached() || getActivity() == null || getActivity().isFinishing() || !isVisible())
            return;
        if (dialog != null && dialog.isShowing())
            return;
        dialog = PsimDialogs.createLoadingDialog(getActivity());
        // Finishing is checked again after the dialog is created and before it is shown.
        if (!getActivity().isFinishing())
            dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isliving, psimInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist user) {
        HomeViewDispatcher.setUserInfo(this, user);
    }

    @Override
    public void getHotLives(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, psimBaseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData bean) {
        HomeViewDispatcher.getRecommendList(this, bean);
    }

    @Override
    public void getRecommendList(PSimBaseResponse psimBaseResponse) {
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
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse bean) {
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
    public void getAnchorMatch(PSimBaseResponse bean) {
        HomeViewDispatcher.getAnchorMatch(this, bean);
    }

    @Override
    public void getNews(PSimBaseResponse bean) {
        HomeViewDispatcher.getNews(this, bean);
    }

    @Override
    public void setAttentUser(ArrayList list) {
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

    @Override
    public void getMatchList(PSimBaseResponse bean, String date) {
        HomeViewDispatcher.getMatchList(this, bean, date);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean canloadMore) {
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
    public void getTimeData(ArrayList times) {
        HomeViewDispatcher.getTimeData(this, times);
    }

    @Override
    public void setAttentUserNo(ArrayList list) {
        HomeViewDispatcher.setAttentUserNo(this, list);
    }

    @Override
    public void getRecentMatchCount(Map mMap, String sportId) {
        HomeViewDispatcher.getRecentMatchCount(this, mMap, sportId);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse socketMessage) {
        HomeViewDispatcher.getHomePopAd(this, socketMessage);
    }

    @Override
    public void getExpertList(ArrayList psimRedFormExperts) {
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
    public void getExpertPlanList(ArrayList datas, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanList(this, datas, canloadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList expert_plan_list_history, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, expert_plan_list_history, canloadMore);
    }

    @Override
    public void getShortVideoList(ArrayList psimShortVideo) {
        HomeViewDispatcher.getShortVideoList(this, psimShortVideo);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList bean) {
        HomeViewDispatcher.getLiveExpertPlanList(this, bean);
    }

    @Override
    public void getRealLives(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getRealLives(this, psimBaseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean bean) {
        HomeViewDispatcher.getRaceTag(this, bean);
    }

    @Override
    public void getRaceSubTab(ArrayList datas) {
        HomeViewDispatcher.getRaceSubTab(this, datas);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    @Override
    public void renderFormRaces(List items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }

}
