/*
 * Supplies the tab views for the home tab row from parallel label and icon-resource arrays. The
 * tab indicator calls createTab once per position, then bindTab to fill it, and bindTabSelection
 * to mark which tab is selected. The tab count comes from the labels array, so icons must have at
 * least as many entries.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;

public class TabIconAdapter implements TabIndicator.TabAdapter<TabIconAdapter.TabIconHolder> {

    private int[] icons;
    private String[] labels;
    /**
     * Picks the text color list used by every tab: the blue list when true, otherwise the orange
     * list.
     */
    private boolean blueText;

    public TabIconAdapter(String[] labels, int[] icons, boolean blueText) {
        this.labels = labels;
        this.icons = icons;
        this.blueText = blueText;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }

    public void setBlueText(boolean blueText) {
        this.blueText = blueText;
    }

    @Override
    public TabIconHolder createTab(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_tab_icon, parent, false);
        return new TabIconHolder(view);
    }

    @Override
    public void bindTab(TabIconHolder holder, int position) {
        ColorStateList colorOrangePrimaryText = ContextCompat.getColorStateList(holder.title.getContext(), R.color.color_orange_primary_text);
        // Despite its name, this variable holds the orange list when blueText is false.
        ColorStateList colorBluePrimaryText = blueText? ContextCompat.getColorStateList(holder.title.getContext(), R.color.color_blue_primary_text) : colorOrangePrimaryText;

        holder.title.setTextColor(colorBluePrimaryText);

        // 下标为5的tab只显示图片
        if (position == 5) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
            holder.icon.setImageResource(icons[position]);
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(labels[position]);
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        }
    }

    @Override
    public void bindTabSelection(TabIconHolder holder, int currentPosition, int targetPosition) {
        // Selection is expressed through the view's selected state, which lets the color state
        // lists and drawables switch appearance.
        holder.view.setSelected(currentPosition == targetPosition);
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    /**
     * Adds direct references to the title and image views of the inflated tab layout.
     */
    static class TabIconHolder extends TabIndicator.TabHolder {
        public TextView title;
        public ImageView icon;

        public TabIconHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tab);
            icon = (ImageView) view.findViewById(R.id.tab_iv);
        }
    }
}
