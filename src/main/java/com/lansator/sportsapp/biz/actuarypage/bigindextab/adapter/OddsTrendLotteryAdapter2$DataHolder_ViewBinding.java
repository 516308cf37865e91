/*
 * Binds the type name and three up/down column groups of an OddsTrendLotteryAdapter2.DataHolder.
 * Its column containers are LinearLayoutCompat, not the LinearLayout of the first adapter's row.
 * Lookups run once in the constructor and the holder reads its fields afterwards; unbind clears
 * them and can run only once.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter2$DataHolder_ViewBinding implements Unbinder {
    private OddsTrendLotteryAdapter2.DataHolder target;

    @UiThread
    public OddsTrendLotteryAdapter2$DataHolder_ViewBinding(OddsTrendLotteryAdapter2.DataHolder target, View source) {
        this.target = target;

        // These ids carry no prefix, so the row layout should hold each of them once; findViewById
        // returns the first match in the subtree.
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        // The class check is against LinearLayoutCompat, which does not extend LinearLayout, so a
        // plain LinearLayout under column1_layout fails binding.
        target.column1Layout = Utils.findRequiredViewAsType(source, R.id.column1_layout, "field 'column1Layout'", LinearLayoutCompat.class);
        target.column1UpTv = Utils.findRequiredViewAsType(source, R.id.column1_up_tv, "field 'column1UpTv'", TextView.class);
        target.column1DownTv = Utils.findRequiredViewAsType(source, R.id.column1_down_tv, "field 'column1DownTv'", TextView.class);
        target.column2Layout = Utils.findRequiredViewAsType(source, R.id.column2_layout, "field 'column2Layout'", LinearLayoutCompat.class);
        target.column2UpTv = Utils.findRequiredViewAsType(source, R.id.column2_up_tv, "field 'column2UpTv'", TextView.class);
        target.column2DownTv = Utils.findRequiredViewAsType(source, R.id.column2_down_tv, "field 'column2DownTv'", TextView.class);
        target.column3Layout = Utils.findRequiredViewAsType(source, R.id.column3_layout, "field 'column3Layout'", LinearLayoutCompat.class);
        target.column3UpTv = Utils.findRequiredViewAsType(source, R.id.column3_up_tv, "field 'column3UpTv'", TextView.class);
        target.column3DownTv = Utils.findRequiredViewAsType(source, R.id.column3_down_tv, "field 'column3DownTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method clear the holder's fields after this.target has been
        // nulled.
        OddsTrendLotteryAdapter2.DataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameTv = null;
        target.column1Layout = null;
        target.column1UpTv = null;
        target.column1DownTv = null;
        target.column2Layout = null;
        target.column2UpTv = null;
        target.column2DownTv = null;
        target.column3Layout = null;
        target.column3UpTv = null;
        target.column3DownTv = null;
    }
}
