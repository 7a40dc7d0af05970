/*
 * Connects MatchChatFragment to its inflated layout. It finds the chat list, input field and top
 * bar by id, stores them in the fragment's fields, and sends clicks on four views to the
 * fragment's onClick. unbind undoes all of this and may be called only once.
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

public class MatchChatFragment_ViewBinding implements Unbinder {
  private MatchChatFragment target;

  /**
   * Each clicked view is kept here so that unbind can remove its listener; these are separate from
   * the fragment's own fields.
   */
  private View view7f0900b1;

  private View view7f0904e2;

  private View view7f0900b2;

  private View view7f0904ee;

  @UiThread
  public MatchChatFragment_ViewBinding(final MatchChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant fail at bind time when the id is missing from the
    // layout or the view has the wrong type, rather than failing later at use.
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chat_et, "field 'chat_et' and method 'onClick'");
    target.chatEt = Utils.castView(view, R.id.chat_et, "field 'chat_et'", TextView.class);
    view7f0900b1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick hands
    // the view to the fragment, whose switch tells the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chat_gitf_iv and root_chat only get a listener; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.chat_gitf_iv, "method 'onClick'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_chat, "method 'onClick'");
    view7f0904ee = view;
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
    MatchChatFragment target = this.target;
    // A second call throws, because the first call clears target. Fields and listeners are set to
    // null so that the fragment and the views no longer reference each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatListView = null;
    target.chatEt = null;
    target.rlTop = null;

    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
  }
}
