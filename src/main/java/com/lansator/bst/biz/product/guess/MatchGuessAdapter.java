/*
 * Renders each GuessGroup.GuessItem as a two-option question row in the item_time_guess layout.
 * bindItem fills the row only when the item has exactly two answers. The closed flag and each
 * answer's selected state choose colours and backgrounds. Options are clickable only while the
 * guess is open and neither answer is selected. Comparing the end time with the clock picks the
 * state label and the countdown text built by formatCountdown.
 */
package com.lansator.bst.biz.product.guess;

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
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 赛事竞猜Adapter
 */
public class MatchGuessAdapter extends ItemViewDelegate {


    /**
     * Receives clicks on an answer container; the clicked view's tag is the GuessAnswer it stands
     * for.
     */
    View.OnClickListener clickListener;
    public MatchGuessAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
        return item instanceof GuessGroup.GuessItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(list, (GuessGroup.GuessItem) item, adapter, (ViewDataHolder) holder, position);
    }

    public ViewDataHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_time_guess, parent, false);
        return new ViewDataHolder(v);
    }

    public void bindItem(List<?> list, GuessGroup.GuessItem item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {

        holder.guess_question_tv.setText(item.getTitle());

        // With any other answer count only the question text is set, and the rest of the recycled
        // row is left as it was.
        if (item.getAnswers().size() == 2) {

            GuessAnswer answer1 = item.getAnswers().get(0);
            GuessAnswer answer2 = item.getAnswers().get(1);

            //选对
            boolean b1 = answer1.isTrue() && answer1.isSelect();
            // These only matter for closed guesses, where either one being true makes the win
            // badge visible; e.g. answer2 selected and true gives b2 true.
            boolean b2 = answer2.isTrue() && answer2.isSelect();

            //是否已回答
            boolean hasAnswer = answer1.isSelect() || answer2.isSelect();
            // Holders are reused, so tags and listeners from an earlier row are cleared before
            // this row decides whether it is clickable.
            holder.answer1_view.setTag(null);
            holder.answer1_view.setOnClickListener(null);
            holder.answer2_view.setTag(null);
            holder.answer2_view.setOnClickListener(null);

            /**
             * 已经结束
             */
            if (item.isOver()) {
                //状态
                holder.guess_state_image.setVisibility(b1 || b2 ? View.VISIBLE:View.INVISIBLE);
                //字体
                holder.answer1_tv.setTextColor(Color.parseColor(answer1.isSelect() ? "#ffffff":"#999999" ));
                holder.answer2_tv.setTextColor(Color.parseColor(answer2.isSelect() ? "#ffffff":"#999999"));

                //背景
                holder.answer1_view.setBackgroundResource(answer1.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_overdue);
                holder.answer2_view.setBackgroundResource(answer2.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_overdue);

            /**
             * 没有结束
             */
            } else {
                // Open guesses never show the win badge; unselected options get blue text on the
                // unfinished background.
                holder.guess_state_image.setVisibility(View.INVISIBLE);

                holder.answer1_view.setBackgroundResource(answer1.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_unfinished);
                holder.answer2_view.setBackgroundResource(answer2.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_unfinished);

                holder.answer1_tv.setTextColor(Color.parseColor(answer1.isSelect() ? "#ffffff":"#00AADD"));
                holder.answer2_tv.setTextColor(Color.parseColor(answer2.isSelect() ? "#ffffff":"#00AADD"));

                if (!hasAnswer) {//未回答才要设置监听事件
                    // Clicks stay enabled only while no answer is selected; the tag lets the
                    // listener tell which answer was picked.
                    holder.answer1_view.setTag(answer1);
                    holder.answer1_view.setOnClickListener(clickListener);
                    holder.answer2_view.setTag(answer2);
                    holder.answer2_view.setOnClickListener(clickListener);
                }
            }
            //选项内容
            holder.answer1_tv.setText(answer1.getDesc() + answer1.getBetRate());
            // Description and bet rate are joined with no separator.
            holder.answer2_tv.setText(answer2.getDesc() + answer2.getBetRate());
            //参与几人
            holder.answer_count_tv.setText(item.getJoinCount() + "人参加");
            //显示对的勾勾
            holder.answer1_Image_view.setVisibility(answer1.isTrue() ? View.VISIBLE : View.INVISIBLE);
            // The ticks follow isTrue alone, so they also show on an open guess whose answer is
            // already marked true.
            holder.answer2_Image_view.setVisibility(answer2.isTrue() ? View.VISIBLE : View.INVISIBLE);

            /**
             * 时间处理
             */
            final SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss");
            // A new formatter is built on each bind; the end time must match yyyy/MM/dd HH:mm:ss
            // and is read in the device's default time zone.
            long target = System.currentTimeMillis();


            try {
                // If parsing fails, the exception is only printed, and the state label and
                // countdown keep what the previous bind set.
                Date events = format.parse(item.getEndTime());
                long end = events.getTime();
                //截止时间小于当前时间
                if (end < target) {

                    // Past the deadline both state texts are grey and the countdown is fixed at
                    // "00:00".
                    holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer_state_tv.setText(hasAnswer ? "已回答" : "未回答");

                    holder.count_down_timer_tv.setText("00:00");

                } else {


                    // Before the deadline, only an unanswered guess gets the orange label.
                    if (hasAnswer) {
                        holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));
                        holder.answer_state_tv.setText("已回答");
                    } else {
                        holder.answer_state_tv.setTextColor(Color.parseColor("#FF5500"));
                        holder.answer_state_tv.setText("未回答");
                    }


                    //剩余时间
                    long t = end - target;


                    // E.g. if the guess ends 2 min 5 s from now, t is 125000 and the text reads "2
                    // : 5".
                    String time = formatCountdown(t);
                    //剩余倒计时
                    holder.count_down_timer_tv.setText(time);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Despite the local names, the output is hours, minutes and seconds: day is whole hours within
     * the day, hour is minutes, min is seconds, and the first modulo drops whole days. For
     * 90061000 ms (1 d 1 h 1 min 1 s) the result is "1 : 1 : 1". A zero leading value is omitted,
     * so 125000 gives "2 : 5". Nothing is zero-padded.
     */
    public static String formatCountdown(long mis) {
        String time;
        // 3600000 * 24 is 86,400,000, which still fits in an int before the long modulo.
        final long day = mis % (3600000 * 24) / (3600000);
        final long hour = mis % 3600000 / 60000;
        final long min = mis % 60000 / (1000);

        // Comparing the text with "0" is the same as testing day for zero.
        time = ("0".equals("" + day))?"":day + " : ";
        time = time +  hour + " : " + min ;

        return time;
    }
}
