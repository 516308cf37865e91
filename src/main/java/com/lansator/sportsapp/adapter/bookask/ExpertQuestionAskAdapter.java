/*
 * Lists open questions an expert can answer, binding the asker, the match the question is about,
 * the question text and the income offered for replying. Rows are inflated from one layout and
 * filled in onBindViewHolder from the caller's list of QuestionsEntity objects, which this adapter
 * only reads. Taps on a row are forwarded to a QuestionClickListener together with the row's
 * position, this adapter and the holder.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ask.AskLookerList;

import java.util.List;

public class ExpertQuestionAskAdapter extends RecyclerView.Adapter<ExpertQuestionAskAdapter.ExpertQuestionReplyVH> {

    private Context context;
    private List<AskLookerList.QuestionsEntity> questions;

    /**
     * This is read at click time rather than bind time, so a listener set after rows are bound
     * still receives taps. While it is null, taps are ignored.
     */
    private QuestionClickListener listener;

    public ExpertQuestionAskAdapter(Context context, List<AskLookerList.QuestionsEntity> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public ExpertQuestionReplyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_question_ask, parent, false);

        return new ExpertQuestionReplyVH(view);
    }

    @Override
    public void onBindViewHolder(final ExpertQuestionReplyVH holder, int position) {

        // Each question must carry non-null user and event info, since their getters are called
        // without checks.
        final AskLookerList.QuestionsEntity question = getItem(position);
        AskLookerList.UserEntity askUser = question.getUser();
        AskLookerList.EventInfoEntity eventInfo = question.getEventInfo();
        AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();


        holder.askNameTv.setText(askUser.getName());
        holder.askTimeTv.setText(question.getCreateTime());
        holder.askTypeTv.setText(question.getTypeName());
        // The income value fills the %s placeholder of the reply prompt, so it is shown through
        // its string form, e.g. an income of 20 appears as 20 inside the prompt.
        holder.replyIncomeTv.setText(String.format("回复即赚%sV?>>", question.getIncome()));
        // The default head drawable covers both the loading state and a failed or missing image
        // URL.
        Glide.with(context).load(askUser.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(holder.askHeaderIv);

        holder.matchTeamTv.setText(eventInfo.getName());
        holder.matchNameTv.setText(eventInfo.getTypeName());
        holder.matchTimeTv.setText(eventInfo.getBeginTime());

        holder.matchContentTv.setText(question.getContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read from the holder when the row is tapped, not taken from
                    // the position parameter captured at bind time.
                    listener.onItemClick(holder.getIAdapterPosition(), ExpertQuestionAskAdapter.this, holder);
                }
            }
        });
    }

    public AskLookerList.QuestionsEntity getItem(int position) {
        return questions.get(position);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public void setListener(QuestionClickListener listener) {
        this.listener = listener;
    }

    /**
     * This extends IViewHolder instead of a plain RecyclerView.ViewHolder so that
     * getIAdapterPosition is available to the click handler. Its fields are bound from the row
     * layout by ButterKnife in the constructor.
     */
    public static class ExpertQuestionReplyVH extends IViewHolder {

        @BindView(R.id.ask_header_iv)
        CircularImageView askHeaderIv;
        @BindView(R.id.ask_name_tv)
        TextView askNameTv;
        @BindView(R.id.askTimeTv)
        TextView askTimeTv;
        @BindView(R.id.ask_type_tv)
        TextView askTypeTv;
        @BindView(R.id.reply_income_tv)
        TextView replyIncomeTv;
        @BindView(R.id.match_team_tv)
        TextView matchTeamTv;
        @BindView(R.id.match_name_tv)
        TextView matchNameTv;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv;
        @BindView(R.id.match_content_tv)
        TextView matchContentTv;


        public ExpertQuestionReplyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface QuestionClickListener {

        void onItemClick(int position, ExpertQuestionAskAdapter adapter, ExpertQuestionReplyVH holder);
    }
}
