/*
 * Renders one entry of the user's welfare list. Each WelfareListEntity supplies three texts for
 * the head, content and foot views, produced with the app's main color, and the entity is kept in
 * the holder. Tapping the join button opens CommonWebActivity on the entry's URL, provided one is
 * set. ButterKnife attaches the views and the click handler to the holder.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 新手乐园-我的福利Item代理
 */

public class NewbieWelfareMyItemDelegate extends ItemViewDelegate<NewbieParkListData.WelfareListEntity, NewbieWelfareMyItemDelegate.WelfareHolder> {
    @Override
    public WelfareHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createWelfareHolder(inflater, parent, viewType);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matching is by class, so only the welfare list entries the fragment appends reach this
        // delegate.
        return item instanceof NewbieParkListData.WelfareListEntity;
    }

    @Override
    public void onBindViewHolder(List<?> items, NewbieParkListData.WelfareListEntity item, RecyclerView.Adapter adapter, WelfareHolder holder, int position) {
        bindWelfare(items, item, adapter, holder, position);
    }

    public WelfareHolder createWelfareHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_welfare_my, parent, false);
        return new WelfareHolder(view);
    }

    public void bindWelfare(List<?> items, NewbieParkListData.WelfareListEntity welfareListEntity, RecyclerView.Adapter adapter, WelfareHolder holder, int position) {
        // The color is read from the item view's context on each bind and handed to the entity,
        // which returns the text for each of the three views using it.
        int mainColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color);

        holder.mHeadTv.setText(welfareListEntity.getHeadSp(mainColor));
        holder.mContentTv.setText(welfareListEntity.getContentSp(mainColor));
        holder.mFootTv.setText(welfareListEntity.getFootSp(mainColor));

        // This is stored after the texts so the join handler always acts on the entry this
        // recycled holder currently shows.
        holder.welfare = welfareListEntity;
    }

    static class WelfareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_tv)
        TextView mHeadTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.foot_tv)
        TextView mFootTv;

        NewbieParkListData.WelfareListEntity welfare;

        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.join_tv)
        public void onViewClicked(View view) {
            // If there is no entity yet, or its URL is null or empty, the click is ignored.
            if (welfare != null && !TextUtils.isEmpty(welfare.getUrl())) {
                view.getContext().startActivity(CommonWebActivity.createIntent(view.getContext(), welfare.getUrl()));
            }
        }
    }
}
