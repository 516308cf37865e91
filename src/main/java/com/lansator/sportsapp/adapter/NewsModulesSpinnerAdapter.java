/*
 * Supplies spinner rows for a list of NewsModules, each row inflated from spinner_style with the
 * module's FNAME shown in its spinner_name text. Counts come straight from the list, and a
 * position is also its id.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.NewsModules;

import java.util.List;

public class NewsModulesSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<NewsModules> newsModules;

    public NewsModulesSpinnerAdapter(Context context,
                                     List<NewsModules> newsModules) {
        this.context = context;
        this.newsModules = newsModules;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the spinner can be built before data arrives.
        if (newsModules == null) {
            return 0;
        }
        return newsModules.size();
    }

    @Override
    public Object getItem(int position) {
        return newsModules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id always matches the current list index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(context, R.layout.spinner_style, null);

        TextView textView = (TextView) convertView
                .findViewById(R.id.spinner_name);
        textView.setText(newsModules.get(position).getFNAME());
        return convertView;

    }

}
