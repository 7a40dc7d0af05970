/*
 * Butter Knife view binder for PSimNewsDetailActivity. The constructor finds each annotated view
 * by id under a root view, assigns it to the matching field on the activity, and wires the
 * tv_comment view to onClick; unbind reverses all of this.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

public class PSimNewsDetailActivity_ViewBinding implements Unbinder {
    private PSimNewsDetailActivity target;

    private View commentView;

    @UiThread
    public PSimNewsDetailActivity_ViewBinding(PSimNewsDetailActivity activity) {
        // When given only the activity, it searches from the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PSimNewsDetailActivity_ViewBinding(final PSimNewsDetailActivity activity, View source) {
        this.target = activity;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing or the view has another type, so the layout and the fields must agree.
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        activity.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_related, "field 'rvRelated'", RecyclerView.class);
        activity.linCommentEmpty = Utils.findRequiredViewAsType(source, R.id.lin_comment_empty, "field 'linCommentEmpty'", LinearLayout.class);
        activity.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        activity.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        // The comment view is kept in a field so that unbind can remove its listener later.
        this.commentView = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens only one comment dialog.
        this.commentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PSimNewsDetailActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvName = null;
            target.tvTime = null;
            target.wvContent = null;
            target.rvRelated = null;
            target.linCommentEmpty = null;
            target.rvComment = null;
            target.tvCommentNum = null;
            this.commentView.setOnClickListener(null);
            this.commentView = null;
        }
    }
}
