/*
 * Binds a content row holder of the scheme list. When the binding is built it finds, by id in the
 * row's root view, the date, team, league, price and content texts, the item, llVS and llBuy
 * layouts and a footer view. unbind nulls the stored target first and then every bound field, so
 * an unbound holder keeps no views and a second unbind throws.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewSchemeAdapter$ContentHolder_ViewBinding implements Unbinder {
    private NewSchemeAdapter.ContentHolder target;

    @UiThread
    public NewSchemeAdapter$ContentHolder_ViewBinding(NewSchemeAdapter.ContentHolder target, View source) {
        this.target = target;

        // tvDates and tvDate, and likewise tvHTeam and tvHTeams, come from different ids, so each
        // pair is two distinct views that must both exist in the row layout.
        target.tvDates = Utils.findRequiredViewAsType(source, R.id.tv_dates, "field 'tvDates'", TextView.class);
        target.tvHTeam = Utils.findRequiredViewAsType(source, R.id.tv_h_team, "field 'tvHTeam'", TextView.class);
        target.tvATeam = Utils.findRequiredViewAsType(source, R.id.tv_a_team, "field 'tvATeam'", TextView.class);
        target.tvHTeams = Utils.findRequiredViewAsType(source, R.id.tv_h_teams, "field 'tvHTeams'", TextView.class);
        target.tvATeams = Utils.findRequiredViewAsType(source, R.id.tv_a_teams, "field 'tvATeams'", TextView.class);
        target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // viewFooter is taken as a plain View with no class check.
        target.viewFooter = Utils.findRequiredView(source, R.id.viewFooter, "field 'viewFooter'");
        target.llVS = Utils.findRequiredViewAsType(source, R.id.ll_v_s, "field 'llVS'", LinearLayout.class);
        target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSchemeAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here marks the binding as cleared before any field is touched.
        this.target = null;

        target.tvDates = null;
        target.tvHTeam = null;
        target.tvATeam = null;
        target.tvHTeams = null;
        target.tvATeams = null;
        target.tvLeague = null;
        target.tvPrice = null;
        target.item = null;
        target.tvContent = null;
        target.tvDate = null;
        target.viewFooter = null;
        target.llVS = null;
        target.llBuy = null;
    }
}
