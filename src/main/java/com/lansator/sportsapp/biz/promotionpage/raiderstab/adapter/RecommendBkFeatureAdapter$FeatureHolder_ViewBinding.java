/*
 * Binds the four views of RecommendBkFeatureAdapter.FeatureHolder, which are a message count text,
 * an icon, a name and a description. The constructor fills the holder's fields from the item view
 * it is given, and unbind sets them back to null. The layout ids here are snake_case, for example
 * msg_count_tv for msgCountTv.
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

public class RecommendBkFeatureAdapter$FeatureHolder_ViewBinding implements Unbinder {
    private RecommendBkFeatureAdapter.FeatureHolder target;

    @UiThread
    public RecommendBkFeatureAdapter$FeatureHolder_ViewBinding(RecommendBkFeatureAdapter.FeatureHolder target, View source) {
        this.target = target;

        // Lookups run in order, and the first missing or mistyped view throws with the field name
        // in its message, leaving later fields unset.
        target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'msgCountTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendBkFeatureAdapter.FeatureHolder target = this.target;
        // Clearing this reference first makes any second unbind hit the null check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgCountTv = null;
        target.iconIv = null;
        target.nameTv = null;
        target.descTv = null;
    }
}
