/*
 * Binds the fragment's WebView from the id v_webview and nulls it on unbind(), which may run only
 * once.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimWebFragment: its views to its fields; unbind() clears them.
 */
public class PSimWebFragment_ViewBinding implements Unbinder {
  private PSimWebFragment target;

  @UiThread
  public PSimWebFragment_ViewBinding(final PSimWebFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.v_webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes it the cleared flag checked above. Only the fragment's webview
    // field is dropped next; the WebView itself is not destroyed here.
    this.target = null;

    target.webview = null;
  }
}
