/*
 * Renders a flat list of AttackModel rows, using each model's type code both as the RecyclerView
 * view type and to choose the text and spacing. Every row is a single TextView built in code.
 * Header codes 0 and 1 get larger, darker text, and every other code gets smaller grey text.
 * Binding derives the vertical padding from the type code, so the first and last entries of a
 * group get extra space, and it sets fixed labels for the two headers and the empty-today row.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.sportsapp.model.AttackModel;

import java.util.List;

/**
 * 理财攻略列表（AttackFragment）：按 AttackModel 的类型码分行——0 今日标题、1 近期标题、10 今日无数据，
 * 偶数 2/4/6/8 为今日条目、奇数 3/5/7/9 为近期条目（4/5 首行、6/7 末行、8/9 唯一一行：首行上方、末行下方留白）
 */
public class AttackAdapter extends RecyclerView.Adapter<AttackAdapter.AttackVH> {

    private static final int TYPE_TODAY_HEADER = 0;
    private static final int TYPE_RECENT_HEADER = 1;
    private static final int TYPE_TODAY_EMPTY = 10;

    private final Context context;
    /**
     * Shared by reference. getItemCount tolerates null, but getItemViewType and onBindViewHolder
     * index the list directly.
     */
    private final List<AttackModel> items;

    public AttackAdapter(Context context, List<AttackModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public AttackVH onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only codes 0 and 1 count as headers. The empty-today code 10 and all entry codes use the
        // body style.
        boolean header = viewType == TYPE_TODAY_HEADER || viewType == TYPE_RECENT_HEADER;
        textView.setTextSize(header ? 16 : 14);
        textView.setTextColor(header ? 0xFF333333 : 0xFF666666);
        return new AttackVH(textView);
    }

    @Override
    public void onBindViewHolder(AttackVH holder, int position) {
        int type = items.get(position).getType();
        // A full unit goes above first rows (4, 5, 8, 9) and below last rows (6, 7, 8, 9), and a
        // half unit everywhere else. At density 3.0 the unit is 36px: type 8 gets 36 above and 36
        // below, while type 2 gets 18 and 18.
        int unit = (int) (12 * context.getResources().getDisplayMetrics().density);
        boolean first = type == 4 || type == 5 || type == 8 || type == 9;
        boolean last = type == 6 || type == 7 || type == 8 || type == 9;
        holder.textView.setPadding(unit, first ? unit : unit / 2, unit, last ? unit : unit / 2);
        switch (type) {
            case TYPE_TODAY_HEADER:
                holder.textView.setText("今日攻略");
                break;
            case TYPE_RECENT_HEADER:
                holder.textView.setText("近期攻略");
                break;
            case TYPE_TODAY_EMPTY:
                holder.textView.setText("今日暂无攻略");
                break;
            default:
                // Entry codes get empty text. It is set explicitly because holders are recycled
                // and could still carry a header label from an earlier bind.
                holder.textView.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class AttackVH extends RecyclerView.ViewHolder {
        final TextView textView;

        AttackVH(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
