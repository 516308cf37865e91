/*
 * Connects a HotProductItemDelegate.HotProductVH holder to four views in its item layout, then
 * disconnects them on unbind. The constructor runs once on the inflated item view before any
 * holder field is read. unbind reverses that work and may run only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class HotProductItemDelegate$HotProductVH_ViewBinding implements Unbinder {
    private HotProductItemDelegate.HotProductVH target;

    /**
     * Each id is looked up under source and checked against the field's class. A missing id or a
     * view of another class throws IllegalStateException, and the quoted field text appears in its
     * message. A layout that drops title_iv therefore fails here, not at first use.
     */
    @UiThread
    public HotProductItemDelegate$HotProductVH_ViewBinding(HotProductItemDelegate.HotProductVH target, View source) {
        this.target = target;

        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerTitleStrip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotProductItemDelegate.HotProductVH target = this.target;
        // A second call finds target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleIv = null;
        target.titleTv = null;
        target.tabLayout = null;
        target.recyclerView = null;
    }
}
