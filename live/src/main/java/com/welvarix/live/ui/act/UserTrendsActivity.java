/*
 * Shows one trend passed in through "momentData", with its author, text and photo grid, and pages
 * through its comments 20 at a time using the id of the last comment loaded. Writes go through
 * HomePresenter, whose results come back in setMomentDetail, likeMoment, collectMoment and
 * onError. Each of these updates both the local flags and the Trend object itself. Opening a
 * comment starts the replies screen for a result, and the reply count it returns is added to the
 * trend's comment count. On back, the updated Trend is returned with result 1004.
 */
package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.ReplayTrendDialog;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.ImChatFacePagerAdapter;
import com.welvarix.live.ui.adapter.UserReplayTrendAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.widget.Dialogs;
import com.welvarix.live.widget.MyBGANinePhotoLayout;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One trend ("momentData"): the author (avatar, name, age), the text, the photos, the time and
 * the comments under it, 20 a page (push for more), each with its reply count. The user can like
 * and collect it, comment on it, open a comment's replies (tapping the comment) to read and answer
 * them, and report it. Back returns the trend (result 1004, "data") so the list can show it as it
 * now is.
 */
public class UserTrendsActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View,
        UserReplayTrendAdapter.OnItemClickListener, BGANinePhotoLayout.Delegate {

    RecyclerView cvTrends;
    RelativeLayout rlBack;
    CircleImageView civAvatar;
    TextView tvName;
    ImageView ivUserLevel;
    TextView ageTv;
    SmartRefreshLayout refreshLayout;
    TextView tvComment;
    ImageView ivEmoji;
    TextView reportTv;
    RelativeLayout rlZan;
    ImageView ivZan;
    RelativeLayout rlCollection;
    ImageView ivCollection;
    RelativeLayout rlShare;
    ImageView ivShare;
    TextView tvTrendTitle;
    ImageView ivSinglePic;
    ImageView ivSinglePicFufei;
    MyBGANinePhotoLayout nplItemMomentPhotos;
    RelativeLayout llOthers;
    VideoView player;
    RelativeLayout rlSinglePic;
    TextView tvTime;
    TextView ivSinglePicZTv;
    TextView tvCommentCount;

    /**
     * This object is the one handed back on back, so every change to liked, collected or the
     * comment count is written into it as well as onto the screen.
     */
    private Trend trend;
    private final ArrayList<MomentDetail> comments = new ArrayList<>();
    private UserReplayTrendAdapter adapter;
    /**
     * Id of the last comment loaded so far; "" requests the first page.
     */
    private String lastId = "";
    /**
     * Mirrors trend's collected flag, so a tap sends the opposite of the current value.
     */
    private boolean collected;
    /**
     * Once true it stays true: the like button only ever likes.
     */
    private boolean liked;
    private ReplayTrendDialog inputDialog;
    private Dialog dialog;
    /**
     * Request code for the replies screen. onActivityResult ignores results sent under any other
     * code.
     */
    private static final int REPLIES = 1005;
    /** The reply count of the comment whose replies are open, as it was when opened. */
    private int repliesWhenOpened;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_trends;
    }

    @Override
    protected void initView() {
        hideTitle(true);
        // The presenter is attached before anything can send a request, because its answers arrive
        // through this view's callbacks.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        trend = (Trend) getIntent().getSerializableExtra("momentData");
        // Without a trend the screen closes at once. initData checks for the trend too, so no
        // comments are requested.
        if (trend == null) {
            finish();
            return;
        }
        if (trend.getUser() != null) {
            Glide.with(this).load(trend.getUser().getAvatar()).into(civAvatar);
            tvName.setText(trend.getUser().getNick_name());
            ageTv.setText(trend.getUser().getAge());
        }
        tvTrendTitle.setText(trend.getContent());
        tvTime.setText(trend.getCreate_time());
        showCommentCount();
        // Only the exact string "1" counts as set. null, "0" or any other value leaves the flag
        // off.
        liked = "1".equals(trend.getLiked());
        collected = "1".equals(trend.getCollected());
        ivZan.setSelected(liked);
        ivCollection.setSelected(collected);
        // The photos the list prepared (blurred while locked) show in the grid; the single
        // picture and the player are not used here.
        rlSinglePic.setVisibility(View.GONE);
        player.setVisibility(View.GONE);
        nplItemMomentPhotos.setDelegate(this);
        if (trend.getPhotos() != null && !trend.getPhotos().isEmpty()) {
            nplItemMomentPhotos.setData(trend.getPhotos());
        } else {
            nplItemMomentPhotos.setVisibility(View.GONE);
        }

        adapter = new UserReplayTrendAdapter(null, comments, this, this);
        cvTrends.setLayoutManager(new LinearLayoutManager(this));
        cvTrends.setAdapter(adapter);
        // Refresh is off, so the first page is loaded once and later pages only come through
        // load-more, which appends.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> loadComments());

        rlBack.setOnClickListener(v -> onBackPressed());
        tvComment.setOnClickListener(v -> showInput(false));
        ivEmoji.setOnClickListener(v -> showInput(true));
        reportTv.setOnClickListener(v -> {
            if (MyUserInstance.getInstance().visitorIsLogin()) {
                startActivity(new Intent(this, ReportItemActivity.class)
                        .putExtra("REPORT_ID", trend.getId()).putExtra("REPORT_TYPE", "2"));
            }
        });
        rlZan.setOnClickListener(v -> {
            // Once liked is set, further taps send nothing. A visitor who is not logged in sends
            // nothing either.
            if (!liked && MyUserInstance.getInstance().visitorIsLogin()) {
                mPresenter.likeMoment(trend.getId());
            }
        });
        rlCollection.setOnClickListener(v -> {
            if (MyUserInstance.getInstance().visitorIsLogin()) {
                // Sends the target state: "0" when the trend is already collected, "1" when it is
                // not.
                mPresenter.collectMoment(trend.getId(), collected ? "0" : "1");
            }
        });
        rlShare.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (trend != null) {
            loadComments();
        }
    }

    private void loadComments() {
        // Sends the user's id and token with the trend id and the cursor. The page comes back in
        // setMomentDetail, and a failure comes back in onError.
        mPresenter.getMomentDetail(MyUserInstance.getInstance().getUserinfo().getId(),
                MyUserInstance.getInstance().getUserinfo().getToken(), trend.getId(), lastId);
    }

    /**
     * Opens the input for a comment on the trend.
     */
    private void showInput(boolean openFace) {
        if (!MyUserInstance.getInstance().visitorIsLogin()) {
            return;
        }
        // Any earlier input is dismissed, so only one comment dialog is open and inputDialog
        // always refers to it.
        if (inputDialog != null) {
            inputDialog.dismissAllowingStateLoss();
        }
        inputDialog = new ReplayTrendDialog(trend.getId());
        android.os.Bundle bundle = new android.os.Bundle();
        // Tells the dialog whether to open with the face panel, which is true from the emoji
        // button.
        bundle.putBoolean("videoOpenFace", openFace);
        inputDialog.setArguments(bundle);
        inputDialog.setOnComentSendListener(moment -> {
            // A sent comment goes to the top of the list and adds one to the count, without
            // reloading from the server.
            comments.add(0, moment);
            adapter.notifyDataSetChanged();
            addToCommentCount(1);
            inputDialog.dismissAllowingStateLoss();
        });
        inputDialog.show(getSupportFragmentManager(), "comment");
    }

    /** Adds to the trend's count, which the server keeps over comments and their replies alike, and shows it. */
    private void addToCommentCount(int added) {
        // The count is kept as a string. For example, "12" with added 2 becomes "14", and an empty
        // count starts from "0".
        trend.setComment_count(String.valueOf(Integer.parseInt(commentCount()) + added));
        showCommentCount();
    }

    /** The trend's comment count, "0" when it has none. */
    private String commentCount() {
        return TextUtils.isEmpty(trend.getComment_count()) ? "0" : trend.getComment_count();
    }

    private void showCommentCount() {
        tvCommentCount.setText("评论 (" + commentCount() + ")");
    }

    /**
     * The face panel the input shows under its row when opened from the emoji button, as on the
     * reply screen: faces and delete go to the input, send sends it.
     */
    public View initFaceView() {
        View view = getLayoutInflater().inflate(R.layout.view_chat_face, null);
        // Uses the current inputDialog, so this needs showInput to have created one first.
        view.findViewById(R.id.btn_send).setOnClickListener(v -> inputDialog.sendMessage());
        RadioGroup indicatorGroup = view.findViewById(R.id.radio_group);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImChatFacePagerAdapter(this, inputDialog));
        // Keeps the indicator row in step with swiping: page 2 checks the third radio button.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) indicatorGroup.getChildAt(position)).setChecked(true);
            }
        });
        // One indicator for each face page, with the first one checked. Page i's indicator gets id
        // i + 10000.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            RadioButton indicator = (RadioButton) getLayoutInflater().inflate(R.layout.view_chat_indicator, indicatorGroup, false);
            indicator.setId(i + 10000);
            indicator.setChecked(i == 0);
            indicatorGroup.addView(indicator);
        }
        return view;
    }

    @Override
    public void onClick(MomentDetail moment) {
        // The count at opening is the baseline for working out how many replies were added on the
        // replies screen.
        repliesWhenOpened = Integer.parseInt(moment.getReply_count());
        startActivityForResult(new Intent(this, ReplayTrendActivity.class).putExtra("MomentDetail", moment), REPLIES);
    }

    /** The comment as its replies screen hands it back: its row shows it, and the replies sent there count. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only under REPLIES with RESULT_OK and data. Otherwise back is null and
        // the loop below does not run.
        MomentDetail back = requestCode == REPLIES && resultCode == RESULT_OK && data != null
                ? (MomentDetail) data.getSerializableExtra("data") : null;
        for (int i = 0; back != null && i < comments.size(); i++) {
            if (back.getId().equals(comments.get(i).getId())) {
                // For example, a comment opened with 3 replies that comes back with 5 adds 2 to
                // the trend's count.
                int sent = Integer.parseInt(back.getReply_count()) - repliesWhenOpened;
                comments.set(i, back);
                adapter.notifyItemChanged(i);
                addToCommentCount(sent);
            }
        }
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> data) {
        refreshLayout.finishLoadMore();
        // An empty or null page means there is nothing further, so load-more is turned off and
        // lastId keeps its value.
        if (data == null || data.isEmpty()) {
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        comments.addAll(data);
        lastId = data.get(data.size() - 1).getId();
        // A full page of 20 may have more after it. For example, 13 comments end the paging.
        refreshLayout.setEnableLoadMore(data.size() >= 20);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void likeMoment(BaseResponse data) {
        if (data != null && data.isSuccess()) {
            liked = true;
            trend.setLiked("1");
            ivZan.setSelected(true);
        }
    }

    @Override
    public void collectMoment(BaseResponse data) {
        if (data != null && data.isSuccess()) {
            // Flipped only after the server accepts the change, so a failed request leaves the
            // icon as it was.
            collected = !collected;
            trend.setCollected(collected ? "1" : "0");
            ivCollection.setSelected(collected);
            ToastUtils.showT(collected ? "已收藏" : "已取消收藏");
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Opens the viewer at the tapped index with the trend's full photo list.
        startActivity(new Intent(this, PhotoInfoActivity.class).putExtra("data", trend.getPhotos()).putExtra("positions", position));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", trend);
        // The trend is returned under "data" with result code 1004 on every back, whether or not
        // anything changed.
        setResult(1004, intent);
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        // Any dialog already showing is dismissed before a new one is made, so repeated calls
        // leave one dialog.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Marks load-more as failed. lastId is unchanged, so the next push asks for the same page
        // again.
        refreshLayout.finishLoadMore(false);
    }
}
