/*
 * Shows the red packet currently held by PsimRedPacketManager (sender avatar and nickname, item
 * icon and count, coin value) and lets the user open it. Tapping open shows a loading dialog and
 * asks the presenter to draw the packet by its order id. The presenter reports back through
 * drawPackage, which shows the result dialog and closes this one. It then asks the server again
 * for the anchor's available packets, stores the first one in the manager and shows or hides the
 * player activity's entry button. Player View callbacks this dialog does not use are passed to
 * PlayerViewBridge with this dialog as the first argument.
 */
package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimRedPacketResult;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimDrawHistory;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimQuizBean;
import com.gallalio.simple.model.entity.PSimRedPacketRecord;
import com.gallalio.simple.model.entity.PSimRedpacketList;
import com.gallalio.simple.model.entity.PSimReturnHistory;
import com.gallalio.simple.model.entity.PSimSendHistory;
import com.gallalio.simple.model.entity.PSimSendRedpResult;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimRedPacketManager;
import com.gallalio.simple.widget.PsimDialogs;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.ArrayList;
import dispatch.PlayerViewBridge;

/**
 * Dialog that opens one red packet. It acts as a presenter view only so it can receive the
 * drawPackage callback.
 */
public class PSimRedpacketOpenDialog extends PSimBaseDialog implements PSimPlayerContrat.View {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_value)
    TextView tvValue;
    /**
     * Used only in the refresh callback inside drawPackage. It stays null when the no-argument
     * constructor is used, and then the check there fails and neither the manager nor the entry
     * button is updated.
     */
    private Context context;
    /**
     * Loading dialog from popPSimProgress. Each call replaces it, and hidePSimProgress dismisses
     * the one it holds.
     */
    private Dialog dialog;
    PSimPlayerPresenter presenter;
    /**
     * Copied from the manager once, in initViewAndData. Its order id is used for the draw request
     * and for the result dialog, and its anchor id for the refresh after drawing.
     */
    PSimRedPacketMsg redPacketMsg;

    /**
     * Keeps the caller's Context so the refresh after a draw can reach PSimPlayerActivity.
     */
    public PSimRedpacketOpenDialog(Context context) {
        this.context = context;
    }

    public PSimRedpacketOpenDialog() {
    }

    @Override
    public boolean isAlreadyLogged(boolean login) {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_open_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        // Streams wrapped with this converter are disposed when this dialog's lifecycle reaches
        // ON_DESTROY, not at an earlier stop or pause.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void initViewAndData() {
        // Each dialog builds and attaches its own presenter, so the draw result comes back to this
        // instance.
        presenter = new PSimPlayerPresenter();
        presenter.attachView(this);
        setGravity(Gravity.CENTER);
        // When the manager holds no packet, the views keep their layout defaults and the open
        // button does nothing.
        redPacketMsg = PsimRedPacketManager.getInstance().getRedPacketMsg();
        if (redPacketMsg != null) {
            Glide.with(getContext()).load(redPacketMsg.getSender().getAvatar()).into(ivAvatar);
            tvNickname.setText(redPacketMsg.getSender().getNick_name());
            // A "gift" packet takes its icon and count from the first entry of its items list, so
            // that list must not be empty. Any other category shows the coin icon with the
            // packet's own item_count, for example 5 gives "X5".
            if (TextUtils.equals(redPacketMsg.getCategory(), "gift")) {
                Glide.with(getContext()).load(redPacketMsg.getItems().get(0).getIcon()).into(ivLogo);
                tvCount.setText("X" + redPacketMsg.getItems().get(0).getItem_count());
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_coin_psim).into(ivLogo);
                tvCount.setText("X" + redPacketMsg.getItem_count());
            }
            // Shows the amount as a coin value, for example amount 100 gives "价值100金币".
            tvValue.setText("价值" + redPacketMsg.getAmount() + "金币");
        }
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_open) {
            // The request is sent only when there is a packet to draw. The loading dialog stays up
            // until hidePSimProgress is called.
            if (redPacketMsg != null) {
                popPSimProgress();
                presenter.drawPackage(redPacketMsg.getOrderid());
            }
        }
    }

    @Override
    public void popPSimProgress() {
        // Any loading dialog already showing is dismissed first, so repeated calls never stack up
        // two of them.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        // The field is null until the first popPSimProgress, so hiding before that does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void drawPackage(PSimBaseResponse<PSimRedPacketResult> data) {
        // Status 0 passes the server's result to the result dialog. Any other status passes null,
        // which that dialog shows as a missed packet. Both pass the order id so the winners list
        // can be opened from the result.
        if (data.getStatus() == 0) {
            PSimRedpacketResultDialog.newInstance(data.getData(), redPacketMsg.getOrderid()).show(getFragmentManager());
        } else {
            PSimRedpacketResultDialog.newInstance(null, redPacketMsg.getOrderid()).show(getFragmentManager());
        }
        // Uses dismissAllowingStateLoss so closing still works after the host's state has been
        // saved. The callback below runs after this dialog is gone, so it reaches the player only
        // through the stored context.
        dismissAllowingStateLoss();

        // Refresh the anchor's remaining red packets and toggle the entry button in the player
        PsimHttpUtils.getInstance().availablePackage(redPacketMsg.getAnchoid(),"",new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                // A null response leaves both the manager and the button as they are.
                if (response == null){
                    return;
                }
                JSONObject result = PsimHttpUtils.getInstance().check(response);
                // Continues only when the response status check passes and a "data" array is
                // present. Otherwise nothing changes.
                if (PsimHttpUtils.getInstance().swtichStatus(result) && result.getJSONArray("data") != null) {
                    List<PSimRedPacketMsg> data = JSON.parseArray(result.getJSONArray("data").toJSONString(),PSimRedPacketMsg.class);
                    Log.e("TAG","getActivity() instanceof  SuperPlayerActivity :"+(context instanceof PSimPlayerActivity));
                    // The entry button is touched only if the context is a live PSimPlayerActivity
                    // (not destroyed or finishing) whose drawRedPacket view exists.
                    if (context!= null && context instanceof PSimPlayerActivity && ((PSimPlayerActivity) context).drawRedPacket!= null && !((PSimPlayerActivity) context).isDestroyed() && !((PSimPlayerActivity) context).isFinishing()) {
                        // The first packet left becomes the manager's current packet, so the next
                        // open dialog shows it. An empty list clears the manager and hides the
                        // entry button.
                        if (!data.isEmpty()) {
                            PsimRedPacketManager.getInstance().setRedPacketMsg(data.get(0));
                            ((PSimPlayerActivity) context).drawRedPacket.setVisibility(View.VISIBLE);
                        } else {
                            PsimRedPacketManager.getInstance().setRedPacketMsg(null);
                            ((PSimPlayerActivity) context).drawRedPacket.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * This and the remaining overrides only pass their arguments to PlayerViewBridge. The dialog
     * itself does nothing with them.
     */
    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo, PSimChatResponse bean) {
        PlayerViewBridge.getLiveInfo(this, isliving, psimInfo, bean);
    }

    @Override
    public void showMessage(String count) {
        PlayerViewBridge.showMessage(this, count);
    }

    @Override
    public void setLiveChat(PSimChatResponse bean) {
        PlayerViewBridge.setLiveChat(this, bean);
    }

    @Override
    public void packageList(PSimBaseResponse<PSimRedpacketList> psimBaseResponse) {
        PlayerViewBridge.packageList(this, psimBaseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> msgResponse) {
        PlayerViewBridge.availablePackage(this, msgResponse);
    }

    @Override
    public void sendPackage(PSimBaseResponse<PSimSendRedpResult> response) {
        PlayerViewBridge.sendPackage(this, response);
    }

    @Override
    public void drawHistoryList(PSimBaseResponse<PSimPageInfo<PSimDrawHistory>> response) {
        PlayerViewBridge.drawHistoryList(this, response);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse<PSimPageInfo<PSimRedPacketRecord>> response) {
        PlayerViewBridge.packageWinnerList(this, response);
    }

    @Override
    public void returnHistoryList(PSimBaseResponse<PSimPageInfo<PSimReturnHistory>> response) {
        PlayerViewBridge.returnHistoryList(this, response);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse<PSimPageInfo<PSimSendHistory>> response) {
        PlayerViewBridge.sendHistoryList(this, response);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse<PSimQuizBean> response) {
        PlayerViewBridge.getQuizBalance(this, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        PlayerViewBridge.attentMatch(this, response);
    }

    @Override
    public void setNotalk(ArrayList<PSimUserRegist> list) {
        PlayerViewBridge.setNotalk(this, list);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        PlayerViewBridge.setMatchInfo(this, bean);
    }

    @Override
    public void getOnline(PSimOnline bean) {
        PlayerViewBridge.getOnline(this, bean);
    }

    @Override
    public void getLiveInfo(PSimBaseResponse<PSimInfo> psimBaseResponse) {
        PlayerViewBridge.getLiveInfo(this, psimBaseResponse);
    }

    @Override
    public void sendSuccess(String msg) {
        PlayerViewBridge.sendSuccess(this, msg);
    }

    @Override
    public void addOperateFriend(String msg) {
        PlayerViewBridge.addOperateFriend(this, msg);
    }
}
