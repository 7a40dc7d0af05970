/*
 * Binds the views of a NewsDetailActivity layout to the activity's fields and sends clicks on the
 * comment, other and share views to the activity's single onClick handler. The one-argument
 * constructor passes the window's decor view to the two-argument one, which does all lookups.
 * Because the lookups are "required", a missing id or a view of the wrong class fails binding at
 * once rather than leaving a null field. unbind reverses the work: it nulls the activity's fields
 * and detaches the three listeners, and it may be called only once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * The clickable views are kept in fields only so unbind can remove their listeners later.
   */
  private View viewComment;

  private View viewOther;

  private View viewShare;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Binding against the decor view only finds views after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.relatedRecycler = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
    target.commentEmptyLayout = Utils.findRequiredViewAsType(source, R.id.lin_comment_empty, "field 'linCommentEmpty'", LinearLayout.class);
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.commentNumView = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    viewComment = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once; all three views share the same handler, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onClick'");
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // The cleared target doubles as the "already unbound" flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.timeView = null;
    target.contentWebView = null;
    target.relatedRecycler = null;
    target.commentEmptyLayout = null;
    target.commentRecycler = null;
    target.commentNumView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
