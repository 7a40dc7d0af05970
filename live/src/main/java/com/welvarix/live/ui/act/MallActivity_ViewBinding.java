/*
 * Binds the mall screen's views from a layout root onto MallActivity fields and sends taps on
 * three of them to the activity's onClick, then undoes this in unbind. The constructor looks up
 * each view by resource id, and ButterKnife throws if a view is missing or has the wrong class.
 * The three clickable views also get a debounced listener and are kept in fields so unbind can
 * detach them. unbind works once: it clears the target reference first, nulls every bound field,
 * then removes the listeners.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View exchangeClickView;

  private View recordClickView;

  /**
   * The tv_other view has a click binding but no field on the activity, so this reference is the
   * only way unbind can reach it.
   */
  private View otherClickView;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // Uses the window's decor view as the search root, so the lookups can succeed only after the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.levelImage = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The lookup and the type check are split here so one view can be both a field and a click
    // source; the quoted text names both uses for the exception message.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
    target.exchangeText = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls doClick.
    // All three listeners call the same onClick, so the activity tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coinText = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.recordText = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onClick'");
    otherClickView = view;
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
    MallActivity target = this.target;
    // Because the first call nulled target, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
    target.nicknameText = null;
    target.levelImage = null;
    target.timeText = null;
    target.exchangeText = null;
    target.coinText = null;
    target.recordText = null;
    target.refreshLayout = null;
    target.goodList = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity, so
    // the view tree no longer holds it.
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
  }
}
