/*
 * Renders a news entity as a single-column row with image, title, read count, subtitle and
 * description, and opens the news detail page on tap. It claims the same item type as
 * DiscoveryShowNormalItemDelegate but uses its own layout, passes the read count through
 * unformatted and leaves the image size to that layout.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListViewUtil;

import java.util.List;

/**
 * Description: 发现频道 单列资讯
 */

public class DiscoveryShowSingleItemDelegate extends ItemViewDelegate {

    public DiscoveryShowSingleItemDelegate() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createNewsHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindNews(list, (ColumnListInfo.ListEntity) item, adapter, (NewsHolder) holder, position);
    }

    public NewsHolder createNewsHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_discovery_show_single, parent, false);
        return new NewsHolder(view);
    }

    /**
     * Each field goes straight to ListViewUtil.setText, including the raw read count, and the
     * entity is stored last so taps follow the row now shown.
     */
    public void bindNews(List<?> items, final ColumnListInfo.ListEntity entity, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        ImageLoader.load(entity.getImage(), holder.mImgIv);
        ListViewUtil.setText(holder.mTitleTv, entity.getTitle());
        ListViewUtil.setText(holder.mReadCountTv, entity.getReadCount());
        ListViewUtil.setText(holder.mSubtitleTv, entity.getSubtitle());
        ListViewUtil.setText(holder.mDescTv, entity.getDescription());

        holder.entity = entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts every ColumnListInfo.ListEntity, with no check on its fields.
        return item instanceof ColumnListInfo.ListEntity;
    }

    static
    class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mImgFl)
        FrameLayout mImgFl;
        @BindView(R.id.mImgIv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.mReadCountTv)
        TextView mReadCountTv;
        @BindView(R.id.mSubtitleTv)
        TextView mSubtitleTv;
        @BindView(R.id.mDescTv)
        TextView mDescTv;

        ColumnListInfo.ListEntity entity;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder listens for taps on the whole row for its lifetime; the entity it opens
            // changes with each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entity is null until the first bind, and a tap is ignored then.
            if (this.entity != null) {
                v.getContext().startActivity(HotNewsDetailActivity.newIntent(v.getContext(), this.entity.getId()));
            }
        }
    }
}
