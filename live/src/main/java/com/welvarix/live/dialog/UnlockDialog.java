package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.Trend;

/**
 * Asks whether to unlock a paid trend for its price. Unlock hands the trend's id to the listener
 * (the caller asks the server to unlock it) and closes the dialog; cancel only closes it.
 */
public class UnlockDialog extends Dialog {

    public interface UnLockListener {
        void unLockTrend(String id);
    }

    private UnLockListener unLockListener;

    public UnlockDialog(Context context, Trend trend) {
        super(context, R.style.dialog_base);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_unlock, null);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        tvContent.setText("解锁该动态需支付" + trend.getUnlock_price() + "金币，确定解锁吗？");
        layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (unLockListener != null) {
                unLockListener.unLockTrend(trend.getId());
            }
            dismiss();
        });
        setContentView(layout);
    }

    public void setUnLockListener(UnLockListener unLockListener) {
        this.unLockListener = unLockListener;
    }
}
