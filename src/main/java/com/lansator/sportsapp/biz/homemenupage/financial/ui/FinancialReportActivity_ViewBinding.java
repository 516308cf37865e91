/*
 * Binds the financial report screen's views into a FinancialReportActivity and wires its clickable
 * views to that activity. The constructor looks up sixteen views by id and stores them in the
 * activity's fields. Four views (help, props, back and the week selector) also get listeners that
 * all forward to the activity's single onClick. unbind reverses this: it clears the activity's
 * fields, detaches the four listeners, and may be called only once.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class FinancialReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind sets it to null, so a second unbind call can
   * detect that the bindings are already gone.
   */
  private FinancialReportActivity target;

  /**
   * This field and the next three keep the clickable views so unbind can remove their listeners.
   * Without them, unbind would need another lookup into a hierarchy that may already be torn down.
   */
  private View actionHelpView;

  private View actionPropsView;

  private View navBackView;

  private View selectWeekView;

  @UiThread
  public FinancialReportActivity_ViewBinding(FinancialReportActivity target) {
    // Uses the window's decor view as the search root. Every id below must therefore already be in
    // the activity's content, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialReportActivity_ViewBinding(final FinancialReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description only feeds that error message.
    target.winDescTv = Utils.findRequiredViewAsType(source, R.id.win_desc_tv, "field 'winDescTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.winRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'winRateTv'", TextView.class);
    target.suggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggest_recycler_view, "field 'suggestRecyclerView'", RecyclerView.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pagerTitle, "field 'pagerTitle'", PagerTitleStrip.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.totalAndScoreTv = Utils.findRequiredViewAsType(source, R.id.total_and_score_tv, "field 'totalAndScoreTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.consumeAndSavingTv = Utils.findRequiredViewAsType(source, R.id.consume_and_saving_tv, "field 'consumeAndSavingTv'", TextView.class);
    target.consumeRecyclerView = Utils.findRequiredViewAsType(source, R.id.consume_recycler_view, "field 'consumeRecyclerView'", RecyclerView.class);
    // The view is looked up and then cast in two steps because the same view fills a field and
    // also receives a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.action_help_tv, "field 'actionHelpTv' and method 'onClick'");
    target.actionHelpTv = Utils.castView(view, R.id.action_help_tv, "field 'actionHelpTv'", ImageView.class);
    actionHelpView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All four listeners call the same
    // target.onClick, so the activity must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_props_tv, "field 'actionPropsTv' and method 'onClick'");
    target.actionPropsTv = Utils.castView(view, R.id.action_props_tv, "field 'actionPropsTv'", TextView.class);
    actionPropsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LeftImg_Abstract, "field 'navBackIv' and method 'onClick'");
    target.navBackIv = Utils.castView(view, R.id.LeftImg_Abstract, "field 'navBackIv'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.selectWeekTv = Utils.findRequiredViewAsType(source, R.id.select_week_tv, "field 'selectWeekTv'", TextView.class);
    target.weekRangeTv = Utils.findRequiredViewAsType(source, R.id.week_range_tv, "field 'weekRangeTv'", TextView.class);
    // The week-selector container is never stored in an activity field. It is looked up only so it
    // can receive the click listener.
    view = Utils.findRequiredView(source, R.id.select_week_ll, "method 'onClick'");
    selectWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialReportActivity target = this.target;
    // The check throws when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winDescTv = null;
    target.scoreTv = null;
    target.winRateTv = null;
    target.suggestRecyclerView = null;
    target.pagerTitle = null;
    target.productRecyclerView = null;
    target.totalAndScoreTv = null;
    target.gradeTv = null;
    target.consumeAndSavingTv = null;
    target.consumeRecyclerView = null;
    target.actionHelpTv = null;
    target.actionPropsTv = null;
    target.navBackIv = null;
    target.rootLl = null;
    target.selectWeekTv = null;
    target.weekRangeTv = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable after unbind. These views were found in the constructor, so none of them
    // is null here.
    actionHelpView.setOnClickListener(null);
    actionHelpView = null;
    actionPropsView.setOnClickListener(null);
    actionPropsView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    selectWeekView.setOnClickListener(null);
    selectWeekView = null;
  }
}
