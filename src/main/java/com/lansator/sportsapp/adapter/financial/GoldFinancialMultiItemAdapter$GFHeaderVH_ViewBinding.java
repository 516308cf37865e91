/*
 * Binds sixteen views of a GFHeaderVH item into the holder's fields, and unbind nulls each one.
 * The views are a RoundedImageView, two RoundProgressBars, TextViews, LinearLayouts and
 * ImageViews. Lookups run once in the constructor, in field order, so a failure partway leaves the
 * later fields unset and no binding is returned. The target field tracks whether the binding is
 * live, and unbind may be called once.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RoundProgressBar;

public class GoldFinancialMultiItemAdapter$GFHeaderVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.GFHeaderVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$GFHeaderVH_ViewBinding(GoldFinancialMultiItemAdapter.GFHeaderVH target, View source) {
        this.target = target;

        target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", RoundedImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        // monthWinRateRp and tenWinRateRp must be this app's RoundProgressBar. The class check in
        // the lookup rejects any other type of view at those ids.
        target.monthWinRateRp = Utils.findRequiredViewAsType(source, R.id.month_win_rate_rp, "field 'monthWinRateRp'", RoundProgressBar.class);
        target.tenWinRateRp = Utils.findRequiredViewAsType(source, R.id.ten_win_rate_rp, "field 'tenWinRateRp'", RoundProgressBar.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
        target.attentionCountTv = Utils.findRequiredViewAsType(source, R.id.attention_count_tv, "field 'attentionCountTv'", TextView.class);
        target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
        target.payMainTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_main_title_tv, "field 'payMainTitleTv'", TextView.class);
        target.paySubTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_sub_title_tv, "field 'paySubTitleTv'", TextView.class);
        // payLl and setMsgLl are bound as LinearLayout. Changing those layout elements to another
        // ViewGroup type means changing both the class here and the holder's field type.
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        target.setMsgTv = Utils.findRequiredViewAsType(source, R.id.set_msg_tv, "field 'setMsgTv'", TextView.class);
        target.setMsgLl = Utils.findRequiredViewAsType(source, R.id.set_msg_ll, "field 'setMsgLl'", LinearLayout.class);
        target.msgSettingIv = Utils.findRequiredViewAsType(source, R.id.msg_setting_iv, "field 'msgSettingIv'", ImageView.class);
        // msgSettingLine is looked up as an ImageView, so the layout element with that id must be
        // an ImageView or a subclass of it.
        target.msgSettingLine = Utils.findRequiredViewAsType(source, R.id.msg_setting_line, "field 'msgSettingLine'", ImageView.class);
        // Despite its Tv suffix, kfTv is bound as an ImageView. Both the holder's field type and
        // the layout element must match that type.
        target.kfTv = Utils.findRequiredViewAsType(source, R.id.kf_tv, "field 'kfTv'", ImageView.class);
        target.msgSettingInfoTv = Utils.findRequiredViewAsType(source, R.id.msg_setting_info_tv, "field 'msgSettingInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.GFHeaderVH target = this.target;
        // Only the first unbind passes this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expertHeaderIv = null;
        target.productNameTv = null;
        target.monthWinRateRp = null;
        target.tenWinRateRp = null;
        target.attentionTv = null;
        target.attentionCountTv = null;
        target.noteTv = null;
        target.payMainTitleTv = null;
        target.paySubTitleTv = null;
        target.payLl = null;
        target.setMsgTv = null;
        target.setMsgLl = null;
        target.msgSettingIv = null;
        target.msgSettingLine = null;
        target.kfTv = null;
        // Every field the constructor set is nulled here, including both RoundProgressBars, so the
        // holder keeps no view after unbind.
        target.msgSettingInfoTv = null;
    }
}
