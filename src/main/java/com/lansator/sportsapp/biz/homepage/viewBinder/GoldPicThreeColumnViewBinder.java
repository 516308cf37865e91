/*
 * Binds one gold product tile in a three-column grid: image, name, win info, type, a gold badge
 * and a marker for new items. bind fills the views and stores the item in the holder, which is the
 * tile's click listener. A tap opens BstProductDetailActivity for the item's product id and then
 * saves its statistics in HomeCacheManager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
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
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtil;

public class GoldPicThreeColumnViewBinder extends ItemBinder<HomePageData.PicThreeColumnGolds,
        GoldPicThreeColumnViewBinder.GoldVH> {

    private Context context;

    public GoldPicThreeColumnViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_gold_pic_three_column, parent, false);
        return new GoldVH(itemView);
    }

    @Override
    public void bind(@NonNull GoldVH holder, @NonNull HomePageData.PicThreeColumnGolds item) {
        holder.productNameTv.setText(item.getProductName());
        holder.winInfoTv.setText(item.getWinInfo());
        holder.typeNameTv.setText(item.getTypeName());
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        boolean isNew = NumberUtil.toDouble(item.getNewCount()) > 0;
        holder.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // The gray shape stands in for the image both while it loads and if loading fails.
        Glide.with(context).load(item.getImg()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // The listener and the stored item are both refreshed on every bind, so a recycled holder
        // acts on the item it currently shows.
        holder.itemView.setOnClickListener(holder);
        holder.setGolds(item);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.PicThreeColumnGolds oldItem, @NonNull
            HomePageData.PicThreeColumnGolds newItem) {
        // The item's own equals decides whether the tile needs rebinding.
        return oldItem.equals(newItem);
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.new_gif_view)
        View newGifView;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;

        private HomePageData.PicThreeColumnGolds golds;

        public GoldVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // A holder that was never bound has no item and ignores the tap.
            if (null == golds) return;
            Intent intent = BstProductDetailActivity.createIntent(view.getContext(),
                    NumberUtil.toInt(golds.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            // Statistics are saved after the activity starts, using the stored item's type and
            // description.
            HomeCacheManager.getInstance().save(view.getContext(),
                    golds.getStatisticsType(), golds.getStatisticsDesc());
        }

        public void setGolds(HomePageData.PicThreeColumnGolds golds) {
            this.golds = golds;
        }
    }
}
