/*
 * Binds NewFreeAreaItem.ViewHolder to five views of one item: expert_iv as an ImageView,
 * expert_tv, title_tv and other_info as TextViews, and new_free_view as a LinearLayout. Each is
 * found in source by id and stored in its field; unbind nulls them once.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewFreeAreaItem$ViewHolder_ViewBinding implements Unbinder {
    private NewFreeAreaItem.ViewHolder target;

    @UiThread
    public NewFreeAreaItem$ViewHolder_ViewBinding(NewFreeAreaItem.ViewHolder target, View source) {
        this.target = target;

        target.expert_iv = Utils.findRequiredViewAsType(source, R.id.expert_iv, "field 'expert_iv'", ImageView.class);
        target.expert_tv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expert_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // The only field whose id differs from its name: other_info_tv reads id other_info.
        target.other_info_tv = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'other_info_tv'", TextView.class);
        target.new_free_view = Utils.findRequiredViewAsType(source, R.id.new_free_view, "field 'new_free_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFreeAreaItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line a repeated unbind throws at the check above.
        this.target = null;

        target.expert_iv = null;
        target.expert_tv = null;
        target.title_tv = null;
        target.other_info_tv = null;
        target.new_free_view = null;
    }
}
