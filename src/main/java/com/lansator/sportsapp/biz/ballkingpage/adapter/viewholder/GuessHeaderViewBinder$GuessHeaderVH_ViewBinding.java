/*
 * Binds the seventeen views of a GuessHeaderViewBinder.GuessHeaderVH and nulls them all in unbind.
 * The views are a time text, home and away names, three rows of a title with home and away values
 * (size, odds, dg), further dg titles and layouts, drawDgTv and a TriangleView. Each lookup throws
 * IllegalStateException naming the field on a missing or mistyped id, so the header layout must
 * carry every id below.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.TriangleView;

public class GuessHeaderViewBinder$GuessHeaderVH_ViewBinding implements Unbinder {
    private GuessHeaderViewBinder.GuessHeaderVH target;

    @UiThread
    public GuessHeaderViewBinder$GuessHeaderVH_ViewBinding(GuessHeaderViewBinder.GuessHeaderVH target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.homeNameTv = Utils.findRequiredViewAsType(source, R.id.home_name_tv, "field 'homeNameTv'", TextView.class);
        target.awayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'awayNameTv'", TextView.class);
        // The size, odds and dg groups each follow the same title, home, away order of lookups.
        target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'sizeTv'", TextView.class);
        target.homeSizeTv = Utils.findRequiredViewAsType(source, R.id.home_size_tv, "field 'homeSizeTv'", TextView.class);
        target.awaySizeTv = Utils.findRequiredViewAsType(source, R.id.away_size_tv, "field 'awaySizeTv'", TextView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_odds_tv, "field 'homeOddsTv'", TextView.class);
        target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.away_odds_tv, "field 'awayOddsTv'", TextView.class);
        // dgTv is read from dan_guan_tv, while its home and away siblings use home_dg_tv and
        // away_dg_tv, so this id does not follow the dg pattern.
        target.dgTv = Utils.findRequiredViewAsType(source, R.id.dan_guan_tv, "field 'dgTv'", TextView.class);
        target.homeDgTv = Utils.findRequiredViewAsType(source, R.id.home_dg_tv, "field 'homeDgTv'", TextView.class);
        target.awayDgTv = Utils.findRequiredViewAsType(source, R.id.away_dg_tv, "field 'awayDgTv'", TextView.class);
        // dgTitleLayout and dgLayout are bound as LinearLayout; changing their class in the XML
        // needs a matching change here.
        target.dgTitleLayout = Utils.findRequiredViewAsType(source, R.id.dg_title_ll, "field 'dgTitleLayout'", LinearLayout.class);
        target.dgLayout = Utils.findRequiredViewAsType(source, R.id.dg_ll, "field 'dgLayout'", LinearLayout.class);
        target.dgTitleTv = Utils.findRequiredViewAsType(source, R.id.dg_title_tv, "field 'dgTitleTv'", TextView.class);
        target.drawDgTv = Utils.findRequiredViewAsType(source, R.id.draw_dg_tv, "field 'drawDgTv'", TextView.class);
        // triangleView must be the project's TriangleView.
        target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle_view, "field 'triangleView'", TriangleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessHeaderViewBinder.GuessHeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws at the check above.
        this.target = null;

        // Every one of the seventeen fields bound above is cleared; a field left out here would
        // keep its view after unbind.
        target.timeTv = null;
        target.homeNameTv = null;
        target.awayNameTv = null;
        target.sizeTv = null;
        target.homeSizeTv = null;
        target.awaySizeTv = null;
        target.oddsTv = null;
        target.homeOddsTv = null;
        target.awayOddsTv = null;
        target.dgTv = null;
        target.homeDgTv = null;
        target.awayDgTv = null;
        target.dgTitleLayout = null;
        target.dgLayout = null;
        target.dgTitleTv = null;
        target.drawDgTv = null;
        target.triangleView = null;
    }
}
