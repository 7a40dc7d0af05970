/*
 * Fills the view fields of SchemeBuyActivity from its window's layout and clears them on unbind,
 * with one assignment per field and the same order in both methods. Each lookup pairs a resource
 * id with the class the field is declared as, so the layout, the field types and this class must
 * agree; a missing id or a view of another class fails inside the constructor. The fields come in
 * runs by prefix: title and name details, match and team views, a rang ball block, a small big
 * ball block, and status, timing and coin views. The home, draw, away, big and small runs each
 * repeat one five-view pattern.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchemeBuyActivity_ViewBinding implements Unbinder {
  private SchemeBuyActivity target;

  @UiThread
  public SchemeBuyActivity_ViewBinding(SchemeBuyActivity target) {
    // Binding against the decor view searches the whole window, so any id anywhere in the
    // activity's view tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemeBuyActivity_ViewBinding(SchemeBuyActivity target, View source) {
    // target is stored first so that unbind can clear these same fields later. If a lookup throws
    // partway through, the fields already assigned stay set on the activity.
    this.target = target;

    // The first run binds the title, creation time, bought count, color form image, avatar, name,
    // name title and win-rate views. The quoted strings only describe the field in any lookup
    // error.
    target.matchTitleText = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tv_match_title'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.boughtText = Utils.findRequiredViewAsType(source, R.id.tv_bought, "field 'tv_bought'", TextView.class);
    target.colorFormImage = Utils.findRequiredViewAsType(source, R.id.iv_color_form, "field 'iv_color_form'", ImageView.class);
    // CircleImageView comes from the hdodenhof library. avatarImage and both team logo fields must
    // be declared as that class or a supertype for these assignments to compile.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.civ_ava, "field 'civ_ava'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.nameTitleText = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_name_title'", TextView.class);
    // attendColorLayout with attendTitleText, and attendMatchColorLayout with attendMatchText
    // further down, each bind a RelativeLayout next to a TextView. The same color-layout prefix
    // recurs in the five-view runs.
    target.attendColorLayout = Utils.findRequiredViewAsType(source, R.id.rl_attend_color, "field 'rl_attend_color'", RelativeLayout.class);
    target.attendTitleText = Utils.findRequiredViewAsType(source, R.id.tv_attend_title, "field 'tv_attend_title'", TextView.class);
    target.winRateText = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", TextView.class);
    // The RecyclerView here and the CardView below are the android.support.v7 classes, so the
    // layout must use those same classes or the type check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The match run binds day, sport type, league and time, then home team name and logo, score,
    // match type, and away logo and name. The away name field is called awayTeamName, while the
    // other text fields end in Text.
    target.dayText = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.sportTypeText = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tv_sport_type'", TextView.class);
    target.leagueText = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tv_league'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.attendMatchColorLayout = Utils.findRequiredViewAsType(source, R.id.rl_attend_match_color, "field 'rl_attend_match_color'", RelativeLayout.class);
    target.attendMatchText = Utils.findRequiredViewAsType(source, R.id.tv_attend_match, "field 'tv_attend_match'", TextView.class);
    target.homeTeamText = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'tv_home_team'", TextView.class);
    target.homeLogoImage = Utils.findRequiredViewAsType(source, R.id.civ_home_logo, "field 'civ_home_logo'", CircleImageView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.matchTypeText = Utils.findRequiredViewAsType(source, R.id.tv_match_type, "field 'tv_match_type'", TextView.class);
    target.awayLogoImage = Utils.findRequiredViewAsType(source, R.id.civ_away_logo, "field 'civ_away_logo'", CircleImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'tv_away_team'", TextView.class);
    // The rang ball block opens with its container and data text, followed by one data text each
    // for home, draw and away.
    target.rangBallLayout = Utils.findRequiredViewAsType(source, R.id.ll_rang_ball, "field 'll_rang_ball'", LinearLayout.class);
    target.rangBallDataText = Utils.findRequiredViewAsType(source, R.id.tv_rang_ball_data, "field 'tv_rang_ball_data'", TextView.class);
    target.homeDataText = Utils.findRequiredViewAsType(source, R.id.tv_home_data, "field 'tv_home_data'", TextView.class);
    target.drawDataText = Utils.findRequiredViewAsType(source, R.id.tv_draw_data, "field 'tv_draw_data'", TextView.class);
    target.awayDataText = Utils.findRequiredViewAsType(source, R.id.tv_away_data, "field 'tv_away_data'", TextView.class);
    // Home, draw and away each get the same five views in the same order: color layout, sign
    // layout, sign text, title text and sign image. Adding another option means adding all five
    // here and in unbind.
    target.homeColorLayout = Utils.findRequiredViewAsType(source, R.id.rl_home_color, "field 'rl_home_color'", RelativeLayout.class);
    target.homeSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_home_sign, "field 'rl_home_sign'", RelativeLayout.class);
    target.homeSignText = Utils.findRequiredViewAsType(source, R.id.tv_home_sign, "field 'tv_home_sign'", TextView.class);
    target.homeTitleText = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
    target.homeSignImage = Utils.findRequiredViewAsType(source, R.id.iv_home_sign, "field 'iv_home_sign'", ImageView.class);
    // Draw repeats the home pattern with its own rl_draw, tv_draw and iv_draw ids.
    target.drawColorLayout = Utils.findRequiredViewAsType(source, R.id.rl_draw_color, "field 'rl_draw_color'", RelativeLayout.class);
    target.drawSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_draw_sign, "field 'rl_draw_sign'", RelativeLayout.class);
    target.drawSignText = Utils.findRequiredViewAsType(source, R.id.tv_draw_sign, "field 'tv_draw_sign'", TextView.class);
    target.drawTitleText = Utils.findRequiredViewAsType(source, R.id.tv_draw_title, "field 'tv_draw_title'", TextView.class);
    target.drawSignImage = Utils.findRequiredViewAsType(source, R.id.iv_draw_sign, "field 'iv_draw_sign'", ImageView.class);
    target.awayColorLayout = Utils.findRequiredViewAsType(source, R.id.rl_away_color, "field 'rl_away_color'", RelativeLayout.class);
    target.awaySignLayout = Utils.findRequiredViewAsType(source, R.id.rl_away_sign, "field 'rl_away_sign'", RelativeLayout.class);
    target.awaySignText = Utils.findRequiredViewAsType(source, R.id.tv_away_sign, "field 'tv_away_sign'", TextView.class);
    target.awayTitleText = Utils.findRequiredViewAsType(source, R.id.tv_away_title, "field 'tv_away_title'", TextView.class);
    target.awaySignImage = Utils.findRequiredViewAsType(source, R.id.iv_away_sign, "field 'iv_away_sign'", ImageView.class);
    // The small big ball block follows the rang ball shape with two options: a container, a number
    // text, and big and small data texts.
    target.smallBigBallLayout = Utils.findRequiredViewAsType(source, R.id.ll_small_big_ball, "field 'll_small_big_ball'", LinearLayout.class);
    target.smallBigNumText = Utils.findRequiredViewAsType(source, R.id.tv_small_big_num, "field 'tv_small_big_num'", TextView.class);
    target.bigDataText = Utils.findRequiredViewAsType(source, R.id.tv_big_data, "field 'tv_big_data'", TextView.class);
    target.smallDataText = Utils.findRequiredViewAsType(source, R.id.tv_small_data, "field 'tv_small_data'", TextView.class);
    // Big and small each repeat the five-view pattern used for home, draw and away.
    target.bigColorLayout = Utils.findRequiredViewAsType(source, R.id.rl_big_color, "field 'rl_big_color'", RelativeLayout.class);
    target.bigSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_big_sign, "field 'rl_big_sign'", RelativeLayout.class);
    target.bigSignText = Utils.findRequiredViewAsType(source, R.id.tv_big_sign, "field 'tv_big_sign'", TextView.class);
    target.bigTitleText = Utils.findRequiredViewAsType(source, R.id.tv_big_title, "field 'tv_big_title'", TextView.class);
    target.bigSignImage = Utils.findRequiredViewAsType(source, R.id.iv_big_sign, "field 'iv_big_sign'", ImageView.class);
    target.smallColorLayout = Utils.findRequiredViewAsType(source, R.id.rl_small_color, "field 'rl_small_color'", RelativeLayout.class);
    target.smallSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_small_sign, "field 'rl_small_sign'", RelativeLayout.class);
    target.smallSignText = Utils.findRequiredViewAsType(source, R.id.tv_small_sign, "field 'tv_small_sign'", TextView.class);
    target.smallTitleText = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tv_small_title'", TextView.class);
    target.smallSignImage = Utils.findRequiredViewAsType(source, R.id.iv_small_sign, "field 'iv_small_sign'", ImageView.class);
    // These two guo sign layouts have no matching text, title or image and sit outside the
    // five-view runs.
    target.bigGuoSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_big_guo_sign, "field 'rl_big_guo_sign'", RelativeLayout.class);
    target.smallGuoSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_small_guo_sign, "field 'rl_small_guo_sign'", RelativeLayout.class);
    // The closing run binds plan status, the live card, the beginning and ready views, the content
    // web view, the hh, mm and ss texts, the view layout, the coin number and the pay-for layout.
    target.planStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan_status, "field 'll_plan_status'", LinearLayout.class);
    target.liveCard = Utils.findRequiredViewAsType(source, R.id.cv_live, "field 'cv_live'", CardView.class);
    // Beginning and ready each have a LinearLayout bound here and a RelativeLayout panel bound
    // below. The two use different ids, ll_ and rl_, and go to separate fields.
    target.matchBeginningLayout = Utils.findRequiredViewAsType(source, R.id.ll_match_beginning, "field 'll_match_beginning'", LinearLayout.class);
    target.matchReadyLayout = Utils.findRequiredViewAsType(source, R.id.ll_match_ready, "field 'll_match_ready'", LinearLayout.class);
    // contentWebView is only located here; nothing in this class configures it or loads content
    // into it.
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.hoursText = Utils.findRequiredViewAsType(source, R.id.tv_hh, "field 'tv_hh'", TextView.class);
    target.minutesText = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tv_mm'", TextView.class);
    target.secondsText = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tv_ss'", TextView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    target.matchBeginningPanel = Utils.findRequiredViewAsType(source, R.id.rl_match_beginning, "field 'rl_match_beginning'", RelativeLayout.class);
    target.matchReadyPanel = Utils.findRequiredViewAsType(source, R.id.rl_match_ready, "field 'rl_match_ready'", RelativeLayout.class);
    target.coinNumText = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    target.payForLayout = Utils.findRequiredViewAsType(source, R.id.rl_pay_for, "field 'rl_pay_for'", RelativeLayout.class);
  }

  /**
   * The null check makes a second unbind throw, and target is cleared first so this binder no
   * longer holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SchemeBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null in the same order, which keeps
    // the two lists easy to compare when a view is added or removed.
    target.matchTitleText = null;
    target.createTimeText = null;
    target.boughtText = null;
    target.colorFormImage = null;
    target.avatarImage = null;
    target.nameText = null;
    target.nameTitleText = null;
    target.attendColorLayout = null;
    target.attendTitleText = null;
    target.winRateText = null;
    target.recyclerView = null;
    target.dayText = null;
    target.sportTypeText = null;
    target.leagueText = null;
    target.timeText = null;
    target.attendMatchColorLayout = null;
    target.attendMatchText = null;
    target.homeTeamText = null;
    target.homeLogoImage = null;
    target.scoreText = null;
    target.matchTypeText = null;
    target.awayLogoImage = null;
    target.awayTeamName = null;
    target.rangBallLayout = null;
    target.rangBallDataText = null;
    target.homeDataText = null;
    target.drawDataText = null;
    target.awayDataText = null;
    target.homeColorLayout = null;
    target.homeSignLayout = null;
    target.homeSignText = null;
    target.homeTitleText = null;
    target.homeSignImage = null;
    target.drawColorLayout = null;
    target.drawSignLayout = null;
    target.drawSignText = null;
    target.drawTitleText = null;
    target.drawSignImage = null;
    target.awayColorLayout = null;
    target.awaySignLayout = null;
    target.awaySignText = null;
    target.awayTitleText = null;
    target.awaySignImage = null;
    target.smallBigBallLayout = null;
    target.smallBigNumText = null;
    target.bigDataText = null;
    target.smallDataText = null;
    target.bigColorLayout = null;
    target.bigSignLayout = null;
    target.bigSignText = null;
    target.bigTitleText = null;
    target.bigSignImage = null;
    target.smallColorLayout = null;
    target.smallSignLayout = null;
    target.smallSignText = null;
    target.smallTitleText = null;
    target.smallSignImage = null;
    target.bigGuoSignLayout = null;
    target.smallGuoSignLayout = null;
    target.planStatusLayout = null;
    target.liveCard = null;
    target.matchBeginningLayout = null;
    target.matchReadyLayout = null;
    target.contentWebView = null;
    target.hoursText = null;
    target.minutesText = null;
    target.secondsText = null;
    target.viewLayout = null;
    target.matchBeginningPanel = null;
    target.matchReadyPanel = null;
    target.coinNumText = null;
    target.payForLayout = null;
  }
}
