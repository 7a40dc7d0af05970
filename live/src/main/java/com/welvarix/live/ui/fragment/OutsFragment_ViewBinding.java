/*
 * Binds views from an inflated layout into the fields of an OutsFragment and later clears them.
 * The constructor looks up each view id under the source view, checks it against the expected
 * widget class and assigns it to the matching field on the target. unbind drops the binding's
 * reference to the target and sets each of those fields back to null. Calls must come in order:
 * construct once per inflated view, then unbind once, since a second unbind throws.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep this object and release all of its
 * view references through the single unbind call.
 */
public class OutsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; it is set in the constructor and nulled by unbind, and
   * that null value is also what marks the bindings as already cleared.
   */
  private OutsFragment target;

  /**
   * Must run on the main thread because it reads views from the hierarchy; source is the root to
   * search, and every id below must exist somewhere under it.
   */
  @UiThread
  public OutsFragment_ViewBinding(OutsFragment target, View source) {
    // Stored before any lookup so that unbind can reach the same fragment later.
    this.target = target;

    // Each lookup throws instead of returning null when the id is absent or the view is not of the
    // given class, and the quoted text names the field in that error message. A layout missing any
    // one of these ids therefore makes construction fail at the first missing id, leaving the
    // fields after it unassigned.
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.hometeam_tv, "field 'hometeam_tv'", TextView.class);
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.hometeam_iv, "field 'hometeam_iv'", CircleImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayteam_tv, "field 'awayteam_tv'", TextView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.awayteam_iv, "field 'awayteam_iv'", CircleImageView.class);
    // Container view for the match statistics, bound as a LinearLayout, so the layout element with
    // this id must be one.
    target.matchDataLayout = Utils.findRequiredViewAsType(source, R.id.match_data_ll, "field 'match_data_ll'", LinearLayout.class);
    target.textLiveList = Utils.findRequiredViewAsType(source, R.id.text_live_list, "field 'text_live_list'", RecyclerView.class);
    // Eight numbered rows follow, with id suffixes 1 through 8; each row binds a home ProgressBar
    // and TextView, then an away ProgressBar and TextView. Changing the row count means adding or
    // removing four lookups here and the four matching null assignments in unbind.
    target.homeDateProgress1 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_1, "field 'hometeam_date_progress_1'", ProgressBar.class);
    target.homeDateText1 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_1, "field 'hometeam_date_tv_1'", TextView.class);
    target.awayDataProgress1 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_1, "field 'awayteam_data_progress_1'", ProgressBar.class);
    target.awayDataText1 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_1, "field 'awayteam_data_tv_1'", TextView.class);
    target.homeDateProgress2 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_2, "field 'hometeam_date_progress_2'", ProgressBar.class);
    target.homeDateText2 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_2, "field 'hometeam_date_tv_2'", TextView.class);
    target.awayDataProgress2 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_2, "field 'awayteam_data_progress_2'", ProgressBar.class);
    target.awayDataText2 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_2, "field 'awayteam_data_tv_2'", TextView.class);
    target.homeDateProgress3 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_3, "field 'hometeam_date_progress_3'", ProgressBar.class);
    target.homeDateText3 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_3, "field 'hometeam_date_tv_3'", TextView.class);
    target.awayDataProgress3 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_3, "field 'awayteam_data_progress_3'", ProgressBar.class);
    target.awayDataText3 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_3, "field 'awayteam_data_tv_3'", TextView.class);
    target.homeDateProgress4 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_4, "field 'hometeam_date_progress_4'", ProgressBar.class);
    target.homeDateText4 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_4, "field 'hometeam_date_tv_4'", TextView.class);
    target.awayDataProgress4 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_4, "field 'awayteam_data_progress_4'", ProgressBar.class);
    target.awayDataText4 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_4, "field 'awayteam_data_tv_4'", TextView.class);
    target.homeDateProgress5 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_5, "field 'hometeam_date_progress_5'", ProgressBar.class);
    target.homeDateText5 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_5, "field 'hometeam_date_tv_5'", TextView.class);
    target.awayDataProgress5 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_5, "field 'awayteam_data_progress_5'", ProgressBar.class);
    target.awayDataText5 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_5, "field 'awayteam_data_tv_5'", TextView.class);
    target.homeDateProgress6 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_6, "field 'hometeam_date_progress_6'", ProgressBar.class);
    target.homeDateText6 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_6, "field 'hometeam_date_tv_6'", TextView.class);
    target.awayDataProgress6 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_6, "field 'awayteam_data_progress_6'", ProgressBar.class);
    target.awayDataText6 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_6, "field 'awayteam_data_tv_6'", TextView.class);
    target.homeDateProgress7 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_7, "field 'hometeam_date_progress_7'", ProgressBar.class);
    target.homeDateText7 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_7, "field 'hometeam_date_tv_7'", TextView.class);
    target.awayDataProgress7 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_7, "field 'awayteam_data_progress_7'", ProgressBar.class);
    target.awayDataText7 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_7, "field 'awayteam_data_tv_7'", TextView.class);
    target.homeDateProgress8 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_progress_8, "field 'hometeam_date_progress_8'", ProgressBar.class);
    target.homeDateText8 = Utils.findRequiredViewAsType(source, R.id.hometeam_date_tv_8, "field 'hometeam_date_tv_8'", TextView.class);
    target.awayDataProgress8 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_progress_8, "field 'awayteam_data_progress_8'", ProgressBar.class);
    target.awayDataText8 = Utils.findRequiredViewAsType(source, R.id.awayteam_data_tv_8, "field 'awayteam_data_tv_8'", TextView.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this version, or these
   * fields would stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear this.target first and still reach the fragment's fields
    // afterwards.
    OutsFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared here so this binding object no longer holds the fragment.
    this.target = null;

    // Nulling each view field lets the old view hierarchy be collected while the fragment instance
    // itself lives on; fragment code that touches these fields after unbind will see null.
    target.homeTeamName = null;
    target.homeTeamLogo = null;
    target.awayTeamName = null;
    target.awayTeamLogo = null;
    target.matchDataLayout = null;
    target.textLiveList = null;
    target.homeDateProgress1 = null;
    target.homeDateText1 = null;
    target.awayDataProgress1 = null;
    target.awayDataText1 = null;
    target.homeDateProgress2 = null;
    target.homeDateText2 = null;
    target.awayDataProgress2 = null;
    target.awayDataText2 = null;
    target.homeDateProgress3 = null;
    target.homeDateText3 = null;
    target.awayDataProgress3 = null;
    target.awayDataText3 = null;
    target.homeDateProgress4 = null;
    target.homeDateText4 = null;
    target.awayDataProgress4 = null;
    target.awayDataText4 = null;
    target.homeDateProgress5 = null;
    target.homeDateText5 = null;
    target.awayDataProgress5 = null;
    target.awayDataText5 = null;
    target.homeDateProgress6 = null;
    target.homeDateText6 = null;
    target.awayDataProgress6 = null;
    target.awayDataText6 = null;
    target.homeDateProgress7 = null;
    target.homeDateText7 = null;
    target.awayDataProgress7 = null;
    target.awayDataText7 = null;
    // The last row is cleared in the same order the constructor bound it, so each bound field has
    // exactly one matching null assignment.
    target.homeDateProgress8 = null;
    target.homeDateText8 = null;
    target.awayDataProgress8 = null;
    target.awayDataText8 = null;
  }
}
