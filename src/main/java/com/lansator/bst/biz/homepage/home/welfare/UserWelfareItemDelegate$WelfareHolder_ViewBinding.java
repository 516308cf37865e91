/*
 * Connects the icon, description and get-button views of a welfare row to
 * UserWelfareItemDelegate.WelfareHolder. The constructor fills the three fields from the row view,
 * and unbind empties them so the holder no longer keeps the views.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserWelfareItemDelegate$WelfareHolder_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until the first unbind.
     */
    private UserWelfareItemDelegate.WelfareHolder target;

    @UiThread
    public UserWelfareItemDelegate$WelfareHolder_ViewBinding(UserWelfareItemDelegate.WelfareHolder target, View source) {
        this.target = target;

        // These ids (icon_iv, desc_tv, get_tv) differ from the tab rows' iv_icon style, so the
        // welfare layout needs its own naming. A missing view throws here.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mGetTv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'mGetTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWelfareItemDelegate.WelfareHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, any further unbind call throws.
        this.target = null;

        target.mIconIv = null;
        target.mDescTv = null;
        target.mGetTv = null;
    }
}
