/*
 * Wires a fragment's layout to its fields and click handling, then undoes that wiring. The
 * constructor looks up each view in `source` by id, stores some of them in the fragment's fields,
 * and gives thirteen clickable views a DebouncingOnClickListener that forwards to the fragment's
 * `onClick`. It keeps its own reference to each clickable view so that `unbind` can detach those
 * listeners later. Call `unbind` exactly once, after the constructor; a second call throws.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PSimMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; `unbind` sets it to null, and that null is how a repeated
   * `unbind` is detected.
   */
  private PSimMyFragment target;

  /**
   * Each View field like this one keeps a click target so `unbind` can remove its listener,
   * including targets that are never stored on the fragment.
   */
  private View llMyBalanceView;

  private View linMessageView;

  private View tvUserInfoView;

  private View llMyMessageView;

  private View linSignView;

  private View llFollowView;

  private View llFansView;

  private View linTaskView;

  private View llSettingView;

  private View tvNoLoginView;

  private View llInviteFriendsView;

  private View llOnlineCustomerView;

  private View llAccountBillsView;

  /**
   * Must run on the UI thread with `source` already inflated; any missing id makes the constructor
   * throw, leaving the fragment partly bound.
   */
  @UiThread
  public PSimMyFragment_ViewBinding(final PSimMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not the requested class; the
    // description string only names the field in that error.
    target.frag_my_txt_nickname = Utils.findRequiredViewAsType(source, R.id.frag_my_txt_nickname, "field 'frag_my_txt_nickname'", TextView.class);
    target.tv_num_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_num_guanzhu, "field 'tv_num_guanzhu'", TextView.class);
    target.tv_num_fans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tv_num_fans'", TextView.class);
    target.frag_my_img_icon = Utils.findRequiredViewAsType(source, R.id.frag_my_img_icon, "field 'frag_my_img_icon'", CircleImageView.class);
    target.tv_red_hot = Utils.findRequiredViewAsType(source, R.id.tv_red_hot, "field 'tv_red_hot'", TextView.class);
    target.line_my_balance = Utils.findRequiredView(source, R.id.line_my_balance, "field 'line_my_balance'");
    // ll_my_balance is both a fragment field and a click target, so its description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.ll_my_balance, "field 'll_my_balance' and method 'onClick'");
    target.ll_my_balance = view;
    llMyBalanceView = view;
    // All thirteen listeners call the same `target.onClick(v)`, so the fragment has to tell them
    // apart by the id of `v`; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_no_login = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rl_no_login'", RelativeLayout.class);
    target.rl_top_itmes = Utils.findRequiredViewAsType(source, R.id.rl_top_itmes, "field 'rl_top_itmes'", RelativeLayout.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.v_info = Utils.findRequiredView(source, R.id.v_info, "field 'v_info'");
    // lin_message and the targets after it are looked up only for the click listener; the fragment
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.lin_message, "method 'onClick'");
    linMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onClick'");
    tvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sign, "method 'onClick'");
    linSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_task, "method 'onClick'");
    linTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_login, "method 'onClick'");
    tvNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "method 'onClick'");
    llInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_customer, "method 'onClick'");
    llOnlineCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_bills, "method 'onClick'");
    llAccountBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimMyFragment target = this.target;
    // The target is read into a local and then cleared, so a second call finds null here and fails
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the fragment that the constructor filled, so the fragment holds
    // no views after unbinding.
    target.frag_my_txt_nickname = null;
    target.tv_num_guanzhu = null;
    target.tv_num_fans = null;
    target.frag_my_img_icon = null;
    target.tv_red_hot = null;
    target.line_my_balance = null;
    target.ll_my_balance = null;
    target.rl_no_login = null;
    target.rl_top_itmes = null;
    target.tv_coin = null;
    target.v_info = null;

    // Removes each listener before dropping the reference, so the views no longer call back into
    // the fragment.
    llMyBalanceView.setOnClickListener(null);
    llMyBalanceView = null;
    linMessageView.setOnClickListener(null);
    linMessageView = null;
    tvUserInfoView.setOnClickListener(null);
    tvUserInfoView = null;
    llMyMessageView.setOnClickListener(null);
    llMyMessageView = null;
    linSignView.setOnClickListener(null);
    linSignView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    linTaskView.setOnClickListener(null);
    linTaskView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    tvNoLoginView.setOnClickListener(null);
    tvNoLoginView = null;
    llInviteFriendsView.setOnClickListener(null);
    llInviteFriendsView = null;
    llOnlineCustomerView.setOnClickListener(null);
    llOnlineCustomerView = null;
    llAccountBillsView.setOnClickListener(null);
    llAccountBillsView = null;
  }
}
