/*
 * Shows a paged, vertical list of moments (Trend items) whose source is picked by an integer type
 * read from the fragment arguments, and stops video players in rows that scroll away. initView
 * reads the arguments, builds the list and sends the first request. getData maps type to a
 * HomePresenter call using the shared page counter, and the presenter answers through setMoment,
 * showMgs, onError or unlockMoment. One trends list backs whichever adapter was built:
 * LiveTrendsAdapter with an anchor header when type is 15, TrendsAdapter otherwise, so every path
 * that changes the list notifies the adapter matching type. Pull-to-refresh, load-more, reDate,
 * search and controlRefresh each set or advance page before calling getData.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.UnlockDialog;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.Profile;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.AnchorCenterFollowActivity;
import com.welvarix.live.ui.act.UserTrendsActivity;
import com.welvarix.live.ui.adapter.LiveTrendsAdapter;
import com.welvarix.live.ui.adapter.TrendsAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.SpacesItemDecoration;
import com.welvarix.live.widget.MyRecyclerView;
import com.welvarix.live.widget.ViewPagerForScrollView;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserTrendsFragment2 extends BaseMvpFragment<HomePresenter> implements HomeContract.View, BGANinePhotoLayout.Delegate {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Views of the first and last rows on screen when the scroll listener last saw the visible
     * range change; the listener hands whichever one left the screen to GCView.
     */
    private View fistView, lastView;
    /**
     * Used only when type is 15, as the header source and as the user id of the request; getData
     * sends nothing while it is null.
     */
    private AnchorInfo authorInfo;
    private String authorId;
    /**
     * 1-based page index sent with every request; load-more raises it before asking, and setMoment
     * or onError lower it again when a later page comes back empty or fails.
     */
    private int page = 1;
    @BindView(R.id.rv_trends)
    MyRecyclerView trendsRecycler;
    /**
     * Backing list for the adapter; it is only cleared and refilled in place, never reassigned.
     */
    List<Trend> trends = new ArrayList<>();
    @BindView(R.id.rl_nothing)
    RelativeLayout emptyLayout;
    /**
     * Chooses the request in getData (13 searchMoment, 0 getMomentAttent, 2 getMomentHot, 14
     * getMyTrendList, 15 and 16 getListByUser, 17 getCollection, anything else no request) and
     * whether LiveTrendsAdapter (15) or TrendsAdapter is built.
     */
    private int type;
    /**
     * Filter passed to getMyTrendList for type 14; it starts empty so the equals check in
     * initRecycle never runs on null.
     */
    private String status = "";
    private TrendsAdapter mMomentAdapter;
    /**
     * Keeps the pager so initView can register this fragment's root view at position 1; the
     * no-argument constructor leaves it null and that step is skipped.
     */
    @SuppressLint("ValidFragment")
    public UserTrendsFragment2(ViewPagerForScrollView viewPager) {
        this.viewPager = viewPager;
    }

    public UserTrendsFragment2() {
    }

    /**
     * Built only when type is 15; mMomentAdapter is built only otherwise, so the other field stays
     * null.
     */
    private LiveTrendsAdapter liveTrendsAdapter;

    private String keyword = "";
    private String roomid = "";
    /**
     * Row of the trend whose unlock dialog was last opened; unlockMoment marks this row, so it
     * must still match that trend when the response arrives.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trends2;
    }

    @Override
    protected void initView(View view) {
        // The presenter is attached before initRecycle because initRecycle ends by sending the
        // first request.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // The empty layout stays visible until setMoment receives a non-empty list.
        emptyLayout.setVisibility(View.VISIBLE);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            if (getArguments().getString("keyword") != null)
                keyword = getArguments().getString("keyword");
            if (getArguments().getString("status") != null)
                status = getArguments().getString("status");
            if (getArguments().getSerializable("authorInfo") != null)
                authorInfo = (AnchorInfo) getArguments().getSerializable("authorInfo");
            if (getArguments().getString("authorId") != null)
                authorId = getArguments().getString("authorId");
            if (getArguments().getString("roomid") != null)
                roomid = getArguments().getString("roomid");
        }
        // Arguments are read first because type, status and authorInfo decide the adapter, the
        // header and the request made in initRecycle.
        initRecycle();
        if (viewPager != null)
            viewPager.setObjectForPosition(view, 1);

        // Only the pull gesture is turned off; the listener is still set and controlRefresh or
        // reDate reload from page 1.
        refreshLayout.setEnableRefresh(false);
    }

    private void initRecycle() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts again from page 1, empties the list, and re-enables load-more, which
                // setMoment turns off after an empty later page.
                page = 1;
                trends.clear();
                if (type == 15) {
                    liveTrendsAdapter.notifyDataSetChanged();
                } else {
                    mMomentAdapter.notifyDataSetChanged();
                }
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; setMoment or onError step it back if that page is
                // empty or fails.
                page += 1;
                getData();
            }
        });
        // The adapter must exist before getData below, since any response lands in setMoment,
        // which notifies it.
        addNetImageTestData();
        // Both operands of the non-short-circuit | and & are always evaluated; status is never
        // null here, so status.equals is reached without a null check.
        if(type==2 | type==17){
            showLoading();
        }

        if(type==14 & status.equals("0")){
            showLoading();
        }

        getData();
    }

    private void getData() {
        switch (type) {
            case 13:
                mPresenter.searchMoment(page, keyword);
                break;
            case 0:
                mPresenter.getMomentAttent(page);
                break;
            case 2:
                mPresenter.getMomentHot(page);
                break;
            case 14:
                mPresenter.getMyTrendList(status, page);
                break;
            case 15:
                // With no author the method returns without a request, so no presenter callback
                // follows.
                if (authorInfo == null) {
                    return;
                }
                mPresenter.getListByUser(authorInfo.getId(), page);
                break;
            case 16:
                if (authorId == null) {
                    return;
                }
                mPresenter.getListByUser(authorId, page);
                break;
            case 17:
                // Collections take the page as text, e.g. page 3 is sent as "3".
                mPresenter.getCollection(page + "");
                break;
            default:
                break;
        }
    }

    private void addNetImageTestData() {
        // Sets the layout manager, a 12dp spacing decoration, the adapter for the current type and
        // the scroll listener that frees video players.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        //设置布局管理器
        trendsRecycler.setLayoutManager(layoutManager);
        trendsRecycler.addItemDecoration(new SpacesItemDecoration(DipPxUtils.dip2px(getContext(), 12f)));
        if (type == 15) {
            liveTrendsAdapter = new LiveTrendsAdapter(getContext(), trends, this);
            liveTrendsAdapter.setHasStableIds(true);
            // The header is built from authorInfo, so type 15 needs an authorInfo argument;
            // initAnchor reads its fields directly.
            liveTrendsAdapter.addHeaderView(initAnchor(authorInfo));
            liveTrendsAdapter.setOnItemClick(new LiveTrendsAdapter.OnItemClick() {
                @Override
                public void onItemclickListener(int position, Trend data) {
                    // Detail opens only when visitorIsLogin returns true; the edited trend comes
                    // back through onActivityResult.
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        Intent intent = new Intent(getContext(), UserTrendsActivity.class)
                                .putExtra("momentData", data);
                        startActivityForResult(intent, 1004);
                    }
                }
            });
            liveTrendsAdapter.showPriceDialogClick(new LiveTrendsAdapter.ShowPriceDialogClick() {
                @Override
                public void showPriceDialog(int position) {
                    // The position is stored before the dialog opens so unlockMoment can later
                    // find the row.
                    mPosition = position;
                    showUnlockDialog(trends.get(position));
                }
            });
            trendsRecycler.setAdapter(liveTrendsAdapter);
            liveTrendsAdapter.notifyDataSetChanged();
        } else {
            mMomentAdapter = new TrendsAdapter(getContext(), trends, this);
            mMomentAdapter.setHasStableIds(true);
            mMomentAdapter.setOnItemClick(new TrendsAdapter.OnItemClick() {
                @Override
                public void onItemclickListener(int position, Trend data) {
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        Intent intent = new Intent(getContext(), UserTrendsActivity.class)
                                .putExtra("momentData", data);
                        startActivityForResult(intent, 1004);
                    }
                }
            });
            mMomentAdapter.showPriceDialogClick(new TrendsAdapter.ShowPriceDialogClick() {
                @Override
                public void showPriceDialog(int position) {
                    mPosition = position;
                    showUnlockDialog(trends.get(position));
                }
            });
            trendsRecycler.setAdapter(mMomentAdapter);
        }

        // With no item animator, notifyItemChanged after an unlock redraws the row in place
        // without a change animation.
        trendsRecycler.setItemAnimator(null);
        trendsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int childCount = linearLayoutManager.getChildCount();

                    // The first visible position grew, so the previous top row has left the
                    // screen. Example: recorded 2..4, now 3..5, so 2 < 3 and the old top view goes
                    // to GCView. _firstItemPosition starts at -1, so the first scroll event always
                    // takes this branch, with fistView still null, which GCView ignores.
                    if (_firstItemPosition < firstItemPosition) {
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(fistView);
                        fistView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(childCount - 1);
                    } else if (_lastItemPosition > lastItemPosition) {
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(lastView);
                        fistView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(childCount - 1);
                    }
                }
            }
        });
    }

    private void showUnlockDialog(Trend trend) {
        // The dialog reports the id of the trend to unlock; the presenter answers with
        // unlockMoment on success.
        UnlockDialog dialog = new UnlockDialog(getActivity(), trend);
        dialog.show();
        dialog.setUnLockListener(new UnlockDialog.UnLockListener() {
            @Override
            public void unLockTrend(String id) {
                mPresenter.unlockMoment(id);
            }
        });

    }

    @Override
    public void showMgs(String msg) {
        // Messages containing "参数" only stop the refresh and load-more indicators; any other
        // message is shown as a long toast and leaves the indicators running.
        if (msg.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setMoment(ArrayList<Trend> list) {
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        if (page == 1) {
            this.trends.clear();
            if (type == 15) {
                liveTrendsAdapter.notifyDataSetChanged();
            } else {
                mMomentAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh(true);
            if (list == null) {
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (list.size() == 0) {
                // 表示没有数据
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else if (page > 1) {
            if (list.size() == 0) {
                --page;
                refreshLayout.setEnableLoadMore(false);
                return;
            }
        }
        emptyLayout.setVisibility(View.GONE);
        // Photos come from image_url when unlocked is non-empty and not "0", or when unlock_price
        // is "0" (&& binds before ||); otherwise from blur_image_url, except type "3", which still
        // uses image_url. A value such as "a.jpg,b.jpg" yields two entries; an empty URL string
        // leaves photos as they are.
        for (Trend trend : list) {
            if (!TextUtils.isEmpty(trend.getUnlocked()) && !trend.getUnlocked().equals("0") || trend.getUnlock_price().equals("0")) {
                if (!TextUtils.isEmpty(trend.getImage_url())) {
                    trend.setPhotos(new ArrayList<String>());
                    for (String url : trend.getImage_url().split(",")) {
                        trend.getPhotos().add(url);
                    }
                }
            } else {
                if (!trend.getType().equals("3")) {
                    if (!TextUtils.isEmpty(trend.getBlur_image_url())) {
                        trend.setPhotos(new ArrayList<String>());
                        for (String url : trend.getBlur_image_url().split(",")) {
                            trend.getPhotos().add(url);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(trend.getImage_url())) {
                        trend.setPhotos(new ArrayList<String>());
                        for (String url : trend.getImage_url().split(",")) {
                            trend.getPhotos().add(url);
                        }
                    }
                }
            }
        }
        this.trends.addAll(list);
        if (type == 15) {
            liveTrendsAdapter.notifyDataSetChanged();
        } else {
            mMomentAdapter.notifyDataSetChanged();
        }

        // The indicators were already finished at the top of this method; type 16 skips this
        // second finish call.
        if (type != 16) {
            // 加载完毕,自动收起
            if (page == 1) {
                refreshLayout.finishRefresh(true);
            } else {
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    // 解锁
    @Override
    public void unlockMoment() {
        // Marks the stored row unlocked as "1" and redraws only that row; the photos built from
        // the blurred URLs in setMoment are kept as they are.
        trends.get(mPosition).setUnlocked("1");
        if (type == 15) {
            trends.get(mPosition).setUnlocked("1");
            liveTrendsAdapter.notifyItemChanged(mPosition);
        } else {
            mMomentAdapter.notifyItemChanged(mPosition);
        }
    }


    private View initAnchor(AnchorInfo anchorInfo) {
        // Inflates the anchor header with trendsRecycler as parent but not attached; the adapter
        // adds it as a header view.
        View head = getLayoutInflater().inflate(R.layout.live_trend_top, trendsRecycler, false);
        CircleImageView heardPhoto = head.findViewById(R.id.civ_avatar);
        TextView name = head.findViewById(R.id.tv_name);
        ImageView level = head.findViewById(R.id.iv_anchor_level);
        TextView age = head.findViewById(R.id.tv_sex_age);
        TextView sign = head.findViewById(R.id.tv_sign);
        ImageView vip = head.findViewById(R.id.iv_vip);
        TextView roomid = head.findViewById(R.id.tv_room_id);

        // anchorInfo and its Profile must be non-null here, as every field is read without checks.
        roomid.setText("房间号：" + anchorInfo.getId());
        Glide.with(getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.zhanwei))
                .load(anchorInfo.getAvatar())
                .into(heardPhoto);
        name.setText(anchorInfo.getNick_name());
        // getAnchorLevel's result is parsed as an Integer and loaded as the level image.
        Glide.with(getContext())
                .load(Integer.valueOf(MyUserInstance.getInstance().getAnchorLevel(anchorInfo.getAnchor_level())))
                .into(level);
        age.setText(anchorInfo.getProfile().getAge());
        // Gender "1" gets the boy icon on blue; any other value, including empty, gets the girl
        // icon on pink.
        if (anchorInfo.getProfile().getGender().equals("1")) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.boy_transparent);
            age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            age.setBackgroundResource(R.drawable.shape_corner_blue4);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.gir_transparentl);
            age.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            age.setBackgroundResource(R.drawable.shape_corner_pink2);
        }
        sign.setText(anchorInfo.getProfile().getSignature());
        vip.setVisibility(View.GONE);

        heardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Profile profile = anchorInfo.getProfile();
                // The profile uid is sent as both the "data" and the "id" extra.
                startActivity(new Intent(getContext(), AnchorCenterFollowActivity.class).putExtra("data", profile.getUid()).putExtra("id", profile.getUid()));
            }
        });
        return head;
    }

    /**
     * Taps on the nine-photo grid are ignored here.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code 1004, not the request code. The first trend with the same id
        // is replaced by the returned one; if none matches, the list stays the same but is still
        // redrawn.
        if (resultCode == 1004) {
            Trend mMomentData = (Trend) data.getSerializableExtra("data");
            if (mMomentData == null) {
                return;
            }
            for (int i = 0; i < trends.size(); i++) {
                if (trends.get(i).getId().equals(mMomentData.getId())) {
                    trends.set(i, mMomentData);
                    break;
                }
            }
            if (type == 15) {
                liveTrendsAdapter.notifyDataSetChanged();
            } else {
                mMomentAdapter.notifyDataSetChanged();
            }
        }
    }

    private int _lastItemPosition;
    /**
     * Starts at -1 so any first visible position, even 0, counts as a change on the first scroll
     * event.
     */
    private int _firstItemPosition = -1;

    // Hands the item's player to the manager and releases any player that is still playing
    public void GCView(View _view) {
        if (_view != null) {
            if (_view.findViewById(R.id.player) != null) {
                videoView = _view.findViewById(R.id.player);
                if (videoView == null) return;
                VideoViewManager.instance().addVideoView(videoView);
                List<VideoView> videoViews = VideoViewManager.instance().getVideoViews();
                if (videoViews != null && videoViews.size() > 0) {
                    for (int i = 0; i < videoViews.size(); i++) {
                        if (videoViews.get(i).isPlaying()) {
                            videoViews.get(i).release();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses all managed players so video does not keep playing while the fragment is hidden.
        VideoViewManager.instance().pause();
    }

    ViewPagerForScrollView viewPager;
    private VideoView videoView;

    // 重新刷新
    public void reDate() {
        // Unlike controlRefresh it leaves the list and load-more state alone; setMoment clears the
        // list when the page 1 response arrives.
        page = 1;
        getData();
    }

    /**
     * Notifies mMomentAdapter directly, which exists only when type is not 15; the new keyword is
     * used by the searchMoment call for type 13.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        trends.clear();
        mMomentAdapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(true);
        page = 1;
        getData();
    }

    public void controlRefresh() {
        // Same reset as the pull-to-refresh listener: page 1, empty list, load-more re-enabled,
        // then a new request.
        page = 1;
        trends.clear();
        if (type == 15) {
            liveTrendsAdapter.notifyDataSetChanged();
        } else {
            mMomentAdapter.notifyDataSetChanged();
        }
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    @Override
    public void onError(Throwable error) {
        // A failed first page empties the list; a failed later page steps back so the next
        // load-more asks for it again, e.g. page 3 fails, page becomes 2, and load-more requests
        // 3. The empty layout is not changed here.
        if (page == 1) {
            trends.clear();
            if (type == 15) {
                liveTrendsAdapter.notifyDataSetChanged();
            } else {
                mMomentAdapter.notifyDataSetChanged();
            }
            refreshLayout.finishRefresh(true);
        } else {
            --page;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
