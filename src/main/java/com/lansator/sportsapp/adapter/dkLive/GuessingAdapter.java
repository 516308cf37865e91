/*
 * Binds GuessModel rows, each with a question and two answers, and decides per row which views
 * take clicks, which backgrounds and text colours show, and whether the claim image appears. The
 * decisions rest on getIs_over, on whether getAnswer is null, and on the answer's getIs_lingqu and
 * getIs_prize flags. One listener, given to the constructor, serves both answer views and the
 * claim image, and each of those views has the row's model attached.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Context;
import android.view.View;

import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class GuessingAdapter extends SimpleRecyclerAdapter<GuessModel> {
    View.OnClickListener clickListener;

    public GuessingAdapter(Context context, int resId, List<GuessModel> list, View.OnClickListener onClickListener) {
        super(context, resId, list);
        this.clickListener = onClickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, GuessModel data) {
        // Answer listeners are cleared first so a recycled row never keeps clicks from an earlier
        // item. They are set again below only for an open quiz that has no answer yet.
        holder.setText(R.id.guessing_question_tv, data.getQuestion())
                .setText(R.id.guessing_answer1_tv, data.getAnswer1())
                .setText(R.id.guessing_answer2_tv, data.getAnswer2())
                .setTag(R.id.is_lingqu_image, data)
                .setTag(R.id.guessing_answer1_tv, data)
                .setTag(R.id.guessing_answer2_tv, data)
                .setOnClickListener(R.id.guessing_answer1_tv, null)
                .setOnClickListener(R.id.guessing_answer2_tv, null);

        if (null != clickListener&& data.getAnswer()!=null &&
                "1".equals(data.getIs_over())&&//活动结束
                "0".equals(data.getAnswer().getIs_lingqu())){//没有领取过
            // Every other case, including a null is_over or no answer, clears the claim listener
            // so a reused row cannot be tapped.
            holder.setOnClickListener(R.id.is_lingqu_image, clickListener);
        } else {
            holder.setOnClickListener(R.id.is_lingqu_image, null);
        }


        // Any is_over other than "0", including null, takes the else branch and is drawn as
        // finished.
        if ("0".equals(data.getIs_over())) {//未开奖
            if (data.getAnswer() == null){
                // Only unanswered open quizzes become tappable, and with a null listener they stay
                // inert.
                holder.setBackgroundRes(R.id.guessing_answer1_tv, R.drawable.shape_guessing_record_default)
                        .setBackgroundRes(R.id.guessing_answer2_tv, R.drawable.shape_guessing_record_default)
                        .setOnClickListener(R.id.guessing_answer1_tv, clickListener)
                        .setOnClickListener(R.id.guessing_answer2_tv, clickListener);
            }




            holder.setShown(R.id.guessing_answer1_select_tv, false)
                    .setShown(R.id.guessing_answer2_select_tv, false);

        } else {

            if (data.getAnswer() == null){
                holder.setBackgroundRes(R.id.guessing_answer1_tv, R.drawable.shape_guessing_record_no_selected)
                        .setBackgroundRes(R.id.guessing_answer2_tv, R.drawable.shape_guessing_record_no_selected);
            }


            // getAnswer_right "1" or "2" marks that answer as correct, and any other value marks
            // neither.
            holder.setShown(R.id.guessing_answer1_select_tv, "1".equals(data.getAnswer_right()))
                    .setShown(R.id.guessing_answer2_select_tv, "2".equals(data.getAnswer_right()));
        }


        if (data.getAnswer() == null) {

            holder.setTextColor(R.id.guessing_answer1_tv, "#333333")
                    .setTextColor(R.id.guessing_answer2_tv, "#333333")
                    .setShown(R.id.is_lingqu_image, false);

        } else {
            // The chosen answer gets the selected background and white text. These backgrounds
            // override the ones set above, which only ran for a null answer.
            holder.setBackgroundRes(R.id.guessing_answer1_tv, "1".equals(data.getAnswer().getMy_answer()) ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default)
                    .setBackgroundRes(R.id.guessing_answer2_tv, "2".equals(data.getAnswer().getMy_answer()) ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default)
                    .setTextColor(R.id.guessing_answer1_tv, "1".equals(data.getAnswer().getMy_answer()) ? "#FFFFFF" : "#333333")
                    .setTextColor(R.id.guessing_answer2_tv, "2".equals(data.getAnswer().getMy_answer()) ? "#FFFFFF" : "#333333");


            // The claim image is shown only for an answer that won, was drawn and is still
            // unclaimed. This matches the click rule above but additionally requires is_prize "1".
            if ("1".equals(data.getAnswer().getIs_prize())//中奖
                    && "1".equals(data.getIs_over()) //已开奖
                    && "0".equals(data.getAnswer().getIs_lingqu())//未领取
                    ) {

                holder.setShown(R.id.is_lingqu_image, true);
            } else {
                holder.setShown(R.id.is_lingqu_image, false);
            }
        }


    }
}
