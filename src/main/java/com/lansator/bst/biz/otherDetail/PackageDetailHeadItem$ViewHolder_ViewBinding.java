/*
 * Connects a PackageDetailHeadItem.ViewHolder to its inflated item view by assigning its five view
 * fields, and later clears them. The constructor looks up each view by resource id and casts it,
 * throwing at once if an id is missing or the view has another type. unbind must be called exactly
 * once afterwards to drop the references.
 */
package com.lansator.bst.biz.otherDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class PackageDetailHeadItem$ViewHolder_ViewBinding implements Unbinder {
    private PackageDetailHeadItem.ViewHolder target;

    @UiThread
    public PackageDetailHeadItem$ViewHolder_ViewBinding(PackageDetailHeadItem.ViewHolder target, View source) {
        this.target = target;

        target.productImage = Utils.findRequiredViewAsType(source, R.id.production_image, "field 'productImage'", RoundedImageView.class);
        target.package_title_tv = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'package_title_tv'", TextView.class);
        target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
        target.cur_price = Utils.findRequiredViewAsType(source, R.id.cur_price, "field 'cur_price'", TextView.class);
        target.li_money = Utils.findRequiredViewAsType(source, R.id.li_money, "field 'li_money'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageDetailHeadItem.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.package_title_tv = null;
        target.desc_tv = null;
        target.cur_price = null;
        target.li_money = null;
    }
}
