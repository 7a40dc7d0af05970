/*
 * Binds the six view fields of RedpacketOpenDialog and routes clicks on the open and close images
 * to its onClick(View), which tells them apart by id. unbind nulls the fields and detaches both
 * listeners.
 */
package com.welvarix.live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedpacketOpenDialog_ViewBinding implements Unbinder {
  private RedpacketOpenDialog target;

  /**
   * Both clickable views are kept only so that unbind can remove their listeners. The close view
   * has no matching field on the dialog.
   */
  private View ivOpenView;

  private View ivCloseView;

  @UiThread
  public RedpacketOpenDialog_ViewBinding(final RedpacketOpenDialog target, View source) {
    this.target = target;

    View view;
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.openButton = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap does not request the draw twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The close image is bound only for its click, so it is looked up without any cast or field
    // assignment.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedpacketOpenDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
    target.nicknameText = null;
    target.openButton = null;
    target.logoImage = null;
    target.countText = null;
    target.valueText = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
