/*
 * Binds PSimHomeActivity's tab icons, selected-state icons and badge text views to views found
 * under a root view, and routes clicks on five tab containers to target.onClick through debounced
 * listeners. The constructor must run on the UI thread after the activity's content view is in
 * place. unbind undoes the binding: it nulls the activity fields and detaches each listener. Each
 * tab view is kept in its own field so unbind can detach its listener, including the home, match
 * and my tabs, which have no field on the activity.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind fails at its guard.
   */
  private PSimHomeActivity target;

  /**
   * Tab views kept only so unbind can remove their click listeners.
   */
  private View viewLiveTab;

  private View viewChatTab;

  private View viewHomeTab;

  private View viewMatchTab;

  private View viewMyTab;

  @UiThread
  public PSimHomeActivity_ViewBinding(PSimHomeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimHomeActivity_ViewBinding(final PSimHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.home_tab_iv = Utils.findRequiredViewAsType(source, R.id.home_tab_iv, "field 'home_tab_iv'", ImageView.class);
    target.match_tab_iv = Utils.findRequiredViewAsType(source, R.id.match_tab_iv, "field 'match_tab_iv'", ImageView.class);
    target.live_tab_iv = Utils.findRequiredViewAsType(source, R.id.live_tab_iv, "field 'live_tab_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_tab, "field 'live_tab' and method 'onClick'");
    target.live_tab = view;
    viewLiveTab = view;
    // The debouncing listener drops repeat clicks that come before the main thread re-enables it,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.my_tab_iv = Utils.findRequiredViewAsType(source, R.id.my_tab_iv, "field 'my_tab_iv'", ImageView.class);
    target.home_tab_iv_sel = Utils.findRequiredViewAsType(source, R.id.home_tab_iv_sel, "field 'home_tab_iv_sel'", ImageView.class);
    target.match_tab_iv_sel = Utils.findRequiredViewAsType(source, R.id.match_tab_iv_sel, "field 'match_tab_iv_sel'", ImageView.class);
    target.live_tab_iv_sel = Utils.findRequiredViewAsType(source, R.id.live_tab_iv_sel, "field 'live_tab_iv_sel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat_tab, "field 'chat_tab' and method 'onClick'");
    target.chat_tab = view;
    viewChatTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chat_tab_iv_sel = Utils.findRequiredViewAsType(source, R.id.chat_tab_iv_sel, "field 'chat_tab_iv_sel'", ImageView.class);
    target.chat_tab_iv = Utils.findRequiredViewAsType(source, R.id.chat_tab_iv, "field 'chat_tab_iv'", ImageView.class);
    target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatCount'", TextView.class);
    target.my_tab_iv_sel = Utils.findRequiredViewAsType(source, R.id.my_tab_iv_sel, "field 'my_tab_iv_sel'", ImageView.class);
    target.tv_red_hot = Utils.findRequiredViewAsType(source, R.id.tv_red_hot, "field 'tv_red_hot'", TextView.class);
    // The home, match and my tabs are looked up only to attach the click listener, so the
    // description names the method and no field.
    view = Utils.findRequiredView(source, R.id.home_tab, "method 'onClick'");
    viewHomeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_tab, "method 'onClick'");
    viewMatchTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tab, "method 'onClick'");
    viewMyTab = view;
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
    PSimHomeActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_tab_iv = null;
    target.match_tab_iv = null;
    target.live_tab_iv = null;
    target.live_tab = null;
    target.my_tab_iv = null;
    target.home_tab_iv_sel = null;
    target.match_tab_iv_sel = null;
    target.live_tab_iv_sel = null;
    target.chat_tab = null;
    target.chat_tab_iv_sel = null;
    target.chat_tab_iv = null;
    target.tvChatCount = null;
    target.my_tab_iv_sel = null;
    target.tv_red_hot = null;

    // Listeners are removed because each anonymous listener holds target, which would keep the
    // activity reachable from its views.
    viewLiveTab.setOnClickListener(null);
    viewLiveTab = null;
    viewChatTab.setOnClickListener(null);
    viewChatTab = null;
    viewHomeTab.setOnClickListener(null);
    viewHomeTab = null;
    viewMatchTab.setOnClickListener(null);
    viewMatchTab = null;
    viewMyTab.setOnClickListener(null);
    viewMyTab = null;
  }
}
