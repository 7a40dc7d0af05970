/*
 * Connects a PSimConversationListFragment to the views of an inflated layout. The constructor
 * looks up each required view under source and stores it in the fragment's fields. Clicks on four
 * of those views go through debounced listeners to the fragment's onClickView. The views that
 * carry listeners are also kept in this object's own fields so that unbind can detach them, and
 * unbind may run only once per binding.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.gallalio.simple.widget.PSimClearEditText;

public class PSimConversationListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind call is
   * detected.
   */
  private PSimConversationListFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the three View fields below serve the
   * same purpose for their views.
   */
  private View etSearchView;

  private View tvCancelView;

  private View vSearchEmptyView;

  private View tvFriendsView;

  @UiThread
  public PSimConversationListFragment_ViewBinding(final PSimConversationListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails at
    // bind time instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClickView'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", PSimClearEditText.class);
    etSearchView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.vSearchBg = Utils.findRequiredView(source, R.id.v_search_bg, "field 'vSearchBg'");
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.v_search_result = Utils.findRequiredView(source, R.id.v_search_result, "field 'v_search_result'");
    // The layout id v_empty is stored into the fragment field v_search_empty.
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'v_search_empty' and method 'onClickView'");
    target.v_search_empty = view;
    vSearchEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_search'", RecyclerView.class);
    // This view is bound only for its click; the fragment gets no field for it, but tvFriendsView
    // still holds it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_friends, "method 'onClickView'");
    tvFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimConversationListFragment target = this.target;
    // A second unbind on the same binding throws here instead of running on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.vSearchBg = null;
    target.vBg = null;
    target.rvConversation = null;
    target.tvCancel = null;
    target.v_search_result = null;
    target.v_search_empty = null;
    target.rv_search = null;

    // Removing the listeners drops the references that the anonymous listeners hold from the views
    // back to the fragment.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    vSearchEmptyView.setOnClickListener(null);
    vSearchEmptyView = null;
    tvFriendsView.setOnClickListener(null);
    tvFriendsView = null;
  }
}
