/*
 * Binds RecommendStrategyFastAdapter.FastHolder's image, its new-marker text and the LinearLayout
 * around that marker, then clears them on unbind. Only three views are looked up, and all are
 * required, so a layout without one of img_iv, new_tv or new_layout throws here.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendStrategyFastAdapter$FastHolder_ViewBinding implements Unbinder {
    private RecommendStrategyFastAdapter.FastHolder target;

    @UiThread
    public RecommendStrategyFastAdapter$FastHolder_ViewBinding(RecommendStrategyFastAdapter.FastHolder target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendStrategyFastAdapter.FastHolder target = this.target;
        // The null check turns a double unbind into an IllegalStateException rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.newTv = null;
        target.newLayout = null;
    }
}
