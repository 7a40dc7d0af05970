/*
 * Assigns the rank RadioGroup, the month and week RadioButtons and the ViewPager from the given
 * root view to ContributionFragment's fields, and sets all four to null on unbind. Each lookup
 * throws if its id is missing or the view has a different type, and the field description is used
 * in the message.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class ContributionFragment_ViewBinding implements Unbinder {
  private ContributionFragment target;

  @UiThread
  public ContributionFragment_ViewBinding(ContributionFragment target, View source) {
    this.target = target;

    target.rgRank = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'rgRank'", RadioGroup.class);
    target.rbtnMonth = Utils.findRequiredViewAsType(source, R.id.rbtn_month, "field 'rbtnMonth'", RadioButton.class);
    target.rbtnWeek = Utils.findRequiredViewAsType(source, R.id.rbtn_week, "field 'rbtnWeek'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRank = null;
    target.rbtnMonth = null;
    target.rbtnWeek = null;
    target.viewPager = null;
  }
}
