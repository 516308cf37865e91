/*
 * Renders each GuessModel as a two-option question row in the same item_time_guess layout as
 * MatchGuessAdapter. bindModel reads the is_over flag and the user's answer, which is null when
 * there is none, to choose the state label, option colours, backgrounds and win badge. The answer
 * texts get the click listener, with the model as tag, only while the guess is open and
 * unanswered. Correct-answer ticks appear only once the guess is closed. The countdown comes from
 * on_time in seconds plus answer_time in minutes, formatted by formatCountdown.
 */
package com.lansator.bst.biz.product.guess;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;

import java.util.List;

/**
 * 时间竞猜Adapter
 */
public class TimeGuessAdapter extends ItemViewDelegate {


    /**
     * Receives clicks on an answer text; the view's tag is the whole GuessModel, not a single
     * option.
     */
    View.OnClickListener clickListener;
    Context context;

    public TimeGuessAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    public class ViewDataHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.guess_question_tv)
        TextView guess_question_tv;
        @BindView(R.id.answer1_tv)
        TextView answer1_tv;
        @BindView(R.id.answer2_tv)
        TextView answer2_tv;
        @BindView(R.id.answer_count_tv)
        TextView answer_count_tv;

        @BindView(R.id.answer_state_tv)
        TextView answer_state_tv;

        @BindView(R.id.answer1_view)
        FrameLayout answer1_view;
        @BindView(R.id.answer2_view)
        FrameLayout answer2_view;
        @BindView(R.id.answer2_Image_view)
        ImageView answer2_Image_view;
        @BindView(R.id.answer1_Image_view)
        ImageView answer1_Image_view;
        @BindView(R.id.count_down_timer_tv)
        TextView count_down_timer_tv;
        @BindView(R.id.guess_state_image)
        ImageView guess_state_image;


        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindModel(list, (GuessModel) item, adapter, (ViewDataHolder) holder, position);
    }

    public ViewDataHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_time_guess, parent, false);
        return new ViewDataHolder(v);
    }

    public void bindModel(List<?> list, GuessModel model, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        // Starts true and is cleared in both branches where getAnswer() is null, so it ends false
        // exactly when there is no answer.
        boolean hasAnswer = true;
        // Holders are reused, so listeners and tags from an earlier row are removed before
        // deciding whether this one is clickable.
        holder.answer1_tv.setTag(null);
        holder.answer2_tv.setTag(null);
        holder.answer1_tv.setOnClickListener(null);
        holder.answer2_tv.setOnClickListener(null);

        // Only the exact string "1" counts as closed; null or any other value takes the open
        // branch.
        if ("1".equals(model.getIs_over())) {

            if (model.getAnswer() == null) {
                holder.answer_state_tv.setText("已过期");
                holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));


                holder.answer1_tv.setTextColor(Color.parseColor("#999999"));
                holder.answer2_tv.setTextColor(Color.parseColor("#999999"));

                holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_overdue);

                holder.guess_state_image.setVisibility(View.INVISIBLE);
                hasAnswer = false;
            } else {
                holder.answer_state_tv.setText("已回答");
                holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));

                // The win badge follows is_prize being exactly "1".
                if ("1".equals(model.getAnswer().getIs_prize())) {
                    //赢
                    holder.guess_state_image.setVisibility(View.VISIBLE);
                } else {
                    //输
                    holder.guess_state_image.setVisibility(View.INVISIBLE);
                }


                // my_answer must be non-null here. "1" highlights option one and "2" option two;
                // any other value leaves both options as the previous bind drew them.
                if (model.getAnswer().getMy_answer().equals("1")) {
                    holder.answer1_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_complete);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                } else if (model.getAnswer().getMy_answer().equals("2")) {
                    holder.answer1_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_complete);
                }


            }


        } else {

            if (model.getAnswer() == null) {
                holder.answer_state_tv.setText("未回答");
                holder.answer_state_tv.setTextColor(Color.parseColor("#FF5500"));

                holder.answer1_tv.setTextColor(Color.parseColor("#00AADD"));
                holder.answer2_tv.setTextColor(Color.parseColor("#00AADD"));

                holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_unfinished);
                holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_unfinished);


                // Both options carry the same model, so the tag alone does not say which option
                // was clicked; only the clicked view does.
                holder.answer1_tv.setTag(model);
                holder.answer2_tv.setTag(model);

                holder.answer1_tv.setOnClickListener(clickListener);
                holder.answer2_tv.setOnClickListener(clickListener);
                hasAnswer = false;
            } else {
                holder.answer_state_tv.setText("已回答");
                holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));

                if ("1".equals(model.getAnswer().getIs_prize())) {
                    //赢
                    holder.guess_state_image.setVisibility(View.VISIBLE);
                } else {
                    //输
                    holder.guess_state_image.setVisibility(View.INVISIBLE);
                }


                if (model.getAnswer().getMy_answer().equals("1")) {
                    holder.answer1_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_complete);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                } else if (model.getAnswer().getMy_answer().equals("2")) {
                    holder.answer1_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_complete);
                }
            }
            // For open guesses this overrides the prize check above, so the badge is visible only
            // for closed ones.
            holder.guess_state_image.setVisibility(View.INVISIBLE);

        }


        if ("1".equals(model.getIs_over())) {
            // answer_right "1" or "2" picks which tick shows; any other value leaves both ticks as
            // they were.
            if ("1".equals(model.getAnswer_right())) {
                holder.answer1_Image_view.setVisibility(View.VISIBLE);
                holder.answer2_Image_view.setVisibility(View.INVISIBLE);
            } else if ("2".equals(model.getAnswer_right())) {
                holder.answer1_Image_view.setVisibility(View.INVISIBLE);
                holder.answer2_Image_view.setVisibility(View.VISIBLE);

            }
        } else {
            holder.answer1_Image_view.setVisibility(View.INVISIBLE);
            holder.answer2_Image_view.setVisibility(View.INVISIBLE);
        }


        final long target = System.currentTimeMillis();
        // answer_time must be a decimal integer string, or parseInt throws; e.g. "5" gives 300000
        // ms.
        long deadline = Integer.parseInt(model.getAnswer_time()) * 60 * 1000;

        // on_time is in seconds and is widened to long by 1000L before the addition; e.g. on_time
        // 1000 with answer_time "5" gives end 1300000 ms.
        long end = model.getOn_time() * 1000L + deadline;

        //未过截止时间且未回答
        if (end >= target && !hasAnswer) {
            //剩余时间
            long t = end - target;
            Logger.info("aaaa", "time>>>>" + t);

            // E.g. with 125000 ms left, this prints "0 : 2 : 5".
            String time = formatCountdown(t);
            //剩余倒计时

            holder.count_down_timer_tv.setText(time);

        } else {
            // Past the deadline or already answered, the countdown shows "00:00", which has a
            // different shape from the live countdown text.
            holder.count_down_timer_tv.setText("00:00");
        }


        // Option text and rate are joined with no separator.
        holder.answer1_tv.setText(model.getAnswer1() + model.getAnswer1_rate());
        holder.answer2_tv.setText(model.getAnswer2() + model.getAnswer2_rate());

        holder.guess_question_tv.setText(model.getQuestion());
        // The count is taken straight from the model, with no formatting.
        holder.answer_count_tv.setText(model.getAnswer_count() + "人参与");

    }


    /**
     * Same arithmetic as MatchGuessAdapter.formatCountdown, giving hours within the day, minutes
     * and seconds, but the leading value is always printed. 125000 ms yields "0 : 2 : 5", and
     * 90061000 ms yields "1 : 1 : 1" because the whole day is dropped.
     */
    public static String formatCountdown(long mis) {
        String time;
        final long day = mis % (3600000 * 24) / (3600000);
        final long hour = mis % 3600000 / 60000;
        final long min = mis % 60000 / (1000);
        time = "" + day + " : " + hour + " : " + min;
        return time;
    }
}
