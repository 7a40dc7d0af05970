/*
 * Shows combined search results in three sections: anchors, matches and live streams. Each section
 * is a RecyclerView whose adapter reads a list field of this fragment. initView creates and
 * attaches the presenter and then builds the three lists. search stores the keyword and asks the
 * presenter for results, which come back through setSearchMultiple. That callback either refills a
 * section's list in place and notifies its adapter, or hides the section when its results are
 * empty.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.AnchorCenterFollowActivity;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.adapter.HomeRecommendLiveAdapter;
import com.welvarix.live.ui.adapter.SearchMatchAdapter;
import com.welvarix.live.ui.adapter.SearchUserAdapter;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.welvarix.live.util.MyUserInstance;
import com.nasinet.nasinet.utils.DipPxUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.lin_user)
    LinearLayout userLayout;
    @BindView(R.id.rv_user)
    RecyclerView userRecycler;
    @BindView(R.id.tv_user_more)
    TextView userMoreText;
    @BindView(R.id.lin_match)
    LinearLayout matchLayout;
    @BindView(R.id.rv_match)
    RecyclerView matchRecycler;
    @BindView(R.id.tv_match_more)
    TextView matchMoreText;
    @BindView(R.id.lin_live)
    LinearLayout liveLayout;
    @BindView(R.id.rv_live)
    RecyclerView liveRecycler;
    @BindView(R.id.tv_live_more)
    TextView liveMoreText;

    SearchUserAdapter userAdapter;
    SearchMatchAdapter matchAdapter;
    HomeRecommendLiveAdapter liveAdapter;
    /**
     * Each adapter is given one of these lists when it is built, and the lists are only cleared
     * and refilled afterward, never replaced, so the adapters keep reading the current data.
     */
    List<AttentUser> userList = new ArrayList<>();
    List<MatchList> matchList = new ArrayList<>();
    List<HotLive> liveList = new ArrayList<>();
    /**
     * Both search and setKeyword write this value, but only search sends it to the presenter.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    /**
     * The first call sets up a two-column grid with 10dp spacing converted to pixels and attaches
     * the adapter. Later calls only notify the adapter, so the spacing decoration is never added a
     * second time.
     */
    public void initLiveList() {
        if (liveAdapter == null) {
            liveRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
            liveRecycler.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), false));
            // Turning off nested scrolling and focus keeps this grid from scrolling on its own or
            // taking focus inside the enclosing layout.
            liveRecycler.setNestedScrollingEnabled(false);
            liveRecycler.setFocusable(false);
            liveRecycler.setFocusableInTouchMode(false);
            liveAdapter = new HomeRecommendLiveAdapter(getContext(), liveList);
            liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rapid repeat taps are dropped. The player opens only when visitorIsLogin
                    // returns true and the tapped item is not null, and the HotLive item is passed
                    // as the "studio_info" extra.
                    if (isFastClick()) return;
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        if (liveList.get(position) != null) {
                            startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", liveList.get(position)));
                        }
                    }
                }
            });
            liveRecycler.setAdapter(liveAdapter);
        } else {
            liveAdapter.notifyDataSetChanged();
        }
    }

    public void initMatchList() {
        // Unlike the other two sections, the layout manager is set again on every call, and not
        // only when the adapter is first created.
        matchRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (matchAdapter == null) {
            matchAdapter = new SearchMatchAdapter(matchList);
            matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick()) return;
                    // The room ID is the tapped match's id with "matchroom_" in front, so id 42
                    // gives "matchroom_42". The activity is started for a result with request code
                    // 0x11.
                    startActivityForResult(new Intent(getContext(), MatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + matchList.get(position).getId())
                            .putExtra("MatchList", matchList.get(position)), 0x11);

                }
            });
            matchRecycler.setAdapter(matchAdapter);
        } else {
            matchAdapter.notifyDataSetChanged();
        }
    }

    public void initUserList() {
        if (userAdapter == null) {
            userRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            userAdapter = new SearchUserAdapter(userList);
            userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This listener has no fast-click check. The anchor's id is sent under both
                    // the "data" and the "id" extras.
                    AttentUser attentUser = userList.get(position);
                    startActivity(new Intent(getActivity(), AnchorCenterFollowActivity.class).
                            putExtra("data", attentUser.getId())
                            .putExtra("id", attentUser.getId()));
                }
            });
            userRecycler.setAdapter(userAdapter);
        } else {
            userAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initView(View view) {
        // The presenter is created here, and search calls it, so initView has to run before any
        // search.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        initUserList();
        initMatchList();
        initLiveList();
    }


    @OnClick({R.id.tv_user_more, R.id.tv_match_more, R.id.tv_live_more})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_more:
                break;
            case R.id.tv_match_more:
                break;
            case R.id.tv_live_more:
                break;
        }
    }

    /**
     * The results come back asynchronously through setSearchMultiple and are not returned by this
     * call.
     */
    public void search(String key) {
        keyword = key;
        mPresenter.searchMultiple(keyword);
    }

    /**
     * Stores the keyword only. No request is sent until search is called.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setSearchMultiple(SearchMuti searchMuti) {
        if (searchMuti.getAnchors().size() == 0) {
            userLayout.setVisibility(View.GONE);
        } else {
            userLayout.setVisibility(View.VISIBLE);
            userList.clear();
            userList.addAll(searchMuti.getAnchors());
            // The adapters are created in initView, so this callback expects initView to have run
            // first.
            userAdapter.notifyDataSetChanged();
        }
        if (searchMuti.getMatches().size() == 0) {
            matchLayout.setVisibility(View.GONE);
        } else {
            matchLayout.setVisibility(View.VISIBLE);
            matchList.clear();
            matchList.addAll(searchMuti.getMatches());
            matchAdapter.notifyDataSetChanged();
        }
        if (searchMuti.getLives().size() == 0) {
            liveLayout.setVisibility(View.GONE);
        } else {
            liveLayout.setVisibility(View.VISIBLE);
            liveList.clear();
            liveList.addAll(searchMuti.getLives());
            liveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
