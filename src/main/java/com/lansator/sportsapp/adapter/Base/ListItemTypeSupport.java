/*
 * Per-item layout strategy for list adapters: how many view types exist, and the layout id and
 * view type for each item.
 */
package com.lansator.sportsapp.adapter.Base;

/**
 * ListView支持多种布局的接口
 */
public interface ListItemTypeSupport<T> {
    int getLayoutCount();

    int getLayoutId(int position, T t);

    int getItemViewType(int position, T t);
}
