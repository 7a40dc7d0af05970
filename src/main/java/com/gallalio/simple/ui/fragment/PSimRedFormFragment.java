/*
 * Shows a screen with a banner carousel, a batch of race rows, a grid of expert avatars and a
 * tabbed pager of child list fragments, all fed by the home presenter. Setup in initView3 builds
 * the titles, pages and tabs, then calls presenter.redFormHome(). Its reply comes back through
 * redFormHome, which fills banners, races and experts and works out how many five-race batches
 * exist. The batch button pages through races with getFormRacePage, whose reply lands in
 * renderFormRaces, while follow taps go through attentMatch using the pending attend_id and
 * attend_type fields. Home data is reloaded on every onResume and pull to refresh, and most other
 * view callbacks are forwarded to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimShowNewsPageEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRedFormBanner;
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.model.entity.PSimRedFormHome;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimAllExpertActivity;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.act.PSimRedFormExpertActivity;
import com.gallalio.simple.ui.act.PSimSchemeBuyActivity;
import com.gallalio.simple.ui.adapter.PSimRedFormExpertAdapter;
import com.gallalio.simple.ui.adapter.PSimRedFormMatchAdapter;
import com.gallalio.simple.ui.adapter.PSimTextFragmentAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimBoldColTranPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as both the presenter's view and the pull-to-refresh listener. The presenter is created and
 * attached in initView3, so no callback that uses it may run before that.
 */
public class PSimRedFormFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View, OnRefreshListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.xb_ad)
    XBanner xb_ad;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rv_expert)
    RecyclerView rv_expert;

    @BindView(R.id.ib_goto_top)
    ImageButton ib_goto_top;

    @BindView(R.id.tv_change_batch)
    TextView tv_change_batch;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.tv_match_num)
    TextView tv_match_num;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.v_appbar)
    AppBarLayout appBarLayout;

    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Holds one PSimRedFormRvFragment per tab title, in title order. The page-change listener,
     * backToTop and onRefresh index it by pager position, so its order must match mTitles.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private PSimTextFragmentAdapter tabFragmentAdapter;
    private PSimRedFormExpertAdapter expertAdapter;
    /**
     * Pending follow request: the match id and the state sent for it. attentMatch applies the
     * state to the matching row and resets both to empty, and an empty attend_id makes attentMatch
     * do nothing.
     */
    private String attend_id = "", attend_type = "";
    private PSimRedFormMatchAdapter matchAdapter;
    /**
     * Race rows now shown. renderFormRaces replaces this with a copy that is also the adapter's
     * list, so rows changed in attentMatch show up after notifyItemChanged.
     */
    private ArrayList<PSimRedFormRace> races = new ArrayList<>();

    /**
     * Loaded once, when the class is initialised, from the application context. RedFormTitleEnum
     * reads entries 1 and 2, so the array needs at least three entries or the enum fails to
     * initialise.
     */
    private static String[] titlesTabs = PsimApp.getContextInstance().getResources().getStringArray(R.array.red_form_title);

    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Number of five-race batches, rounded up from the server's race count. It stays 0 until the
     * first home reply, which keeps the batch button inert.
     */
    private int raceTotalCount = 0;


    @Override
    protected void initView3(View view) {
        // Guarded so that a second setup pass does not register the same subscriber twice;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        // Titles are cleared and refilled before initViewPager and initTab, since both size their
        // pages and tabs from mTitles.
        mTitles.clear();
        Collections.addAll(mTitles, titlesTabs);//向集合里面批量添加数据的方法
        initViewPager();
        initTab(view);
        refreshLayout.setOnRefreshListener(this);
        // Load more is off; only pull-down refresh is used, and onRefresh handles it.
        refreshLayout.setEnableLoadMore(false);
        initData();
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full expert list. Unlike taps on the expert grid, this makes no login
                // check.
                startActivity(new Intent(getContext(), PSimAllExpertActivity.class));
            }
        });

        tv_change_batch.setOnClickListener(v -> {
            // The tag holds the page most recently passed to renderFormRaces. The next page is
            // requested until it passes raceTotalCount, and then it goes back to page 1. With 3
            // batches the order is 1, 2, 3, 1. Before renderFormRaces has run there is no tag and
            // the click sends nothing.
            if (tv_change_batch.getTag() == null) {
                return;
            }
            int page = (int) tv_change_batch.getTag() + 1;
            // With raceTotalCount at 0 (no home reply yet, or zero races) the click sends nothing
            // at all.
            if (raceTotalCount > 0) {
                if (raceTotalCount >= page) {
                    presenter.getFormRacePage(page);
                } else {
                    presenter.getFormRacePage(1);
                }
            }
        });
        ib_goto_top.setOnClickListener(v -> backToTop());

        // verticalOffset is 0 when the app bar is fully expanded and negative once it has scrolled
        // up. Pull to refresh is allowed only at full expansion, so the pull gesture does not
        // compete with collapsing the bar. The go-to-top button is hidden at the top and shown
        // once the bar moves, and the GONE check keeps it from being set again on every scroll
        // frame.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout1, verticalOffset) -> {
            refreshLayout.setEnabled(verticalOffset >= 0);
            if (verticalOffset >= 0) {
                ib_goto_top.setVisibility(View.GONE);
            } else if (ib_goto_top.getVisibility() == View.GONE) {
                ib_goto_top.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the app bar's current offset from its CoordinatorLayout behavior. If the bar has
     * moved, the current tab's list is asked to scroll to its own top, then the offset is set to 0
     * so the bar opens fully. The casts rely on the bar sitting in a CoordinatorLayout and on
     * every page being a PSimRedFormRvFragment, as initViewPager creates them. Any exception is
     * printed, and the button then keeps its visibility.
     */
    private void backToTop() {
        try {
            CoordinatorLayout.LayoutParams p1 = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior b1 = p1.getBehavior();
            if (b1 instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior h1 = (AppBarLayout.Behavior) b1;
                int verticalOffset = h1.getTopAndBottomOffset();
                if (verticalOffset != 0) {
                    if (tabFragmentAdapter != null && tabFragmentAdapter.getCount() != 0) {
                        PSimRedFormRvFragment model = (PSimRedFormRvFragment) tabFragmentAdapter.getItem(viewPager.getCurrentItem());
                        model.setTop();
                    }
                }
                h1.setTopAndBottomOffset(0);
            }
            ib_goto_top.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single entry point for reloading the page; the reply arrives in redFormHome. It is called at
     * setup, on every onResume and on pull to refresh.
     */
    private void initData() {
        presenter.redFormHome();
    }

    private void initTab(View view) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The tab count follows mTitles. Each title view switches the pager when tapped, and no
        // indicator line is drawn because getIndicator returns null.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                PsimBoldColTranPagerTitleView simplePagerTitleView = new PsimBoldColTranPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_ffffff_night_979797));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_FFFB01_night_000000));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(mTitles.get(position));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        // On selection, the child fragment's onResume is called directly, so the newly shown tab
        // runs its resume logic each time it is picked. All pages stay alive because of the
        // offscreen limit set in initViewPager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment = list_fragment.get(position);
                fragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        // Binding keeps the tab strip and the pager in step both ways: swipes move the highlighted
        // tab, and tab taps move the pager.
        ViewPagerHelper.bind(magic_indicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_form_psim;
    }

    private void initViewPager() {
        // Starts from the current list size, so a repeat call only adds pages for titles not yet
        // covered. Each title maps to its type code through RedFormTitleEnum: titlesTabs[1] gives
        // "1", titlesTabs[2] gives "2", and any other title, such as entry 0, gives an empty
        // string.
        for (int i = list_fragment.size(); i < mTitles.size(); i++) {
            list_fragment.add(PSimRedFormRvFragment.newInstance(RedFormTitleEnum.getName(mTitles.get(i))));
        }
        tabFragmentAdapter = new PSimTextFragmentAdapter(list_fragment, getChildFragmentManager());
        // The offscreen limit equals the page count, so the pager keeps every tab's fragment alive
        // instead of recreating it on swipe.
        viewPager.setOffscreenPageLimit(list_fragment.size());
        viewPager.setAdapter(tabFragmentAdapter);
    }

    /**
     * Maps a tab title (code) to the type code passed to each child list (desc). The codes come
     * from titlesTabs, so matching is done against the resource strings.
     */
    private enum RedFormTitleEnum {
        FB(titlesTabs[1], "1"),
        BB(titlesTabs[2], "2");
        private String code;
        private String desc;

        RedFormTitleEnum(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Linear search by exact text. It returns "" when no constant matches, so unmatched titles
         * still get a page.
         */
        public static String getName(String code) {
            for (RedFormTitleEnum typeEnum : RedFormTitleEnum.values()) {
                if (TextUtils.equals(typeEnum.getCode(), code)) {
                    return typeEnum.desc;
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
         * These setters change the shared constant for the whole process, which affects every
         * later getName lookup.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    @Override
    public void redFormHome(PSimBaseResponse<PSimRedFormHome> homeBuyResponse) {
        // Expects getData() to be non-null; a missing data object would throw here, before any
        // view is filled.
        races = homeBuyResponse.getData().getRaces();
        setBanners(homeBuyResponse.getData().getBanners());
        // The race count is split into batches of five, rounded up. 12 races give 12/5 = 2 with
        // remainder 2, so 3 batches; 10 races give exactly 2; 0 races give 0.
        int count = homeBuyResponse.getData().getRaces_count();
        raceTotalCount = count / 5;
        if (count % 5 > 0) {
            raceTotalCount++;
        }
        // The home reply always shows batch 1, which also resets the batch button's tag to 1.
        renderFormRaces(races, 1);
        setExperts(homeBuyResponse.getData().getExperts());
    }

    @Override
    public void renderFormRaces(List<PSimRedFormRace> races, int page) {
        // The tag is set before the empty check, so an empty batch still moves the page that the
        // next batch click starts from.
        tv_change_batch.setTag(page);
        if (races == null || races.isEmpty()) {
            return;
        }
        // The number shown is the count of races in this batch, not raceTotalCount or the server's
        // total.
        tv_match_num.setText(races.size() + "");
        // A copy is kept and handed to the adapter, so attentMatch edits exactly the list the
        // adapter draws.
        this.races = new ArrayList<>(races);
        matchAdapter = new PSimRedFormMatchAdapter(this.races);
        // Vertical scrolling is turned off here and nested scrolling is disabled, so the list lays
        // out all its rows and the surrounding coordinator layout does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(matchAdapter);

        // Row taps are debounced and require a logged-in visitor, then fetch full match info. The
        // activity opens only when the reply passes the status check and carries a data object.
        // Failures are caught and printed without any message to the user. This lambda reads the
        // races parameter, which holds the same elements as this.races when the listener is set.
        matchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) {
                return;
            }
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            PsimHttpUtils.getInstance().getMatchInfo(races.get(position).getSport_id() == 2, "" + races.get(position).getMatch_id(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        com.alibaba.fastjson.JSONObject obj = PsimHttpUtils.getInstance().check(response);
                        if (PsimHttpUtils.getInstance().swtichStatus(obj)) {
                            JSONObject data = obj.getJSONObject("data");
                            if (data != null) {
                                PSimMatchList psimMatchList = GsonUtils.fromJson(data.toJSONString(), PSimMatchList.class);
                                // The match room id is built from the match id, so match 42 gives
                                // matchroom_42, and the parsed match list goes along as an extra.
                                startActivity(new Intent(getContext(), PSimMatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + races.get(position).getMatch_id()).putExtra("MatchList", psimMatchList));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });

        // Follow toggle: a null, empty or "0" follow flag sends "1", and any other value sends
        // "0". attend_id and attend_type record the pending change for attentMatch. Visitors who
        // are not logged in get no request and no message.
        matchAdapter.setOnAttendClickListener(race -> {
            if (isFastClick()) {
                return;
            }
            if (PsimUserInstance.getInstance().visitorIsLogin()) {
                attend_id = "" + race.getMatch_id();
                if (race.getIs_attent() == null || TextUtils.isEmpty(race.getIs_attent() + "")) {
                    presenter.attentMatch("" + race.getMatch_id(), race.getSport_id(), "1");
                    attend_type = "1";
                } else {
                    if (TextUtils.equals("0", race.getIs_attent() + "")) {
                        presenter.attentMatch("" + race.getMatch_id(), race.getSport_id(), "1");
                        attend_type = "1";
                    } else {
                        presenter.attentMatch("" + race.getMatch_id(), race.getSport_id(), "0");
                        attend_type = "0";
                    }
                }
            }
        });
    }

    @Override
    public void attentMatch(PSimBaseResponse attentMatchResponse) {
        // The reply's content is not checked. The pending state is applied to the first row whose
        // match id equals attend_id, that row is redrawn, and the pending fields are cleared. If
        // no row matches, for example after a batch change replaced the list, the pending values
        // stay until the next follow tap overwrites them.
        if (TextUtils.equals(attend_id, "")) {
            return;
        }
        for (int i = 0; i < races.size(); i++) {
            if (TextUtils.equals(attend_id, "" + races.get(i).getMatch_id())) {
                races.get(i).setIs_attent(attend_type);
                matchAdapter.notifyItemChanged(i);
                attend_id = "";
                attend_type = "";
                break;
            }
        }
    }


    private void setBanners(final List<PSimRedFormBanner> banners) {
        // A null list leaves the current carousel as it was, while an empty list gives an empty
        // carousel.
        if (banners == null) {
            return;
        }
        // Picture URLs are copied out in order, so a carousel position indexes both pictures and
        // banners.
        List<String> pictures = new ArrayList<>();
        for (PSimRedFormBanner banner : banners) {
            pictures.add(banner.getPicture());
        }
        xb_ad.setData(R.layout.image_fresco_3_psim, pictures, null);
        xb_ad.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                if (pictures.size() == 0)
                    return;
                ImageView simpleDraweeView = view.findViewById(R.id.my_image_view);
                // Each slide is center-cropped and shows a placeholder while loading; the Glide
                // request is tied to the hosting activity.
                Glide.with(PSimRedFormFragment.this.getActivity())
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanwei_psim))
                        .load(pictures.get(position)).into(simpleDraweeView);
            }
        });
        xb_ad.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (isFastClick()) {
                    return;
                }
                // Target 1 opens an expert page with the target id as data, and target 2 opens a
                // plan purchase page with it as plan_id. Other targets, and taps from visitors who
                // are not logged in, do nothing.
                switch (banners.get(position).getTarget()) {
                    case 1:
                        if (PsimUserInstance.getInstance().visitorIsLogin()) {
                            getActivity().startActivity(new Intent(getActivity(), PSimRedFormExpertActivity.class).putExtra("data", "" + banners.get(position).getTarget_id()));
                        }
                        break;
                    case 2:
                        if (PsimUserInstance.getInstance().visitorIsLogin()) {
                            getActivity().startActivity(new Intent(getActivity(), PSimSchemeBuyActivity.class).putExtra("plan_id", "" + banners.get(position).getTarget_id()));
                        }
                        break;
                }
            }
        });

        // Auto play is started on each call, and a call happens on every home reply that has
        // banners.
        xb_ad.setAutoPlayAble(true);
        xb_ad.startAutoPlay();
    }

    private void setExperts(List<PSimRedFormExpert> data) {
        // A null list keeps the previous grid.
        if (data == null) {
            return;
        }
        // Shows at most ten experts in a five-column grid, so at most two rows. A longer list is
        // cut to its first ten through a subList view of the reply.
        expertAdapter = new PSimRedFormExpertAdapter(data.size() > 10 ? data.subList(0, 10) : data);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rv_expert.setLayoutManager(layoutManager);
        // Taps are debounced and open the expert page with the expert's uid, but only for
        // logged-in visitors.
        expertAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) {
                return;
            }
            if (PsimUserInstance.getInstance().visitorIsLogin()) {
                startActivity(new Intent(getActivity(), PSimRedFormExpertActivity.class)
                        .putExtra("data", expertAdapter.getItem(position).getUid()));
            }
        });
        rv_expert.setAdapter(expertAdapter);
    }


    /**
     * From here on, contract callbacks that this screen does not handle itself are forwarded to
     * HomeViewDispatcher together with this fragment.
     */
    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String type) {
        HomeViewDispatcher.getMatchList(this, response, type);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse votRaceTeamResponse) {
        HomeViewDispatcher.votRaceTeam(this, votRaceTeamResponse);
    }

    @Override
    public void getLiveInfo(boolean isLoadMore, PSimInfo info) {
        HomeViewDispatcher.getLiveInfo(this, isLoadMore, info);
    }

    @Override
    public void getQuizList(PSimBaseResponse quizeListBean, boolean isRefresh) {
        HomeViewDispatcher.getQuizList(this, quizeListBean, isRefresh);
    }

    @Override
    public void getShortVideoList(ArrayList videos) {
        HomeViewDispatcher.getShortVideoList(this, videos);
    }

    @Override
    public void getExpertPlanList(ArrayList plans, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanList(this, plans, isRefresh);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList plans, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, plans, isRefresh);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this, data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this, data);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this, data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this, data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse booleanBaseResonse) {
        HomeViewDispatcher.attentAnchorFollow(this, booleanBaseResonse);
    }

    @Override
    public void getLiveByAnchorPerson(String uid) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, uid);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse homePopResponse) {
        HomeViewDispatcher.getHomePopAd(this, homePopResponse);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this, data);
    }

    @Override
    public void getRecentMatchCount(Map data, String sportId) {
        HomeViewDispatcher.getRecentMatchCount(this, data, sportId);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse moneyProfit) {
        HomeViewDispatcher.getMoneyProfitList(this, moneyProfit);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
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
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void getHotLives(PSimBaseResponse response) {
        HomeViewDispatcher.getHotLives(this, response);
    }

    @Override
    public void getRealLives(PSimBaseResponse response) {
        HomeViewDispatcher.getRealLives(this, response);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse response) {
        HomeViewDispatcher.getAnchorMatch(this, response);
    }

    @Override
    public void getProfitList(PSimBaseResponse bean) {
        HomeViewDispatcher.getProfitList(this, bean);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse bean) {
        HomeViewDispatcher.getProfitConsumeType(this, bean);
    }

    @Override
    public void setUserInfo(PSimUserRegist userInfo) {
        HomeViewDispatcher.setUserInfo(this, userInfo);
    }

    @Override
    public void setAttentUser(ArrayList package_attent) {
        HomeViewDispatcher.setAttentUser(this, package_attent);
    }

    @Override
    public void setAttentUserNo(ArrayList uidNum) {
        HomeViewDispatcher.setAttentUserNo(this, uidNum);
    }

    @Override
    public void getVideoInfo(PSimShortVideo bean) {
        HomeViewDispatcher.getVideoInfo(this, bean);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo year) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, year);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse startCutRedResultTxt) {
        HomeViewDispatcher.addWatchLiveStage(this, startCutRedResultTxt);
    }

    @Override
    public void getNews(PSimBaseResponse bean) {
        HomeViewDispatcher.getNews(this, bean);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList planList) {
        HomeViewDispatcher.getLiveExpertPlanList(this, planList);
    }

    @Override
    public void setMatchInfo(PSimMatchList psimMatchList) {
        HomeViewDispatcher.setMatchInfo(this, psimMatchList);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse murl) {
        HomeViewDispatcher.addSendCommentStage(this, murl);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this, data);
    }

    /**
     * The progress show and hide methods and onErrOcurred have empty bodies, so presenter progress
     * and errors cause no change on this screen.
     */
    @Override
    public void hidePSimProgress() {
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void popPSimProgress() {
    }

    @Override
    public void onErrOcurred(Throwable t) {
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    /**
     * Posted through EventBus and run on the main thread. It redraws the tab titles and resets the
     * pager background, the same work onResume does, but without reloading data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowNewsPageEvent(PsimShowNewsPageEvent postNewsData) {
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
        viewPager.setBackgroundColor(getContext().getResources().getColor(R.color.color_main_bg));
    }

    @Override
    public void onDestroy() {
        // Pending requests tagged getMatchInfo are cancelled and the EventBus subscription is
        // removed before the base class tears down.
        PsimHttpUtils.getInstance().cancelByTag("getMatchInfo");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Redraws the tab titles and resets the pager background, then reloads the home data. So
        // returning to this screen always fetches banners, races and experts again and puts the
        // races back at batch 1.
        super.onResume();
        if (commonNavigatorAdapter != null) {
            commonNavigatorAdapter.notifyDataSetChanged();
        }
        viewPager.setBackgroundColor(getContext().getResources().getColor(R.color.color_main_bg));
        initData();
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Reloads the home data and asks the current tab to refresh through the shared refresh
        // layout. finishRefresh is called at once rather than after the replies arrive, and only
        // when the pager has pages.
        initData();
        if (tabFragmentAdapter != null && tabFragmentAdapter.getCount() != 0) {
            PSimRedFormRvFragment model = (PSimRedFormRvFragment) tabFragmentAdapter.getItem(viewPager.getCurrentItem());
            model.onRefash(this.refreshLayout);
            this.refreshLayout.finishRefresh();
        }
    }
}
