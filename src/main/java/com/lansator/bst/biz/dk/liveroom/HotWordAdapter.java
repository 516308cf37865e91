/*
 * Renders each String item of a delegate-driven list as a single text row and sends a tap on that
 * row to the word-selection listener, which HotWordDialog sets before registering this delegate.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotWordAdapter extends ItemViewDelegate<String, HotWordAdapter.HotWordViewHolder>
{

    /**
     * Read when the row is tapped, not when it is bound, so a listener set after binding still
     * gets taps; while it is null, taps are ignored.
     */
    private HotWordDialog.OnWordSelectListener listener;

    public void setListener(HotWordDialog.OnWordSelectListener listener)
    {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HotWordViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i)
    {
        View root = layoutInflater.inflate(R.layout.item_dk_hot_word, viewGroup, false);
        return new HotWordViewHolder(root);
    }

    @Override
    public void bindContent(List<?> items, String word, RecyclerView.Adapter adapter, HotWordViewHolder hotWordViewHolder, int i)
    {
        hotWordViewHolder.wordTv.setText(word);
        // A recycled holder gets a new click listener on each bind, so a tap always reports the
        // word now shown.
        hotWordViewHolder.wordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWordSelected(word);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item)
    {
        return item instanceof String;
    }

    static class HotWordViewHolder extends RecyclerView.ViewHolder {

        TextView wordTv;

        HotWordViewHolder(View itemView)
        {
            super(itemView);
            // The root of the inflated item layout must itself be a TextView, or this cast throws
            // ClassCastException.
            this.wordTv = (TextView) itemView;
        }
    }
}
