/*
 * Looks up logo_iv, league_tv, product_name_tv and two free_get_recommend views of a
 * FreeRecommendContentVH item view and stores them in the holder, and unbind nulls them all. The
 * binding keeps the holder in target between construction and the one permitted unbind. @UiThread
 * marks the constructor for the main thread.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedDetailAdapter$FreeRecommendContentVH_ViewBinding implements Unbinder {
    private RedDetailAdapter.FreeRecommendContentVH target;

    @UiThread
    public RedDetailAdapter$FreeRecommendContentVH_ViewBinding(RedDetailAdapter.FreeRecommendContentVH target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        // The note TextView and the action TextView use separate ids. Both are TextViews, so if
        // the two ids were swapped in the layout, the type check would still pass without error.
        target.freeGetRecommendNoteTv = Utils.findRequiredViewAsType(source, R.id.free_get_recommend_note_tv, "field 'freeGetRecommendNoteTv'", TextView.class);
        target.freeGetRecommendTv = Utils.findRequiredViewAsType(source, R.id.free_get_recommend_tv, "field 'freeGetRecommendTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedDetailAdapter.FreeRecommendContentVH target = this.target;
        // A repeat unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.leagueTv = null;
        target.productNameTv = null;
        target.freeGetRecommendNoteTv = null;
        target.freeGetRecommendTv = null;
    }
}
