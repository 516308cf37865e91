/*
 * Binds answered questions into rows that show the asker, the match, the question, the expert's
 * reply, a video or audio player whose state depends on payment, and an optional rating with
 * labels. onCreateViewHolder and onBindViewHolder only delegate to the public createHolder and
 * bindHolder, and bindHolder hands each question to bindReply. updateMediaVisibility picks the
 * media layout, and splitMarks turns the rating's mark string into labels shown in a
 * RecyclerFlowLayout through LabelAdapter. Clicks on the row and its buttons go through one
 * ReplyClickListener per row, which maps the view id to a TYPE_ constant and calls the
 * ReplyActionListener.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ExpertQuestionReplyAdapter extends RecyclerView.Adapter<ExpertQuestionReplyAdapter.ExpertQuestionReplyVH> {
    //视频，音频
    private static final String MEDIA_TYPE_VIDEO = "1";
    /**
     * Both media constants are compared with getMediaType() using equals on the constant, so a
     * null media type matches neither.
     */
    private static final String MEDIA_TYPE_AUDIO = "2";

    /**
     * These are the action codes passed to ReplyActionListener.onReplyAction. ReplyClickListener
     * picks one per clicked view id and uses -1 internally for no action, which is never
     * delivered.
     */
    public static final int TYPE_TIP = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_CONTENT_PAY = 4;
    public static final int TYPE_AUDIO_PLAY = 5;
    public static final int TYPE_ROOT = 6;

    private Context context;
    private List<AskLookerList.QuestionsEntity> questions;

    private ReplyActionListener replyListener;

    /**
     * This is the minimum child count handed to each row's label flow layout. It only ever grows,
     * so rows bound later use the largest count reported so far.
     */
    private int labelMinChildCount;

    public ExpertQuestionReplyAdapter(Context context, List<AskLookerList.QuestionsEntity> questions) {
        this.context = context;
        this.questions = questions;
    }

    public void updateLabelCount(int newCount) {
        // Taking the max keeps the value from shrinking, e.g. calls with 3 and then 2 leave it at
        // 3.
        labelMinChildCount = Math.max(labelMinChildCount, newCount);
    }

    /**
     * This is public so rows can be created and bound without going through RecyclerView's
     * callbacks. viewType is ignored because every row uses the same layout.
     */
    public ExpertQuestionReplyAdapter.ExpertQuestionReplyVH createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_question_reply, parent, false);

        return new ExpertQuestionReplyVH(view);
    }

    public void bindHolder(final ExpertQuestionReplyAdapter.ExpertQuestionReplyVH holder, int position) {

        final AskLookerList.QuestionsEntity question = getItem(position);
        bindReply(holder, question);
    }

    @Override
    public ExpertQuestionReplyAdapter.ExpertQuestionReplyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ExpertQuestionReplyAdapter.ExpertQuestionReplyVH holder, int position) {
        bindHolder(holder, position);
    }

    public AskLookerList.QuestionsEntity getItem(int position) {
        return questions.get(position);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    private void bindReply(ExpertQuestionReplyVH holder, AskLookerList.QuestionsEntity question) {
        AskLookerList.UserEntity askUser = question.getUser();
        AskLookerList.EventInfoEntity eventInfo = question.getEventInfo();
        AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();
        // Every question here must have reply info that carries replyer info. A null at any of
        // these steps throws before anything is bound.
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();

        holder.askNameTv.setText(askUser.getName());
        holder.askTimeTv.setText(question.getCreateTime());
        holder.askTypeTv.setText(question.getTypeName());

        // Unlike the expert avatar below, the asker's avatar is loaded without a placeholder or
        // error drawable.
        Glide.with(context).load(askUser.getHeadImage()).asBitmap()
                .centerCrop().into(holder.askHeaderIv);

        holder.matchTeamTv.setText(eventInfo.getName());
        holder.matchNameTv.setText(eventInfo.getTypeName());
        holder.matchTimeTv.setText(eventInfo.getBeginTime());

        // The question text goes through CollapsedTextView.setShowText rather than setText.
        holder.matchContentTv.setShowText(question.getContent());
        // The string resource is formatted with "@" plus the asker's name and the reply's short
        // message, and the result is parsed as HTML so any markup in the resource is rendered.
        holder.userNameTv.setText(Html.fromHtml(context.getString(R.string.orange_primary,
                "@" + askUser.getName(), replyInfo.getShortMessage())));

        holder.contentTxTv.setText(replyInfo.getContent());

        holder.expertNameTv.setText(replyerInfo.getName());
        Glide.with(context).load(replyerInfo.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(holder.expertAvatarIv);

        // The audio and video fields are filled for every row regardless of media type, and
        // updateMediaVisibility then decides which are shown. The length is followed by a double
        // quote, e.g. 45 is shown as 45".
        holder.audioLengthTv.setText(String.format("%s\"", replyInfo.getMediaLength()));
        holder.audioPlayCountTv.setText(String.format("超过%s播放", replyInfo.getPlayCount()));

        holder.videoPlayCountTv.setText(String.format("超过%s播放", replyInfo.getPlayCount()));
        holder.videoPriceTv.setText(String.format("围观仅需%sV", question.getReplyInfo().getSinglePrice()));

        Glide.with(context).load(replyInfo.getCoverUrl()).asBitmap()
                .placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault)
                .centerCrop().into(holder.videoCoverIv);

        updateMediaVisibility(holder, question);

        holder.commentCountTv.setText(question.getCommentCountStr());

        //点否\踩
        AskLookerList.UnlikeEntity unLikedInfo = question.getUnLikedInfo();
        // The rating block is shown only when the question carries unlike info. Without it the
        // block is hidden and its child views are not updated.
        holder.unlikeRl.setVisibility(unLikedInfo != null ? View.VISIBLE : View.GONE);
        if (unLikedInfo != null) {
            boolean haveContents = !TextUtils.isEmpty(unLikedInfo.getContent());
            //是否有分数
            boolean haveGrade = (0f < Float.valueOf(unLikedInfo.getStarCount()));
            holder.unlikeTitleLl.setVisibility(haveGrade ? View.VISIBLE : View.GONE);
            holder.unlikeContentTv.setText(unLikedInfo.getContent());
            holder.unlikeContentTv.setVisibility(haveContents ? View.VISIBLE : View.GONE);

            holder.gradeRatingbar.setRating(Float.valueOf(unLikedInfo.getStarCount()));

            List<String> labels = splitMarks(unLikedInfo.getMark());
            // splitMarks returns null for an empty mark, so the flow layout is updated only when
            // there is at least one label.
            if (labels != null && !labels.isEmpty()) {
                LabelAdapter adapter = new LabelAdapter(context, labels);
                holder.unlickLableFl.setMinChildCount(labelMinChildCount);
                holder.unlickLableFl.setAdapter(adapter);
            }
        }

        // Click listeners are attached only if a ReplyActionListener is already set at bind time.
        // One ReplyClickListener instance serves all seven clickable views of the row.
        if (replyListener != null) {
            // The position comes from getILayoutPosition at bind time and stays fixed in this
            // listener until the row is bound again.
            ReplyClickListener listener = new ReplyClickListener(holder.getILayoutPosition());

            holder.tipBtn.setOnClickListener(listener);
            holder.shareTv.setOnClickListener(listener);
            holder.commentBtn.setOnClickListener(listener);
            holder.contentPayBtn.setOnClickListener(listener);
            holder.videoPlayBtn.setOnClickListener(listener);
            holder.audioPayIv.setOnClickListener(listener);
            holder.rootLl.setOnClickListener(listener);
        }
    }

    public void setReplyListener(ReplyActionListener listener) {
        this.replyListener = listener;
    }

    public interface ReplyActionListener {

        /**
         * event is one of the TYPE_ constants, index is the row's bind-time layout position, and
         * view is the clicked view. Because the view is passed, callers can tell the two play
         * buttons apart even though both report TYPE_AUDIO_PLAY.
         */
        void onReplyAction(@Event int event, int index, ExpertQuestionReplyAdapter adapter, View view);
    }


    /**
     * Splits on a single backslash, which the regex escapes twice, e.g. fast\slow gives [fast,
     * slow]. Text without a backslash becomes one label, and null or empty text returns null.
     * split drops trailing empty strings, so a trailing backslash adds no label.
     */
    private List<String> splitMarks(String mark) {

        if (!TextUtils.isEmpty(mark)) {
            if (mark.contains("\\")) {
                String subs[] = mark.split("\\\\");
                return Arrays.asList(subs);
            } else {
                return Collections.singletonList(mark);
            }
        }

        return null;
    }

    private void updateMediaVisibility(ExpertQuestionReplyVH holder, AskLookerList.QuestionsEntity question) {
        String mediaType = question.getMediaType();
        AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();

        // Content counts as playable when the viewer has paid or when no payment is needed.
        boolean pay = replyInfo.getIHasPayed() || !replyInfo.getNeedPay();

        // Video and audio each get a paid and an unpaid variant. A media type other than the two
        // constants matches no branch and changes no visibility.
        if (MEDIA_TYPE_VIDEO.equals(mediaType) && pay) {//视频并且已经支付了
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.videoPayLayout.setVisibility(View.VISIBLE);
            holder.videoUnpayLayout.setVisibility(View.GONE);

            holder.audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_VIDEO.equals(mediaType) && !pay) {//视频并且没有支付了
            // Unpaid video swaps the play layout for the unpaid layout, which holds the price text
            // set in bindReply.
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.videoPayLayout.setVisibility(View.GONE);
            holder.videoUnpayLayout.setVisibility(View.VISIBLE);

            holder.audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_AUDIO.equals(mediaType) && pay) {//音频并且已经支付了
            holder.videoLayout.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.VISIBLE);

            holder.audioPayIv.setVisibility(View.VISIBLE);
            holder.audioUnPayIv.setVisibility(View.GONE);
            holder.audioPriceTv.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_AUDIO.equals(mediaType) && !pay) {//音频并且没有支付了
            holder.videoLayout.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.VISIBLE);

            holder.audioPayIv.setVisibility(View.GONE);
            holder.audioUnPayIv.setVisibility(View.VISIBLE);
            holder.audioPriceTv.setVisibility(View.VISIBLE);
            // The audio price is formatted only in this unpaid branch. The paid branch just hides
            // the text.
            holder.audioPriceTv.setText(String.format("播放仅需%sV", replyInfo.getSinglePrice()));
        }
    }

    /**
     * Fields are bound from item_expert_question_reply by ButterKnife. IViewHolder supplies the
     * getILayoutPosition used when wiring clicks.
     */
    public static class ExpertQuestionReplyVH extends IViewHolder {

        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.ask_header_iv)
        ImageView askHeaderIv;
        @BindView(R.id.ask_name_tv)
        TextView askNameTv;
        @BindView(R.id.askTimeTv)
        TextView askTimeTv;
        @BindView(R.id.ask_type_tv)
        TextView askTypeTv;
        @BindView(R.id.match_team_tv)
        TextView matchTeamTv;
        @BindView(R.id.match_name_tv)
        TextView matchNameTv;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv; @BindView(R.id.match_content_tv)
        CollapsedTextView matchContentTv;
        @BindView(R.id.replyLayout)
        LinearLayout replyLayout;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.contentTxTv)
        TextView contentTxTv;
        @BindView(R.id.question_content_pay_btn)
        TextView contentPayBtn;
        @BindView(R.id.expertAvatarIv)
        ImageView expertAvatarIv;
        @BindView(R.id.expertNameTv)
        TextView expertNameTv;
        @BindView(R.id.videoCoverIv)
        ImageView videoCoverIv;
        @BindView(R.id.videoUnpayLayout)
        LinearLayout videoUnpayLayout;
        @BindView(R.id.videoPriceTv)
        TextView videoPriceTv;
        @BindView(R.id.question_reply_comment_btn)
        ImageButton commentBtn;
        @BindView(R.id.question_reply_share_tv)
        TextView shareTv;
        @BindView(R.id.question_reply_tip_btn)
        ImageButton tipBtn;
        @BindView(R.id.commentCountTv)
        TextView commentCountTv;
        @BindView(R.id.videoPayLayout)
        RelativeLayout videoPayLayout;
        @BindView(R.id.question_reply_video_play_btn)
        ImageButton videoPlayBtn;
        @BindView(R.id.videoPlayCountTv)
        TextView videoPlayCountTv;
        @BindView(R.id.videoLayout)
        FrameLayout videoLayout;
        @BindView(R.id.audioPlayLayout)
        FrameLayout audioPlayLayout;
        @BindView(R.id.audioLengthTv)
        TextView audioLengthTv;
        @BindView(R.id.question_reply_audio_play_iv)
        ImageView audioPayIv;
        @BindView(R.id.audioUnPayIv)
        ImageView audioUnPayIv;
        @BindView(R.id.audioPriceTv)
        TextView audioPriceTv;
        @BindView(R.id.audioPlayCountTv)
        TextView audioPlayCountTv;
        @BindView(R.id.audioLayout) RelativeLayout audioLayout;
        @BindView(R.id.unlike_content_tv)
        TextView unlikeContentTv;
        @BindView(R.id.grade_ratingbar)
        RatingBar gradeRatingbar;
        @BindView(R.id.unlikeTitleLl)
        LinearLayout unlikeTitleLl;
        @BindView(R.id.unlickLable_fl)
        RecyclerFlowLayout unlickLableFl;
        @BindView(R.id.unlike_rl)
        RelativeLayout unlikeRl;


        public ExpertQuestionReplyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Marks the event parameter of onReplyAction. With SOURCE retention it is not kept in compiled
     * classes, and since it declares no members it only documents the expected values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    /**
     * Holds a row's position fixed at bind time and translates the clicked view's id into a TYPE_
     * action.
     */
    private class ReplyClickListener implements View.OnClickListener {

        private int position;

        public ReplyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener is checked again at click time because setReplyListener may have
            // replaced it with null after binding.
            if (replyListener != null) {
                int action = -1;
                int id = v.getId();
                if (id == R.id.question_reply_tip_btn) {
                    action = TYPE_TIP;
                } else if (id == R.id.question_reply_share_tv) {
                    action = TYPE_SHARE;
                } else if (id == R.id.question_reply_comment_btn) {
                    action = TYPE_COMMENT;
                } else if (id == R.id.question_content_pay_btn) {
                    action = TYPE_CONTENT_PAY;
                } else if (id == R.id.question_reply_audio_play_iv || id == R.id.question_reply_video_play_btn) {
                    // Both the audio and the video play buttons map to this one action.
                    action = TYPE_AUDIO_PLAY;
                } else if (id == R.id.root_ll) {
                    action = TYPE_ROOT;
                }

                if (action != -1) {
                    replyListener.onReplyAction(action, position, ExpertQuestionReplyAdapter.this, v);
                }
            }
        }

    }

    /**
     * Supplies label views to RecyclerFlowLayout. The resource id 0 passed to ArrayAdapter is not
     * needed because getView is overridden to inflate item_unlike_label itself.
     */
    private class LabelAdapter extends ArrayAdapter<String> implements RecyclerFlowLayout.FlowAdapter {

        public LabelAdapter(Context mContext, List<String> labels) {
            super(mContext, 0, labels);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A passed-in view is reused, and a new one is inflated only when none is given. The
            // label text is then set on whichever view is returned.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_unlike_label, parent, false);
            }

            TextView labelTv = ViewFinder.findView(convertView, R.id.label_tv);
            labelTv.setText(getItem(position));
            return convertView;
        }

        /**
         * Inflates a fresh label view, without text, from the same layout that getView uses.
         */
        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_unlike_label, parent, false);
        }
    }
}
