/*
 * Drives a "red form" home screen: the collapsing header shows a banner carousel, a grid of up to
 * ten experts and one five-race batch of matches. Below the header, a tabbed pager of
 * RedFormRvFragment pages is built from a string-array resource. HomePresenter's redFormHome
 * request is sent on setup, on resume and on pull-to-refresh; its callback fills the banner,
 * expert and race views and works out how many race batches exist. The change-batch control and
 * the follow buttons call back into the presenter, which answers through renderFormRaces and
 * attentMatch. Those two share the races list and the pending attend_id/attend_type pair. All
 * other HomeContract.View callbacks pass straight to HomeViewDefaults.
 */
package com.welvarix.live.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.contract.HomeViewDefaults;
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
import com.welvarix.live.model.entity.RedFormBanner;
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
import com.welvarix.live.ui.act.AllExpertActivity;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.act.RedFormExpertActivity;
import com.welvarix.live.ui.act.SchemeBuyActivity;
import com.welvarix.live.ui.adapter.RedFormExpertAdapter;
import com.welvarix.live.ui.adapter.RedFormMatchAdapter;
import com.welvarix.live.ui.adapter.TextFragmentAdapter;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.widget.BoldColorTransitionPagerTitleView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.jetbrains.annotations.NotNull;

public class RedFormFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener {

    private TextFragmentAdapter tabFragmentAdapter;
    /**
     * Loaded once, when the class initialises, from the application's resources, so tab titles do
     * not follow a locale change made while the process runs. The enum below reads entries 1 and 2
     * of the same array, so the array needs at least three items.
     */
    private static String[] titlesTabs = MyApp.getInstance().getResources().getStringArray(R.array.red_form_title);

    @BindView(R.id.v_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.xb_ad)
    XBanner bannerView;
    @BindView(R.id.rv_expert)
    RecyclerView expertRecycler;
    /**
     * Rebuilt on every setExperts call; the click listener reads items back through this field.
     */
    private RedFormExpertAdapter expertAdapter;
    @BindView(R.id.rv)
    RecyclerView raceRecycler;
    @BindView(R.id.tv_match_num)
    TextView matchCountText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_more)
    TextView moreText;
    @BindView(R.id.tv_change_batch)
    TextView changeBatchText;
    @BindView(R.id.ib_goto_top)
    ImageButton gotoTopButton;

    /**
     * One page per tab title, in the same order as mTitles. The page listener and the back-to-top
     * and refresh code look pages up here or through the adapter by pager index.
     */
    private List<Fragment> list_fragment = new ArrayList<>();

    /**
     * The match whose follow request is in flight. It is set by the follow click and cleared by
     * attentMatch once the matching row is updated; an empty string means nothing is pending.
     */
    private String attend_id = "";
    /**
     * The value ("1" follow, "0" unfollow) to write into the row named by attend_id when the
     * server answers.
     */
    private String attend_type = "";
    /**
     * The batch of races on screen. renderFormRaces swaps in a copy of each batch it gets, and
     * attentMatch searches it by match id.
     */
    private ArrayList<RedFormRace> races = new ArrayList<>();

    private RedFormMatchAdapter matchAdapter;

    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Number of five-race batches on the server, rounded up. It stays 0 until the first
     * redFormHome answer, and while it is 0 the change-batch click sends nothing.
     */
    private int raceTotalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_form;
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist and be attached before initData below sends the first request.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        // Cleared first so that a second initView on the same instance does not add the titles
        // twice.
        mTitles.clear();
        Collections.addAll(mTitles, titlesTabs);

        // The pager and its pages are built before the tab strip, because the strip's page
        // listener indexes list_fragment.
        initViewPager();
        initTab(view);

        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used here; loading more races goes through the change-batch
        // control instead.
        refreshLayout.setEnableLoadMore(false);

        // Here and in onResume the fragment asks for the home data. The answer arrives
        // asynchronously in redFormHome.
        initData();

        //热门达人
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AllExpertActivity.class));
            }
        });

        // Next batch of races; wraps back to the first batch after the last one
        changeBatchText.setOnClickListener(view1 -> {
            // The tag holds the batch number that renderFormRaces stored for the list on screen;
            // before renderFormRaces has run there is no tag and the click sends nothing. With 3
            // batches, a tag of 2 requests batch 3 and a tag of 3 wraps to batch 1.
            if (changeBatchText.getTag() == null) {
                return;
            }
            // The tag was stored as an Integer by renderFormRaces, so the cast and unboxing hold
            // once the null check above has passed.
            Integer nextPage = (Integer) changeBatchText.getTag() + 1;
            if (raceTotalCount > 0) {
                if (raceTotalCount >= nextPage) {
                    mPresenter.getFormRacePage(nextPage);
                } else {
                    mPresenter.getFormRacePage(1);
                }
            }
        });
        gotoTopButton.setOnClickListener(v -> backToTop());
        // AppBarLayout reports offset 0 when fully expanded and a negative value while collapsing.
        // Pull-to-refresh is enabled only at 0, so a downward drag on a collapsed header expands
        // it instead of starting a refresh. The back-to-top button is shown only while collapsed.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (layout, offset) -> {
            refreshLayout.setEnabled(offset >= 0);
            if (offset < 0) {
                if (gotoTopButton.getVisibility() == View.GONE) {
                    gotoTopButton.setVisibility(View.VISIBLE);
                }
            } else {
                gotoTopButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Scrolls everything back to the top. If the header is collapsed, it first asks the current
     * tab page to scroll its own list up, then expands the header by setting its offset to 0, and
     * finally hides the button. Failures, such as layout params that are not CoordinatorLayout
     * ones, are printed and ignored.
     */
    private void backToTop() {
        try {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                if (((AppBarLayout.Behavior) behavior).getTopAndBottomOffset() != 0) {
                    // The cast below works because initViewPager fills the adapter only with
                    // RedFormRvFragment pages, and getItem takes the page index the pager reports.
                    if (tabFragmentAdapter != null && tabFragmentAdapter.getCount() != 0) {
                        ((RedFormRvFragment) tabFragmentAdapter.getItem(viewPager.getCurrentItem())).setTop();
                    }
                }
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
            }
            gotoTopButton.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh reloads the header data and passes the refresh on to the page now showing.
     * The spinner is closed right after the page's call returns, without waiting for either
     * request; if the adapter has no pages it is not closed here.
     */
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        initData();
        if (tabFragmentAdapter != null) {
            if (tabFragmentAdapter.getCount() != 0) {
                ((RedFormRvFragment) tabFragmentAdapter.getItem(viewPager.getCurrentItem())).onRefash(this.refreshLayout);
                this.refreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Single entry point for the home request; the result comes back through redFormHome, which
     * rebuilds banners, experts and the first race batch.
     */
    private void initData() {
        mPresenter.redFormHome();
    }

    private void initTab(View view) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Gives a tab per title; an empty or null title list yields an empty strip.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldColorTransitionPagerTitleView titleTabView = new BoldColorTransitionPagerTitleView(context);
                // The selected colour is opaque black and the normal colour comes from a resource;
                // the strip's colour and bold change between the two as a page is selected.
                titleTabView.setSelectedColor(0xff000000);
                titleTabView.setNormalColor(getResources().getColor(R.color.color_979797));
                titleTabView.setSelectedColor(0xff000000);
                titleTabView.setTextSize(15f);
                titleTabView.setText(mTitles.get(index));
                titleTabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final copy captured for this title, so each tab selects its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleTabView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip with no underline indicator; only the title
                // styling marks the selected tab.
                return null;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // list_fragment and the adapter share the same order, so pager index i is the i-th
                // title's page.
                Fragment fragment = list_fragment.get(i);
                //调用fragment的可见方法，只刷新当前fragment
                fragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // Links the strip to the pager so that swiping moves the tab highlight and a tab click,
        // through the listener above, moves the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Builds one list page per title, passing the code that RedFormTitleEnum maps from the title.
     */
    private void initViewPager() {

        // Starting at the current size means a repeat call only adds pages for titles that have no
        // page yet, and never duplicates existing ones.
        for (int i = list_fragment.size(); i < mTitles.size(); i++) {
            // For the titles at array indexes 1 and 2 this yields "1" and "2". Another title
            // yields "" unless its text equals one of those two.
            list_fragment.add(RedFormRvFragment.newInstance(RedFormTitleEnum.getName(mTitles.get(i))));
        }
        tabFragmentAdapter = new TextFragmentAdapter(list_fragment, getChildFragmentManager());
        // The off-screen limit equals the page count, so every page stays created and keeps its
        // state while the user swipes.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        viewPager.setAdapter(tabFragmentAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the home data again whenever the fragment resumes, so races, banners and
        // experts reflect changes made on other screens.
        initData();
    }

    /**
     * Handles the home answer. getData() is used without a null check, so the presenter must only
     * call this with a body. The race list from the body goes to renderFormRaces as batch 1, which
     * also resets the change-batch tag.
     */
    @Override
    public void redFormHome(BaseResponse<RedFormHome> data) {
        races = data.getData().getRaces();
        setBanners(data.getData().getBanners());
        // The race total is split into batches of five, rounded up: 12 races give 12 / 5 = 2 with
        // remainder 2, so raceTotalCount becomes 3, while 10 races give exactly 2.
        raceTotalCount = data.getData().getRaces_count() / 5;
        if (data.getData().getRaces_count() % 5 > 0) {
            raceTotalCount ++;
        }
        renderFormRaces(races, 1);
        setExperts(data.getData().getExperts());
    }

    /**
     * Shows one batch of races and records its number for the change-batch click. The tag is set
     * before the empty check, so an empty batch still advances the counter even though the old
     * rows stay on screen.
     */
    @Override
    public void renderFormRaces(List<RedFormRace> races, int batch) {
        changeBatchText.setTag(batch);
        if (races == null || races.isEmpty()) {
            return;
        }
        // Shows the number of races in this batch, not the server total.
        matchCountText.setText("" + races.size());
        // Works on a private copy so that later follow updates to this.races do not change the
        // caller's list.
        this.races = new ArrayList<>(races);
        matchAdapter = new RedFormMatchAdapter(this.races);
        // Vertical scrolling is turned off and nested scrolling is disabled below, so the list
        // lays out all rows at full height and scrolls with the collapsing header rather than on
        // its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        raceRecycler.setNestedScrollingEnabled(false);
        raceRecycler.setLayoutManager(layoutManager);
        raceRecycler.setAdapter(matchAdapter);
        // A row click loads full match details and then opens the match screen. Nothing happens
        // for a rapid repeat click or when visitorIsLogin returns false.
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastClick()) {
                    return;
                }
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    // Inside this listener, races is the method parameter, not the field, so
                    // positions index the batch passed in. getMatchInfo gets true when sport_id is
                    // 2 and false for any other sport.
                    HttpUtils.getInstance().getMatchInfo(races.get(position).getSport_id() == 2,
                            races.get(position).getMatch_id() + "", new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        // The body is checked and its status tested through
                                        // HttpUtils; a false status or a missing data object opens
                                        // nothing, and parse errors are printed.
                                        JSONObject jsonObject = HttpUtils.getInstance().check(response);
                                        if (HttpUtils.getInstance().swtichStatus(jsonObject)) {
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            if (data != null) {
                                                MatchList match = GsonUtils.fromJson(data.toJSONString(), MatchList.class);
                                                // The room id is "matchroom_" followed by the match
                                                // id, so match 345 gives "matchroom_345". The parsed
                                                // MatchList travels as an extra.
                                                startActivity(new Intent(getContext(), MatchInfoActivity.class)
                                                        .putExtra("matchroomID", "matchroom_" + races.get(position).getMatch_id())
                                                        .putExtra("MatchList", match));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
        // A follow click decides the request from the row's current is_attent value. A null or
        // empty value, or "0", sends "1" (follow); any other value, such as "1", sends "0"
        // (unfollow). The id and the chosen value are kept in the pending fields until attentMatch
        // runs.
        matchAdapter.setOnAttendClickListener(new RedFormMatchAdapter.OnAttendClickListener() {
            @Override
            public void onAttendClick(RedFormRace race) {
                if (isFastClick()) {
                    return;
                }
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    attend_id = "" + race.getMatch_id();
                    if (race.getIs_attent() == null || TextUtils.isEmpty("" + race.getIs_attent())) {
                        mPresenter.attentMatch("" + race.getMatch_id(), race.getSport_id(), "1");
                        attend_type = "1";
                    } else {
                        if (TextUtils.equals("0", "" + race.getIs_attent())) {//关注
                            mPresenter.attentMatch("" + race.getMatch_id(), race.getSport_id(), "1");
                            attend_type = "1";
                        } else {//取消关注
                            mPresenter.attentMatch("" + race.getMatch_id(), race.getSport_id(), "0");
                            attend_type = "0";
                        }
                    }
                }
            }
        });
    }

    @Override
    public void attentMatch(BaseResponse data) {
        // With no pending follow request the answer is ignored, which also drops answers that
        // arrive after the pending pair was cleared.
        if (attend_id.equals("")) {
            return;
        }
        // Searches the races field, which holds the batch on screen. The row takes attend_type
        // without reading the response. The pending pair is cleared after the first matching row
        // so that the next response starts fresh.
        for (int i = 0; i < races.size(); i++) {
            if (attend_id.equals("" + races.get(i).getMatch_id())) {
                races.get(i).setIs_attent(attend_type);
                matchAdapter.notifyItemChanged(i);
                attend_id = "";
                attend_type = "";
                break;
            }
        }
    }

    /**
     * Fills the carousel from the banner list. A null list leaves the carousel as it was, while an
     * empty list gives it no images. Picture URLs are collected in banner order, so a carousel
     * position indexes both imageUrls and banners.
     */
    private void setBanners(List<RedFormBanner> banners) {
        if (banners != null) {
            List<String> imageUrls = new ArrayList<>();
            for (RedFormBanner bb : banners) {
                imageUrls.add(bb.getPicture());
            }

            bannerView.setData(R.layout.image_fresco_3, imageUrls, null);

            bannerView.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Guards against a load call when no URLs were collected; otherwise position
                    // is taken to be within imageUrls.
                    if (imageUrls.size() == 0) {
                        return;
                    }

                    ImageView imageView = (ImageView) view.findViewById(R.id.my_image_view);
                    // Images are centre-cropped into the item's image view, with a placeholder
                    // while loading.
                    Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().centerCrop()
                            .placeholder(R.mipmap.zhanwei))
                            .load(imageUrls.get(position)).into(imageView);
                }
            });

            bannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    if (isFastClick()) {
                        return;
                    }
                    // target 1 opens an expert page, target 2 a plan purchase page
                    switch (banners.get(position).getTarget()) {
                        case 1:
                            if (MyUserInstance.getInstance().visitorIsLogin()) {
                                getActivity().startActivity(new Intent(getActivity(), RedFormExpertActivity.class)
                                        .putExtra("data", "" + banners.get(position).getTarget_id()));
                            }
                            break;
                        case 2:
                            if (MyUserInstance.getInstance().visitorIsLogin()) {
                                getActivity().startActivity(new Intent(getActivity(), SchemeBuyActivity.class)
                                        .putExtra("plan_id", "" + banners.get(position).getTarget_id()));
                            }
                            break;
                    }
                }
            });
            // Auto-play is turned on after data, loader and click handler are set, so the carousel
            // starts with everything in place.
            bannerView.setAutoPlayAble(true);
            bannerView.startAutoPlay();
        }
    }

    /**
     * Shows at most ten experts in a five-column grid, which is at most two rows. A null list
     * leaves the grid as it was.
     */
    private void setExperts(List<RedFormExpert> experts) {
        if (experts != null) {
            if (experts.size() > 10) {
                // subList keeps the first ten in their original order; 14 experts become the first
                // 10.
                experts = experts.subList(0, 10);
            }
            expertAdapter = new RedFormExpertAdapter(experts);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            expertRecycler.setLayoutManager(layoutManager);
            expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick()) {
                        return;
                    }
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        // The expert's uid goes in the "data" extra, the same key the carousel
                        // uses for a target-1 banner's target_id.
                        startActivity(new Intent(getActivity(), RedFormExpertActivity.class)
                                .putExtra("data", expertAdapter.getItem(position).getUid()));
                    }
                }
            });
            expertRecycler.setAdapter(expertAdapter);
        }
    }

    /**
     * This screen shows no loading indicator.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMgs(String msg) {
        HomeViewDefaults.showMgs(this, msg);
    }

    /**
     * Errors from presenter requests are ignored here; nothing is shown and no view state changes.
     */
    @Override
    public void onError(Throwable e) {
    }

    /**
     * From here on, each callback this screen does not use itself is forwarded to HomeViewDefaults
     * with this view, and HomeViewDefaults decides what, if anything, happens.
     */
    @Override
    public void getRaceTag(RaceTagBean data) {
        HomeViewDefaults.getRaceTag(this, data);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> data) {
        HomeViewDefaults.getRaceSearch(this, data);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> data) {
        HomeViewDefaults.getMatchAnchors(this, data);
    }

    @Override
    public void getLiveByAnchorPerson(@NotNull String data) {
        HomeViewDefaults.getLiveByAnchorPerson(this, data);
    }

    @Override
    public void getExpertList(@NotNull ArrayList<RedFormExpert> data) {
        HomeViewDefaults.getExpertList(this, data);
    }

    @Override
    public void getExpertPlan(@NotNull GetExpertPlan data) {
        HomeViewDefaults.getExpertPlan(this, data);
    }

    @Override
    public void getLiveExpertPlanList(@NotNull ArrayList<GetExpertPlan> data) {
        HomeViewDefaults.getLiveExpertPlanList(this, data);
    }

    @Override
    public void getExpertPlanList(@NotNull ArrayList<RedFormPlans> data, boolean add) {
        HomeViewDefaults.getExpertPlanList(this, data, add);
    }

    @Override
    public void getExpertPlanListHistory(@NotNull ArrayList<RedFormPlans> data, boolean add) {
        HomeViewDefaults.getExpertPlanListHistory(this, data, add);
    }

    /**
     * Order, package and plan answers are forwarded too, with the same view reference.
     */
    @Override
    public void order(BaseResponse<ArrayList<String>> data) {
        HomeViewDefaults.order(this, data);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> data) {
        HomeViewDefaults.getOrderList(this, data);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> data) {
        HomeViewDefaults.availablePackage(this, data);
    }

    @Override
    public void getExpertHome(@NotNull GetExpertHome data) {
        HomeViewDefaults.getExpertHome(this, data);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> data) {
        HomeViewDefaults.getLiveInfo(this, data);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> data) {
        HomeViewDefaults.getNewsCategory(this, data);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> data) {
        HomeViewDefaults.getNewsList(this, data);
    }

    @Override
    public void getNews(BaseResponse<News> data) {
        HomeViewDefaults.getNews(this, data);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> data) {
        HomeViewDefaults.getComments(this, data);
    }

    @Override
    public void likeComment(BaseResponse data) {
        HomeViewDefaults.likeComment(this, data);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> data) {
        HomeViewDefaults.addSendCommentStage(this, data);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> data) {
        HomeViewDefaults.getTaskInfo(this, data);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getSendCommentAward(this, data);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getCheckIn(this, data);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getAppFirstLoginAward(this, data);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> data) {
        HomeViewDefaults.getMultipleNewsList(this, data);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getWatchLiveAward(this, data);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> data) {
        HomeViewDefaults.addWatchLiveStage(this, data);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getSendGiftAward(this, data);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> data) {
        HomeViewDefaults.getGoodList(this, data);
    }

    /**
     * Gift list data goes to the shared handling unchanged.
     */
    @Override
    public void setGiftList(@NotNull ArrayList<GiftData> data) {
        HomeViewDefaults.setGiftList(this, data);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getReadInfoAward(this, data);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> data) {
        HomeViewDefaults.addReadInfoStage(this, data);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getInviteFriendAward(this, data);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getShareLiveAward(this, data);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> data) {
        HomeViewDefaults.addShareLiveStage(this, data);
    }

    @Override
    public void getCollection(@NotNull ArrayList<Trend> data) {
        HomeViewDefaults.getCollection(this, data);
    }

    @Override
    public void getCollectionShort(@NotNull ArrayList<ShortVideo> data) {
        HomeViewDefaults.getCollectionShort(this, data);
    }

    @Override
    public void setAnchorWorks(@NotNull ArrayList<ShortVideo> data) {
        HomeViewDefaults.setAnchorWorks(this, data);
    }

    @Override
    public void setAttent(@NotNull Boolean data) {
        HomeViewDefaults.setAttent(this, data);
    }

    @Override
    public void setUserInfo(@NotNull UserRegist data) {
        HomeViewDefaults.setUserInfo(this, data);
    }

    @Override
    public void setMoment(@NotNull ArrayList<Trend> data) {
        HomeViewDefaults.setMoment(this, data);
    }

    @Override
    public void setMomentDetail(@NotNull ArrayList<MomentDetail> data) {
        HomeViewDefaults.setMomentDetail(this, data);
    }

    @Override
    public void setLivelog(@NotNull ArrayList<AnchorHistory> data) {
        HomeViewDefaults.setLivelog(this, data);
    }

    @Override
    public void setInviteList(@NotNull Invite data) {
        HomeViewDefaults.setInviteList(this, data);
    }

    @Override
    public void setWithdrawlog(@NotNull ArrayList<CashOutHistory> data) {
        HomeViewDefaults.setWithdrawlog(this, data);
    }

    @Override
    public void setProfitLog(@NotNull ArrayList<ProfitLog> data) {
        HomeViewDefaults.setProfitLog(this, data);
    }

    @Override
    public void getTextliveData(@NotNull ArrayList<TextliveData> data) {
        HomeViewDefaults.getTextliveData(this, data);
    }

    /**
     * Moment like and collect answers are forwarded in the same way.
     */
    @Override
    public void likeMoment(@NotNull BaseResponse data) {
        HomeViewDefaults.likeMoment(this, data);
    }

    @Override
    public void collectMoment(@NotNull BaseResponse data) {
        HomeViewDefaults.collectMoment(this, data);
    }

    @Override
    public void setUserLike(@NotNull ArrayList<ShortVideo> data) {
        HomeViewDefaults.setUserLike(this, data);
    }

    @Override
    public void setMyshort(@NotNull ArrayList<ShortVideo> data) {
        HomeViewDefaults.setMyshort(this, data);
    }

    @Override
    public void setNotalk(@NotNull ArrayList<UserRegist> data) {
        HomeViewDefaults.setNotalk(this, data);
    }

    @Override
    public void setManagedRooms(@NotNull ArrayList<UserRegist> data) {
        HomeViewDefaults.setManagedRooms(this, data);
    }

    @Override
    public void setRoomManager(@NotNull ArrayList<RoomManager> data) {
        HomeViewDefaults.setRoomManager(this, data);
    }

    /**
     * Anchor follow answers are forwarded. Match follow answers are handled in attentMatch above,
     * which is the only one wired to the race rows.
     */
    @Override
    public void attentAnchor(BaseResponse data) {
        HomeViewDefaults.attentAnchor(this, data);
    }

    @Override
    public void attentAnchorFollow(BaseResponse data) {
        HomeViewDefaults.attentAnchorFollow(this, data);
    }

    @Override
    public void attentAnchorNotify(BaseResponse data) {
        HomeViewDefaults.attentAnchorNotify(this, data);
    }

    @Override
    public void setAttentUser(@NotNull ArrayList<AttentUser> data) {
        HomeViewDefaults.setAttentUser(this, data);
    }

    @Override
    public void setAttentUserNo(@NotNull ArrayList<AttentUser> data) {
        HomeViewDefaults.setAttentUserNo(this, data);
    }

    @Override
    public void unlockMoment() {
        HomeViewDefaults.unlockMoment(this);
    }

    @Override
    public void getLiveByAnchorLive(@NotNull BaseResponse<HotLive> data) {
        HomeViewDefaults.getLiveByAnchorLive(this, data);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> data) {
        HomeViewDefaults.getHomeScrollAd(this, data);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> data) {
        HomeViewDefaults.getHomePopAd(this, data);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> data) {
        HomeViewDefaults.getLivesByCategory(this, data);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> data) {
        HomeViewDefaults.getHotLives(this, data);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> data) {
        HomeViewDefaults.getRealLives(this, data);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> data) {
        HomeViewDefaults.getAttentAnchorLive(this, data);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> data) {
        HomeViewDefaults.getLiveHomeData(this, data);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> data) {
        HomeViewDefaults.getAnchorMatch(this, data);
    }

    @Override
    public void getFllowMatchList(@NotNull SportMatchList data) {
        HomeViewDefaults.getFllowMatchList(this, data);
    }

    @Override
    public void checkAttent(BaseResponse data) {
        HomeViewDefaults.checkAttent(this, data);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> data) {
        HomeViewDefaults.getMatchList(this, data);
    }

    /**
     * Basketball follow answers are forwarded and do not touch the race rows here; only
     * attentMatch updates them.
     */
    @Override
    public void attentBasketballMatch(BaseResponse data) {
        HomeViewDefaults.attentBasketballMatch(this, data);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> data) {
        HomeViewDefaults.getMatchEvent(this, data);
    }

    @Override
    public void getMatchData(@NotNull ArrayList<MatchData> data) {
        HomeViewDefaults.getMatchData(this, data);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> data) {
        HomeViewDefaults.getMatchOdd(this, data);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> data) {
        HomeViewDefaults.getActivityList(this, data);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> data) {
        HomeViewDefaults.getNotifyMsg(this, data);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> data) {
        HomeViewDefaults.getRecommendList(this, data);
    }

    @Override
    public void setListByUser(@NotNull ArrayList<Trend> data) {
        HomeViewDefaults.setListByUser(this, data);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> data) {
        HomeViewDefaults.getRandomList(this, data);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> data) {
        HomeViewDefaults.getCheckAawrdTalk(this, data);
    }

    /**
     * Two sendSuccess overloads exist, one with a gift object and one without; each forwards its
     * own arguments.
     */
    @Override
    public void sendSuccess(@NotNull String liveid) {
        HomeViewDefaults.sendSuccess(this, liveid);
    }

    @Override
    public void sendSuccess(@NotNull String liveid, ChatGiftBean giftBean) {
        HomeViewDefaults.sendSuccess(this, liveid, giftBean);
    }

    @Override
    public void sendGiftSuccess() {
        HomeViewDefaults.sendGiftSuccess(this);
    }

    @Override
    public void setPersonalAnchorInfo(@NotNull PersonalAnchorInfo data) {
        HomeViewDefaults.setPersonalAnchorInfo(this, data);
    }

    @Override
    public void setMomentCommentReplys(@NotNull ArrayList<MomentDetail> data) {
        HomeViewDefaults.setMomentCommentReplys(this, data);
    }

    @Override
    public void setSearchMultiple(@NotNull SearchMuti data) {
        HomeViewDefaults.setSearchMultiple(this, data);
    }

    @Override
    public void setSearchMatch(@NotNull SportMatchesList data) {
        HomeViewDefaults.setSearchMatch(this, data);
    }

    /**
     * Match detail from the presenter is forwarded; the race row click instead fetches details
     * straight through HttpUtils.
     */
    @Override
    public void setMatchInfo(@NotNull MatchList data) {
        HomeViewDefaults.setMatchInfo(this, data);
    }

    @Override
    public void setShortUserInfo(@NotNull UserInfo data) {
        HomeViewDefaults.setShortUserInfo(this, data);
    }

    /**
     * Maps the second and third tab titles to the codes passed to RedFormRvFragment. The field
     * named code holds the title text, and desc holds the code.
     */
    private enum RedFormTitleEnum {

        /**
         * Built from the static titlesTabs array, so the array must have been loaded, and hold at
         * least three items, before this enum is first used.
         */
        FB(titlesTabs[1], "1"),
        BB(titlesTabs[2], "2");

        private String code;
        private String desc;

        RedFormTitleEnum(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Looks up by title text and returns the matching constant's desc. A null title or one
         * matching neither constant returns "", which initViewPager passes on as the page code.
         */
        public static String getName(String code) {
            for (RedFormTitleEnum rfte : RedFormTitleEnum.values()) {
                if (TextUtils.equals(rfte.getCode(), code)) {
                    return rfte.desc;
                }
            }
            return "";
        }

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Enum constants exist once per class loader, so these setters change the title or code
         * that every later getName lookup sees.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

}
