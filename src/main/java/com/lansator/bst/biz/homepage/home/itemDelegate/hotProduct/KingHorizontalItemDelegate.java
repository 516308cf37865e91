/*
 * Shows a featured person in a two-span cell for items whose parent type is "3" and whose type is
 * "2". The cell shows description, name, a Glide-loaded icon and a new-item badge capped at "99+".
 * Binding stores the bean on the holder, which acts as its own click listener. A tap compares
 * member ids to open either the current user's own center or that person's page, then saves a
 * position-based id and label to the home cache.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * 名家推介 - 名人横向布局
 */
public class KingHorizontalItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, KingHorizontalItemDelegate.KingVH> {

    private Context context;

    public KingHorizontalItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public KingVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_home_page_king_horizontal, parent, false);
        return new KingVH(view);
    }

    @Override
    public void bindProduct(List<?> dataList, HomePageBean.RecommendProductBean bean, RecyclerView.Adapter adapter, KingVH vh, int position) {
        vh.descTv.setText(bean.getDesc());
        vh.nameTv.setText(bean.getName());

        double newCount = NumberUtil.toDouble(bean.getNewCount());
        boolean hasNew = newCount > 0;
        // The count is parsed once and reused. Above 99 the badge shows "99+"; otherwise it shows
        // the raw string, so "150" gives "99+" and "7" gives "7".
        vh.newTv.setText(newCount > 99 ? "99+" : bean.getNewCount());
        // INVISIBLE rather than GONE keeps the badge's space, so cells with and without new items
        // have the same layout.
        vh.newLayout.setVisibility(hasNew ? View.VISIBLE : View.INVISIBLE);

        // Loads the person's icon field, not the product image, with a gray placeholder and a gray
        // error shape.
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
            // Uses the same type "2" as the two-column gold cell but requires parent type "3", so
            // the two delegates never claim the same item.
            if (TextUtils.equals(bean.getParentType(), "3") && bean.getType().equals
                    ("2")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        return 2;
    }

    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgIv)
        ImageView imgIv;
        @BindView(R.id.newIv)
        GifImageView newIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.descTv)
        TextView descTv;
        @BindView(R.id.newTv)
        TextView newTv;
        @BindView(R.id.newLayout)
        LinearLayout newLayout;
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

            // TextUtils.equals is null-safe. isSelf is true when the member id equals the
            // signed-in user's id, and that chooses the user's own center over another person's
            // page.
            boolean isSelf = TextUtils.equals(product.getMemberId(), AppState.getCurrentUserId());

            IntentUtils.openUserCenterOrOther(v.getContext(), isSelf, product.getMemberId());

            // Same id scheme as the More cell: 4, then "00", then the position padded to two
            // places, so position 3 gives "400 3". Only the label text differs.
            String id = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String name = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), id, name);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }
    }
}
