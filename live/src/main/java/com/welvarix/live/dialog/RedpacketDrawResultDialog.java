/*
 * A centered dialog shows the result of a red packet draw. For a gift it shows the item's icon and
 * title with a count of one; otherwise it shows a coin image and the coin amount, plus the
 * sender's nickname. newInstance puts the draw record and order id into the fragment arguments,
 * and initViewAndData reads them back. The check button passes the same order id on to
 * RedpacketRecordDialog.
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
import com.welvarix.live.model.entity.DrawHistory;

public class RedpacketDrawResultDialog extends BaseDialog{
    @BindView(R.id.iv_avatar)
    ImageView avatarView;
    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.tv_summary)
    TextView summaryText;
    DrawHistory drawHistory;
    String orderId;

    /**
     * Arguments survive fragment recreation. The order id is stored with putSerializable and read
     * with getString, which works because the value put in is a String.
     */
    public static RedpacketDrawResultDialog newInstance(DrawHistory drawHistory, String orderId) {
        Bundle args = new Bundle();
        args.putSerializable("DrawHistory", drawHistory);
        args.putSerializable("orderId", orderId);
        RedpacketDrawResultDialog fragment = new RedpacketDrawResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);

        drawHistory = (DrawHistory) getArguments().getSerializable("DrawHistory");
        orderId = getArguments().getString("orderId");
        if (drawHistory != null) {
            // Any category other than "gift" takes the coin branch.
            if (drawHistory.getCategory().equals("gift")) {
                Glide.with(getContext()).load(drawHistory.getIcon()).into(avatarView);
                nameText.setText("获得"+ drawHistory.getTitle() + "X1");
            }else{
                Glide.with(getContext()).load(R.mipmap.ic_coin).into(avatarView);
                nameText.setText("获得"+ drawHistory.getGoldAmount() + "金币");
            }
            summaryText.setText("来自" + drawHistory.getNickName());
        }


    }

    @OnClick({R.id.iv_close, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Dismisses this dialog first, then opens the record dialog for the same order id on
            // this fragment's manager.
            case R.id.tv_check:
                dismiss();
                RedpacketRecordDialog.newInstance(orderId).show(getFragmentManager());
                break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_redpacket_draw_result;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }
}
