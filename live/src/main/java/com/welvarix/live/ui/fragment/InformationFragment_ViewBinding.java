/*
 * Binds the views of an InformationFragment layout to that fragment's fields, and later releases
 * them. The constructor looks up each view by id in the given root view and stores it on the
 * target. unbind nulls every one of those fields and the stored target, so it is meant to be
 * called once, after construction, when the fragment's views go away.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.welvarix.live.widget.HorizontalListView;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // The quoted text is used only in the exception ButterKnife throws when the id is not found or
    // the view is not of the requested class, so binding fails at once rather than leaving a null
    // field.
    target.tv_tiem = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.tv_infustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.rank_ll = Utils.findRequiredViewAsType(source, R.id.rank_ll, "field 'rank_ll'", LinearLayout.class);
    target.rank_list = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rank_list'", HorizontalListView.class);
    target.gift_list = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'gift_list'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first because the field is cleared before the fragment's
    // fields are nulled.
    InformationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tiem = null;
    target.tv_infustry = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_city = null;
    target.tv_constellation = null;
    target.rank_ll = null;
    target.rank_list = null;
    target.gift_list = null;
  }
}
