/*
 * Binds the header and paging list of a NewHotMatchItemDelegate.HotMatchVH holder: title image and
 * text, a total count, the title row, a LooperPageRecyclerView and its circle indicator. The
 * constructor runs once per holder on its inflated view, and unbind nulls the same six fields
 * once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class NewHotMatchItemDelegate$HotMatchVH_ViewBinding implements Unbinder {
    private NewHotMatchItemDelegate.HotMatchVH target;

    @UiThread
    public NewHotMatchItemDelegate$HotMatchVH_ViewBinding(NewHotMatchItemDelegate.HotMatchVH target, View source) {
        this.target = target;

        // These ids carry a home_ prefix even though the field names match those bound in LiveVH.
        // The layout ids, not the field names, decide what is found.
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.home_title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'titleTv'", TextView.class);
        target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.home_total_tv, "field 'totalMatchCountTv'", TextView.class);
        // The list lives at home_billboard_rv and must be a LooperPageRecyclerView or a subclass.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_billboard_rv, "field 'recyclerView'", LooperPageRecyclerView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotMatchItemDelegate.HotMatchVH target = this.target;
        // Calling unbind twice throws here rather than nulling fields on a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleIv = null;
        target.titleTv = null;
        target.totalMatchCountTv = null;
        target.recyclerView = null;
        target.circleIndicator = null;
        target.titleRl = null;
    }
}
