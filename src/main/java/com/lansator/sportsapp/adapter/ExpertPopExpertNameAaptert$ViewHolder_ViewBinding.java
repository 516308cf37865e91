/*
 * Binds tvExpertName and topHeadview of an ExpertPopExpertNameAaptert.ViewHolder from the source
 * view by id, and releases them on unbind. Both ids must exist with the given view classes.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertPopExpertNameAaptert$ViewHolder_ViewBinding implements Unbinder {
    private ExpertPopExpertNameAaptert.ViewHolder target;

    @UiThread
    public ExpertPopExpertNameAaptert$ViewHolder_ViewBinding(ExpertPopExpertNameAaptert.ViewHolder target, View source) {
        this.target = target;

        // The name view is looked up under tv_expert_name; a missing id throws with the quoted
        // field name.
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
        target.topHeadview = Utils.findRequiredViewAsType(source, R.id.top_headview, "field 'topHeadview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertPopExpertNameAaptert.ViewHolder target = this.target;
        // A repeat unbind is refused here once the first call has nulled the stored holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExpertName = null;
        target.topHeadview = null;
    }
}
