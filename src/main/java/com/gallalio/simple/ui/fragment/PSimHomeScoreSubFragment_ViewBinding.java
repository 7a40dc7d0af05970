/*
 * Fills six view fields of the target fragment from its layout in the constructor and empties them
 * in unbind(). The two steps share nothing but the stored target.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PSimHomeScoreSubFragment: its views to its fields; unbind() clears them.
 */
public class PSimHomeScoreSubFragment_ViewBinding implements Unbinder {
  private PSimHomeScoreSubFragment target;

  /**
   * Lookups run in the order written. The first one whose id is missing or whose view has the
   * wrong type throws, and the fields after it stay unset.
   */
  @UiThread
  public PSimHomeScoreSubFragment_ViewBinding(final PSimHomeScoreSubFragment target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
    // The view under ll_calendar must be a CardView for this cast to pass.
    target.mLLcalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'mLLcalendar'", CardView.class);
    target.mFlcalendar = Utils.findRequiredViewAsType(source, R.id.fl_calendar, "field 'mFlcalendar'", FrameLayout.class);
    target.mIvCalendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimHomeScoreSubFragment target = this.target;
    // Once the target is null, a further unbind() throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.mViewPager = null;
    target.rg_status = null;
    target.mLLcalendar = null;
    target.mFlcalendar = null;
    target.mIvCalendar = null;
  }
}
