package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;

/**
 * The live room's ad card: avatar, name, text and a button that opens the ad link in the browser
 * and closes the card. The setters may be called before or after show().
 */
public class PSimGoAdDialog extends Dialog {

    private final ImageView ivAvatar;
    private final TextView tvName;
    private final TextView tvDesc;
    private final TextView tvButton;
    private String link;

    public PSimGoAdDialog(Context context, int themeResId) {
        super(context, themeResId);
        View layout = LayoutInflater.from(context).inflate(R.layout.u3_dialog_go_ad, null);
        ivAvatar = layout.findViewById(R.id.iv_avatar);
        tvName = layout.findViewById(R.id.tv_name);
        tvDesc = layout.findViewById(R.id.tv_desc);
        tvButton = layout.findViewById(R.id.tv_button);
        tvButton.setOnClickListener(v -> {
            // Without a link the button only closes the card.
            if (!TextUtils.isEmpty(link)) {
                PSimUtils.openWebPage(link, getContext());
            }
            dismiss();
        });
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        setContentView(layout);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setAvatar(String avatar) {
        Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.ic_avatar_psim)).load(avatar).into(ivAvatar);
    }

    public void setDesc(String desc) {
        tvDesc.setText(desc);
    }

    /**
     * Empty text keeps the layout's button label.
     */
    public void setButtonText(String buttonText) {
        if (!TextUtils.isEmpty(buttonText)) {
            tvButton.setText(buttonText);
        }
    }
}
