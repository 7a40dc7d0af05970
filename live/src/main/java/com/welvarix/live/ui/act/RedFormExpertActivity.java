/*
 * Shows an expert's profile page: a header with counts, avatar, gender, level, follow button and
 * signature, followed by up to three plan lists. initView creates and attaches the presenter and
 * reads the expert id, so it must run before initData, which asks the presenter for the expert
 * home. The presenter answers through getExpertHome, which fills the header, decides which
 * sections are visible, fills the record and for-sale lists, and requests the first history page.
 * Later history pages come back through getExpertPlanListHistory, and follow requests come back
 * through attentAnchor. The page counter and the loadingMoreHistory flag are shared by
 * loadMoreHistoryData, the history callback and onError.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.GetExpertHome;
import com.welvarix.live.model.entity.GetExpertHomePlan;
import com.welvarix.live.model.entity.RedFormExpert;
import com.welvarix.live.model.entity.RedFormPlans;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.RedFormHistoryAdapter2;
import com.welvarix.live.ui.adapter.RedFormRecodeAdapter;
import com.welvarix.live.ui.adapter.RedFormSaleAdapter;
import com.welvarix.live.util.MyUserInstance;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Acts as the HomeContract view for a HomePresenter, so every public override here is a callback
 * the presenter invokes once a request finishes.
 */
public class RedFormExpertActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    @BindView(R.id.v_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ib_goto_top)
    ImageButton goToTopButton;
    @BindView(R.id.iv_back_white)
    ImageView backImage;
    @BindView(R.id.iv_share)
    ImageView shareImage;
    @BindView(R.id.iv_avatar)
    CircleImageView avatarImage;
    /**
     * These three ids differ from the field names: getExpertHome puts the moment count in
     * tv_follow, the attention count in tv_coin and the fan count in tv_fans.
     */
    @BindView(R.id.tv_follow)
    TextView momentCountText;
    @BindView(R.id.tv_coin)
    TextView attentCountText;
    @BindView(R.id.tv_fans)
    TextView fansCountText;
    @BindView(R.id.tv_nickname)
    TextView nicknameText;
    @BindView(R.id.iv_sex)
    ImageView genderImage;
    @BindView(R.id.tv_age)
    TextView ageText;
    @BindView(R.id.iv_user_level)
    ImageView levelImage;
    @BindView(R.id.rl_attend_color)
    RelativeLayout attendLayout;
    @BindView(R.id.tv_attend_title)
    TextView attendText;
    @BindView(R.id.tv_signature)
    TextView signatureText;
    @BindView(R.id.rl_nothing)
    FrameLayout emptyLayout;
    @BindView(R.id.ll_view)
    LinearLayout contentLayout;


    @BindView(R.id.tv_plan)
    TextView planText;
    @BindView(R.id.rv_record)
    RecyclerView recordRecycler;
    /**
     * Created lazily by initRecordAdapter and backed by getExpertPlans itself, so list changes
     * need only a notify.
     */
    private RedFormRecodeAdapter redFormRecodeAdapter;

    @BindView(R.id.tv_sale_plan)
    TextView salePlanText;
    @BindView(R.id.rv_sale)
    RecyclerView saleRecycler;
    private RedFormSaleAdapter redFormSaleAdapter;

    @BindView(R.id.tv_history_plan)
    TextView historyPlanText;
    @BindView(R.id.rv_history)
    RecyclerView historyRecycler;
    private RedFormHistoryAdapter2 redFormHistoryAdapter;

    /**
     * Stays null until setHistoryAdapter runs; setTop checks it before scrolling.
     */
    private LinearLayoutManager historyLinearLayoutManager;
    /**
     * One-based page of the history list; reset by initData, raised by loadMoreHistoryData and
     * lowered again by onError when a load-more fails.
     */
    private int page = 1;
    /**
     * True only between a "查看更多" click and its response or error, so that onError knows the page
     * increment must be undone.
     */
    private boolean loadingMoreHistory = false;
    /**
     * Holds the id from the "data" intent extra; if the extra is missing, initView sets it to
     * null.
     */
    private String expert_id = "";

    /**
     * Replaced by the server's expert object; both the follow click handler and attentAnchor read
     * and write its is_attent value, so it is the only local follow state.
     */
    private RedFormExpert redFormExpert = new RedFormExpert();

    /**
     * Both lists are shared by reference with their adapters, so they are cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<GetExpertHomePlan> getExpertPlans = new ArrayList<>();
    private ArrayList<GetExpertHomePlan> getForsale_plans = new ArrayList<>();

    @Override
    protected void initData() {
        page = 1;
        mPresenter.getExpertHome(expert_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_form_expert;
    }

    @Override
    protected void initView() {
        // The presenter is made here, and initData uses it.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        hideTitle(true);
        expert_id = getIntent().getStringExtra("data");
        backImage.setOnClickListener(v -> finish());
        goToTopButton.setOnClickListener(v -> backToTop());
        //根据AppBar偏移显示或隐藏返回顶部按钮
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> {
            if (i >= 0) {
                goToTopButton.setVisibility(View.GONE);
            } else if (goToTopButton.getVisibility() == View.GONE) {
                goToTopButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void attentAnchor(BaseResponse baseResponse) {
        // Runs after a follow request returns and flips the local state without reading the
        // response: "1" becomes unfollowed and "0"; null or any other value becomes followed and
        // "1".
        String follow = redFormExpert.getIs_attent();
        switch (follow == null ? "" : follow) {
            case "1":
                //已关注 -> 取消关注
                attendLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30));
                attendText.setText("+关注");
                attendText.setTextColor(Color.parseColor("#FFFFFF"));
                redFormExpert.setIs_attent("0");
                break;
            default:
                //未关注 -> 已关注
                attendLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30));
                attendText.setText("已关注");
                attendText.setTextColor(Color.parseColor("#319CFC"));
                redFormExpert.setIs_attent("1");
                break;
        }
    }

    @Override
    public void getExpertHome(GetExpertHome launchData) {
        if (launchData != null) {
            if (launchData.getExpert() != null) {
                //作者信息
                redFormExpert = launchData.getExpert();
                momentCountText.setText(redFormExpert.getMoment_count());
                attentCountText.setText(redFormExpert.getAttent_count());
                // Counts above 10000 are shown in units of ten thousand with integer division:
                // 25600 shows as "2w". Exactly 10000 is shown unchanged, and so is a count that is
                // not a decimal integer.
                try {
                    if (Integer.valueOf(redFormExpert.getFans_count()) > 10000) {
                        fansCountText.setText(Integer.valueOf(redFormExpert.getFans_count())/10000 + "w");
                    } else {
                        fansCountText.setText(redFormExpert.getFans_count());
                    }
                } catch (NumberFormatException e) {
                    fansCountText.setText(redFormExpert.getFans_count());
                }
                Glide.with(context)
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren))
                        .load(redFormExpert.getAvatar())
                        .into(avatarImage);
                nicknameText.setText(redFormExpert.getNick_name());
                // "1" shows the girl icon and any other non-empty value shows the boy icon; an
                // empty gender leaves the icon unchanged.
                if (!TextUtils.isEmpty(redFormExpert.getGender())) {
                    switch (redFormExpert.getGender()) {
                        case "1":
                            genderImage.setImageResource(R.mipmap.girl);
                            break;
                        default:
                            genderImage.setImageResource(R.mipmap.boy);
                            break;
                    }
                }
                ageText.setText(redFormExpert.getAge());
                levelImage.setImageResource(MyUserInstance.getInstance().getLevel(redFormExpert.getAnchor_level()));

                // Null or "0" counts as not followed; any other value is shown as followed, which
                // matches the rule the click handler uses below.
                String follow = redFormExpert.getIs_attent();
                if (follow == null) {
                    attendLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30));
                    attendText.setText("+关注");
                    attendText.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    switch (follow) {
                        case "0":
                            //未关注
                            attendLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30));
                            attendText.setText("+关注");
                            attendText.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        default:
                            //已关注
                            attendLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30));
                            attendText.setText("已关注");
                            attendText.setTextColor(Color.parseColor("#319CFC"));
                            break;
                    }
                }
                if (TextUtils.isEmpty(redFormExpert.getTitle())) {
                    signatureText.setText("当前用户暂无签名");
                } else {
                    signatureText.setText(redFormExpert.getTitle());
                }
                // The listener reads redFormExpert when it is clicked, so after attentAnchor flips
                // is_attent the next click sends the opposite action. It sends "1" to follow and
                // "0" to unfollow, and each getExpertHome call replaces it.
                attendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (redFormExpert.getIs_attent() == null || redFormExpert.getIs_attent().equals("0")) {
                            mPresenter.attentAnchor(redFormExpert.getUid(), "1");
                        } else {
                            mPresenter.attentAnchor(redFormExpert.getUid(), "0");
                        }
                    }
                });
            }
            // Everything starts hidden with the empty placeholder shown; each non-empty list below
            // reveals the content and its own section, so the placeholder stays only when all
            // lists are empty. This runs even when the expert object is null.
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            planText.setVisibility(View.GONE);
            salePlanText.setVisibility(View.GONE);
            historyPlanText.setVisibility(View.GONE);
            saleRecycler.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
            recordRecycler.setVisibility(View.GONE);
            // A non-empty plans list fills the horizontal record strip.
            if (launchData.getPlans() != null && launchData.getPlans().size() != 0) {
                emptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                planText.setVisibility(View.VISIBLE);
                recordRecycler.setVisibility(View.VISIBLE);
                getExpertPlans.clear();
                getExpertPlans.addAll(launchData.getPlans());
                setRecordAdapter();
            }
            // The same non-empty plans condition also opens the history section, but history is a
            // separate paged request for the current page rather than a copy of the plans list.
            if (launchData.getPlans() != null && launchData.getPlans().size() != 0) {
                emptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                historyPlanText.setVisibility(View.VISIBLE);
                historyRecycler.setVisibility(View.VISIBLE);
                setHistoryAdapter();
                mPresenter.getExpertPlanListHistory("0", "0", expert_id, null, page);
            }
            // For-sale plans fill their own list; this section is independent of the plans checks
            // above.
            if (launchData.getForsale_plans() != null && launchData.getForsale_plans().size() != 0) {
                emptyLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                salePlanText.setVisibility(View.VISIBLE);
                saleRecycler.setVisibility(View.VISIBLE);
                getForsale_plans.clear();
                getForsale_plans.addAll(launchData.getForsale_plans());
                setSaleAdapter();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Any presenter error lands here. If a load-more was pending, the page goes back, so page
        // 2 failing returns page to 1 and the next click asks for 2 again. An error on the first
        // page leaves page at 1.
        error.printStackTrace();
        if (loadingMoreHistory && page > 1) {
            page--;
        }
        loadingMoreHistory = false;
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> redFormPlans, boolean isLoadMoreAble) {
        // A fresh footer is built for each page: the old one is removed and the new one is added
        // after the data, so it stays below the last item.
        loadingMoreHistory = false;
        redFormHistoryAdapter.removeAllFooterView();
        View footerView = getLayoutInflater().inflate(R.layout.layout_load_more_footer_view, historyRecycler, false);
        TextView status = footerView.findViewById(R.id.tv_status);
        // The view is inflated with attachToRoot false, so it normally has no parent and this
        // branch is only a guard.
        ViewGroup viewGroup = (ViewGroup) (footerView.getParent());
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        // The server's flag decides between a clickable "查看更多" footer and an inert "暂无更多" one.
        if (isLoadMoreAble) {
            status.setText("查看更多");
            footerView.setOnClickListener(v -> loadMoreHistoryData());
        } else {
            status.setText("暂无更多");
            footerView.setOnClickListener(null);
        }
        // addData appends, so pages build up in the adapter rather than replacing each other.
        redFormHistoryAdapter.addData(redFormPlans);
        redFormHistoryAdapter.addFooterView(footerView);
    }

    /**
     * Scrolls the history list to its first item. The adapter is non-null whenever the manager is,
     * because setHistoryAdapter creates both together.
     */
    public void setTop() {
        if (historyLinearLayoutManager != null && redFormHistoryAdapter.getData().size() > 0) {
            historyLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    private void backToTop() {
        //返回顶部
        try {
            // The app bar's behavior holds its vertical offset, which is negative while collapsed.
            // Setting it to 0 expands the bar, and the history list goes to the top only if the
            // bar had moved. Any exception, such as a failed layout-params cast, is printed and
            // the button stays as it was.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarBehavior.getTopAndBottomOffset();
                //AppBar有偏移时列表也滚动回顶部
                if (topAndBottomOffset != 0) {
                    setTop();
                }
                appBarBehavior.setTopAndBottomOffset(0);
            }
            goToTopButton.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecordAdapter() {
        // Record items scroll horizontally, with the bg_divide_hor_10 drawable drawn between them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recordRecycler.setLayoutManager(linearLayoutManager);
        //分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10));
        recordRecycler.addItemDecoration(itemDecoration);
        redFormRecodeAdapter = new RedFormRecodeAdapter(getExpertPlans);
        redFormRecodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The purchase screen opens only when visitorIsLogin returns true; the plan id is
                // sent as a string extra, and a click does nothing otherwise.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(context, SchemeBuyActivity.class)
                            .putExtra("plan_id", "" + getExpertPlans.get(position).getId()));
                }
            }
        });
        recordRecycler.setAdapter(redFormRecodeAdapter);
    }

    private void initSaleAdapter() {
        // This list cannot scroll vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {//禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        saleRecycler.setLayoutManager(linearLayoutManager);

        redFormSaleAdapter = new RedFormSaleAdapter(getForsale_plans);
        saleRecycler.setAdapter(redFormSaleAdapter);
    }

    private void loadMoreHistoryData() {
        // The page goes up before the request; the flag lets onError undo it if the request fails.
        page++;
        loadingMoreHistory = true;
        mPresenter.getExpertPlanListHistory("0", "0", expert_id, null, page);
    }

    private void setHistoryAdapter() {
        // The adapter is built only once, so if getExpertHome runs again the existing history rows
        // stay and new pages are appended to them.
        if (redFormHistoryAdapter == null) {
            historyLinearLayoutManager = new LinearLayoutManager(historyRecycler.getContext());
            historyRecycler.setLayoutManager(historyLinearLayoutManager);
            redFormHistoryAdapter = new RedFormHistoryAdapter2(new ArrayList<>());
            historyRecycler.setAdapter(redFormHistoryAdapter);
            redFormHistoryAdapter.bindToRecyclerView(historyRecycler);
        }
    }

    private void setRecordAdapter() {
        // The adapter is created on the first non-empty data; after that only a notify is needed
        // because it shares getExpertPlans.
        if (redFormRecodeAdapter == null) {
            initRecordAdapter();
        }
        redFormRecodeAdapter.notifyDataSetChanged();
    }

    private void setSaleAdapter() {
        // Same lazy pattern as setRecordAdapter, backed by getForsale_plans.
        if (redFormSaleAdapter == null) {
            initSaleAdapter();
        }
        redFormSaleAdapter.notifyDataSetChanged();
    }
}
