/*
 * Attaches the views of one system-message row to MessageSystemItemDelegate.MsgHolder and releases
 * them through ButterKnife's Unbinder. The constructor finds the dot, time, icon, title,
 * description and content views by id in the source view; unbind nulls those fields. unbind
 * follows construction and works once.
 */
package com.lansator.bst.biz.message.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageSystemItemDelegate$MsgHolder_ViewBinding implements Unbinder {
    private MessageSystemItemDelegate.MsgHolder target;

    @UiThread
    public MessageSystemItemDelegate$MsgHolder_ViewBinding(MessageSystemItemDelegate.MsgHolder target, View source) {
        this.target = target;

        // Looked up as a plain View with no class check, so any view type with this id is
        // accepted, but a missing id still throws.
        target.mDotView = Utils.findRequiredView(source, R.id.dot_view, "field 'mDotView'");
        // These lookups also check the class and throw, naming the field, on a mismatch.
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSystemItemDelegate.MsgHolder target = this.target;
        // Repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDotView = null;
        target.mTimeTv = null;
        target.mIconIv = null;
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mContentTv = null;
    }
}
