/*
 * Renders a placeholder row for the marker string "NULL" in a list of mixed items, inflating
 * item_null_data_view. A height given to the constructor, in dp, is applied to the row's text view
 * on every bind. The no-argument constructor leaves height at 0, so the layout's own height is
 * kept.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 *
 * 空数据
 */
public class NullDataAdapter extends ItemViewDelegate {


    /**
     * Callers put this exact string in the adapter's list to get an empty-data row.
     */
    public static final String NULL_TAG = "NULL";

    /**
     * Height in dp; 0 or less leaves the inflated height unchanged.
     */
    int height;

    public NullDataAdapter(int height) {
        this.height = height;
    }

    public NullDataAdapter() {
    }


    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.null_tv)
        TextView null_tv;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches by content, so any String equal to "NULL" is claimed, not only this constant.
        return item instanceof String && NULL_TAG.equals(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindNull(list, (String) item, adapter, (ViewDataHolder) holder, position);
    }

    public ViewDataHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_null_data_view, parent, false);
        return new ViewDataHolder(v);
    }

    public void bindNull(List<?> list, String item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {

        // Runs on every bind, so each recycled holder from this delegate ends up with the same
        // height.
        if (height > 0) {
            ViewGroup.LayoutParams params = holder.null_tv.getLayoutParams();
            // Converted using the text view's own context, then cast to int, which drops any
            // fractional pixel.
            params.height = (int) ScreenUtil.dpToPx(holder.null_tv.getContext(),height);
            holder.null_tv.setLayoutParams(params);
        }
    }
}
