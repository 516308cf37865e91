/*
 * Fills the four fields of ChatRoomMsgAdapter.ViewHolderProps (ibLogin, tvName, tvDesc, ivPic)
 * from one row view. It keeps the holder so that unbind can null those same fields later.
 * Construction must come before unbind, and unbind works once.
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

public class ChatRoomMsgAdapter$ViewHolderProps_ViewBinding implements Unbinder {
    private ChatRoomMsgAdapter.ViewHolderProps target;

    @UiThread
    public ChatRoomMsgAdapter$ViewHolderProps_ViewBinding(ChatRoomMsgAdapter.ViewHolderProps target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong class throws during
        // construction. The layout used for this holder must therefore contain all four ids.
        target.ibLogin = Utils.findRequiredViewAsType(source, R.id.i_b_login, "field 'ibLogin'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomMsgAdapter.ViewHolderProps target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the exception above.
        this.target = null;

        target.ibLogin = null;
        target.tvName = null;
        target.tvDesc = null;
        target.ivPic = null;
    }
}
