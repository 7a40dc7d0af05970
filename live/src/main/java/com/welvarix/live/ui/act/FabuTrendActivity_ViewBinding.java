/*
 * Connects FabuTrendActivity's annotated fields to views found by id under a root view and routes
 * clicks to its onClick. Four views get click listeners: the photo grid, the publish button, the
 * add-video button and the delete button. unbind reverses this so the activity no longer holds the
 * views.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.welvarix.live.R;

public class FabuTrendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; cleared by unbind, which is how a second unbind is detected.
   */
  private FabuTrendActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View viewSnplMomentAddPhotos;

  private View viewTvOther;

  private View viewIvPlus;

  private View viewIvDelete;

  @UiThread
  public FabuTrendActivity_ViewBinding(FabuTrendActivity target) {
    // Binds against the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuTrendActivity_ViewBinding(final FabuTrendActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted field and method names; a view of the wrong type fails
    // in castView.
    view = Utils.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl' and method 'onClick'");
    target.mPhotosSnpl = Utils.castView(view, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    viewSnplMomentAddPhotos = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which also has
    // its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onClick'");
    target.publishButton = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'iv_plus' and method 'onClick'");
    target.addVideoButton = Utils.castView(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views bound here have no listener and are only assigned to fields.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_into, "field 'rl_video_into'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.rL_video, "field 'rL_video'", RelativeLayout.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.deleteButton = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FabuTrendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotosSnpl = null;
    target.publishButton = null;
    target.addVideoButton = null;
    target.videoContainer = null;
    target.videoLayout = null;
    target.titleEdit = null;
    target.videoPlayer = null;
    target.deleteButton = null;
    target.titleView = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    viewSnplMomentAddPhotos.setOnClickListener(null);
    viewSnplMomentAddPhotos = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
