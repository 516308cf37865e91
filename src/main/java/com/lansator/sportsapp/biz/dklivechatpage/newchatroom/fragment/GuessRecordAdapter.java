/*
 * Draws one GuessModel row for a delegate-based RecyclerView adapter: a question, two answer
 * buttons, marks on the right answer, and an image for claiming a prize. The listener given to the
 * constructor gets clicks on the answer views and the claim image. GuessingRecordFragment passes
 * itself as that listener. Each of those views carries the row's GuessModel as its tag, so the
 * listener can tell which question was clicked. What is drawn depends on getIs_over, on whether
 * getAnswer is null, and on the fields of that answer.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;

import java.util.List;

public class GuessRecordAdapter extends ItemViewDelegate<GuessModel, GuessRecordAdapter.ViewDataHolder> {
    /**
     * Gets clicks on the answer views and the claim image, and reads the clicked row's GuessModel
     * from the view tag.
     */
    View.OnClickListener clickListener;

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        return inflateViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, GuessModel item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        bindGuessItem(items, item, adapter, holder, position);
    }

    public GuessRecordAdapter(View.OnClickListener l) {
        this.clickListener = l;
    }

    public ViewDataHolder inflateViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View v = inflater.inflate(R.layout.item_guessingrecord, container, false);
        return new ViewDataHolder(v);
    }

    public void bindGuessItem(List<?> items, final GuessModel model, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.guessing_question_tv.setText(model.getQuestion());
        holder.guessing_answer1_tv.setText(model.getAnswer1());
        holder.guessing_answer2_tv.setText(model.getAnswer2());
        // Tags are set on every bind, before any listener, so a click always finds the model of
        // the row it came from.
        holder.is_lingqu_image.setTag(model);
        holder.guessing_answer1_tv.setTag(model);
        holder.guessing_answer2_tv.setTag(model);
        if (clickListener != null && model.getAnswer() != null) {
            // The claim image becomes clickable only when the guess is closed (is_over "1"), an
            // answer exists, and that answer's is_lingqu is "0".
            if ("1".equals(model.getIs_over()) && "0".equals(model.getAnswer().getIs_lingqu())) {
                holder.is_lingqu_image.setOnClickListener(clickListener);
            }
        }

        // is_over "0" means the guess is still open. The answer views get the listener only when
        // the user has not answered yet, and neither right-answer mark is shown.
        if ("0".equals(model.getIs_over())) {
            if (model.getAnswer() == null) {
                holder.guessing_answer1_tv.setBackgroundResource(R.drawable.shape_guessing_record_default);
                holder.guessing_answer2_tv.setBackgroundResource(R.drawable.shape_guessing_record_default);
                holder.guessing_answer1_tv.setOnClickListener(clickListener);
                holder.guessing_answer2_tv.setOnClickListener(clickListener);
            }
            holder.guessing_answer1_select_tv.setVisibility(View.GONE);
            holder.guessing_answer2_select_tv.setVisibility(View.GONE);
        } else {//已封盘
            if (model.getAnswer() == null) {
                holder.guessing_answer1_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
                holder.guessing_answer2_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
            }
            // On a closed guess the mark shows beside whichever answer getAnswer_right names, "1"
            // or "2". INVISIBLE rather than GONE keeps the space reserved, so rows stay the same
            // height.
            holder.guessing_answer1_select_tv.setVisibility("1".equals(model.getAnswer_right()) ? View.VISIBLE : View.INVISIBLE);
            holder.guessing_answer2_select_tv.setVisibility("2".equals(model.getAnswer_right()) ? View.VISIBLE : View.INVISIBLE);
        }

        // With an answer present, the block below overrides the backgrounds set above. For
        // example, with my_answer "2", answer 2 gets the selected shape and white text, and answer
        // 1 gets the default shape and the default text colour.
        if (model.getAnswer() == null) {
            holder.guessing_answer1_tv.setTextColor(Color.parseColor("#333333"));
            holder.guessing_answer2_tv.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.guessing_answer1_tv.setBackgroundResource("1".equals(model.getAnswer().getMy_answer()) ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default);
            holder.guessing_answer2_tv.setBackgroundResource("2".equals(model.getAnswer().getMy_answer()) ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default);
            holder.guessing_answer1_tv.setTextColor(Color.parseColor("1".equals(model.getAnswer().getMy_answer()) ? "#FFFFFF" : "#333333"));
            holder.guessing_answer2_tv.setTextColor(Color.parseColor("2".equals(model.getAnswer().getMy_answer()) ? "#FFFFFF" : "#333333"));

            // Shown only for a prize-winning answer (is_prize "1") on a closed guess whose
            // is_lingqu is "0". This is the same condition that attaches the click listener above,
            // with is_prize added.
            if ("1".equals(model.getAnswer().getIs_prize()) && "1".equals(model.getIs_over()) && "0".equals(model.getAnswer().getIs_lingqu())) {
                holder.is_lingqu_image.setVisibility(View.VISIBLE);
            } else {
                holder.is_lingqu_image.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Holds the views of item_guessingrecord, bound by ButterKnife once per inflated row.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guessing_question_tv)
        TextView guessing_question_tv;
        @BindView(R.id.guessing_answer1_tv)
        TextView guessing_answer1_tv;
        @BindView(R.id.guessing_answer2_tv)
        TextView guessing_answer2_tv;
        @BindView(R.id.guessing_answer1_select_tv)
        ImageView guessing_answer1_select_tv;
        @BindView(R.id.guessing_answer2_select_tv)
        ImageView guessing_answer2_select_tv;
        @BindView(R.id.is_lingqu_image)
        ImageView is_lingqu_image;
        @BindView(R.id.left_rl_view)
        RelativeLayout left_rl_view;
        @BindView(R.id.right_rl_view)
        RelativeLayout right_rl_view;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessModel;
    }

}
