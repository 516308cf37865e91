/*
 * Binds the type name and three column text views of an OddsTrendLotteryAdapter2.NowHolder from
 * its item view, and clears them on unbind. The ids are searched only within source, so the same
 * id names in other row layouts do not clash.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsTrendLotteryAdapter2$NowHolder_ViewBinding implements Unbinder {
    private OddsTrendLotteryAdapter2.NowHolder target;

    @UiThread
    public OddsTrendLotteryAdapter2$NowHolder_ViewBinding(OddsTrendLotteryAdapter2.NowHolder target, View source) {
        this.target = target;

        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.column1Tv = Utils.findRequiredViewAsType(source, R.id.column1_tv, "field 'column1Tv'", TextView.class);
        target.column2Tv = Utils.findRequiredViewAsType(source, R.id.column2_tv, "field 'column2Tv'", TextView.class);
        target.column3Tv = Utils.findRequiredViewAsType(source, R.id.column3_tv, "field 'column3Tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works once only: the target field doubles as the already-cleared flag, so a
        // second call throws IllegalStateException.
        OddsTrendLotteryAdapter2.NowHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameTv = null;
        target.column1Tv = null;
        target.column2Tv = null;
        target.column3Tv = null;
    }
}
