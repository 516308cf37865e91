package com.lansator.sportsapp.biz.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Binds the three tab TextViews of MatchOddsListActivity and routes their clicks to its onClick,
 * and unbind undoes all of it. The one-argument constructor searches the window's decor view. Each
 * view is looked up as required and cast to TextView, and kept in a field so unbind can remove its
 * listener. unbind works only once: a second call throws, because target is already null.
 */
public class MatchOddsListActivity_ViewBinding implements Unbinder {
  private MatchOddsListActivity target;

  private View epView;
  private View anView;
  private View ouView;

  @UiThread
  public MatchOddsListActivity_ViewBinding(MatchOddsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOddsListActivity_ViewBinding(final MatchOddsListActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method and is used in the error raised when this id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.odds_list_ep_tv, "field 'mEpTv' and method 'onClick'");
    target.mEpTv = Utils.castView(view, R.id.odds_list_ep_tv, "field 'mEpTv'", TextView.class);
    epView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so fast repeat taps run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.odds_list_an_tv, "field 'mAnTv' and method 'onClick'");
    target.mAnTv = Utils.castView(view, R.id.odds_list_an_tv, "field 'mAnTv'", TextView.class);
    anView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.odds_list_ou_tv, "field 'mOuTv' and method 'onClick'");
    target.mOuTv = Utils.castView(view, R.id.odds_list_ou_tv, "field 'mOuTv'", TextView.class);
    ouView = view;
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
    MatchOddsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the guard above.
    this.target = null;

    target.mEpTv = null;
    target.mAnTv = null;
    target.mOuTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    epView.setOnClickListener(null);
    epView = null;
    anView.setOnClickListener(null);
    anView = null;
    ouView.setOnClickListener(null);
    ouView = null;
  }
}
