/*
 * Looks up a user column's icon, title and new-marker views inside the row view, assigns them to
 * the holder, and releases them on unbind.
 */
package com.lansator.bst.biz.home.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserColumnHolder_ViewBinding implements Unbinder {
    private UserColumnHolder target;

    /**
     * A missing icon_iv, title_tv or new_tv, or one of another type, makes the constructor throw
     * IllegalStateException naming the field, before the holder can use a null view.
     */
    @UiThread
    public UserColumnHolder_ViewBinding(UserColumnHolder target, View source) {
        this.target = target;

        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mNewTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'mNewTv'", TextView.class);
    }

    /**
     * Clearing the target first guards against double unbinding, and clearing the three fields
     * lets the row's views be collected apart from the holder.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserColumnHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
        target.mNewTv = null;
    }
}
