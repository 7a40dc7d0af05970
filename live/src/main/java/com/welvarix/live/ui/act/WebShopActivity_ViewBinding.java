/*
 * Binds WebShopActivity's single WebView field to the forum_context view and clears it again on
 * unbind().
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;
import com.tencent.smtt.sdk.WebView;

public class WebShopActivity_ViewBinding implements Unbinder {
	private WebShopActivity target;

	@UiThread
	public WebShopActivity_ViewBinding(WebShopActivity target) {
		// Searches the decor view, so the content view must already be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebShopActivity_ViewBinding(WebShopActivity target, View source) {
		this.target = target;

		target.forumContext = Utils.findRequiredViewAsType(source, R.id.forum_context, "field 'forum_context'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebShopActivity target = this.target;
		// A second unbind() throws because target was nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.forumContext = null;
	}
}
