/*
 * Renders each type as a single TextView built in code and colours it by the model's select flag.
 * The adapter never changes that flag, so moving the highlight means updating the models and
 * refreshing. Clicks reach the listener set through setOnItemClickListener via the base click
 * wiring.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.sportsapp.adapter.Base.ItemClickListener;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.DataIndexTeypModel;

import java.util.List;

/**
 * 数据页顶部的横向类型条（积分、赛程、射手…）：选中的类型用红色突出
 */
public class DataIndexTypeAdapter extends SimpleRecyclerAdapter<DataIndexTeypModel> {

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFE53935;

    public DataIndexTypeAdapter(Context context, List<DataIndexTeypModel> dataList) {
        super(context, 0, dataList);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // This is 12 dp in pixels, halved for the vertical padding. At density 2.0 that gives 24
        // px on the sides and 12 px above and below.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        ViewHolder holder = ViewHolder.create(context, textView);
        // Connects the holder to the base class's click handling.
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    @Override
    public void bindItem(ViewHolder holder, DataIndexTeypModel item) {
        if (item == null) {
            return;
        }
        TextView textView = (TextView) holder.getConvertView();
        textView.setText(item.type);
        // The colour is set on every bind, so a recycled view never keeps an old highlight.
        textView.setTextColor(item.select ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
