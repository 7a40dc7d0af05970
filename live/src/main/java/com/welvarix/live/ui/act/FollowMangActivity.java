/*
 * Shows the signed-in user's followed anchors in a paged list with pull-to-refresh, load-more and
 * an unfollow confirmation dialog. It also shows a banner linking to the system notification
 * settings. Requests go through HomePresenter, and results come back through the HomeContract.View
 * callbacks: setAttentUser for each page, attentAnchorFollow after an unfollow, and onError or
 * showMgs on failure. The field page is shared by the refresh and load-more listeners and by those
 * callbacks, which advance it, reset it or roll it back. The list attentUsers is the adapter's
 * backing data, so every change to it is followed by a notifyDataSetChanged.
 */
package com.welvarix.live.ui.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.FollowMangAdatper;
import com.welvarix.live.util.SpacesItemDecoration;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FollowMangActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {


    @BindView(R.id.rl_nothing)
    RelativeLayout nothingLayout;

    @BindView(R.id.rv_follow)
    RecyclerView followRecycler;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rl_notify)
    RelativeLayout notifyLayout;

    @BindView(R.id.tv_notify)
    TextView notifyText;

    FollowMangAdatper adapter;

    /**
     * One-based page number of the last page requested; it is rolled back when a later page fails
     * or comes back empty.
     */
    int page=1;

    List<AttentUser> attentUsers=new ArrayList<>();
    /**
     * Id of the user whose unfollow request is in flight, or empty when none is pending.
     */
    String pendingUnfollowId="";

    /**
     * 跳转到系统设置页开启通知
     */
    private void gotoSet(){
        Intent intent=new Intent();
        // Each API range uses its own settings action and extras, so the package is passed under
        // different keys.
        if (Build.VERSION.SDK_INT>=26){
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        }else if (Build.VERSION.SDK_INT>=21){
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }else{
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Returns false if the check throws, so the banner is shown rather than hidden when the state
     * is unknown.
     */
    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_follow_mang;
    }

    @Override
    protected void initView() {
        setTitle("关注管理");
        mPresenter=new HomePresenter();
        mPresenter.attachView(this);
        // The empty view stays visible until the first non-empty page arrives.
        nothingLayout.setVisibility(View.VISIBLE);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError and setAttentUser step it back
                // if the load fails or finds nothing.
                FollowMangActivity.this.page++;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                FollowMangActivity.this.page=1;
                // The list is cleared and the adapter notified before reloading, so old rows don't
                // linger while page 1 loads.
                attentUsers.clear();
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }

                // Load-more is turned back on here because setAttentUser disables it once a later
                // page comes back empty.
                refreshLayout.setEnableLoadMore(true);
                initData();
            }
        });
        notifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoSet();
            }
        });
    }

    @Override
    protected void initData() {
        // The result arrives asynchronously in setAttentUser or onError.
        mPresenter.getAttentAnchors(page,0);
    }

    @Override
    public void onError(Throwable e) {
        // Example: a load-more from page 1 to 2 fails, page returns to 1, and the next load-more
        // requests page 2 again.
        if (page>1){
            page--;
        }
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so the banner updates after the user comes back from the
        // settings screen.
        if (!isNotificationEnabled(context)) {
            notifyLayout.setVisibility(View.VISIBLE);
        } else {
            notifyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> attentUser) {
        // Page 1 replaces the list and ends the refresh, while later pages are appended and end
        // the load-more.
        if (page==1){
            refreshLayout.finishRefresh();
            attentUsers.clear();
        }else{
            refreshLayout.finishLoadMore();
        }
        if (attentUser.size()==0&page==1){
            nothingLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Example: page 3 returns nothing, page goes back to 2, and load-more stays off until the
        // next refresh.
        if (attentUser.size()==0&page>1){
            page--;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        nothingLayout.setVisibility(View.GONE);

        attentUsers.addAll(attentUser);
        // The adapter is built on the first non-empty page and wraps attentUsers itself, so later
        // addAll calls only need a notify.
        if (adapter==null){
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            followRecycler.setLayoutManager(mLinearLayoutManager);
            followRecycler.addItemDecoration(new SpacesItemDecoration(DipPxUtils.dip2px(context,12)));
            adapter=new FollowMangAdatper(attentUsers);
            adapter.setOnAttendClickListener(new FollowMangAdatper.OnAttendClickListener() {
                @Override
                public void onAttendClick(AttentUser item) {
                    // Stored once the user confirms, so attentAnchorFollow can find the rows to
                    // drop once the server replies.
                    new AlertDialog.Builder(context)
                            .setTitle("取消关注")
                            .setMessage("将收不到开播消息，是否取消")
                            .setCancelable(true)
                            .setNegativeButton("否", (di, i1) -> {
                                di.dismiss();
                            })
                            .setPositiveButton("取消关注", (di, i1) -> {
                                pendingUnfollowId=item.getId();
                                mPresenter.attentAnchorFollow(item.getId(),"0","");
                                di.dismiss();
                            }).show();
                }
            });
            followRecycler.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void attentAnchorFollow(BaseResponse response) {
        // Every row with the pending id is removed, and i-- rechecks the element that shifted into
        // index i.
        for (int i=0;i<attentUsers.size();i++){
            if (attentUsers.get(i).getId().equals(pendingUnfollowId)){
                attentUsers.remove(i);
                i--;
            }
        }
        adapter.notifyDataSetChanged();
        // Removing the last followed user brings back the empty view.
        if (attentUsers.isEmpty()) {
            nothingLayout.setVisibility(View.VISIBLE);
        }
        pendingUnfollowId="";
    }

    @Override
    public void showMgs(String msg) {
        // Messages containing this text only stop the refresh and load-more spinners, while all
        // other messages are shown as a long toast.
        if (msg.contains("参数")){
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

}
