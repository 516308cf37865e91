/*
 * Wraps a subclass's data rows with an optional header view at position 0 and an optional footer
 * view at the last position, for a RecyclerView that also asks for section ids. getItemCount adds
 * one for each of these views that is set to getDataCount. getItemViewType, onCreateViewHolder and
 * onBindViewHolder recognise those two positions. Every other position becomes a data index,
 * reduced by one when a header exists. Data rows are created and bound by the abstract hooks, and
 * click listeners report the data index.
 */
package com.lansator.sportsapp.adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lansator.sportsapp.widget.section.SectionAdapter;

/**
 *<p> 带Header和Foot的多View类型RecyclerView的Adapter </p>
 * 复写getDataCount方法，不包含Header，Footer等额外布局
 */
public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionAdapter<RecyclerView.ViewHolder> {

    protected final String tag;

    public AdapterView.OnItemClickListener itemClickListener;

    public AdapterView.OnItemLongClickListener itemLongClickListener;

    public View headerView = null;
    public View footerView = null;

    public HeaderFooterAdapter() {
        tag = getClass().getSimpleName();
    }

    /**
     * Data view types from getDataViewType should differ from 7 and 8; otherwise, while a header
     * or footer is set, onCreateViewHolder returns that holder for them.
     */
    public class ViewType {
        public static final int VIEW_TYPE_HEADER = 7;
        public static final int VIEW_TYPE_FOOTER = 8;
        public static final int VIEW_TYPE_EXTRA = 9;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View v) {
            super(v);
        }
    }

    /**
     * 返回数据数量，不需要包含headerView和footerView
     */
    public abstract int getDataCount();

    @Override
    public int getItemCount() {
        int headerCount = headerView != null ? 1 : 0;
        int footerCount = footerView != null ? 1 : 0;
        int dataCount = getDataCount();
        return headerCount + footerCount + dataCount;
    }

    public abstract int getDataViewType(int position);

    @Override
    public int getItemViewType(int position) {
        // The footer is checked first. With a header, a footer and three data rows the count is 5:
        // position 4 is the footer, 0 the header, and position 2 maps to getDataViewType(1).
        if (footerView != null && position == getItemCount() - 1) {
            return ViewType.VIEW_TYPE_FOOTER;
        }
        if (headerView != null && position == 0) {
            return ViewType.VIEW_TYPE_HEADER;
        }

        return headerView != null ?
                getDataViewType(position - 1) :
                getDataViewType(position);
    }

    protected abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder createSectionHolder(ViewGroup parent) {
        return null;
    }

    public abstract void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Header and footer holders wrap the stored View objects themselves rather than inflating
        // new ones.
        if (viewType == ViewType.VIEW_TYPE_HEADER && headerView != null) {
            return new ItemViewHolder(headerView);
        } else if (viewType == ViewType.VIEW_TYPE_FOOTER && footerView != null) {
            return new ItemViewHolder(footerView);
        }


        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final int viewNum = 1;
        if (headerView != null && position == 0)return;// 头不处理
        if (footerView != null && position == getItemCount() - 1)return;// 尾不处理

        int pos = headerView != null ? position - viewNum : position;// 如果有头，pos就等于position - 1;
        bindDataViewHolder(holder, pos , true);

        // Listeners are installed on each bind, and only when one exists, and they capture the
        // data index at bind time. Both report null as the AdapterView and use the index as both
        // position and id.
        if (itemClickListener != null) {
            final int finalPos = pos;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(null, holder.itemView, finalPos, finalPos);
                }
            });
        }

        if (itemLongClickListener != null) {
            final int finalPos = pos;
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(null, holder.itemView, finalPos, finalPos);
                }
            });
        }
    }

    /** 获取item数据ID **/
    protected long getDataItemId(int position) {
        return 0;
    }

    @Override
    public long getSectionId(int position) {

        // Header and footer positions, and every position when there is no data, get section id
        // -1. Other positions go to getDataItemId unchanged, header offset included.
        if (headerView != null && position == 0) {
            return -1;
        } else if (footerView != null && position >= getItemCount() - 1) {
            return -1;
        } else {
            if (getDataCount() > 0) {
                return getDataItemId(position);
            } else {
                return -1;
            }
        }
    }

    @Override
    public void bindSectionHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
