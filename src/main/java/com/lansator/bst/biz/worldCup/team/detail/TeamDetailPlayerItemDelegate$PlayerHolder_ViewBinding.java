/*
 * Binds the number, photo, name, position and age views of a
 * TeamDetailPlayerItemDelegate.PlayerHolder to its row view, and clears them on unbind.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class TeamDetailPlayerItemDelegate$PlayerHolder_ViewBinding implements Unbinder {
    private TeamDetailPlayerItemDelegate.PlayerHolder target;

    /**
     * The photo field expects a CircleImageView, so photo_iv in the layout must be of that class
     * or the type check throws; the other four views are TextViews.
     */
    @UiThread
    public TeamDetailPlayerItemDelegate$PlayerHolder_ViewBinding(TeamDetailPlayerItemDelegate.PlayerHolder target, View source) {
        this.target = target;

        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
        target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'mPhotoIv'", CircleImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'mPositionTv'", TextView.class);
        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDetailPlayerItemDelegate.PlayerHolder target = this.target;
        // Throws on a second unbind, since the first one set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the holder's view references; binding a fresh view needs a new binding object.
        target.mNumTv = null;
        target.mPhotoIv = null;
        target.mNameTv = null;
        target.mPositionTv = null;
        target.mAgeTv = null;
    }
}
