/*
 * Shows a paged two-column grid of live rooms for one of three modes held in type: the hot list,
 * one category, or a keyword search. Every fetch goes through loadData to HomePresenter, which
 * answers through getHotLives on success or onError on failure; both close the refresh and
 * load-more animations and adjust page. The lives list, page counter and adapter are shared:
 * refresh and search reset page to 1 and clear lives before fetching, while load-more increments
 * page first. Tapping a room opens the player directly, after a password check, or after a price
 * confirmation, depending on its room type.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.LivePriceDialog;
import com.welvarix.live.dialog.PassWordDialog;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.LiveCategory;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.adapter.HomeRecommendLiveAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The constructors that take arguments set type and category, and those values survive re-creation
 * only through onSaveInstanceState and onCreate.
 */
@SuppressLint("ValidFragment")
public class HotFragment2 extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_hot)
    RecyclerView hotRecycler;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;

    private Dialog dialog;
    ArrayList<HotLive> lives;//热门直播列表
    HomeRecommendLiveAdapter liveAdapter;
    private List<Banners> banners = new ArrayList<>();//轮播图列表
    GridLayoutManager layoutManager;

    /**
     * One-based page number of the last page requested; the callbacks roll it back when a page
     * fails or comes back empty.
     */
    private int page = 1;
    int type = 0; //判断是热门是否什么Fragment:0热门,1分类,2搜索
    private String keyword = "";

    /**
     * Makes the non-hot tabs load only on their first visible moment for this instance.
     */
    private boolean is_first = true;

    LiveCategory category; //分类,分类搜索时用到

    @Override
    protected void initView(View rootView) {
        // The presenter is created and attached before any fetch, since loadData calls it right
        // away for the hot tab.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Category and search tabs defer their first load to setUserVisibleHint.
        if (type != 0) {   //只有热门视图执行加载
        } else {
            showLoading();
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_2;
    }

    public HotFragment2() {}

    public HotFragment2(int type) { //type分类必需传递,0热门,1分类,2搜索
        this.type = type;
    }

    public HotFragment2(int type, LiveCategory category) {
        this.type = type;
        this.category = category;
    }

    /** The tab type and category go with the saved state, so a fragment the system rebuilds lists the same tab. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putSerializable("category", category);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved bundle, the values passed to the constructor are kept.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            category = (LiveCategory) savedInstanceState.getSerializable("category");
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        switch (type) {
            case 0: //获取热门数据
                // The page goes as a string, and the empty second argument fills the slot that
                // holds the category id in the type-1 call.
                mPresenter.getLiveList(page + "","");
                break;
            case 1: //获取当前分类
                if (category != null) {
                    mPresenter.getLiveList(page + "",category.getId());
                }
                break;
            case 2: //从搜索进来
                mPresenter.searchLive(page, keyword);
                break;
            default:
        }
    }

    //热门直播列表
    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> baseResponse) {
        // Both indicators are closed, because the same callback serves refresh, load-more and
        // search.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        // An empty first page shows the empty layout and redraws the adapter, so rows cleared by
        // onRefresh or search disappear.
        if (baseResponse.getData().size() == 0 & page == 1) { //加载第一页
            emptyLayout.setVisibility(View.VISIBLE);
            if (liveAdapter != null) {
                liveAdapter.notifyDataSetChanged();
            }
            return;
        } else if (baseResponse.getData().size() == 0 & page > 1) {  //加载更多
            page--;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        // The first response list becomes lives itself, and the adapter is built on that same
        // reference, so later addAll and clear calls change what it shows.
        if (lives == null) {
            lives = baseResponse.getData();
        } else {
            lives.addAll(baseResponse.getData());
        }
        if (liveAdapter == null) {
            liveAdapter = new HomeRecommendLiveAdapter(getContext(), lives);
            layoutManager = new GridLayoutManager(getContext(), 2);
            hotRecycler.setLayoutManager(layoutManager);
            // Adds the spacing decoration only when the RecyclerView has none yet.
            if (hotRecycler.getItemDecorationCount() == 0) {
                hotRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 8.0F), false)); //添加item之间的间隔
            }
            hotRecycler.setNestedScrollingEnabled(false);
            hotRecycler.setFocusable(false);
            hotRecycler.setFocusableInTouchMode(false);
            hotRecycler.setAdapter(this.liveAdapter);
        } else {
            liveAdapter.notifyDataSetChanged();
        }
        // The listener reads lives by position at click time, so it follows the list as pages are
        // appended.
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastClick flags are ignored.
                if (isFastClick()) {
                    return;
                }
                if (lives.get(position) != null) {
                    switch (lives.get(position).getRoom_type()) {
                        case "0":      //公开房间
                            // If the visitor login check fails, the tap does nothing here.
                            if (MyUserInstance.getInstance().visitorIsLogin()) {
                                startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", lives.get(position)));
                            }
                            break;
                        case "1": //密码房间
                            if (lives.get(position).getPassword() != null) {
                                PassWordDialog.Builder builder = new PassWordDialog.Builder(getContext());
                                builder.setOnFinishListener((input_password, passWordDialog) -> {
                                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                                        // The typed password is hashed with StringUtil.md5 and
                                        // compared with the room's stored password upper-cased.
                                        // The dialog closes after either result, but only when the
                                        // login check passes.
                                        if (StringUtil.md5(input_password).equals(lives.get(position).getPassword().toUpperCase())) {
                                            startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", lives.get(position)));
                                        } else {
                                            ToastUtils.showT("密码输入错误,请输入正确的密码");
                                        }
                                        passWordDialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                builder.setHint("请输入房间密码");
                                builder.setTitle("私密房间");
                            } else {
                                ToastUtils.showT("当前房间密码有误,请联系客服");
                            }
                            break;
                        case "2": //付费房间
                            // Gold and price stay strings here and are parsed only when the user
                            // submits the price dialog.
                            String gold = MyUserInstance.getInstance().getUserinfo().getGold();
                            String price = lives.get(position).getPrice();
                            initShouFei(price, lives.get(position), gold);
                            break;
                    }
                }
            }
        });
    }

    /**
     * create() runs first so that builder.livePriceDialog exists before it is dismissed in the
     * handler or shown at the end.
     */
    private void initShouFei(String price, HotLive studioInfo, String gold) {
        LivePriceDialog.Builder builder = new LivePriceDialog.Builder(getContext());
        builder.create();
        // The message is the Paid string, a space, the room price, then the Coin_Time string.
        builder.setContent(WordUtil.getString(R.string.Paid) + " " + price + WordUtil.getString(R.string.Coin_Time));

        builder.setTitle(WordUtil.getString(R.string.Paid));
        builder.setSubmitText(WordUtil.getString(R.string.Submit));
        builder.setOnSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.livePriceDialog.dismiss();
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    // Both strings are parsed as integers, and a non-numeric value throws
                    // NumberFormatException. With gold "50" and price "30" the player opens; with
                    // gold "20" the not-enough toast appears.
                    if (Integer.parseInt(gold) >= Integer.parseInt(price)) {
                        startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", studioInfo));
                    } else {
                        showNoMoneyDialog(WordUtil.getString(R.string.Gold_Not_Enough), WordUtil.getString(R.string.Warn_Not_Enough_Coin), WordUtil.getString(R.string.Recharge));
                    }
                }
            }
        });
        builder.setCanCancel(true);
        builder.livePriceDialog.show();
    }

    private void showNoMoneyDialog(String title, String content, String btn) {
        ToastUtils.showT("金币不足,请获取更多金币后进入房间");
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts again from page 1 with an empty list, so the next response replaces the rows
        // instead of being appended.
        page = 1;
        if (lives != null) {
            lives.clear();
        }
        // Re-enables load-more, which an empty later page had turned off.
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the fetch, and getHotLives or onError undo it if that
        // page fails or comes back empty.
        page++;
        loadData();
    }

    @Override
    public void onError(Throwable throwable) {
        // Rolls back only above page 1, so a failed first load leaves page at 1. Passing false
        // marks the animations as failed.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showLoading() {
        // Dismisses any earlier dialog before replacing the reference, so the old one is not left
        // on screen.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers calls made before any loading dialog was created.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Resets paging and the list the same way onRefresh does, under the new keyword, which only
     * type 2 sends in its fetch.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        if (lives != null) {
            lives.clear();
        }
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    /**
     * Stores the keyword without fetching; the next loadData in search mode uses it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //是否可见
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (getUserVisibleHint()) { //当前Fragment可见状态
                // The first time a category or search tab becomes visible, it shows the loading
                // dialog and fetches once.
                if (type != 0 && is_first) { //不是最热Fragment,加载数据
                    showLoading();
                    loadData();
                    is_first = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
