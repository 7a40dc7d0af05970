/*
 * Looks up 72 views in PSimSchemeBuyActivity's layout by id, casts each to its field's declared
 * type and stores it in that activity field; unbind sets all 72 back to null. Binding runs in one
 * pass in the order listed, so the first missing or mistyped view stops it with the remaining
 * fields unset. Some ids, such as rl_attend_color and tv_attend_title, are also bound by
 * PSimRedFormExpertActivity_ViewBinding, each against its own activity's view tree. Only unbind
 * ends the link to the activity, and it may run once.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds PSimSchemeBuyActivity: its views to its fields; unbind() clears them.
 */
public class PSimSchemeBuyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null here means the bindings were already
   * cleared, which unbind checks before doing anything.
   */
  private PSimSchemeBuyActivity target;

  @UiThread
  public PSimSchemeBuyActivity_ViewBinding(PSimSchemeBuyActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs or the first lookup, iv_color_form, fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimSchemeBuyActivity_ViewBinding(final PSimSchemeBuyActivity target, View source) {
    // Kept before the lookups, so if one of them throws, target and the fields set so far stay
    // assigned.
    this.target = target;

    // Each lookup throws IllegalStateException when no view with the id lies under source or the
    // view found is not of the given class; the quoted text names the field in that message.
    target.iv_color_form = Utils.findRequiredViewAsType(source, R.id.iv_color_form, "field 'iv_color_form'", ImageView.class);
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    // wv_content must be a WebView in the layout; a plain View under that id fails the cast.
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.tv_bought = Utils.findRequiredViewAsType(source, R.id.tv_bought, "field 'tv_bought'", TextView.class);
    target.tv_match_title = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tv_match_title'", TextView.class);
    // civ_ava, civ_home_logo and civ_away_logo are cast to de.hdodenhof's CircleImageView, so the
    // layout must declare those views with that class or a subclass.
    target.civ_ava = Utils.findRequiredViewAsType(source, R.id.civ_ava, "field 'civ_ava'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_attend_color = Utils.findRequiredViewAsType(source, R.id.rl_attend_color, "field 'rl_attend_color'", RelativeLayout.class);
    target.tv_win_rate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", TextView.class);
    target.tv_sport_type = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tv_sport_type'", TextView.class);
    target.tv_name_title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_name_title'", TextView.class);
    // cv_live is cast to the androidx CardView, not the older support-library class, so the layout
    // must use the androidx one.
    target.cv_live = Utils.findRequiredViewAsType(source, R.id.cv_live, "field 'cv_live'", CardView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_league = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tv_league'", TextView.class);
    // rl_attend_match_color, like rl_attend_color above, must be a RelativeLayout; a different
    // layout class under either id fails the cast.
    target.rl_attend_match_color = Utils.findRequiredViewAsType(source, R.id.rl_attend_match_color, "field 'rl_attend_match_color'", RelativeLayout.class);
    target.tv_attend_match = Utils.findRequiredViewAsType(source, R.id.tv_attend_match, "field 'tv_attend_match'", TextView.class);
    target.civ_home_logo = Utils.findRequiredViewAsType(source, R.id.civ_home_logo, "field 'civ_home_logo'", CircleImageView.class);
    target.civ_away_logo = Utils.findRequiredViewAsType(source, R.id.civ_away_logo, "field 'civ_away_logo'", CircleImageView.class);
    target.tv_attend_title = Utils.findRequiredViewAsType(source, R.id.tv_attend_title, "field 'tv_attend_title'", TextView.class);
    target.tv_home_team = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tv_home_team'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_match_type = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tv_match_type'", TextView.class);
    target.tv_away_team = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tv_away_team'", TextView.class);
    // tv_rang_ball_data, ll_rang_ball and ll_small_big_ball are bound whether or not the activity
    // shows them, so hidden sections still need their ids in the layout.
    target.tv_rang_ball_data = Utils.findRequiredViewAsType(source, R.id.tv_rang_ball_data, "field 'tv_rang_ball_data'", TextView.class);
    target.ll_rang_ball = Utils.findRequiredViewAsType(source, R.id.ll_rang_ball, "field 'll_rang_ball'", LinearLayout.class);
    target.ll_small_big_ball = Utils.findRequiredViewAsType(source, R.id.ll_small_big_ball, "field 'll_small_big_ball'", LinearLayout.class);
    // The home, draw and away rows each bind the same six views: a sign, a title and a data
    // TextView, a color and a sign RelativeLayout, and a sign ImageView; a layout change to one
    // row must keep all six ids with these classes.
    target.tv_home_sign = Utils.findRequiredViewAsType(source, R.id.tv_home_sign, "field 'tv_home_sign'", TextView.class);
    target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
    target.tv_home_data = Utils.findRequiredViewAsType(source, R.id.tv_home_data, "field 'tv_home_data'", TextView.class);
    target.rl_home_color = Utils.findRequiredViewAsType(source, R.id.rl_home_color, "field 'rl_home_color'", RelativeLayout.class);
    target.rl_home_sign = Utils.findRequiredViewAsType(source, R.id.rl_home_sign, "field 'rl_home_sign'", RelativeLayout.class);
    target.iv_home_sign = Utils.findRequiredViewAsType(source, R.id.iv_home_sign, "field 'iv_home_sign'", ImageView.class);
    target.tv_draw_sign = Utils.findRequiredViewAsType(source, R.id.tv_draw_sign, "field 'tv_draw_sign'", TextView.class);
    target.tv_draw_title = Utils.findRequiredViewAsType(source, R.id.tv_draw_title, "field 'tv_draw_title'", TextView.class);
    target.tv_draw_data = Utils.findRequiredViewAsType(source, R.id.tv_draw_data, "field 'tv_draw_data'", TextView.class);
    target.rl_draw_color = Utils.findRequiredViewAsType(source, R.id.rl_draw_color, "field 'rl_draw_color'", RelativeLayout.class);
    target.rl_draw_sign = Utils.findRequiredViewAsType(source, R.id.rl_draw_sign, "field 'rl_draw_sign'", RelativeLayout.class);
    target.iv_draw_sign = Utils.findRequiredViewAsType(source, R.id.iv_draw_sign, "field 'iv_draw_sign'", ImageView.class);
    target.tv_away_sign = Utils.findRequiredViewAsType(source, R.id.tv_away_sign, "field 'tv_away_sign'", TextView.class);
    target.tv_away_title = Utils.findRequiredViewAsType(source, R.id.tv_away_title, "field 'tv_away_title'", TextView.class);
    target.tv_away_data = Utils.findRequiredViewAsType(source, R.id.tv_away_data, "field 'tv_away_data'", TextView.class);
    target.rl_away_color = Utils.findRequiredViewAsType(source, R.id.rl_away_color, "field 'rl_away_color'", RelativeLayout.class);
    target.rl_away_sign = Utils.findRequiredViewAsType(source, R.id.rl_away_sign, "field 'rl_away_sign'", RelativeLayout.class);
    target.iv_away_sign = Utils.findRequiredViewAsType(source, R.id.iv_away_sign, "field 'iv_away_sign'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    // The small and big rows repeat the same six-view pattern as home, draw and away, with
    // tv_small_big_num bound between them rather than inside either row.
    target.tv_small_sign = Utils.findRequiredViewAsType(source, R.id.tv_small_sign, "field 'tv_small_sign'", TextView.class);
    target.tv_small_title = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tv_small_title'", TextView.class);
    target.tv_small_data = Utils.findRequiredViewAsType(source, R.id.tv_small_data, "field 'tv_small_data'", TextView.class);
    target.rl_small_color = Utils.findRequiredViewAsType(source, R.id.rl_small_color, "field 'rl_small_color'", RelativeLayout.class);
    target.rl_small_sign = Utils.findRequiredViewAsType(source, R.id.rl_small_sign, "field 'rl_small_sign'", RelativeLayout.class);
    target.iv_small_sign = Utils.findRequiredViewAsType(source, R.id.iv_small_sign, "field 'iv_small_sign'", ImageView.class);
    target.tv_small_big_num = Utils.findRequiredViewAsType(source, R.id.tv_small_big_num, "field 'tv_small_big_num'", TextView.class);
    target.tv_big_sign = Utils.findRequiredViewAsType(source, R.id.tv_big_sign, "field 'tv_big_sign'", TextView.class);
    target.tv_big_title = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tv_big_title'", TextView.class);
    target.tv_big_data = Utils.findRequiredViewAsType(source, R.id.tv_big_data, "field 'tv_big_data'", TextView.class);
    target.rl_big_color = Utils.findRequiredViewAsType(source, R.id.rl_big_color, "field 'rl_big_color'", RelativeLayout.class);
    target.rl_big_sign = Utils.findRequiredViewAsType(source, R.id.rl_big_sign, "field 'rl_big_sign'", RelativeLayout.class);
    target.iv_big_sign = Utils.findRequiredViewAsType(source, R.id.iv_big_sign, "field 'iv_big_sign'", ImageView.class);
    // rl_big_guo_sign and rl_small_guo_sign are ids separate from rl_big_sign and rl_small_sign;
    // both pairs must exist in the layout.
    target.rl_big_guo_sign = Utils.findRequiredViewAsType(source, R.id.rl_big_guo_sign, "field 'rl_big_guo_sign'", RelativeLayout.class);
    target.rl_small_guo_sign = Utils.findRequiredViewAsType(source, R.id.rl_small_guo_sign, "field 'rl_small_guo_sign'", RelativeLayout.class);
    // ll_plan_status and rl_pay_for are required like every other view here; there is no optional
    // lookup, so each id must be present in the inflated layout.
    target.ll_plan_status = Utils.findRequiredViewAsType(source, R.id.ll_plan_status, "field 'll_plan_status'", LinearLayout.class);
    // The match-state views come in pairs of ids, a RelativeLayout rl_match_* and a LinearLayout
    // ll_match_* for beginning and for ready; swapping the two kinds under an id fails the cast.
    target.rl_pay_for = Utils.findRequiredViewAsType(source, R.id.rl_pay_for, "field 'rl_pay_for'", RelativeLayout.class);
    target.rl_match_beginning = Utils.findRequiredViewAsType(source, R.id.rl_match_beginning, "field 'rl_match_beginning'", RelativeLayout.class);
    target.rl_match_ready = Utils.findRequiredViewAsType(source, R.id.rl_match_ready, "field 'rl_match_ready'", RelativeLayout.class);
    target.ll_match_beginning = Utils.findRequiredViewAsType(source, R.id.ll_match_beginning, "field 'll_match_beginning'", LinearLayout.class);
    target.ll_match_ready = Utils.findRequiredViewAsType(source, R.id.ll_match_ready, "field 'll_match_ready'", LinearLayout.class);
    // tv_hh, tv_mm and tv_ss are the last lookups, so a failure here comes after all 69 earlier
    // fields are assigned.
    target.tv_hh = Utils.findRequiredViewAsType(source, R.id.tv_hh, "field 'tv_hh'", TextView.class);
    target.tv_mm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tv_mm'", TextView.class);
    target.tv_ss = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tv_ss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once while the views stay reachable through
    // the activity.
    PSimSchemeBuyActivity target = this.target;
    // A second call, after target was nulled below, throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so every later unbind call meets the check above.
    this.target = null;

    // Sets all 72 fields the constructor assigned back to null in the same order; after this the
    // activity holds none of these views, and code reading them gets null.
    target.iv_color_form = null;
    target.tv_coin_num = null;
    target.wv_content = null;
    target.tv_creat_time = null;
    target.tv_bought = null;
    target.tv_match_title = null;
    target.civ_ava = null;
    target.tv_name = null;
    target.rl_attend_color = null;
    target.tv_win_rate = null;
    target.tv_sport_type = null;
    target.tv_name_title = null;
    target.cv_live = null;
    target.tv_day = null;
    target.tv_time = null;
    target.tv_league = null;
    target.rl_attend_match_color = null;
    target.tv_attend_match = null;
    target.civ_home_logo = null;
    target.civ_away_logo = null;
    target.tv_attend_title = null;
    target.tv_home_team = null;
    target.tv_score = null;
    target.tv_match_type = null;
    target.tv_away_team = null;
    target.tv_rang_ball_data = null;
    target.ll_rang_ball = null;
    target.ll_small_big_ball = null;
    target.tv_home_sign = null;
    target.tv_home_title = null;
    target.tv_home_data = null;
    target.rl_home_color = null;
    target.rl_home_sign = null;
    target.iv_home_sign = null;
    target.tv_draw_sign = null;
    target.tv_draw_title = null;
    target.tv_draw_data = null;
    target.rl_draw_color = null;
    target.rl_draw_sign = null;
    target.iv_draw_sign = null;
    target.tv_away_sign = null;
    target.tv_away_title = null;
    target.tv_away_data = null;
    target.rl_away_color = null;
    target.rl_away_sign = null;
    target.iv_away_sign = null;
    target.rv = null;
    target.rl_view = null;
    target.tv_small_sign = null;
    target.tv_small_title = null;
    target.tv_small_data = null;
    target.rl_small_color = null;
    target.rl_small_sign = null;
    target.iv_small_sign = null;
    target.tv_small_big_num = null;
    target.tv_big_sign = null;
    target.tv_big_title = null;
    target.tv_big_data = null;
    target.rl_big_color = null;
    target.rl_big_sign = null;
    target.iv_big_sign = null;
    target.rl_big_guo_sign = null;
    target.rl_small_guo_sign = null;
    target.ll_plan_status = null;
    target.rl_pay_for = null;
    target.rl_match_beginning = null;
    target.rl_match_ready = null;
    target.ll_match_beginning = null;
    target.ll_match_ready = null;
    target.tv_hh = null;
    target.tv_mm = null;
    target.tv_ss = null;
  }
}
