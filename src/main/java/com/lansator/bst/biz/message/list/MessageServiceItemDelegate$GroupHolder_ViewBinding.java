/*
 * Attaches the views of one service-message row to MessageServiceItemDelegate.GroupHolder and
 * clears them later through ButterKnife's Unbinder. The constructor finds icon, title,
 * description, time, content and unread-count views by id in the source view; unbind nulls the
 * same six fields. unbind must follow construction and can run only once.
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

public class MessageServiceItemDelegate$GroupHolder_ViewBinding implements Unbinder {
    private MessageServiceItemDelegate.GroupHolder target;

    @UiThread
    public MessageServiceItemDelegate$GroupHolder_ViewBinding(MessageServiceItemDelegate.GroupHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when its id is missing or the view found has
        // another class, so the layout must hold all six.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageServiceItemDelegate.GroupHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mTimeTv = null;
        target.mContentTv = null;
        target.mMsgCountTv = null;
    }
}
