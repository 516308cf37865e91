/*
 * Binds five views, name and count texts, a title image and text, and a RelativeLayout, into
 * NewsTitleItemDelegate.HomePageTitleVH and clears them on unbind. Ids are snake_case and looked
 * up under source; unbind runs once, dropping its holder reference before nulling the fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsTitleItemDelegate$HomePageTitleVH_ViewBinding implements Unbinder {
    private NewsTitleItemDelegate.HomePageTitleVH target;

    @UiThread
    public NewsTitleItemDelegate$HomePageTitleVH_ViewBinding(NewsTitleItemDelegate.HomePageTitleVH target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // title_rl must be a RelativeLayout in the layout, since the typed lookup casts to that
        // class and throws on any other container.
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTitleItemDelegate.HomePageTitleVH target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.countTv = null;
        target.titleIv = null;
        target.titleTv = null;
        target.titleRl = null;
    }
}
