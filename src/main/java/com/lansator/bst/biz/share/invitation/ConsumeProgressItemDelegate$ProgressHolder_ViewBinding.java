/*
 * Connects the six views of a ConsumeProgressItemDelegate row to its ProgressHolder and drops them
 * again in unbind; two of them are ConsumeProgressView instances. The constructor has to run on
 * the inflated row before the holder is used. unbind throws if repeated, since it clears its
 * target first.
 */
package com.lansator.bst.biz.share.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ConsumeProgressItemDelegate$ProgressHolder_ViewBinding implements Unbinder {
    private ConsumeProgressItemDelegate.ProgressHolder target;

    @UiThread
    public ConsumeProgressItemDelegate$ProgressHolder_ViewBinding(ConsumeProgressItemDelegate.ProgressHolder target, View source) {
        this.target = target;

        // Both progress views are looked up as ConsumeProgressView, so the layout must declare
        // that class at these IDs or the typed lookup throws. A plain View or another widget would
        // not pass the cast.
        target.mPreProgressView = Utils.findRequiredViewAsType(source, R.id.pre_progress_view, "field 'mPreProgressView'", ConsumeProgressView.class);
        target.mAfterProgressView = Utils.findRequiredViewAsType(source, R.id.after_progress_view, "field 'mAfterProgressView'", ConsumeProgressView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mPrizeTv = Utils.findRequiredViewAsType(source, R.id.prize_tv, "field 'mPrizeTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mQuotaTv = Utils.findRequiredViewAsType(source, R.id.quota_tv, "field 'mQuotaTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumeProgressItemDelegate.ProgressHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPreProgressView = null;
        target.mAfterProgressView = null;
        target.mIconIv = null;
        target.mPrizeTv = null;
        target.mStatusTv = null;
        target.mQuotaTv = null;
    }
}
