/*
 * Shows a column list entry whose display model is "3" as a card with an enlarged cover, title,
 * tag and creation time, and opens ColumnDetailActivity when the card is tapped. The delegate
 * adapter picks this delegate through isForViewType, then creates and binds holders through
 * onCreateViewHolder2 and onBindViewHolder2, which forward to createNewsHolder and bindItem.
 * bindItem stores the entry as the card's view tag. One shared click listener reads that tag back
 * to find the tapped entry and to record a statistics event.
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
import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class BallNewsImgItemDelegate extends ItemViewDelegate {

    private Context context;

    /**
     * Every card shares this listener, so it keeps no per-item state and takes the entry from the
     * view tag set in bindItem; a missing tag or a tag of another type makes the tap do nothing.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity item = (ColumnListInfo.ListEntity) v.getTag();
                context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
                //球经 列表点击 统计
                String name = String.format("首页-球经-查看%s-新闻详情-%s", item.getTag_name(), item.getTitle());
                // Records event id "10200" with a label whose two placeholders take the entry's
                // tag name, then its title.
                StatisticsManager.recordDefault(context, "10200", name);
            }

        }
    };

    public BallNewsImgItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNewsHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Both casts depend on isForViewType having accepted this item and on createNewsHolder
        // having built the holder.
        bindItem(items, (ColumnListInfo.ListEntity) item, adapter, (NewsHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The literal is the receiver of equals, so a null display model fails the match instead
        // of throwing.
        return item instanceof ColumnListInfo.ListEntity
                && "3".equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    public NewsHolder createNewsHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_ball_news_img, parent, false);

        final NewsHolder holder = new NewsHolder(view);

        return holder;
    }


    /**
     * Glide centre-crops the cover before applying CircleBorderTransformation with 4, and shows
     * imgdefault both while loading and when loading fails.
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
        // Set on every bind because a recycled holder may still carry a previous entry's tag.
        holder.itemView.setTag(news);
        holder.itemView.setOnClickListener(itemClickListener);

        holder.timeTv.setText(news.getFormatCreateTime());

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

        private static final int spanCountOne = 1;
        private static final int spanCountTwo = 2;

        NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();
            // The cover height is half of the screen width less 32dp; for example, a 1080px-wide
            // screen at density 3 gives (1080 - 96) * 1 / 2 = 492px.
            int widthPixels = (ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32)) * spanCountOne / spanCountTwo;
            // The constructor writes the height into the existing layout params before the card is
            // first measured, so the first layout uses it.
            imgIv.getLayoutParams().height = widthPixels;
        }
    }

}
