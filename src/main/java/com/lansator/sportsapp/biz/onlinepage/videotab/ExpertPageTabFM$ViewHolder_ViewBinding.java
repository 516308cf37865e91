/*
 * Binds five views of an ExpertPageTabFM.ViewHolder from its item view, a top header layout, a
 * nested RecyclerView and a more row made of an icon, a label and their container, and nulls all
 * five in unbind.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertPageTabFM$ViewHolder_ViewBinding implements Unbinder {
    private ExpertPageTabFM.ViewHolder target;

    @UiThread
    public ExpertPageTabFM$ViewHolder_ViewBinding(ExpertPageTabFM.ViewHolder target, View source) {
        this.target = target;

        // The ID li_top is also bound by ExpertPageTabFM_ViewBinding as a plain View; here it must
        // be a RelativeLayout.
        target.liTop = Utils.findRequiredViewAsType(source, R.id.li_top, "field 'liTop'", RelativeLayout.class);
        // A RecyclerView inside an item view; it is bound like any other view and gets no adapter
        // or layout manager here.
        target.reRecyclerTop = Utils.findRequiredViewAsType(source, R.id.re_recyclerTop, "field 'reRecyclerTop'", RecyclerView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvTextMore = Utils.findRequiredViewAsType(source, R.id.tv_textMore, "field 'tvTextMore'", TextView.class);
        target.liMore = Utils.findRequiredViewAsType(source, R.id.li_more, "field 'liMore'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertPageTabFM.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liTop = null;
        target.reRecyclerTop = null;
        target.ivMore = null;
        target.tvTextMore = null;
        target.liMore = null;
    }
}
