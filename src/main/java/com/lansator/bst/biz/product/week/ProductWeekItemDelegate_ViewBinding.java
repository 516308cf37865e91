/*
 * Binds the week product item's views directly to ProductWeekItemDelegate, which holds them as its
 * own fields, and releases them on unbind. The views are a selection icon, image, name, count,
 * win-trend view, the near_ll row, price and original price. The constructor must be given the
 * inflated item view. Afterwards the delegate reads these fields until unbind sets them back to
 * null.
 */
package com.lansator.bst.biz.product.week;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

public class ProductWeekItemDelegate_ViewBinding implements Unbinder {
    private ProductWeekItemDelegate target;

    @UiThread
    public ProductWeekItemDelegate_ViewBinding(ProductWeekItemDelegate target, View source) {
        this.target = target;

        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        // trend_view must be a RecommendWinTrendView; any other class under this id makes binding
        // throw.
        target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mTrendView'", RecommendWinTrendView.class);
        target.mNearLl = Utils.findRequiredViewAsType(source, R.id.near_ll, "field 'mNearLl'", LinearLayout.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductWeekItemDelegate target = this.target;
        // Only the first unbind succeeds; later calls throw because target was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectIv = null;
        target.mImgIv = null;
        target.mNameTv = null;
        target.mCountTv = null;
        target.mTrendView = null;
        target.mNearLl = null;
        target.mPriceTv = null;
        target.mOriPriceTv = null;
    }
}
