/*
 * Connects the views of one ReplyListAdapter.ViewHolder item to the holder's fields and clears
 * them again. The constructor finds seventeen child views of the item view by id, checks each
 * against its expected class and writes it into the holder; no click listeners are set here.
 * unbind() nulls every field and the target reference, and must be called at most once; after it,
 * the holder's view fields are null and must not be used.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder receiving the views; unbind() clears it and relies on its null state to reject a
     * repeat call.
     */
    private ReplyListAdapter.ViewHolder target;

    @UiThread
    public ReplyListAdapter$ViewHolder_ViewBinding(ReplyListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every id below must exist in the item layout with a matching type; otherwise
        // findRequiredViewAsType throws an IllegalStateException that names the quoted field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Three groups follow, each made of a name view, a content view and a containing layout:
        // the commenter 1 group, the commenter 2 group and, further down, the commenter child
        // group with llChild.
        target.tvCommenter1Name = Utils.findRequiredViewAsType(source, R.id.tv_commenter_1_name, "field 'tvCommenter1Name'", TextView.class);
        target.tvCommenter1content = Utils.findRequiredViewAsType(source, R.id.tv_commenter_1_content, "field 'tvCommenter1content'", TextView.class);
        target.llChildLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_child_layout1, "field 'llChildLayout1'", LinearLayout.class);
        target.tvCommenter2Name = Utils.findRequiredViewAsType(source, R.id.tv_commenter_2_name, "field 'tvCommenter2Name'", TextView.class);
        target.tvCommenter2content = Utils.findRequiredViewAsType(source, R.id.tv_commenter_2_content, "field 'tvCommenter2content'", TextView.class);
        target.llChildLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_child_layout2, "field 'llChildLayout2'", LinearLayout.class);
        target.tvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'tvMoreComment'", TextView.class);
        target.llChildLayout = Utils.findRequiredViewAsType(source, R.id.ll_child_layout, "field 'llChildLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        target.tvCommenterChildName = Utils.findRequiredViewAsType(source, R.id.tv_commenter_child_name, "field 'tvCommenterChildName'", TextView.class);
        target.tvCommenterChildcontent = Utils.findRequiredViewAsType(source, R.id.tv_commenter_child_content, "field 'tvCommenterChildcontent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyListAdapter.ViewHolder target = this.target;
        // A second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields makes the holder drop its references to the item's views.
        target.ivAvatar = null;
        target.tvName = null;
        target.tvZan = null;
        target.tvContent = null;
        target.tvCommenter1Name = null;
        target.tvCommenter1content = null;
        target.llChildLayout1 = null;
        target.tvCommenter2Name = null;
        target.tvCommenter2content = null;
        target.llChildLayout2 = null;
        target.tvMoreComment = null;
        target.llChildLayout = null;
        target.rootLayout = null;
        target.tvTime = null;
        target.llChild = null;
        target.tvCommenterChildName = null;
        target.tvCommenterChildcontent = null;
    }
}
