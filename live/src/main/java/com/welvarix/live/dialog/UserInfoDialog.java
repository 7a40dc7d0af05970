/*
 * Builds the user card through its Builder: the setters only store values, and create() inflates
 * the layout, fills the text from the user and decides whether the mute button shows. Text and
 * button visibility are fixed when create() runs. The mute click handler reads anchorid and
 * userRegist from the Builder only when the button is pressed, so their values at press time are
 * the ones sent.
 */
package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.ToastUtils;

/**
 * The card of a user tapped in a room's chat: avatar, nickname, id, level, follows and fans.
 * When the viewer manages the room (status "3") a mute button bans the user from the anchor's
 * chat through the server. The close button closes the card.
 */
public class UserInfoDialog extends Dialog {

    /**
     * Within this class only create() calls this, always passing R.style.dialog_base as the theme.
     */
    public UserInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String type;
        private String anchorid;
        /**
         * Defaults to "0", so a card built without setStatus never shows the mute button.
         */
        private String status = "0";
        private UserRegist userRegist;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Where the card is shown: "1" the chat of a match room.
         */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setAnchorid(String anchorid) {
            this.anchorid = anchorid;
            return this;
        }

        /**
         * "3" when the viewer is a manager of the room.
         */
        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setUserRegist(UserRegist userRegist) {
            this.userRegist = userRegist;
            return this;
        }

        public UserInfoDialog create() {
            // Kept final so the close and mute callbacks can dismiss this same dialog instance.
            final UserInfoDialog dialog = new UserInfoDialog(context, R.style.dialog_base);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_user_info, null);
            ImageView ivAvatar = layout.findViewById(R.id.iv_avatar);
            TextView tvName = layout.findViewById(R.id.tv_name);
            TextView tvId = layout.findViewById(R.id.tv_id);
            TextView tvLevel = layout.findViewById(R.id.tv_level);
            TextView tvAttent = layout.findViewById(R.id.tv_attent_count);
            TextView tvFans = layout.findViewById(R.id.tv_fans_count);
            TextView tvBan = layout.findViewById(R.id.tv_ban);
            // With no user set, the views keep the layout's own text and no avatar image is
            // loaded.
            if (userRegist != null) {
                Glide.with(context).load(userRegist.getAvatar()).into(ivAvatar);
                tvName.setText(userRegist.getNick_name());
                tvId.setText("ID:" + userRegist.getId());
                // Null counts show as zero. For example, a null level reads "Lv.0", and null fans
                // show the fans label followed by 0.
                tvLevel.setText("Lv." + (userRegist.getUser_level() == null ? "0" : userRegist.getUser_level()));
                tvAttent.setText("关注 " + (userRegist.getAttent_count() == null ? "0" : userRegist.getAttent_count()));
                tvFans.setText("粉丝 " + (userRegist.getFans_count() == null ? "0" : userRegist.getFans_count()));
            }
            // Both checks are needed because the click handler reads userRegist.getId(). A manager
            // card with no user hides the button instead of failing on press.
            if ("3".equals(status) && userRegist != null) {
                tvBan.setVisibility(View.VISIBLE);
                tvBan.setOnClickListener(v -> HttpUtils.getInstance().banUser(anchorid, userRegist.getId(), "1", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The card closes only when check yields a JSON object and swtichStatus
                        // accepts it. Otherwise it stays open and no toast appears.
                        JSONObject jsonObject = HttpUtils.getInstance().check(response);
                        if (jsonObject != null && HttpUtils.getInstance().swtichStatus(jsonObject)) {
                            ToastUtils.showT("已禁言");
                            dialog.dismiss();
                        }
                    }
                }));
            } else {
                // Set to GONE explicitly so the layout keeps no space for the hidden button.
                tvBan.setVisibility(View.GONE);
            }
            // Closing only dismisses the card; no request is sent.
            layout.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
