/*
 * Shows a banner carousel, a grid of followed anchors who are live and a grid of recommended
 * anchors, all filled through HomePresenter. initView creates and attaches the presenter, builds
 * both grid adapters over the field lists, prepares an empty banner and then asks for ads and home
 * data. The presenter answers through getHomeScrollAd and getLiveHomeData, which copy results into
 * the shared lists and refresh the adapters and visibility. The adapters must exist before the
 * data callbacks run, because the setters call notifyDataSetChanged on them directly.
 * Pull-to-refresh asks again only for the home data.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.HomeLiveData;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.MyAttendLiveActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.act.WebViewActivity;
import com.welvarix.live.ui.adapter.HomeRecommendLiveAdapter;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.welvarix.live.util.MyUserInstance;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveAttendFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.xb_ad)
    XBanner banner;

    @BindView(R.id.lin_attend)
    LinearLayout attendLayout;
    @BindView(R.id.iv_attend_empty)
    ImageView emptyAttendImage;
    @BindView(R.id.tv_attend_more)
    TextView moreAttendText;
    @BindView(R.id.rl_null)
    FrameLayout nullLayout;

    @BindView(R.id.rv_live_attend)
    RecyclerView attendRecycler;
    /**
     * Created once in initAttendLive and bound to attendLives, so new data must go into that same
     * list instead of replacing it.
     */
    HomeRecommendLiveAdapter attendAdapter;

    @BindView(R.id.rv_live_recommend)
    RecyclerView recommendRecycler;
    HomeRecommendLiveAdapter recommendAdapter;
    /**
     * Holds the banner entries in the same order as the carousel images, so a click position
     * indexes straight into this list.
     */
    private List<Banners> banners = new ArrayList<>();
    private ArrayList<HotLive> attendLives = new ArrayList<>();
    private ArrayList<HotLive> recommendLives = new ArrayList<>();

    private void getData() {
        mPresenter.getLiveHomeData();
    }

    /**
     * The null check means the layout manager, decoration and listener are attached only once,
     * even if this is called again. It sets up a two-column grid with 10dp spacing converted to
     * pixels.
     */
    private void initAttendLive() {
        if (attendAdapter == null) {
            GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
            attendRecycler.setLayoutManager(linearLayoutManager);
            attendAdapter = new HomeRecommendLiveAdapter(getContext(), attendLives);
            attendRecycler.setAdapter(attendAdapter);
            attendRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), false));
            attendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps that isFastClick flags are dropped, so one tap does not open the player
                    // twice.
                    if (isFastClick()) {
                        return;
                    }

                    // A tap opens the player only when visitorIsLogin returns true. Otherwise the
                    // tap does nothing here.
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        if (attendLives.get(position) != null) {
                            // The HotLive is cast to Serializable and passed under "studio_info".
                            // The cast fails at runtime if the element class is not Serializable.
                            startActivity(new Intent(getContext(), SuperPlayerActivity.class)
                                    .putExtra("studio_info", (Serializable) attendLives.get(position))
                            );
                        }
                    }
                }
            });
        }
    }


    /**
     * Gives the carousel an empty list at first, so it is set up before any ads arrive. setBanners
     * later replaces the data.
     */
    private void initBanner() {

        ArrayList<String> list = new ArrayList<>();
        banner.setData(R.layout.image_fresco, list, null);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (isFastClick()) {
                    return;
                }
                // Clicks are ignored when no banners are loaded or the jump URL is null or empty.
                // The null check comes before equals so equals is never called on null.
                if (banners.size() == 0) {
                    return;
                }
                if (banners.get(position).getJump_url() == null) {
                    return;
                }
                if (banners.get(position).getJump_url().equals("")) {
                    return;
                }
                // Type "1" opens the URL in the in-app WebViewActivity with the banner title, and
                // type "2" hands it to the system with ACTION_VIEW. Any other type does nothing.
                switch (banners.get(position).getJump_type()) {
                    case "1":
                        WebViewActivity.start(getContext(), banners.get(position).getTitle(), banners.get(position).getJump_url());
                        break;
                    case "2":
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(banners.get(position).getJump_url()));
                        getContext().startActivity(intent);
                }

            }
        });
    }


    private void initFirst() {
        initAttendLive();
        initRecommendLive();
    }

    private void initRecommendLive() {
        // Same one-time setup as the followed grid, but bound to recommendLives.
        if (recommendAdapter == null) {

            GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
            recommendRecycler.setLayoutManager(linearLayoutManager);
            recommendAdapter = new HomeRecommendLiveAdapter(getContext(), recommendLives);
            recommendRecycler.setAdapter(recommendAdapter);
            recommendRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), false));
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick()) {
                        return;
                    }
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        if (recommendLives.get(position) != null) {
                            startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", (Serializable) recommendLives.get(position)));
                        }
                    }
                }
            });

        }
    }


    /**
     * Clears and refills the list the adapter already holds, then notifies it. attendAdapter must
     * have been created by initAttendLive first.
     */
    private void setAttendLive(ArrayList<HotLive> lives) {
        attendLives.clear();
        attendLives.addAll(lives);
        attendAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a URL list in the same order as imageUrls, so carousel position i shows banner i.
     * This keeps the click handler's banners.get(position) lined up.
     */
    private void setBanners(List<Banners> imageUrls) {
        List<String> urls = new ArrayList<>();
        for (Banners banner : imageUrls) {
            urls.add(banner.getImage_url());
        }
        // Replaces the initial empty data and switches to the image_fresco_3 item layout.
        banner.setData(R.layout.image_fresco_3, urls, null);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Stops here when the URL list is empty. Otherwise Glide loads the image at this
                // position center-cropped into my_image_view, showing the zhanwei placeholder
                // until it loads.
                if (urls.size() == 0) {
                    return;
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.my_image_view);
                Glide.with(LiveAttendFragment.this.getActivity()).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanwei)
                ).load(urls.get(position)).into(imageView);
            }
        });
        banner.setAutoPlayAble(true);
        banner.startAutoPlay();
    }

    private void setRecommendLive(ArrayList<HotLive> lives) {
        // A null or empty result shows the empty-state view and hides the grid. recommendLives and
        // the adapter are left as they were.
        if (lives == null || lives.size() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
            recommendRecycler.setVisibility(View.GONE);
        } else {
            nullLayout.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.VISIBLE);
            recommendLives.clear();
            recommendLives.addAll(lives);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> data) {
        // Adds to the existing list without clearing it first, then hands the whole list to
        // setBanners.
        banners.addAll(data.getData());
        setBanners(banners);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> data) {
        // The refresh indicators are stopped before the null checks, so the spinner ends even when
        // the response carries no data.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        // visitorIsLogin2 decides whether the followed section is shown at all. Recommendations
        // below are updated either way.
        if (MyUserInstance.getInstance().visitorIsLogin2()) {
            attendLayout.setVisibility(View.VISIBLE);
            // There are three cases. A count of 0 shows the "follows nothing" image. A count of,
            // say, 5 with an empty anchor list shows the "none live" image. Otherwise the grid and
            // "more" link are shown and filled.
            if (data.getData().getAttent_count() == 0) {
                //什么关注都没有
                emptyAttendImage.setVisibility(View.VISIBLE);
                emptyAttendImage.setImageResource(R.mipmap.bg_attend_empty_attend);
                attendRecycler.setVisibility(View.GONE);
                moreAttendText.setVisibility(View.GONE);
            } else if (data.getData().getAttent_count() != 0 && data.getData().getAttent_anchors().size() == 0) {
                // followed anchors exist, but none of them is live
                emptyAttendImage.setVisibility(View.VISIBLE);
                emptyAttendImage.setImageResource(R.mipmap.bg_attend_empty_live);
                attendRecycler.setVisibility(View.GONE);
                moreAttendText.setVisibility(View.GONE);
            } else {
                emptyAttendImage.setVisibility(View.GONE);
                attendRecycler.setVisibility(View.VISIBLE);
                moreAttendText.setVisibility(View.VISIBLE);
                setAttendLive(data.getData().getAttent_anchors());
            }
        } else {
            attendLayout.setVisibility(View.GONE);

        }
        setRecommendLive(data.getData().getRec_anchors());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_attend;
    }


    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, before any request is made, so its callbacks
        // have a view to reach.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        initFirst();
        initBanner();
        // Ads are fetched only once, here. The refresh listener below asks again only for home
        // data.
        mPresenter.getHomeScrollAd();
        getData();

        // Load-more is turned off, so only pull-to-refresh starts new requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getLiveHomeData();
            }
        });

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // On error only the pull-to-refresh indicator is stopped, and the current content stays on
        // screen.
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_attend_empty, R.id.tv_attend_more})
    public void onClick(View view) {
        // The empty-state image falls through to the "more" case, so both open
        // MyAttendLiveActivity.
        switch (view.getId()) {
            //查看更多
            case R.id.iv_attend_empty:
            case R.id.tv_attend_more:
                startActivity(new Intent(getActivity(), MyAttendLiveActivity.class));
                break;
        }
    }
}
