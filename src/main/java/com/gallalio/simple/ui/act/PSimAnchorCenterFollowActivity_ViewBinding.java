/*
 * Connects the activity's fields to views in its layout, and sends clicks on four of those views
 * to the activity's single onClick. The constructor looks up every view by id; each lookup is
 * required, so the layout must already be set and must contain every id. unbind reverses the work:
 * it clears the fields, then detaches the four listeners. It may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this binding must call unbind when the
 * activity's views go away.
 */
public class PSimAnchorCenterFollowActivity_ViewBinding implements Unbinder {
  private PSimAnchorCenterFollowActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener after the activity's field has been
   * cleared; the three fields below serve the same purpose for their views.
   */
  private View ivBackClick;

  private View tvSignatureClick;

  private View rlAttendColorClick;

  private View rlReportClick;

  @UiThread
  public PSimAnchorCenterFollowActivity_ViewBinding(PSimAnchorCenterFollowActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSimAnchorCenterFollowActivity_ViewBinding(final PSimAnchorCenterFollowActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The message names both the field and the onClick method, since
    // this one view feeds both.
    view = Utils.findRequiredView(source, R.id.iv_back_white, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back_white, "field 'ivBack'", ImageView.class);
    this.ivBackClick = view;
    // The debouncing listener drops a click that follows too closely on another one, then passes
    // the view to the activity's onClick. There it is dispatched by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these lookups finds the view and checks its type in one step. These views have no
    // click handler.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tv_tend = Utils.findRequiredViewAsType(source, R.id.tv_tend, "field 'tv_tend'", TextView.class);
    target.tv_attented = Utils.findRequiredViewAsType(source, R.id.tv_attented, "field 'tv_attented'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.iv_user_level = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    this.tvSignatureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attend_color, "field 'rl_attend_color' and method 'onClick'");
    target.rl_attend_color = Utils.castView(view, R.id.rl_attend_color, "field 'rl_attend_color'", RelativeLayout.class);
    this.rlAttendColorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_attend_title = Utils.findRequiredViewAsType(source, R.id.tv_attend_title, "field 'tv_attend_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rl_report' and method 'onClick'");
    target.rl_report = Utils.castView(view, R.id.rl_report, "field 'rl_report'", RelativeLayout.class);
    this.rlReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and its pull-to-refresh container are bound like the others. This binding attaches
    // no adapter or refresh listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimAnchorCenterFollowActivity target = this.target;
    // A null target means unbind has already run. The check makes a second call fail loudly
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the binding no longer holds the activity, even before the
    // steps below finish.
    this.target = null;

    target.ivBack = null;
    target.ivAvatar = null;
    target.tv_tend = null;
    target.tv_attented = null;
    target.tvFans = null;
    target.tvNickname = null;
    target.ivSex = null;
    target.tvAge = null;
    target.iv_user_level = null;
    target.tvSignature = null;
    target.rl_attend_color = null;
    target.tv_attend_title = null;
    target.rl_report = null;
    target.rv = null;
    target.refreshLayout = null;

    // Removing each listener releases the anonymous listener, which keeps a reference to the
    // activity. Nulling the field drops the view itself.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvSignatureClick.setOnClickListener(null);
    tvSignatureClick = null;
    rlAttendColorClick.setOnClickListener(null);
    rlAttendColorClick = null;
    rlReportClick.setOnClickListener(null);
    rlReportClick = null;
  }
}
