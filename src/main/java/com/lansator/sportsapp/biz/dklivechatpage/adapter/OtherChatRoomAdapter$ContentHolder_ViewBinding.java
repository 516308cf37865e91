/*
 * Binds the cover image and title of another chat room's row onto its ContentHolder. unbind
 * releases both and may be called only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OtherChatRoomAdapter$ContentHolder_ViewBinding implements Unbinder {
    private OtherChatRoomAdapter.ContentHolder target;

    @UiThread
    public OtherChatRoomAdapter$ContentHolder_ViewBinding(OtherChatRoomAdapter.ContentHolder target, View source) {
        this.target = target;

        // Both ids are required: a row without them, or with views of other types, throws
        // IllegalStateException naming coverIv or titleTv.
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.dk_other_chat_room_cover_iv, "field 'coverIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.dk_other_chat_room_title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherChatRoomAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored holder first makes a repeated unbind throw.
        this.target = null;

        target.coverIv = null;
        target.titleTv = null;
    }
}
