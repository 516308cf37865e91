/*
 * Shows a featured person across the full grid row for items whose parent type is "3" and whose
 * type is "1". The row shows win count, win rate, name, specialty, price, an icon and a new-item
 * count badge. As in the other delegates, binding stores the bean in a holder that is its own
 * click listener. A tap takes the same path as the horizontal variant: it opens the user's own
 * center or another member's page, then saves a position-based id and label to the home cache.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;
import java.util.Locale;

/**
 * 名家推介 - 名人竖向布局
 */
public class KingVerticalItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, KingVerticalItemDelegate.KingVH> {

    private Context context;

    public KingVerticalItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public KingVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_home_page_king_vertical, parent, false);
        return new KingVH(view);
    }

    @Override
    public void bindProduct(List<?> dataList, HomePageBean.RecommendProductBean bean, RecyclerView.Adapter adapter, KingVH vh, int position) {
        // winCountTv is filled from the description field, not from a separate count.
        vh.winCountTv.setText(bean.getDesc());
        vh.winRateTv.setText(bean.getWinRate());
        vh.nameTv.setText(bean.getName());
        // Specialty and price are put into fixed templates, and the price gets a "V" suffix, so
        // "20" shows as "20V". Through %s a null value appears as the text "null".
        vh.goodAtTv.setText(String.format("擅长：%s", bean.getSpecialty()));
        vh.priceTv.setText(String.format("%sV", bean.getPrice()));

        double newCount = NumberUtil.toDouble(bean.getNewCount());
        boolean hasNew = newCount > 0;
        // Above 99 the badge shows "99+"; otherwise it shows the count string as received, so
        // "100" gives "99+".
        vh.newTv.setText(newCount > 99 ? "99+" : bean.getNewCount());
        // Unlike the horizontal cell, the badge is GONE when nothing is new, so it gives up its
        // space in the layout.
        vh.newLayout.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        Glide.with(context).load(bean.getIcon())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(vh.imgIv);

        vh.itemView.setOnClickListener(vh);

        vh.setProduct(bean);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean bean = (HomePageBean.RecommendProductBean) item;
            // Type "1" with parent type "3" separates this cell from the horizontal King cell,
            // which takes type "2".
            if (TextUtils.equals(bean.getParentType(), "3") && bean.getType().equals
                    ("1")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Returning the manager's own span count makes this cell fill a whole row, whatever the
        // grid's width in spans.
        return gridLayoutManager.getSpanCount();
    }

    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.winCountTv)
        TextView winCountTv;
        @BindView(R.id.winRateTv)
        TextView winRateTv;
        @BindView(R.id.imgIv)
        ImageView imgIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.goodAtTv)
        TextView goodAtTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.newLayout)
        LinearLayout newLayout;
        @BindView(R.id.newTv)
        TextView newTv;
        private HomePageBean.RecommendProductBean product;

        public KingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (this.product == null) {
                return;
            }

            // Compares the member id with the signed-in user's id to choose between the user's own
            // center and another member's page.
            boolean isSelf = TextUtils.equals(product.getMemberId(), AppState.getCurrentUserId());

            IntentUtils.openUserCenterOrOther(v.getContext(), isSelf, product.getMemberId());

            // The id is 4, then "00", then the position in a two-wide, space-padded field, so
            // position 10 gives "40010".
            String id = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String name = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), id, name);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }
    }
}
