/*
 * Attaches the iconIv, nameTv and timeTv views of one inviter row to its holder and detaches them
 * in unbind. The holder's fields are valid only between these two calls, and a second unbind
 * throws IllegalStateException.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ShareInviterItemDelegate$InviterHolder_ViewBinding implements Unbinder {
    private ShareInviterItemDelegate.InviterHolder target;

    @UiThread
    public ShareInviterItemDelegate$InviterHolder_ViewBinding(ShareInviterItemDelegate.InviterHolder target, View source) {
        this.target = target;

        // Lookups are scoped to this row's source, so sibling rows that use the same IDs never
        // cross over. A missing ID fails with the quoted field text.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInviterItemDelegate.InviterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.nameTv = null;
        target.timeTv = null;
    }
}
