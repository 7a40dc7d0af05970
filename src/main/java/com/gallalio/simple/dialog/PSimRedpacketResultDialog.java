/*
 * Shows the outcome of a red packet draw from its arguments. A present result shows either the
 * gift's icon and title or the coin icon and gold amount, and a null result shows a "missed" face
 * with two consolation texts. The check button closes this dialog and opens the winners list for
 * the same order id.
 */
package com.gallalio.simple.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.model.entity.PSimRedPacketResult;

public class PSimRedpacketResultDialog extends PSimBaseDialog {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    PSimRedPacketResult result;
    String orderId;

    /**
     * data may be null, and a null data is what makes the dialog show the missed state. Both
     * values go into the arguments bundle so they survive recreation.
     */
    public static PSimRedpacketResultDialog newInstance(PSimRedPacketResult data, String orderId) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("RedPacketResult", data);
        arguments.putSerializable("orderId", orderId);
        PSimRedpacketResultDialog sendGiftDialog = new PSimRedpacketResultDialog();
        sendGiftDialog.setArguments(arguments);
        return sendGiftDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_result_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        result = (PSimRedPacketResult) getArguments().getSerializable("RedPacketResult");
        orderId = getArguments().getString("orderId");
        if (result != null) {
            // A "gift" result shows its icon and title with "X1". Any other category shows the
            // coin icon and gold_amount, for example 50 gives "获得50金币".
            if (TextUtils.equals(result.getCategory(), "gift")) {
                Glide.with(getContext()).load(result.getIcon()).into(ivAvatar);
                tvName.setText("获得" + result.getTitle() + "X1");
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_coin_psim).into(ivAvatar);
                tvName.setText("获得" + result.getGold_amount() + "金币");
            }
        } else {
            // Failure state: a failed-face image, a missed-packet title and a try-again summary.
            // tvSummary is changed only in this branch.
            Glide.with(getContext()).load(R.mipmap.ic_redp_fail_face_psim).into(ivAvatar);
            tvName.setText("与红包擦肩而过");
            tvSummary.setText("下次一定抓住哟,别让它溜走");
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_check})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_check) {
            // This dialog is dismissed before the winners list is shown, and the list is shown
            // through the same fragment manager.
            dismiss();
            PSimRedpacketRecordDialog.newInstance(orderId).show(getFragmentManager());
        }
    }
}
