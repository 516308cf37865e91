/*
 * Binds the arrow ImageView and root LinearLayout of a ballMatchAdapter.ViewHolderMore from its
 * item view, and releases both in unbind. A missing or mistyped view makes the constructor throw,
 * and a second unbind throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballMatchAdapter$ViewHolderMore_ViewBinding implements Unbinder {
    private ballMatchAdapter.ViewHolderMore target;

    @UiThread
    public ballMatchAdapter$ViewHolderMore_ViewBinding(ballMatchAdapter.ViewHolderMore target, View source) {
        this.target = target;

        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballMatchAdapter.ViewHolderMore target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks this binding as spent, so any later unbind call hits the check
        // above.
        this.target = null;

        target.ivArrow = null;
        target.liRoot = null;
    }
}
