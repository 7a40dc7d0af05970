/*
 * newInstance packs the return record and the red packet's order id into the fragment arguments.
 * initViewAndData reads them back, finds the views by id in the inflated layout and fills them
 * from the record. onClick then either closes the dialog or replaces it with a
 * RedpacketSendRecordDialog for the same order id.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.model.entity.ReturnHistory;

/**
 * What came back from one of the user's red packets that was not fully drawn: the gift or the
 * coins returned, and the room it was sent in. "查看红包详情" opens the record of that red packet
 * as its sender sees it.
 */
public class RedpacketReturnResultDialog extends BaseDialog {
    ImageView avatarView;
    TextView nameText;
    TextView summaryText;
    ReturnHistory returnHistory;
    String orderId;

    /**
     * Both values travel in the arguments Bundle, so ReturnHistory must be Serializable, and the
     * values outlive fragment recreation.
     */
    public static RedpacketReturnResultDialog newInstance(ReturnHistory returnHistory, String orderId) {
        Bundle args = new Bundle();
        args.putSerializable("ReturnHistory", returnHistory);
        args.putString("orderId", orderId);
        RedpacketReturnResultDialog fragment = new RedpacketReturnResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        // getView() must already be non-null here, which holds only once the fragment's view has
        // been created from getLayout().
        View root = getView();
        avatarView = root.findViewById(R.id.iv_avatar);
        nameText = root.findViewById(R.id.tv_name);
        summaryText = root.findViewById(R.id.tv_summary);
        root.findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        root.findViewById(R.id.tv_check).setOnClickListener(this::onClick);

        // A null record leaves the views as the layout draws them; a null orderId is passed on
        // unchanged to the record dialog.
        returnHistory = (ReturnHistory) getArguments().getSerializable("ReturnHistory");
        orderId = getArguments().getString("orderId");
        if (returnHistory != null) {
            // A returned gift shows its icon and title with the count returned; anything else is
            // coins.
            if ("gift".equals(returnHistory.getCategory())) {
                Glide.with(getContext()).load(returnHistory.getIcon()).into(avatarView);
                // For example, a gift titled Rose with amount 3 reads 退回RoseX3.
                nameText.setText("退回" + returnHistory.getTitle() + "X" + returnHistory.getAmount());
            } else {
                Glide.with(getContext()).load(R.mipmap.ic_coin).into(avatarView);
                // For example, a goldAmount of 50 reads 退回50金币.
                nameText.setText("退回" + returnHistory.getGoldAmount() + "金币");
            }
            // A null or empty anchor name drops the room from the text.
            summaryText.setText(TextUtils.isEmpty(returnHistory.getAnchorName())
                    ? "红包未领完，剩余部分已退回"
                    : "在" + returnHistory.getAnchorName() + "的直播间发出的红包未领完，剩余部分已退回");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_check:
                dismiss();
                // The record dialog is shown through this fragment's manager and is keyed by the
                // orderId read from the arguments.
                RedpacketSendRecordDialog.newInstance(orderId).show(getFragmentManager());
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_redpac_return_result;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }
}
