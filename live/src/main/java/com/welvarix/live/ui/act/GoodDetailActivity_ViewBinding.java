/*
 * Connects GoodDetailActivity's @BindView fields and its onClick method to views in the activity's
 * layout, and undoes that in unbind. The constructor looks up each id in the source view, throwing
 * if any is missing, and attaches a debouncing listener that forwards taps to target.onClick. The
 * three clickable views are kept in fields so unbind can detach their listeners after clearing the
 * target's view fields.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

/**
 * The fields below hold the three clickable views. unbind needs them to remove the listeners,
 * because tv_other has no field on the activity.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  private View view7f09062a;
  private View view7f090628;
  private View view7f090696;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent, and casts the
    // view to the given class.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is looked up once, stored in the target field, kept for unbind and given a
    // listener. ButterKnife's debouncing listener drops taps that arrive while an earlier one is
    // being handled.
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tvExplain' and method 'onClick'");
    target.tvExplain = Utils.castView(view, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurrentGold = Utils.findRequiredViewAsType(source, R.id.tv_current_gold, "field 'tvCurrentGold'", TextView.class);
    target.linCurrentGold = Utils.findRequiredViewAsType(source, R.id.lin_current_gold, "field 'linCurrentGold'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view7f090628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_other gets only a click listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onClick'");
    view7f090696 = view;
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
    GoodDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvExplain = null;
    target.tvTime = null;
    target.tvCurrentGold = null;
    target.linCurrentGold = null;
    target.tvExchange = null;

    // The listeners are removed so the views no longer hold a reference back to the activity
    // through target.onClick.
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
    view7f090628.setOnClickListener(null);
    view7f090628 = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
  }
}
