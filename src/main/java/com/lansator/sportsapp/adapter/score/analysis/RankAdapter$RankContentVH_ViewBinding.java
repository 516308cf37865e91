/*
 * Binds the eleven text views of a RankAdapter.RankContentVH row, from titleTv through rankTv, so
 * the holder can fill one table row. Each lookup is required and typed, and the order of lookups
 * only decides which missing id is reported first. unbind() mirrors the constructor and may run
 * only once.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RankAdapter$RankContentVH_ViewBinding implements Unbinder {
    private RankAdapter.RankContentVH target;

    @UiThread
    public RankAdapter$RankContentVH_ViewBinding(RankAdapter.RankContentVH target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // Field names track their ids one for one (sai_tv to saiTv, jifen_tv to jifenTv), so
        // renaming either side means renaming both here.
        target.saiTv = Utils.findRequiredViewAsType(source, R.id.sai_tv, "field 'saiTv'", TextView.class);
        target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
        target.flatTv = Utils.findRequiredViewAsType(source, R.id.flat_tv, "field 'flatTv'", TextView.class);
        target.failureTv = Utils.findRequiredViewAsType(source, R.id.failure_tv, "field 'failureTv'", TextView.class);
        target.deTv = Utils.findRequiredViewAsType(source, R.id.de_tv, "field 'deTv'", TextView.class);
        target.shiTv = Utils.findRequiredViewAsType(source, R.id.shi_tv, "field 'shiTv'", TextView.class);
        target.jingTv = Utils.findRequiredViewAsType(source, R.id.jing_tv, "field 'jingTv'", TextView.class);
        target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
        target.shenglvTv = Utils.findRequiredViewAsType(source, R.id.shenglv_tv, "field 'shenglvTv'", TextView.class);
        // rank_tv is bound last; if the layout lacks it, the ten fields above are already assigned
        // when the exception is thrown.
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankAdapter.RankContentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Adding a column means a new field, a lookup above and a matching null here, or the view
        // stays referenced after unbind().
        target.titleTv = null;
        target.saiTv = null;
        target.successTv = null;
        target.flatTv = null;
        target.failureTv = null;
        target.deTv = null;
        target.shiTv = null;
        target.jingTv = null;
        target.jifenTv = null;
        target.shenglvTv = null;
        target.rankTv = null;
    }
}
