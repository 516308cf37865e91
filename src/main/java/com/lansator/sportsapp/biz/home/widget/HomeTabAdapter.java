/*
 * Supplies a tab strip with one tab per title. createTab inflates a tab layout and wraps its
 * TextView in a holder, and bindTab writes that position's title with its icon above the text.
 * bindTabSelection then marks as selected only the tab whose position equals the current index.
 * The titles and icons arrays are parallel, and getCount is taken from titles alone.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 首页tab适配器
 *
 */
public class HomeTabAdapter implements TabIndicator.TabAdapter {
    /**
     * Drawable resource ids, one per tab. Must be at least as long as titles, since bindTitle
     * reads icons at each index up to titles.length minus one.
     */
    private int[] icons;
    private String[] titles;

    public HomeTabAdapter(String[] titles, int[] icons) {
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public void bindTab(TabIndicator.TabHolder holder, int position) {
        // The cast assumes the holder came from createTab, which always returns a TabViewHolder.
        bindTitle((TabViewHolder) holder, position);
    }

    @Override
    public void bindTabSelection(TabIndicator.TabHolder holder, int position, int current) {
        setSelectedState((TabViewHolder) holder, position, current);
    }

    @Override
    public TabIndicator.TabHolder createTab(ViewGroup parent, int position) {
        return inflateHolder(parent, position);
    }

    public TabViewHolder inflateHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_tab, parent, false);
        return new TabViewHolder(view);
    }

    public void bindTitle(TabViewHolder holder, int position) {
        holder.titleView.setText(titles[position]);
        // Places the icon above the text at its intrinsic size; zeros leave the other three sides
        // empty.
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public void setSelectedState(TabViewHolder holder, int position, int current) {
        // Only the tab at the current index is selected, so state-list colours or drawables on the
        // TextView can style it.
        holder.titleView.setSelected(position == current);
    }

    static class TabViewHolder extends TabIndicator.TabHolder {
        public TextView titleView;

        public TabViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tab);
        }

    }

}
