/*
 * Connects PersonCenterActivity to its layout. The constructor finds twelve views in the given
 * root, stores them in the activity's fields, and sends clicks on four of them (back, share, edit,
 * signature) to the activity's single onClick, which has to branch on the view id. Those four
 * clickable views are also kept here so that unbind can detach their listeners. unbind undoes
 * everything once and refuses a second call.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private PersonCenterActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners; the activity's own
     * fields are cleared separately.
     */
    private View backWhiteView;
    private View shareView;
    private View editView;
    private View signatureView;

    @UiThread
    public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's content
        // can be found. The content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source, and the exception message names the field and
        // method from the description string. castView then checks the view's type before it is
        // assigned.
        view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'ivBack' and method 'onClick'");
        target.backWhiteImage = Utils.castView(view, R.id.iv_back_white, "field 'ivBack'", ImageView.class);
        backWhiteView = view;
        // The debouncing listener drops a repeat click that arrives before it has re-enabled
        // itself, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.shareImage = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that need no click handling are looked up and type-checked in a single call.
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.followText = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.coinText = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.fansText = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.sexImage = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.userLevelImage = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.editText = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
        target.signatureText = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonCenterActivity target = this.target;
        // The first unbind nulled target, so a second call fails here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backWhiteImage = null;
        target.shareImage = null;
        target.avatarImage = null;
        target.followText = null;
        target.coinText = null;
        target.fansText = null;
        target.nicknameText = null;
        target.sexImage = null;
        target.ageText = null;
        target.userLevelImage = null;
        target.editText = null;
        target.signatureText = null;

        // Removing the listeners stops the views from holding anonymous classes that reference the
        // activity after unbind.
        backWhiteView.setOnClickListener(null);
        backWhiteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        editView.setOnClickListener(null);
        editView = null;
        signatureView.setOnClickListener(null);
        signatureView = null;
    }
}
