/*
 * Builds the home recommendation page: a banner carousel, an announcement marquee, a horizontal
 * strip of recommended matches and anchors, and three two-column live grids. initView creates and
 * attaches the presenter, builds every list and the banner before requesting data, and then asks
 * for the scroll ads and page 1 of the recommend list. The presenter answers through
 * getHomeScrollAd, getRecommendList or onError. Those callbacks clear and refill the fragment's
 * own backing lists and notify the adapters built over them. Item clicks pass fast-click and login
 * checks, then reach goLive, which chooses direct playback, a password dialog or a paid-entry
 * dialog by room type.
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
 * Acts as the HomeContract view. It owns its presenter, and the presenter's results come back
 * through the overridden callback methods below.
 */
public class HomeRecommendFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xb_ad)
    XBanner banner;
    @BindView(R.id.rl_recommend_match)
    RelativeLayout recommendMatchLayout;
    @BindView(R.id.lin_announcement)
    LinearLayout announcementLayout;
    @BindView(R.id.tv_announcement)
    MarqueeTextView announcementText;
    @BindView(R.id.rv_recommend_match)
    RecyclerView recommendMatchList;
    /**
     * Unlike the other adapters, this one has no null guard in its init method, so every call to
     * initRecommendMatch replaces it.
     */
    HomeTopMatchAdapter topMatchAdapter;
    @BindView(R.id.rv_recommend_anchor)
    RecyclerView recommendAnchorList;
    HomeRecommendAnchorAdapter recommendAnchorAdapter;
    @BindView(R.id.rv_live_hot)
    RecyclerView hotLiveList;
    HomeRecommendLiveAdapter hotLiveAdapter;
    @BindView(R.id.rv_live_recommend)
    RecyclerView recommendLiveList;
    HomeRecommendLiveAdapter recommendLiveAdapter;
    @BindView(R.id.rv_live_anchor)
    RecyclerView anchorLiveList;
    HomeRecommendLiveAdapter anchorLiveAdapter;
    @BindView(R.id.lin_recommend_anchar)
    LinearLayout recommendAnchorLayout;//推荐主播布局
    @BindView(R.id.lin_anchar_title)
    LinearLayout anchorTitleLayout;//主播推流布局
    /**
     * Keeps the banner entries in the same order as the image URLs handed to XBanner in
     * setBanners, so a click position indexes straight into this list.
     */
    private List<Banners> banners=new ArrayList<>();
    /**
     * Only ever set to 1: the refresh listener resets it, nothing here increments it, and
     * load-more is disabled.
     */
    private int page=1;
    /**
     * These backing lists are passed to their adapters once. The set* methods clear and refill the
     * same instances before notifying, so an adapter is never rebuilt for new data.
     */
    private ArrayList<MatchList>rec_match=new ArrayList<>();
    private ArrayList<UserRegist>hotLives_recommend_anchor=new ArrayList<>();
    private ArrayList<HotLive>hotLives=new ArrayList<>();
    private ArrayList<HotLive>recommendLives=new ArrayList<>();
    private ArrayList<HotLive>anchorLives=new ArrayList<>();
    /**
     * Concatenates each announcement's content followed by three spaces. A null or empty list
     * yields an empty string. For example, contents "A" and "B" give "A   B   ", which spaces out
     * the items as they scroll by in the marquee.
     */
    public static String buildAnnouncement(List<Announcement> announcements) {
        StringBuilder sb = new StringBuilder();
        if (announcements == null || announcements.isEmpty()) {
            return sb.toString();
        }
        for (Announcement announcement : announcements) {
            sb.append(announcement.getContent());;
            sb.append(" ");
            sb.append(" ");
            sb.append(" ");
        }
        return sb.toString();
    }
    /**
     * Requests the recommend list for the current page. The result arrives asynchronously in
     * getRecommendList.
     */
    private void getData(){

        presenter.getRecommendList(page);
    }
    /**
     * Dispatches on the room_type string. A null live or an unrecognised type does nothing.
     */
    private void goLive(HotLive hotLive){
        if (hotLive==null){
            return;
        }
        switch (hotLive.getRoom_type()){
            case "0"://0表示公开房间,直接播放
                // For a public room, a visitor who is not logged in gets no feedback here. The
                // player opens only when visitorIsLogin is true.
                if (MyUserInstance.getInstance().visitorIsLogin()){
                    startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info",hotLive));
                }
                break;
            case "1"://1表示私密房间,展示输入密码界面
                // Without a stored password, no dialog is shown, only a toast.
                if (hotLive.getPassword()==null){
                    ToastUtils.showT("当前房间密码有误,请联系客服");
                    return;
                }
                PassWordDialog.Builder builder=new PassWordDialog.Builder(getContext());
                builder.setOnFinishListener(new PassWordDialog.OnFinishListener(){

                    @Override
                    public void onFinish(String password, PassWordDialog dialog) {
                        if (MyUserInstance.getInstance().visitorIsLogin()){
                            // Hashes the typed password and compares it with the stored value
                            // after uppercasing it. equals is case-sensitive, so a match requires
                            // StringUtil.md5 to produce the same letter case.
                            if (StringUtil.md5(password).equals(hotLive.getPassword().toUpperCase())){
                                HomeRecommendFragment.this.startActivity(new Intent(HomeRecommendFragment.this.getContext(), SuperPlayerActivity.class).putExtra("studio_info",hotLive));
                            }else {
                                ToastUtils.showT("密码输入错误,请输入正确的密码");
                            }
                            // Runs after both the success and the wrong-password outcome, but only
                            // inside the login check. If the visitor is not logged in, the dialog
                            // stays open.
                            dialog.dismiss();
                        }
                }});
                builder.create().show();
                // The hint and title are set after show, on the builder that created the dialog.
                builder.setHint("请输入房间密码");
                builder.setTitle("私密房间");
                break;
            case "2"://2表示收费房间,走支付流程
                // Gold is read when the room is clicked and passed as a string. initShouFei
                // compares it numerically with the price only when the user submits.
                String gold= MyUserInstance.getInstance().getUserinfo().getGold();      //判断用户金币
                initShouFei(hotLive.getPrice(),hotLive,gold);
                break;
            default:
                break;
        }
    }
    /**
     * The null guard keeps repeated calls from adding another spacing decoration and click
     * listener. The grid is two columns with 10dp spacing, matching the hot and recommend grids.
     */
    private void initAnchorLive() {
        if (anchorLiveAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            anchorLiveList.setLayoutManager(manager);
            anchorLiveAdapter = new HomeRecommendLiveAdapter(getContext(), anchorLives);
            anchorLiveList.setAdapter(anchorLiveAdapter);
            anchorLiveList.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(),10.0F), false));
            anchorLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //判断是否快速点击
                    if (isFastClick()) {
                        return;
                    }
                    if (!isLoggedIn(true)) {
                        return;
                    }
                    // Entries in the list may be null, so they are skipped rather than passed to
                    // goLive.
                    if (anchorLives.get(position) == null) {
                        return;
                    }
                    goLive(anchorLives.get(position));
                }
            });
        }
    }

    //展示轮播图
    private void initBanner() {
        // Starts the banner with an empty list on one layout. setBanners later replaces this data,
        // using a different item layout, once the ads arrive.
        List<String>imgList=new ArrayList<>();
        banner.setData(R.layout.image_fresco,imgList,null);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (isFastClick()){
                    return;
                }
                if (!MyUserInstance.getInstance().visitorIsLogin()){
                    return;
                }
                // Checks both an empty list and an empty or null jump_url before indexing, so
                // banners without a target are inert.
                if (banners.size()==0){
                    return;
                }
                if (banners.get(position).getJump_url()==null){
                    return;
                }
                if (banners.get(position).getJump_url().equals("")){
                    return;
                }
                // Type "1" opens the URL inside the app's web view under the banner title. Type
                // "2" fires a generic VIEW intent so the system picks a handler. Any other type
                // does nothing.
                switch (banners.get(position).getJump_type()){
                    case "1":
                        WebViewActivity.start(getContext(),banners.get(position).getTitle(),banners.get(position).getJump_url());
                        break;
                    case "2":
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(banners.get(position).getJump_url());
                        intent.setData(content_url);
                        getContext().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 热门直播,推荐直播,主播推流以及顶部推荐赛程
     */
    private void initFirst(){
        // Must run before any data request. The set* methods call notifyDataSetChanged on these
        // adapters, and the adapters exist only after these calls.
        initRecommendMatch();
        initRecommendAnchor();
        initHotLive();
        initRecommendLive();
        initAnchorLive();
    }

    /**
     * 顶部赛程展示
     */
    private void initRecommendMatch(){
        // There is no guard here. Each call creates a new adapter and adds one more divider
        // decoration, and it is safe only because initFirst calls it once.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        topMatchAdapter =new HomeTopMatchAdapter(rec_match);
        recommendMatchList.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
        recommendMatchList.addItemDecoration(itemDecoration);
        recommendMatchList.setAdapter(topMatchAdapter);
        topMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断是否快速点击
                if (isFastClick()) {
                    return;
                }
                if (!isLoggedIn(true)) {
                    return;
                }
                // Requires both isLoggedIn(true) and visitorIsLogin to pass before the match
                // screen opens.
                if (!MyUserInstance.getInstance().visitorIsLogin()){
                    return;
                }
                // The room id is "matchroom_" followed by the match id; id 42 gives
                // "matchroom_42". The match object is passed as a Serializable extra.
                startActivity(new Intent(getContext(),MatchInfoActivity.class)
                        .putExtra("matchroomID","matchroom_"+rec_match.get(position).getId())
                        .putExtra("MatchList", (Serializable) rec_match.get(position)));


            }
        });
    }

    /**
     * 推荐主播展示
     */
    private void initRecommendAnchor(){
        if (recommendAnchorAdapter==null){
            LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
            recommendAnchorList.setLayoutManager(manager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
            recommendAnchorList.addItemDecoration(itemDecoration);
            recommendAnchorAdapter=new HomeRecommendAnchorAdapter(getContext(),hotLives_recommend_anchor);
            recommendAnchorList.setAdapter(recommendAnchorAdapter);
            recommendAnchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick()){
                        return;
                    }
                    if (!isLoggedIn(true)){
                        return;
                    }
                    if (!MyUserInstance.getInstance().visitorIsLogin()){
                        return;
                    }
                    // An anchor whose live is null gets a "resting" toast instead of navigation.
                    if (hotLives_recommend_anchor.get(position).getLive()!=null){
                        goLive(hotLives_recommend_anchor.get(position).getLive());
                    }else {
                        ToastUtils.showT("当前主播正在休息");
                    }
                }
            });
        }
    }

    /**
     * 热门直播展示
     */
    private void initHotLive() {
        // Same one-time setup pattern as initAnchorLive, with hotLives as its backing list.
        if (hotLiveAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            hotLiveList.setLayoutManager(manager);
            hotLiveAdapter = new HomeRecommendLiveAdapter(getContext(), hotLives);
            hotLiveList.setAdapter(hotLiveAdapter);
            hotLiveList.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(),10.0F), false));
            hotLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //判断是否快速点击
                    if (isFastClick()) {
                        return;
                    }
                    if (!isLoggedIn(true)) {
                        return;
                    }
                    if (hotLives.get(position) == null) {
                        return;
                    }
                    goLive(hotLives.get(position));
                }
            });
        }
    }
    /**
     * 推荐推流展示
     */
    private void initRecommendLive() {
        // Same one-time setup pattern, backed by recommendLives.
        if (recommendLiveAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            recommendLiveList.setLayoutManager(manager);
            recommendLiveAdapter = new HomeRecommendLiveAdapter(getContext(), recommendLives);
            recommendLiveList.setAdapter(recommendLiveAdapter);
            recommendLiveList.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(),10.0F), false));
            recommendLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //判断是否快速点击
                    if (isFastClick()) {
                        return;
                    }
                    if (!isLoggedIn(true)) {
                        return;
                    }
                    if (recommendLives.get(position) == null) {
                        return;
                    }
                    goLive(recommendLives.get(position));
                }
            });
        }
    }
    /**
     * Shows the paid-entry dialog. Its content is the Paid label, a space, the price and the
     * Coin_Time label. create is called first because the setters and the show call below use
     * builder.livePriceDialog.
     */
    private void initShouFei(String price, HotLive hotLive, String gold) {
        LivePriceDialog.Builder builder = new LivePriceDialog.Builder(getContext());
        builder.create();
        builder.setContent(WordUtil.getString(R.string.Paid) +" "+ price + WordUtil.getString(R.string.Coin_Time));
        builder.setTitle(WordUtil.getString(R.string.Paid));
        builder.setSubmitText(WordUtil.getString(R.string.Submit));
        builder.setOnSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before any check, so the dialog closes even when entry is refused or
                // the visitor is not logged in.
                builder.livePriceDialog.dismiss();
                if (MyUserInstance.getInstance().visitorIsLogin()){
                    // Both strings must be decimal integers, because Integer.parseInt throws
                    // otherwise. With gold "50" and price "30" the player opens; with gold "20"
                    // and price "30" the shortage toast shows.
                    if (Integer.parseInt(gold) >= Integer.parseInt(price)) {
                        startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info",hotLive));
                    }else {
                        ToastUtils.showT("金币不足,请获取更多金币后进入房间");
                        return;
                    }
                }
            }
        });
        builder.setCanCancel(true);
        builder.livePriceDialog.show();


    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void initView(View view) {
        // The presenter is attached before any view setup or request, since the requests below
        // call back into this view.
        presenter=new HomePresenter();
        presenter.attachView(this);
        initFirst();
        initBanner();
        presenter.getHomeScrollAd();
        getData();
        // Only pull-to-refresh is offered. A refresh refetches page 1 of the recommend list but
        // does not reload the banner ads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                presenter.getRecommendList(page);
            }
        });
    }

    @OnClick(R.id.im_to_message_home)
    public void onClick() {
        if (MyUserInstance.getInstance().visitorIsLogin()){
            startActivity(new Intent(getContext(), SystemMessageActivity.class));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Passing false ends the refresh spinner as a failure before the toast shows.
        refreshLayout.finishRefresh(false);
        ToastUtils.showT("网络请求失败,请稍后重试");
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> response) {
        // Refresh and load-more are finished before the null checks, so the spinners stop even
        // when the response carries no data.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (response == null) {
            return;
        }

        if (response.getData() == null) {
            return;
        }
        HomeRecommendData data = response.getData();

        // Each section is replaced only when its list is non-null and non-empty. Otherwise its
        // previous contents stay on screen, apart from the match and announcement sections handled
        // below.
        if (data.getRec_anchors()!=null&&data.getRec_anchors().size()!=0){
            setRecommendAnchors(data.getRec_anchors());
        }
        // A null match list leaves the section as it was. An empty list hides the section, and a
        // non-empty one shows it and refills the strip.
        if (data.getRec_matchs()!=null){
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

        // Unlike the match section, a null announcement list also hides the bar.
        if (data.getAnnouncement() != null && data.getAnnouncement().size() > 0) {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementText.setText(buildAnnouncement(data.getAnnouncement()));
        } else {
            announcementLayout.setVisibility(View.GONE);
        }
        if (data.getHot()!=null&&data.getHot().size()!=0){
            setHotLive(data.getHot());
        }
        if (data.getSrec_lives()!=null&&data.getSrec_lives().size()!=0){
            setRecommendLive(data.getSrec_lives());
        }
        if (data.getAnchorm_lives()!=null&&data.getAnchorm_lives().size()!=0){
            setAnchorLive(data.getAnchorm_lives());
        }
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> response) {
        //banner滑动数据
        banners.clear();
        if (response.getData() != null) {
            banners.addAll(response.getData());
        }
        setBanners(banners);
    }
    private void setRecommendAnchors(ArrayList<UserRegist> list){
        // Clears and refills the list the anchor adapter was built over, then notifies it. It must
        // run only after initRecommendAnchor has created the adapter.
        hotLives_recommend_anchor.clear();
        hotLives_recommend_anchor.addAll(list);
        recommendAnchorAdapter.notifyDataSetChanged();
    }

    private void setHotLive(ArrayList<HotLive> list) {
        hotLives.clear();
        hotLives.addAll(list);
        hotLiveAdapter.notifyDataSetChanged();
    }

    private void setRecommendLive(ArrayList<HotLive> list) {
        recommendLives.clear();
        recommendLives.addAll(list);
        recommendLiveAdapter.notifyDataSetChanged();
    }

    private void setAnchorLive(ArrayList<HotLive> list) {
        anchorLives.clear();
        anchorLives.addAll(list);
        anchorLiveAdapter.notifyDataSetChanged();
    }
    /**
     * Maps each banner to its image URL in order, so a carousel position matches an index in
     * banners. setData then swaps in the image layout used for loading.
     */
    private void setBanners(List<Banners> items){
        List<String>uri=new ArrayList<>();
        for (Banners item:items){
            uri.add(item.getImage_url());
        }
        banner.setData(R.layout.image_fresco_3,uri,null);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Does nothing for an empty URL list. Otherwise the view's my_image_view is loaded
                // center-cropped, with a placeholder shown until the image arrives.
                if (uri.size()==0){
                    return;
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.my_image_view);
                Glide.with(getActivity())
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanwei))
                        .load(uri.get(position))
                        .into(imageView);

            }
        });
        // Auto-play is turned on and started every time new banner data is set.
        banner.setAutoPlayAble(true);
        banner.startAutoPlay();
    }

    private void setRecommendMatch(List<MatchList> items) {
        // Replaces the match list in place. topMatchAdapter is the adapter created by
        // initRecommendMatch, which is why that method must run before data arrives.
        rec_match.clear();
        rec_match.addAll(items);
        topMatchAdapter.notifyDataSetChanged();
    }
}
