/*
 * Binds a cover image and a summary text from a layout into NewsBigPicItemDelegate.NewsBigPicVH,
 * then releases both references on unbind; unbind may run only once, because it clears the stored
 * target and throws when it finds it already cleared.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsBigPicItemDelegate$NewsBigPicVH_ViewBinding implements Unbinder {
    private NewsBigPicItemDelegate.NewsBigPicVH target;

    @UiThread
    public NewsBigPicItemDelegate$NewsBigPicVH_ViewBinding(NewsBigPicItemDelegate.NewsBigPicVH target, View source) {
        this.target = target;

        // Both ids are required: if the layout lacks coverIv or summaryTv, construction throws
        // instead of leaving a null field.
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summaryTv, "field 'summaryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsBigPicItemDelegate.NewsBigPicVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIv = null;
        target.summaryTv = null;
    }
}
