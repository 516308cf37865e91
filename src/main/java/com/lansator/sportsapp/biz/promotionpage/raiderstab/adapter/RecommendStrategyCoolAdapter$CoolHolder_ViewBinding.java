/*
 * Fills RecommendStrategyCoolAdapter.CoolHolder's six view fields from its item layout: icon,
 * name, the new-marker text with its LinearLayout, description and an expert LinearLayout. unbind
 * nulls the same six fields. Every view is required, so the item layout must carry all six ids
 * with matching types, or construction throws.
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

public class RecommendStrategyCoolAdapter$CoolHolder_ViewBinding implements Unbinder {
    private RecommendStrategyCoolAdapter.CoolHolder target;

    @UiThread
    public RecommendStrategyCoolAdapter$CoolHolder_ViewBinding(RecommendStrategyCoolAdapter.CoolHolder target, View source) {
        this.target = target;

        // Each call pairs an id with the field name used in the error message and casts to the
        // given class, which must match the field's type.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.expertLayout = Utils.findRequiredViewAsType(source, R.id.expert_layout, "field 'expertLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendStrategyCoolAdapter.CoolHolder target = this.target;
        // After this line the binding holds no target, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.newTv = null;
        target.newLayout = null;
        target.descTv = null;
        target.expertLayout = null;
    }
}
