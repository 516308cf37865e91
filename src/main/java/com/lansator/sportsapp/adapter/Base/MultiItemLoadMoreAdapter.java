/*
 * Adds per-item layouts to the load-more adapter through a RecyclerItemTypeSupport. The load-more,
 * loading and error types are decided first; the support supplies the view type of every other row
 * and the layout inflated for it. While loading or error is showing, type resolution falls back to
 * the parent so the single state row is used.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 一个支持加载更多和多种布局的RecyclerAdapter
 * <p/>
 * 支持为每一条数据设置独自的ViewType
 */
public abstract class MultiItemLoadMoreAdapter<T> extends LoadMoreRecyclerAdapter<T> {
    protected RecyclerItemTypeSupport<T> multiTypeSupport;

    public MultiItemLoadMoreAdapter(Context context , List<T> list , RecyclerItemTypeSupport<T> multiTypeSupport) {
        super(context , -1 , list);
        this.multiTypeSupport = multiTypeSupport;
        if (this.multiTypeSupport == null) {
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike the parent, this check ignores emptyLayoutId.
        if (position == data.size() && hasLoadMore&&!showError&&!showLoading) {
            return TYPE_LOAD_MORE;
        }
        // During loading or error the parent returns TYPE_LOADING or TYPE_ERROR for an empty list;
        // otherwise the support decides, e.g. 3 items and no state: position 2 asks the support
        // for data.get(2).
        return multiTypeSupport != null&&!showError&&!showLoading ? multiTypeSupport.getItemViewType(position , data.get(position)) : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        return createItemViewHolder(parent , viewType);
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent , int viewType) {
        // The load-more row uses the built-in layout and still gets click listeners, which skip
        // position data.size().
        if (viewType == TYPE_LOAD_MORE) {
            ViewHolder holder = ViewHolder.create(context , null , parent , R.layout.item_view_load_more , -1);
            bindClickListeners(parent , holder , viewType);
            return holder;
        }  if (viewType == TYPE_LOADING) {
            return createLoadingViewHolder(parent);
        } else if (viewType == TYPE_ERROR) {
            return createErrorViewHolder(parent);
        }
        //如果未设置MultiTypeSupport则使用常规ViewHolder
        if (multiTypeSupport == null) {
            return super.createItemViewHolder(parent , viewType);
        }
        // The view type alone chooses the layout, so each type the support returns needs its own
        // layout id.
        int layoutId = multiTypeSupport.getLayoutId(viewType);
        ViewHolder holder = ViewHolder.create(context , null , parent , layoutId , -1);
        // Multi-type rows get the same click handling as the parent's normal rows.
        bindClickListeners(parent , holder , viewType);
        return holder;
    }

}
