package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.ui.act.WebViewActivity;

/**
 * The home screen's pop-up ad: the ad image and a close button. Tapping the image acts on the
 * ad's jump type the way the launch ad does ("1" in-app web view, "2" the page in the browser,
 * anything else nothing) and closes the dialog.
 */
public class HomeDialog extends Dialog {

    public HomeDialog(Context context, HomeAd homeAd) {
        super(context, R.style.dialog_base);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_home, null);
        ImageView ivAd = layout.findViewById(R.id.iv_ad);
        if (!TextUtils.isEmpty(homeAd.getImage_url())) {
            Glide.with(context).load(homeAd.getImage_url()).into(ivAd);
        }
        ivAd.setOnClickListener(v -> {
            String jumpType = homeAd.getJump_type() == null ? "" : homeAd.getJump_type();
            switch (jumpType) {
                case "1":
                    WebViewActivity.start(getContext(), homeAd.getTitle(), homeAd.getJump_url());
                    dismiss();
                    break;
                case "2":
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(homeAd.getJump_url()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    dismiss();
                    break;
            }
        });
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
