/*
 * Attaches the views of one group row in the message list to MessageGroupItemDelegate.ListHolder
 * and releases them under ButterKnife's Unbinder contract. The constructor finds the image, title,
 * number, description, online container, online text, content and unread-count views by id in the
 * source view; unbind sets all eight fields back to null. Construction must come before unbind,
 * and unbind succeeds only once.
 */
package com.lansator.bst.biz.message.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MessageGroupItemDelegate$ListHolder_ViewBinding implements Unbinder {
    private MessageGroupItemDelegate.ListHolder target;

    @UiThread
    public MessageGroupItemDelegate$ListHolder_ViewBinding(MessageGroupItemDelegate.ListHolder target, View source) {
        this.target = target;

        // Every lookup throws if its id is missing or the view is not of the stated class, quoting
        // the field name, so the row layout has to include all eight ids with these types.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mOnlineLl = Utils.findRequiredViewAsType(source, R.id.online_ll, "field 'mOnlineLl'", LinearLayout.class);
        target.mOnlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'mOnlineTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageGroupItemDelegate.ListHolder target = this.target;
        // A repeated unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding keeps no reference to the holder afterwards.
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mNumTv = null;
        target.mDescTv = null;
        target.mOnlineLl = null;
        target.mOnlineTv = null;
        target.mContentTv = null;
        target.mMsgCountTv = null;
    }
}
