/*
 * Wires the five views of one CooperationAdapter.CooperationHolder row to the holder's fields and
 * later clears them. The constructor looks each view up by id under the given row view and must
 * run before the holder reads its fields. unbind then drops the holder and nulls the same fields,
 * and it may run only once.
 */
package com.lansator.sportsapp.biz.homemenupage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CooperationAdapter$CooperationHolder_ViewBinding implements Unbinder {
    private CooperationAdapter.CooperationHolder target;

    /**
     * Each lookup throws an IllegalStateException that names the field if the id is missing under
     * source or the view there has another class.
     */
    @UiThread
    public CooperationAdapter$CooperationHolder_ViewBinding(CooperationAdapter.CooperationHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.distTv = Utils.findRequiredViewAsType(source, R.id.dist_tv, "field 'distTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.relatedTv = Utils.findRequiredViewAsType(source, R.id.related_tv, "field 'relatedTv'", TextView.class);
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CooperationAdapter.CooperationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.distTv = null;
        target.addressTv = null;
        target.relatedTv = null;
        target.selectIv = null;
    }
}
