/*
 * Connects HomeRankFragment's fields to views found by id under the given root, and sends clicks
 * on the four period labels to its onClick. The constructor looks up each required view, casts it
 * to the field's type, assigns it and keeps a reference to each clickable label. unbind undoes
 * this by clearing the fields and listeners, and it may be called only once.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvarix.live.R;

public class HomeRankFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private HomeRankFragment target;

  /**
   * These label references are kept only so unbind can remove listeners from the same views.
   */
  private View view7f0906ae;
  private View view7f0906b0;
  private View view7f0906af;
  private View view7f0906ad;

  @UiThread
  public HomeRankFragment_ViewBinding(HomeRankFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup fail with a message naming the
    // field, instead of leaving the field null.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_my_income, "field 'tl_my_income'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_income, "field 'vp_my_income'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_rank_day, "field 'tv_rank_day' and method 'onClick'");
    target.dayTab = Utils.castView(view, R.id.tv_rank_day, "field 'tv_rank_day'", TextView.class);
    view7f0906ae = view;
    // The debouncing listener filters rapid repeat clicks before target.onClick, on top of the
    // fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank_week, "field 'tv_rank_week' and method 'onClick'");
    target.weekTab = Utils.castView(view, R.id.tv_rank_week, "field 'tv_rank_week'", TextView.class);
    view7f0906b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank_month, "field 'tv_rank_month' and method 'onClick'");
    target.monthTab = Utils.castView(view, R.id.tv_rank_month, "field 'tv_rank_month'", TextView.class);
    view7f0906af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank_all, "field 'tv_rank_all' and method 'onClick'");
    target.allTab = Utils.castView(view, R.id.tv_rank_all, "field 'tv_rank_all'", TextView.class);
    view7f0906ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankFragment target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.dayTab = null;
    target.weekTab = null;
    target.monthTab = null;
    target.allTab = null;

    // Removing each listener drops the captured fragment reference held by the label view, so the
    // views no longer keep the fragment reachable.
    view7f0906ae.setOnClickListener(null);
    view7f0906ae = null;
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
    view7f0906af.setOnClickListener(null);
    view7f0906af = null;
    view7f0906ad.setOnClickListener(null);
    view7f0906ad = null;
  }
}
