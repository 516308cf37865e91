/*
 * Shows a fixed row of six bet-type tabs, each with a state-dependent icon and a title, and keeps
 * a single selection among them. onBindViewHolder draws each tab from its HeaderItem. On a click
 * it moves the selection, redraws all rows and reports the chosen item to the
 * OnItemSelectedListener. The constructor's defaultType picks the starting tab by matching
 * HeaderItem.type.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder> {

    private Context context;
    private List<HeaderItem> items = new ArrayList<>();
    /**
     * The item currently marked selected. It is null when defaultType matched no tab and nothing
     * has been clicked yet, and it is used to clear the old mark on the next click.
     */
    private HeaderItem selectedItem;

    /**
     * One tab, holding its type code, title and icon drawable; the selected flag is changed only
     * by the enclosing adapter, which reaches the private field directly.
     */
    public static class HeaderItem {
        private int type;
        private String title;
        private int iconRes;
        private boolean selected;

        public HeaderItem(int type, int iconRes, String title) {
            this.type = type;
            this.iconRes = iconRes;
            this.title = title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public HeaderAdapter(Context context, int defaultType) {
        this.context = context;
        initItems(defaultType);
    }

    private OnItemSelectedListener itemSelectedListener;

    @Override
    public HeaderAdapter.HeaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_guess_header, viewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int i) {
        final HeaderItem item = items.get(i);
        holder.nameText.setText(item.title);
        // Set on every bind because rows are recycled; the TextView's selected state lets the
        // selector icon follow the model flag.
        holder.nameText.setSelected(item.selected);
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,
                item.iconRes, 0, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous tab is unmarked first so that only the clicked one stays selected.
                // Clicking the tab that is already selected marks it again and still notifies the
                // listener.
                if (selectedItem != null)
                    selectedItem.selected = false;
                item.selected = true;
                selectedItem = item;
                // A full refresh is needed because the previously selected row must also be
                // redrawn as unselected.
                notifyDataSetChanged();
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.match_guess_header_name_tv);
        }
    }

    public interface OnItemSelectedListener {

        void onItemSelected(HeaderItem item);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    private void initItems(int type) {
        // Tabs are added in the display order 6, 5, 1, 2, 3, 4; these type numbers are compared
        // with defaultType and handed out through getType.
        HeaderItem asia = new HeaderItem(6,
                R.drawable.selector_icon_lottery_asia, "亚盘");
        HeaderItem bigSmall = new HeaderItem(5,
                R.drawable.selector_icon_lottery_big_small, "大小球");
        HeaderItem single = new HeaderItem(1,
                R.drawable.selector_icon_lottery_single, "单关");
        HeaderItem two = new HeaderItem(2,
                R.drawable.selector_icon_lottery_two, "二串一");
        HeaderItem three = new HeaderItem(3,
                R.drawable.selector_icon_lottery_three, "三串一");
        HeaderItem four = new HeaderItem(4,
                R.drawable.selector_icon_lottery_four, "三串四");
        items.add(asia);
        items.add(bigSmall);
        items.add(single);
        items.add(two);
        items.add(three);
        items.add(four);
        // The first tab whose type equals the requested one becomes selected; a type that matches
        // none leaves every tab unselected and selectedItem null.
        for (HeaderItem i :
                items) {
            if (i.type == type) {
                i.selected = true;
                selectedItem = i;
                break;
            }
        }
    }

}
