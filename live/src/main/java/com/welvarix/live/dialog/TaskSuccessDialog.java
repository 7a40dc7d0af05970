/*
 * Shows a centred, non-cancelable result with a title and a coin message, built from the arguments
 * passed through newInstance; its sure button only dismisses.
 */
package com.welvarix.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;

public class TaskSuccessDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.tv_message)
    TextView messageView;

     String title;
     int coin=0;
    /**
     * Values travel in the arguments Bundle, which initViewAndData reads back under the same
     * "title" and "coin" keys.
     */
    public static TaskSuccessDialog newInstance(String title,int coin){
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putInt("coin",coin);
        TaskSuccessDialog dialog=new TaskSuccessDialog();
        dialog.setArguments(bundle);
        return dialog;
    }
    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setCancelable(false);
        title=getArguments().getString("title");
        coin=getArguments().getInt("coin");
        titleView.setText(title);
        // A positive coin uses the gain text. Zero or a negative coin uses the spend text with the
        // absolute value, so coin -200 shows 200, and coin 0 also lands here and shows 0.
        if (coin>0){
            messageView.setText("获得"+coin+"金币");
        }else {
            messageView.setText("消耗了"+Math.abs(coin)+"金币");

        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_task_success;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
            default:
                break;
        }
    }
}
