/*
 * Binds the sharerocord_recyclerview list and the no_data TextView of a ShareRecordFM, releasing
 * them on unbind.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

public class ShareRecordFM_ViewBinding implements Unbinder {
    private ShareRecordFM target;

    @UiThread
    public ShareRecordFM_ViewBinding(ShareRecordFM target, View source) {
        this.target = target;

        // The quoted description, spelled as the field, is used only in the exception message when
        // a lookup fails.
        target.sharerocord_recyclerview = Utils.findRequiredViewAsType(source, R.id.sharerocord_recyclerview, "field 'sharerocord_recyclerview'", LoadMoreRecyclerView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareRecordFM target = this.target;
        // Because target is nulled before the fields are cleared, an unbind is never repeated: the
        // second call throws at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharerocord_recyclerview = null;
        target.mNoData = null;
    }
}
