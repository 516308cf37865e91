/*
 * Draws a recommended product in a three-span grid cell when its parent type is not "3" and its
 * type is "2". The cell shows name, win info, type name, a gold badge, a "new" animation and a
 * Glide-loaded image. The delegate's style is copied into each holder when the holder is created.
 * The holder keeps the bound bean so a tap can open the product detail screen and record a
 * statistics event.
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
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 金牌推介 - 两列布局
 */
public class GoldTwoColumnItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, GoldTwoColumnItemDelegate.GoldTwoColumnVH> {

    /**
     * Context passed to Glide.with for every image load in bindProduct.
     */
    private Context context;

    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_ALT = 1;

    /**
     * Read only in createViewHolder, so changing it with setStyle affects only holders created
     * afterwards; existing holders keep their old style.
     */
    private int style = STYLE_DEFAULT;

    public GoldTwoColumnItemDelegate(Context context) {
        this.context = context;
    }

    public void setStyle(int s) {
        this.style = s;
    }

    @Override
    public GoldTwoColumnVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_home_page_gold_two_column, parent, false);
        GoldTwoColumnVH vh = new GoldTwoColumnVH(view);
        vh.setStyle(style);
        return vh;
    }

    @Override
    public void bindProduct(List<?> dataList, HomePageBean.RecommendProductBean bean, RecyclerView.Adapter adapter, GoldTwoColumnVH vh, int position) {
        vh.productNameTv.setText(bean.getProductName());

        vh.winInfoTv.setText(bean.getWinInfo());
        // Null or empty win info hides the line with GONE, so it takes no space in the cell.
        vh.winInfoTv.setVisibility(TextUtils.isEmpty(bean.getWinInfo()) ? View.GONE : View.VISIBLE);
        vh.typeNameTv.setText(bean.getTypeName());
        vh.goldIv.setVisibility(bean.isGold() ? View.VISIBLE : View.GONE);

        // The new count arrives as a string, and the animation shows only when it parses to a
        // value above zero: "3" shows it and "0" hides it.
        boolean hasNew = NumberUtil.toDouble(bean.getNewCount()) > 0;
        vh.newGifView.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        // A gray shape is shown while loading and when the load fails, so a recycled cell does not
        // keep the previous product's picture during the request.
        Glide.with(context).load(bean.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(vh.logoIv);

        // The listener and the bean are set again on every bind because holders are recycled
        // across positions.
        vh.itemView.setOnClickListener(vh);

        vh.setProduct(bean);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean bean = (HomePageBean.RecommendProductBean) item;
            if (!TextUtils.equals(bean.getParentType(), "3") && bean.getType().equals
                    ("2")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Takes three spans. The More and horizontal King cells take two, and the vertical King
        // cell takes the full row.
        return 3;
    }

    static class GoldTwoColumnVH extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        @BindView(R.id.typeNameTv)
        TextView typeNameTv;
        @BindView(R.id.goldIv)
        ImageView goldIv;
        @BindView(R.id.logoIv)
        ImageView logoIv;
        @BindView(R.id.productNameTv)
        TextView productNameTv;
        @BindView(R.id.winInfoTv)
        TextView winInfoTv;
        @BindView(R.id.newGifView)
        GifImageView newGifView;

        private HomePageBean.RecommendProductBean product;

        /**
         * Stays STYLE_DEFAULT unless createViewHolder copies in another value. It is used only to
         * choose the statistics event name.
         */
        private int style = STYLE_DEFAULT;

        GoldTwoColumnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (this.product == null) {
                return;
            }

            // The product id is a string converted with NumberUtil.toInt. FLAG_ACTIVITY_NEW_TASK
            // lets startActivity work when the view's context is not an activity.
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtil.toInt(product.getProductId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            String eventNameNormal = "名家推介-名家推介-攻略-金牌推介-" + product.getProductName();
            String eventNameAlt = "名家推介-名家推介-攻略-金牌推介-" + product.getProductName();

            // STYLE_ALT picks the second name and any other style picks the first. Both names are
            // the same fixed prefix followed by the product name.
            String eventName = STYLE_ALT == this.style ? eventNameAlt : eventNameNormal;

            StatisticsManager.recordDefault(v.getContext(), "20206", eventName);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        void setStyle(int s) {
            this.style = s;
        }
    }
}
