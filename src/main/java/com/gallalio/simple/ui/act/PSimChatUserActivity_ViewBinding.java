/*
 * Connects PSimChatUserActivity's views to its fields and routes clicks on tv_remark,
 * tv_delete_mark, tv_send and tv_copy to its OnClick method. The constructor looks up each
 * required view in the given root and keeps the four clickable views, so unbind can detach their
 * listeners. unbind then nulls the activity's view fields and its own references, and may run only
 * once.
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

public class PSimChatUserActivity_ViewBinding implements Unbinder {
  private PSimChatUserActivity target;

  /**
   * These four references exist so unbind can remove the click listeners; tv_send and tv_copy are
   * held only here, since the activity has no fields for them.
   */
  private View remarkView;

  private View deleteMarkView;

  private View sendView;

  private View copyView;

  @UiThread
  public PSimChatUserActivity_ViewBinding(PSimChatUserActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimChatUserActivity_ViewBinding(final PSimChatUserActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the ID is missing or the view has the wrong type; the string names
    // the field in that error message.
    target.tv_regis_date = Utils.findRequiredViewAsType(source, R.id.tv_regis_date, "field 'tv_regis_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'OnClick'");
    target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    remarkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_mark, "field 'tv_delete_mark' and method 'OnClick'");
    target.tv_delete_mark = Utils.castView(view, R.id.tv_delete_mark, "field 'tv_delete_mark'", TextView.class);
    deleteMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'OnClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'OnClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimChatUserActivity target = this.target;
    // A second call throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_regis_date = null;
    target.tv_remark = null;
    target.tv_delete_mark = null;
    target.tv_name = null;
    target.tv_nickname = null;
    target.tv_id = null;
    target.iv_online = null;
    target.iv_avatar = null;

    // Removing the listeners lets the views drop their references back to the activity.
    remarkView.setOnClickListener(null);
    remarkView = null;
    deleteMarkView.setOnClickListener(null);
    deleteMarkView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
