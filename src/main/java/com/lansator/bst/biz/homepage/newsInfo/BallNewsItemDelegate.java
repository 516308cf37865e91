/*
 * Shows a column list entry whose display model is "1" as a card with cover, title, tag and
 * creation time, and opens ColumnDetailActivity when the card is tapped. The adapter routes items
 * through isForViewType, onCreateViewHolder2 and onBindViewHolder2, which forward to
 * createNewsHolder and bindItem. The tag that bindItem sets is what the shared click listener
 * later uses to identify the entry and log the tap.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;

import java.util.List;

public class BallNewsItemDelegate extends ItemViewDelegate{
    /**
     * Set by the constructor. Glide, getTagSp and the click listener all use it, the listener to
     * start the detail screen and record the event.
     */
    private Context context;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof test also rejects a null tag, so a view that was never bound is
            // ignored.
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity item = (ColumnListInfo.ListEntity) v.getTag();
                context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
                //球经 列表点击 统计
                String name = String.format("首页-球经-查看%s-新闻详情-%s", item.getTag_name(), item.getTitle());
                // Logs the tap under event id "10200", with the entry's tag name and title filled
                // into the label in that order.
                StatisticsManager.recordDefault(context, "10200", name);
            }
        }
    };

    public BallNewsItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNewsHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold only because isForViewType matched this item and createNewsHolder built
        // this holder.
        bindItem(items, (ColumnListInfo.ListEntity) item, adapter, (NewsHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Calling equals on the literal keeps a null display model from throwing; such an entry
        // simply does not match.
        return item instanceof ColumnListInfo.ListEntity &&
                "1".equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }


    public NewsHolder createNewsHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_ball_news_normal, parent, false);

        final NewsHolder holder = new NewsHolder(view);

        return holder;
    }


    /**
     * Glide centre-crops the cover and then passes it through CircleBorderTransformation with 4;
     * imgdefault shows while loading and on failure. This holder never resizes the cover, so it
     * keeps the size given by item_ball_news_normal.
     */
    public void bindItem(List<?> items, final ColumnListInfo.ListEntity news, RecyclerView.Adapter adapter, final NewsHolder holder, int position) {

        //加载封面
        Glide.with(context)
                .load(news.getImage())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new CircleBorderTransformation(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(holder.imgIv);
        holder.titleTv.setText(news.getTitle());
        holder.tagTv.setText(news.getTagSp(context));
        holder.timeTv.setText(news.getFormatCreateTime());
        // Set on every bind, since a recycled holder would otherwise open the previous entry.
        holder.itemView.setTag(news);
        holder.itemView.setOnClickListener(itemClickListener);

    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.link_news_image)
        ImageView imgIv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.tv_tag)
        TextView tagTv;

        @BindView(R.id.tv_time)
        TextView timeTv;

        NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
