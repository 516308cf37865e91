/*
 * Binds ten views of an AskQuestionAdapter.AskQuestionVH by id from its item view, and clears them
 * in unbind. They are seven TextViews, a CircularImageView, a media RelativeLayout and its icon
 * ImageView. The constructor needs every id present with the declared type, and unbind works once.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class AskQuestionAdapter$AskQuestionVH_ViewBinding implements Unbinder {
    private AskQuestionAdapter.AskQuestionVH target;

    @UiThread
    public AskQuestionAdapter$AskQuestionVH_ViewBinding(AskQuestionAdapter.AskQuestionVH target, View source) {
        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // headerIv is cast to CircularImageView, so a plain ImageView under header_iv would make
        // this lookup throw.
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircularImageView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
        target.replyNameTv = Utils.findRequiredViewAsType(source, R.id.reply_name_tv, "field 'replyNameTv'", TextView.class);
        target.replyIntroTv = Utils.findRequiredViewAsType(source, R.id.reply_intro_tv, "field 'replyIntroTv'", TextView.class);
        // mediaRl and mediaIconIv are both looked up from source, not one from the other, so each
        // id only needs to exist somewhere in the item view's hierarchy.
        target.mediaRl = Utils.findRequiredViewAsType(source, R.id.media_rl, "field 'mediaRl'", RelativeLayout.class);
        target.mediaIconIv = Utils.findRequiredViewAsType(source, R.id.media_icon_iv, "field 'mediaIconIv'", ImageView.class);
        target.mediaActionTv = Utils.findRequiredViewAsType(source, R.id.media_action_tv, "field 'mediaActionTv'", TextView.class);
        target.freeSecondPlayCountTv = Utils.findRequiredViewAsType(source, R.id.free_second_play_count_tv, "field 'freeSecondPlayCountTv'", TextView.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskQuestionAdapter.AskQuestionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder keeps its views until the assignments below. This binding clears itself
        // first, so a repeat call fails fast.
        this.target = null;

        target.contentTv = null;
        target.headerIv = null;
        target.secondTv = null;
        target.replyNameTv = null;
        target.replyIntroTv = null;
        target.mediaRl = null;
        target.mediaIconIv = null;
        target.mediaActionTv = null;
        target.freeSecondPlayCountTv = null;
        target.attentionTv = null;
    }
}
