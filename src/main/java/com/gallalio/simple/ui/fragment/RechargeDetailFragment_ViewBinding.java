/*
 * Connects RechargeDetailFragment's fields to views found in a source view tree, and routes clicks
 * on the copy and customer-service views to the fragment's onClick. unbind undoes all of this
 * once, clearing the fields and the listeners.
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

public class RechargeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind uses this to reject a second call.
   */
  private RechargeDetailFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131363392;

  private View view2131363400;

  /**
   * Each lookup throws if its id is missing from source. The quoted text names the field or method
   * in that error message.
   */
  @UiThread
  public RechargeDetailFragment_ViewBinding(final RechargeDetailFragment target, View source) {
    this.target = target;

    target.tv_deposit_amount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tv_deposit_amount'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_amount_tip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'tv_amount_tip'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // These two are looked up as plain Views because the fragment only toggles their visibility.
    target.v_order_status = Utils.findRequiredView(source, R.id.v_order_status, "field 'v_order_status'");
    target.v_receive_date = Utils.findRequiredView(source, R.id.v_receive_date, "field 'v_receive_date'");
    target.tv_receive_date = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tv_receive_date'", TextView.class);
    target.tv_create_date = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tv_create_date'", TextView.class);
    target.tv_pay_tip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'tv_pay_tip'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view2131363392 = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    // Both listeners call the same onClick, which tells the views apart by id.
    // DebouncingOnClickListener drops clicks that come in quick succession.
    view2131363392.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131363400 = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    view2131363400.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice. Nulling the fields stops the fragment from
   * holding views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deposit_amount = null;
    target.tv_status = null;
    target.tv_amount_tip = null;
    target.tv_rate = null;
    target.tv_fee = null;
    target.v_order_status = null;
    target.v_receive_date = null;
    target.tv_receive_date = null;
    target.tv_create_date = null;
    target.tv_pay_tip = null;
    target.tv_order_time = null;
    target.tv_order_num = null;
    target.tv_remark = null;

    view2131363392.setOnClickListener(null);
    view2131363392 = null;
    view2131363400.setOnClickListener(null);
    view2131363400 = null;
  }
}
