/*
 * Connects a MyFragment to its inflated layout. The constructor looks up eleven views by resource
 * id and stores them in the fragment's fields, then gives fourteen views a debounced click
 * listener that forwards to the fragment's single onClick method. Each of those clicked views is
 * also kept in a field of this binding, which unbind later uses to detach the listener and drop
 * the reference. The constructor must run on the UI thread with a fully inflated source view, and
 * unbind may run once; a second call throws.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyFragment target;

  /**
   * Each of these fields holds a view that got a click listener, kept only so unbind can remove
   * that listener; the fragment has no field for most of these views.
   */
  private View viewTvNoLogin;

  private View viewLinMessage;

  private View viewTvUserInfo;

  private View viewLlMyMessage;

  private View viewLinSign;

  private View viewLlFollow;

  private View viewLlFans;

  private View viewLinTask;

  private View viewLlSetting;

  private View viewLlMyCollect;

  private View viewLlMyTrend;

  private View viewLlExchangeMall;

  private View viewLlInviteFriends;

  private View viewLlOnlineCustomer;

  /**
   * source is the root of the inflated layout. Every lookup is required, so if an id is missing
   * from it Utils throws with the quoted description naming the field or method, and binding stops
   * at that point.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.frag_my_txt_nickname, "field 'frag_my_txt_nickname'", TextView.class);
    target.attentCount = Utils.findRequiredViewAsType(source, R.id.tv_num_guanzhu, "field 'tv_num_guanzhu'", TextView.class);
    target.fansCount = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tv_num_fans'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.frag_my_img_icon, "field 'frag_my_img_icon'", CircleImageView.class);
    target.redHot = Utils.findRequiredViewAsType(source, R.id.tv_red_hot, "field 'tv_red_hot'", TextView.class);
    target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rl_no_login'", RelativeLayout.class);
    target.topItemsLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_itmes, "field 'rl_top_itmes'", RelativeLayout.class);
    // tv_no_login is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for the fragment's field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_no_login, "field 'tv_no_login' and method 'onClick'");
    target.noLoginText = Utils.castView(view, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    viewTvNoLogin = view;
    // The debouncing listener drops a click that arrives before its re-enable step on the main
    // thread has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, so the view keeps
        // the fragment reachable until unbind removes the listener.
        target.onClick(v);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.activityList = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
    // All fourteen listeners call the same onClick, so the clicked view passed in is the only
    // thing the fragment has to tell these sources apart.
    view = Utils.findRequiredView(source, R.id.lin_message, "method 'onClick'");
    viewLinMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onClick'");
    viewTvUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    viewLlMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sign, "method 'onClick'");
    viewLinSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_task, "method 'onClick'");
    viewLinTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onClick'");
    viewLlMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_trend, "method 'onClick'");
    viewLlMyTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exchange_mall, "method 'onClick'");
    viewLlExchangeMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "method 'onClick'");
    viewLlInviteFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_customer, "method 'onClick'");
    viewLlOnlineCustomer = view;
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
    MyFragment target = this.target;
    // Copying this.target into a local first lets the fragment's fields still be cleared after
    // this.target is set to null; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code reading these fragment fields sees null rather than views of a layout
    // that is gone.
    target.nickname = null;
    target.attentCount = null;
    target.fansCount = null;
    target.icon = null;
    target.redHot = null;
    target.noLoginLayout = null;
    target.topItemsLayout = null;
    target.noLoginText = null;
    target.topLayout = null;
    target.coin = null;
    target.activityList = null;

    // Removing each listener breaks the chain from view to listener to fragment set up in the
    // constructor, and nulling the field leaves this binding holding no views; these fields are
    // non-null here because the constructor could only finish when every required lookup
    // succeeded.
    viewTvNoLogin.setOnClickListener(null);
    viewTvNoLogin = null;
    viewLinMessage.setOnClickListener(null);
    viewLinMessage = null;
    viewTvUserInfo.setOnClickListener(null);
    viewTvUserInfo = null;
    viewLlMyMessage.setOnClickListener(null);
    viewLlMyMessage = null;
    viewLinSign.setOnClickListener(null);
    viewLinSign = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewLinTask.setOnClickListener(null);
    viewLinTask = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlMyCollect.setOnClickListener(null);
    viewLlMyCollect = null;
    viewLlMyTrend.setOnClickListener(null);
    viewLlMyTrend = null;
    viewLlExchangeMall.setOnClickListener(null);
    viewLlExchangeMall = null;
    viewLlInviteFriends.setOnClickListener(null);
    viewLlInviteFriends = null;
    viewLlOnlineCustomer.setOnClickListener(null);
    viewLlOnlineCustomer = null;
  }
}
