/*
 * Fills thirty-nine view fields of the activity from its window in one pass and releases them all
 * in unbind(). Most lookups also check the view's class. Those made with findRequiredView alone
 * only check that the id exists and store a plain View. No click listeners are set, so unbind()
 * only resets fields and the binding keeps no view references of its own.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.gallalio.simple.widget.PsimMarqueeTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PSimMatchInfoActivity: its views to its fields; unbind() clears them.
 */
public class PSimMatchInfoActivity_ViewBinding implements Unbinder {
  private PSimMatchInfoActivity target;

  @UiThread
  public PSimMatchInfoActivity_ViewBinding(PSimMatchInfoActivity target) {
    // The decor view covers the whole window, so this must run after the layout is set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimMatchInfoActivity_ViewBinding(final PSimMatchInfoActivity target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class. A layout change therefore shows up here at
    // bind time, not later as a null field or a bad cast.
    target.leftteam_iv = Utils.findRequiredViewAsType(source, R.id.leftteam_iv, "field 'leftteam_iv'", CircleImageView.class);
    // leftteam_tv, rightteam_tv and tv_weather are checked against PsimMarqueeTextView, so a plain
    // TextView under these ids fails the class check.
    target.leftteam_tv = Utils.findRequiredViewAsType(source, R.id.leftteam_tv, "field 'leftteam_tv'", PsimMarqueeTextView.class);
    target.rightteam_iv = Utils.findRequiredViewAsType(source, R.id.rightteam_iv, "field 'rightteam_iv'", CircleImageView.class);
    target.rightteam_tv = Utils.findRequiredViewAsType(source, R.id.rightteam_tv, "field 'rightteam_tv'", PsimMarqueeTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The class check, not the field name, decides what passes: the view under rl_top must be an
    // ImageView.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", ImageView.class);
    // Untyped lookup: v_top gets whatever view carries this id, with only a presence check. The
    // other findRequiredView lines below, such as v_anchor, v_menu, iv_left and llDownApk, work
    // the same way.
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.attent_iv = Utils.findRequiredViewAsType(source, R.id.attent_iv, "field 'attent_iv'", ImageView.class);
    target.iv_match_share = Utils.findRequiredViewAsType(source, R.id.iv_match_share, "field 'iv_match_share'", ImageView.class);
    target.rv_anchor = Utils.findRequiredViewAsType(source, R.id.rv_anchor, "field 'rv_anchor'", RecyclerView.class);
    target.v_anchor = Utils.findRequiredView(source, R.id.v_anchor, "field 'v_anchor'");
    target.v_like = Utils.findRequiredView(source, R.id.v_like, "field 'v_like'");
    target.v_like_left = Utils.findRequiredView(source, R.id.v_like_left, "field 'v_like_left'");
    target.v_like_right = Utils.findRequiredView(source, R.id.v_like_right, "field 'v_like_right'");
    target.tv_left_result = Utils.findRequiredViewAsType(source, R.id.tv_left_result, "field 'tv_left_result'", TextView.class);
    target.tv_right_result = Utils.findRequiredViewAsType(source, R.id.tv_right_result, "field 'tv_right_result'", TextView.class);
    target.v_menu = Utils.findRequiredView(source, R.id.v_menu, "field 'v_menu'");
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    // tv_league_name is bound to R.id.matcg_name_tv and tv_match_status to R.id.match_status.
    // Layout edits must keep those ids, not ones derived from the field names.
    target.tv_league_name = Utils.findRequiredViewAsType(source, R.id.matcg_name_tv, "field 'tv_league_name'", TextView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.tv_match_status = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'tv_match_status'", TextView.class);
    target.bsket_score_ays = Utils.findRequiredViewAsType(source, R.id.bsket_score_ays, "field 'bsket_score_ays'", TextView.class);
    target.foot_score_quater = Utils.findRequiredViewAsType(source, R.id.foot_score_quater, "field 'foot_score_quater'", TextView.class);
    target.bas_score_per_quarter_away = Utils.findRequiredViewAsType(source, R.id.bas_score_per_quarter_away, "field 'bas_score_per_quarter_away'", TextView.class);
    target.bas_score_per_quarter_home = Utils.findRequiredViewAsType(source, R.id.bas_score_per_quarter_home, "field 'bas_score_per_quarter_home'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", PsimMarqueeTextView.class);
    target.iv_left = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left'");
    target.iv_right = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right'");
    // The left and right button icon and text fields come in pairs of ImageView and TextView, each
    // with its own id and its own class check.
    target.ivRightButtonIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_button_icon, "field 'ivRightButtonIcon'", ImageView.class);
    target.ivLeftButtonIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_button_icon, "field 'ivLeftButtonIcon'", ImageView.class);
    target.tvRightBtnText = Utils.findRequiredViewAsType(source, R.id.tv_right_btn_text, "field 'tvRightBtnText'", TextView.class);
    target.tvLeftBtnText = Utils.findRequiredViewAsType(source, R.id.tv_left_btn_text, "field 'tvLeftBtnText'", TextView.class);
    target.llDownApk = Utils.findRequiredView(source, R.id.ll_down_apk, "field 'llDownApk'");
    target.llGetGift = Utils.findRequiredView(source, R.id.ll_get_gift, "field 'llGetGift'");
    target.linAnnouncement = Utils.findRequiredView(source, R.id.lin_announcement, "field 'linAnnouncement'");
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    // ll_right is the last lookup, and unbind() clears the fields in this same order.
    target.ll_right = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimMatchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the binding single-use: a second unbind() fails at the check
    // above.
    this.target = null;

    // Every field set in the constructor is reset here. A field added above needs a matching line
    // here, or the activity keeps that view after unbinding.
    target.leftteam_iv = null;
    target.leftteam_tv = null;
    target.rightteam_iv = null;
    target.rightteam_tv = null;
    target.viewPager = null;
    target.rlTop = null;
    target.v_top = null;
    target.magic_indicator = null;
    target.back_iv = null;
    target.attent_iv = null;
    target.iv_match_share = null;
    target.rv_anchor = null;
    target.v_anchor = null;
    target.v_like = null;
    target.v_like_left = null;
    target.v_like_right = null;
    target.tv_left_result = null;
    target.tv_right_result = null;
    target.v_menu = null;
    target.start_time_tv = null;
    target.tv_league_name = null;
    target.score_tv = null;
    target.tv_match_status = null;
    target.bsket_score_ays = null;
    target.foot_score_quater = null;
    target.bas_score_per_quarter_away = null;
    target.bas_score_per_quarter_home = null;
    target.tv_weather = null;
    target.iv_left = null;
    target.iv_right = null;
    target.ivRightButtonIcon = null;
    target.ivLeftButtonIcon = null;
    target.tvRightBtnText = null;
    target.tvLeftBtnText = null;
    target.llDownApk = null;
    target.llGetGift = null;
    target.linAnnouncement = null;
    target.tvAnnouncement = null;
    target.ll_right = null;
  }
}
