/*
 * Binds the icon, name and check-mark views of MatchFilterItemDelegate.FilterHolder from a filter
 * row, and clears them on unbind.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchFilterItemDelegate$FilterHolder_ViewBinding implements Unbinder {
    private MatchFilterItemDelegate.FilterHolder target;

    /**
     * Needs the main thread and the inflated row as source, and runs once per holder.
     */
    @UiThread
    public MatchFilterItemDelegate$FilterHolder_ViewBinding(MatchFilterItemDelegate.FilterHolder target, View source) {
        this.target = target;

        // Each lookup checks the class too: icon_iv and check_iv must be ImageViews and name_tv a
        // TextView, or binding throws.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchFilterItemDelegate.FilterHolder target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.checkIv = null;
    }
}
