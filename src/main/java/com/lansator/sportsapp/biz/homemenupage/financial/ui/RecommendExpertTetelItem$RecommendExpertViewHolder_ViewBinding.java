/*
 * Attaches a RecommendExpertTetelItem.RecommendExpertViewHolder to its two views and detaches them
 * on unbind, which may run only once.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendExpertTetelItem$RecommendExpertViewHolder_ViewBinding implements Unbinder {
    private RecommendExpertTetelItem.RecommendExpertViewHolder target;

    @UiThread
    public RecommendExpertTetelItem$RecommendExpertViewHolder_ViewBinding(RecommendExpertTetelItem.RecommendExpertViewHolder target, View source) {
        this.target = target;

        // img_recommend is found with no class check, so any view under that id is accepted and
        // the field receives it as a plain View. tetle_tv below must be a TextView.
        target.img_recommend = Utils.findRequiredView(source, R.id.img_recommend, "field 'img_recommend'");
        target.tetle_tv = Utils.findRequiredViewAsType(source, R.id.tetle_tv, "field 'tetle_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendExpertTetelItem.RecommendExpertViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.img_recommend = null;
        target.tetle_tv = null;
    }
}
