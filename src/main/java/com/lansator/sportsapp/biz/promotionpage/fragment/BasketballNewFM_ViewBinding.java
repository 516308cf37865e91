/*
 * ButterKnife view binding for BasketballNewFM. The constructor finds recycler_view and springview
 * in the source view and assigns them to the target's fields, and unbind clears them again.
 * findRequiredViewAsType throws if an id is missing or has another view type, so the layout must
 * supply both views.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class BasketballNewFM_ViewBinding implements Unbinder {
    private BasketballNewFM target;

    @UiThread
    public BasketballNewFM_ViewBinding(BasketballNewFM target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasketballNewFM target = this.target;
        // Unbinding works only once. The reference is dropped before the fields are nulled, and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.springview = null;
    }
}
