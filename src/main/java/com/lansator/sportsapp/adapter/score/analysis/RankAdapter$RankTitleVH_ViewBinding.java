/*
 * Binds the name text and the CircularImageView logo of a RankAdapter.RankTitleVH row, and
 * releases both on unbind().
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class RankAdapter$RankTitleVH_ViewBinding implements Unbinder {
    private RankAdapter.RankTitleVH target;

    @UiThread
    public RankAdapter$RankTitleVH_ViewBinding(RankAdapter.RankTitleVH target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // logo_iv must be the shapeimageview library's CircularImageView; a plain ImageView under
        // that id makes this lookup throw.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankAdapter.RankTitleVH target = this.target;
        // The guard makes a second unbind() throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.logoIv = null;
    }
}
