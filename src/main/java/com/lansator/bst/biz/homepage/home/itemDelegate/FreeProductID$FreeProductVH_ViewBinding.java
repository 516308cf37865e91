/*
 * Binds a free-product row's circular logo, its two titles and its summary into
 * FreeProductID.FreeProductVH, and nulls them on unbind; the holder's fields are valid only
 * between the two.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class FreeProductID$FreeProductVH_ViewBinding implements Unbinder {
    private FreeProductID.FreeProductVH target;

    @UiThread
    public FreeProductID$FreeProductVH_ViewBinding(FreeProductID.FreeProductVH target, View source) {
        this.target = target;

        // The logo must be a CircularImageView from the shapeimageview library; a plain ImageView
        // under logoIv makes this throw.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", CircularImageView.class);
        target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
        target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeProductID.FreeProductVH target = this.target;
        // A null target means unbind already ran, so the call throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.title1Tv = null;
        target.title2Tv = null;
        target.summaryTv = null;
    }
}
