/*
 * Binds twelve view fields of the target fragment and routes taps on three of them to its onClick
 * method. The constructor looks up each view by id. For ll_all, ll_fc and ll_search it also keeps
 * the view and attaches a debouncing listener. unbind() nulls all twelve fields and then removes
 * the three listeners, so it needs the kept views rather than the fields it has just cleared. A
 * binder can be unbound only once.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PSimScoreMainFragment: its views to its fields, and clicks on its buttons to onClick;
 * unbind() clears them.
 */
public class PSimScoreMainFragment_ViewBinding implements Unbinder {
  private PSimScoreMainFragment target;

  /**
   * The three tappable views are kept here as well as in the target. unbind() clears the target's
   * fields before removing the listeners, so it needs these copies.
   */
  private View viewLlAll;

  private View viewLlFc;

  private View viewLlSearch;

  @UiThread
  public PSimScoreMainFragment_ViewBinding(final PSimScoreMainFragment target, View source) {
    this.target = target;

    // view is reused for each tappable lookup. It is found as a plain View, cast into the field,
    // saved, and then given a listener.
    View view;
    target.score_indicator = Utils.findRequiredViewAsType(source, R.id.score_indicator, "field 'score_indicator'", MagicIndicator.class);
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'mLLall' and method 'onClick'");
    target.mLLall = Utils.castView(view, R.id.ll_all, "field 'mLLall'", LinearLayout.class);
    viewLlAll = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the first
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick and pass it the tapped view, which is
        // the only thing that tells the three apart.
        target.onClick(p0);
      }
    });
    // mLlFlex is bound as a field only and gets no listener.
    target.mLlFlex = Utils.findRequiredViewAsType(source, R.id.ll_flex, "field 'mLlFlex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fc, "field 'mLLfc' and method 'onClick'");
    target.mLLfc = Utils.castView(view, R.id.ll_fc, "field 'mLLfc'", LinearLayout.class);
    viewLlFc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLLsearch' and method 'onClick'");
    target.mLLsearch = Utils.castView(view, R.id.ll_search, "field 'mLLsearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTVall = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTVall'", TextView.class);
    target.mTVfc = Utils.findRequiredViewAsType(source, R.id.tv_fc, "field 'mTVfc'", TextView.class);
    target.mTVsearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTVsearch'", TextView.class);
    target.mIVall = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIVall'", ImageView.class);
    target.mIVfc = Utils.findRequiredViewAsType(source, R.id.iv_fc, "field 'mIVfc'", ImageView.class);
    target.mIVsearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIVsearch'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_score, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimScoreMainFragment target = this.target;
    // A second unbind() throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.score_indicator = null;
    target.mLLall = null;
    target.mLlFlex = null;
    target.mLLfc = null;
    target.mLLsearch = null;
    target.mTVall = null;
    target.mTVfc = null;
    target.mTVsearch = null;
    target.mIVall = null;
    target.mIVfc = null;
    target.mIVsearch = null;
    target.mViewPager = null;

    // The listeners are removed so these views can no longer call into the unbound fragment, and
    // then each kept view is dropped.
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlFc.setOnClickListener(null);
    viewLlFc = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
