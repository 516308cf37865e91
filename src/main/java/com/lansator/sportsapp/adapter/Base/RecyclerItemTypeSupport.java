/*
 * Maps each item to a view type and each view type to the layout id inflated for it.
 */
package com.lansator.sportsapp.adapter.Base;

/**
 * RecyclerView支持多种布局的接口
 */
public interface RecyclerItemTypeSupport<T> {
    int getLayoutId(int viewType);

    int getItemViewType(int position, T t);
}
