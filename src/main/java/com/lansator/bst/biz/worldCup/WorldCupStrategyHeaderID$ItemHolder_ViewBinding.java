/*
 * Binds the five views of a WorldCupStrategyHeaderID.ItemHolder from its row view and releases
 * them on unbind.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WorldCupStrategyHeaderID$ItemHolder_ViewBinding implements Unbinder {
    private WorldCupStrategyHeaderID.ItemHolder target;

    @UiThread
    public WorldCupStrategyHeaderID$ItemHolder_ViewBinding(WorldCupStrategyHeaderID.ItemHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another class throws at bind time,
        // with the quoted field name in the message.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
        target.winTitleTv = Utils.findRequiredViewAsType(source, R.id.win_title_tv, "field 'winTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldCupStrategyHeaderID.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields, so the null check above turns any later unbind into
        // an IllegalStateException.
        this.target = null;

        // Nulls each field so the holder no longer refers to the row's views.
        target.headIv = null;
        target.nameTv = null;
        target.typeNameTv = null;
        target.dataTv = null;
        target.winTitleTv = null;
    }
}
