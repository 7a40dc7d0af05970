/*
 * Shows a paged two-column grid of live rooms, and liveType picks the source: 0 the recommended
 * list, 1 a category's list, 2 keyword search results, 3 rooms of followed anchors, all requested
 * through HomePresenter. The first load starts in initView for types 0 and 3, on first visibility
 * in setUserVisibleHint for other types such as 1, and through search for type 2. Refresh and
 * search reset page to 1 and clear the list, while load-more advances page. getHotLives appends
 * each result, and empty pages or errors roll page back. Tapping a room checks its room_type to
 * open the player directly, after a password check, or after a price confirmation.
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
 * The non-default constructors are tolerated because liveType and category are saved in
 * onSaveInstanceState and restored in onCreate when the system recreates the fragment through the
 * empty constructor.
 */
@SuppressLint("ValidFragment")
public class LiveListFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_hot)
    RecyclerView hotList;
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;
    HomeRecommendLiveAdapter adapter;
    /**
     * The first list received becomes this field and the adapter shares it, so clearing it on
     * refresh also empties what the adapter shows.
     */
    ArrayList<HotLive> hotLives;
    GridLayoutManager layoutManager;
    private List<Banners> banners = new ArrayList<>();
    /**
     * One-based page index sent with every request; after an empty or failed load-more it is
     * stepped back to the last page that succeeded.
     */
    private int page = 1;
    int liveType = 0;
    /**
     * Read only by the type 2 search request.
     */
    private String keyword = "";
    private Dialog dialog;
    /**
     * Lets setUserVisibleHint start the initial load only once.
     */
    private boolean is_first = true;
    LiveCategory category;

    public LiveListFragment() {
    }

    public LiveListFragment(int liveType) {
        this.liveType = liveType;
    }

    public LiveListFragment(int liveType, LiveCategory category) {
        this.liveType = liveType;
        this.category = category;
    }

    /** The tab type and category go with the saved state, so a fragment the system rebuilds lists the same tab. */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("liveType", liveType);
        outState.putSerializable("category", category);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the values from the constructor are kept then.
        if (savedInstanceState != null) {
            liveType = savedInstanceState.getInt("liveType");
            category = (LiveCategory) savedInstanceState.getSerializable("category");
        }
    }

    //进度条
    @Override
    public void showLoading() {
        // The dialog field is overwritten below, so an earlier loading dialog is dismissed first
        // rather than left on screen with no reference.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }


    /**
     * Asks the user to confirm a paid entry. On submit, a logged-in visitor enters only if gold is
     * at least price as integers: gold "50" and price "30" opens the player, while gold "20" shows
     * the low-coin toast. Both strings must be integer text, because parseInt throws otherwise. A
     * visitor who is not logged in just sees the dialog close.
     */
    private void initShouFei(String price, HotLive hotLive, String gold) {
        final LivePriceDialog.Builder builder = new LivePriceDialog.Builder(getContext());
        builder.create();
        builder.setContent(WordUtil.getString(R.string.Paid) + " " + price + WordUtil.getString(R.string.Coin_Time));
        builder.setTitle(WordUtil.getString(R.string.Paid));
        builder.setSubmitText(WordUtil.getString(R.string.Submit));
        builder.setOnSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.livePriceDialog.dismiss();
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    if (Integer.parseInt(gold) >= Integer.parseInt(price)) {
                        startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                    } else {
                        showNoMoneyDialog(WordUtil.getString(R.string.Gold_Not_Enough), WordUtil.getString(R.string.Warn_Not_Enough_Coin), WordUtil.getString(R.string.Recharge));
                    }
                }


            }
        });
        builder.setCanCancel(true);
        builder.livePriceDialog.show();
    }

    private void loadData() {
        switch (liveType) {
            // 0为首页推荐栏目列表,1 分类列表，2 搜索列表，3为主页关注主播列表
            case 0:
                mPresenter.getLiveList(page + "", "");
                break;
            case 1:
                // With no category, type 1 sends no request, and liveType values outside 0 to 3
                // send none either.
                if (category != null)
                    mPresenter.getLiveList(page + "", category.getId());
                break;
            case 2:
                mPresenter.searchLive(page, keyword);
                break;
            case 3:
                mPresenter.getAttentAnchorLive(page);
                break;
        }
    }

    /**
     * The three arguments are not used and a fixed toast is shown.
     */
    private void showNoMoneyDialog(String order, String content, String s) {
        ToastUtils.showT("金币不足,请获取更多金币后进入房间");
    }

    @Override
    protected void initView(View view) {

        // The presenter only exists from here on, so loadData cannot run before initView.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Other types show the empty layout until their first load brings data.
        if (liveType == 0 || liveType == 3) {
            showLoading();
            loadData();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more is enabled again because an empty later page turns it off in getHotLives.
        page = 1;
        if (hotLives != null) {
            hotLives.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        refreshlayout.setEnableLoadMore(true);
        loadData();
    }

    /**
     * Resets paging the same way onRefresh does, but first stores the new keyword; setKeyword
     * below stores it without loading.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        if (hotLives != null) {
            hotLives.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull
                                   RefreshLayout refreshlayout) {
        // The page is advanced before the request, and getHotLives or onError undo this if the
        // page comes back empty or fails.
        page++;
        loadData();
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> data) {
        // One callback serves both refresh and load-more, so both indicators are finished here.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        // An empty first page shows the empty layout and returns, so the adapter and list are left
        // as they were.
        if (data.getData().size() == 0 & page==1){
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        refreshLayout.finishRefresh(true);
        //加载更多
        if (data.getData().size() == 0 & page > 1) {
            page -= 1;
            refreshLayout.setEnableLoadMore(false);
        } else {//刷新-加载更多
            emptyLayout.setVisibility(View.GONE);
            if (hotLives == null) {
                hotLives = data.getData();
            } else {
                hotLives.addAll(data.getData());
            }
            // The adapter and grid are built on the first non-empty response only. The decoration
            // count check keeps a second spacing decoration from being added.
            if (adapter == null) {
                adapter = new HomeRecommendLiveAdapter(getContext(), hotLives);
                layoutManager = new GridLayoutManager(getContext(),2);
                hotList.setLayoutManager(layoutManager);
                if (hotList.getItemDecorationCount() == 0) {
                    hotList.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), false));
                }
                hotList.setNestedScrollingEnabled(false);
                hotList.setFocusable(false);
                hotList.setFocusableInTouchMode(false);
                hotList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The listener is set again on every non-empty response, and it reads hotLives at
            // click time, so appended rooms are covered.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick())
                        return;
                    if (hotLives.get(position) != null) {

                        // A room_type other than "0", "1" or "2" does nothing.
                        switch (hotLives.get(position).getRoom_type()) {
                            case "0":
                                //公开 可进
                                if (MyUserInstance.getInstance().visitorIsLogin()) {
                                    startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLives.get(position)));

                                }
                                break;
                            case "1":
                                //密码
                                if (hotLives.get(position).getPassword() == null) {
                                    ToastUtils.showT("当前房间密码有误,请联系客服");
                                } else {
                                    PassWordDialog.Builder builder1 = new PassWordDialog.Builder(getContext());
                                    builder1.setOnFinishListener(new PassWordDialog.OnFinishListener() {

                                        @Override
                                        public void onFinish(String s, PassWordDialog dialog) {
                                            if (MyUserInstance.getInstance().visitorIsLogin()) {
                                                // The typed text is hashed and compared with the
                                                // stored password in upper case, so entry succeeds
                                                // only when StringUtil.md5 returns that same
                                                // upper-case text.
                                                String md5_password = StringUtil.md5(s);
                                                if (md5_password.equals(hotLives.get(position).getPassword().toUpperCase())) {
                                                    //密码正确,进入直播间
                                                    startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLives.get(position)));
                                                } else {
                                                    //密码输入错误,请输入正确的密码
                                                    ToastUtils.showT("密码输入错误,请输入正确的密码");
                                                }
                                                // The dialog is closed only inside the login check,
                                                // so it stays open for a visitor who is not logged
                                                // in.
                                                dialog.dismiss();
                                            }
                                        }


                                    });
                                    // The hint and title are set after the dialog has been created
                                    // and shown.
                                    builder1.create().show();
                                    builder1.setHint("请输入房间密码");
                                    builder1.setTitle("私密房间");
                                }
                                break;
                            case "2":
                                //收费房间(可进)
                                String gold = MyUserInstance.getInstance().getUserinfo().getGold();
                                String price = hotLives.get(position).getPrice();
                                initShouFei(price, hotLives.get(position), gold);

                                break;

                        }

                    }
                }
            });

        }


    }

    @Override
    public void onError(Throwable ex) {
        // Stepping back lets the next load-more ask for the same failed page again; page 1 is
        // never lowered.
        if (page > 1)
            page -= 1;
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // This is true only for types other than 0, 2 and 3, and only on the first visible
            // call. Any exception from showLoading or loadData is caught and printed, and in that
            // case is_first stays true.
            if (getUserVisibleHint() && liveType != 0 && is_first && liveType != 2 && liveType != 3) {
                showLoading();
                loadData();
                is_first = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
