/*
 * Shows preset short messages as bordered single-line labels and keeps exactly one of them marked
 * as selected. selectedPosition starts at 0, so the first item is drawn highlighted before any
 * tap. onBindViewHolder compares each row's position with it to choose the red or grey text and
 * border. A tap stores the row's current position, redraws every row and then reports that
 * position to the listener, which can read the entry through getMessage.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.sportsapp.model.bookask.ExpertShortMessage;

import java.util.List;

/**
 * 名嘴回复页的快捷短语网格：单选，初始选中第一项；点选一项后高亮它并通知 OnItemSelectedListener
 */
public class ExpertShortMessageAdapter extends RecyclerView.Adapter<ExpertShortMessageAdapter.MessageVH> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position, ExpertShortMessageAdapter adapter);
    }

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE53935;

    private final Context context;
    private final List<ExpertShortMessage> messages;
    /**
     * Index of the highlighted row; it starts at the Java default of 0 and is never clamped to the
     * list size, so on an empty list no row matches it.
     */
    private int selectedPosition;
    private OnItemSelectedListener listener;

    public ExpertShortMessageAdapter(Context context, List<ExpertShortMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    public ExpertShortMessage getMessage(int position) {
        return messages.get(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public MessageVH onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setSingleLine(true);
        // Height is fixed at 32dp turned into pixels by density, for example 32 × 3.0 = 96px;
        // width fills the cell given by the layout manager.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
        return new MessageVH(textView);
    }

    @Override
    public void onBindViewHolder(final MessageVH holder, int position) {
        boolean selected = position == selectedPosition;
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        holder.labelTv.setText(getMessage(position).getLabel());
        holder.labelTv.setTextColor(color);
        // A new drawable on every bind lets each row carry its own stroke colour instead of
        // sharing one mutable background.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        // The corner radius above is 4dp scaled by density, but this stroke width of 1 is raw
        // pixels and does not scale.
        border.setStroke(1, color);
        holder.labelTv.setBackgroundDrawable(border);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position may be stale after
                // list changes; NO_POSITION means the holder is being removed, and the tap is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = pos;
                // A full refresh repaints both the old and the new highlighted row, because the
                // previous index is not kept anywhere.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(pos, ExpertShortMessageAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getMessage is never reached for it through binding.
        return messages == null ? 0 : messages.size();
    }

    static class MessageVH extends RecyclerView.ViewHolder {
        final TextView labelTv;

        MessageVH(TextView itemView) {
            super(itemView);
            labelTv = itemView;
        }
    }
}
