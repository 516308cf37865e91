/*
 * Renders one row of a RecyclerView list for GuessGroup.GuessItem entries, as a delegate plugged
 * into a larger adapter. isForViewType claims the items. onCreateViewHolder2 inflates
 * item_guessingrecord into a ViewDataHolder. onBindViewHolder2 casts both arguments and hands them
 * to bindGuessRecord, which fills in the question title and, for two-answer items, each answer's
 * text, background and correct-answer marker.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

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
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 *
 *         猜奖记录
 *
 */
public class UserGuessLogAdapter extends ItemViewDelegate{


    /**
     * Goes through createViewHolder150, so every holder this delegate creates is a ViewDataHolder,
     * which the cast in onBindViewHolder2 depends on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder150(inflater, parent, viewType);

    }

    @Override
    public void onBindViewHolder2(List adapterData, Object item, final RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Both casts hold only because isForViewType accepted the item as a GuessItem and the
        // holder came from createViewHolder150; any other item or holder type would throw
        // ClassCastException here.
        bindGuessRecord(adapterData, (GuessGroup.GuessItem) item, adapter, (ViewDataHolder) holder, position);
    }

    public ViewDataHolder createViewHolder150(LayoutInflater inflater, ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_guessingrecord, parent, false);
        return new ViewDataHolder(view);
    }

    /**
     * The title is set for every item, but the answer views are only touched when the item has
     * exactly two answers; with any other count they are left as they were.
     */
    public void bindGuessRecord(List<?> adapterData, GuessGroup.GuessItem item, final RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {

        holder.guessing_question_tv.setText(item.getTitle());
        if (item.getAnswers().size() == 2){
            GuessAnswer g1 = item.getAnswers().get(0);
            GuessAnswer g2 = item.getAnswers().get(1);
            boolean b1 = g1.isSelect();
            boolean b2 = g2.isSelect();

            holder.guessing_answer1_tv.setText(g1.getDesc());
            holder.guessing_answer2_tv.setText(g2.getDesc());
            // Backgrounds have two modes: no_selected on both when neither answer was picked,
            // otherwise selected on the picked answer and default on the other. For example, g1
            // picked and g2 not gives answer1 selected and answer2 default.
            if (!b1 && !b2){// 本场没有竞猜
                holder.guessing_answer2_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
                holder.guessing_answer1_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
            } else {
                holder.guessing_answer2_tv.setBackgroundResource(g2.isSelect() ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default);
                holder.guessing_answer1_tv.setBackgroundResource(g1.isSelect() ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default);
            }

            // The marker follows isTrue alone, independent of which answer was picked. INVISIBLE
            // rather than GONE keeps the marker's space in the layout.
            holder.guessing_answer1_select_tv.setVisibility(g1.isTrue() ? View.VISIBLE : View.INVISIBLE);
            holder.guessing_answer2_select_tv.setVisibility(g2.isTrue() ? View.VISIBLE : View.INVISIBLE);
        }


    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The host adapter uses this check to route items to this delegate, so only GuessItem
        // instances ever reach bindGuessRecord.
        return item instanceof GuessGroup.GuessItem;
    }


    /**
     * The view fields are filled by ButterKnife in the constructor from the ids in
     * item_guessingrecord.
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
        @BindView(R.id.right_rl_view)
        RelativeLayout right_rl_view;
        @BindView(R.id.left_rl_view)
        RelativeLayout left_rl_view;

        public ViewDataHolder(View itemView) {
            super(itemView);
            // Binding has to run here, before any bind call reads the fields; without it every
            // field would stay null.
            ButterKnife.bind(this, itemView);
        }
    }


}
