/*
 * Shows a column list entry whose display model is "13" as an expert column card and opens
 * ColumnDetailActivity when it is tapped. The card has an enlarged cover, a title from
 * getTitleText, the publisher's avatar and name, a tag and the creation time. The adapter chooses
 * this delegate through isForViewType and forwards creation and binding to createNewsHolder and
 * bindItem. bindItem tags the card with its entry for the shared click listener. Each holder sets
 * its cover height once, from the screen width, when it is created.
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
import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class ExpertColumnImgItemDelegate extends ItemViewDelegate {

    /**
     * Set by the constructor and used for Glide, for the title and tag text, and for starting the
     * detail screen.
     */
    private Context context;

    /**
     * All cards share this listener, and it takes the entry from the view tag; a missing tag or
     * one of another type is ignored.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {

                ColumnListInfo.ListEntity item = (ColumnListInfo.ListEntity) v.getTag();

                context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
            }
        }
    };

    public ExpertColumnImgItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createNewsHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having accepted this item and on the holder coming from
        // createNewsHolder.
        bindItem(items, (ColumnListInfo.ListEntity) item, adapter, (NewsHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only display model "13" matches; calling equals on the literal means a null value just
        // fails to match.
        return item instanceof ColumnListInfo.ListEntity
                && "13".equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    public NewsHolder createNewsHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_ball_news_column_img, parent, false);

        final NewsHolder holder = new NewsHolder(view);

        return holder;
    }


    /**
     * Glide centre-crops the cover and then applies CircleBorderTransformation with 4, showing
     * imgdefault while the image loads and if loading fails.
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
            // An empty or null avatar URL hides the avatar with GONE so that it takes no space.
            // Both branches set visibility because a recycled holder may still show the state of
            // the previous entry.
            holder.expertImgIv.setVisibility(View.GONE);
        } else {
            holder.expertImgIv.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(nc.getExpert_img(), holder.expertImgIv, R.drawable.bg_default_header_small);
        }
        holder.tagTv.setText(nc.getTagSp(context));
        holder.expertNameTv.setText(nc.getExpertname());
        holder.timeTv.setText(nc.getFormatCreateTime());
        // Set on every bind so that a recycled card opens its current entry, not an earlier one.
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

        private static final int spanCountOne = 1;
        private static final int spanCountTwo = 2;

        NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();
            // The cover height is half of the screen width less 32dp; for example, a 720px-wide
            // screen at density 2 gives (720 - 64) * 1 / 2 = 328px.
            int widthPixels = (ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32)) * spanCountOne / spanCountTwo;
            imgIv.getLayoutParams().height = widthPixels;
        }
    }

}
