/*
 * Finds the three text views in the inflated layout and assigns them to the fragment's
 * package-private fields, attaching debounced click listeners on recharge and use that both call
 * BalanceFragment.onClick. The clicked views are kept so unbind can clear their listeners along
 * with the fragment fields. unbind may run only once; a second call throws IllegalStateException.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  private View tvRechargeView;

  @UiThread
  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    this.target = target;

    View view;
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    target.tv_recharge = Utils.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    // Kept so unbind can remove this view's click listener.
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_use, "field 'tv_goto_use' and method 'onClick'");
    target.tv_goto_use = Utils.castView(view, R.id.tv_goto_use, "field 'tv_goto_use'", TextView.class);
    tvGotoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  private View tvGotoUseView;

  @Override
  @CallSuper
  public void unbind() {
    BalanceFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;
    target.tv_recharge = null;
    target.tv_goto_use = null;

    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvGotoUseView.setOnClickListener(null);
    tvGotoUseView = null;
  }
}
