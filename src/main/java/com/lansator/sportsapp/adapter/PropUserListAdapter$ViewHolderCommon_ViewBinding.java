/*
 * Binds the four views of PropUserListAdapter's common row into a ViewHolderCommon and drops them
 * on unbind. Unlike the belt binding, it expects a TextView at tv_number_name rather than an
 * ImageView at iv_number_name.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class PropUserListAdapter$ViewHolderCommon_ViewBinding implements Unbinder {
    private PropUserListAdapter.ViewHolderCommon target;

    @UiThread
    public PropUserListAdapter$ViewHolderCommon_ViewBinding(PropUserListAdapter.ViewHolderCommon target, View source) {
        this.target = target;

        // These are required lookups: a missing id or a view of another class throws
        // IllegalStateException naming the field.
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
        target.tvNumberName = Utils.findRequiredViewAsType(source, R.id.tv_number_name, "field 'tvNumberName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropUserListAdapter.ViewHolderCommon target = this.target;
        // Only the first unbind succeeds; later calls find target null and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUser = null;
        target.tvNumberName = null;
        target.tvName = null;
        target.tvMoneyNumber = null;
    }
}
