/*
 * Looks up each listed view in PSimRedFormExpertActivity's layout by id, casts it to the field's
 * declared type and stores it in that activity field; unbind sets the same fields back to null.
 * The one-argument constructor searches the window's decor view and the two-argument one any given
 * view, so the layout must already be inflated when binding runs. The activity stays in target
 * until unbind, which may run only once.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.google.android.material.appbar.AppBarLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PSimRedFormExpertActivity: its views to its fields; unbind() clears them.
 */
public class PSimRedFormExpertActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects a second call.
   */
  private PSimRedFormExpertActivity target;

  @UiThread
  public PSimRedFormExpertActivity_ViewBinding(PSimRedFormExpertActivity target) {
    // Searches the whole window, so the content view must be set first or the first lookup,
    // rv_history, fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimRedFormExpertActivity_ViewBinding(final PSimRedFormExpertActivity target, View source) {
    // Stored before the lookups, so if one of them throws, the fields already assigned stay set.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // under source or the view is not of the given class.
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    target.ib_goto_top = Utils.findRequiredViewAsType(source, R.id.ib_goto_top, "field 'ib_goto_top'", ImageButton.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.iv_user_level = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.rl_attend_color = Utils.findRequiredViewAsType(source, R.id.rl_attend_color, "field 'rl_attend_color'", RelativeLayout.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_history_plan = Utils.findRequiredViewAsType(source, R.id.tv_history_plan, "field 'tv_history_plan'", TextView.class);
    target.tv_attend_title = Utils.findRequiredViewAsType(source, R.id.tv_attend_title, "field 'tv_attend_title'", TextView.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.rv_sale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rv_sale'", RecyclerView.class);
    target.tv_sale_plan = Utils.findRequiredViewAsType(source, R.id.tv_sale_plan, "field 'tv_sale_plan'", TextView.class);
    target.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    // Cast to FrameLayout, so the view with this id must be a FrameLayout or a subclass of it.
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // The field name differs from the id v_appbar; the quoted text, and so any error message,
    // names the field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.v_appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared before the views are nulled.
    PSimRedFormExpertActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so every later unbind call meets the check above.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity holds none of
    // these views afterwards.
    target.rv_history = null;
    target.iv_back_white = null;
    target.ib_goto_top = null;
    target.iv_avatar = null;
    target.iv_sex = null;
    target.iv_user_level = null;
    target.iv_share = null;
    target.tv_nickname = null;
    target.tv_age = null;
    target.tv_follow = null;
    target.tv_coin = null;
    target.tv_fans = null;
    target.rl_attend_color = null;
    target.tv_signature = null;
    target.tv_history_plan = null;
    target.tv_attend_title = null;
    target.rv_record = null;
    target.rv_sale = null;
    target.tv_sale_plan = null;
    target.tv_plan = null;
    target.rl_nothing = null;
    target.ll_view = null;
    target.appBarLayout = null;
  }
}
