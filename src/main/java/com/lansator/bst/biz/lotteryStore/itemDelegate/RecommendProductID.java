/*
 * Binds a StoreRecommendProduct into an expert recommendation card and opens its detail screen on
 * tap after a login check. bindItem fills in the name, avatar, follower count and description. It
 * then chooses between win info and a type tag, sets a grade badge, and picks one of three update
 * states from new_count and the read flag. Because holders are recycled, each branch sets the
 * visibility of the views it controls rather than relying on layout defaults. The holder stores
 * the bound product and handles its own clicks.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.StoreRecommendProduct;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RecommendProductID extends ItemViewDelegate {

    /**
     * Context from the constructor, used only to look up text colors for the grade badge.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        bindItem(items, (StoreRecommendProduct) data, adapter, (RecommendProductVH) vh, position);
    }

    public RecommendProductID(Context context) {
        this.context = context;
    }

    public RecommendProductVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_store_recommend_product, parent, false);
        return new RecommendProductVH(root);
    }

    public void bindItem(List<?> items, StoreRecommendProduct data, RecyclerView.Adapter adapter, RecommendProductVH vh, int position) {
        ImageLoader.getInstance().load(data.getHead_url(), vh.expertImgIv);
        vh.nameTv.setText(data.getProduct_name());
        // Shows the follower count followed by a fixed label, e.g. a count of 120 gives "120 关注".
        vh.attentionTv.setText(String.format("%s 关注", data.getAttention_count()));
        vh.descTv.setText(data.getProduct_desc());

        // With no win info, both win views hide and the type tag shows only when a type name
        // exists. With win info, the type tag hides instead.
        if (TextUtils.isEmpty(data.getWin_info())) {
            vh.winCountTv.setVisibility(View.GONE);
            vh.winStreakTv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getProduct_typename())) {
                vh.typeTv.setVisibility(View.GONE);
            } else {
                vh.typeTv.setVisibility(View.VISIBLE);
                vh.typeTv.setText(data.getProduct_typename());
                vh.typeTv.setBackgroundResource(R.drawable.red_bounced_solid);
            }

        } else {
            vh.typeTv.setVisibility(View.GONE);
            // Win info that contains 连 goes to the streak view and anything else goes to the count
            // view, so exactly one of the two is shown.
            if (data.getWin_info().contains("连")) {
                vh.winStreakTv.setVisibility(View.VISIBLE);
                vh.winCountTv.setVisibility(View.GONE);
                vh.winStreakTv.setText(data.getWin_info());
            } else {
                vh.winCountTv.setVisibility(View.VISIBLE);
                vh.winStreakTv.setVisibility(View.GONE);
                vh.winCountTv.setText(data.getWin_info());
            }
        }

        // Grades 2 and 3 each get their own text, outline and color; any other grade hides the
        // badge.
        if (data.getGrade() == 2) {
            vh.gradeTv.setText("重心");
            vh.gradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            vh.gradeTv.setTextColor(context.getResources().getColor(R.color.main_color));
            vh.gradeTv.setVisibility(View.VISIBLE);
        } else if (data.getGrade() == 3) {
            vh.gradeTv.setText("绝杀");
            vh.gradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            vh.gradeTv.setTextColor(context.getResources().getColor(R.color.new_referral_red));
            vh.gradeTv.setVisibility(View.VISIBLE);
        } else {
            vh.gradeTv.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the price into text whatever its numeric type.
        vh.priceTv.setText(data.getNew_price()+"");

        // A new_count above zero marks fresh content. The detail label hides and the match date
        // line shows.
        if (data.getNew_count() > 0) {
            // 有最新更新

            vh.detailTv.setVisibility(View.GONE);
            vh.dateInfoTv.setVisibility(View.VISIBLE);

            // For product type "3", the line is cp_type, new_match and new_match_time, each passed
            // through DateFormatter and joined by spaces. Other types show new_match_time as is,
            // followed by the formatted new_match.
            if ("3".equals(data.getProduct_type())) {
                vh.dateInfoTv.setVisibility(View.VISIBLE);
                vh.dateInfoTv.setText(DateFormatter.format(data.getCp_type() + "") + " " + DateFormatter.format(data.getNew_match()) + " "
                        +
                        DateFormatter.format(data.getNew_match_time()));

            } else {
                vh.dateInfoTv.setText(data.getNew_match_time() + " " +
                        DateFormatter.format(data.getNew_match()));
            }

            // The read state needs both a current user id other than "0" and isNew_read true. Any
            // other case is shown as unread.
            if (!TextUtils.equals(AppState.getCurrentUserId(), "0") && data.isNew_read()) {
                // 已读
                vh.newPriceView.setVisibility(View.GONE);
                vh.priceTv.setVisibility(View.GONE);
                vh.readTv.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the icon's space in the layout, unlike the GONE used in the
                // no-update branch.
                vh.newIv.setVisibility(View.INVISIBLE); // 新图标不显示
                vh.newCountTv.setVisibility(View.GONE); // 更新提示不显示
            } else {
                // 未读
                vh.newPriceView.setVisibility(View.VISIBLE);
                // Unread cards show the price and hide both the read label and the price type.
                vh.priceType.setVisibility(View.GONE);
                vh.priceTv.setVisibility(View.VISIBLE);
                vh.readTv.setVisibility(View.GONE);
                vh.newIv.setVisibility(View.VISIBLE); // 新图标显示
                vh.newCountTv.setVisibility(View.VISIBLE); // 更新提示显示
                // Shows the raw count, e.g. a new_count of 3 displays "3".
                vh.newCountTv.setText(data.getNew_count()+"");
            }

        } else {
            // 无最新更新
            vh.newPriceView.setVisibility(View.GONE);
            // With no new content, every update-related view hides and only the detail label
            // remains.
            vh.priceTv.setVisibility(View.GONE);
            vh.dateInfoTv.setVisibility(View.GONE);
            vh.readTv.setVisibility(View.GONE);
            vh.newIv.setVisibility(View.GONE); // 新图标不显示
            vh.newCountTv.setVisibility(View.GONE); // 更新提示不显示
            vh.detailTv.setVisibility(View.VISIBLE);
        }

        // The gold icon shows only when getNecessary returns exactly "1".
        boolean fitst2half = "1".equals(data.getNecessary());
        vh.goldIv.setVisibility(fitst2half ? View.VISIBLE : View.GONE);
        vh.setProduct(data);

        // Clicks go to the holder, which reads the product stored by setProduct on the line above.
        vh.itemView.setOnClickListener(vh);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof StoreRecommendProduct;
    }

    @Override
    public int getPrefetchCount() {
        return 3;
    }

    @Override
    public int getMaxRecycledViews() {
        return 10;
    }

    static class RecommendProductVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.expert_img_iv)
        ImageView expertImgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.star_tv)
        TextView starTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
        @BindView(R.id.grade_tv)
        TextView gradeTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.new_price_view)
        LinearLayout newPriceView;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.product_count_tv)
        TextView productCountTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_count_tv)
        TextView newCountTv;
        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.date_info_tv)
        TextView dateInfoTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.win_streak_tv)
        TextView winStreakTv;
        @BindView(R.id.main_match_layout)
        LinearLayout mainMatchLayout;
        @BindView(R.id.main_match_1_tv)
        TextView mainMatch1Tv;
        @BindView(R.id.main_match_2_tv)
        TextView mainMatch2Tv;
        @BindView(R.id.main_match_3_tv)
        TextView mainMatch3Tv;
        @BindView(R.id.price_type)
        TextView priceType;

        private StoreRecommendProduct product;

        public RecommendProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(StoreRecommendProduct product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            // With no product bound yet, there is nothing to open.
            if (product == null) return;

            final Context c = v.getContext();

            // The view's context is cast to Activity for the login check, and the click stops here
            // when ensureLoggedIn returns false.
            if (!LoginChecker.ensureLoggedIn((Activity) c)) return;

            // The string product id is converted with NumberUtil.parseNumber before the detail
            // intent is built. NEW_TASK lets the start succeed from a non-Activity context.
            Intent i = BstProductDetailActivity.createIntent(c, NumberUtil.parseNumber(product.getProduct_id()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(i);
        }
    }
}
