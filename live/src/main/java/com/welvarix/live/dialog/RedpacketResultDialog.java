/*
 * Shows the outcome of drawing a packet, using the RedPacketResult and order id passed through
 * newInstance. A null result shows a failure face and message; otherwise a gift or coin reward is
 * shown. The check button closes this dialog and opens RedpacketRecordDialog for the same order
 * id.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.model.entity.RedPacketResult;

public class RedpacketResultDialog extends BaseDialog {

    @BindView(R.id.iv_avatar)
    ImageView iconImage;
    @BindView(R.id.tv_name)
    TextView titleText;
    @BindView(R.id.tv_summary)
    TextView summaryText;

    String orderId;
    RedPacketResult result;

    public static RedpacketResultDialog newInstance(RedPacketResult result, String orderId){
        Bundle args = new Bundle();
        args.putSerializable("RedPacketResult", result);
        // The order id is stored with putSerializable but read back with getString. Since a String
        // is Serializable, the same key returns it.
        args.putSerializable("orderId", orderId);
        RedpacketResultDialog fragment = new RedpacketResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        result = (RedPacketResult) getArguments().getSerializable("RedPacketResult");
        orderId = getArguments().getString("orderId");
        if (result != null) {
            // A "gift" result shows the item icon, with the title followed by a count fixed at X1.
            // Any other category shows the coin icon and the gold amount.
            if (result.getCategory().equals("gift")) {
                Glide.with(getContext()).load(result.getIcon()).into(iconImage);
                titleText.setText("获得"+ result.getTitle() + "X1");
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_coin).into(iconImage);
                titleText.setText("获得" + result.getGold_amount() + "金币");
            }
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_redp_fail_face).into(iconImage);
            titleText.setText("与红包擦肩而过");
            // The summary text is set only on failure; on success it keeps whatever the layout
            // provides.
            summaryText.setText("下次一定抓住哟,别让它溜走");
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_check:
                dismiss();
                // The record dialog is shown through the same fragment manager, after this dialog
                // has been dismissed.
                RedpacketRecordDialog.newInstance(orderId).show(getFragmentManager());
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_result;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }
}
