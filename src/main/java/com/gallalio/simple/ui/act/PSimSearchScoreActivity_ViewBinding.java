/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up the search box, pager and indicator, assigns them to the activity, and
 * attaches debouncing listeners to the back arrow and cancel views that call onClick. unbind
 * reverses all of this and may run once.
 */
package com.gallalio.simple.ui.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.gallalio.simple.widget.PSimClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PSimSearchScoreActivity_ViewBinding implements Unbinder {
  private PSimSearchScoreActivity target;

  /**
   * These two views are kept only so unbind can detach their listeners.
   */
  private View ivBackArrowView;

  private View tvCancelView;

  @UiThread
  public PSimSearchScoreActivity_ViewBinding(PSimSearchScoreActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimSearchScoreActivity_ViewBinding(final PSimSearchScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is of another
    // type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", PSimClearEditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "method 'onClick'");
    ivBackArrowView = view;
    // Debouncing drops repeat clicks that arrive before the listener is re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSearchScoreActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.mViewPager = null;
    target.magic_indicator = null;

    // Removing the listeners stops the views holding the activity through the anonymous listeners,
    // which capture target.
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
