/*
 * Binds the header holder of the list fragment by finding ten views by id in the header's root
 * view: the liLayoutFl and liLayoutPx groups (each a layout, a text and an icon), the exchange
 * text and layout, the description list layout and the order layout. Lookups run in a fixed order,
 * and a missing or wrongly typed id stops construction at that point, so later fields stay unset.
 * unbind clears all ten fields and the stored target.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.guessingbst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BaseBstListFM$HeadViewHolder_ViewBinding implements Unbinder {
    private BaseBstListFM.HeadViewHolder target;

    @UiThread
    public BaseBstListFM$HeadViewHolder_ViewBinding(BaseBstListFM.HeadViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so a layout change
        // that drops one of these ids breaks header creation.
        target.liLayoutFl = Utils.findRequiredViewAsType(source, R.id.li_layout_fl, "field 'liLayoutFl'", LinearLayout.class);
        target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);
        target.ivFl = Utils.findRequiredViewAsType(source, R.id.iv_fl, "field 'ivFl'", ImageView.class);
        target.liLayoutPx = Utils.findRequiredViewAsType(source, R.id.li_layout_px, "field 'liLayoutPx'", LinearLayout.class);
        target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
        target.ivPx = Utils.findRequiredViewAsType(source, R.id.iv_px, "field 'ivPx'", ImageView.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        target.liExchangeLayout = Utils.findRequiredViewAsType(source, R.id.li_exchange_layout, "field 'liExchangeLayout'", LinearLayout.class);
        target.liDescListLayout = Utils.findRequiredViewAsType(source, R.id.li_desc_list_layout, "field 'liDescListLayout'", LinearLayout.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseBstListFM.HeadViewHolder target = this.target;
        // Checking target before nulling it makes a repeated unbind fail loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liLayoutFl = null;
        target.tvFl = null;
        target.ivFl = null;
        target.liLayoutPx = null;
        target.tvPx = null;
        target.ivPx = null;
        target.tvExchange = null;
        target.liExchangeLayout = null;
        target.liDescListLayout = null;
        target.llOrder = null;
    }
}
