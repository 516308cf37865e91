/*
 * Binds five view fields of NewsViewBinder.NewsVH, a logo image and four texts, to views under a
 * root view, and releases them on unbind. All lookups happen in the constructor, so the layout
 * must define every id with a matching widget class or construction throws.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsViewBinder$NewsVH_ViewBinding implements Unbinder {
    private NewsViewBinder.NewsVH target;

    @UiThread
    public NewsViewBinder$NewsVH_ViewBinding(NewsViewBinder.NewsVH target, View source) {
        this.target = target;

        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        // The ids typeName_tv and tag_name must be spelled exactly this way in the layout. The
        // field tagName holds a TextView like the other text fields.
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.typeName_tv, "field 'typeNameTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsViewBinder.NewsVH target = this.target;
        // Throws on a repeated unbind, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.typeNameTv = null;
        target.titleTv = null;
        target.timeTv = null;
        target.tagName = null;
    }
}
