/*
 * Builds a tabbed screen whose pages (news, community and red form) are chosen from the user
 * config. initView fills two parallel lists of titles and child fragments, gives them to an
 * adapter on the ViewPager, then calls initTab. initTab builds a MagicIndicator strip from the
 * same titles and binds it to the pager. setCurrentItem lets a caller pick a page before or after
 * the view exists, parking the index in currentItem until initTab applies it. The class also
 * implements the home presenter's view contract, but its result callbacks delegate to the
 * interface defaults and its loading and error callbacks are empty.
 */
package com.welvarix.live.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.example.sharelib.GiftData;
import com.example.zhouwei.library.CustomPopWindow;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.AnchorHistory;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CashOutHistory;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.Comment;
import com.welvarix.live.model.entity.GetExpertHome;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.model.entity.Good;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.model.entity.HomeLiveData;
import com.welvarix.live.model.entity.HomeRecommendData;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.Invite;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.MatchData;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.MatchOdd;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.model.entity.MultipleNews;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.NewsCategory;
import com.welvarix.live.model.entity.NotifyMsg;
import com.welvarix.live.model.entity.NotifyPageInfo;
import com.welvarix.live.model.entity.Order;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.model.entity.ProfitLog;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.model.entity.RealLives;
import com.welvarix.live.model.entity.RedFormExpert;
import com.welvarix.live.model.entity.RedFormHome;
import com.welvarix.live.model.entity.RedFormPlans;
import com.welvarix.live.model.entity.RedFormRace;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RoomManager;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.model.entity.ShortVideo;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.TextliveData;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.model.entity.UserInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.TaskCheck;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.FabuTrendActivity;
import com.welvarix.live.ui.adapter.BaseFragmentAdapter;
import com.welvarix.live.util.MyUserInstance;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 首页 新闻 动态 红单
 */
public class HomeNewsFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    /**
     * Set by the ButterKnife binding and set back to null by unbind. setCurrentItem relies on that
     * null to tell whether a view currently exists.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Bound by ButterKnife, then reassigned in initTab by a findViewById lookup in the view passed
     * to initView, so the strip used there comes from that view.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    public boolean action = false;
    /**
     * Page index requested while no view exists, applied once by initTab. It is a position among
     * the enabled tabs, so the same number can select different tabs under different configs.
     */
    int currentItem = 0;
    /**
     * mTitles and mFragments are filled together in initView, so index i of one always pairs with
     * index i of the other. The adapter, the tab strip and the label checks on page change all
     * rely on that pairing.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Rebuilt on each initView call over the same two list objects, so it sees their cleared and
     * refilled contents rather than copies.
     */
    private BaseFragmentAdapter mTabFragmentAdapter;

    @Override
    protected int getLayoutId() {
        // The layout must hold the viewPager and magic_indicator ids, because both the bindings
        // and initTab look them up by those ids.
        return R.layout.fragment_home_news;
    }

    /**
     * Builds the tabs from the user config. Tabs keep a fixed order (news, community, red form),
     * but any of them can be absent, so positions shift. For example, with news off, community
     * becomes page 0 and red form page 1.
     */
    @Override
    protected void initView(View view) {
        // Clearing first matters if initView runs again for a recreated view: the lists are fields
        // that outlive the view, so without the clear each tab would be added a second time.
        mTitles.clear();
        mFragments.clear();

        //是否开启了新闻资讯功能
        if (TextUtils.equals("0", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_android_hidden_info())) {
            mTitles.add("资讯");
            Fragment newsF = new NewsFragment();
            mFragments.add(newsF);
        }
        //是否开启了社区功能
        if (TextUtils.equals("0", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_android_hidden_info_community())) {
            mTitles.add("社区");
            Fragment trendsF = new UserTrendsFragment();
            Bundle userTrend = new Bundle();
            // Arguments are attached before the fragment reaches the adapter, so they are in place
            // whenever the framework creates or restores the page.
            userTrend.putInt("type",2);
            trendsF.setArguments(userTrend);
            mFragments.add(trendsF);
        }
        //是否开启了红单功能
        if (TextUtils.equals("1", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_redform_check())) {
            mTitles.add("红单");
            Fragment redFormF = new RedFormFragment();
            mFragments.add(redFormF);
        }

        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        mTabFragmentAdapter = new BaseFragmentAdapter(mFragments, mTitles, getChildFragmentManager());
        // Keeps every tab page alive instead of recreating neighbours on swipe; with all three
        // tabs the limit is 3. With no tab enabled the size is 0, which ViewPager raises to its
        // default of 1.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // The adapter must be attached before initTab, because a ViewPager without an adapter
        // ignores the setCurrentItem call at the end of initTab.
        viewPager.setAdapter(mTabFragmentAdapter);
        initTab(view);

        TextUtils.equals("0", MyUserInstance.getInstance().getUserConfig().getConfig().getSwitch_android_hidden_info());
    }

    /**
     * Wires the three entries of a popup view. ll_1, ll_2 and ll_3 open FabuTrendActivity with
     * FLAG "1", "2" and "3" respectively. The popup is dismissed first; a null popup only skips
     * that step. v must contain all three ids, or findViewById returns null and setting the
     * listener throws.
     */
    private void InitPopWindow(View v, CustomPopWindow mPopWindow) {
        // One listener serves all three entries and picks the target by the clicked view's id, so
        // adding a fourth entry means a new case here and another setOnClickListener below.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is dismissed before the activity starts, so it is closed by the time
                // the new screen covers this one.
                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
                // A view id outside the three cases gets only the dismissal and starts nothing.
                switch (v.getId()) {
                    case R.id.ll_1:
                        startActivity(new Intent(getContext(), FabuTrendActivity.class).putExtra("FLAG", "1"));
                        break;
                    case R.id.ll_2:
                        startActivity(new Intent(getContext(), FabuTrendActivity.class).putExtra("FLAG", "2"));
                        break;
                    case R.id.ll_3:
                        startActivity(new Intent(getContext(), FabuTrendActivity.class).putExtra("FLAG", "3"));
                        break;

                }
            }
        };
        // The lookups search v itself, not this fragment's view, so v must be the popup's inflated
        // content.
        v.findViewById(R.id.ll_1).setOnClickListener(clickListener);
        v.findViewById(R.id.ll_2).setOnClickListener(clickListener);
        v.findViewById(R.id.ll_3).setOnClickListener(clickListener);

    }


    /**
     * Builds the tab strip from mTitles and ties it to the pager. It runs after the adapter is
     * set, so the strip and the pager see the same count.
     */
    private void initTab(View view) {
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        // A new navigator is made on each initTab call, and the strip takes it through
        // setNavigator below, replacing any earlier one.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mTitles, the same list the pager adapter was built from, so
                // the strip draws one title per page.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // CommonNavigator calls this once for the whole strip; the single line slides
                // between titles as the pager scrolls.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at a fixed 22dp under every title, whatever the
                // title's length. The 3dp radius rounds its ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line uses the same colour as a selected title, so the underline and the
                // active label match.
                indicator.setColors(getResources().getColor(R.color.color_319CFC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // CommonNavigator calls this once per position; the position is captured as final
                // so each title's click listener keeps its own index.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color_7F7F7F));
                titleView.setSelectedColor(getResources().getColor(R.color.color_319CFC));
                titleView.setTextSize(15);
                titleView.setText(mTitles.get(position));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the tapped tab is already current, ViewPager makes no change and
                        // onPageSelected does not fire again.
                        viewPager.setCurrentItem(position);
                        // Cases match on the label text, so changing a title string in initView
                        // means changing it here and in onPageSelected too.
                        switch (mTitles.get(position)) {
                            case "社区":
                                break;
                        }
                    }
                });
                return titleView;
            }
        });

        // Selection events from taps, swipes and setCurrentItem all arrive here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected:" + position);
                // Same label-keyed check as the title tap. This one also fires for swipes and for
                // programmatic page changes.
                switch (mTitles.get(position)) {
                    case "社区":
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // With up to six titles, adjust mode spreads them evenly across the width; beyond six, the
        // strip scrolls instead. initView adds at most three, so the even layout is the one that
        // currently shows.
        if (mTitles.size() > 6) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        // The navigator is set before binding, so the helper's forwarded scroll events reach a
        // strip that already has its titles.
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection to the indicator so the underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Applies an index stored by setCurrentItem before the view existed; 0 when none was
        // stored.
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * Before the view is bound or after unbind, the index is only stored and applied by the next
     * initTab; otherwise the pager switches at once. ViewPager clamps an out-of-range index into 0
     * to count minus 1.
     */
    public void setCurrentItem(int currentItem) {
        // When a view exists, the field is left unchanged. After a view rebuild, initTab therefore
        // restores the last index stored while unbound, not the last page shown. For example,
        // setCurrentItem(2) before the view exists, then setCurrentItem(0) while bound, then a
        // rebuild: the pager opens on 2.
        if (viewPager == null) {
            this.currentItem = currentItem;
        } else {
            // The call goes straight to the pager, so an index beyond the enabled tabs is clamped
            // there rather than stored.
            viewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * These callbacks only forward to HomeContract.View's default methods; this fragment adds no
     * handling of its own for presenter results.
     */
    @Override
    public void addReadInfoStage(BaseResponse<String> baseResponse) {
        // HomeContract.View.super calls the interface's own default body. It compiles only while
        // that interface declares a default for this exact signature.
        HomeContract.View.super.addReadInfoStage(baseResponse);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addSendCommentStage(baseResponse);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addShareLiveStage(baseResponse);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addWatchLiveStage(baseResponse);
    }

    @Override
    public void attentAnchor(BaseResponse baseResponse) {
        // The three attent variants forward separately. Behaviour added to one reaches neither of
        // the others.
        HomeContract.View.super.attentAnchor(baseResponse);
    }

    @Override
    public void attentAnchorFollow(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchorFollow(baseResponse);
    }

    @Override
    public void attentAnchorNotify(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchorNotify(baseResponse);
    }

    @Override
    public void attentBasketballMatch(BaseResponse baseResponse) {
        HomeContract.View.super.attentBasketballMatch(baseResponse);
    }

    @Override
    public void attentMatch(BaseResponse baseResponse) {
        HomeContract.View.super.attentMatch(baseResponse);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> matchListBaseResponse) {
        // The response passes through untouched, whatever its list holds, so any null or empty
        // handling is left to the default body.
        HomeContract.View.super.availablePackage(matchListBaseResponse);
    }

    @Override
    public void checkAttent(BaseResponse baseResponse) {
        HomeContract.View.super.checkAttent(baseResponse);
    }

    @Override
    public void collectMoment(BaseResponse baseResponse) {
        HomeContract.View.super.collectMoment(baseResponse);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> matchListBaseResponse) {
        // Paged results arrive wrapped in PageInfo, and the page data reaches the default
        // unchanged; this fragment keeps no page state of its own.
        HomeContract.View.super.getActivityList(matchListBaseResponse);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> baseResponse) {
        HomeContract.View.super.getAnchorMatch(baseResponse);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> baseResponse) {
        // The award callbacks that take a TaskCheck response share one shape. Handling any of them
        // here means replacing or following the super call in that override alone.
        HomeContract.View.super.getAppFirstLoginAward(baseResponse);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> baseResponse) {
        HomeContract.View.super.getAttentAnchorLive(baseResponse);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getCheckAawrdTalk(baseResponse);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getCheckIn(baseResponse);
    }

    /**
     * Unlike most callbacks here, these receive bare lists rather than BaseResponse wrappers, so
     * there is no response status to inspect before forwarding.
     */
    @Override
    public void getCollection(ArrayList<Trend> trends) {
        HomeContract.View.super.getCollection(trends);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> trends) {
        HomeContract.View.super.getCollectionShort(trends);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> commentBaseResponse) {
        HomeContract.View.super.getComments(commentBaseResponse);
    }

    @Override
    public void getExpertHome(GetExpertHome expertHomeRedFormHomeBaseResponse) {
        // Expert data comes in as plain entities, not a BaseResponse, and goes to the default as
        // received.
        HomeContract.View.super.getExpertHome(expertHomeRedFormHomeBaseResponse);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> expertList) {
        HomeContract.View.super.getExpertList(expertList);
    }

    @Override
    public void getExpertPlan(GetExpertPlan getExpertPlanBaseResponse) {
        HomeContract.View.super.getExpertPlan(getExpertPlanBaseResponse);
    }

    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> plansList, boolean clear) {
        // The clear flag passes through unchanged, so the default body decides whether the list
        // replaces earlier entries or is added to them.
        HomeContract.View.super.getExpertPlanList(plansList, clear);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> plansList, boolean clear) {
        HomeContract.View.super.getExpertPlanListHistory(plansList, clear);
    }

    @Override
    public void getFllowMatchList(SportMatchList sportMatchList) {
        // The followed-match list arrives already unwrapped and is handed on with no check of its
        // own.
        HomeContract.View.super.getFllowMatchList(sportMatchList);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> baseResponse) {
        HomeContract.View.super.getGoodList(baseResponse);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> baseResponse) {
        // Nothing here decides whether an ad shows; that rests entirely with the default body.
        HomeContract.View.super.getHomePopAd(baseResponse);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> baseResponse) {
        HomeContract.View.super.getHomeScrollAd(baseResponse);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> baseResponse) {
        // Hot-live results are forwarded as received; this fragment does not cache them between
        // calls.
        HomeContract.View.super.getHotLives(baseResponse);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getInviteFriendAward(baseResponse);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> baseResponse) {
        HomeContract.View.super.getLiveByAnchorLive(baseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String baseResponse) {
        // This callback takes a plain String rather than a response object and forwards it as is.
        HomeContract.View.super.getLiveByAnchorPerson(baseResponse);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> getExpertPlanBaseResponse) {
        HomeContract.View.super.getLiveExpertPlanList(getExpertPlanBaseResponse);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> baseResponse) {
        // Home live data passes straight through, so the tabs here never react to it.
        HomeContract.View.super.getLiveHomeData(baseResponse);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> baseResponse) {
        HomeContract.View.super.getLiveInfo(baseResponse);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> hotLive) {
        HomeContract.View.super.getLivesByCategory(hotLive);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> baseResponse) {
        HomeContract.View.super.getMatchAnchors(baseResponse);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> matchDataList) {
        // The match data list is forwarded without a null check, so a null list reaches the
        // default as null.
        HomeContract.View.super.getMatchData(matchDataList);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> matchListBaseResponse) {
        HomeContract.View.super.getMatchEvent(matchListBaseResponse);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> matchListBaseResponse) {
        HomeContract.View.super.getMatchList(matchListBaseResponse);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> baseResponse) {
        HomeContract.View.super.getMatchOdd(baseResponse);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> multipleNewsBaseResponse) {
        // News results reach the default here, not the NewsFragment page, because the page keeps
        // its own handling.
        HomeContract.View.super.getMultipleNewsList(multipleNewsBaseResponse);
    }

    @Override
    public void getNews(BaseResponse<News> baseResponse) {
        HomeContract.View.super.getNews(baseResponse);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> newsCategoryBaseResponse) {
        HomeContract.View.super.getNewsCategory(newsCategoryBaseResponse);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> baseResponse) {
        HomeContract.View.super.getNewsList(baseResponse);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> baseResponse) {
        HomeContract.View.super.getNotifyMsg(baseResponse);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> baseResponse) {
        // Order results pass through unchanged; an empty list is not treated specially here.
        HomeContract.View.super.getOrderList(baseResponse);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> baseResponse) {
        HomeContract.View.super.getRaceSearch(baseResponse);
    }

    @Override
    public void getRaceTag(RaceTagBean tagBean) {
        // A single tag bean is forwarded with no check, so null reaches the default as null.
        HomeContract.View.super.getRaceTag(tagBean);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> baseResponse) {
        HomeContract.View.super.getRandomList(baseResponse);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> baseResponse) {
        // Like the other award callbacks, this one leaves any reward display to the default body.
        HomeContract.View.super.getReadInfoAward(baseResponse);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> baseResponse) {
        HomeContract.View.super.getRealLives(baseResponse);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> baseResponse) {
        // Recommendation data is handed on as received; this fragment keeps no copy.
        HomeContract.View.super.getRecommendList(baseResponse);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getSendCommentAward(baseResponse);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getSendGiftAward(baseResponse);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getShareLiveAward(baseResponse);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> baseResponse) {
        // Task info passes straight to the default without being read here.
        HomeContract.View.super.getTaskInfo(baseResponse);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> lists) {
        HomeContract.View.super.getTextliveData(lists);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getWatchLiveAward(baseResponse);
    }

    @Override
    public void likeComment(BaseResponse baseResponse) {
        // The like callbacks use raw BaseResponse and forward it as is, so no payload type is
        // checked here.
        HomeContract.View.super.likeComment(baseResponse);
    }

    @Override
    public void likeMoment(BaseResponse baseResponse) {
        HomeContract.View.super.likeMoment(baseResponse);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> listBaseResponse) {
        // The string list inside the response reaches the default unread.
        HomeContract.View.super.order(listBaseResponse);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> baseResponse) {
        HomeContract.View.super.redFormHome(baseResponse);
    }

    @Override
    public void renderFormRaces(List<RedFormRace> raceList, int cor) {
        // cor is passed on unchanged alongside the race list; this fragment gives it no meaning.
        HomeContract.View.super.renderFormRaces(raceList, cor);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void sendSuccess(String baseResponse) {
        // The two sendSuccess overloads forward independently. The one-argument form does not
        // route through the two-argument one, so changing one leaves the other as it was.
        HomeContract.View.super.sendSuccess(baseResponse);
    }

    @Override
    public void sendSuccess(String text, ChatGiftBean giftBean) {
        HomeContract.View.super.sendSuccess(text, giftBean);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> lists) {
        HomeContract.View.super.setAnchorWorks(lists);
    }

    @Override
    public void setAttent(Boolean aBoolean) {
        // The Boolean is boxed, so null can arrive and is forwarded as null rather than unboxed
        // here.
        HomeContract.View.super.setAttent(aBoolean);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> baseResponse) {
        HomeContract.View.super.setAttentUser(baseResponse);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> baseResponse) {
        HomeContract.View.super.setAttentUserNo(baseResponse);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> amrList) {
        // The gift list forwards as received, with no filtering or copying.
        HomeContract.View.super.setGiftList(amrList);
    }

    @Override
    public void setInviteList(Invite invite) {
        HomeContract.View.super.setInviteList(invite);
    }

    @Override
    public void setListByUser(ArrayList<Trend> trends) {
        HomeContract.View.super.setListByUser(trends);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> cashOutHistories) {
        // These history callbacks hand their lists straight to the default, whatever their length.
        HomeContract.View.super.setLivelog(cashOutHistories);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> userRegistBaseResponse) {
        HomeContract.View.super.setManagedRooms(userRegistBaseResponse);
    }

    @Override
    public void setMatchInfo(MatchList matchList) {
        HomeContract.View.super.setMatchInfo(matchList);
    }

    @Override
    public void setMoment(ArrayList<Trend> trends) {
        // Moment lists are forwarded without merging, so any paging of them is left to the default
        // body.
        HomeContract.View.super.setMoment(trends);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> trends) {
        HomeContract.View.super.setMomentCommentReplys(trends);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> momentDetails) {
        HomeContract.View.super.setMomentDetail(momentDetails);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> lists) {
        // Short-video lists pass through as received; this fragment holds no state for them.
        HomeContract.View.super.setMyshort(lists);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> userRegistBaseResponse) {
        HomeContract.View.super.setNotalk(userRegistBaseResponse);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo userRegistBaseResponse) {
        HomeContract.View.super.setPersonalAnchorInfo(userRegistBaseResponse);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> cashOutHistories) {
        // Profit and withdrawal logs forward unchanged, in the order the presenter supplied.
        HomeContract.View.super.setProfitLog(cashOutHistories);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> roomManagers) {
        HomeContract.View.super.setRoomManager(roomManagers);
    }

    @Override
    public void setSearchMatch(SportMatchesList matchList) {
        HomeContract.View.super.setSearchMatch(matchList);
    }

    @Override
    public void setSearchMultiple(SearchMuti listBaseResponse) {
        // The search result object is forwarded whole and is not read here.
        HomeContract.View.super.setSearchMultiple(listBaseResponse);
    }

    @Override
    public void setShortUserInfo(UserInfo userRegistBaseResponse) {
        HomeContract.View.super.setShortUserInfo(userRegistBaseResponse);
    }

    @Override
    public void setUserInfo(UserRegist baseResponse) {
        // User info reaches the default unread; the tabs are not rebuilt from it.
        HomeContract.View.super.setUserInfo(baseResponse);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> lists) {
        HomeContract.View.super.setUserLike(lists);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> cashOutHistories) {
        HomeContract.View.super.setWithdrawlog(cashOutHistories);
    }

    @Override
    public void showMgs(String str) {
        // Messages go to the interface's default rather than to a toast or view here, so the
        // default alone decides how they appear.
        HomeContract.View.super.showMgs(str);
    }

    @Override
    public void unlockMoment() {
        // This callback takes no arguments and forwards with none.
        HomeContract.View.super.unlockMoment();
    }

    /**
     * Loading and error callbacks do nothing here, so this fragment shows no progress or error
     * state.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Being empty like showLoading, it stays harmless whatever order the presenter calls the pair
     * in.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * The Throwable is dropped, so a presenter failure leaves the tabs and pages exactly as they
     * were.
     */
    @Override
    public void onError(Throwable e) {

    }
}
