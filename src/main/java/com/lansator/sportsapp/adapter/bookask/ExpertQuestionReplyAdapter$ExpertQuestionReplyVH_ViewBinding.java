/*
 * Binds the view fields of one expert question-reply row holder to the row's layout, and clears
 * them again. The constructor resolves each field from the source view by id in a single pass.
 * unbind later nulls the same fields and drops the holder reference, so the two must run in that
 * order and unbind only once. No click listeners are attached here, so unbinding has nothing to
 * detach.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

/**
 * Implements ButterKnife's Unbinder; the object returned from binding is what must later receive
 * unbind when the row's views are released.
 */
public class ExpertQuestionReplyAdapter$ExpertQuestionReplyVH_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are written. It is non-null from construction until unbind, and its null
     * value doubles as the already-unbound marker.
     */
    private ExpertQuestionReplyAdapter.ExpertQuestionReplyVH target;

    /**
     * Must run on the UI thread. Each lookup below throws IllegalStateException, with the quoted
     * field description in its message, if the id is absent from source or the view is not of the
     * stated class. A layout change that drops or retypes any of these views therefore fails here
     * rather than later.
     */
    @UiThread
    public ExpertQuestionReplyAdapter$ExpertQuestionReplyVH_ViewBinding(ExpertQuestionReplyAdapter.ExpertQuestionReplyVH target, View source) {
        this.target = target;

        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.askHeaderIv = Utils.findRequiredViewAsType(source, R.id.ask_header_iv, "field 'askHeaderIv'", ImageView.class);
        target.askNameTv = Utils.findRequiredViewAsType(source, R.id.ask_name_tv, "field 'askNameTv'", TextView.class);
        target.askTimeTv = Utils.findRequiredViewAsType(source, R.id.askTimeTv, "field 'askTimeTv'", TextView.class);
        target.askTypeTv = Utils.findRequiredViewAsType(source, R.id.ask_type_tv, "field 'askTypeTv'", TextView.class);
        target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.match_team_tv, "field 'matchTeamTv'", TextView.class);
        target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
        // CollapsedTextView is an app widget. The lookup is typed against it, so the layout must
        // declare that class and not a plain TextView.
        target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", CollapsedTextView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.replyLayout, "field 'replyLayout'", LinearLayout.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.contentTxTv = Utils.findRequiredViewAsType(source, R.id.contentTxTv, "field 'contentTxTv'", TextView.class);
        // Field name and id differ: contentPayBtn is looked up by question_content_pay_btn and is
        // typed as a TextView despite its Btn suffix.
        target.contentPayBtn = Utils.findRequiredViewAsType(source, R.id.question_content_pay_btn, "field 'contentPayBtn'", TextView.class);
        target.expertAvatarIv = Utils.findRequiredViewAsType(source, R.id.expertAvatarIv, "field 'expertAvatarIv'", ImageView.class);
        target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expertNameTv, "field 'expertNameTv'", TextView.class);
        target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.videoCoverIv, "field 'videoCoverIv'", ImageView.class);
        target.videoUnpayLayout = Utils.findRequiredViewAsType(source, R.id.videoUnpayLayout, "field 'videoUnpayLayout'", LinearLayout.class);
        target.videoPriceTv = Utils.findRequiredViewAsType(source, R.id.videoPriceTv, "field 'videoPriceTv'", TextView.class);
        // The buttons from here on are only stored; this class sets no listener on any of them.
        target.commentBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_btn, "field 'commentBtn'", ImageButton.class);
        target.shareTv = Utils.findRequiredViewAsType(source, R.id.question_reply_share_tv, "field 'shareTv'", TextView.class);
        target.tipBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_tip_btn, "field 'tipBtn'", ImageButton.class);
        target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.commentCountTv, "field 'commentCountTv'", TextView.class);
        target.videoPayLayout = Utils.findRequiredViewAsType(source, R.id.videoPayLayout, "field 'videoPayLayout'", RelativeLayout.class);
        target.videoPlayBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
        target.videoPlayCountTv = Utils.findRequiredViewAsType(source, R.id.videoPlayCountTv, "field 'videoPlayCountTv'", TextView.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", FrameLayout.class);
        target.audioPlayLayout = Utils.findRequiredViewAsType(source, R.id.audioPlayLayout, "field 'audioPlayLayout'", FrameLayout.class);
        target.audioLengthTv = Utils.findRequiredViewAsType(source, R.id.audioLengthTv, "field 'audioLengthTv'", TextView.class);
        // audioPayIv comes from the id question_reply_audio_play_iv. The field name and id do not
        // match, so search by the id when tracing the layout.
        target.audioPayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_iv, "field 'audioPayIv'", ImageView.class);
        target.audioUnPayIv = Utils.findRequiredViewAsType(source, R.id.audioUnPayIv, "field 'audioUnPayIv'", ImageView.class);
        target.audioPriceTv = Utils.findRequiredViewAsType(source, R.id.audioPriceTv, "field 'audioPriceTv'", TextView.class);
        target.audioPlayCountTv = Utils.findRequiredViewAsType(source, R.id.audioPlayCountTv, "field 'audioPlayCountTv'", TextView.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audioLayout, "field 'audioLayout'", RelativeLayout.class);
        target.unlikeContentTv = Utils.findRequiredViewAsType(source, R.id.unlike_content_tv, "field 'unlikeContentTv'", TextView.class);
        target.gradeRatingbar = Utils.findRequiredViewAsType(source, R.id.grade_ratingbar, "field 'gradeRatingbar'", RatingBar.class);
        target.unlikeTitleLl = Utils.findRequiredViewAsType(source, R.id.unlikeTitleLl, "field 'unlikeTitleLl'", LinearLayout.class);
        // RecyclerFlowLayout is an app widget, typed like CollapsedTextView above; the field keeps
        // the spelling unlickLableFl that the holder declares.
        target.unlickLableFl = Utils.findRequiredViewAsType(source, R.id.unlickLable_fl, "field 'unlickLableFl'", RecyclerFlowLayout.class);
        target.unlikeRl = Utils.findRequiredViewAsType(source, R.id.unlike_rl, "field 'unlikeRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertQuestionReplyAdapter.ExpertQuestionReplyVH target = this.target;
        // A second call throws instead of silently succeeding, since the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binding no longer references the holder; the local copy above
        // keeps it reachable for the nulling below.
        this.target = null;

        // Every field set in the constructor is reset to null here, in the same order, so adding a
        // binding above needs a matching line in this list.
        target.rootLl = null;
        target.askHeaderIv = null;
        target.askNameTv = null;
        target.askTimeTv = null;
        target.askTypeTv = null;
        target.matchTeamTv = null;
        target.matchNameTv = null;
        target.matchTimeTv = null;
        target.matchContentTv = null;
        target.replyLayout = null;
        target.userNameTv = null;
        target.contentTxTv = null;
        target.contentPayBtn = null;
        target.expertAvatarIv = null;
        target.expertNameTv = null;
        target.videoCoverIv = null;
        target.videoUnpayLayout = null;
        target.videoPriceTv = null;
        target.commentBtn = null;
        target.shareTv = null;
        target.tipBtn = null;
        target.commentCountTv = null;
        target.videoPayLayout = null;
        target.videoPlayBtn = null;
        target.videoPlayCountTv = null;
        target.videoLayout = null;
        target.audioPlayLayout = null;
        target.audioLengthTv = null;
        target.audioPayIv = null;
        target.audioUnPayIv = null;
        target.audioPriceTv = null;
        target.audioPlayCountTv = null;
        target.audioLayout = null;
        target.unlikeContentTv = null;
        target.gradeRatingbar = null;
        target.unlikeTitleLl = null;
        target.unlickLableFl = null;
        target.unlikeRl = null;
    }
}
