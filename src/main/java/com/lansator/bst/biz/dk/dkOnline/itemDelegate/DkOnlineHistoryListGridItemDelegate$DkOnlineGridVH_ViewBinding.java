/*
 * Binds the same six views as the plain online grid cell, plus history_expert_img, into the
 * history grid holder, and clears all seven on unbind. All seven ids must exist in the cell
 * layout.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkOnlineHistoryListGridItemDelegate$DkOnlineGridVH_ViewBinding implements Unbinder {
    private DkOnlineHistoryListGridItemDelegate.DkOnlineGridVH target;

    @UiThread
    public DkOnlineHistoryListGridItemDelegate$DkOnlineGridVH_ViewBinding(DkOnlineHistoryListGridItemDelegate.DkOnlineGridVH target, View source) {
        this.target = target;

        // The order is fixed, so a failure at one id leaves every later field null. For example, a
        // missing R.id.audience_tv leaves priceTv and history_expert_img unset.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
        target.audienceTv = Utils.findRequiredViewAsType(source, R.id.audience_tv, "field 'audienceTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // Only this holder binds history_expert_img. It must be an ImageView, or
        // IllegalStateException names the field.
        target.history_expert_img = Utils.findRequiredViewAsType(source, R.id.history_expert_img, "field 'history_expert_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkOnlineHistoryListGridItemDelegate.DkOnlineGridVH target = this.target;
        // After the first unbind target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleTv = null;
        target.timeTv = null;
        target.expertTv = null;
        target.audienceTv = null;
        target.priceTv = null;
        // The extra image field is cleared too, so every field bound above is released.
        target.history_expert_img = null;
    }
}
