/*
 * Builds its layout in code: a title, a one-line input filled with remark, and cancel and confirm
 * buttons. setFriendInfo must be called before showing, or confirm only shows a toast. saveRemark
 * puts the trimmed text into friendInfo and sends it with setFriendInfo. On error it puts the
 * previous remark back into friendInfo. After a successful save the dialog itself does not
 * dismiss.
 */
package com.tx.im.component;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gallalio.common.event.ImRemarkSuccessEvent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tx.im.utils.PsimToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the remark of a friend. On confirm the remark is stored through the IM friendship manager
 * and, once stored, an ImRemarkSuccessEvent carries it to the screens (which close this dialog).
 */
public class RemarkDialog extends DialogFragment {
    /**
     * The remark last known to be stored. Confirm compares the input with it, and a failed save
     * puts it back; it is "" until setRemark is called.
     */
    private String remark = "";
    private V2TIMFriendInfo friendInfo;
    /**
     * When true, onStart widens the window to the full screen width.
     */
    private boolean fillWidth;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFriendInfo(V2TIMFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public void setFillWidth(boolean fillWidth) {
        this.fillWidth = fillWidth;
    }

    public void show(FragmentManager manager) {
        show(manager, "RemarkDialog");
    }

    /**
     * Before the dialog is created, or after it is destroyed, getDialog is null and this reports
     * false.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window's own title area, since the layout draws its own title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 16 dp converted to pixels, for example 48 at density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getContext());
        title.setText("设置备注");
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        final EditText input = new EditText(getContext());
        input.setSingleLine(true);
        input.setHint("请输入备注");
        input.setText(remark);
        root.addView(input);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        // dismissAllowingStateLoss does not throw when the host has already saved its state.
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        Button confirm = new Button(getContext());
        confirm.setText("确定");
        confirm.setOnClickListener(v -> saveRemark(input.getText().toString().trim()));
        // A width of 0 with weight 1 gives both buttons an equal half of the row.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so the width change is applied here.
        if (fillWidth && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void saveRemark(final String newRemark) {
        if (friendInfo == null) {
            PsimToastUtil.toastShortMessage("数据异常 无法设置备注");
            return;
        }
        // Text that is unchanged after trimming closes the dialog without sending a request.
        if (TextUtils.equals(newRemark, remark)) {
            dismissAllowingStateLoss();
            return;
        }
        // friendInfo is changed before the request, which is why onError has to restore the old
        // value.
        friendInfo.setFriendRemark(newRemark);
        V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Updated so that confirming the same text again just closes, and a later failure
                // restores this value.
                remark = newRemark;
                EventBus.getDefault().post(new ImRemarkSuccessEvent(newRemark));
            }

            @Override
            public void onError(int code, String desc) {
                // Puts the last stored remark back, so friendInfo does not keep a value the server
                // rejected.
                friendInfo.setFriendRemark(remark);
                PsimToastUtil.toastShortMessage("设置备注失败 code :" + code + " desc:" + desc);
            }
        });
    }
}
