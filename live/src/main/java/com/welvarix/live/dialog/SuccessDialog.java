/*
 * Shows a success layout that cannot be closed by touching outside; its close icon cancels the
 * dialog and also finishes the Activity passed to the constructor.
 */
package com.welvarix.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welvarix.live.R;

public class SuccessDialog extends Dialog {
    private ImageView iv_close;
    private boolean isSingle = false;
    SuccessDialog self;
    Activity activity;
    public SuccessDialog(Activity context) {
        super(context, R.style.CustomDialog);
        this.activity=context;
    }
    private void initEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // self is assigned at the end of onCreate, after this listener is set, but a click
                // can only come once the dialog is shown, and by then self refers to this dialog.
                self.cancel();
                activity.finish();
            }
        });
    }
    private void initView() {
        iv_close=(ImageView) findViewById(R.id.iv_close);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        self=this;
    }
    @Override
    public void show() {
        super.show();
         }
   }
