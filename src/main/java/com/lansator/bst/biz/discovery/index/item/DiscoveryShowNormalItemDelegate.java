/*
 * Renders a news entity as a single-column row in the discovery list. The holder fixes the image
 * height once when it is created, and each bind fills the image, title, view count and subtitle. A
 * tap opens the news detail page for the bound entity's id.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

/**
 * Description: 发现频道 单列资讯
 */

public class DiscoveryShowNormalItemDelegate extends ItemViewDelegate {

    public DiscoveryShowNormalItemDelegate() {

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
        View view = inflater.inflate(R.layout.item_discovery_show_normal, parent, false);
        return new NewsHolder(view);
    }

    /**
     * A non-empty read count is formatted as "%s人看过", so "120" becomes "120人看过"; an empty one is
     * passed on as an empty string.
     */
    public void bindNews(List<?> items, final ColumnListInfo.ListEntity entity, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        ImageLoader.load(entity.getImage(), holder.mImgIv);
        ListViewUtil.setText(holder.mTitleTv, entity.getTitle());
        String readCount = TextUtils.isEmpty(entity.getReadCount()) ? "" : String.format("%s人看过", entity.getReadCount());
        ListViewUtil.setText(holder.mReadCountTv, readCount);
        ListViewUtil.setText(holder.mSubtitleTv, entity.getSubtitle());

        // Stored last so the holder's click listener uses the entity this row now shows.
        holder.entity = entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ColumnListInfo.ListEntity, with no check on its fields.
        return item instanceof ColumnListInfo.ListEntity;
    }

    static
    class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mImgIv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.mReadCountTv)
        TextView mReadCountTv;
        @BindView(R.id.mSubtitleTv)
        TextView mSubtitleTv;

        ColumnListInfo.ListEntity entity;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // Image height is half of the screen width minus 20dp, set once per holder: a 1080px
            // screen at density 3 gives (1080 - 60) / 2 = 510.
            int w = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 20f);
            mImgIv.getLayoutParams().height = w * 1 / 2;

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
