/*
 * Wires an ActivityHolder's image, title and introduction fields to views in the given source view
 * through ButterKnife lookups, and undoes that in unbind. Binding happens once, in the
 * constructor, on the UI thread.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryActivityItemID$ActivityHolder_ViewBinding implements Unbinder {
    private DiscoveryActivityItemID.ActivityHolder target;

    @UiThread
    public DiscoveryActivityItemID$ActivityHolder_ViewBinding(DiscoveryActivityItemID.ActivityHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class, and the
        // quoted field name goes into that error message.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mIntroducedTv = Utils.findRequiredViewAsType(source, R.id.introduced_tv, "field 'mIntroducedTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryActivityItemID.ActivityHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mIntroducedTv = null;
    }
}
