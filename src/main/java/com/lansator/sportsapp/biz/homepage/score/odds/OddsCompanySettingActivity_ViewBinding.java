/*
 * Connects OddsCompanySettingActivity's three view fields to the views with matching ids and
 * clears them again on unbind. ButterKnife.bind(this) in the activity finds this class by its name
 * and uses the one-argument constructor, which searches the window's decor view.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * PackageName : com.lansator.sportsapp.biz.homepage.score.odds
 */

public class OddsCompanySettingActivity_ViewBinding implements Unbinder {
    private OddsCompanySettingActivity target;

    @UiThread
    public OddsCompanySettingActivity_ViewBinding(OddsCompanySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OddsCompanySettingActivity_ViewBinding(OddsCompanySettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, so a layout
        // change that drops or retypes one of these ids fails here, at bind time.
        target.gv_oddscompany = Utils.findRequiredViewAsType(source, R.id.gv_oddscompany, "field 'gv_oddscompany'", RecyclerView.class);
        target.hot_oddscompany = Utils.findRequiredViewAsType(source, R.id.hot_oddscompany, "field 'hot_oddscompany'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.odds_bar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsCompanySettingActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_oddscompany = null;
        target.hot_oddscompany = null;
        target.mToolBar = null;
    }
}
