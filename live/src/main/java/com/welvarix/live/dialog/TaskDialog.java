/*
 * Builds a transparent, full-width, horizontally centred task dialog whose award text and header
 * image the caller sets after construction; the OK text and the close icon both just dismiss it.
 */
package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvarix.live.R;

public class TaskDialog extends Dialog {
    private TextView tv_get;
    private TextView tv_ok;
    private ImageView iv_close;
    private ImageView iv_task;
    @SuppressLint("PrivateResource")
    public TaskDialog(@NonNull Context context) {
        super(context, R.style.Base_Theme_AppCompat_Dialog);
        // The content view is inflated here in the constructor, so setAawrd and setImageType can
        // be called right after new TaskDialog(context) and before show.
        initView();
        setCancelable(true);
    }

    private void initView() {
        View v = View.inflate(getContext(), R.layout.task_dialog, null);
        setContentView(v);
        iv_close = v.findViewById(R.id.iv_close);
        tv_get = v.findViewById(R.id.tv_get);
        tv_ok = v.findViewById(R.id.tv_ok);
        iv_task= v.findViewById(R.id.iv_task);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A fully transparent window background, so only the layout's own drawing is visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            // Zero decor padding together with MATCH_PARENT width lets the content reach both
            // screen edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The edited attributes take effect only once they are written back with
            // setAttributes.
            dialogWindow.setAttributes(lp);
        }
    }

    public void setAawrd(String award){
        this.tv_get.setText(award);
    }
    /**
     * 1 selects the sign-in image and 2 the receive image; any other value leaves the current
     * image unchanged.
     */
    public void setImageType(int type){
        switch (type){
            case 1:iv_task.setImageResource(R.mipmap.bg_signin) ;break;
            case 2:iv_task.setImageResource(R.mipmap.bg_receive) ;break;
        }

    }
}
