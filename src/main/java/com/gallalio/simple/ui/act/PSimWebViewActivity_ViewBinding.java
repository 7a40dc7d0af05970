/*
 * Sets the web view activity's forum_context to the WebView with that id found under the root, and
 * nulls it on unbind. The activity-only constructor searches the window's decor view, so the
 * layout must be set first.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimWebViewActivity: its views to its fields; unbind() clears them.
 */
public class PSimWebViewActivity_ViewBinding implements Unbinder {
  private PSimWebViewActivity target;

  @UiThread
  public PSimWebViewActivity_ViewBinding(PSimWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimWebViewActivity_ViewBinding(final PSimWebViewActivity target, View source) {
    this.target = target;

    target.forum_context = Utils.findRequiredViewAsType(source, R.id.forum_context, "field 'forum_context'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimWebViewActivity target = this.target;
    // The binding can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forum_context = null;
  }
}
