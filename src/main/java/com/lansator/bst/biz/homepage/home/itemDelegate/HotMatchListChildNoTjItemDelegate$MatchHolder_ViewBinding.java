/*
 * Binds the six views of a match list cell that has no count or expert area (host and away logos
 * and names, league and time) into HotMatchListChildNoTjItemDelegate.MatchHolder, and nulls them
 * on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotMatchListChildNoTjItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    private HotMatchListChildNoTjItemDelegate.MatchHolder target;

    @UiThread
    public HotMatchListChildNoTjItemDelegate$MatchHolder_ViewBinding(HotMatchListChildNoTjItemDelegate.MatchHolder target, View source) {
        this.target = target;

        // The ids match those of the HotMatchListChildItemDelegate binding for the same six
        // fields; a missing or mistyped one throws.
        target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        // The time text is the last required view; there is no count_tv or expert_fl lookup here.
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotMatchListChildNoTjItemDelegate.MatchHolder target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHostImgIv = null;
        target.mHostNameTv = null;
        target.mAwayImgIv = null;
        target.mAwayNameTv = null;
        target.mLeagueTv = null;
        target.mTimeTv = null;
    }
}
