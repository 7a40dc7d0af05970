/*
 * Looks up two views in the activity's window by id and writes them into the activity's fields.
 * unbind() sets those fields back to null, so the activity no longer holds its views. An instance
 * binds once in its constructor and can be unbound once.
 */
package com.gallalio.simple.ui.act;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds LiveVideoListActivity: its views to its fields; unbind() clears them.
 */
public class LiveVideoListActivity_ViewBinding implements Unbinder {
  private LiveVideoListActivity target;

  @UiThread
  public LiveVideoListActivity_ViewBinding(LiveVideoListActivity target) {
    // The whole window's decor view is searched, so this must run after the activity's layout is
    // set, or both lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoListActivity_ViewBinding(final LiveVideoListActivity target, View source) {
    this.target = target;

    target.mi_category = Utils.findRequiredViewAsType(source, R.id.mi_category, "field 'mi_category'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoListActivity target = this.target;
    // target doubles as the bound flag: the first call nulls it, so a second call throws here
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mi_category = null;
    target.mViewPager = null;
  }
}
