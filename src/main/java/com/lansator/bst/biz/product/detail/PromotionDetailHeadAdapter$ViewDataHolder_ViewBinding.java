/*
 * Binds sixteen fields of PromotionDetailHeadAdapter.ViewDataHolder from views under a source
 * view. They include a head image, description and count texts, profit texts, notice and reminder
 * texts, and the LinearLayout groups that contain them. The constructor assigns them in order, and
 * a single unbind nulls all of them. A second unbind throws because the holder reference is
 * cleared first.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PromotionDetailHeadAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private PromotionDetailHeadAdapter.ViewDataHolder target;

    @UiThread
    public PromotionDetailHeadAdapter$ViewDataHolder_ViewBinding(PromotionDetailHeadAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // Each lookup is confined to source and throws when the id is missing or the view has a
        // different class. Earlier assignments remain if a later one fails.
        target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
        target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
        target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", TextView.class);
        target.detail_number_tv = Utils.findRequiredViewAsType(source, R.id.detail_number_tv, "field 'detail_number_tv'", TextView.class);
        target.last_profit_tv = Utils.findRequiredViewAsType(source, R.id.last_profit_tv, "field 'last_profit_tv'", TextView.class);
        // The field this_profit is filled from the id this_profit_tv; field and id must be renamed
        // together.
        target.this_profit = Utils.findRequiredViewAsType(source, R.id.this_profit_tv, "field 'this_profit'", TextView.class);
        // receiveTjGroup_tv is bound as a LinearLayout despite its suffix, so the view with that
        // id must be a LinearLayout.
        target.receiveTjGroup_tv = Utils.findRequiredViewAsType(source, R.id.receiveTjGroup_tv, "field 'receiveTjGroup_tv'", LinearLayout.class);
        target.remind_tv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'remind_tv'", TextView.class);
        target.set_msg_ll = Utils.findRequiredViewAsType(source, R.id.set_msg_ll, "field 'set_msg_ll'", LinearLayout.class);
        target.pay_promotion_detail_view = Utils.findRequiredViewAsType(source, R.id.pay_promotion_detail_view, "field 'pay_promotion_detail_view'", LinearLayout.class);
        target.li_bnt_notice = Utils.findRequiredViewAsType(source, R.id.li_bnt_notice, "field 'li_bnt_notice'", TextView.class);
        target.li_bnt_notice_second = Utils.findRequiredViewAsType(source, R.id.li_bnt_notice_second, "field 'li_bnt_notice_second'", TextView.class);
        // is_buy_view takes the view with id is_buy, another pair whose field name and id differ.
        target.is_buy_view = Utils.findRequiredViewAsType(source, R.id.is_buy, "field 'is_buy_view'", TextView.class);
        target.receive_msg_tv = Utils.findRequiredViewAsType(source, R.id.receive_msg_tv, "field 'receive_msg_tv'", TextView.class);
        target.set_img_line = Utils.findRequiredViewAsType(source, R.id.set_img_line, "field 'set_img_line'", ImageView.class);
        target.imag_set_msg = Utils.findRequiredViewAsType(source, R.id.imag_set_msg, "field 'imag_set_msg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionDetailHeadAdapter.ViewDataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored holder before the fields means a repeated unbind fails fast.
        this.target = null;

        // This list must mirror the constructor's assignments, or some views would stay referenced
        // after unbind.
        target.head_image = null;
        target.desc_tv = null;
        target.add_tv = null;
        target.detail_number_tv = null;
        target.last_profit_tv = null;
        target.this_profit = null;
        target.receiveTjGroup_tv = null;
        target.remind_tv = null;
        target.set_msg_ll = null;
        target.pay_promotion_detail_view = null;
        target.li_bnt_notice = null;
        target.li_bnt_notice_second = null;
        target.is_buy_view = null;
        target.receive_msg_tv = null;
        target.set_img_line = null;
        target.imag_set_msg = null;
    }
}
