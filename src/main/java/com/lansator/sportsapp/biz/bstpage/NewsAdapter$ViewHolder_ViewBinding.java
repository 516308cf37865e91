/*
 * Wires the views of one news list row into a NewsAdapter.ViewHolder and later releases them. The
 * constructor looks up sixteen views by id in the row's root view and stores each one in the
 * matching holder field. unbind sets those same sixteen fields back to null and drops the target,
 * so a binding can be released only once. Both methods are marked to run on the UI thread.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.R;

public class NewsAdapter$ViewHolder_ViewBinding<T extends NewsAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public NewsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup searches source for the id and casts the view to the given class;
        // ButterKnife's required lookup throws if the id is absent, naming the field in its
        // message, so a layout missing any of these ids fails here rather than later in getView.
        target.ll_noreadpert = Utils.findRequiredViewAsType(source, R.id.ll_noreadpert, "field 'll_noreadpert'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVS = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVS'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.ll_onread = Utils.findRequiredViewAsType(source, R.id.ll_onread, "field 'll_onread'", LinearLayout.class);
        target.tv_readtime = Utils.findRequiredViewAsType(source, R.id.tv_readtime, "field 'tv_readtime'", TextView.class);
        target.tv_readtetle = Utils.findRequiredViewAsType(source, R.id.tv_readtetle, "field 'tv_readtetle'", TextView.class);
        target.tv_match_name = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tv_match_name'", TextView.class);
        target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
        target.ll_noselect = Utils.findRequiredViewAsType(source, R.id.ll_noselect, "field 'll_noselect'", RelativeLayout.class);
        target.tv_teme = Utils.findRequiredViewAsType(source, R.id.tv_teme, "field 'tv_teme'", TextView.class);
        target.tv_vsname = Utils.findRequiredViewAsType(source, R.id.tv_vsname, "field 'tv_vsname'", TextView.class);
        target.tv_tuijianname = Utils.findRequiredViewAsType(source, R.id.tv_tuijianname, "field 'tv_tuijianname'", TextView.class);
        target.tv_slectebuy = Utils.findRequiredViewAsType(source, R.id.tv_slectebuy, "field 'tv_slectebuy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the null check and the clearing below work on one reference.
        T target = this.target;
        // A second call to unbind lands here, since the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_noreadpert = null;
        target.tvTitle = null;
        target.tvVS = null;
        target.tvTime = null;
        target.tvExpertName = null;
        target.tvBuy = null;
        target.ll_onread = null;
        target.tv_readtime = null;
        target.tv_readtetle = null;
        target.tv_match_name = null;
        target.tv_tj = null;
        target.ll_noselect = null;
        target.tv_teme = null;
        target.tv_vsname = null;
        target.tv_tuijianname = null;
        target.tv_slectebuy = null;

        // Clearing the target last marks this binding as spent.
        this.target = null;
    }
}
