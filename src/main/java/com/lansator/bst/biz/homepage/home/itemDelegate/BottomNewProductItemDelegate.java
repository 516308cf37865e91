/*
 * Shows one recommended product as a fixed-width tile in the home list. The delegate accepts any
 * RecommendProductBean, sizes each tile to a quarter of the screen width, and fills in the name,
 * gold badge, new-item dot and image. It then stores the product on the holder, which is also the
 * tile's click listener. A tap opens the product detail by numeric id and then saves a click
 * record through HomeCacheManager.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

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
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;
import java.util.Locale;

/**
 * 首页推荐产品委托
 */

public class BottomNewProductItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, BottomNewProductItemDelegate.BottomNewProductVH> {

    private Context context;
    private int itemWidth;
    /**
     * 构造函数
     * @param context context
     */
    public BottomNewProductItemDelegate(Context context) {
        this.context = context;
        // A quarter of the screen width, e.g. 1080 px gives 270 px, fixed once at construction.
        this.itemWidth = Math.round(ScreenUtil.getScreenWidth(context) / 4.0F);
    }
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.RecommendProductBean;
    }

    @Override
    public BottomNewProductVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createBottomNewProductVH(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> datas, @NonNull HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, @NonNull BottomNewProductVH vh, int position) {
        bindProduct(datas, item, adapter, vh, position);
    }

    /**
     * 创建ViewHolder
     * @param inflater inflater
     * @param parent 父容器
     * @param viewType 类型
     * @return vh
     */
    public BottomNewProductVH createBottomNewProductVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_bottom_new_product, parent, false);

        return new BottomNewProductVH(view);
    }

    /**
     * 绑定产品
     * @param datas datas
     * @param item RecommendProductBean
     * @param adapter adapter
     * @param vh vh
     * @param position pos
     */
    public void bindProduct(List<?> datas, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, BottomNewProductVH vh, int position) {
        // Each tile is forced to itemWidth whatever width the inflated layout declares.
        vh.itemView.getLayoutParams().width = itemWidth;

        vh.nameTv.setText(item.getProductName());

        vh.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        vh.redDotView.setVisibility(NumberUtil.toDouble(item.getNewCount()) > 0.0 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(item.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(vh.imageView);

        // The product and the holder-as-listener are set on every bind, so a recycled holder opens
        // the product it now shows.
        vh.setProduct(item);
        vh.itemView.setOnClickListener(vh);
    }

    /**
     *  ViewHolder
     */
    static class BottomNewProductVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        ImageView imageView;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.gold_iv)
        ImageView goldIv;

        @BindView(R.id.view_red_dot)
        View redDotView;

        private HomePageBean.RecommendProductBean product;

        public BottomNewProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (product == null)
                return;

            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), (int) NumberUtil.toDouble(product.getProductId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The record id is built from the adapter position; position 2 gives "40002".
            String eId = String.format(Locale.CHINESE, "%d00%02d", 4, getAdapterPosition());
            String eIdName = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), eId, eIdName);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }
    }
}
