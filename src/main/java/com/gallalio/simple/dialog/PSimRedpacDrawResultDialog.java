package com.gallalio.simple.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.model.entity.PSimDrawHistory;

/**
 * What the user got from one red packet: the gift or the coins, and who sent it. "查看红包详情"
 * opens the record of that red packet.
 */
public class PSimRedpacDrawResultDialog extends PSimBaseDialog {
    ImageView avatarView;
    TextView nameText;
    TextView summaryText;
    PSimDrawHistory drawHistory;
    String orderId;

    public static PSimRedpacDrawResultDialog newInstance(PSimDrawHistory drawHistory, String orderId) {
        Bundle args = new Bundle();
        args.putSerializable("DrawHistory", drawHistory);
        args.putString("orderId", orderId);
        PSimRedpacDrawResultDialog fragment = new PSimRedpacDrawResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        View root = requireView();
        avatarView = root.findViewById(R.id.iv_avatar);
        nameText = root.findViewById(R.id.tv_name);
        summaryText = root.findViewById(R.id.tv_summary);
        root.findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        root.findViewById(R.id.tv_check).setOnClickListener(this::onClick);

        drawHistory = (PSimDrawHistory) getArguments().getSerializable("DrawHistory");
        orderId = getArguments().getString("orderId");
        // Without a PSimDrawHistory argument, the views keep what the layout defines.
        if (drawHistory != null) {
            // Only the category "gift" shows the item icon and title with a count of one. Every
            // other category, a missing one included, shows the coin image and the gold amount.
            if ("gift".equals(drawHistory.getCategory())) {
                Glide.with(getContext()).load(drawHistory.getIcon()).into(avatarView);
                nameText.setText("获得" + drawHistory.getTitle() + "X1");
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_coin_psim).into(avatarView);
                nameText.setText("获得" + drawHistory.getGoldAmount() + "金币");
            }
            summaryText.setText("来自" + drawHistory.getNickName());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_check:
                // The dialog is dismissed first, then the record dialog for the same order id is
                // opened through this fragment's manager.
                dismiss();
                PSimRedpacketRecordDialog.newInstance(orderId).show(getParentFragmentManager());
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.u3_dialog_redpac_result;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }
}
