/*
 * Fills a NormalItemDelegate.NormalHolder with the six views of a normal news item, and empties
 * them again in unbind. Each view is found by id in source and type-checked. The holder stored in
 * target links the two steps. unbind clears it first, so unbind can succeed only once per binding.
 */
package com.lansator.bst.biz.homepage.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NormalItemDelegate$NormalHolder_ViewBinding implements Unbinder {
    private NormalItemDelegate.NormalHolder target;

    @UiThread
    public NormalItemDelegate$NormalHolder_ViewBinding(NormalItemDelegate.NormalHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
        // imgIv only needs to be an ImageView, so a subclass of ImageView in the layout still
        // passes the cast.
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.labelProspectTv = Utils.findRequiredViewAsType(source, R.id.label_prospect_tv, "field 'labelProspectTv'", TextView.class);
        target.labelCommentTv = Utils.findRequiredViewAsType(source, R.id.label_comment_tv, "field 'labelCommentTv'", TextView.class);
        target.labelHopeTv = Utils.findRequiredViewAsType(source, R.id.label_hope_tv, "field 'labelHopeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalItemDelegate.NormalHolder target = this.target;
        // A second unbind reaches this line with target null, and fails here rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.sourceTv = null;
        target.imgIv = null;
        target.labelProspectTv = null;
        target.labelCommentTv = null;
        target.labelHopeTv = null;
    }
}
