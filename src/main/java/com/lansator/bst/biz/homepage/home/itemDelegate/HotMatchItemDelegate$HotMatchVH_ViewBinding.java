/*
 * Binds the header of the hot-match row (title image, text and container), its looping page list,
 * the circle indicator and the total match count into HotMatchVH, and releases them on unbind. The
 * constructor is annotated for the UI thread and takes the inflated row as source.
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

public class HotMatchItemDelegate$HotMatchVH_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private HotMatchItemDelegate.HotMatchVH target;

    @UiThread
    public HotMatchItemDelegate$HotMatchVH_ViewBinding(HotMatchItemDelegate.HotMatchVH target, View source) {
        this.target = target;

        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        // The list must be a LooperPageRecyclerView under id recyclerView, or construction throws.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LooperPageRecyclerView.class);
        // The indicator must be a RecyclerViewCircleIndicator; the two views are only bound here,
        // not connected to each other.
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
        target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.total_match_count_tv, "field 'totalMatchCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotMatchItemDelegate.HotMatchVH target = this.target;
        // A cleared binding throws instead of nulling the holder's fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleIv = null;
        target.titleTv = null;
        target.titleRl = null;
        target.recyclerView = null;
        target.circleIndicator = null;
        target.totalMatchCountTv = null;
    }
}
