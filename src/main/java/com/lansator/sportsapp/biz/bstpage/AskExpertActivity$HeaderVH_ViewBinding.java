/*
 * Connects the views of an AskExpertActivity.HeaderVH row to the holder's fields, and later clears
 * them. The constructor looks up nine child views of the given source view by id, checks their
 * types and stores them straight into the holder's package-visible fields. unbind() sets those
 * fields back to null. The constructor must run before the holder touches any of these fields, and
 * unbind() may run only once.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class AskExpertActivity$HeaderVH_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind() sets it to null so that a second call can be detected.
     */
    private AskExpertActivity.HeaderVH target;

    @UiThread
    public AskExpertActivity$HeaderVH_ViewBinding(AskExpertActivity.HeaderVH target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
        // from source or the view has another type, so the layout must contain all nine ids.
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headerIv'", CircularImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.expertIntroTv = Utils.findRequiredViewAsType(source, R.id.expert_intro_tv, "field 'expertIntroTv'", TextView.class);
        target.listenCountTv = Utils.findRequiredViewAsType(source, R.id.listen_count_tv, "field 'listenCountTv'", TextView.class);
        target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
        target.askContentTv = Utils.findRequiredViewAsType(source, R.id.ask_content_tv, "field 'askContentTv'", EditText.class);
        target.commitQuestionTv = Utils.findRequiredViewAsType(source, R.id.commit_question_tv, "field 'commitQuestionTv'", TextView.class);
        target.anonymousSwitch = Utils.findRequiredViewAsType(source, R.id.anonymous_switch, "field 'anonymousSwitch'", SwitchView.class);
        target.publicSwitch = Utils.findRequiredViewAsType(source, R.id.public_switch, "field 'publicSwitch'", SwitchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskExpertActivity.HeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerIv = null;
        target.nameTv = null;
        target.expertIntroTv = null;
        target.listenCountTv = null;
        target.attentionTv = null;
        target.askContentTv = null;
        target.commitQuestionTv = null;
        target.anonymousSwitch = null;
        target.publicSwitch = null;
    }
}
