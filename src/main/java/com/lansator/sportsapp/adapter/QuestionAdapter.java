/*
 * Shows a numbered list of questions, each with a grid of its options backed by a new
 * OptionAdapter. The grid uses two columns unless any option's description is longer than 20
 * bytes, in which case it uses one. Rows are reused through a tag-held holder.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Question;
import com.lansator.sportsapp.model.QuestionOptionItem;

import java.util.List;

public class QuestionAdapter extends BaseListAdapter {
    private OptionAdapter optionAdapter;

    public QuestionAdapter(Context context, List<Question> dataList) {
        super(context);
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // dataList holds Question objects, set from the constructor argument.
        Question question = (Question) dataList.get(position);
        List<QuestionOptionItem> optionItems = question.getOption();
        ViewHolder holder;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.question_item,null);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.title_txt);
            holder.answerGrid = (GridView) convertView.findViewById(R.id.answer_gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The title is prefixed with a one-based number, so the third question reads "3," followed
        // by its title.
        holder.titleText.setText((position+1)+","+question.getFTITLE());
        // The column count is reset to 2 on every bind because a recycled grid may still be set to
        // one column.
        holder.answerGrid.setNumColumns(2);
        // 选项文字过长时改为单列显示
        for (int j = 0; j < optionItems.size(); j++) {
            // The length is counted in bytes in the platform default charset, not in characters.
            // In UTF-8, seven CJK characters take 21 bytes and already force a single column.
            if (optionItems.get(j).getFDESC().getBytes().length > 20) {
                holder.answerGrid.setNumColumns(1);
                break;
            }
        }

        // A new adapter is built on every bind. The field only keeps the one created most
        // recently.
        optionAdapter = new OptionAdapter(context, optionItems);
        holder.answerGrid.setAdapter(optionAdapter);
        return convertView;
    }

    private static class ViewHolder {
        TextView titleText;

        GridView answerGrid;
    }
}
