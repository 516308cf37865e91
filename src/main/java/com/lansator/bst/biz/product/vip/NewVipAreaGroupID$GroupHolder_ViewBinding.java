/*
 * Connects five text views of NewVipAreaGroupID's group row to the holder fields and disconnects
 * them on unbind. The five are title, title description, macth_info_tv, profit and ori_price.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewVipAreaGroupID$GroupHolder_ViewBinding implements Unbinder {
    private NewVipAreaGroupID.GroupHolder target;

    @UiThread
    public NewVipAreaGroupID$GroupHolder_ViewBinding(NewVipAreaGroupID.GroupHolder target, View source) {
        this.target = target;

        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_desc_tv = Utils.findRequiredViewAsType(source, R.id.title_desc_tv, "field 'title_desc_tv'", TextView.class);
        // The field and the id are both spelled macth_info_tv, so the layout must use exactly that
        // id or binding throws.
        target.macth_info_tv = Utils.findRequiredViewAsType(source, R.id.macth_info_tv, "field 'macth_info_tv'", TextView.class);
        target.profit_tv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profit_tv'", TextView.class);
        target.ori_price = Utils.findRequiredViewAsType(source, R.id.ori_price, "field 'ori_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVipAreaGroupID.GroupHolder target = this.target;
        // Rejects unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.title_desc_tv = null;
        target.macth_info_tv = null;
        target.profit_tv = null;
        target.ori_price = null;
    }
}
