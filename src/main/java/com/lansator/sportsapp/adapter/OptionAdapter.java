/*
 * Shows a question's options as text rows and makes the tapped option the only selected one: a tap
 * marks its option, clears every other in the same list, then redraws so the new choice turns red.
 * Selection state lives on the QuestionOptionItem objects, so whatever reads the answers later
 * sees the latest tap.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lansator.sportsapp.model.QuestionOptionItem;

import java.util.List;

/**
 * 问卷题目的选项格子：单选，点一项即选中它并取消同题其它选项；选中项红字
 */
public class OptionAdapter extends BaseListAdapter {

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFE53935;

    public OptionAdapter(Context context, List<QuestionOptionItem> options) {
        super(context);
        this.dataList = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView optionTv = (TextView) convertView;
        if (optionTv == null) {
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            optionTv = new TextView(context);
            optionTv.setGravity(Gravity.CENTER_VERTICAL);
            optionTv.setTextSize(14);
            optionTv.setPadding(padding, padding, padding, padding);
            optionTv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Final so the listener made below captures this position's option. It is rebuilt on every
        // bind because the view may be recycled for another option.
        final QuestionOptionItem option = (QuestionOptionItem) dataList.get(position);
        optionTv.setText(option.getFDESC());
        optionTv.setTextColor(option.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
        optionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Object item : dataList) {
                    ((QuestionOptionItem) item).setSelected(item == option);
                }
                // Needed to recolor the rows, because the selected flags change only on the items,
                // not on the views.
                notifyDataSetChanged();
            }
        });
        return optionTv;
    }
}
