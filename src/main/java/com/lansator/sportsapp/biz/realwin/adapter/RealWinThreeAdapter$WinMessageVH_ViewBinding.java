/*
 * Binds the six views of a win-message row (an image, plus name, time, title, recommendation and
 * analysis texts) and nulls them in unbind. Lookups are confined to the given row view, so ids
 * shared with other row kinds do not clash. unbind works once per instance.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RealWinThreeAdapter$WinMessageVH_ViewBinding implements Unbinder {
    private RealWinThreeAdapter.WinMessageVH target;

    @UiThread
    public RealWinThreeAdapter$WinMessageVH_ViewBinding(RealWinThreeAdapter.WinMessageVH target, View source) {
        this.target = target;

        // ivWin must be an ImageView and the remaining five must be TextViews. A type mismatch or
        // a missing id throws at construction, naming the field.
        target.ivWin = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'ivWin'", ImageView.class);
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
        target.analysisTv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysisTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealWinThreeAdapter.WinMessageVH target = this.target;
        // A repeated unbind throws because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWin = null;
        target.productNameTv = null;
        target.timeTv = null;
        target.titleTv = null;
        target.recommendTv = null;
        target.analysisTv = null;
    }
}
