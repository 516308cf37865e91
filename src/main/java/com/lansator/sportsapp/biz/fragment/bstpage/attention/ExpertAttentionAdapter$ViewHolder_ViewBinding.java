/*
 * Fills a list row holder's image, name and count views from the row's root view when the binding
 * is built, and sets them back to null on unbind so the holder keeps no view references.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpertAttentionAdapter.ViewHolder target;

    @UiThread
    public ExpertAttentionAdapter$ViewHolder_ViewBinding(ExpertAttentionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertAttentionAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.countTv = null;
    }
}
