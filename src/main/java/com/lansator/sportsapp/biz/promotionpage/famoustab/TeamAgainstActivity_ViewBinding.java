/*
 * Binds the match activity's four views from a root view and loads its tab title array, and unbind
 * later clears those view fields. Binding must happen once before unbind, and unbind may run only
 * once.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class TeamAgainstActivity_ViewBinding implements Unbinder {
    private TeamAgainstActivity target;

    @UiThread
    public TeamAgainstActivity_ViewBinding(TeamAgainstActivity target) {
        // Uses the window's decor view as the root, so each required id must exist somewhere in
        // the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAgainstActivity_ViewBinding(TeamAgainstActivity target, View source) {
        this.target = target;

        // Each required view lookup reports the named field if its id is missing or has the wrong
        // type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.Teama_RefreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.pagerTitle=Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.head_view=Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", LinearLayout.class);
        // tabTitles is filled from ball_king_game_list_title here. Its length drives the title strip width in
        // onCreate.
        target.tabTitles = source.getContext().getResources().getStringArray(R.array.ball_king_game_list_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamAgainstActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the view fields, so a second unbind call fails the null
        // check above.
        this.target = null;

        target.refreshLayout = null;
        target.mAppBarLayout = null;
        target.pagerTitle=null;
        // tabTitles is left set, since it holds strings rather than views.
        target.head_view=null;
    }
}
