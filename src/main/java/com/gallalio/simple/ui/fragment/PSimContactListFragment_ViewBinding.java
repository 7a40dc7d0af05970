/*
 * Binds PSimContactListFragment's views and clicks: the constructor looks up each id in the source
 * view, stores it in the matching fragment field and attaches a debouncing click listener calling
 * clickSearch, cancel, onClickSearchEmpty or onBack. unbind nulls those fields and detaches every
 * listener; calling it a second time throws IllegalStateException.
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
import com.gallalio.simple.widget.IndexBar.widget.IndexBar;
import com.gallalio.simple.widget.PSimClearEditText;

public class PSimContactListFragment_ViewBinding implements Unbinder {
  private PSimContactListFragment target;

  /**
   * This and the next click views are kept only so unbind can detach their listeners.
   */
  private View etSearchClickView;

  private View tvCancelClickView;

  private View vEmptyClickView;

  private View ivBackClickView;

  @UiThread
  public PSimContactListFragment_ViewBinding(final PSimContactListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, with the quoted description
    // naming the field in the error.
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
    // et_search both fills a field and carries a click handler, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'clickSearch'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", PSimClearEditText.class);
    etSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.v_search_result = Utils.findRequiredView(source, R.id.v_search_result, "field 'v_search_result'");
    view = Utils.findRequiredView(source, R.id.v_empty, "field 'v_search_empty' and method 'onClickSearchEmpty'");
    target.v_search_empty = view;
    vEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchEmpty();
      }
    });
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_search'", RecyclerView.class);
    // iv_back gets only a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimContactListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.rvConversation = null;
    target.etSearch = null;
    target.vBg = null;
    target.tvCancel = null;
    target.mTvSideBarHint = null;
    target.mIndexBar = null;
    target.v_search_result = null;
    target.v_search_empty = null;
    target.rv_search = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    vEmptyClickView.setOnClickListener(null);
    vEmptyClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
