/*
 * Binds the twenty-one views of HotProductDelega.ViewHolder from one row view. They are a
 * CircleImageView head, two tag ImageViews, two LinearLayouts for winning content and sixteen
 * TextViews for names, tags and other text. Construction either fills every field or throws, and
 * unbind nulls all of them. Both lists must change together when the layout gains or loses a view.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HotProductDelega$ViewHolder_ViewBinding implements Unbinder {
    private HotProductDelega.ViewHolder target;

    @UiThread
    public HotProductDelega$ViewHolder_ViewBinding(HotProductDelega.ViewHolder target, View source) {
        this.target = target;

        // Most fields carry an m prefix and a reordered id (mHotHead from img_hot_head), so find a
        // view by its id rather than guessing it from the field name.
        target.mHotHead = Utils.findRequiredViewAsType(source, R.id.img_hot_head, "field 'mHotHead'", CircleImageView.class);
        target.mHotName = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'mHotName'", TextView.class);
        target.mHotProductName = Utils.findRequiredViewAsType(source, R.id.tv_hot_product_name, "field 'mHotProductName'", TextView.class);
        target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
        target.tag2_tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'tag2_tv'", TextView.class);
        target.tag_img = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tag_img'", ImageView.class);
        target.tag2_img = Utils.findRequiredViewAsType(source, R.id.tag2_img, "field 'tag2_img'", ImageView.class);
        // back_tv, share_tv, now_tv and ori_tv use the same name for field and id, unlike the
        // m-prefixed ones around them.
        target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
        target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
        target.now_tv = Utils.findRequiredViewAsType(source, R.id.now_tv, "field 'now_tv'", TextView.class);
        target.ori_tv = Utils.findRequiredViewAsType(source, R.id.ori_tv, "field 'ori_tv'", TextView.class);
        target.mBuyTv = Utils.findRequiredViewAsType(source, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
        // mWiningTv is spelled with one n while its id is tv_winning; the field name must match
        // the holder's declaration for this line to compile.
        target.mWiningTv = Utils.findRequiredViewAsType(source, R.id.tv_winning, "field 'mWiningTv'", TextView.class);
        target.add_winning_view = Utils.findRequiredViewAsType(source, R.id.add_winning_view, "field 'add_winning_view'", LinearLayout.class);
        target.winning_layout = Utils.findRequiredViewAsType(source, R.id.winning_layout, "field 'winning_layout'", LinearLayout.class);
        target.mNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_name_desc, "field 'mNameDesc'", TextView.class);
        target.mProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mProductDesc'", TextView.class);
        target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'mGoodAtTv'", TextView.class);
        // mWinTv reads tv_win_week, a different view from mWiningTv.
        target.mWinTv = Utils.findRequiredViewAsType(source, R.id.tv_win_week, "field 'mWinTv'", TextView.class);
        // mNumber is the last lookup; an exception from any earlier one leaves it unassigned.
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotProductDelega.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line target is null, so a second unbind stops at the guard above instead of
        // clearing fields twice.
        this.target = null;

        // Nulling releases only the holder's references; the views stay in their row hierarchy.
        target.mHotHead = null;
        target.mHotName = null;
        target.mHotProductName = null;
        target.tag_tv = null;
        target.tag2_tv = null;
        target.tag_img = null;
        target.tag2_img = null;
        target.back_tv = null;
        target.share_tv = null;
        target.now_tv = null;
        target.ori_tv = null;
        target.mBuyTv = null;
        target.mCountTv = null;
        target.mWiningTv = null;
        target.add_winning_view = null;
        target.winning_layout = null;
        target.mNameDesc = null;
        target.mProductDesc = null;
        target.mGoodAtTv = null;
        target.mWinTv = null;
        target.mNumber = null;
    }
}
