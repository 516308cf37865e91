/*
 * Shows a fixed empty-data placeholder row in the delegate-based list for any Integer item. The
 * item's value is never read, so bind leaves the inflated layout as it is. The holder takes its
 * context from the inflated view, which is why this delegate needs no constructor arguments.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 没有该类型数据的时候展示
 */

public class ExpertNullDataDelegate extends ItemViewDelegate<Integer, ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup root, int viewType) {
        return createViewHolder(inflater, root, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> datas, Integer data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bind(datas, data, adapter, holder, position);
    }


    public ExpertNullDataDelegate() {

    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
        View v = inflater.inflate(R.layout.view_expert_null_data, root, false);

        return new ViewHolder(v.getContext(), v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any Integer in the list selects this delegate, whatever its value.
        return item instanceof Integer;
    }

    public void bind(List<?> datas, Integer data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

    }
}
