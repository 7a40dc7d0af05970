/*
 * Shows one comment on a moment, loaded from the launching intent, above a paged list of its
 * replies, and lets the user like it or post replies through a bottom input dialog. initView reads
 * the comment and wires the UI, then initData asks the presenter for the first page of replies,
 * which arrives in setMomentDetail. The list, the paging cursor lastMomentId and the current
 * dialog are shared by the load, send and click paths. Leaving the screen by the back button or
 * the system back key returns the comment, with any like or reply-count change, to the caller.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.ReplayTrendDialog;
import com.welvarix.live.interfaces.OnFaceClickListener;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.ImChatFacePagerAdapter;
import com.welvarix.live.ui.adapter.UserReplayTrendAdapter;
import com.welvarix.live.util.FormatCurrentData;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.TextRender;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReplayTrendActivity extends BaseMvpActivity<HomePresenter> implements View.OnClickListener, HomeContract.View, BGANinePhotoLayout.Delegate, UserReplayTrendAdapter.OnItemClickListener {


    @BindView(R.id.cv_trends)
    RecyclerView trendList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_comment)
    TextView commentText;
    @BindView(R.id.iv_emoji)
    ImageView emojiButton;
    /**
     * The comment whose replies are shown; it is both rendered at the top and handed back to the
     * caller as the result.
     */
    MomentDetail momentDetail;

    /**
     * The input dialog currently on screen, or null before the first one is opened; each new one
     * replaces it.
     */
    public ReplayTrendDialog inputDialogFragment4;
    @BindView(R.id.civ_avatar)
    CircleImageView avatarView;
    @BindView(R.id.tv_name)
    TextView nameView;
    @BindView(R.id.tv_time)
    TextView timeView;
    @BindView(R.id.tv_content)
    TextView contentView;
    /**
     * Treats any gap between the screen height and the bottom of the visible window frame as the
     * soft keyboard. For example, a 1920 px screen with a visible bottom of 1200 gives a 720 px
     * gap, so the dialog input is opened once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View root, final View layout) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int heightDiff = root.getContext().getResources().getDisplayMetrics().heightPixels
                        - r.bottom;

                if (heightDiff > 0) { // 说明键盘是弹出状态
                    // onGlobalLayout runs on every layout pass, so the flag stops openInput from
                    // being called again while the keyboard stays up.
                    if (!is_show_input) {
                        if (inputDialogFragment4 != null) {
                            is_show_input = true;
                            inputDialogFragment4.openInput();
                        }

                    }

                } else {
                    if (is_show_input) {

                        // Clearing the flag when the gap returns to zero lets the next keyboard
                        // appearance open the input again.
                        is_show_input = false;
                    }

                }

            }
        };
    }

    /**
     * Natural height of the face panel, measured in initFaceView.
     */
    public int mFaceViewHeight;
    @BindView(R.id.tv_zan_num)
    TextView zanNumView;
    @BindView(R.id.tv_remessage_num)
    TextView replyNumView;
    @BindView(R.id.age_tv)
    TextView ageView;
    @BindView(R.id.ll_zan)
    RelativeLayout zanLayout;
    @BindView(R.id.iv_zan)
    ImageView zanIcon;
    @BindView(R.id.iv_user_level)
    ImageView levelIcon;

    /**
     * Fills the header views from the comment. It is called with momentDetail, so the like
     * callback below, which updates momentDetail, changes the same object that is returned on
     * exit.
     */
    private void initIncoming(MomentDetail detail) {
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren)).load(detail.getUser().getAvatar()).into(avatarView);
        nameView.setText(detail.getUser().getNick_name());
        timeView.setText(FormatCurrentData.getTimeRange2(detail.getCreate_time()));
        ageView.setText(detail.getUser().getAge());
        // Gender "1" gets the boy icon and background; any other value falls to the girl styling.
        if (detail.getUser().getProfile().getGender().equals("1")) {
            ageView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.boy_transparent), null, null, null);
            ageView.setBackgroundResource(R.drawable.shape_corner_age_boy);
        } else {
            ageView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.gir_transparentl), null, null, null);
            ageView.setBackgroundResource(R.drawable.gender_bg);
        }
        Glide.with(context).load(MyUserInstance.getInstance().getLevel(detail.getUser().getUser_level())).into(levelIcon);
        if (detail.getTouser() != null) {
            // A reply aimed at a nested comment, whose target differs from the root, gets the
            // target user's name prefixed; a reply to the root comment is rendered as plain text.
            if (!detail.getTocommentid().equals(
                    detail.getRootid())) {
                // Reply to a nested comment: prefix the replied user's name
                contentView.setText(TextRender.renderChatMessage2(TextRender.repOther(detail.getTouser().getNick_name(),detail.getContent())));
            } else {
                contentView.setText(TextRender.renderChatMessage(detail.getContent()));
            }
        } else {
            contentView.setText(TextRender.renderChatMessage(detail.getContent()));
        }
        // The like count stays blank when it is zero.
        if (Integer.parseInt(detail.getLike_count()) > 0)
            zanNumView.setText(detail.getLike_count());
        replyNumView.setVisibility(View.GONE);
        // A null liked value means the user has not liked it yet, so a click listener is
        // installed; otherwise the icon is just shown as liked.
        if (detail.getLiked() == null) {
            zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpUtils.getInstance().likeMomentComment(detail.getId(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jsonObject = HttpUtils.getInstance().check(response);
                            // Only status "0" counts as success; the icon, count and stored like
                            // state are updated from the server's like_count, and the listener is
                            // removed so the comment cannot be liked twice.
                            if (jsonObject.get("status").toString().equals("0")) {
                                zanIcon.setImageDrawable(getResources().getDrawable(R.mipmap.short_zan2));
                                zanNumView.setText(jsonObject.getJSONObject("data").getString("like_count"));
                                momentDetail.setLiked("1");
                                momentDetail.setLike_count(jsonObject.getJSONObject("data").getString("like_count"));
                                zanLayout.setOnClickListener(null);
                            }
                        }
                    });
                }
            });
        } else {
            zanIcon.setImageDrawable(getResources().getDrawable(R.mipmap.short_zan2));
        }

    }


    /**
     * True while the keyboard is detected as shown.
     */
    public boolean is_show_input = false;

    /**
     * Opens a fresh reply dialog for the moment, closing any previous one first so only one is
     * tracked. b is passed as "videoOpenFace": true from the emoji button and from reply items,
     * false from the comment text. moment, when given, is the reply being answered; the header
     * comment is always passed as the chosen one.
     */
    private void showInput(boolean b, MomentDetail moment) {
        if (inputDialogFragment4 != null) {
            inputDialogFragment4.dismiss();
        }
        ReplayTrendDialog inputDialogFragment = new ReplayTrendDialog(momentDetail.getMomentid());
        Bundle bundle = new Bundle();
        bundle.putBoolean("videoOpenFace", b);
        if (moment != null)
            bundle.putSerializable("re_momentDetail", moment);
        if (momentDetail != null)
            bundle.putSerializable("chose_momentDetail", momentDetail);
        inputDialogFragment.setArguments(bundle);
        inputDialogFragment.setArguments(bundle);
        inputDialogFragment4 = inputDialogFragment;
        inputDialogFragment4.setChose_momentDetail(momentDetail);
        inputDialogFragment4.show(getSupportFragmentManager(), "myAlert");
        inputDialogFragment4.setOnComentSendListener(new ReplayTrendDialog.OnComentSendListener() {
            @Override
            public void onSendSucess(MomentDetail moment) {
                // The new reply goes to the top of the list and the reply count string is
                // incremented, e.g. "4" becomes "5".
                moments.add(0,moment);
                momentDetail.setReply_count("" + (Integer.parseInt(momentDetail.getReply_count()) + 1));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                inputDialogFragment4.dismiss();
            }
        });
    }

    /**
     * Requests the first page of 20 replies; lastMomentId is still empty here, which
     * setMomentDetail takes to mean a first page.
     */
    @Override
    protected void initData() {
        if (momentDetail == null)
            return;
        mPresenter.getMomentCommentReplys(MyUserInstance.getInstance().getUserinfo().getId(), MyUserInstance.getInstance().getUserinfo().getToken(),
                momentDetail.getId(), lastMomentId, "20");
    }

    /**
     * Builds the emoji panel. Measuring with unspecified specs records its natural height before
     * it is attached. Send, face and delete clicks are all forwarded to the current dialog and
     * ignored when none is open.
     */
    public View initFaceView() {
        LayoutInflater layoutInflater = LayoutInflater.from(ReplayTrendActivity.this);
        View view = layoutInflater.inflate(R.layout.view_chat_face, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mFaceViewHeight = view.getMeasuredHeight();
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputDialogFragment4 != null) {
                    inputDialogFragment4.sendMessage();
                }
            }
        });
        final RadioGroup indicatorGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(10);
        ImChatFacePagerAdapter imChatFacePagerAdapter = new ImChatFacePagerAdapter(this, new OnFaceClickListener() {
            @Override
            public void onFaceClick(String tag, int position) {
                if (inputDialogFragment4 != null) {
                    inputDialogFragment4.onFaceClick(tag, position);
                }
            }

            @Override
            public void onFaceDeleteClick() {
                if (inputDialogFragment4 != null) {
                    inputDialogFragment4.onFaceDeleteClick();
                }
            }
        });
        viewPager.setAdapter(imChatFacePagerAdapter);
        // Keeps the indicator in step with swiping; the radio at the same child index as the page
        // is checked.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) indicatorGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        int count = imChatFacePagerAdapter.getCount();
        // One indicator radio per face page, with ids from 10000 upward (three pages give 10000 to
        // 10002); the first starts checked.
        for (int i = 0; i < count; i++) {
            RadioButton indicatorRadio = (RadioButton) layoutInflater.inflate(R.layout.view_chat_indicator, indicatorGroup, false);
            indicatorRadio.setId(i + 10000);
            if (i == 0) {
                indicatorRadio.setChecked(true);
            }
            indicatorGroup.addView(indicatorRadio);
        }
        return view;
    }


    /**
     * All replies loaded so far, in the order shown by the adapter.
     */
    ArrayList<MomentDetail> moments = new ArrayList<>();

    /**
     * Creates and attaches the presenter before anything can load. Without a comment in the intent
     * extra "MomentDetail" the screen closes at once.
     */
    @Override
    protected void initView() {
        setTitle("消息回复");
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        momentDetail = (MomentDetail) getIntent().getSerializableExtra("MomentDetail");
        if (momentDetail == null) {
            finish();
            return;
        }
        initIncoming(momentDetail);
        // Pull-to-refresh is off; only load-more is used, continuing from lastMomentId.
        refreshLayout.setEnableRefresh(false);
        emojiButton.setOnClickListener(this);
        commentText.setOnClickListener(this);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMomentCommentReplys(MyUserInstance.getInstance().getUserinfo().getId(),
                        MyUserInstance.getInstance().getUserinfo().getToken(),
                        momentDetail.getId(), lastMomentId, "20");
            }
        });
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        // Watches layout changes on the whole window to detect the soft keyboard.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the possibly updated comment as "data" so the caller can refresh its
                // like and reply counts.
                Intent intent = new Intent();
                intent.putExtra("data",momentDetail);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    /**
     * Sends back the same result as the back button before closing.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data",momentDetail);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    /**
     * Tapping a reply opens the dialog aimed at that reply.
     */
    @Override
    public void onClick(MomentDetail moment) {
        showInput(true, moment);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_replay;
    }

    UserReplayTrendAdapter adapter;
    /**
     * Paging cursor: the id of the last reply loaded, or empty before any reply has arrived.
     */
    String lastMomentId = "";

    /**
     * Ends both refresh and load-more indicators, then appends the page. An empty cursor means the
     * first page, so the adapter is built here; an empty first page leaves the cursor empty, so
     * the next page is treated as a first page again and the adapter is rebuilt.
     */
    @Override
    public void setMomentDetail(ArrayList<MomentDetail> momentDetails) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        moments.addAll(momentDetails);
        if (lastMomentId.equals("")) {
            adapter = new UserReplayTrendAdapter(momentDetail,moments, this, this);
            adapter.setOnItemClickListener(this);
            trendList.setLayoutManager(new LinearLayoutManager(this));
            trendList.setAdapter(adapter);
            if (!moments.isEmpty()) {
                lastMomentId = moments.get(moments.size() - 1).getId();
            }
        } else {
            adapter.notifyDataSetChanged();
            // Later pages move the cursor to the newest last item; an empty later page leaves it
            // unchanged.
            lastMomentId = moments.get(moments.size() - 1).getId();
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_emoji) {
            showInput(true, null);

        } else if (i == R.id.tv_comment) {
            showInput(false, null);

        }
    }

    /**
     * Marks a failed load-more so the footer shows the failure instead of spinning.
     */
    @Override
    public void onError(Throwable t) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
    }

}
