/*
 * Binds five views of a layout into NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH and clears
 * them on unbind. The constructor fills the cover, summary, tag, type name and time fields from
 * ids inside source; unbind drops the stored holder first and then nulls those five fields,
 * throwing if run twice.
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

public class NewsBigPicTopTitleItemDelegate$NewBigPicTopTitleVH_ViewBinding implements Unbinder {
    private NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH target;

    @UiThread
    public NewsBigPicTopTitleItemDelegate$NewBigPicTopTitleVH_ViewBinding(NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH target, View source) {
        this.target = target;

        // coverIv and summaryTv share their ids with the big-picture binding; that is harmless
        // because every lookup searches only this holder's source view.
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summaryTv, "field 'summaryTv'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH target = this.target;
        // Null here means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIv = null;
        target.summaryTv = null;
        target.tagTv = null;
        target.typeNameTv = null;
        target.timeTv = null;
    }
}
