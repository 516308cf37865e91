/*
 * Puts the four views of an income row (a circular logo, title, date and income) from the inflated
 * row into the red packet log holder, and clears them on unbind. Both steps run on the UI thread,
 * and the holder's fields are only valid between them.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class RedPkgLogAdapter$IncomeVH_ViewBinding implements Unbinder {
    private RedPkgLogAdapter.IncomeVH target;

    @UiThread
    public RedPkgLogAdapter$IncomeVH_ViewBinding(RedPkgLogAdapter.IncomeVH target, View source) {
        this.target = target;

        // The logo must be a CircularImageView from the shape image view library, not a plain
        // ImageView. Any other type at logo_iv makes this lookup throw.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPkgLogAdapter.IncomeVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind hits the null check above and throws.
        this.target = null;

        target.logoIv = null;
        target.titleTv = null;
        target.dateTv = null;
        target.incomeTv = null;
    }
}
