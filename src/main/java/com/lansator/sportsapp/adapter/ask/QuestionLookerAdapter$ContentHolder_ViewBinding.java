/*
 * ButterKnife view binding for QuestionLookerAdapter.ContentHolder. The constructor resolves eight
 * required views from the row view into the holder: play counts, play text, like icon, expert
 * description, name and avatar, main layout and content. unbind nulls them all and drops the
 * holder. The fields are usable only between these calls, and unbind cannot be repeated.
 */
package com.lansator.sportsapp.adapter.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class QuestionLookerAdapter$ContentHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks bindings as released.
     */
    private QuestionLookerAdapter.ContentHolder target;

    @UiThread
    public QuestionLookerAdapter$ContentHolder_ViewBinding(QuestionLookerAdapter.ContentHolder target, View source) {
        this.target = target;

        // Every id here carries the question_looker_ prefix. A missing id or a view of another
        // class throws at construction, naming the holder field.
        target.playTimesTv = Utils.findRequiredViewAsType(source, R.id.question_looker_play_times_tv, "field 'playTimesTv'", TextView.class);
        target.playTv = Utils.findRequiredViewAsType(source, R.id.question_looker_play_tv, "field 'playTv'", TextView.class);
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.question_looker_like_iv, "field 'likeIv'", ImageView.class);
        target.expertDescTv = Utils.findRequiredViewAsType(source, R.id.question_looker_expert_desc_tv, "field 'expertDescTv'", TextView.class);
        target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.question_looker_expert_name_tv, "field 'expertNameTv'", TextView.class);
        // The avatar must be a CircleImageView from the app's widget package, not a plain
        // ImageView.
        target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.question_looker_expert_iv, "field 'expertLogoIv'", CircleImageView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.question_looker_layout, "field 'mainLayout'", LinearLayout.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.question_looker_content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionLookerAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws IllegalStateException.
        this.target = null;

        // Releases all eight view references so the holder keeps none of the row's views.
        target.playTimesTv = null;
        target.playTv = null;
        target.likeIv = null;
        target.expertDescTv = null;
        target.expertNameTv = null;
        target.expertLogoIv = null;
        target.mainLayout = null;
        target.contentTv = null;
    }
}
