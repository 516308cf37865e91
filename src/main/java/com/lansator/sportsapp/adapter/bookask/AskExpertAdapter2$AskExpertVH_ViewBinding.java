/*
 * Binds six views of an AskExpertAdapter2.AskExpertVH by id from its item view, a
 * CircularImageView and five TextViews, and nulls them in unbind. Unlike AskExpertAdapter's
 * holder, it has an attentionTv and no bigv, header or select views.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class AskExpertAdapter2$AskExpertVH_ViewBinding implements Unbinder {
    private AskExpertAdapter2.AskExpertVH target;

    @UiThread
    public AskExpertAdapter2$AskExpertVH_ViewBinding(AskExpertAdapter2.AskExpertVH target, View source) {
        this.target = target;

        // Each call throws IllegalStateException quoting the field string if the id is absent from
        // source or the view is not of the given class.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.lookCountTv = Utils.findRequiredViewAsType(source, R.id.look_count_tv, "field 'lookCountTv'", TextView.class);
        target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskExpertAdapter2.AskExpertVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any second unbind stops at the check above.
        this.target = null;

        target.logoIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.lookCountTv = null;
        target.messageCountTv = null;
        target.attentionTv = null;
    }
}
