/*
 * Supplies a fixed list of three expert filters to an AdapterView. Each filter pairs a display
 * name with a type code string, "0", "1" or "2", built in the constructor. getView builds or
 * recycles a plain TextView row and attaches a click handler that passes the row position and this
 * adapter to OnTypeClickListener. The caller can then fetch the ExpertType through getItem and
 * read its code; with no listener set, taps do nothing.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 向大咖提问页的专家类型下拉列表：全部专家 / 我关注的 / 推荐专家（类型码 "0"/"1"/"2"，即 loadExpertList 的 type）；
 * 点选一项交给 OnTypeClickListener
 */
public class SelectAskExpertTypeAdapter extends BaseAdapter {

    public interface OnTypeClickListener {
        void onItemClick(int position, SelectAskExpertTypeAdapter adapter);
    }

    /**
     * Immutable pair of a label for display and the code string that identifies the filter.
     */
    public static class ExpertType {
        private final String name;
        private final String type;

        public ExpertType(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    private final Context context;
    private final List<ExpertType> types = new ArrayList<>();
    private OnTypeClickListener listener;

    public SelectAskExpertTypeAdapter(Context context) {
        this.context = context;
        // Order matters: the positions 0, 1 and 2 reported to the listener map to these entries in
        // turn, so position 1 yields code "1".
        types.add(new ExpertType("全部专家", "0"));
        types.add(new ExpertType("我关注的", "1"));
        types.add(new ExpertType("推荐专家", "2"));
    }

    public Context getContext() {
        return context;
    }

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public ExpertType getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its styling, and only its text and click handler are replaced. The
        // cast assumes every convertView was made by this method.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            // Row height is 44dp, for example 44 × 3.0 = 132px, with 16dp of padding on the left
            // and right.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
        textView.setText(getItem(position).getName());
        // A new handler on each bind captures this call's position, so a recycled row reports its
        // new position rather than the one it had before.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, SelectAskExpertTypeAdapter.this);
                }
            }
        });
        return textView;
    }
}
