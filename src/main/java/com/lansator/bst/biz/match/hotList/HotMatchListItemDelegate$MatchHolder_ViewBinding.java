/*
 * Attaches the twelve views of one hot-match row to the fields of
 * HotMatchListItemDelegate.MatchHolder and detaches them again under ButterKnife's Unbinder
 * contract. The constructor finds each view by id inside the given source view and stores it in
 * the matching field, and unbind sets those fields back to null so the holder stops referencing
 * the views. The constructor must run before unbind, and unbind works once.
 */
package com.lansator.bst.biz.match.hotList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotMatchListItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private HotMatchListItemDelegate.MatchHolder target;

    @UiThread
    public HotMatchListItemDelegate$MatchHolder_ViewBinding(HotMatchListItemDelegate.MatchHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view found is not of the
        // stated class, and the quoted field name is used to describe that failure; so the row
        // layout must contain all twelve ids with these types.
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        target.mAttentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mHostIconIv = Utils.findRequiredViewAsType(source, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mAwayIconIv = Utils.findRequiredViewAsType(source, R.id.away_icon_iv, "field 'mAwayIconIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mTjIv = Utils.findRequiredViewAsType(source, R.id.tj_iv, "field 'mTjIv'", ImageView.class);
        target.mAttentionFl = Utils.findRequiredViewAsType(source, R.id.attention_fl, "field 'mAttentionFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotMatchListItemDelegate.MatchHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object holds no reference to the holder once the call
        // returns.
        this.target = null;

        target.mLeagueTv = null;
        target.mAttentionIv = null;
        target.mTimeTv = null;
        target.mHostIconIv = null;
        target.mHostNameTv = null;
        target.mScoreTv = null;
        target.mStatusTv = null;
        target.mAwayIconIv = null;
        target.mAwayNameTv = null;
        target.mContentLl = null;
        target.mTjIv = null;
        target.mAttentionFl = null;
    }
}
