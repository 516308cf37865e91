/*
 * Binds an icon ImageView and three TextViews of ClickDelegate.PackageHolder from views under a
 * source view. unbind nulls them after dropping the holder reference, and it can run only once.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ClickDelegate$PackageHolder_ViewBinding implements Unbinder {
    private ClickDelegate.PackageHolder target;

    @UiThread
    public ClickDelegate$PackageHolder_ViewBinding(ClickDelegate.PackageHolder target, View source) {
        this.target = target;

        // Field names in camel case map to snake-case ids, for example iconIv to icon_iv. A
        // missing or mistyped view throws here.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClickDelegate.PackageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind fail instead of clearing the holder again.
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.summaryTv = null;
        target.priceTv = null;
    }
}
