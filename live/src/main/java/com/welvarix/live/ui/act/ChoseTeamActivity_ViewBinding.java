/*
 * Binds the views of ChoseTeamActivity's layout into its fields and clears them again in unbind;
 * it sets no click listeners.
 */
package com.welvarix.live.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.live.R;

public class ChoseTeamActivity_ViewBinding implements Unbinder {
  private ChoseTeamActivity target;

  @UiThread
  public ChoseTeamActivity_ViewBinding(ChoseTeamActivity target) {
    // The decor view serves as the search root, so binding needs the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseTeamActivity_ViewBinding(ChoseTeamActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType fails at once if the id is missing from the layout or the view
    // is not of the stated class, and the error names the field.
    target.screen_rv = Utils.findRequiredViewAsType(source, R.id.rv_screen, "field 'rv_screen'", RecyclerView.class);
    target.select_num_tv = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    target.history_fm = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FrameLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.selectAllTv = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    target.selectAllCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_select_all_cancel, "field 'tv_select_all_cancel'", TextView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tv_sumbit'", TextView.class);
    target.arrowRl = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rl_arrow'", RelativeLayout.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.searchBtnRl = Utils.findRequiredViewAsType(source, R.id.rl_search_btn, "field 'rl_search_btn'", RelativeLayout.class);
    // The iv_1 id fills iconSearch, so for this view the layout id and the field name differ.
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseTeamActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view hierarchy from the activity after unbinding.
    target.screen_rv = null;
    target.select_num_tv = null;
    target.history_fm = null;
    target.searchEt = null;
    target.selectAllTv = null;
    target.selectAllCancelTv = null;
    target.submitTv = null;
    target.arrowRl = null;
    target.searchRl = null;
    target.searchBtnRl = null;
    target.iconSearch = null;
  }
}
