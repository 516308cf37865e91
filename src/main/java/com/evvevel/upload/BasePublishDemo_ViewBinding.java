/*
 * Connects BasePublishDemo's view fields to the views in its window and sends clicks on the
 * send-message button to the activity's onClick. The constructor looks up every view by id and
 * stores it in the target's fields. unbind clears those fields and the click listener, and it may
 * run only once.
 */
package com.evvevel.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;

public class BasePublishDemo_ViewBinding implements Unbinder {
    private BasePublishDemo target;

    /**
     * Keeps the send button after the target's field is cleared, so unbind can still remove its
     * click listener.
     */
    private View ivSendMessageView;

    @UiThread
    public BasePublishDemo_ViewBinding(BasePublishDemo target) {
        // Searches the whole window through the decor view, so this must run after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePublishDemo_ViewBinding(final BasePublishDemo target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is missing or the view has another
        // type, and the quoted field name goes into that message.
        target.dvChatLayout = Utils.findRequiredViewAsType(source, R.id.dvChatLayout, "field 'dvChatLayout'", ChatRoomFrameLayout.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
        target.playCenterBg = Utils.findRequiredViewAsType(source, R.id.play_center_bg, "field 'playCenterBg'", RotateCircleImageView.class);
        target.txtUsersNum = Utils.findRequiredViewAsType(source, R.id.txtUsersNum, "field 'txtUsersNum'", TextView.class);
        target.ivUserFinish = Utils.findRequiredViewAsType(source, R.id.ivUserFinish, "field 'ivUserFinish'", CircleImageView.class);
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'rlRootView'", RelativeLayout.class);
        target.rlSendTrolLayout = Utils.findRequiredViewAsType(source, R.id.rlSendTrolLayout, "field 'rlSendTrolLayout'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.ltViewRoot, "field 'titleLayout'", RelativeLayout.class);
        // Looked up as a plain view first, because the same view is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.ivSendMessage, "field 'ivSendMessage' and method 'onClick'");
        target.ivSendMessage = Utils.castView(view, R.id.ivSendMessage, "field 'ivSendMessage'", ImageView.class);
        ivSendMessageView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.ivGif, "field 'ivGif'", ImageView.class);
        target.tvBtLike = Utils.findRequiredViewAsType(source, R.id.tvBtLike, "field 'tvBtLike'", ImageView.class);
        target.liCashlayout = Utils.findRequiredViewAsType(source, R.id.liCashlayout, "field 'liCashlayout'", LinearLayout.class);
        target.tvCashV = Utils.findRequiredViewAsType(source, R.id.tvCashV, "field 'tvCashV'", TextView.class);
        target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscopeLayout, "field 'periscopeLayout'", PeriscopeLayout.class);
        target.llAudioLayout = Utils.findRequiredViewAsType(source, R.id.ll_audio_layout, "field 'llAudioLayout'", LinearLayout.class);
        target.llAudioContrlStart = Utils.findRequiredViewAsType(source, R.id.ll_audio_contrl_start, "field 'llAudioContrlStart'", LinearLayout.class);
        target.llAudioContrlIcon = Utils.findRequiredViewAsType(source, R.id.ll_audio_contrl_icon, "field 'llAudioContrlIcon'", ImageView.class);
        target.llAudioContrlNotice = Utils.findRequiredViewAsType(source, R.id.ll_audio_contrl_notice, "field 'llAudioContrlNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a second unbind fails
        // at the check above instead of clearing twice.
        BasePublishDemo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dvChatLayout = null;
        target.tvOwnerName = null;
        target.playCenterBg = null;
        target.txtUsersNum = null;
        target.ivUserFinish = null;
        target.rlRootView = null;
        target.rlSendTrolLayout = null;
        target.titleLayout = null;
        target.ivSendMessage = null;
        target.ivGif = null;
        target.tvBtLike = null;
        target.liCashlayout = null;
        target.tvCashV = null;
        target.periscopeLayout = null;
        target.llAudioLayout = null;
        target.llAudioContrlStart = null;
        target.llAudioContrlIcon = null;
        target.llAudioContrlNotice = null;

        // The listener captures target, so removing it keeps the button from holding on to the
        // activity after unbind.
        ivSendMessageView.setOnClickListener(null);
        ivSendMessageView = null;
    }
}
