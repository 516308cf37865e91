/*
 * Binds nine views of an ExpertQuestionAskAdapter.ExpertQuestionReplyVH by id from its item view,
 * a CircularImageView and eight TextViews, and clears them in unbind. The constructor requires
 * every id with its declared type, and unbind may run once.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class ExpertQuestionAskAdapter$ExpertQuestionReplyVH_ViewBinding implements Unbinder {
    private ExpertQuestionAskAdapter.ExpertQuestionReplyVH target;

    @UiThread
    public ExpertQuestionAskAdapter$ExpertQuestionReplyVH_ViewBinding(ExpertQuestionAskAdapter.ExpertQuestionReplyVH target, View source) {
        this.target = target;

        // askHeaderIv is cast to CircularImageView here, whereas the ExpertQuestionReplyAdapter
        // holder's askHeaderIv takes ask_header_iv as a plain ImageView.
        target.askHeaderIv = Utils.findRequiredViewAsType(source, R.id.ask_header_iv, "field 'askHeaderIv'", CircularImageView.class);
        target.askNameTv = Utils.findRequiredViewAsType(source, R.id.ask_name_tv, "field 'askNameTv'", TextView.class);
        // askTimeTv uses the camelCase id askTimeTv, unlike the snake_case ids around it, so the
        // layout must declare that exact id.
        target.askTimeTv = Utils.findRequiredViewAsType(source, R.id.askTimeTv, "field 'askTimeTv'", TextView.class);
        target.askTypeTv = Utils.findRequiredViewAsType(source, R.id.ask_type_tv, "field 'askTypeTv'", TextView.class);
        target.replyIncomeTv = Utils.findRequiredViewAsType(source, R.id.reply_income_tv, "field 'replyIncomeTv'", TextView.class);
        target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.match_team_tv, "field 'matchTeamTv'", TextView.class);
        target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
        target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertQuestionAskAdapter.ExpertQuestionReplyVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat call throw at the check above.
        this.target = null;

        target.askHeaderIv = null;
        target.askNameTv = null;
        target.askTimeTv = null;
        target.askTypeTv = null;
        target.replyIncomeTv = null;
        target.matchTeamTv = null;
        target.matchNameTv = null;
        target.matchTimeTv = null;
        target.matchContentTv = null;
    }
}
