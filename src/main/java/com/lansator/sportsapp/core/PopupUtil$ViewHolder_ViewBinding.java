/*
 * Binds the four views of PopupUtil.ViewHolder from an inflated layout with Butter Knife and later
 * clears them. The constructor runs on the UI thread, and unbind may be called only once.
 */
package com.lansator.sportsapp.core;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PopupUtil$ViewHolder_ViewBinding implements Unbinder {
    private PopupUtil.ViewHolder target;

    @UiThread
    public PopupUtil$ViewHolder_ViewBinding(PopupUtil.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.gridViewUseProps = Utils.findRequiredViewAsType(source, R.id.gridView_use_props, "field 'gridViewUseProps'", GridView.class);
        target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
        target.liGoRecharge = Utils.findRequiredViewAsType(source, R.id.li_go_recharge, "field 'liGoRecharge'", LinearLayout.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupUtil.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        // Nulling the fields lets the holder drop its references to the views.
        target.gridViewUseProps = null;
        target.tvMemberMoney = null;
        target.liGoRecharge = null;
        target.btnSend = null;
    }
}
