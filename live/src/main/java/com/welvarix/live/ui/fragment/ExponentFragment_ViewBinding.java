/*
 * Binds the layout views of an ExponentFragment to its fields and routes clicks on three region
 * layouts to the fragment's onClick. The constructor does all the lookups against the given root
 * view, so the fragment's fields are filled once it returns. unbind reverses this by clearing
 * every field and detaching the three click listeners. The three saved view references exist only
 * so unbind can reach those listeners later.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class ExponentFragment_ViewBinding implements Unbinder {
  private ExponentFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewAsia;

  private View viewEu;

  private View viewBs;

  @UiThread
  public ExponentFragment_ViewBinding(final ExponentFragment target, View source) {
    this.target = target;

    View view;
    // Utils throws if the id is missing or the view has the wrong type, and the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    // Looked up once as a plain View, so the same instance can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_asia, "field 'rl_asia' and method 'onClick'");
    target.asiaLayout = Utils.castView(view, R.id.rl_asia, "field 'rl_asia'", RelativeLayout.class);
    viewAsia = view;
    // Each of the three listeners passes the clicked view to the same target.onClick. The
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eu, "field 'rl_eu' and method 'onClick'");
    target.euLayout = Utils.castView(view, R.id.rl_eu, "field 'rl_eu'", RelativeLayout.class);
    viewEu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bs, "field 'rl_bs' and method 'onClick'");
    target.bsLayout = Utils.castView(view, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    viewBs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nothingLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExponentFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.asiaLayout = null;
    target.euLayout = null;
    target.bsLayout = null;
    target.nothingLayout = null;
    target.tvTab3 = null;
    target.tvTab2 = null;
    target.tvTab1 = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // fragment.
    viewAsia.setOnClickListener(null);
    viewAsia = null;
    viewEu.setOnClickListener(null);
    viewEu = null;
    viewBs.setOnClickListener(null);
    viewBs = null;
  }
}
