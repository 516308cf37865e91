/*
 * Binds the two text views of a DanGuanPop row holder from the item view and clears them in
 * unbind. Both ids must exist as TextViews in the item layout.
 */
package com.lansator.sportsapp.biz.ballkingpage.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DanGuanPop$ViewHolder_ViewBinding implements Unbinder {
    private DanGuanPop.ViewHolder target;

    @UiThread
    public DanGuanPop$ViewHolder_ViewBinding(DanGuanPop.ViewHolder target, View source) {
        this.target = target;

        target.danGuanTv = Utils.findRequiredViewAsType(source, R.id.dan_guan_tv, "field 'danGuanTv'", TextView.class);
        // Unlike most bindings here, the odds text uses the generic odds_tv id, so the row layout
        // must provide that exact id.
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DanGuanPop.ViewHolder target = this.target;
        // A repeat unbind fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.danGuanTv = null;
        target.oddsTv = null;
    }
}
