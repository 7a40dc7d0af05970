/*
 * Draws the signed-in user's profile from the MyUserInstance singleton and keeps it current in
 * three ways. onResume redraws from the cached user and asks the presenter for fresh info.
 * setUserInfo stores the answer and redraws. A LoginChangeBus event redraws on the main thread.
 * The presenter also delivers the task info that opens the sign-in dialog and the banner list that
 * fills the adapter, while HomeActivity pushes unread counts through getUnRead. initView must run
 * before any presenter call, since it creates and attaches the presenter, and onDestroy undoes the
 * EventBus registration made there.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.NewsShareDialog;
import com.welvarix.live.dialog.SignDialog;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.interfaces.OnGetUnRead;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.APIService;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.AllMessageActivity;
import com.welvarix.live.ui.act.CollectActivity;
import com.welvarix.live.ui.act.FanMangActivity;
import com.welvarix.live.ui.act.FollowMangActivity;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.MallActivity;
import com.welvarix.live.ui.act.MyTrendActivity;
import com.welvarix.live.ui.act.PersonCenterActivity;
import com.welvarix.live.ui.act.PhoneLoginActivity;
import com.welvarix.live.ui.act.SettingActivity;
import com.welvarix.live.ui.act.TaskCenterActivity;
import com.welvarix.live.ui.adapter.ActivityBannerAdapter;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.MyUserInstance;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The My tab: the user's avatar, nickname, follows, fans and coins (or the sign-in prompt when
 * signed out), the unread message count, the activity banners, and the entries to the user's
 * screens: personal centre, messages, sign-in, follows, fans, task centre, settings, collections,
 * own trends, the exchange mall, inviting friends and customer service.
 */
public class MyFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnGetUnRead {

    TextView nickname;
    TextView attentCount;
    TextView fansCount;
    CircleImageView icon;
    TextView redHot;
    RelativeLayout noLoginLayout;
    RelativeLayout topItemsLayout;
    TextView noLoginText;
    RelativeLayout topLayout;
    TextView coin;
    RecyclerView activityList;

    /**
     * The adapter is handed this same list once, so getActivityList changes it in place instead of
     * replacing it.
     */
    private final ArrayList<Activity> activities = new ArrayList<>();
    private ActivityBannerAdapter activityAdapter;
    /**
     * Remembers the last dialog shown, so a second tap while it is up does not open another.
     */
    private SignDialog signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        // EventBus refuses to register the same subscriber twice, so a repeated initView would
        // fail without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // Only a HomeActivity host sends unread counts; under any other host the badge stays
        // hidden.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setOnGetUnRead(this);
        }
        // Hidden until getUnRead reports a count other than empty or "0".
        redHot.setVisibility(View.GONE);
        activityList.setLayoutManager(new LinearLayoutManager(getContext()));
        activityList.setNestedScrollingEnabled(false);
        activityAdapter = new ActivityBannerAdapter(activities);
        activityList.setAdapter(activityAdapter);
        // Asks for the first page only; the result lands in getActivityList.
        mPresenter.getActivityList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drawing the cached user first keeps the screen filled while the request for fresh info
        // is out; its answer comes back through setUserInfo.
        showUser();
        if (MyUserInstance.getInstance().visitorIsLogin2()) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * Signed in: the user's data; signed out: the sign-in prompt.
     */
    private void showUser() {
        UserRegist user = MyUserInstance.getInstance().getUserinfo();
        boolean loggedIn = MyUserInstance.getInstance().visitorIsLogin2();
        noLoginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        topItemsLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // When signed out, or signed in without a cached user, coins read 0 and the default avatar
        // shows, while nickname and counts keep whatever text they had.
        if (!loggedIn || user == null) {
            coin.setText("0");
            Glide.with(this).load(R.mipmap.moren).into(icon);
            return;
        }
        nickname.setText(user.getNick_name());
        // An empty count or balance reads as 0; for example, a null fans count shows "0".
        attentCount.setText(TextUtils.isEmpty(user.getAttent_count()) ? "0" : user.getAttent_count());
        fansCount.setText(TextUtils.isEmpty(user.getFans_count()) ? "0" : user.getFans_count());
        coin.setText(TextUtils.isEmpty(user.getGold()) ? "0" : user.getGold());
        // The default avatar stands in both while the image loads and when loading fails.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren).error(R.mipmap.moren))
                .load(user.getAvatar()).into(icon);
    }

    public void onClick(View v) {
        // Repeated taps in quick succession are dropped before any screen opens.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // The sign-in screen, and below it settings and customer service, open without the
            // visitorIsLogin() check that the other entries use.
            case R.id.tv_no_login:
                startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                break;
            case R.id.tv_user_info:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), PersonCenterActivity.class));
                }
                break;
            // Two different views lead to the same message screen.
            case R.id.lin_message:
            case R.id.ll_my_message:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), AllMessageActivity.class));
                }
                break;
            case R.id.lin_sign:
                // The sign-in dialog is built from the user's task info.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    mPresenter.getTaskInfo();
                }
                break;
            case R.id.ll_follow:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), FollowMangActivity.class));
                }
                break;
            case R.id.ll_fans:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), FanMangActivity.class));
                }
                break;
            case R.id.lin_task:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), TaskCenterActivity.class));
                }
                break;
            case R.id.ll_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.ll_my_collect:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), CollectActivity.class));
                }
                break;
            case R.id.ll_my_trend:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), MyTrendActivity.class));
                }
                break;
            case R.id.ll_exchange_mall:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), MallActivity.class));
                }
                break;
            case R.id.ll_invite_friends:
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    // The share dialog is shown through the child fragment manager, so it belongs
                    // to this fragment.
                    NewsShareDialog.newInstance(APIService.Friend).show(getChildFragmentManager());
                }
                break;
            case R.id.ll_online_customer:
                // Customer service needs a host activity and is skipped while detached.
                if (getActivity() != null) {
                    CommonUtils.goCustomer(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getUnRead(String unReadCount) {
        // The callback can arrive while the badge view is null; it is then ignored.
        if (redHot == null) {
            return;
        }
        // For example, "3" shows 3 on the badge, while "" or "0" hides it.
        if (TextUtils.isEmpty(unReadCount) || TextUtils.equals(unReadCount, "0")) {
            redHot.setVisibility(View.GONE);
        } else {
            redHot.setText(unReadCount);
            redHot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserInfo(UserRegist data) {
        if (data == null) {
            return;
        }
        // The user is stored in the singleton and saved as JSON under "USER_REGIST" before
        // redrawing, because showUser reads only from the singleton.
        MyUserInstance.getInstance().setUserInfo(data);
        Hawk.put("USER_REGIST", JSON.toJSONString(data));
        showUser();
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> data) {
        // A response without data opens nothing.
        if (data == null || data.getData() == null) {
            return;
        }
        // One sign-in dialog at a time.
        if (signDialog != null && signDialog.isShowing()) {
            return;
        }
        signDialog = SignDialog.newInstance(data.getData());
        signDialog.show(getChildFragmentManager());
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> data) {
        if (data == null || data.getData() == null || data.getData().getList() == null) {
            return;
        }
        // For example, a response with 2 items after one with 5 leaves exactly 2, since the list
        // is cleared before adding.
        activities.clear();
        activities.addAll(data.getData().getList());
        activityAdapter.notifyDataSetChanged();
    }

    /**
     * A sign-in or sign-out elsewhere redraws the tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(LoginChangeBus bus) {
        // Events can arrive while no views are bound; noLoginLayout stands in for all of them
        // here.
        if (noLoginLayout != null) {
            showUser();
        }
    }

    /**
     * Loading and error states are not shown; a failed request leaves the tab as it was.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
