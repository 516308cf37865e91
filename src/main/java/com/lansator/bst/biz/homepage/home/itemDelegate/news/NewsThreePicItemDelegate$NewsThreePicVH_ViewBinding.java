/*
 * Binds four text views and a RecyclerView from a layout into
 * NewsThreePicItemDelegate.NewsThreePicVH, then clears them on unbind. The constructor requires
 * every id under source; unbind takes the holder out of the binding first, so a second call
 * throws, and then nulls the five fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsThreePicItemDelegate$NewsThreePicVH_ViewBinding implements Unbinder {
    private NewsThreePicItemDelegate.NewsThreePicVH target;

    @UiThread
    public NewsThreePicItemDelegate$NewsThreePicVH_ViewBinding(NewsThreePicItemDelegate.NewsThreePicVH target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
        // Only the view is bound here; nothing in this binding sets an adapter or layout manager
        // on it, and unbind likewise just drops the field without touching the list's state.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsThreePicItemDelegate.NewsThreePicVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.typeNameTv = null;
        target.timeTv = null;
        target.tagTv = null;
        target.recyclerView = null;
    }
}
