/*
 * Binds the fifteen views of EveryDayDiscountSubclassDelega.ViewHolder from one item view. They
 * include image views with a CircleImageView head, several TextViews, a RelativeLayout content
 * area and three LinearLayouts, among them add_winning_view and winning_layout. The constructor
 * fills every field or throws, and unbind nulls the same list, so the two must be edited together
 * when the row layout changes.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class EveryDayDiscountSubclassDelega$ViewHolder_ViewBinding implements Unbinder {
    private EveryDayDiscountSubclassDelega.ViewHolder target;

    @UiThread
    public EveryDayDiscountSubclassDelega$ViewHolder_ViewBinding(EveryDayDiscountSubclassDelega.ViewHolder target, View source) {
        this.target = target;

        // A lookup whose id is absent from the row layout, or whose view is not of the given
        // class, throws IllegalStateException naming the quoted field.
        target.left_img = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'left_img'", ImageView.class);
        target.subclass_tv = Utils.findRequiredViewAsType(source, R.id.subclass_tv, "field 'subclass_tv'", TextView.class);
        target.vip_share_tv = Utils.findRequiredViewAsType(source, R.id.vip_share_tv, "field 'vip_share_tv'", TextView.class);
        // price_viewl is spelled with a trailing l in both the field and the id, so searches for
        // price_view miss it.
        target.price_viewl = Utils.findRequiredViewAsType(source, R.id.price_viewl, "field 'price_viewl'", LinearLayout.class);
        target.new_price_tv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'new_price_tv'", TextView.class);
        target.rebate_tv = Utils.findRequiredViewAsType(source, R.id.rebate_tv, "field 'rebate_tv'", TextView.class);
        target.vip_content_view = Utils.findRequiredViewAsType(source, R.id.vip_content_view, "field 'vip_content_view'", RelativeLayout.class);
        // vip_head uses the sportsapp CircleImageView, not the CircularImageView in
        // GuessDRItemDelegate's holder; the layout must declare this exact class.
        target.vip_head = Utils.findRequiredViewAsType(source, R.id.vip_head, "field 'vip_head'", CircleImageView.class);
        target.number_view_tv = Utils.findRequiredViewAsType(source, R.id.number_view_tv, "field 'number_view_tv'", TextView.class);
        target.vip_league_tv = Utils.findRequiredViewAsType(source, R.id.vip_league_tv, "field 'vip_league_tv'", TextView.class);
        // add_winning_view and winning_layout share their ids with HotProductDelega's holder, so
        // each binding resolves them only within its own row view.
        target.add_winning_view = Utils.findRequiredViewAsType(source, R.id.add_winning_view, "field 'add_winning_view'", LinearLayout.class);
        target.winning_layout = Utils.findRequiredViewAsType(source, R.id.winning_layout, "field 'winning_layout'", LinearLayout.class);
        target.vip_name = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vip_name'", TextView.class);
        target.vip_desc_tv = Utils.findRequiredViewAsType(source, R.id.vip_desc_tv, "field 'vip_desc_tv'", TextView.class);
        target.vip_win_tv = Utils.findRequiredViewAsType(source, R.id.vip_win_tv, "field 'vip_win_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDayDiscountSubclassDelega.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference first means the guard above throws on a second call.
        this.target = null;

        target.left_img = null;
        target.subclass_tv = null;
        target.vip_share_tv = null;
        target.price_viewl = null;
        target.new_price_tv = null;
        target.rebate_tv = null;
        target.vip_content_view = null;
        target.vip_head = null;
        target.number_view_tv = null;
        target.vip_league_tv = null;
        target.add_winning_view = null;
        target.winning_layout = null;
        target.vip_name = null;
        target.vip_desc_tv = null;
        target.vip_win_tv = null;
    }
}
