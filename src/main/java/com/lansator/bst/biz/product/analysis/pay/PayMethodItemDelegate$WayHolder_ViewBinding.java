/*
 * Assigns the four views of a PayMethodItemDelegate.WayHolder by resource id when the holder is
 * built, and nulls them in unbind. Each lookup throws if its id is missing or the view has another
 * class, and no listeners are attached.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PayMethodItemDelegate$WayHolder_ViewBinding implements Unbinder {
    private PayMethodItemDelegate.WayHolder target;

    @UiThread
    public PayMethodItemDelegate$WayHolder_ViewBinding(PayMethodItemDelegate.WayHolder target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'mRecommendTv'", TextView.class);
        // select_iv is required like the other views, so a row layout without a selection marker
        // fails at bind time.
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMethodItemDelegate.WayHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mNameTv = null;
        target.mRecommendTv = null;
        target.mSelectIv = null;
    }
}
