/*
 * Shows a single-choice row of filter labels. The selection is held as a label string and matched
 * with equals on every bind. A click stores the clicked label, tells the optional listener its
 * position and text, then redraws all rows so the old highlight clears. setSelectedItem only
 * stores the value, so the caller must refresh the list for it to show.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b>过滤适配器 <br />
 */

public class RecommendFilterAdapter extends RecyclerView.Adapter {

    private List<String> items = new ArrayList<>();
    /**
     * Starts as "", which highlights nothing unless a label is empty. It must not be null, because
     * equals is called on it for every row.
     */
    private String selectedItem = "";
    private OnFilterSelectedListener listener;
    private Context context;

    public RecommendFilterAdapter(Context context, List<String> items) {
        this.context = context;
        // The given list is kept as passed, not copied, so changes made to it by the caller show
        // up after the next refresh.
        this.items = items;
    }

    public void setOnFilterListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_filter, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentHolder contentHolder = (ContentHolder) holder;

        final String item = items.get(position);

        contentHolder.textTv.setText(item);

        // Matching is by string equality, so duplicate labels are highlighted together.
        contentHolder.textTv.setSelected(selectedItem.equals(item));
        contentHolder.indicator.setVisibility(selectedItem.equals(item) ? View.VISIBLE : View.INVISIBLE);

        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the listener sees the new
                // state if it reads this adapter.
                selectedItem = item;
                if (listener != null) {
                    listener.onFilterSelected(position, item);
                }
                // Needed because the previously selected row also has to be rebound to lose its
                // highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        TextView textTv;
        @BindView(R.id.indicator)
        View indicator;

        View rootView;

        public ContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called on each click, including a click on the label that is already selected.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(int position, String item);
    }
}
