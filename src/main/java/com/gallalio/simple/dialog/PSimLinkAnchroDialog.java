/*
 * Shows a fixed-width, centred popup with a host's avatar, name and contact text, plus actions to
 * copy the contact text or open a download page. The caller passes name, avatar and link content
 * through the setters before show(). onCreateDialog inflates the layout and sets up the window.
 * onActivityCreated then finds the views, fills them and sends their clicks to onClick. show()
 * sets the show flag to true, and the close and download clicks set it back to false, so isShow()
 * reports whether the dialog was last opened or closed through those paths.
 */
package com.gallalio.simple.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.simple.R;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimDpUtil;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressLint("ValidFragment")
public class PSimLinkAnchroDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Log tag; onActivityCreated logs under it.
     */
    String tag = PSimLinkAnchroDialog.class.getSimpleName();

    private View rootView;
    /**
     * Set in onCreateDialog and used later for Glide, the clipboard copy and the toast context, so
     * it is null until onCreateDialog has run.
     */
    private Context hostActivity;
    private RelativeLayout rl_content;
    private RelativeLayout rL_close;
    private RelativeLayout rl_down;
    private TextView tv_link_content;
    boolean show = false;
    String name;
    private TextView tv_name;
    private CircleImageView civ_avatar;
    /**
     * Both linkContent and avatar are read only in onActivityCreated and onClick, so setting them
     * after the views are filled does not update the display.
     */
    String linkContent;
    String avatar;

    /**
     * The layout is inflated with a null parent, so configureWindow decides the size. Neither
     * back nor an outside touch closes it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        hostActivity = getActivity();
        rootView = LayoutInflater.from(hostActivity).inflate(R.layout.u3_dialog_link_anchor, null);
        Dialog dialog = new Dialog(hostActivity, R.style.Dialog);
        dialog.setContentView(rootView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        configureWindow(dialog.getWindow());
        return dialog;
    }

    /**
     * The width is 264 dp converted to pixels, and the height wraps the content.
     * FLAG_NOT_TOUCH_MODAL passes touches outside the window through to the windows behind it.
     * FLAG_WATCH_OUTSIDE_TOUCH still reports such touches to the dialog as outside events. Each
     * setFlags call uses the same value as its mask, so it only turns that bit on.
     */
    private void configureWindow(Window dialogWindow) {
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = PsimDpUtil.dp2px(264);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Runs after onCreateDialog, so rootView is already inflated when the views are looked up
     * here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(tag, "onActivityCreated");

        civ_avatar = rootView.findViewById(R.id.civ_avatar);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_link_content = rootView.findViewById(R.id.tv_link_content);
        rL_close = rootView.findViewById(R.id.rL_close);
        rl_down = rootView.findViewById(R.id.rl_down);
        rl_content = rootView.findViewById(R.id.rl_content);

        // The placeholder image shows until the avatar URL has loaded into the circle view.
        Glide.with(hostActivity).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren_psim)).load(getAvatar()).into(civ_avatar);
        tv_name.setText(getName());

        // The config chain is read inside try because any step of it may be missing before the
        // user config loads. A failure or an empty text leaves the layout's own text in place.
        try {
            String room_player_contact_text = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_player_contact_text();

            if (!TextUtils.isEmpty(room_player_contact_text)) {
                TextView textView = rootView.findViewById(R.id.tv_link_anchor_content);
                textView.setText(room_player_contact_text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // String concatenation turns a null link content into the text "null" before the suffix.
        tv_link_content.setText(getLink_content() + "和我聊天");
        rl_content.setOnClickListener(this);
        rL_close.setOnClickListener(this);
        rl_down.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so the three ids set up in onActivityCreated are the only ones
        // that do anything.
        switch (v.getId()) {
            case R.id.rl_content:
                // Copies the raw link content, not the text shown with the suffix.
                PsimCommonUtils.copyMsg(hostActivity, getLink_content());
                ToastUtils.showShort("复制成功！");
                break;
            case R.id.rL_close:
                // dismissAllowingStateLoss lets the close work even after the host has saved its
                // state, where dismiss() would throw.
                dismissAllowingStateLoss();
                setShow(false);
                break;
            case R.id.rl_down:
                dismissAllowingStateLoss();
                setShow(false);

                // With no download URL configured (or no config yet), this only toasts that the
                // link is empty; no activity is started.
                String url = null;
                // Both the user config and its inner config are checked for null before the URL is
                // read, so a missing config falls into the empty-URL toast.
                if (PsimUserInstance.getInstance().getUserConfig() != null && PsimUserInstance.getInstance().getUserConfig().getConfig() != null) {
                    url = PsimUserInstance.getInstance().getUserConfig().getConfig().getDl_michat_url();
                }
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    PsimToastUtils.showT("链接地址是空");
                }
                break;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLink_content() {
        return linkContent;
    }

    public void setLink_content(String link_content) {
        this.linkContent = link_content;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * The flag is set before the try, so isShow() returns true even when the transactions below
     * throw. Removing this fragment in its own committed transaction comes before super.show adds
     * it again. Any exception from either step is printed and swallowed, and the dialog is then
     * not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        setShow(true);
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
