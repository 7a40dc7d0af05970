/*
 * Looks up HomeTrendsFragment's view pager, publish icon and magic indicator in an inflated view
 * and stores them in the fragment's fields. Taps on the icon go to the fragment's onClick through
 * a listener that filters rapid repeat clicks. unbind clears the fields and that listener, and it
 * can run only once.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTrendsFragment_ViewBinding implements Unbinder {
  private HomeTrendsFragment target;

  /**
   * Kept so unbind can remove the click listener, which holds the fragment, from this same view.
   */
  private View viewIvFabu;

  @UiThread
  public HomeTrendsFragment_ViewBinding(final HomeTrendsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field text when the id
    // is missing or the view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'iv_fabu' and method 'onClick'");
    target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'iv_fabu'", ImageView.class);
    viewIvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTrendsFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivFabu = null;
    target.magicIndicator = null;

    // Removing the listener stops a later tap from calling onClick on a fragment whose view fields
    // are now null.
    viewIvFabu.setOnClickListener(null);
    viewIvFabu = null;
  }
}
