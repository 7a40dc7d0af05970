/*
 * Wires an EditOrderActivity to its layout by resource id, storing five TextViews in the
 * activity's fields and routing clicks on three other views to its one onClick handler. The
 * constructors run on the UI thread before the activity reads those fields, and unbind undoes the
 * work once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class EditOrderActivity_ViewBinding implements Unbinder {
  private EditOrderActivity target;

  private View viewOther;
  private View viewLinAddress;
  private View viewBtnSure;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodAmount = Utils.findRequiredViewAsType(source, R.id.tv_good_amount, "field 'tvGoodAmount'", TextView.class);
    // findRequiredView throws if the id is absent, and the string names the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onClick'");
    // Kept so unbind can detach this listener later.
    viewOther = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_address, "method 'onClick'");
    viewLinAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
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
    EditOrderActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContact = null;
    target.tvAddress = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodAmount = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewLinAddress.setOnClickListener(null);
    viewLinAddress = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
