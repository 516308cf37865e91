/*
 * Lets each ranking adapter describe a row only as an array of strings. bindItem puts these into
 * equal-width TextViews found by their Integer tags 0, 1, 2 and so on, creating a column the first
 * time a row lacks it. With layoutId 0 the row is a bare LinearLayout, so bindItem creates every
 * column. With a real layout, only missing tagged columns are appended.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 数据页各排行榜的共同基类：每行是若干等宽的文字列（名次、球员、球队、数值…），
 * 行布局的根 LinearLayout 里缺的列按需补上（layoutId 为 0 时用一个空的横向 LinearLayout 作行布局）
 */
abstract class DataIndexRowAdapter<T> extends SimpleRecyclerAdapter<T> {

    DataIndexRowAdapter(Context context, int layoutId, List<T> dataList) {
        super(context, layoutId, dataList);
    }

    /** layoutId 为 0 时行布局就是一个横向 LinearLayout */
    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A real layout goes through the base class's inflation path.
        if (layoutId != 0) {
            return super.createItemViewHolder(parent, viewType);
        }
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = ViewHolder.create(context, row);
        // A row built in code is connected to the base click handling, just as an inflated row
        // would be.
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    /** 该行各列的文字，从左到右 */
    protected abstract String[] columns(T item, int position);

    @Override
    public void bindItem(ViewHolder holder, T item) {
        View root = holder.getConvertView();
        // Rows whose root is not a LinearLayout are left untouched.
        if (!(root instanceof LinearLayout) || item == null) {
            return;
        }
        LinearLayout row = (LinearLayout) root;
        String[] texts = columns(item, holder.getItemPosition());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < texts.length; i++) {
            // Lookup uses the Integer tag i, so columns survive rebinding. If a recycled row has
            // more columns than texts, the extra columns keep their old text.
            TextView column = (TextView) row.findViewWithTag(i);
            if (column == null) {
                column = new TextView(context);
                column.setTag(i);
                column.setGravity(Gravity.CENTER);
                column.setTextSize(13);
                int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
                column.setPadding(0, padding, 0, padding);
                row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            column.setText(texts[i]);
        }
    }
}
