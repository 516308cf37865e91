/*
 * Binds a HomePageDataTabFragment's RecyclerView, a TextView with id nodata and a SpringView
 * container from its root view, and clears them on unbind. Each lookup is required and typed, so
 * the layout must hold all three ids with matching classes.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class HomePageDataTabFragment_ViewBinding implements Unbinder {
    private HomePageDataTabFragment target;

    @UiThread
    public HomePageDataTabFragment_ViewBinding(HomePageDataTabFragment target, View source) {
        this.target = target;

        target.data_index_content = Utils.findRequiredViewAsType(source, R.id.data_index_content, "field 'data_index_content'", RecyclerView.class);
        // mNoData is bound from the nodata id, so the field and id names differ.
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoData'", TextView.class);
        // spring_view must hold the app's SpringView class, or the type check throws.
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageDataTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data_index_content = null;
        target.mNoData = null;
        target.springView = null;
    }
}
