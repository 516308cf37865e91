/*
 * Binds every view of a question list item into a QuestionContentHolder. The constructor searches
 * the item's view tree by resource id for the asker header, the match details, the answered block
 * with its text, video and audio sections, and the unanswered block, and writes each view into a
 * holder field. unbind reverses this and may run only once. No click listeners are attached here,
 * so any behaviour for these buttons is set up outside this binding. The answered and unanswered
 * groups are both required, so the item layout must contain all of them.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QuestionContentHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. The constructor sets it and unbind sets it to null, which
     * is how a second unbind is detected.
     */
    private QuestionContentHolder target;

    /**
     * Every lookup is required. If an id is missing from source, or the view there is not the
     * requested class, the library throws IllegalStateException and uses the description string to
     * name the field. A layout change that drops or retypes a view therefore fails here at bind
     * time, not later as a null field. Like all view access, this must run on the main thread.
     */
    @UiThread
    public QuestionContentHolder_ViewBinding(QuestionContentHolder target, View source) {
        this.target = target;

        // The asker header and match rows come first. Each lookup only reads source, so the order
        // of lookups does not affect the result.
        target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.question_user_name_tv, "field 'userNameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.question_type_tv, "field 'typeTv'", TextView.class);
        target.releaseTimeTv = Utils.findRequiredViewAsType(source, R.id.question_release_time_tv, "field 'releaseTimeTv'", TextView.class);
        target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.question_match_name_tv, "field 'matchNameTv'", TextView.class);
        target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.question_match_team_tv, "field 'matchTeamTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.question_match_time_tv, "field 'matchTimeTv'", TextView.class);
        // These are the views of the answered state: the container, the expert identity, the
        // price, the reply text, and the cover image with its unpaid layout.
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_layout, "field 'replyLayout'", LinearLayout.class);
        target.replyExpertAvatarLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_avatarr_layout, "field 'replyExpertAvatarLayout'", RelativeLayout.class);
        target.replyExpertAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_avatar_iv, "field 'replyExpertAvatarIv'", ImageView.class);
        target.replyExpertVIv = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_v_iv, "field 'replyExpertVIv'", ImageView.class);
        target.replyExpertNameTv = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_name_tv, "field 'replyExpertNameTv'", TextView.class);
        // replyPriceTv takes the view whose id is videoPriceTv, not one with a question_reply_
        // prefix. Renaming the field or that layout id must keep the two in step.
        target.replyPriceTv = Utils.findRequiredViewAsType(source, R.id.videoPriceTv, "field 'replyPriceTv'", TextView.class);
        target.replyUserNameTv = Utils.findRequiredViewAsType(source, R.id.question_reply_user_name_tv, "field 'replyUserNameTv'", TextView.class);
        target.replyContentTxTv = Utils.findRequiredViewAsType(source, R.id.question_reply_content_txtv, "field 'replyContentTxTv'", TextView.class);
        target.replyContentCoverIv = Utils.findRequiredViewAsType(source, R.id.question_reply_content_cover_iv, "field 'replyContentCoverIv'", ImageView.class);
        target.replyContentUnpayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_content_unpay_layout, "field 'replyContentUnpayLayout'", LinearLayout.class);
        // Video reply controls: the play button, the play count and the layout around them.
        target.replyVideoPlayBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_btn, "field 'replyVideoPlayBtn'", ImageButton.class);
        target.replyVideoPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_count_tv, "field 'replyVideoPlayCountTv'", TextView.class);
        target.replyVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_layout, "field 'replyVideoPlayLayout'", RelativeLayout.class);
        target.replyCommentBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_btn, "field 'replyCommentBtn'", ImageButton.class);
        target.replyCommentCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_count_tv, "field 'replyCommentCountTv'", TextView.class);
        target.replyTipBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_tip_btn, "field 'replyTipBtn'", ImageButton.class);
        target.replyShareTv = Utils.findRequiredViewAsType(source, R.id.question_reply_share_tv, "field 'replyShareTv'", TextView.class);
        // contentPayBtn must be a Button or a subclass in this item layout. AskExpertTabFragment's
        // binding accepts any TextView for the same id.
        target.contentPayBtn = Utils.findRequiredViewAsType(source, R.id.question_content_pay_btn, "field 'contentPayBtn'", Button.class);
        // Audio reply views: the play icon and its frame, the duration, the play count, the pay
        // icon and the price.
        target.replyAudioPlayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_iv, "field 'replyAudioPlayIv'", ImageView.class);
        target.replyAudioPlayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_layout, "field 'replyAudioPlayLayout'", FrameLayout.class);
        target.replyAudioLengthTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_length_tv, "field 'replyAudioLengthTv'", TextView.class);
        target.replyAudioPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_count_tv, "field 'replyAudioPlayCountTv'", TextView.class);
        target.replyAudioPayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_pay_iv, "field 'replyAudioPayIv'", ImageView.class);
        target.replyAudioPriceTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_price_tv, "field 'replyAudioPriceTv'", TextView.class);
        // These are the outer containers of the video and audio sections, bound in addition to the
        // inner views they hold.
        target.replyVideoLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_layout, "field 'replyVideoLayout'", FrameLayout.class);
        target.replyAudioLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_layout, "field 'replyAudioLayout'", RelativeLayout.class);
        target.contentTxTv = Utils.findRequiredViewAsType(source, R.id.question_content_txtv, "field 'contentTxTv'", TextView.class);
        // Views of the unanswered state. This is a tree separate from replyLayout, with its own
        // expert avatar, name and comment controls.
        target.noReplyLayout = Utils.findRequiredViewAsType(source, R.id.question_no_reply_layout, "field 'noReplyLayout'", LinearLayout.class);
        target.noReplyExpertAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_avatar_iv, "field 'noReplyExpertAvatarIv'", ImageView.class);
        target.noReplyExpertAvatarLayout = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_avatar_layout, "field 'noReplyExpertAvatarLayout'", FrameLayout.class);
        target.noReplyExpertVIv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_v_iv, "field 'noReplyExpertVIv'", ImageView.class);
        target.noReplyExpertNameTv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_name_tv, "field 'noReplyExpertNameTv'", TextView.class);
        target.noReplyAnswerTv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_answer_tv, "field 'noReplyAnswerTv'", TextView.class);
        target.noReplyCommentBtn = Utils.findRequiredViewAsType(source, R.id.question_no_reply_comment_btn, "field 'noReplyCommentBtn'", ImageButton.class);
        target.noReplyCommentCountTv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_comment_count_tv, "field 'noReplyCommentCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here. A view added to the constructor
        // needs a matching line here, or the holder keeps referencing it after unbind.
        target.userAvatarIv = null;
        target.userNameTv = null;
        target.typeTv = null;
        target.releaseTimeTv = null;
        target.matchNameTv = null;
        target.matchTeamTv = null;
        target.matchTimeTv = null;
        target.replyLayout = null;
        target.replyExpertAvatarLayout = null;
        target.replyExpertAvatarIv = null;
        target.replyExpertVIv = null;
        target.replyExpertNameTv = null;
        target.replyPriceTv = null;
        target.replyUserNameTv = null;
        target.replyContentTxTv = null;
        target.replyContentCoverIv = null;
        target.replyContentUnpayLayout = null;
        target.replyVideoPlayBtn = null;
        target.replyVideoPlayCountTv = null;
        target.replyVideoPlayLayout = null;
        target.replyCommentBtn = null;
        target.replyCommentCountTv = null;
        target.replyTipBtn = null;
        target.replyShareTv = null;
        target.contentPayBtn = null;
        target.replyAudioPlayIv = null;
        target.replyAudioPlayLayout = null;
        target.replyAudioLengthTv = null;
        target.replyAudioPlayCountTv = null;
        target.replyAudioPayIv = null;
        target.replyAudioPriceTv = null;
        target.replyVideoLayout = null;
        target.replyAudioLayout = null;
        target.contentTxTv = null;
        target.noReplyLayout = null;
        target.noReplyExpertAvatarIv = null;
        target.noReplyExpertAvatarLayout = null;
        target.noReplyExpertVIv = null;
        target.noReplyExpertNameTv = null;
        target.noReplyAnswerTv = null;
        target.noReplyCommentBtn = null;
        target.noReplyCommentCountTv = null;
    }
}
