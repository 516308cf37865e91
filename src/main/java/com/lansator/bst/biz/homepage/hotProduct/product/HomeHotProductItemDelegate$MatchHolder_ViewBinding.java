/*
 * Binds the nine views of a hot-product match row to HomeHotProductItemDelegate.MatchHolder. These
 * are status, league, host and away avatars and names, the vs text, time, and the tj count. The
 * constructor looks up each one by id in the row view, and unbind clears the target and then every
 * field, so the holder stops referencing the row.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeHotProductItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null when unbind runs, which is how a repeat call is
     * detected.
     */
    private HomeHotProductItemDelegate.MatchHolder target;

    @UiThread
    public HomeHotProductItemDelegate$MatchHolder_ViewBinding(HomeHotProductItemDelegate.MatchHolder target, View source) {
        this.target = target;

        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        // The host and away avatars are looked up as the de.hdodenhof CircleImageView class. The
        // layout must use that exact view class, not the sportsapp CircleImageView, or the lookup
        // throws.
        target.mHostIv = Utils.findRequiredViewAsType(source, R.id.host_iv, "field 'mHostIv'", CircleImageView.class);
        target.mHostTv = Utils.findRequiredViewAsType(source, R.id.host_tv, "field 'mHostTv'", TextView.class);
        target.mVsTv = Utils.findRequiredViewAsType(source, R.id.vs_tv, "field 'mVsTv'", TextView.class);
        target.mAwayIv = Utils.findRequiredViewAsType(source, R.id.away_iv, "field 'mAwayIv'", CircleImageView.class);
        target.mAwayTv = Utils.findRequiredViewAsType(source, R.id.away_tv, "field 'mAwayTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        // A missing id or a wrong view class in the layout throws while the holder is being
        // constructed.
        target.mTjCountTv = Utils.findRequiredViewAsType(source, R.id.tj_count_tv, "field 'mTjCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHotProductItemDelegate.MatchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second call fails the guard
        // above with IllegalStateException.
        this.target = null;

        target.mStatusTv = null;
        target.mLeagueTv = null;
        target.mHostIv = null;
        target.mHostTv = null;
        target.mVsTv = null;
        target.mAwayIv = null;
        target.mAwayTv = null;
        target.mTimeTv = null;
        target.mTjCountTv = null;
    }
}
