/*
 * Renders one filter option with an icon, a title and a check mark, shown as selected when its id
 * matches selectedId. The listener, given at construction and replaceable with setListener, is
 * told about each tap after the entity's own selected flag has been flipped. The delegate itself
 * never changes selectedId, so the caller decides which option is highlighted and must rebind to
 * show it.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 首页-过滤Item
 */
public class MatchFilterItemDelegate extends ItemViewDelegate<HomeMatchCalendar.FilterEntity, MatchFilterItemDelegate.FilterHolder> {
    private FilterSelectListener listener;
    /**
     * When null, TextUtils.equals matches only entities whose id is also null, so usually no
     * option is highlighted.
     */
    private String selectedId;


    public MatchFilterItemDelegate(FilterSelectListener listener) {
        this.listener = listener;
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchCalendar.FilterEntity;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public FilterHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_home_match_filter, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void bindItem(final List<?> items, final HomeMatchCalendar.FilterEntity entry, RecyclerView.Adapter adapter, FilterHolder holder, int position) {
        ImageLoader.getInstance().loadImage(entry.getIcon(), holder.iconIv);
        holder.nameTv.setText(entry.getTitle());
        // The row and the check icon use the same id comparison, so their selected states always
        // agree.
        holder.itemView.setSelected(TextUtils.equals(selectedId, entry.getId()));
        holder.checkIv.setSelected(TextUtils.equals(selectedId, entry.getId()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener is called, so the listener sees the new
                // value. The highlight comes from selectedId, not from this flag.
                entry.setSelected(!entry.isSelected());

                if (listener != null) {
                    listener.onFilterSelected(entry);
                }
            }
        });
    }

    interface FilterSelectListener {
        void onFilterSelected(HomeMatchCalendar.FilterEntity entry);
    }

    static class FilterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.check_iv)
        ImageView checkIv;

        FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
