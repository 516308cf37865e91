/*
 * Binds five required views of an ExpertinfoAdapter.ViewHolderLive from the row source by id, and
 * clears them, plus the stored holder, on unbind. If the layout lacks any of these ids or puts
 * another view class there, the constructor throws an exception naming the field.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertinfoAdapter$ViewHolderLive_ViewBinding implements Unbinder {
    private ExpertinfoAdapter.ViewHolderLive target;

    @UiThread
    public ExpertinfoAdapter$ViewHolderLive_ViewBinding(ExpertinfoAdapter.ViewHolderLive target, View source) {
        this.target = target;

        // reRoot uses the camel-case id reRoot, while the rest use snake-case ids.
        target.reRoot = Utils.findRequiredViewAsType(source, R.id.reRoot, "field 'reRoot'", RelativeLayout.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after the stored reference is nulled. A null
        // reference means unbind already ran, and the call throws.
        ExpertinfoAdapter.ViewHolderLive target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reRoot = null;
        target.ivPic = null;
        target.tvType = null;
        target.tvNumber = null;
        target.tvExpertName = null;
    }
}
