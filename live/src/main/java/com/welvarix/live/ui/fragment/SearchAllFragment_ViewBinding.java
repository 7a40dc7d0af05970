/*
 * Binds three result sections, each with a container layout, a list and a "more" text. The three
 * "more" texts also get click listeners that forward to onViewClick. Each of those views is kept
 * in a field of its own so unbind can detach its listener after the fragment's fields are nulled.
 * The listeners hold the final target captured in the constructor until they are removed.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

/**
 * Binds SearchAllFragment's views and sends taps on its clickable views to onViewClick. A missing
 * id or a wrong view type makes the lookup throw.
 */
public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  /**
   * Kept apart from target's fields because those are nulled first in unbind, yet the listener
   * must still be removed from the view.
   */
  private View tvUserMoreView;
  private View tvMatchMoreView;
  private View tvLiveMoreView;

  @UiThread
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.lin_user, "field 'userLayout'", LinearLayout.class);
    target.userRecycler = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'userRecycler'", RecyclerView.class);
    // Fetched as a plain View first so the same object gets both the field, after a cast to
    // TextView, and the listener.
    view = Utils.findRequiredView(source, R.id.tv_user_more, "field 'userMoreText' and method 'onViewClick'");
    target.userMoreText = Utils.castView(view, R.id.tv_user_more, "field 'userMoreText'", TextView.class);
    tvUserMoreView = view;
    // DebouncingOnClickListener drops taps that come right after an accepted one, so a quick
    // double tap reaches onViewClick once; the tapped view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.matchLayout = Utils.findRequiredViewAsType(source, R.id.lin_match, "field 'matchLayout'", LinearLayout.class);
    target.matchRecycler = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'matchRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_match_more, "field 'matchMoreText' and method 'onViewClick'");
    target.matchMoreText = Utils.castView(view, R.id.tv_match_more, "field 'matchMoreText'", TextView.class);
    tvMatchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.lin_live, "field 'liveLayout'", LinearLayout.class);
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'liveRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'liveMoreText' and method 'onViewClick'");
    target.liveMoreText = Utils.castView(view, R.id.tv_live_more, "field 'liveMoreText'", TextView.class);
    tvLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLayout = null;
    target.userRecycler = null;
    target.userMoreText = null;
    target.matchLayout = null;
    target.matchRecycler = null;
    target.matchMoreText = null;
    target.liveLayout = null;
    target.liveRecycler = null;
    target.liveMoreText = null;

    // Detaching the listeners ends their captured hold on the fragment, and nulling the fields
    // afterwards releases the views too.
    tvUserMoreView.setOnClickListener(null);
    tvUserMoreView = null;
    tvMatchMoreView.setOnClickListener(null);
    tvMatchMoreView = null;
    tvLiveMoreView.setOnClickListener(null);
    tvLiveMoreView = null;
  }
}
