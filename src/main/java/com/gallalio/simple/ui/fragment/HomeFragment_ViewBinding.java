/*
 * Binds the views of HomeFragment's layout into the fragment's fields and sends their clicks to
 * it. The constructor looks up nineteen required views under source, casting each to its field's
 * type. It gives eight views a debounced listener that calls target.onClick; two of those eight
 * (v_search and tv_match_more) get a listener but no field. unbind reverses all of it by nulling
 * the fields and detaching every listener, and it may run once per binding.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tx.player.PsimPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a second unbind call detects that null
   * and fails.
   */
  private HomeFragment target;

  /**
   * These eight private fields keep each view that received a click listener so unbind can remove
   * it; nothing else in this class reads them.
   */
  private View view7f0a014b;

  private View view7f0a069a;

  private View view7f0a0686;

  private View view7f0a0689;

  private View view7f0a0276;

  private View view7f0a02b7;

  private View view7f0a068f;

  private View view7f0a077d;

  /**
   * Must run on the main thread with source already inflated. Every lookup below is required: an
   * absent id or a view of the wrong type throws IllegalStateException, and the message names the
   * field from the description string.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_micro_video_more, "field 'tv_micro_video_more' and method 'onClick'");
    target.tv_micro_video_more = Utils.castView(view, R.id.tv_micro_video_more, "field 'tv_micro_video_more'", TextView.class);
    view7f0a069a = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-loop pass, so a quick double tap reaches onClick once. Every listener here calls the
    // same target.onClick, which has to tell the sources apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tv_live_more' and method 'onClick'");
    target.tv_live_more = Utils.castView(view, R.id.tv_live_more, "field 'tv_live_more'", TextView.class);
    view7f0a0686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0a0689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view7f0a0276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the views are only stored. findRequiredViewAsType does the lookup and the cast in
    // one step, and findRequiredView alone is used where the field needs no cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cvMatch = Utils.findRequiredView(source, R.id.cl_match, "field 'cvMatch'");
    target.rvRecommendMatch = Utils.findRequiredViewAsType(source, R.id.rv_recommend_match, "field 'rvRecommendMatch'", RecyclerView.class);
    target.rg_category = Utils.findRequiredViewAsType(source, R.id.rg_category, "field 'rg_category'", RadioGroup.class);
    target.cvLiveHot = Utils.findRequiredView(source, R.id.cl_live_hot, "field 'cvLiveHot'");
    target.rvLiveHot = Utils.findRequiredViewAsType(source, R.id.rv_live_hot, "field 'rvLiveHot'", RecyclerView.class);
    target.cl_micro_video = Utils.findRequiredView(source, R.id.cl_micro_video, "field 'cl_micro_video'");
    target.rvMicroVideo = Utils.findRequiredViewAsType(source, R.id.rv_micro_video, "field 'rvMicroVideo'", RecyclerView.class);
    target.cl_hot_news = Utils.findRequiredView(source, R.id.cl_hot_news, "field 'cl_hot_news'");
    target.rv_hot_news = Utils.findRequiredViewAsType(source, R.id.rv_hot_news, "field 'rv_hot_news'", RecyclerView.class);
    target.iv_head_bg = Utils.findRequiredView(source, R.id.iv_head_bg, "field 'iv_head_bg'");
    target.v_top_search = Utils.findRequiredView(source, R.id.v_top_search, "field 'v_top_search'");
    view = Utils.findRequiredView(source, R.id.cv_play, "field 'cv_play' and method 'onClick'");
    target.cv_play = Utils.castView(view, R.id.cv_play, "field 'cv_play'", CardView.class);
    view7f0a014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.superPlayerView, "field 'superPlayerView'", PsimPlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'iv_mute' and method 'onClick'");
    target.iv_mute = Utils.castView(view, R.id.iv_mute, "field 'iv_mute'", ImageView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and tv_match_more below only receive clicks and get no target field, so the
    // private field is the binding's one handle for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onClick'");
    view7f0a077d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match_more, "method 'onClick'");
    view7f0a068f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields, then removes each click listener; a second call throws
   * because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the null check above trips on any later call; the local
    // copy is still used below.
    this.target = null;

    target.tv_micro_video_more = null;
    target.tv_live_more = null;
    target.tvLogin = null;
    target.ivAvatar = null;
    target.refreshLayout = null;
    target.cvMatch = null;
    target.rvRecommendMatch = null;
    target.rg_category = null;
    target.cvLiveHot = null;
    target.rvLiveHot = null;
    target.cl_micro_video = null;
    target.rvMicroVideo = null;
    target.cl_hot_news = null;
    target.rv_hot_news = null;
    target.iv_head_bg = null;
    target.v_top_search = null;
    target.cv_play = null;
    target.superPlayerView = null;
    target.iv_mute = null;

    // Each listener captures the fragment, so leaving it on a view would keep the fragment
    // reachable for as long as the view lives.
    view7f0a069a.setOnClickListener(null);
    view7f0a069a = null;
    view7f0a0686.setOnClickListener(null);
    view7f0a0686 = null;
    view7f0a0689.setOnClickListener(null);
    view7f0a0689 = null;
    view7f0a0276.setOnClickListener(null);
    view7f0a0276 = null;
    view7f0a014b.setOnClickListener(null);
    view7f0a014b = null;
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a077d.setOnClickListener(null);
    view7f0a077d = null;
    view7f0a068f.setOnClickListener(null);
    view7f0a068f = null;
  }
}
