/*
 * Binds the expert list row views to the fields of StrategyExpertDelegate.ExpertHolder and
 * releases them again. The constructor looks up each view by its resource id inside the given row
 * view and stores it on the holder. unbind clears both the link to the holder and every view
 * field, and may run only once per binding.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class StrategyExpertDelegate$ExpertHolder_ViewBinding implements Unbinder {
    private StrategyExpertDelegate.ExpertHolder target;

    @UiThread
    public StrategyExpertDelegate$ExpertHolder_ViewBinding(StrategyExpertDelegate.ExpertHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds another view type; the quoted text
        // names the field in that error.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.winCountTv, "field 'winCountTv'", TextView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyExpertDelegate.ExpertHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.winCountTv = null;
        target.newTv = null;
        target.newLayout = null;
    }
}
