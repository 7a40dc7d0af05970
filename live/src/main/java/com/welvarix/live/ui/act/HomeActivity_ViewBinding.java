/*
 * Binds HomeActivity's bottom-tab views. The constructor looks up twelve views by id (ten
 * ImageViews and two TextViews) and stores them in the activity's fields. It also gives five tab
 * containers debounced click listeners that all forward to target.onClick. unbind reverses this,
 * nulling the fields and detaching the listeners. It may run only once per binding; a second call
 * throws.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the guard against clearing the bindings twice.
   */
  private HomeActivity target;

  /**
   * The five tab containers are kept here only so unbind can remove their click listeners.
   */
  private View homeTabView;

  private View matchTabView;

  private View liveTabView;

  private View newsTabView;

  private View myTabView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not the given class; the
    // quoted text only names the field in that error.
    target.homeTabIv = Utils.findRequiredViewAsType(source, R.id.home_tab_iv, "field 'home_tab_iv'", ImageView.class);
    target.matchTabIv = Utils.findRequiredViewAsType(source, R.id.match_tab_iv, "field 'match_tab_iv'", ImageView.class);
    target.liveTabIv = Utils.findRequiredViewAsType(source, R.id.live_tab_iv, "field 'live_tab_iv'", ImageView.class);
    target.newTabIv = Utils.findRequiredViewAsType(source, R.id.new_tab_iv, "field 'news_tab_iv'", ImageView.class);
    target.myTabIv = Utils.findRequiredViewAsType(source, R.id.my_tab_iv, "field 'my_tab_iv'", ImageView.class);
    target.homeTabIvSel = Utils.findRequiredViewAsType(source, R.id.home_tab_iv_sel, "field 'home_tab_iv_sel'", ImageView.class);
    target.matchTabIvSel = Utils.findRequiredViewAsType(source, R.id.match_tab_iv_sel, "field 'match_tab_iv_sel'", ImageView.class);
    target.liveTabIvSel = Utils.findRequiredViewAsType(source, R.id.live_tab_iv_sel, "field 'live_tab_iv_sel'", ImageView.class);
    target.newsTabIvSel = Utils.findRequiredViewAsType(source, R.id.news_tab_iv_sel, "field 'news_tab_iv_sel'", ImageView.class);
    target.myTabIvSel = Utils.findRequiredViewAsType(source, R.id.my_tab_iv_sel, "field 'my_tab_iv_sel'", ImageView.class);
    target.tvRedHot = Utils.findRequiredViewAsType(source, R.id.tv_red_hot, "field 'tv_red_hot'", TextView.class);
    target.newTabTv = Utils.findRequiredViewAsType(source, R.id.new_tab_tv, "field 'new_tab_tv'", TextView.class);
    // The same local is reused for each tab, and each result is saved to its field before the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.home_tab, "method 'onClick'");
    homeTabView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five tabs call the same onClick, which has to tell them apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_tab, "method 'onClick'");
    matchTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_tab, "method 'onClick'");
    liveTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_tab, "method 'onClick'");
    newsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tab, "method 'onClick'");
    myTabView = view;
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
    HomeActivity target = this.target;
    // A second unbind lands here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so even a partly finished unbind blocks another one.
    this.target = null;

    target.homeTabIv = null;
    target.matchTabIv = null;
    target.liveTabIv = null;
    target.newTabIv = null;
    target.myTabIv = null;
    target.homeTabIvSel = null;
    target.matchTabIvSel = null;
    target.liveTabIvSel = null;
    target.newsTabIvSel = null;
    target.myTabIvSel = null;
    target.tvRedHot = null;
    target.newTabTv = null;

    // Removing the listeners breaks the anonymous listeners' hold on the activity, so the views no
    // longer keep it reachable.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    matchTabView.setOnClickListener(null);
    matchTabView = null;
    liveTabView.setOnClickListener(null);
    liveTabView = null;
    newsTabView.setOnClickListener(null);
    newsTabView = null;
    myTabView.setOnClickListener(null);
    myTabView = null;
  }
}
