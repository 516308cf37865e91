/*
 * Shows a column list entry whose display model is "2" as a title, tag and creation time above a
 * three-column grid of images, and opens ColumnDetailActivity when the entry is tapped. Each
 * holder owns a nested RecyclerView with its own DiffDelegateAdapter, which draws each image URL
 * through NewsThreePicChildItemDelegate. bindItem fills the texts and hands the image list to
 * setImages, which replaces the grid's items only when the list changes and freezes the grid's
 * layout after each change. The context comes from views, so the delegate takes no constructor
 * argument.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicChildItemDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class BallNewsThreeItemDelegate extends ItemViewDelegate {

    /**
     * Gets the entry from the tag set in bindItem and the context from the tapped view itself; a
     * view without a ListEntity tag is ignored.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof ColumnListInfo.ListEntity){
                Context context = v.getContext();
                context.startActivity(ColumnDetailActivity.newIntent(context,((ColumnListInfo.ListEntity)v.getTag()).getId()));
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNewsHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object model, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts depend on isForViewType having matched this item and on createNewsHolder
        // having built the holder.
        bindItem(items, (ColumnListInfo.ListEntity) model, adapter, (NewsHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only display model "2"; because equals is called on the literal, a null value
        // just fails to match.
        return item instanceof ColumnListInfo.ListEntity
                && "2".equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    public NewsHolder createNewsHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.item_ball_news_three_img, parent, false));
    }


    public void bindItem(List<?> items, ColumnListInfo.ListEntity model, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        holder.mTitleTv.setText(model.getTitle());
        Context context = holder.mTagTv.getContext();
        holder.mTagTv.setText(model.getTagSp(context));
        holder.mTimeTv.setText(model.getFormatCreateTime());
        // setImages decides for itself whether the grid needs refreshing, so rebinding an entry
        // with the same list leaves the grid alone.
        holder.setImages(model.getImg());
        holder.itemView.setOnClickListener(itemClickListener);
        holder.itemView.setTag(model);
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView mListRv;
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_tag)
        TextView mTagTv;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        private DiffDelegateAdapter listAdapter;
        private List<String> images;

        /**
         * The layout manager, spacing and inner adapter are set up once per holder here, so each
         * bind only changes the adapter's items.
         */
        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            Context context = itemView.getContext();
            mListRv.setLayoutManager(new GridLayoutManager(context, 3));
            // Converts 6dp to pixels and rounds it to a whole pixel count for the grid spacing.
            int space = Math.round(ScreenUtil.dip2px(context, 6.0F));
            mListRv.addItemDecoration(new com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration(space, false, 0));
            listAdapter = new DiffDelegateAdapter(false,null);
            listAdapter.delegateManager.addDelegate(new NewsThreePicChildItemDelegate(context));
            mListRv.setAdapter(listAdapter);
        }

        // 图片列表有变化时才刷新，刷新后冻结布局
        void setImages(List<String> images){
            // ListUtil.isSame compares the incoming list with the one this holder holds. Only a
            // difference replaces the adapter's items, so an unchanged list causes no redraw.
            if (!ListUtil.isSame(images,this.images)){
                this.images = images;
                listAdapter.replaceItems(this.images);
                // The grid must be unfrozen first, because a frozen RecyclerView does not lay out
                // and the replaced images would not be placed.
                mListRv.setLayoutFrozen(false);
                // The freeze is posted to a later pass of the message queue instead of being
                // applied at once. Once frozen, the grid stays still until the next image change
                // unfreezes it.
                mListRv.post(new Runnable() {
                    @Override
                    public void run() {
                        mListRv.setLayoutFrozen(true);
                    }
                });
            }
        }
    }
}
