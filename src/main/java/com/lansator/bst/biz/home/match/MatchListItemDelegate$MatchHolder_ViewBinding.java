/*
 * Binds all sixteen views of a match row in MatchListItemDelegate.MatchHolder: the select mark,
 * league and time, host and away icons and names, score and status, odds info, two label frames,
 * the expert image, name and layout, and the book view. The constructor stores each view found in
 * the row. unbind nulls target and then the same sixteen fields, so the holder stops referring to
 * a discarded row.
 */
package com.lansator.bst.biz.home.match;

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

public class MatchListItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    private MatchListItemDelegate.MatchHolder target;

    /**
     * Called on the main thread, once per holder, with the inflated row as source.
     */
    @UiThread
    public MatchListItemDelegate$MatchHolder_ViewBinding(MatchListItemDelegate.MatchHolder target, View source) {
        this.target = target;

        // Every lookup is required: the first absent id or wrong class throws with the quoted
        // field name, and the fields after it stay unset.
        target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mHostIconIv = Utils.findRequiredViewAsType(source, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mAgainstIconIv = Utils.findRequiredViewAsType(source, R.id.against_icon_iv, "field 'mAgainstIconIv'", ImageView.class);
        target.mAgainstNameTv = Utils.findRequiredViewAsType(source, R.id.against_name_tv, "field 'mAgainstNameTv'", TextView.class);
        target.mOddsInfoTv = Utils.findRequiredViewAsType(source, R.id.odds_info_tv, "field 'mOddsInfoTv'", TextView.class);
        target.mLabelFl = Utils.findRequiredViewAsType(source, R.id.label_fl, "field 'mLabelFl'", FrameLayout.class);
        target.mLabelContainerLl = Utils.findRequiredViewAsType(source, R.id.label_container_ll, "field 'mLabelContainerLl'", FrameLayout.class);
        // The expert image, name and layout are required as well, so rows without an expert still
        // need these views in the layout.
        target.mExpertImgIv = Utils.findRequiredViewAsType(source, R.id.expert_img_iv, "field 'mExpertImgIv'", ImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mExpertLayout = Utils.findRequiredViewAsType(source, R.id.expertLayout, "field 'mExpertLayout'", LinearLayout.class);
        target.mBookTv = Utils.findRequiredViewAsType(source, R.id.book_tv, "field 'mBookTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchListItemDelegate.MatchHolder target = this.target;
        // Throws on a second unbind, and the local copy lets the fields be cleared after target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectIv = null;
        target.mLeagueTv = null;
        target.mTimeTv = null;
        target.mHostIconIv = null;
        target.mHostNameTv = null;
        target.mScoreTv = null;
        target.mStatusTv = null;
        target.mAgainstIconIv = null;
        target.mAgainstNameTv = null;
        target.mOddsInfoTv = null;
        target.mLabelFl = null;
        target.mLabelContainerLl = null;
        target.mExpertImgIv = null;
        target.mExpertNameTv = null;
        target.mExpertLayout = null;
        target.mBookTv = null;
    }
}
