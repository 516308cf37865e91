/*
 * Binds a BigOddsGraphDialog to its layout: the constructor finds the graph view and five title
 * text views under source and reads one color resource, and unbind drops the view references. All
 * lookups run during construction, so the dialog's view tree must already be inflated and must
 * contain every listed id.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;
import com.lansator.sportsapp.widget.graph.GraphView;

public class BigOddsGraphDialog_ViewBinding implements Unbinder {
    private BigOddsGraphDialog target;

    @UiThread
    public BigOddsGraphDialog_ViewBinding(BigOddsGraphDialog target, View source) {
        this.target = target;

        target.graphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'graphView'", GraphView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title_1_tv, "field 'title1Tv'", TextView.class);
        target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title_2_tv, "field 'title2Tv'", TextView.class);
        target.title3Tv = Utils.findRequiredViewAsType(source, R.id.title_3_tv, "field 'title3Tv'", TextView.class);
        target.title4Tv = Utils.findRequiredViewAsType(source, R.id.title_4_tv, "field 'title4Tv'", TextView.class);

        // The color is resolved through the source view's context, and ContextCompat also covers
        // platform versions whose Context has no getColor.
        Context context = source.getContext();
        target.mainColor = ContextCompat.getColor(context, R.color.main_color_light);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigOddsGraphDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // mainColor is an int copied at bind time, so only the view references are cleared here.
        target.graphView = null;
        target.titleTv = null;
        target.title1Tv = null;
        target.title2Tv = null;
        target.title3Tv = null;
        target.title4Tv = null;
    }
}
