/*
 * Shows the red packet currently held by RedPacketManager and lets the viewer open it.
 * initViewAndData creates and attaches a SuperPlayerPresenter, then fills in the sender's avatar
 * and nickname, the reward icon, the count and the value from that packet. Tapping open shows a
 * loading dialog and asks the presenter to draw the packet by its order id. The presenter answers
 * through drawPackage, which opens a RedpacketResultDialog, closes this dialog and re-queries the
 * anchor's available packets to update the packet entry in the player screen.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RedPacketResult;
import com.welvarix.live.presenter.SuperPlayerPresenter;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.RedPacketManager;
import com.welvarix.live.widget.Dialogs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The lint suppression covers the constructor that takes a Context. A fragment recreated by the
 * system goes through the empty constructor instead, which leaves context null, so drawPackage
 * then skips updating the player entry.
 */
@SuppressLint("ValidFragment")
public class RedpacketOpenDialog extends BaseDialog implements SuperPlayerContrat.View {

    @BindView(R.id.iv_avatar)
    CircleImageView avatarImage;
    @BindView(R.id.tv_nickname)
    TextView nicknameText;
    @BindView(R.id.iv_open)
    ImageView openButton;
    @BindView(R.id.iv_logo)
    ImageView logoImage;
    @BindView(R.id.tv_count)
    TextView countText;
    @BindView(R.id.tv_value)
    TextView valueText;

    /**
     * Read from the RedPacketManager singleton in initViewAndData. When it is null no fields are
     * filled and tapping open does nothing.
     */
    RedPacketMsg redPacket;
    /**
     * Set only by the Context constructor; drawPackage uses it to reach the SuperPlayerActivity's
     * packet entry.
     */
    Context context;

    /**
     * The current loading dialog, replaced on each showLoading call.
     */
    private Dialog dialog;
    SuperPlayerPresenter presenter;

    public RedpacketOpenDialog() {
    }

    public RedpacketOpenDialog(Context context) {
        this.context = context;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_open;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        presenter = new SuperPlayerPresenter();
        presenter.attachView(this);
        setGravity(Gravity.CENTER);

        redPacket = RedPacketManager.getInstance().getRedPacketMsg();
        if (redPacket != null) {
            Glide.with(getContext()).load(redPacket.getSender().getAvatar()).into(avatarImage);
            nicknameText.setText(redPacket.getSender().getNick_name());

            // A "gift" packet shows its first item's icon and count, so items must hold at least
            // one entry; for example, items[0].item_count 3 is shown as "X3". Any other category
            // shows the coin icon and the packet's own item_count.
            if (redPacket.getCategory().equals("gift")) {
                Glide.with(getContext()).load(redPacket.getItems().get(0).getIcon()).into(logoImage);
                countText.setText("X" + redPacket.getItems().get(0).getItem_count());
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_coin).into(logoImage);
                countText.setText("X" + redPacket.getItem_count());
            }
            valueText.setText("价值" + redPacket.getAmount() + "金币");
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_open:
                // With no packet loaded the tap is ignored, and no loading dialog or request is
                // started.
                if (redPacket == null) {
                    break;
                }
                showLoading();
                presenter.drawPackage(redPacket.getOrderid());
                break;
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public boolean isLoggedIn(boolean checkMoblie) {
        return false;
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {
        // Dismissing the previous loading dialog before replacing the reference keeps repeated
        // calls from leaving an unreachable dialog on screen.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void drawPackage(BaseResponse<RedPacketResult> response) {
        // Status 0 counts as success. Any other status passes a null result, which makes
        // RedpacketResultDialog show its failure text. Both branches pass the order id so the
        // winner record can still be opened.
        if (response.getStatus() == 0) {
            RedpacketResultDialog.newInstance(response.getData(), redPacket.getOrderid()).show(getFragmentManager());
        } else {
            RedpacketResultDialog.newInstance(null, redPacket.getOrderid()).show(getFragmentManager());
        }
        // The state-loss variant lets the dialog close even if the host has already saved its
        // state, since this runs from an asynchronous response.
        dismissAllowingStateLoss();

        // Refresh the red packet entry shown in the player after drawing
        HttpUtils.getInstance().availablePackage(redPacket.getAnchoid(), "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result = HttpUtils.getInstance().check(response);
                // The code goes on only when the status check passes and the response carries a
                // data array; otherwise the entry is left as it was.
                if (HttpUtils.getInstance().swtichStatus(result) && result.getJSONArray("data") != null) {
                    ArrayList<RedPacketMsg> messageList = (ArrayList<RedPacketMsg>) JSON.parseArray(result.getJSONArray("data").toJSONString(), RedPacketMsg.class);
                    Log.e("TAG", "getActivity() instanceof  SuperPlayerActivity :" + (context instanceof SuperPlayerActivity));
                    // The entry is touched only when the dialog was built with a
                    // SuperPlayerActivity context whose drawRedPacket view exists.
                    if (context instanceof SuperPlayerActivity && ((SuperPlayerActivity) context).drawRedPacket != null) {
                        if (messageList.size() > 0) {
                            // The first remaining packet becomes the current one for the next time
                            // this dialog opens. An empty list hides the entry instead.
                            RedPacketManager.getInstance().setRedPacketMsg(messageList.get(0));
                            ((SuperPlayerActivity) context).drawRedPacket.setVisibility(View.VISIBLE);
                        } else {
                            ((SuperPlayerActivity) context).drawRedPacket.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }
}
