/*
 * Shows a single-choice list of reward amounts, each row displaying its entry's label. Tapping a
 * row stores its position as the selection, tells the optional listener and redraws the whole
 * list, so only the tapped label shows as selected.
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ask.AskAwardValues;

import java.util.List;

public class AwardAnswerAdapter extends RecyclerView.Adapter {

    private List<AskAwardValues.ValuesEntity> values;
    private Context context;

    /**
     * Stays -1 until the first tap, so no row starts selected; it is a position, not an entry, so
     * it is not adjusted if the list changes.
     */
    private int selectedPosition = -1;

    private OnItemSelectListener listener;

    public AwardAnswerAdapter(Context context,List<AskAwardValues.ValuesEntity> values) {
        this.context = context;
        this.values = values;
    }

    public AwardAnswerVH createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_award_answer, parent, false);
        return new AwardAnswerVH(v);
    }

    public void bindItemViewHolder(final AwardAnswerVH holder, int position) {
        AskAwardValues.ValuesEntity valuesEntity = getValue(position);
        holder.amountTv.setText(valuesEntity.getLabel());
        // The selected state is worked out again on every bind, which stops recycled rows from
        // showing an old selection.
        boolean selected = selectedPosition == position;
        holder.amountTv.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the row's position at the moment of the tap, rather than
                // the position it had when bound.
                selectedPosition = holder.getLayoutPosition();
                if(listener != null){
                    listener.onItemSelected(selectedPosition,AwardAnswerAdapter.this);
                }
                // A full refresh redraws the previously selected row as unselected as well as
                // drawing the new one as selected.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AwardAnswerVH) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public AskAwardValues.ValuesEntity getValue(int position){
        return values.get(position);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public static class AwardAnswerVH extends RecyclerView.ViewHolder{

        @BindView(R.id.amount_tv)
        TextView amountTv;

        public AwardAnswerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemSelectListener{
        void onItemSelected(int position, AwardAnswerAdapter adapter);
    }
}
