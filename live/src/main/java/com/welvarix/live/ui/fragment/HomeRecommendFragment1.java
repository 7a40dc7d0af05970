/*
 * Builds the home "recommend" tab: a banner carousel, a scrolling announcement, a horizontal row
 * of featured matches, a horizontal row of recommended anchors and a two-column grid of hot live
 * rooms. initView creates the adapters over empty field lists, then asks HomePresenter for the
 * scroll ads, the recommend data and the live list. The presenter answers through the
 * HomeContract.View callbacks, which refill those same lists in place and notify the adapters.
 * Taps on a live room or anchor go through goLive, which branches on room type into a direct
 * start, a password dialog or a paid-entry dialog before opening SuperPlayerActivity.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.LivePriceDialog;
import com.welvarix.live.dialog.PassWordDialog;
import com.welvarix.live.model.entity.Announcement;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.HomeRecommendData;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.act.SystemMessageActivity;
import com.welvarix.live.ui.act.WebViewActivity;
import com.welvarix.live.ui.adapter.HomeRecommendAnchorAdapter;
import com.welvarix.live.ui.adapter.HomeRecommendLiveAdapter;
import com.welvarix.live.ui.adapter.HomeTopMatchAdapter;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.StringUtil;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.MarqueeTextView;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 推荐
 */
public class HomeRecommendFragment1 extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.xb_ad)
    XBanner bannerAd;

    /**
     * Holds the banners from the last scroll-ad response; click positions from the carousel index
     * into this list, so it must stay in the same order as the image URLs built in setBanners.
     */
    private List<Banners> banners = new ArrayList<>();

    /**
     * Sent as the page number for both requests; pull-to-refresh resets it to 1, and with
     * load-more disabled nothing raises it.
     */
    private int page = 1;

    /**
     * 精彩赛事
     */
    @BindView(R.id.rl_recommend_match)
    RelativeLayout recommendMatchLayout;
    /**
     * 公告
     */
    @BindView(R.id.lin_announcement)
    LinearLayout announcementLayout;
    @BindView(R.id.tv_announcement)
    MarqueeTextView announcementView;
    @BindView(R.id.rv_recommend_match)
    RecyclerView recommendMatchView;
    HomeTopMatchAdapter topMatchAdapter;
    /**
     * Backing list for topMatchAdapter, shared by reference, so it is only ever cleared and
     * refilled, never reassigned.
     */
    private ArrayList<MatchList> rec_match = new ArrayList<>();

    @BindView(R.id.rv_recommend_anchor)
    RecyclerView recommendAnchorView;
    HomeRecommendAnchorAdapter recommendAnchorAdapter;
    /**
     * Backing list for recommendAnchorAdapter, shared by reference and refilled in place by
     * setRecommendAnchors.
     */
    private ArrayList<UserRegist> hotLives_recommend_anchor = new ArrayList<>();

    @BindView(R.id.rv_live_hot)
    RecyclerView hotLiveView;
    HomeRecommendLiveAdapter hotLiveAdapter;
    /**
     * Backing list for hotLiveAdapter, shared by reference and refilled in place by setHotLive.
     */
    private ArrayList<HotLive> hotLives = new ArrayList<>();

    @BindView(R.id.lin_recommend_anchar)
    LinearLayout recommendAnchorLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend1;
    }

    @Override
    protected void initView(View view) {

        // The presenter must exist and be attached before the requests below, and the adapters
        // from initFirst must exist before any callback calls notifyDataSetChanged on them.
        presenter = new HomePresenter();
        presenter.attachView(this);

        initFirst();
        initBanner();
        presenter.getHomeScrollAd();
        getData();

        // Only pull-down refresh is enabled; each refresh repeats both data requests for page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

    }

    private void getData() {
        presenter.getRecommendList(page);
        presenter.getLiveListAll(page + "", "");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Both spinners are stopped on any failure so a pending refresh does not hang; the lists
        // keep their previous contents.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showT("网络请求失败,请稍后重试");
    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.lin_message})
    public void onClick() {
        // The message screen opens only when the user singleton reports a logged-in visitor;
        // otherwise the tap does nothing.
        if(MyUserInstance.getInstance().visitorIsLogin()) {
            startActivity(new Intent(getContext(), SystemMessageActivity.class));
        }
    }


    private void initBanner() {
        List<Banners> arrayList = new ArrayList<>();
        // Starts the carousel with an empty list so it is set up before the ads arrive; setBanners
        // later replaces both the data and the item layout.
        bannerAd.setData(R.layout.image_fresco, arrayList, null);
        bannerAd.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (isFastClick()) return;
                if (!MyUserInstance.getInstance().visitorIsLogin())return; // 没有登录
                // These checks guard the index lookup and the URL use below: no data, a null URL
                // or an empty URL all end the click silently.
                if (banners.size() == 0) return; // 没有数据
                if (banners.get(position).getJump_url() == null) return; // 没有地址
                if (banners.get(position).getJump_url().equals("")) return; // 地址为空
                // Jump type "1" opens the URL inside the app's WebViewActivity with the banner
                // title; "2" hands it to an external app through ACTION_VIEW; any other type does
                // nothing.
                switch (banners.get(position).getJump_type()) {
                    case "1":
                        // 跳app内界面
                        WebViewActivity.start(getContext(), banners.get(position).getTitle(), banners.get(position).getJump_url());
                        break;
                    case "2":
                        // 找浏览器
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(banners.get(position).getJump_url());
                        intent.setData(content_url);
                        getContext().startActivity(intent);
                        break;
                }



            }
        });
    }

    /**
     * Wires the three lists' layout managers, decorations and click handlers before any data is
     * requested.
     */
    private void initFirst() {
        /**
         * 热门赛事
         */
        initRecommendMatch();

        /**
         * 推荐主播
         */
        initRecommendAnchor();

        /**
         *  热门直播
         */
        initHotLive();


    }

    private void initHotLive() {
        // The null check keeps a second call from adding another decoration and adapter to the
        // same RecyclerView.
        if (hotLiveAdapter == null) {
            // Two columns, with 10dp converted to pixels for the grid spacing decoration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            hotLiveView.setLayoutManager(gridLayoutManager);
            hotLiveAdapter = new HomeRecommendLiveAdapter(getContext(), hotLives);
            hotLiveView.setAdapter(hotLiveAdapter);
            hotLiveView.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), false));
            hotLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (isFastClick()) return;
                    if (!isLoggedIn(true))return; // 没有登录
                    // A null entry at the tapped position is skipped so goLive is never reached
                    // with nothing to open.
                    if (hotLives.get(position) == null)return; // 没有数据

                    // 进入房间
                    goLive(hotLives.get(position));

                }
            });

        }
    }

    private void initRecommendAnchor() {
        // Guarded the same way as initHotLive so repeated calls set up the list only once.
        if (recommendAnchorAdapter == null) {
            recommendAnchorView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
            divider.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
            recommendAnchorView.addItemDecoration(divider);
            recommendAnchorAdapter = new HomeRecommendAnchorAdapter(getContext(), hotLives_recommend_anchor);
            recommendAnchorView.setAdapter(recommendAnchorAdapter);
            recommendAnchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick()) return;
                    if (!isLoggedIn(true)) return;
                    if (MyUserInstance.getInstance().visitorIsLogin()) {

                        // An anchor with no attached live room is not broadcasting, so a toast is
                        // shown instead of entering a room.
                        if (hotLives_recommend_anchor.get(position).getLive() != null) {
                            // 进入房间
                            goLive(hotLives_recommend_anchor.get(position).getLive());
                        }else {
                            ToastUtils.showT("当前主播正在休息");
                        }


                    }
                }
            });
        }
    }

    /**
     * Sets up the match row on every call, with a horizontal layout and a 10dp-style drawable
     * divider between items.
     */
    private void initRecommendMatch() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topMatchAdapter = new HomeTopMatchAdapter(rec_match);
        recommendMatchView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
        recommendMatchView.addItemDecoration(divider);
        recommendMatchView.setAdapter(topMatchAdapter);
        topMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastClick()) return;
                if (!isLoggedIn(true)) return;
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    // The room id extra is the match id with a "matchroom_" prefix; for id 42 it
                    // is "matchroom_42". The whole MatchList is also passed as a Serializable
                    // extra.
                    startActivity(new Intent(getContext(), MatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + rec_match.get(position).getId())
                            .putExtra("MatchList", (Serializable) rec_match.get(position)));
                }
            }
        });
    }

    /**
     * Picks how to enter a room from its room_type string; a null room or a type other than "0",
     * "1" or "2" does nothing.
     */
    private void goLive(HotLive hotLive) {
        if (hotLive != null) {
        switch (hotLive.getRoom_type()) {
            case "0":
                // 0 普通直播间 1 密码直播间 2 收费直播间
                if (!MyUserInstance.getInstance().visitorIsLogin()) return;
                startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                break;
            case "1":
                // 房间密码
                if (hotLive.getPassword() == null) {
                    ToastUtils.showT("当前房间密码有误,请联系客服");
                } else {
                    PassWordDialog.Builder builder = new PassWordDialog.Builder(getContext());
                    builder.setOnFinishListener(new PassWordDialog.OnFinishListener() {
                        @Override
                        public void onFinish(String input, PassWordDialog dialog) {
                            if (!MyUserInstance.getInstance().visitorIsLogin()) return;
                            // The typed text is hashed with StringUtil.md5 and compared
                            // case-sensitively with the stored password in upper case; either way
                            // the dialog is dismissed after the check.
                            if (StringUtil.md5(input).equals(hotLive.getPassword().toUpperCase())) {
                                startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                            } else {
                                ToastUtils.showT("密码输入错误,请输入正确的密码");
                            }
                            dialog.dismiss();
                        }
                    });
                    // The hint and title are set on the builder after the dialog has been created
                    // and shown.
                    builder.create().show();
                    builder.setHint("请输入房间密码");
                    builder.setTitle("私密房间");
                }

                break;
            case "2":
                // 收费直播间
                String coin = MyUserInstance.getInstance().getUserinfo().getGold();
                initShouFei(hotLive.getPrice(), hotLive, coin);
                break;
        }
        }
    }

    /**
     * Shows a paid-entry dialog whose text is the "Paid" string, the price and the per-time coin
     * string; note the first parameter is the room price and the third the user's balance.
     */
    private void initShouFei(String coin, HotLive hotLive, String userCoin) {
        LivePriceDialog.Builder builder = new LivePriceDialog.Builder(getContext());
        // create() runs before livePriceDialog is read below, both for the submit handler and for
        // show().
        builder.create();
        builder.setContent(WordUtil.getString(R.string.Paid) + " " + coin
                + WordUtil.getString(R.string.Coin_Time));//观众观看需要付费
        builder.setTitle(WordUtil.getString(R.string.Paid));//付费
        builder.setSubmitText(WordUtil.getString(R.string.Submit));//确定

        builder.setOnSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes on submit before any check, so a refused entry still dismisses
                // it.
                builder.livePriceDialog.dismiss();
                if (!MyUserInstance.getInstance().visitorIsLogin()) return;
                // Both values are parsed as integers and the room opens when the balance covers
                // the price; for a balance of 120 and a price of 50 it opens, for a balance of 30
                // it shows the not-enough-gold toast.
                if (Integer.parseInt(userCoin) >= Integer.parseInt(coin)) {
                    startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                } else {
                    ToastUtils.showT("金币不足,请获取更多金币后进入房间");

                }
            }
        });
        builder.setCanCancel(true);
        builder.livePriceDialog.show();
    }



    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> response) {
        // A response with no data leaves the current banners as they are; otherwise the list is
        // replaced in full and the carousel rebuilt.
        if (response.getData() == null) return;
        banners.clear();
        banners.addAll(response.getData());
        setBanners(banners);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> response) {

        // Null data leaves the hot live grid unchanged; an empty list clears it.
        if (response.getData() != null) {
            ArrayList<HotLive> lives = response.getData();
            setHotLive(lives);
        }

    }

    /**
     * Collects one image URL per banner in list order, so carousel position N shows banners.get(N)
     * and the click handler in initBanner finds the matching entry.
     */
    private void setBanners(List<Banners> arrayList) {
        List<String> imageUrls = new ArrayList<>();
        for (Banners banners : arrayList) {
            imageUrls.add(banners.getImage_url());
        }
        // Switches the carousel to the rounded-corner item layout and the URL list, replacing the
        // empty setup from initBanner.
        bannerAd.setData(R.layout.image_fresco_3, imageUrls, null);//设置圆角轮播
        bannerAd.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each visible page loads its URL with Glide, center-cropped, with a placeholder
                // while it loads.
                if (imageUrls.size() == 0) return;
                ImageView imageView = view.findViewById(R.id.my_image_view);
                Glide.with(HomeRecommendFragment1.this.getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.zhanwei))
                        .load(imageUrls.get(position))
                        .into(imageView);
            }
        });
        // Auto-play is turned on and started after every rebuild of the data.
        bannerAd.setAutoPlayAble(true);
        bannerAd.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears and refills the shared list rather than replacing it, since the adapter holds this
     * same list object.
     */
    private void setHotLive(ArrayList<HotLive> lives) {
        hotLives.clear();
        hotLives.addAll(lives);
        hotLiveAdapter.notifyDataSetChanged();
    }

    private void setRecommendAnchors(ArrayList<UserRegist> rec_anchors) {
        hotLives_recommend_anchor.clear();
        hotLives_recommend_anchor.addAll(rec_anchors);
        recommendAnchorAdapter.notifyDataSetChanged();

    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> response) {
        // The spinners are stopped first so a refresh ends even when the response or its data is
        // null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (response == null) return;
        if (response.getData() == null) return;
        HomeRecommendData data = response.getData();
        /**
         * 热门主播
         */
        if (data.getRec_anchors() != null) {
            // A null or empty anchor list leaves the anchors from the last response on screen.
            if (data.getRec_anchors().size() != 0) {
                // 有推荐的主播
                ArrayList<UserRegist> recommendAnchor = data.getRec_anchors();
                setRecommendAnchors(recommendAnchor);
            }
        }
        /**
         * 推荐赛事
         */
        if (data.getRec_matchs() != null) {
            // A non-empty match list shows the section and fills it; an empty list hides it; a
            // null list leaves the section as it was.
            if (data.getRec_matchs().size() != 0) {
                if (recommendMatchLayout != null) {
                    recommendMatchLayout.setVisibility(View.VISIBLE);
                }
                setRecommendMatch(data.getRec_matchs());
            } else {
                if (recommendMatchLayout != null) {
                    recommendMatchLayout.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 公告
         */
        if (data.getAnnouncement()!= null) {
            // The announcement bar is shown only for a non-empty list; a null or empty list hides
            // it.
            if (data.getAnnouncement().size() > 0) {
                announcementLayout.setVisibility(View.VISIBLE);
                announcementView.setText(buildAnnouncement(data.getAnnouncement()));
            } else {
                announcementLayout.setVisibility(View.GONE);
            }
        } else {
            announcementLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Refills rec_match in place so the adapter, which shares the list, sees the new matches.
     */
    private void setRecommendMatch(List<MatchList> rec_matchs) {
        rec_match.clear();
        rec_match.addAll(rec_matchs);
        topMatchAdapter.notifyDataSetChanged();
    }

    /**
     * Joins each announcement's content followed by three spaces, so contents "A" and "B" give "A
     * B   ". A null or empty list gives an empty string.
     */
    public static String buildAnnouncement(List<Announcement> announcementList) {
        StringBuilder sb = new StringBuilder();
        if (announcementList != null && !announcementList.isEmpty()) {
            for (Announcement announcement : announcementList) {
                sb.append(announcement.getContent());
                sb.append(" ");
                sb.append(" ");
                sb.append(" ");
            }
        }
        return sb.toString();
    }


}
