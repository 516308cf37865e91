/*
 * Binds RecommendStrategyGoldAdapter.GoldHolder's name, description, message count and icon from
 * the item view, and clears them on unbind. Unlike some sibling holders, the ids here are
 * camelCase and identical to the field names, such as R.id.nameTv for nameTv.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendStrategyGoldAdapter$GoldHolder_ViewBinding implements Unbinder {
    private RecommendStrategyGoldAdapter.GoldHolder target;

    @UiThread
    public RecommendStrategyGoldAdapter$GoldHolder_ViewBinding(RecommendStrategyGoldAdapter.GoldHolder target, View source) {
        this.target = target;

        // Binding throws at the first missing or wrongly typed view, so the holder is never left
        // partly bound without an error.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
        target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.msgCountTv, "field 'msgCountTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendStrategyGoldAdapter.GoldHolder target = this.target;
        // Single use: the target reference is cleared before its fields, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.descTv = null;
        target.msgCountTv = null;
        target.iconIv = null;
    }
}
