/*
 * Binds six views of an ExpertHeaderAdapter.ExpertHeaderVH by id from its item view, and nulls
 * them in unbind. They are a close ImageView, a header RelativeLayout, a CircularImageView logo, a
 * second ImageView, a name TextView and a root LinearLayout. All lookups run in the constructor on
 * the UI thread, and unbind may run only once.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class ExpertHeaderAdapter$ExpertHeaderVH_ViewBinding implements Unbinder {
    private ExpertHeaderAdapter.ExpertHeaderVH target;

    @UiThread
    public ExpertHeaderAdapter$ExpertHeaderVH_ViewBinding(ExpertHeaderAdapter.ExpertHeaderVH target, View source) {
        this.target = target;

        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
        // headerLayout, logoIv and bigvIv are each looked up from source directly. Their nesting
        // in the layout does not matter as long as the ids exist with these types.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
        target.bigvIv = Utils.findRequiredViewAsType(source, R.id.bigv_iv, "field 'bigvIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertHeaderAdapter.ExpertHeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding reports itself cleared, and the holder's fields are nulled
        // next.
        this.target = null;

        target.closeIv = null;
        target.headerLayout = null;
        target.logoIv = null;
        target.bigvIv = null;
        target.nameTv = null;
        target.rootLl = null;
    }
}
