/*
 * Fills one product cell of the two-column hot-product page and opens that product's detail screen
 * on tap. It binds RecommendProductBean fields the same way as the three-column cell: win info
 * only when present, a red or blue type badge, gold and new markers, and a logo. The holder keeps
 * the bound bean so onClick can build the detail intent, and then writes an event id and label to
 * HomeCacheManager rather than the statistics manager. LpHotProductPage2ItemDelegate registers
 * this delegate for rows of two products.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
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
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;
import java.util.Locale;

/**
 * 热点推介 首页新版
 */
public class LpHotProductChildTwoItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, LpHotProductChildTwoItemDelegate.HotProductChild2VH> {

    /**
     * Used only for the Glide logo load; the click path takes its context from the tapped view.
     */
    private Context context;

    public LpHotProductChildTwoItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotProductChild2VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_new_hot_product_two_child, parent, false);
        Logger.info("TAG", "NewHotProductChildVH");
        return new HotProductChild2VH(itemView);
    }

    @Override
    public void bindViewHolder(List<?> items, HomePageBean.RecommendProductBean product, RecyclerView.Adapter adapter, HotProductChild2VH holder, int pos) {

        // Null or empty win info hides the line with GONE, so the layout closes the gap.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(product.getWinInfo()) ? View.GONE:View.VISIBLE);
        holder.winInfoTv.setText(product.getWinInfo());

        holder.productNameTv.setText(product.getProductName());


        holder.typeNameTv.setText(product.getTypeName());
        // Only the exact type name "竞彩" selects the red background; any other value, null
        // included, selects blue.
        boolean isRace = TextUtils.equals("竞彩", product.getTypeName());
        holder.typeNameBgIv.setImageResource(isRace ? R.drawable.index_bg_red : R.drawable.index_bg_blue);

        holder.goldIv.setVisibility(product.isGold() ? View.VISIBLE : View.GONE);

        // A new-count of "3" shows the marker; "0" hides it.
        boolean isNew = NumberUtil.toDouble(product.getNewCount()) > 0;
        holder.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        Glide.with(context).load(product.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.logoIv);

        // The listener is reattached and the bean replaced on every bind, so a recycled holder
        // always opens its current product.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(product);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.RecommendProductBean;
    }


    /**
     * product is null until the first bind, and onClick ignores taps in that state.
     */
    static class HotProductChild2VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.type_name_bg_iv)
        ImageView typeNameBgIv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.new_gif_view)
        View newGifView;
        private HomePageBean.RecommendProductBean product;

        public HotProductChild2VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            if(this.product == null) {
                return;
            }

            String productId = product.getProductId();
            // The id is parsed as a double and truncated to int, e.g. "57" becomes 57.0 and then
            // 57.
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), (int) NumberUtil.toDouble(productId));
            // NEW_TASK allows starting the screen from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // %2d pads the position to two characters with a space, so position 5 gives "400 5"
            // and position 12 gives "40012". A position of 100 or more is not padded and lengthens
            // the id, and -1 gives "400-1".
            String eventId = String.format(Locale.CHINESE,"%d00%2d",4,getAdapterPosition());
            // The label uses the same position as the id, e.g. position 5 pairs "400 5" with
            // "首页-名家推介-5".
            String addstr2str = String.format(Locale.CHINESE,"首页-名家推介-%d",getAdapterPosition());
            // The id and label pair is handed, with the view's context, to the HomeCacheManager
            // singleton.
            HomeCacheManager.getInstance().save(v.getContext(), eventId, addstr2str);


        }

    }

}
