/*
 * Shows a two-column grid of live rooms in one of three modes chosen by tabType: 0 fetches banner
 * ads and then hot lives, 1 fetches lives of one category, and 2 searches by keyword. loadData
 * sends the request for the current page. The presenter answers through getHomeScrollAd,
 * getHotLives or onError, which grow or reset hotLives and move the shared page counter, and
 * refresh, load-more and search all restart that cycle. Tapping a room enters it directly, after a
 * password, or after a coin check, depending on its room type. On the hot tab's first load, the
 * installed version is compared with the configured one before the home pop-up ad is requested.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.HomeDialog;
import com.welvarix.live.dialog.LivePriceDialog;
import com.welvarix.live.dialog.PassWordDialog;
import com.welvarix.live.dialog.UpdateDialog;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.act.WebViewActivity;
import com.welvarix.live.ui.adapter.HomeAdapter;
import com.welvarix.live.ui.os.OnItemClickListener;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.StringUtil;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.Dialogs;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint flags fragments with non-default constructors because the system rebuilds them through the
 * empty one, so tabType and liveCategory are carried in the saved state instead.
 */
@SuppressLint("ValidFragment")
public class HotFragment extends BaseMvpFragment<HomePresenter> implements
        HomeContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Loading dialog from showLoading, kept so hideLoading can dismiss it.
     */
    private Dialog dialog;
    @BindView(R.id.tv_hot)
    RecyclerView hotRecyclerView;
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;
    HomeAdapter homeAdapter;
    /**
     * Null until the first non-empty page arrives, which then becomes this list itself; later
     * pages are appended, and refresh or search clear it in place instead of replacing it.
     */
    ArrayList<HotLive> hotLives;
    GridLayoutManager gridLayoutManager;
    /**
     * Starts empty, so no banner header or full-width first row exists unless the scroll-ad call
     * returned items.
     */
    private List<Banners> banners = new ArrayList<>();

    /**
     * One-based page number; it is raised before a load-more request and lowered again on an empty
     * page or an error.
     */
    private int page = 1;
    /**
     * 0 is the hot tab, 1 a category tab, 2 search; any other value makes loadData send nothing.
     */
    int tabType = 0;
    private String keyword = "";
    /**
     * Set false after the first hot-tab response, so the version check and pop-up ad run once per
     * fragment instance.
     */
    private boolean first = true;
    LiveCategory liveCategory;

    public HotFragment() {
    }

    public HotFragment(int type) {
        tabType = type;
    }

    public HotFragment(int type, LiveCategory liveCategory) {
        tabType = type;
        this.liveCategory = liveCategory;
    }

    /** The tab type and category go with the saved state, so a fragment the system rebuilds lists the same tab. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabType", tabType);
        outState.putSerializable("liveCategory", liveCategory);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only non-null when the fragment is rebuilt; the restored values then replace the
        // defaults left by the empty constructor.
        if (savedInstanceState != null) {
            tabType = savedInstanceState.getInt("tabType");
            liveCategory = (LiveCategory) savedInstanceState.getSerializable("liveCategory");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_2;
    }

    @Override
    protected void initView(View parentView) {
        // The presenter must exist and be attached before loadData, which calls it directly.
        presenter = new HomePresenter();
        presenter.attachView(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        showLoading();
        loadData();
    }

    private void loadData() {

        // For the hot tab, every load, including load-more, fetches banners first; their callback
        // then requests the lives for the current page.
        switch (tabType) {
            case 0:
                presenter.getHomeScrollAd();
                break;
            case 1:
                // A category tab without a category returns here without sending any request.
                if (liveCategory == null) {
                    return;
                }
                presenter.getLivesByCategory(page + "", liveCategory.getId());
                break;
            case 2:
                presenter.searchLive(page, keyword);
                break;
        }
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> baseResponse) {
        HomeAd homeAd = baseResponse.getData();
        // A response with no ad data shows nothing.
        if (homeAd == null) return;
        HomeDialog dialog2 = new HomeDialog(getContext(), homeAd);
        // The dialog is skipped while the host activity is finishing, so no window is opened for
        // an activity that is going away.
        if (!getActivity().isFinishing())
            dialog2.show();
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> baseResponse) {
        banners = new ArrayList<>();
        banners.addAll(baseResponse.getData());
        // Lives are requested only once banners are stored, so the banner header is known before
        // the grid is first built.
        presenter.getHotLives(page + "");
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> baseResponse) {
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        // The non-short-circuit & evaluates both sides, so getData() must be non-null. On page 1
        // an empty result shows the empty view and refreshes the adapter, so a list cleared by
        // onRefresh no longer shows old rooms.
        if (baseResponse.getData().size() == 0 & page == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            if (homeAdapter != null) {
                homeAdapter.notifyDataSetChanged();
            }
            return;
        } else if (baseResponse.getData().size() == 0 & page > 1) {
            // An empty later page means the end: for example page 3 empty sets page back to 2 and
            // turns load-more off until refresh or search turns it on again.
            page -= 1;
            refreshLayout.setEnableLoadMore(false);
            return;
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        if (hotLives == null) {
            hotLives = baseResponse.getData();
        } else {
            hotLives.addAll(baseResponse.getData());
        }

        // Both branches build the same two-column grid; only the hot tab adds the banner header
        // and its full-width first row.
        if (tabType == 0) {
            if (homeAdapter == null) {
                homeAdapter = new HomeAdapter(getContext(), R.layout.home_item, hotLives);
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
                if (banners.size() != 0) {
                    // the banner header spans both columns
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Position 0 is the header only when banners exist, which is why this
                            // lookup is installed only under that same check; with one header,
                            // position 0 takes both spans and each room one.
                            if (position == 0) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                }
                hotRecyclerView.setLayoutManager(gridLayoutManager);
                // The header is built once, when the adapter is created; later banner responses
                // replace the list but do not rebuild it.
                if (banners.size() != 0)
                    homeAdapter.addHeaderView(initBanner(banners));
                int spanCount = 2;
                // 8 dp converted to pixels for the gap between cells.
                int spacing = DipPxUtils.dip2px(getContext(), 8);
                boolean includeEdge = false;
                // The count check keeps a single spacing decoration on the list, since each added
                // decoration applies its spacing again.
                if (hotRecyclerView.getItemDecorationCount() == 0)
                    hotRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
                hotRecyclerView.setNestedScrollingEnabled(false);
                // Focus is turned off so the grid does not take focus when its adapter is set.
                hotRecyclerView.setFocusable(false);
                hotRecyclerView.setFocusableInTouchMode(false);
                hotRecyclerView.setAdapter(homeAdapter);
            } else {
                homeAdapter.notifyDataSetChanged();
            }
        } else {
            if (homeAdapter == null) {
                homeAdapter = new HomeAdapter(getContext(), R.layout.home_item, hotLives);
                gridLayoutManager = new GridLayoutManager(getContext(), 2);
                hotRecyclerView.setLayoutManager(gridLayoutManager);
                int spanCount = 2;
                int spacing = DipPxUtils.dip2px(getContext(), 8);
                boolean includeEdge = false;
                if (hotRecyclerView.getItemDecorationCount() == 0)
                    hotRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
                hotRecyclerView.setNestedScrollingEnabled(false);
                hotRecyclerView.setFocusable(false);
                hotRecyclerView.setFocusableInTouchMode(false);
                hotRecyclerView.setAdapter(homeAdapter);
            } else {
                homeAdapter.notifyDataSetChanged();
            }
        }
        // The listener is set again on every response, replacing the previous one on the same
        // adapter.
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(HotLive hotLive) {
                // Room type "0" is free, "1" needs a password and "2" costs coins; any other value
                // ignores the tap.
                switch (hotLive.getRoom_type()) {
                    case "0":
                        // When visitorIsLogin returns false the tap opens nothing here.
                        if (MyUserInstance.getInstance().visitorIsLogin()) {
                            startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                        }
                        break;
                    case "1":
                        // Without a stored password hash the room cannot be checked, so only a
                        // message is shown.
                        if (hotLive.getPassword() == null) {
                            ToastUtils.showT("当前房间密码有误,请联系客服");
                        } else {
                            PassWordDialog.Builder builder = new PassWordDialog.Builder(getContext());
                            builder.setOnFinishListener(new PassWordDialog.OnFinishListener() {
                                @Override
                                public void onFinish(String password, PassWordDialog dialog) {
                                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                                        // The typed password is MD5-hashed and compared with the
                                        // stored hash in upper case, so the match depends on
                                        // StringUtil.md5 returning upper-case hex. The dialog
                                        // closes on both outcomes, but only for a logged-in user.
                                        if (StringUtil.md5(password).equals(hotLive.getPassword().toUpperCase())) {
                                            startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                                        } else {
                                            ToastUtils.showT("密码输入错误,请输入正确的密码");
                                        }
                                        dialog.dismiss();
                                    }
                                }
                            });
                            PassWordDialog dialog = builder.create();
                            dialog.show();
                            builder.setHint("请输入房间密码");
                            builder.setTitle("私密房间");
                        }
                        break;
                    case "2":
                        // Gold and price stay strings here; initShouFei parses both as integers.
                        String gold = MyUserInstance.getInstance().getUserinfo().getGold();
                        String price = hotLive.getPrice();
                        initShouFei(price, hotLive, gold);
                        break;

                }

            }
        });
        if (tabType == 0) {
            if (!first) return;
            // Any mismatch with the configured version string shows the update dialog, not only an
            // older install; the fallback text from getVersion never equals a version name, so a
            // failed lookup also shows it.
            if (!getVersion().equals(MyUserInstance.getInstance().getUserConfig().getConfig().getVersion_android())) {
                first = false;
                UpdateDialog dialog = new UpdateDialog(getContext(), MyUserInstance.getInstance().
                        getUserConfig().getConfig().getDl_web_url());
                dialog.show();
                dialog.setClose(new UpdateDialog.Close() {
                    @Override
                    public void close() {
                        // The pop-up ad is requested only after the update dialog closes, so the
                        // two dialogs never show together.
                        presenter.getHomePopAd();
                    }
                });
            } else {
                first = false;
                presenter.getHomePopAd();
            }
        }
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Reads versionName of this app's own package; flags 0 asks for no extra package data.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }

    private View initBanner(List<Banners> bannerList) {
        // Inflated with the list as parent so layout params fit the list, but not attached, since
        // the adapter adds it as header.
        View headerView = getLayoutInflater().inflate(R.layout.home_banner_layout, hotRecyclerView, false);
        List<String> imageUrls = new ArrayList<>();
        for (Banners bannerBean : bannerList) {
            imageUrls.add(bannerBean.getImage_url());
        }
        XBanner xBanner = headerView.findViewById(R.id.xb_ad);
        xBanner.setData(R.layout.image_fresco, imageUrls, null);//第一个参数为为PageView的布局，第二个参数为图片链接地址集合
        xBanner.setIsClipChildrenMode(true);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView simpleDraweeView = view.findViewById(R.id.my_image_view);
                // imageUrls was built in the same order as bannerList, so one position indexes
                // both.
                simpleDraweeView.setImageURI(imageUrls.get(position));
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Banners without a jump URL, null or empty, do nothing when tapped.
                if (bannerList.size() == 0) return;
                if (bannerList.get(position).getJump_url() == null) return;
                if (bannerList.get(position).getJump_url().equals("")) {
                    return;
                }

                // Jump type "1" opens the URL in the in-app web view with the banner title, "2"
                // hands it to any app that handles ACTION_VIEW, and other types do nothing.
                switch (bannerList.get(position).getJump_type()) {
                    case "1":
                        WebViewActivity.start(getContext(), bannerList.get(position).getTitle(), bannerList.get(position).getJump_url());
                        break;
                    case "2":
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_uri_browsers = Uri.parse(bannerList.get(position).getJump_url());
                        intent.setData(content_uri_browsers);
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
        return headerView;
    }

    @Override
    public void onError(Throwable e) {
        // A failed request gives back the page it had claimed, for example a failed load of page 3
        // leaves page at 2, while page 1 stays 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; getHotLives or onError lower it again if nothing
        // new arrives.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 and clears the list in place, then turns load-more back on,
        // which an earlier empty page may have turned off.
        page = 1;
        if (hotLives != null) {
            hotLives.clear();
        }
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }


    @Override
    public void showLoading() {
        // Any earlier loading dialog is dismissed first so a new one does not leave the old one
        // showing without a reference.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same reset as a refresh but with a new keyword; on the search tab this sends searchLive for
     * page 1.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        if (hotLives != null) {
            hotLives.clear();
        }
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    /**
     * Only stores the keyword; nothing is loaded until search, refresh or load-more.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * s is the room price in coins and gold is the user's balance, both parsed as integers only
     * when the user submits.
     */
    private void initShouFei(String s, HotLive live, String gold) {
        LivePriceDialog.Builder builder = new LivePriceDialog.Builder(getContext());
        builder.create();
        builder.setContent(WordUtil.getString(R.string.Paid) + " " + s + WordUtil.getString(R.string.Coin_Time));
        builder.setTitle(WordUtil.getString(R.string.Paid));
        builder.setSubmitText(WordUtil.getString(R.string.Submit));
        builder.setOnSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price dialog is dismissed before the checks, so it closes even when the user
                // is not logged in.
                builder.livePriceDialog.dismiss();
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    // Entry needs balance at least equal to price, for example gold 50 and price
                    // 30 enters, gold 20 shows the low-balance message; non-numeric strings make
                    // parseInt throw.
                    if (Integer.parseInt(gold) >= Integer.parseInt(s)) {
                        startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", live));
                    } else {
                        showNoMoneyDialog(WordUtil.getString(R.string.Gold_Not_Enough), WordUtil.getString(R.string.Warn_Not_Enough_Coin), WordUtil.getString(R.string.Recharge));
                    }
                }

            }
        });
        // The dialog can be dismissed without paying.
        builder.setCanCancel(true);
        builder.livePriceDialog.show();
    }

    /**
     * 余额不足提示
     */
    private void showNoMoneyDialog(String title, String msg, String ok) {
        ToastUtils.showT("金币不足,请获取更多金币后进入房间");
    }
}
