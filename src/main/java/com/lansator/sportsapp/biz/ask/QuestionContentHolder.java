/*
 * Binds one question entity into a list row: bind first fills in the asker, match and question
 * text, then the reply area. Unless the mode is full, question text longer than 45 characters is
 * cut short and ends with a tappable expand span. The entity's contentSp field remembers the short
 * or expanded text between binds. The reply area shows either an answered layout or an unanswered
 * one, and every button it wires in a bind shares one click listener that forwards to the
 * ActionListener by view id.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.ask.AskLookerList;

/**
 * 约问问题内容Holder
 */
public class QuestionContentHolder extends RecyclerView.ViewHolder {

    /**
     * In fold mode, question text over 45 characters is shortened with an expand link; full mode
     * always shows the whole question text and limits the reply text to 5 lines.
     */
    public static final int MODE_FOLD_CONTENT=1;
    public static final int MODE_FULL_CONTENT=2;

    @BindView(R.id.question_user_avatar_iv)      ImageView userAvatarIv;
    @BindView(R.id.question_user_name_tv)        TextView userNameTv;
    @BindView(R.id.question_type_tv)             TextView typeTv;
    @BindView(R.id.question_release_time_tv)     TextView releaseTimeTv;
    @BindView(R.id.question_match_name_tv)       TextView matchNameTv;
    @BindView(R.id.question_match_team_tv)       TextView matchTeamTv;
    @BindView(R.id.question_match_time_tv)       TextView matchTimeTv;

    @BindView(R.id.question_reply_layout)           LinearLayout replyLayout;
    @BindView(R.id.question_reply_expert_avatarr_layout) RelativeLayout replyExpertAvatarLayout;
    @BindView(R.id.question_reply_expert_avatar_iv) ImageView replyExpertAvatarIv;
    @BindView(R.id.question_reply_expert_v_iv)      ImageView replyExpertVIv;
    @BindView(R.id.question_reply_expert_name_tv)   TextView replyExpertNameTv;
    @BindView(R.id.videoPriceTv)                           TextView replyPriceTv;
    @BindView(R.id.question_reply_user_name_tv)     TextView replyUserNameTv;
    @BindView(R.id.question_reply_content_txtv)     TextView  replyContentTxTv;
    @BindView(R.id.question_reply_content_cover_iv) ImageView replyContentCoverIv;
    @BindView(R.id.question_reply_content_unpay_layout) LinearLayout replyContentUnpayLayout;
    @BindView(R.id.question_reply_video_play_btn)   ImageButton replyVideoPlayBtn;
    @BindView(R.id.question_reply_video_play_count_tv) TextView replyVideoPlayCountTv;
    @BindView(R.id.question_reply_video_play_layout)          RelativeLayout replyVideoPlayLayout;
    @BindView(R.id.question_reply_comment_btn)      ImageButton replyCommentBtn;
    @BindView(R.id.question_reply_comment_count_tv) TextView replyCommentCountTv;
    @BindView(R.id.question_reply_tip_btn)          ImageButton replyTipBtn;
    @BindView(R.id.question_reply_share_tv)         TextView  replyShareTv;
    @BindView(R.id.question_content_pay_btn)        Button contentPayBtn;

    @BindView(R.id.question_reply_audio_play_iv)          ImageView replyAudioPlayIv;
    @BindView(R.id.question_reply_audio_play_layout)    FrameLayout  replyAudioPlayLayout;
    @BindView(R.id.question_reply_audio_length_tv)          TextView  replyAudioLengthTv;
    @BindView(R.id.question_reply_audio_play_count_tv) TextView replyAudioPlayCountTv;
    @BindView(R.id.question_reply_audio_pay_iv) ImageView   replyAudioPayIv;
    @BindView(R.id.question_reply_audio_price_tv) TextView  replyAudioPriceTv;

    @BindView(R.id.question_reply_video_layout) FrameLayout replyVideoLayout;
    @BindView(R.id.question_reply_audio_layout) RelativeLayout replyAudioLayout;

    @BindView(R.id.question_content_txtv)           TextView contentTxTv;
    @BindView(R.id.question_no_reply_layout)        LinearLayout noReplyLayout;
    @BindView(R.id.question_no_reply_expert_avatar_iv) ImageView noReplyExpertAvatarIv;
    @BindView(R.id.question_no_reply_expert_avatar_layout) FrameLayout noReplyExpertAvatarLayout;
    @BindView(R.id.question_no_reply_expert_v_iv) ImageView noReplyExpertVIv;
    @BindView(R.id.question_no_reply_expert_name_tv) TextView noReplyExpertNameTv;
    @BindView(R.id.question_no_reply_answer_tv)     TextView noReplyAnswerTv;
    @BindView(R.id.question_no_reply_comment_btn)   ImageButton noReplyCommentBtn;
    @BindView(R.id.question_no_reply_comment_count_tv) TextView noReplyCommentCountTv;

    private Context context;
    private ActionListener actionListener;
    private ImageLoader imageLoader;
    private int mode=MODE_FOLD_CONTENT;

    View rootView;

    public QuestionContentHolder(Context context,View v){
        this(context,v,MODE_FOLD_CONTENT);
    }

    public QuestionContentHolder(Context context, View v,int mode) {
        super(v);
        rootView = v;
        this.context = context;
        ButterKnife.bind(this, rootView);
        imageLoader = ImageLoader.getInstance();
        this.mode=mode;
        // Only full mode changes the reply's line limit; fold mode keeps whatever the layout sets.
        if(this.mode==MODE_FULL_CONTENT){
            replyContentTxTv.setMaxLines(5);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void bind(AskLookerList.QuestionsEntity entity) {
        // Passes position 0 to the two-argument bind.
        bind(entity,0);
    }

    public void bind(AskLookerList.QuestionsEntity entity, int position) {
        bindQuestionInfo(entity,position);
        bindReply(entity);
    }

    private void bindQuestionInfo(AskLookerList.QuestionsEntity entity,int position) {
        // The user, event info and (in bindReply) reply info must be non-null, because each is
        // dereferenced without a check.
        AskLookerList.UserEntity user = entity.getUser();
        loadImage(user.getHeadImage(), userAvatarIv, R.drawable.bg_default_header_small);
        userNameTv.setText(user.getName());
        releaseTimeTv.setText(entity.getCreateTime());

        AskLookerList.EventInfoEntity matchInfo = entity.getEventInfo();
        matchNameTv.setText(matchInfo.getTypeName());
        matchTeamTv.setText(matchInfo.getName());
        matchTimeTv.setText(matchInfo.getBeginTime());

        typeTv.setText(entity.getTypeName());
        String content= entity.getContent().trim();
        // contentSp works as an expansion flag: while it is null, long text is shortened. For
        // example, 60 trimmed characters give the first 45 plus "...全文", 50 characters in all, and
        // both spans cover indices 48 to 50, the two characters 全文.
        if(mode==MODE_FOLD_CONTENT){
            if(content.length()>45&&entity.getContentSp()==null){
                String text = content.substring(0, 45) + "...全文";
                SpannableString sp=new SpannableString(text);
                sp.setSpan(new ExpandSpan(entity,position),text.length()-2,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0970B3")),text.length()-2,text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTxTv.setText(sp);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                contentTxTv.setMovementMethod(LinkMovementMethod.getInstance());
            }else if(content.length()<=45){
                SpannableString sp=new SpannableString(content);
                entity.setContentSp(sp);
                contentTxTv.setText(entity.getContentSp());
            }else{
                // Reached only for long text once ExpandSpan has set contentSp, which holds the
                // untrimmed getContent().
                contentTxTv.setText(entity.getContentSp());
            }
        }else{
            contentTxTv.setText(content);
        }
        String typeName = entity.getTypeName();
        // A switch on a String throws on null, so typeName must be set; any unknown label falls
        // back to the prediction background.
        switch (typeName) {
            case "神预测":
                typeTv.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
                break;
            case "辣评":
                typeTv.setBackgroundResource(R.drawable.shape_question_type_comment_bg);
                break;
            case "花絮":
                typeTv.setBackgroundResource(R.drawable.shape_question_type_sidelights_bg);
                break;
            default:
                typeTv.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
        }
    }

    public class ExpandSpan extends ClickableSpan{

        private int position;
        private AskLookerList.QuestionsEntity item;

        public ExpandSpan(AskLookerList.QuestionsEntity item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Only changes the entity, not the TextView; the new full text appears the next time
            // this entity is bound, for example after onContentExpand leads to a refresh.
            item.setContentSp(new SpannableString(item.getContent()));
            if (actionListener != null) {
                actionListener.onContentExpand();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the default link underline, so only the ForegroundColorSpan's colour marks
            // the link.
            ds.setUnderlineText(false);
        }
    }

    private void bindReply(AskLookerList.QuestionsEntity entity) {
        // One listener per bind, shared by every button wired below; it tells them apart by view
        // id.
        ItemClickListener listener = new ItemClickListener(entity);
        AskLookerList.ReplyInfoEntity reply = entity.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyerInfo = reply.getReplyerInfo();

        boolean isReply = reply.isReply();
        // Rows are recycled, so each branch sets the visibility of both the answered and
        // unanswered layouts.
        if (isReply) {
            replyLayout.setVisibility(View.VISIBLE);
            noReplyLayout.setVisibility(View.GONE);

            loadImage(replyerInfo.getHeadImage(), replyExpertAvatarIv, R.drawable.bg_default_header_small);
            replyExpertNameTv.setText(replyerInfo.getName());
            // Builds "[@asker] shortMessage" before colouring it with the app's main colour.
            String content = String.format("[@%s] %s",entity.getUser().getName(),reply.getShortMessage());
            Spanned sp= AbStrUtil.formatColor(content,new int[]{context.getResources().getColor(R.color.main_color)});
            replyUserNameTv.setText(sp);
            replyContentTxTv.setText(reply.getContent().trim());
            replyContentTxTv.setEllipsize(TextUtils.TruncateAt.END);
            String commentCountText = entity.getCommentCount();
            // Only the exact string "0" hides the count; any other value, including null or empty,
            // shows getCommentCountStr().
            if ("0".equals(commentCountText)) {
                replyCommentCountTv.setVisibility(View.GONE);
            } else {
                replyCommentCountTv.setVisibility(View.VISIBLE);
                replyCommentCountTv.setText(entity.getCommentCountStr());
            }
            replyCommentBtn.setOnClickListener(listener);
            replyTipBtn.setOnClickListener(listener);
            replyShareTv.setOnClickListener(listener);
            String mediaType = entity.getMediaType();
            // "1" selects the video layout, "2" the audio layout, and any other value hides both.
            if ("1".equals(mediaType)) {
                replyVideoLayout.setVisibility(View.VISIBLE);
                replyAudioLayout.setVisibility(View.GONE);

                loadImage(reply.getCoverUrl(), replyContentCoverIv, R.drawable.imgdefault);
                imageLoader.displaySizedWithListener(reply.getCoverUrl(), replyContentCoverIv, R.drawable.imgdefault, new ImageLoader.CircleDisplayer(AbViewUtil.dip2px(context, 4)));
                // The pay view replaces the play control only when the reply needs payment and the
                // current user has not paid; otherwise the play count and play button are shown.
                if (reply.getNeedPay() && !reply.getIHasPayed()) {
                    replyContentUnpayLayout.setVisibility(View.VISIBLE);
                    replyVideoPlayLayout.setVisibility(View.GONE);
                    replyPriceTv.setText(String.format("\"围观仅需\" %sV", reply.getSinglePrice()));
                    contentPayBtn.setOnClickListener(listener);
                } else {
                    replyContentUnpayLayout.setVisibility(View.GONE);
                    replyVideoPlayLayout.setVisibility(View.VISIBLE);
                    replyVideoPlayCountTv.setText(String.format("%s次播放", reply.getPlayCount()));
                    replyVideoPlayBtn.setOnClickListener(listener);
                }
            }else if("2".equals(mediaType)){
                replyVideoLayout.setVisibility(View.GONE);
                replyAudioLayout.setVisibility(View.VISIBLE);
                // Same paywall rule as for video, but the price and pay icon sit next to a hidden
                // play icon instead of replacing a whole layout.
                if (reply.getNeedPay() && !reply.getIHasPayed()) {
                    replyAudioPayIv.setVisibility(View.VISIBLE);
                    replyAudioPriceTv.setVisibility(View.VISIBLE);
                    replyAudioPlayIv.setVisibility(View.GONE);
                    replyAudioPriceTv.setText(String.format("播放仅需%sV", reply.getSinglePrice()));
                    replyAudioPayIv.setOnClickListener(listener);
                } else {
                    replyAudioPayIv.setVisibility(View.GONE);
                    replyAudioPriceTv.setVisibility(View.GONE);
                    replyAudioPlayIv.setVisibility(View.VISIBLE);
                    replyAudioPlayIv.setOnClickListener(listener);
                }
                // Play count and length are set whether or not the audio is paid for.
                replyAudioPlayCountTv.setText(String.format("%s次播放",reply.getPlayCount()));
                replyAudioLengthTv.setText(reply.getMediaLength());
            } else {
                replyVideoLayout.setVisibility(View.GONE);
                replyAudioLayout.setVisibility(View.GONE);
            }
        } else {
            replyLayout.setVisibility(View.GONE);
            noReplyLayout.setVisibility(View.VISIBLE);

            loadImage(replyerInfo.getHeadImage(), noReplyExpertAvatarIv, R.drawable.bg_default_header_small);
            noReplyExpertNameTv.setText(replyerInfo.getName());
            noReplyAnswerTv.setOnClickListener(listener);
            noReplyCommentBtn.setOnClickListener(listener);
            String commentCountText = entity.getCommentCount();
            if ("0".equals(commentCountText)) {
                noReplyCommentCountTv.setVisibility(View.GONE);
            } else {
                noReplyCommentCountTv.setVisibility(View.VISIBLE);
                noReplyCommentCountTv.setText(entity.getCommentCountStr());
            }
        }
    }

    /**
     * An empty or null URL shows the placeholder and tags the view with ""; otherwise the URL is
     * loaded and stored as the tag, so the tag records the last URL given to the view.
     */
    private void loadImage(String url, ImageView v, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            v.setImageResource(placeholder);
            v.setTag("");
        } else {
            imageLoader.displayWithPlaceholder(url, v, placeholder);
            v.setTag(url);
        }
    }

    private void dispatchPlay(AskLookerList.QuestionsEntity question) {
        if (actionListener != null) {
            actionListener.onPlayClick(question);
        }
    }

    /**
     * Routes clicks by view id: pay and play pass the question entity, while comment, tip and
     * answer pass the clicked view.
     */
    private class ItemClickListener implements View.OnClickListener {

        private AskLookerList.QuestionsEntity question;

        public ItemClickListener(AskLookerList.QuestionsEntity question) {
            this.question = question;
        }

        @Override
        public void onClick(View v) {
            // Clicks from views whose id is not listed are ignored.
            int id = v.getId();
            if (id == R.id.question_content_pay_btn) {
                if (actionListener != null) {
                    actionListener.onPayClick(question);
                }
            } else if (id == R.id.question_reply_video_play_btn) {
                dispatchPlay(question);
            } else if (id == R.id.question_reply_audio_play_iv) {
                dispatchPlay(question);
            } else if (id == R.id.question_reply_audio_pay_iv) {
                if (actionListener != null) {
                    actionListener.onPayClick(question);
                }
            } else if (id == R.id.question_reply_comment_btn) {
                if (actionListener != null) {
                    actionListener.onCommentClick(v);
                }
            } else if (id == R.id.question_reply_tip_btn) {
                if (actionListener != null) {
                    actionListener.onTipClick(v);
                }
            } else if (id == R.id.question_reply_share_tv) {
                if (actionListener != null) {
                    actionListener.onShareClick(question);
                }
            } else if (id == R.id.question_no_reply_comment_btn) {
                if (actionListener != null) {
                    actionListener.onCommentClick(v);
                }
            } else if (id == R.id.question_no_reply_answer_tv) {
                if (actionListener != null) {
                    actionListener.onAnswerClick(v);
                }
            }
        }
    }

    /**
     * Every call to this listener is null-checked, so a holder with no listener set still binds
     * and simply ignores clicks.
     */
    public interface ActionListener {
        void onPayClick(AskLookerList.QuestionsEntity question);

        void onPlayClick(AskLookerList.QuestionsEntity question);

        void onAnswerClick(View v);

        void onCommentClick(View v);

        void onTipClick(View v);

        void onShareClick(AskLookerList.QuestionsEntity question);

        void onContentExpand();
    }
}
