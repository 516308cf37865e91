/*
 * Connects the ask-expert tab's view fields and click handling to its inflated layout, and undoes
 * both. The constructor looks up each view by id and stores typed references in the fragment. For
 * eleven clickable views it also sets a debouncing listener that forwards to the fragment's single
 * onClick, keeping the raw View in a field of this class. unbind nulls the fragment's fields, then
 * removes each listener through those kept views, so it must follow construction and run once.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CollapsedTextView;

/**
 * Only the fragment's onClick receives clicks from this class. It gets the clicked View as its
 * argument and has to tell the eleven sources apart itself.
 */
public class AskExpertTabFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private AskExpertTabFragment target;

    /**
     * These views hold the listeners set below. They are kept here, apart from the fragment's
     * typed fields, because four of them (audio play, voice ask, video ask, edit) have no fragment
     * field at all, and unbind still needs them to detach the listener.
     */
    private View selExpertLlView;
    private View questionReplyCommentBtnView;
    private View questionReplyTipBtnView;
    private View questionReplyShareTvView;
    private View questionContentPayBtnView;
    private View questionReplyVideoPlayBtnView;
    private View questionReplyAudioPlayIvView;
    private View bottomLlView;
    private View voiceAskLlView;
    private View videoAskLlView;
    private View editTvView;

    /**
     * UI thread only. target is final so each anonymous listener below can capture it and call
     * target.onClick directly.
     */
    @UiThread
    public AskExpertTabFragment_ViewBinding(final AskExpertTabFragment target, View source) {
        this.target = target;

        // One scratch View is reused for each clickable lookup. It is fetched untyped, cast into
        // the fragment field when one exists, saved into this class's field, then given its
        // listener.
        View view;
        target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
        // Views bound to both a field and a method are found with findRequiredView and then cast,
        // so one lookup serves both. A missing id or a wrong class throws IllegalStateException
        // naming the field and method.
        view = Utils.findRequiredView(source, R.id.sel_expert_ll, "field 'selExpertLl' and method 'onClick'");
        target.selExpertLl = Utils.castView(view, R.id.sel_expert_ll, "field 'selExpertLl'", LinearLayout.class);
        selExpertLlView = view;
        // ButterKnife's DebouncingOnClickListener shares one gate across all its instances. After
        // one accepted click, a click on any debounced view is ignored until a posted task
        // re-enables the gate, so two quick taps on different buttons here deliver only the first
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings use findRequiredViewAsType, which finds and casts in one call and
        // throws with the quoted description if either step fails.
        target.matchRl = Utils.findRequiredViewAsType(source, R.id.match_rl, "field 'matchRl'", RelativeLayout.class);
        target.matchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'matchTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.matchLeagueTv = Utils.findRequiredViewAsType(source, R.id.match_league_tv, "field 'matchLeagueTv'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.contentTxTv = Utils.findRequiredViewAsType(source, R.id.content_tx_tv, "field 'contentTxTv'", TextView.class);
        target.askHeaderIv = Utils.findRequiredViewAsType(source, R.id.ask_header_iv, "field 'askHeaderIv'", ImageView.class);
        target.askNameTv = Utils.findRequiredViewAsType(source, R.id.ask_name_tv, "field 'askNameTv'", TextView.class);
        target.askTimeTv = Utils.findRequiredViewAsType(source, R.id.ask_time_tv, "field 'askTimeTv'", TextView.class);
        target.askTypeTv = Utils.findRequiredViewAsType(source, R.id.ask_type_tv, "field 'askTypeTv'", TextView.class);
        target.expertAvatarIv = Utils.findRequiredViewAsType(source, R.id.expert_avatar_iv, "field 'expertAvatarIv'", ImageView.class);
        target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'expertNameTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.upToDateTv = Utils.findRequiredViewAsType(source, R.id.up_to_date_tv, "field 'upToDateTv'", TextView.class);
        target.mostPopularTv = Utils.findRequiredViewAsType(source, R.id.most_popular_tv, "field 'mostPopularTv'", TextView.class);
        target.qAudioPriceTv = Utils.findRequiredViewAsType(source, R.id.q_audio_price_tv, "field 'qAudioPriceTv'", TextView.class);
        target.qVideoPriceTv = Utils.findRequiredViewAsType(source, R.id.q_video_price_tv, "field 'qVideoPriceTv'", TextView.class);
        target.questionEt = Utils.findRequiredViewAsType(source, R.id.question_et, "field 'questionEt'", EditText.class);
        target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
        target.videoPlayCountTv = Utils.findRequiredViewAsType(source, R.id.video_play_count_tv, "field 'videoPlayCountTv'", TextView.class);
        // matchTeamTv is looked up by match_tv_live, whereas the question-reply row binding uses
        // match_team_tv for its field of the same name.
        target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.match_tv_live, "field 'matchTeamTv'", TextView.class);
        target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
        target.videoPriceTv = Utils.findRequiredViewAsType(source, R.id.video_price_tv, "field 'videoPriceTv'", TextView.class);
        // commentBtn, tipBtn, shareTv, contentPayBtn and videoPlayBtn use the same ids as the
        // question-reply row binding. Here each also gets the shared onClick.
        view = Utils.findRequiredView(source, R.id.question_reply_comment_btn, "field 'commentBtn' and method 'onClick'");
        target.commentBtn = Utils.castView(view, R.id.question_reply_comment_btn, "field 'commentBtn'", ImageButton.class);
        questionReplyCommentBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
        target.audioPriceTv = Utils.findRequiredViewAsType(source, R.id.audio_price_tv, "field 'audioPriceTv'", TextView.class);
        target.audioPlayCountTv = Utils.findRequiredViewAsType(source, R.id.audio_play_count_tv, "field 'audioPlayCountTv'", TextView.class);
        target.matchFl = Utils.findRequiredViewAsType(source, R.id.match_fl, "field 'matchFl'", FrameLayout.class);
        // Typed as the app's CollapsedTextView, so the layout must declare that class at this id.
        target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", CollapsedTextView.class);
        // Two CheckBox fields are stored; this binding sets no listener on either.
        target.anonymousAskBox = Utils.findRequiredViewAsType(source, R.id.anonymous_ask_box, "field 'anonymousAskBox'", CheckBox.class);
        target.allowLookBox = Utils.findRequiredViewAsType(source, R.id.allow_look_box, "field 'allowLookBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.question_reply_tip_btn, "field 'tipBtn' and method 'onClick'");
        target.tipBtn = Utils.castView(view, R.id.question_reply_tip_btn, "field 'tipBtn'", ImageButton.class);
        questionReplyTipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.question_reply_share_tv, "field 'shareTv' and method 'onClick'");
        target.shareTv = Utils.castView(view, R.id.question_reply_share_tv, "field 'shareTv'", TextView.class);
        questionReplyShareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
        target.videoPayLayout = Utils.findRequiredViewAsType(source, R.id.video_pay_layout, "field 'videoPayLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.question_content_pay_btn, "field 'contentPayBtn' and method 'onClick'");
        target.contentPayBtn = Utils.castView(view, R.id.question_content_pay_btn, "field 'contentPayBtn'", TextView.class);
        questionContentPayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.videoUnpayLayout = Utils.findRequiredViewAsType(source, R.id.video_unpay_layout, "field 'videoUnpayLayout'", LinearLayout.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
        // audioPayIv here is audio_pay_iv, a different id from the one the row binding uses for
        // its audioPayIv. question_reply_audio_play_iv is bound further down as a click target
        // only.
        target.audioUnPayIv = Utils.findRequiredViewAsType(source, R.id.audio_unpay_iv, "field 'audioUnPayIv'", ImageView.class);
        target.audioPayIv = Utils.findRequiredViewAsType(source, R.id.audio_pay_iv, "field 'audioPayIv'", ImageView.class);
        target.audioPlayLayout = Utils.findRequiredViewAsType(source, R.id.audio_play_layout, "field 'audioPlayLayout'", FrameLayout.class);
        target.audioLengthTv = Utils.findRequiredViewAsType(source, R.id.audio_length_tv, "field 'audioLengthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.question_reply_video_play_btn, "field 'videoPlayBtn' and method 'onClick'");
        target.videoPlayBtn = Utils.castView(view, R.id.question_reply_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
        questionReplyVideoPlayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Method-only binding: the view gets a listener but no fragment field, so the only
        // reference to it is questionReplyAudioPlayIvView.
        view = Utils.findRequiredView(source, R.id.question_reply_audio_play_iv, "method 'onClick'");
        questionReplyAudioPlayIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        // bottomLl is both a field and a click target, so unlike the method-only views it is
        // nulled in the field list and also detached below.
        view = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl' and method 'onClick'");
        target.bottomLl = Utils.castView(view, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        bottomLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
        // Voice ask, video ask and edit below follow the same method-only pattern as the audio
        // play view.
        view = Utils.findRequiredView(source, R.id.voice_ask_ll, "method 'onClick'");
        voiceAskLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_ask_ll, "method 'onClick'");
        videoAskLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
        editTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AskExpertTabFragment target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every fragment field assigned in the constructor. Views bound only to onClick have
        // no field and do not appear here.
        target.expertTv = null;
        target.selExpertLl = null;
        target.matchRl = null;
        target.matchTv = null;
        target.dateTv = null;
        target.matchLeagueTv = null;
        target.userNameTv = null;
        target.contentTxTv = null;
        target.askHeaderIv = null;
        target.askNameTv = null;
        target.askTimeTv = null;
        target.askTypeTv = null;
        target.expertAvatarIv = null;
        target.expertNameTv = null;
        target.contentLl = null;
        target.upToDateTv = null;
        target.mostPopularTv = null;
        target.qAudioPriceTv = null;
        target.qVideoPriceTv = null;
        target.questionEt = null;
        target.videoCoverIv = null;
        target.videoPlayCountTv = null;
        target.matchTeamTv = null;
        target.matchNameTv = null;
        target.matchTimeTv = null;
        target.videoPriceTv = null;
        target.commentBtn = null;
        target.commentCountTv = null;
        target.audioPriceTv = null;
        target.audioPlayCountTv = null;
        target.matchFl = null;
        target.matchContentTv = null;
        target.anonymousAskBox = null;
        target.allowLookBox = null;
        target.tipBtn = null;
        target.shareTv = null;
        target.videoLayout = null;
        target.videoPayLayout = null;
        target.contentPayBtn = null;
        target.videoUnpayLayout = null;
        target.audioLayout = null;
        target.audioUnPayIv = null;
        target.audioPayIv = null;
        target.audioPlayLayout = null;
        target.audioLengthTv = null;
        target.videoPlayBtn = null;
        target.titleTv = null;
        target.rootFl = null;
        target.bottomLl = null;
        target.replyLayout = null;

        // Each kept view has its listener removed and is then dropped. The captured fragment
        // reference goes with the listener, so no click can reach onClick after unbind.
        selExpertLlView.setOnClickListener(null);
        selExpertLlView = null;
        questionReplyCommentBtnView.setOnClickListener(null);
        questionReplyCommentBtnView = null;
        questionReplyTipBtnView.setOnClickListener(null);
        questionReplyTipBtnView = null;
        questionReplyShareTvView.setOnClickListener(null);
        questionReplyShareTvView = null;
        questionContentPayBtnView.setOnClickListener(null);
        questionContentPayBtnView = null;
        questionReplyVideoPlayBtnView.setOnClickListener(null);
        questionReplyVideoPlayBtnView = null;
        questionReplyAudioPlayIvView.setOnClickListener(null);
        questionReplyAudioPlayIvView = null;
        bottomLlView.setOnClickListener(null);
        bottomLlView = null;
        voiceAskLlView.setOnClickListener(null);
        voiceAskLlView = null;
        videoAskLlView.setOnClickListener(null);
        videoAskLlView = null;
        editTvView.setOnClickListener(null);
        editTvView = null;
    }
}
