/*
 * Shows a bottom-anchored dialog listing the red packets that HomePresenter reports as available,
 * and routes a tap on a packet into the matching live room. initViewAndData attaches the
 * presenter, requests the list and builds the RecyclerView. The presenter answers through
 * availablePackage, which either refills the shared list or closes the dialog when nothing is
 * left. A click stores the packet in RedPacketManager and, for a logged-in visitor and an
 * unexpired packet, fetches the room's live info before opening SuperPlayerActivity. Packets
 * flagged "1" in getOnly_attent first require the user to follow the anchor.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.adapter.MyRedpacketAdapter;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.RedPacketManager;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.widget.Dialogs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

/**
 * Lint is silenced because the fragment takes a constructor argument. A system-recreated instance
 * takes its host activity as the context.
 */
@SuppressLint("ValidFragment")
public class RedpacketListDialog extends BaseDialog implements HomeContract.View {
    /**
     * Stays null when the no-argument constructor is used; initViewAndData then substitutes the
     * host activity.
     */
    Context context;

    public RedpacketListDialog() {
    }

    public RedpacketListDialog(Context context) {
        this.context = context;
    }

    /**
     * Created and attached to this view in initViewAndData; it delivers results back through
     * availablePackage.
     */
    HomePresenter homePresenter;
    private Dialog dialog;

    @BindView(R.id.rv_redpacket_list)
    RecyclerView recyclerView;

    @BindView(R.id.rl_view)
    RelativeLayout rootLayout;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<RedPacketMsg> redPacketList = new ArrayList<>();
    MyRedpacketAdapter adapter;

    /**
     * Wires the adapter's two callbacks: a finish event reloads the list, and an item click starts
     * the room-entry flow.
     */
    private void initRedPacketList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MyRedpacketAdapter(context, redPacketList);
        adapter.setOnFinishListener(new MyRedpacketAdapter.OnFinishListener() {
            @Override
            public void onFinish() {
                // Refetches from the presenter so the list reflects the server after the adapter
                // signals a finish.
                loadData();
            }
        });
        adapter.setOnItemListener(new MyRedpacketAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, RedPacketMsg msg) {
                // Kept final so the nested HTTP and dialog callbacks can compare it with the
                // user's agent id after the click returns.
                final RedPacketMsg clickedPacket = redPacketList.get(position);
                // Stored before the isExpire() checks below, which are made on RedPacketManager
                // rather than on this item.
                RedPacketManager.getInstance().setRedPacketMsg(clickedPacket);
                // A visitor who is not logged in gets no feedback; the click is ignored.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    if (TextUtils.equals("1", redPacketList.get(position).getOnly_attent())) {
                        if (!RedPacketManager.getInstance().isExpire()) {
                            // The live id from the packet selects which room's info is fetched;
                            // the response decides whether the room can be entered.
                            HttpUtils.getInstance().getLiveInfoUidToken(redPacketList.get(position).getLiveid(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = HttpUtils.getInstance().check(response);
                                        if (HttpUtils.getInstance().swtichStatus(jsonObject)) {
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            if (data != null) {
                                               // The follow prompt below appears only when the
                                               // user's agent id differs from the packet's anchor
                                               // id and the anchor's isattent is absent, empty or
                                               // "0"; an isattent of "1" goes straight into the
                                               // room.
                                               final LiveInfo liveInfo = GsonUtils.fromJson(data.toJSONString(), LiveInfo.class);
                                                //如果未关注，提示关注主播
                                                if (!TextUtils.equals(MyUserInstance.getInstance().getUserinfo().getAgentid(), clickedPacket.getAnchoid()) && (liveInfo.getLive().getAnchor() == null || TextUtils.isEmpty(liveInfo.getLive().getAnchor().getIsattent()) || TextUtils.equals("0", liveInfo.getLive().getAnchor().getIsattent()))) {
                                                    // The prompt reads "Notice" and "You haven't
                                                    // followed the anchor yet; follow to claim the red
                                                    // packet", with a cancel button and a "Follow"
                                                    // button.
                                                    new CommonTitleDialog.Builder().setTitle("提示").setMessage("您还未关注主播\n关注后才可领取红包哦").setCancelBtn(null).setConfirmBtn("关注", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // The "1" argument is sent with the anchor id; the
                                                            // response only passes through swtichStatus, so the
                                                            // user must tap the packet again to enter the room.
                                                            HttpUtils.getInstance().attentAnchor(liveInfo.getLive().getAnchorid(), "1", new StringCallback() {
                                                                @Override
                                                                public void onSuccess(Response<String> response) {
                                                                    hideLoading();
                                                                    JSONObject jsonObject = HttpUtils.getInstance().check(response);
                                                                    HttpUtils.getInstance().swtichStatus(jsonObject);
                                                                }
                                                            });
                                                        }
                                                    }).build().show(getChildFragmentManager());
                                                    // Returning here leaves this list dialog open behind
                                                    // the prompt instead of opening the room.
                                                    return;
                                                }
                                                // The live object travels to the player as the
                                                // "studio_info" extra, then the list dialog closes
                                                // without risking a state-loss exception.
                                                context.startActivity(new Intent(context, SuperPlayerActivity.class).putExtra("studio_info", liveInfo.getLive()));
                                                dismissAllowingStateLoss();
                                            }
                                        } else {
                                            // A failed status from the live-info call is shown as
                                            // "The live stream has ended".
                                            ToastUtils.showT("直播已结束");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // The toast reads "The red packet has expired".
                            ToastUtils.showT("红包已过期");
                        }
                    } else {
                        // Packets not flagged "1" follow the same fetch-and-enter path without the
                        // follow check.
                        if (!RedPacketManager.getInstance().isExpire()) {
                            HttpUtils.getInstance().getLiveInfoUidToken(redPacketList.get(position).getLiveid(), new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = HttpUtils.getInstance().check(response);
                                        if (HttpUtils.getInstance().swtichStatus(jsonObject)) {
                                            JSONObject data = jsonObject.getJSONObject("data");
                                            if (data != null) {
                                                LiveInfo liveInfo = GsonUtils.fromJson(data.toJSONString(), LiveInfo.class);
                                                context.startActivity(new Intent(context, SuperPlayerActivity.class).putExtra("studio_info", liveInfo.getLive()));
                                                dismissAllowingStateLoss();
                                            }
                                        } else {
                                            ToastUtils.showT("直播已结束");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showT("红包已过期");
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewAndData() {
        // Covers the no-argument constructor and system re-creation, where no context was passed
        // in.
        if (context == null) {
            context = getActivity();
        }
        homePresenter = new HomePresenter();
        homePresenter.attachView(this);
        // The request is started before the adapter exists; availablePackage relies on
        // initRedPacketList having run by the time the result arrives.
        loadData();
        setFillWidth(true);
        setGravity(Gravity.BOTTOM);
        // A tap on the root layout closes the dialog.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        initRedPacketList();
    }

    private void loadData() {
        homePresenter.availablePackage("", "1");
    }

    @Override
    public int getLayout() {
        return R.layout.redpacket_list;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions bound through this converter are disposed when the fragment
        // reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showLoading() {
        // Any previous loading dialog is dismissed first, so showing twice does not leave an
        // untracked dialog on screen.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(context);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isLoggedIn(boolean isLoginActivity) {
        // Always reports not logged in, whatever the argument.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers so they do not keep running after the dialog is gone.
        adapter.cancelAllTimers();
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> data) {
        // A non-empty result replaces the whole list. A null or empty result closes the dialog
        // when it is showing, for example after the last packet is claimed and a reload comes back
        // empty.
        if (data.getData() != null && data.getData().size() > 0) {
            redPacketList.clear();
            redPacketList.addAll(data.getData());
            adapter.notifyDataSetChanged();
        } else {
            if (isShowing()) {
                dismissAllowingStateLoss();
            }
        }
    }
}
