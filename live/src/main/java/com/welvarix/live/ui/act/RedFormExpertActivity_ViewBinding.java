/*
 * Binds the view fields of RedFormExpertActivity to views looked up by id under a source view, and
 * clears those fields again in unbind. Each lookup goes through Butterknife's
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has a different type;
 * the quoted description is used in that error. The layout must therefore contain every listed id
 * with a matching view class. Binding happens once in a constructor, and unbind may be called only
 * once afterwards.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedFormExpertActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private RedFormExpertActivity target;

    @UiThread
    public RedFormExpertActivity_ViewBinding(RedFormExpertActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedFormExpertActivity_ViewBinding(RedFormExpertActivity target, View source) {
        this.target = target;

        // Each result is written straight into the activity's field, so these fields must stay
        // accessible from this class in the same package.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.v_appbar, "field 'appBarLayout'", AppBarLayout.class);

        target.backImage = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);

        target.shareImage = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);

        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);

        target.momentCountText = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);

        target.attentCountText = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);

        target.fansCountText = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);

        target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);

        target.genderImage = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);

        target.ageText = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);

        target.levelImage = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);

        target.attendLayout = Utils.findRequiredViewAsType(source, R.id.rl_attend_color, "field 'rl_attend_color'", RelativeLayout.class);

        target.attendText = Utils.findRequiredViewAsType(source, R.id.tv_attend_title, "field 'tv_attend_title'", TextView.class);

        target.signatureText = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);

        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);

        // Only the RecyclerView instances are bound here; adapters and layout managers are left to
        // the activity.
        target.saleRecycler = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rv_sale'", RecyclerView.class);

        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);

        target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);

        target.planText = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);

        target.salePlanText = Utils.findRequiredViewAsType(source, R.id.tv_sale_plan, "field 'tv_sale_plan'", TextView.class);

        target.historyPlanText = Utils.findRequiredViewAsType(source, R.id.tv_history_plan, "field 'tv_history_plan'", TextView.class);

        // If any lookup above throws, the constructor fails, and fields assigned before the
        // failing lookup stay set on the activity.
        target.goToTopButton = Utils.findRequiredViewAsType(source, R.id.ib_goto_top, "field 'ib_goto_top'", ImageButton.class);
    }

    /**
     * CallSuper requires an overriding unbind to call this one, so that the fields are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        RedFormExpertActivity target = this.target;
        // A second unbind fails instead of silently passing; target is nulled before the fields
        // are cleared, so this guard trips even if clearing is interrupted.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views; code touching these
        // fields after unbind sees null.
        target.appBarLayout = null;
        target.backImage = null;
        target.shareImage = null;
        target.avatarImage = null;
        target.momentCountText = null;
        target.attentCountText = null;
        target.fansCountText = null;
        target.nicknameText = null;
        target.genderImage = null;
        target.ageText = null;
        target.levelImage = null;
        target.attendLayout = null;
        target.attendText = null;
        target.signatureText = null;
        target.emptyLayout = null;
        target.contentLayout = null;
        target.saleRecycler = null;
        target.historyRecycler = null;
        target.recordRecycler = null;
        target.planText = null;
        target.salePlanText = null;
        target.historyPlanText = null;
        target.goToTopButton = null;
    }
}
