/*
 * Fills a PropUserAdapter.ViewHolder with the seven views of one row found under source, and on
 * unbind clears them and forgets the holder. The constructor is annotated for the UI thread and
 * must come before any use of the fields; unbind may follow once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class PropUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PropUserAdapter.ViewHolder target;

    @UiThread
    public PropUserAdapter$ViewHolder_ViewBinding(PropUserAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivNumberName = Utils.findRequiredViewAsType(source, R.id.iv_number_name, "field 'ivNumberName'", ImageView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        // iv_user must be a CircleImageView or a subclass of it. A plain ImageView there fails the
        // type check and throws IllegalStateException naming ivUser.
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
        target.tvBelt = Utils.findRequiredViewAsType(source, R.id.tv_belt, "field 'tvBelt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropUserAdapter.ViewHolder target = this.target;
        // Throwing on a null target makes a double unbind visible rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder's fields are null, so touching them before a new binding gives a
        // NullPointerException.
        target.ivNumberName = null;
        target.ivTag = null;
        target.ivUser = null;
        target.tvAttention = null;
        target.tvName = null;
        target.tvMoneyNumber = null;
        target.tvBelt = null;
    }
}
