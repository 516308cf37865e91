/*
 * Binds the activity's views, click handlers and string arrays from a root view, and undoes the
 * view and listener bindings on unbind. The constructor looks up each required view by id, checks
 * its type and assigns it straight into the activity's package-visible fields, which therefore
 * cannot be private. Both clickable views route to the activity's single onClick through
 * debouncing listeners.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.graph.GraphView;

public class BigOddsCompareActivity_ViewBinding implements Unbinder {
    private BigOddsCompareActivity target;
    private View navigatorBackView;
    private View matchResultView;

    @UiThread
    public BigOddsCompareActivity_ViewBinding(BigOddsCompareActivity target) {
        // Uses the window's decor view as root, so the layout must be set before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigOddsCompareActivity_ViewBinding(final BigOddsCompareActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the quoted field, when the view is missing or of another type.
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftRecyclerView'", RecyclerView.class);
        target.homeAwayIndicator = Utils.findRequiredViewAsType(source, R.id.home_away_indicator, "field 'homeAwayIndicator'", PagerTitleStrip.class);
        target.lineGraphView = Utils.findRequiredViewAsType(source, R.id.line_graph_view, "field 'lineGraphView'", GraphView.class);
        target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
        target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
        target.titleMatchTv = Utils.findRequiredViewAsType(source, R.id.title_match_tv, "field 'titleMatchTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
        // Kept so unbind can detach the listener.
        navigatorBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_result_tv, "method 'onClick'");
        matchResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Arrays come from the root view's resources; unbind leaves them in place.
        Resources res = source.getContext().getResources();
        target.tabTitles = res.getStringArray(R.array.club_recommend);
        target.homeAwayTitles = res.getStringArray(R.array.big_odds_compare_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigOddsCompareActivity target = this.target;
        // target is nulled before clearing, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLl = null;
        target.pagerTitle = null;
        target.leftRecyclerView = null;
        target.homeAwayIndicator = null;
        target.lineGraphView = null;
        target.titleTimeTv = null;
        target.titleNameTv = null;
        target.titleMatchTv = null;
        // Removing the listeners stops the views from referring to the activity.
        navigatorBackView.setOnClickListener(null);
        navigatorBackView = null;
        matchResultView.setOnClickListener(null);
        matchResultView = null;
    }
}
