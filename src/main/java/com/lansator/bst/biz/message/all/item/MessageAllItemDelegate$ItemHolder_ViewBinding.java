/*
 * Attaches the views of one row of the all-messages list to MessageAllItemDelegate.ItemHolder and
 * releases them through ButterKnife's Unbinder. The constructor finds icon, title, time,
 * description and unread-count views by id in the source view and assigns them, and unbind nulls
 * the same fields. unbind may run only once, after construction.
 */
package com.lansator.bst.biz.message.all.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageAllItemDelegate$ItemHolder_ViewBinding implements Unbinder {
    private MessageAllItemDelegate.ItemHolder target;

    @UiThread
    public MessageAllItemDelegate$ItemHolder_ViewBinding(MessageAllItemDelegate.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another class, naming the field
        // in the message, so the row layout must supply all five ids.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAllItemDelegate.ItemHolder target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
        target.mTimeTv = null;
        target.mDescTv = null;
        target.mMsgCountTv = null;
    }
}
