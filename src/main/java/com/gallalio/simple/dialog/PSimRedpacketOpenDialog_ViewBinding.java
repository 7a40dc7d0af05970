/*
 * Binds the red packet open dialog's views by id and routes clicks on the open and close views to
 * its onClick(View). Binding runs once in the constructor, and unbind clears the dialog's fields
 * and both listeners. After unbind, this binder cannot be used again.
 */
package com.gallalio.simple.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PSimRedpacketOpenDialog_ViewBinding implements Unbinder {
  private PSimRedpacketOpenDialog target;

  private View viewIvOpen;

  private View viewIvClose;

  @UiThread
  public PSimRedpacketOpenDialog_ViewBinding(PSimRedpacketOpenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view has a different type,
    // so the layout must contain every bound view.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    viewIvOpen = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap on open sends only one draw request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The close view has no field in the dialog. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    PSimRedpacketOpenDialog target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.ivOpen = null;
    target.ivLogo = null;
    target.tvCount = null;
    target.tvValue = null;

    // Removing the listeners stops them from holding a reference back to the dialog after
    // unbinding.
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
