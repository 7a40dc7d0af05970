/*
 * Looks up a search-results fragment's views in the inflated layout, assigns them to its fields,
 * and routes taps on four "more" text views to one method, onViewClick. Each lookup fails at
 * construction if the layout lacks the id or holds the wrong view type. The clicked views are also
 * kept here, so unbind() can detach their listeners after nulling the fragment's fields. unbind()
 * works once and throws on a second call.
 */
package com.gallalio.simple.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallalio.simple.R;

/**
 * Binds PSimSearchAllScoreFragment: its views to its fields, and clicks on its buttons to
 * onViewClick; unbind() clears them.
 */
public class PSimSearchAllScoreFragment_ViewBinding implements Unbinder {
  private PSimSearchAllScoreFragment target;

  private View viewTvFinishMatchMore;

  private View viewTvTeamMore;

  private View viewTvLeagueMatchMore;

  /**
   * tv_match_more is bound for its click alone and has no fragment field, so this reference is the
   * only handle unbind() has on it.
   */
  private View viewTvMatchMore;

  @UiThread
  public PSimSearchAllScoreFragment_ViewBinding(final PSimSearchAllScoreFragment target, View source) {
    this.target = target;

    View view;
    target.mLinMatch = Utils.findRequiredViewAsType(source, R.id.lin_match, "field 'mLinMatch'", LinearLayout.class);
    target.mRvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mRvMatch'", RecyclerView.class);
    target.mLinTeam = Utils.findRequiredViewAsType(source, R.id.lin_team, "field 'mLinTeam'", LinearLayout.class);
    target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRvTeam'", RecyclerView.class);
    target.mLinFinishedMatch = Utils.findRequiredViewAsType(source, R.id.lin_finished_match, "field 'mLinFinishedMatch'", LinearLayout.class);
    target.mRvFinishedMatch = Utils.findRequiredViewAsType(source, R.id.rv_finish_match, "field 'mRvFinishedMatch'", RecyclerView.class);
    target.mLinLeaueMatch = Utils.findRequiredViewAsType(source, R.id.lin_league_match, "field 'mLinLeaueMatch'", LinearLayout.class);
    target.mRvLeaueMatch = Utils.findRequiredViewAsType(source, R.id.rv_league_match, "field 'mRvLeaueMatch'", RecyclerView.class);
    // The lookup is untyped first and cast after, so the same View both fills the TextView field
    // and receives the listener. The quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_finish_match_more, "field 'mTvFinishedMore' and method 'onViewClick'");
    target.mTvFinishedMore = Utils.castView(view, R.id.tv_finish_match_more, "field 'mTvFinishedMore'", TextView.class);
    viewTvFinishMatchMore = view;
    // Butterknife's debouncing drops further clicks on any such view until the main thread has
    // handled this one, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClick must
        // branch on its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_more, "field 'mTvTeamMore' and method 'onViewClick'");
    target.mTvTeamMore = Utils.castView(view, R.id.tv_team_more, "field 'mTvTeamMore'", TextView.class);
    viewTvTeamMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_league_match_more, "field 'mTvLeaueMatchMore' and method 'onViewClick'");
    target.mTvLeaueMatchMore = Utils.castView(view, R.id.tv_league_match_more, "field 'mTvLeaueMatchMore'", TextView.class);
    viewTvLeagueMatchMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // This lookup is untyped, so whatever view class sits at fl_history satisfies it.
    target.fl_history = Utils.findRequiredView(source, R.id.fl_history, "field 'fl_history'");
    target.rv_hot_match = Utils.findRequiredViewAsType(source, R.id.rv_hot_match, "field 'rv_hot_match'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_match_more, "method 'onViewClick'");
    viewTvMatchMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSimSearchAllScoreFragment target = this.target;
    // target is the cleared flag: it is nulled just below, so any later unbind() stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields; they stay null until a new binding is
    // made.
    target.mLinMatch = null;
    target.mRvMatch = null;
    target.mLinTeam = null;
    target.mRvTeam = null;
    target.mLinFinishedMatch = null;
    target.mRvFinishedMatch = null;
    target.mLinLeaueMatch = null;
    target.mRvLeaueMatch = null;
    target.mTvFinishedMore = null;
    target.mTvTeamMore = null;
    target.mTvLeaueMatchMore = null;
    target.rl_nothing = null;
    target.rv_history = null;
    target.ll_history = null;
    target.fl_history = null;
    target.rv_hot_match = null;

    // Each anonymous listener holds the fragment, so it is removed from its view before the
    // reference is dropped.
    viewTvFinishMatchMore.setOnClickListener(null);
    viewTvFinishMatchMore = null;
    viewTvTeamMore.setOnClickListener(null);
    viewTvTeamMore = null;
    viewTvLeagueMatchMore.setOnClickListener(null);
    viewTvLeagueMatchMore = null;
    viewTvMatchMore.setOnClickListener(null);
    viewTvMatchMore = null;
  }
}
