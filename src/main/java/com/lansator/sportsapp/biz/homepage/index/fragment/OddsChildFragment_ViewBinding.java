/*
 * Binds an odds child fragment's title strip, recycler and root layout, and also fills tabTitles
 * from a string array resource using the source view's context. unbind clears only the three
 * views.
 */
package com.lansator.sportsapp.biz.homepage.index.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class OddsChildFragment_ViewBinding implements Unbinder {
    private OddsChildFragment target;

    @UiThread
    public OddsChildFragment_ViewBinding(OddsChildFragment target, View source) {
        this.target = target;

        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);

        // Resources come from the context of source, so the array follows that context's
        // configuration, such as its locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        // This runs after the view lookups. If a lookup fails, it throws first and tabTitles stays
        // unset.
        target.tabTitles = res.getStringArray(R.array.match_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // tabTitles is not reset here, so the array stays on the fragment after unbinding.
        target.pagerTitle = null;
        target.recyclerView = null;
        target.rootRl = null;
    }
}
