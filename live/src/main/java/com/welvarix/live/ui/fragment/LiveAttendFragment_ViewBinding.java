/*
 * Binds the views of a LiveAttendFragment layout to the fragment's fields and sends clicks on two
 * of them to the fragment's onClick. The constructor looks up each view by id, and keeps the two
 * clickable views in its own fields as well as on the target. unbind nulls the target's fields,
 * then uses those kept views to remove their listeners. It is meant to be called once, after
 * construction.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class LiveAttendFragment_ViewBinding implements Unbinder {
  private LiveAttendFragment target;

  /**
   * Held here so unbind can still reach the clickable views after it has nulled the fragment's own
   * fields.
   */
  private View attendEmptyView;
  private View moreAttendView;

  @UiThread
  public LiveAttendFragment_ViewBinding(final LiveAttendFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.xb_ad, "field 'xb_ad'", XBanner.class);
    target.attendLayout = Utils.findRequiredViewAsType(source, R.id.lin_attend, "field 'lin_attend'", LinearLayout.class);
    // The view is found and cast in two steps because the same instance is both stored on the
    // fragment and given a click listener. The description names both uses for the error when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_attend_empty, "field 'ivAttendEmpty' and method 'onClick'");
    target.emptyAttendImage = Utils.castView(view, R.id.iv_attend_empty, "field 'ivAttendEmpty'", ImageView.class);
    attendEmptyView = view;
    // The listener drops repeat taps that arrive before the previous click has been handled, so
    // onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same onClick, so the fragment must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attend_more, "field 'tvAttendMore' and method 'onClick'");
    target.moreAttendText = Utils.castView(view, R.id.tv_attend_more, "field 'tvAttendMore'", TextView.class);
    moreAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", FrameLayout.class);
    target.attendRecycler = Utils.findRequiredViewAsType(source, R.id.rv_live_attend, "field 'rvLiveAttend'", RecyclerView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAttendFragment target = this.target;
    // Throws on a second call, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.attendLayout = null;
    target.emptyAttendImage = null;
    target.moreAttendText = null;
    target.nullLayout = null;
    target.attendRecycler = null;
    target.recommendRecycler = null;

    // Each anonymous listener captures the fragment, so it is detached here to drop the views'
    // references back to the fragment.
    attendEmptyView.setOnClickListener(null);
    attendEmptyView = null;
    moreAttendView.setOnClickListener(null);
    moreAttendView = null;
  }
}
