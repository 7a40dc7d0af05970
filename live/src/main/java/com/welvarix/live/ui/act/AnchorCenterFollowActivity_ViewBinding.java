/*
 * Connects an AnchorCenterFollowActivity's view fields to views looked up by id, and sends clicks
 * on four of them (back, signature, the attend layout and the report layout) to the activity's
 * single onClick through debouncing listeners. The one-argument constructor searches the window's
 * decor view, and the two-argument one does all the lookups. unbind clears the fields and the
 * listeners, and it may run only once per binding because a second call throws.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnchorCenterFollowActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Setting it to null there is how a repeated unbind is
     * detected.
     */
    private AnchorCenterFollowActivity target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View view7f0904ce;
    private View view7f090482;
    private View view7f090233;
    private View view7f0906cc;

    @UiThread
    public AnchorCenterFollowActivity_ViewBinding(AnchorCenterFollowActivity target) {
        // The decor view is the root of the whole window, so every required id must already be in
        // the activity's content before this runs. A missing id makes findRequiredView fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnchorCenterFollowActivity_ViewBinding(final AnchorCenterFollowActivity target, View source) {
        this.target = target;

        View view;
        // For a clickable view, findRequiredView keeps the raw View so a listener can be attached
        // to it, and castView fills the typed field. The quoted string is used only in the error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'ivBack' and method 'onClick'");
        target.backButton = Utils.castView(view, R.id.iv_back_white, "field 'ivBack'", ImageView.class);
        view7f090233 = view;
        // The debouncing listener filters rapid repeat clicks before calling target.onClick.
        // Because all four views share that handler, onClick must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no click handler are found and cast in one step.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.momentCountView = Utils.findRequiredViewAsType(source, R.id.tv_tend, "field 'tv_tend'", TextView.class);
        target.attentCountView = Utils.findRequiredViewAsType(source, R.id.tv_attented, "field 'tv_attented'", TextView.class);
        target.fansCountView = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.nicknameView = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.sexView = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.ageView = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
        target.signatureView = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        view7f0906cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_attend_color, "field 'rl_attend_color' and method 'onClick'");
        target.attendButtonLayout = Utils.castView(view, R.id.rl_attend_color, "field 'rl_attend_color'", RelativeLayout.class);
        view7f090482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.attendTitleView = Utils.findRequiredViewAsType(source, R.id.tv_attend_title, "field 'tv_attend_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_report, "field 'rl_report' and method 'onClick'");
        target.reportLayout = Utils.castView(view, R.id.rl_report, "field 'rl_report'", RelativeLayout.class);
        view7f0904ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorCenterFollowActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.avatarView = null;
        target.momentCountView = null;
        target.attentCountView = null;
        target.fansCountView = null;
        target.nicknameView = null;
        target.sexView = null;
        target.ageView = null;
        target.levelView = null;
        target.signatureView = null;
        target.attendButtonLayout = null;
        target.attendTitleView = null;
        target.reportLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous listeners' references to the target. Each
        // view field is nulled right after its listener is removed.
        view7f090233.setOnClickListener(null);
        view7f090233 = null;
        view7f0906cc.setOnClickListener(null);
        view7f0906cc = null;
        view7f090482.setOnClickListener(null);
        view7f090482 = null;
        view7f0904ce.setOnClickListener(null);
        view7f0904ce = null;
    }
}
