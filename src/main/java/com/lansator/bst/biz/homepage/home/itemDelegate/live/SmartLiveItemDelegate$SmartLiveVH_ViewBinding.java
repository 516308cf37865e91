/*
 * Binds seven views from a layout into SmartLiveItemDelegate.SmartLiveVH and clears them on
 * unbind. The constructor resolves each camelCase id inside source and casts it to the field's
 * type, while unbind nulls the same seven fields after dropping its own reference to the holder,
 * so it works exactly once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class SmartLiveItemDelegate$SmartLiveVH_ViewBinding implements Unbinder {
    private SmartLiveItemDelegate.SmartLiveVH target;

    /**
     * The assignment order does not matter, since each lookup stands alone; hTeamIv and aTeamIv
     * must be CircularImageView instances and coverIcon a RoundedImageView, or the typed lookup
     * throws.
     */
    @UiThread
    public SmartLiveItemDelegate$SmartLiveVH_ViewBinding(SmartLiveItemDelegate.SmartLiveVH target, View source) {
        this.target = target;

        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.matchTimeTv, "field 'matchTimeTv'", TextView.class);
        target.liveResultIv = Utils.findRequiredViewAsType(source, R.id.liveResultIv, "field 'liveResultIv'", ImageView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.hTeamTv, "field 'hTeamTv'", TextView.class);
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.coverIcon, "field 'coverIcon'", RoundedImageView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.aTeamTv, "field 'aTeamTv'", TextView.class);
        target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.aTeamIv, "field 'aTeamIv'", CircularImageView.class);
        target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.hTeamIv, "field 'hTeamIv'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartLiveItemDelegate.SmartLiveVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's own reference first makes any later unbind hit the check above.
        this.target = null;

        target.matchTimeTv = null;
        target.liveResultIv = null;
        target.hTeamTv = null;
        target.coverIcon = null;
        target.aTeamTv = null;
        target.aTeamIv = null;
        target.hTeamIv = null;
    }
}
