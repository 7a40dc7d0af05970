/*
 * Copies eight views from a SearchActivity's layout into that activity's fields, and later clears
 * them. The constructor looks each view up by id under a root view and casts it to the field's
 * type. unbind drops the activity reference first and then nulls every field, so a binding can be
 * released only once.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or if the view is not of the given
        // class. The quoted text only labels the field in that error.
        target.searchInput = Utils.findRequiredViewAsType(source,R.id.et_search, "field 'et_search'", EditText.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source,R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
        target.historyContainer = Utils.findRequiredViewAsType(source,R.id.fl_history, "field 'flHistory'", FrameLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source,R.id.lin_content, "field 'linContent'", LinearLayout.class);

        target.viewPager = Utils.findRequiredViewAsType(source,R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source,R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.clearButton = Utils.findRequiredViewAsType(source,R.id.iv_2, "field 'iv_2'", ImageView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source,R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchInput = null;
        target.emptyLayout = null;
        target.historyContainer = null;
        target.contentLayout = null;
        target.viewPager = null;
        target.magicIndicator = null;
        target.clearButton = null;
        target.cancelButton = null;

    }
}
