/*
 * Fills five view fields of the short video activity from a root view and nulls them on unbind.
 * The activity-only constructor searches the window's decor view, so the layout must already be
 * set. Each lookup throws if its id is missing, and typed lookups also throw if the view is of
 * another class.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimShortVideoActivity: its views to its fields; unbind() clears them.
 */
public class PSimShortVideoActivity_ViewBinding implements Unbinder {
  private PSimShortVideoActivity target;

  @UiThread
  public PSimShortVideoActivity_ViewBinding(PSimShortVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimShortVideoActivity_ViewBinding(final PSimShortVideoActivity target, View source) {
    this.target = target;

    // The list field rv_short is filled from the id recycler, not from an id with its own name.
    target.rv_short = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv_short'", RecyclerView.class);
    // back_video is looked up without a type check, so it stays a plain View.
    target.back_video = Utils.findRequiredView(source, R.id.back_video, "field 'back_video'");
    target.rl_back2 = Utils.findRequiredViewAsType(source, R.id.rl_back2, "field 'rl_back2'", RelativeLayout.class);
    target.iv_emoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimShortVideoActivity target = this.target;
    // Clearing twice throws, since the first unbind has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_short = null;
    target.back_video = null;
    target.rl_back2 = null;
    target.iv_emoji = null;
    target.tv_comment = null;
  }
}
