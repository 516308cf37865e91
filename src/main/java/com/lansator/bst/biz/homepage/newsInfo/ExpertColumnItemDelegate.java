/*
 * Shows a column list entry whose display model is "11" as an expert column card, and opens
 * ColumnDetailActivity when the card is tapped. The card has a cover at its layout size, a title
 * from getTitleText, the publisher's avatar and name, a tag and the creation time. The adapter
 * picks this delegate through isForViewType and forwards to createNewsHolder and bindItem.
 * bindItem stores the entry as the view tag, which is the only link the shared click listener has
 * to the tapped entry.
 */
package com.lansator.bst.biz.homepage.newsInfo;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;

import java.util.List;

public class ExpertColumnItemDelegate extends ItemViewDelegate {

    /**
     * Set by the constructor; Glide, the title and tag text, and the click listener's activity
     * start all use it.
     */
    private Context context;
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof test also rejects a null tag, so a tap on a view that was never bound
            // does nothing.
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {

                ColumnListInfo.ListEntity item = (ColumnListInfo.ListEntity) v.getTag();

                context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
            }
        }
    };

    public ExpertColumnItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNewsHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Both casts depend on isForViewType having matched this item and on the holder having
        // been built by createNewsHolder.
        bindItem(items, (ColumnListInfo.ListEntity) item, adapter, (NewsHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts only display model "11"; a null value does not match and does not throw, since
        // the literal is the receiver of equals.
        return item instanceof ColumnListInfo.ListEntity
                && "11".equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }


    public NewsHolder createNewsHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.item_ball_news_column, parent, false));
    }


    /**
     * Glide centre-crops the cover before CircleBorderTransformation with 4, and shows imgdefault
     * during loading and after a failure.
     */
    public void bindItem(List<?> items, final ColumnListInfo.ListEntity nc, RecyclerView.Adapter adapter, final NewsHolder holder, int position) {
        //加载封面
        Glide.with(context)
                .load(nc.getImage())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new CircleBorderTransformation(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(holder.imgIv);
        holder.titleTv.setText(nc.getTitleText(context));

        //显示发布人头像
        if (TextUtils.isEmpty(nc.getExpert_img())) {
            // With an empty or null avatar URL the avatar is removed from layout with GONE.
            // Visibility is set in both branches because a recycled holder could otherwise keep
            // the previous entry's avatar state.
            holder.expertImgIv.setVisibility(View.GONE);
        } else {
            holder.expertImgIv.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(nc.getExpert_img(), holder.expertImgIv, R.drawable.bg_default_header_small);
        }

        holder.expertNameTv.setText(nc.getExpertname());
        holder.timeTv.setText(nc.getFormatCreateTime());
        holder.tagTv.setText(nc.getTagSp(context));
        // Reset on each bind, since a recycled card would otherwise still point at its earlier
        // entry.
        holder.itemView.setTag(nc);
        holder.itemView.setOnClickListener(itemClickListener);

    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.link_news_image)
        ImageView imgIv;
        @BindView(R.id.tv_title)
        TextView titleTv;
        @BindView(R.id.expert_img_iv)
        ImageView expertImgIv;
        @BindView(R.id.tv_tag)
        TextView tagTv;

        @BindView(R.id.expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.tv_time)
        TextView timeTv;

        NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
