/*
 * Binds PsimSignDialog's five view fields from the inflated layout and routes clicks on btn_sign,
 * tv_rule and iv_close through ButterKnife's DebouncingOnClickListener to one onViewClicked. That
 * method tells the three views apart by id. Each clicked view is kept in its own field so unbind
 * can remove its listener. The description strings are what ButterKnife reports when a required
 * view is missing from the layout.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PsimSignDialog_ViewBinding implements Unbinder {
  private PsimSignDialog target;

  private View btnSignView;

  private View tvRuleView;

  private View ivCloseView;

  @UiThread
  public PsimSignDialog_ViewBinding(PsimSignDialog target, View source) {
    this.target = target;

    View view;
    target.tvContinueDate = Utils.findRequiredViewAsType(source, R.id.tv_continue_date, "field 'tvContinueDate'", TextView.class);
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    target.v_rule = Utils.findRequiredView(source, R.id.v_rule, "field 'v_rule'");
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    // btn_sign is both a field and a click target. It is looked up once, cast to Button for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_rule and iv_close have no dialog fields. They are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls target first so a second call throws. It then clears the five fields and detaches all
   * three listeners, so none of these views keeps a reference to the dialog after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    PsimSignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinueDate = null;
    target.tvRuleContent = null;
    target.v_rule = null;
    target.rvDate = null;
    target.btnSign = null;

    btnSignView.setOnClickListener(null);
    btnSignView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
