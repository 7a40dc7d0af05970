/*
 * Connects PSimPersonCenterActivity to its layout in ButterKnife's style: the constructor finds
 * each required view by id, stores it in the activity's field and routes four views' clicks to its
 * onClick. unbind reverses this, clearing the activity's view fields and detaching the listeners
 * so the views no longer hold the activity.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PSimPersonCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already cleared.
     */
    private PSimPersonCenterActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View tvEditView;
    private View tvSignatureView;
    private View backWhiteView;
    private View shareView;
    @UiThread
    public PSimPersonCenterActivity_ViewBinding(PSimPersonCenterActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PSimPersonCenterActivity_ViewBinding(final PSimPersonCenterActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has another type.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.iv_user_level = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);

        // This view both fills a field and gets a listener, so it is fetched once and cast
        // separately.
        tvEditView = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit =  Utils.castView(tvEditView, R.id.tv_edit, "field 'tvEdit'",TextView.class);
        // The debouncing listener drops rapid repeated clicks before they reach onClick, which
        // also applies its own isFastClick check.
        tvEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        tvSignatureView = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
        target.tvSignature =  Utils.castView(tvSignatureView, R.id.tv_signature, "field 'tvSignature'",TextView.class);
        tvSignatureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });


        // The back and share views only get listeners; the activity has no field for them.
        backWhiteView = Utils.findRequiredView(source, R.id.iv_back_white, "method 'onClick'");
        backWhiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        shareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PSimPersonCenterActivity target = this.target;
        // A second unbind call throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAvatar = null;
        target.tvFollow = null;
        target.tvCoin = null;
        target.tvFans = null;
        target.tvNickname = null;
        target.ivSex = null;
        target.tvAge = null;
        target.iv_user_level = null;
        target.tvEdit = null;
        target.tvSignature = null;


        // Removing each listener breaks the reference from the view to the activity held by the
        // anonymous listener.
        tvEditView.setOnClickListener(null);
        tvEditView = null;

        tvSignatureView.setOnClickListener(null);
        tvSignatureView = null;

        backWhiteView.setOnClickListener(null);
        backWhiteView = null;

        shareView.setOnClickListener(null);
        shareView = null;

    }
}
