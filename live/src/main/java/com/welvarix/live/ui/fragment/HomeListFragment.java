/*
 * Keeps a paged list of rooms and a page counter, and feeds both from HomePresenter. initView
 * attaches the presenter and wires the adapter and refresh listeners, then asks for page 1. The
 * presenter answers through getHotLives or onError, which move the page counter back when nothing
 * new arrives. Pull to refresh resets the counter, and push for more advances it before asking. A
 * tap picks the room from the same list the adapter shows and sends it through openRoom's
 * room-type checks.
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

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.LivePriceDialog;
import com.welvarix.live.dialog.PassWordDialog;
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

/**
 * A tab of the home page: the rooms on air, two to a row, 20 a page (pull to reload, push for
 * more). Type 0 lists all rooms, type 1 the rooms of one category. Tapping a room opens it: a
 * public room at once, a private one after its password, a paid one after its price is
 * accepted and the balance covers it.
 */
@SuppressLint("ValidFragment")
public class HomeListFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_hot)
    RecyclerView liveRecycler;
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;

    /**
     * This same list instance is given to the adapter, so changing it and then calling
     * notifyDataSetChanged is how the grid updates.
     */
    private final ArrayList<HotLive> hotLives = new ArrayList<>();
    private HomeRecommendLiveAdapter adapter;
    /**
     * The 1-based page last requested: onLoadMore raises it before the request, onRefresh sets it
     * back to 1, and getHotLives or onError lower it when the request brings nothing.
     */
    private int page = 1;
    /**
     * Only 1 filters by category; any other value lists all rooms.
     */
    private int type;
    private LiveCategory category;
    /**
     * The loading dialog currently on screen, if any.
     */
    private Dialog dialog;

    /**
     * The no-arg constructor is the one the system uses when it rebuilds the fragment; type and
     * category then come from onCreate's saved state.
     */
    public HomeListFragment() {
    }

    public HomeListFragment(int type) {
        this.type = type;
    }

    public HomeListFragment(int type, LiveCategory category) {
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
        // The saved state exists only on a rebuild, and its values replace what the constructor
        // set. Without this step a rebuilt category tab would have type 0 and list all rooms.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            category = (LiveCategory) savedInstanceState.getSerializable("category");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    protected void initView(View view) {
        // The presenter is made and attached here, before loadData uses it at the end of this
        // method.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        liveRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        liveRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), false));
        adapter = new HomeRecommendLiveAdapter(getContext(), hotLives);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // isFastClick drops rapid repeat taps. The bounds check skips a position the list no
            // longer has, for example after a refresh cleared it.
            if (isFastClick() || position < 0 || position >= hotLives.size()) {
                return;
            }
            openRoom(hotLives.get(position));
        });
        liveRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        showLoading();
        loadData();
    }

    private void loadData() {
        if (type == 1) {
            // With type 1 but no category, the id is empty, so the request is the same as the
            // all-rooms one.
            mPresenter.getLiveList(page + "", category == null ? "" : category.getId());
        } else {
            mPresenter.getLiveList(page + "", "");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        page = 1;
        // Load-more is turned back on because getHotLives turns it off once a later page comes
        // back empty.
        layout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        page++;
        loadData();
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> data) {
        // Both the refresh and load-more indicators are finished, since the response does not
        // record which gesture asked for it.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        // A null response or null data counts as an empty page.
        ArrayList<HotLive> list = data == null || data.getData() == null ? new ArrayList<>() : data.getData();
        if (page == 1) {
            hotLives.clear();
        }
        // For example, with 40 rooms shown, a push asks for page 3 and gets nothing, so page goes
        // back to 2 and load-more stops until the next refresh.
        if (list.isEmpty() && page > 1) {
            // Nothing more: stay on the last page that had rooms.
            page--;
            refreshLayout.setEnableLoadMore(false);
        }
        hotLives.addAll(list);
        // The empty view depends on the whole list, so an empty later page does not show it.
        emptyLayout.setVisibility(hotLives.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void openRoom(HotLive hotLive) {
        // A null room_type is read as "0" and falls to the default case.
        switch (hotLive.getRoom_type() == null ? "0" : hotLive.getRoom_type()) {
            case "1":
                // 私密房间: the password typed must match the room's (its MD5, upper case).
                if (hotLive.getPassword() == null) {
                    // A room with no stored password can never be matched, so the dialog is not
                    // opened.
                    ToastUtils.showT("当前房间密码有误,请联系客服");
                    return;
                }
                PassWordDialog.Builder builder = new PassWordDialog.Builder(getContext());
                // The dialog is dismissed only inside the visitorIsLogin branch, so when that
                // returns false it stays open.
                builder.setOnFinishListener((password, passWordDialog) -> {
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        // Only the stored value is upper-cased; the hash of the typed text is
                        // compared exactly as StringUtil.md5 returns it.
                        if (StringUtil.md5(password).equals(hotLive.getPassword().toUpperCase())) {
                            startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                        } else {
                            ToastUtils.showT("密码输入错误,请输入正确的密码");
                        }
                        passWordDialog.dismiss();
                    }
                });
                builder.create().show();
                builder.setHint("请输入房间密码");
                builder.setTitle("私密房间");
                break;
            case "2":
                // 收费房间: the price is shown first; the balance must cover it.
                final String price = hotLive.getPrice();
                final LivePriceDialog.Builder priceBuilder = new LivePriceDialog.Builder(getContext());
                // create() runs before the setters, and livePriceDialog is shown only at the end
                // of this case.
                priceBuilder.create();
                // With a price of "50", the text is the Paid string, a space, "50", then the
                // Coin_Time string.
                priceBuilder.setContent(WordUtil.getString(R.string.Paid) + " " + price + WordUtil.getString(R.string.Coin_Time));
                priceBuilder.setTitle(WordUtil.getString(R.string.Paid));
                priceBuilder.setSubmitText(WordUtil.getString(R.string.Submit));
                priceBuilder.setOnSubmit(v -> {
                    // The dialog closes on submit whatever the outcome.
                    priceBuilder.livePriceDialog.dismiss();
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        String gold = MyUserInstance.getInstance().getUserinfo().getGold();
                        // Both strings are read with Integer.parseInt, so each must hold
                        // whole-number text. For example, gold "30" against price "50" shows the
                        // toast and does not open the room. Only a comparison is made; no coins
                        // are taken in this code.
                        if (Integer.parseInt(gold) >= Integer.parseInt(price)) {
                            startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                        } else {
                            ToastUtils.showT("金币不足,请获取更多金币后进入房间");
                        }
                    }
                });
                priceBuilder.setCanCancel(true);
                priceBuilder.livePriceDialog.show();
                break;
            // Any other room_type opens the room once visitorIsLogin returns true; otherwise the
            // tap does nothing.
            default:
                // 公开房间
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLive));
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is dismissed first, so its reference is not lost when the field is
        // overwritten.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // The field is null until the first showLoading call. A dismissed dialog stays in the
        // field, and dismissing it again is harmless here.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // This undoes onLoadMore's increment, so a failed request for page 3 leaves page at 2 and
        // the next push asks for page 3 again. Page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
