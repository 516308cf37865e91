/*
 * Binds five views from a layout into NewsItemDelegate.NewsVH and nulls them on unbind.
 * Construction looks up type name, logo, title, tag and time by id under source, and unbind,
 * allowed only once, clears the holder reference and then each field.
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

public class NewsItemDelegate$NewsVH_ViewBinding implements Unbinder {
    private NewsItemDelegate.NewsVH target;

    @UiThread
    public NewsItemDelegate$NewsVH_ViewBinding(NewsItemDelegate.NewsVH target, View source) {
        this.target = target;

        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeNameTv, "field 'typeNameTv'", TextView.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // tagName is a TextView like the other text fields; the lookup casts to TextView and
        // throws if the view at R.id.tagName is of another type.
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'tagName'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsItemDelegate.NewsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeNameTv = null;
        target.logoIv = null;
        target.titleTv = null;
        target.tagName = null;
        target.timeTv = null;
    }
}
