/*
 * Renders one recommended product as a picture card in the home grid and opens its detail page on
 * tap. isForViewType accepts only RecommendProductBean items whose type is "3" and whose parent
 * type is not "3". bindData fills the name, win info, type, gold mark, new-content badge and logo,
 * then registers the holder as click listener and stores the bean in it. GoldVH.onClick reads that
 * bean and the adapter position to start BstProductDetailActivity and save a click record through
 * HomeCacheManager.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;
import java.util.Locale;

/**
 * 名家推介（带图三列）item，即黄金那种
 */
public class GoldPicThreeColumnItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, GoldPicThreeColumnItemDelegate.GoldVH> {
    /**
     * This Context, given at construction, is what Glide uses to load every logo this delegate
     * binds.
     */
    private Context context;

    public GoldPicThreeColumnItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public GoldVH createViewHolder5(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_gold_pic_three_column, parent, false);
        return new GoldVH(view);
    }

    @Override
    public void bindData(List<?> items, HomePageBean.RecommendProductBean data, RecyclerView.Adapter adapter, GoldVH holder, int position) {
        holder.productNameTv.setText(data.getProductName());

        // Visibility and text are both set on every bind, so a recycled holder does not keep the
        // previous product's win info.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(data.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(data.getWinInfo());

        holder.typeNameTv.setText(data.getTypeName());
        holder.goldIv.setVisibility(data.isGold() ? View.VISIBLE : View.GONE);

        boolean newFlag = NumberUtil.toDouble(data.getNewCount()) > 0; // 有新内容时显示
        holder.newGifView.setVisibility(newFlag ? View.VISIBLE : View.GONE);

        // The gray shape appears while the image loads and when loading fails, so a recycled card
        // shows it during a new load.
        Glide.with(context).load(data.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.logoIv);

        holder.itemView.setOnClickListener(holder);
        holder.setProduct(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (!(item instanceof HomePageBean.RecommendProductBean)) return false;
        HomePageBean.RecommendProductBean b = (HomePageBean.RecommendProductBean) item;
        // This type "3" test and the type "1" test in GoldThreeColumnItemDelegate split products
        // between the two cards. A parent type of "3" excludes an item from both.
        return !TextUtils.equals(b.getParentType(), "3") && b.getType().equals("3");
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        // Each card takes two spans of the grid.
        return 2;
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.logo_iv)
        ImageView logoIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;
        @BindView(R2.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R2.id.new_gif_view)
        View newGifView;

        private HomePageBean.RecommendProductBean product;

        public GoldVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 跳转产品详情并记录点击事件
         */
        @Override
        public void onClick(View v) {
            if (product == null) return;

            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtil.toInt(product.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The id joins 4, "00" and the adapter position in a two-wide field. Position 12 gives
            // "40012", and a one-digit position is padded with a space.
            String eventId = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String eventName = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), eventId, eventName);
        }

        /**
         * 绑定product
         */
        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }
    }
}
