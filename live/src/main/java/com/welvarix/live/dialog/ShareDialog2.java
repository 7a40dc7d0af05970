/*
 * Shows a full-screen sheet with two actions, share and copy, and does neither action itself. The
 * Builder inflates the second share layout in create() and forwards each tile click to the
 * OnShareListener the caller supplies. The close text and rl_other dismiss the dialog, while share
 * and copy leave it open. The listener is read at click time, so it can be set before or after
 * create().
 */
package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvarix.live.R;

public class ShareDialog2 extends Dialog {
    private OnShareListener onShareListener;

    public ShareDialog2(Context context) {
        super(context);
    }

    public ShareDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

    public Dialog getDialog() {
        return ShareDialog2.this;
    }

    public static class Builder implements View.OnClickListener {
        private Context context;

        /**
         * Builder constructor
         */
        public Builder(Context context) {
            this.context = context;
        }

        RelativeLayout shareLayout, copyLayout;
        TextView closeText;

        private View contentView;

        private OnShareListener onShareListener;
        private OnCollectListener onCollectListener;
        private String share_url = "";

        public void setShare_url(String url) {
            this.share_url = url;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public void setOnShareListener(OnShareListener listener) {

            this.onShareListener = listener;
        }


        /**
         * Create the custom dialog
         */
        public ShareDialog2 create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog is a final local captured by the two dismiss handlers rather than a
            // Builder field, so each create() call produces its own dialog. The view fields,
            // however, are overwritten each time.
            final ShareDialog2 dialog = new ShareDialog2(context, R.style.Dialog);

            View view = inflater.inflate(R.layout.dialog_share_layout_2, null);

            dialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            view.findViewById(R.id.rl_other).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            closeText = (TextView)view.findViewById(R.id.tv_close);
            shareLayout = (RelativeLayout) view.findViewById(R.id.rl_share);
            copyLayout = (RelativeLayout) view.findViewById(R.id.rl_fuzhi);
            // Both tiles go to onClick, which tells them apart by view id.
            copyLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);


            closeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);

            return dialog;
        }

        @Override
        public void onClick(View view) {
            // If no listener is set, both tiles do nothing. Ids other than these two cases are
            // ignored.
            switch (view.getId()) {
                case R.id.rl_fuzhi://复制
                    if (onShareListener != null){
                        onShareListener.cpoy();
                    }
                    break;
                case R.id.rl_share://分享
                    if (onShareListener != null){
                        onShareListener.share();
                    }
                    break;

            }

        }

    }

    /**
     * Neither method takes arguments, so the caller's implementation must supply whatever is
     * shared or copied.
     */
    public interface OnShareListener {
        void share();
        void cpoy();
    }

    public interface OnCollectListener {
        void collect(String is_collect);
    }

}
