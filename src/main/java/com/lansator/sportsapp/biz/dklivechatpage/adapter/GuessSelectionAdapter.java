/*
 * Rows come from the given list in order. The listener is read at tap time, so it may be set or
 * replaced after rows are bound.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 直播竞猜问题的选项，点一项就提交这个答案（文字和位置）。
 */
public class GuessSelectionAdapter extends RecyclerView.Adapter<GuessSelectionAdapter.SelectionHolder> {

    public interface OnGuessSelectListener {
        void submitAnswer(String text, int position);
    }

    private Context context;
    private List<String> items;
    /**
     * May stay null; taps are then ignored.
     */
    private OnGuessSelectListener listener;

    public GuessSelectionAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnGuessSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionHolder(LayoutInflater.from(context).inflate(R.layout.item_guess_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectionHolder holder, int position) {
        // Text is captured at bind time, while the position is read at tap time. With items ["A",
        // "B", "C"], tapping the second row calls submitAnswer("B", 1).
        final String text = items.get(position);
        holder.textTv.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an adapter position, for
                // example while it is being removed, so the tap is dropped.
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.submitAnswer(text, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return items == null ? 0 : items.size();
    }

    static class SelectionHolder extends RecyclerView.ViewHolder {
        TextView textTv;

        SelectionHolder(View itemView) {
            super(itemView);
            textTv = (TextView) itemView.findViewById(R.id.guess_selection_tv);
        }
    }
}
