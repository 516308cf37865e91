/*
 * Binds nine views, time and league texts, host and away images and names, two FrameLayouts and a
 * count text, into MatchAnalysisItemDelegate.MatchHolder and clears them on unbind. The
 * constructor resolves each snake_case id inside source and throws on the first missing or
 * mistyped one; unbind drops its holder reference, so it can run only once, then nulls all nine
 * fields.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchAnalysisItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    private MatchAnalysisItemDelegate.MatchHolder target;

    @UiThread
    public MatchAnalysisItemDelegate$MatchHolder_ViewBinding(MatchAnalysisItemDelegate.MatchHolder target, View source) {
        this.target = target;

        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        // Host and away images are typed as plain ImageView, so any ImageView subclass at
        // host_img_iv or away_img_iv passes the cast.
        target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        // expert_fl and expert_container are distinct ids, both required to be FrameLayout
        // instances.
        target.mExpertFl = Utils.findRequiredViewAsType(source, R.id.expert_fl, "field 'mExpertFl'", FrameLayout.class);
        target.mExpertContainer = Utils.findRequiredViewAsType(source, R.id.expert_container, "field 'mExpertContainer'", FrameLayout.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchAnalysisItemDelegate.MatchHolder target = this.target;
        // Repeat calls fail here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeTv = null;
        target.mLeagueTv = null;
        target.mHostImgIv = null;
        target.mHostNameTv = null;
        target.mAwayImgIv = null;
        target.mAwayNameTv = null;
        target.mExpertFl = null;
        target.mExpertContainer = null;
        target.mCountTv = null;
    }
}
