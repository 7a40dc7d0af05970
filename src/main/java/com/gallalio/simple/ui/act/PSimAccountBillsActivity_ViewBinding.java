/*
 * Fills four view fields of the activity (a ViewPager, a MagicIndicator, a LinearLayout and a
 * FrameLayout) from its window and clears them again in unbind(). No click listeners are set, so
 * unbinding only resets fields.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PSimAccountBillsActivity: its views to its fields; unbind() clears them.
 */
public class PSimAccountBillsActivity_ViewBinding implements Unbinder {
  private PSimAccountBillsActivity target;

  @UiThread
  public PSimAccountBillsActivity_ViewBinding(PSimAccountBillsActivity target) {
    // Lookups run against the decor view, so the content view must already be in place when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimAccountBillsActivity_ViewBinding(final PSimAccountBillsActivity target, View source) {
    this.target = target;

    // The field viewPager is looked up under R.id.vp, so a layout change must keep that id, not
    // one named after the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // Each typed lookup throws IllegalStateException naming the quoted field if the id is absent
    // or the view is not of the given class, so a layout mismatch fails at bind time.
    target.ll_account_bills = Utils.findRequiredViewAsType(source, R.id.ll_account_bills, "field 'll_account_bills'", LinearLayout.class);
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimAccountBillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magic_indicator = null;
    target.ll_account_bills = null;
    target.rl_nothing = null;
  }
}
