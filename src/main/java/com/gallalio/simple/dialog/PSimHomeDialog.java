package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimHomeAd;
import com.gallalio.simple.ui.act.PSimWebViewActivity;
import com.gallalio.simple.util.PsimMatchUtils;

/**
 * The home screen's pop-up ad: the ad image and a close button. Tapping the image acts on the
 * ad's jump type the way the launch ad does ("1" in-app web view, "2" external page with the
 * saved channel, anything else nothing) and closes the dialog.
 */
public class PSimHomeDialog extends Dialog {

    public PSimHomeDialog(Context context, PSimHomeAd homeAd) {
        super(context, R.style.dialog_base);
        View layout = LayoutInflater.from(context).inflate(R.layout.u3_dialog_home, null);
        ImageView ivAd = layout.findViewById(R.id.iv_ad);
        if (!TextUtils.isEmpty(homeAd.getImage_url())) {
            Glide.with(context).load(homeAd.getImage_url()).into(ivAd);
        }
        ivAd.setOnClickListener(v -> {
            String jumpType = homeAd.getJump_type() == null ? "" : homeAd.getJump_type();
            switch (jumpType) {
                case "1":
                    PSimWebViewActivity.start(getContext(), homeAd.getTitle(), homeAd.getJump_url());
                    dismiss();
                    break;
                case "2":
                    PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(homeAd.getJump_url(), SPUtils.getInstance().getString("psim_channel")), getContext());
                    dismiss();
                    break;
            }
        });
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }
}
