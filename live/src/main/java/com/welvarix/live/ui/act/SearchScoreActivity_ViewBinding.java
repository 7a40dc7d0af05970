/*
 * Binds SearchScoreActivity's search field and history container, and routes clicks on the
 * rl_arrow view to the activity's onClick. It keeps that view so that unbind can detach its
 * listener.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class SearchScoreActivity_ViewBinding implements Unbinder {
  private SearchScoreActivity target;

  private View arrowView;

  @UiThread
  public SearchScoreActivity_ViewBinding(SearchScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchScoreActivity_ViewBinding(final SearchScoreActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source,R.id.et_search, "field 'et_search'", EditText.class);
    target.flHistory = Utils.findRequiredViewAsType(source,R.id.fl_history, "field 'fl_history'", FrameLayout.class);
    // Only the view is needed here, so it is found without a type cast.
    arrowView = Utils.findRequiredView(source,R.id.rl_arrow, "method 'onClick'");
    // Debouncing ignores further clicks until the main thread re-enables the listener, so rapid
    // repeat taps reach onClick once.
    arrowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.flHistory = null;

    // The listener captures target, so clearing it stops the arrow view from keeping the finished
    // activity reachable.
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
