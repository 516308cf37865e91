/*
 * Renders one TjListItem as a RecyclerView row through the ItemViewDelegate contract:
 * isForViewType claims an item, createHolder inflates and binds a row, and bindItem fills it.
 * bindItem shows or hides each part of the row from the item's fields, and it picks the price
 * label from the status code. It then stores the item and both listeners on the holder. The
 * holder's onClick reads that stored state, so a click does nothing until the row has been bound
 * once. Listeners set on the delegate reach an existing holder only at its next bind.
 */
package com.lansator.bst.biz.product.analysis.list2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.cache.TjAnalysisIdCache;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class AnalysisListItemDelegate extends ItemViewDelegate<TjListItem, AnalysisListItemDelegate.AnalysisHolder> {

    /**
     * Optional; when it is null, a row click opens AnalysisDetailActivity for the item instead.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Optional; when it is null, a tap on the cart icon does nothing.
     */
    private OnCartClickListener cartClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCartClickListener(OnCartClickListener cartClickListener) {
        this.cartClickListener = cartClickListener;
    }

    /**
     * position is not used. The row is inflated with attachToRoot false because the RecyclerView
     * attaches it itself.
     */
    @Override
    public AnalysisHolder createHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_analysis_list, parent, false);
        return new AnalysisHolder(view);
    }

    /**
     * Holders are recycled, so each visibility is set in both directions; a view hidden for one
     * item has to be shown again when the holder binds the next.
     */
    @Override
    public void bindItem(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        Context context = holder.itemView.getContext();
        int mainColor = ContextCompat.getColor(context, R.color.main_color);
        // This title text is replaced again at the end of the method with one built from
        // titleColor.
        holder.mTitleTv.setText(item.getTitleContent(context, mainColor, holder.mTitleTv));
        holder.mDeadlineTv.setText(item.getOtherInfo());
        // The expert block is shown only when there is a head image URL; a null or empty URL also
        // hides the expert name.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            holder.mExpertLl.setVisibility(View.GONE);
        } else {
            holder.mExpertLl.setVisibility(View.VISIBLE);
            holder.mExpertTv.setText(item.getExpertName());
            ImageLoader.displayImage(item.getHeadImg(), holder.mExpertIv);
        }

        // Grades "1", "2" and "3" each select a badge drawable; any other value, including null,
        // hides the badge, because TextUtils.equals handles null.
        if (TextUtils.equals(item.getGrade(),"1")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_jh);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(),"2")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_zx);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(),"3")) {
            holder.gradeIv.setImageResource(R.drawable.icon_analysis_item_js);
            holder.gradeIv.setVisibility(View.VISIBLE);
        } else {
            holder.gradeIv.setVisibility(View.GONE);
        }

        holder.mHitIv.setVisibility(item.isHit() ? View.VISIBLE : View.GONE);
        // Read once for the price switch below. It must be non-null, because a switch on a null
        // String throws NullPointerException.
        String status = item.getStatus();

        holder.mNewIv.setVisibility(item.showNew(context) ? View.VISIBLE : View.GONE);

        if (item.isHot()) {
            holder.mHotIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(item.getHotIcon(), holder.mHotIv, 0);
        } else {
            holder.mHotIv.setVisibility(View.GONE);
        }

        // 推荐信息
        if (item.getConfidence()==null && TextUtils.isEmpty(item.getUseRate()) && TextUtils.isEmpty(item.getIsCp())) {
            // The whole recommend block is hidden only when confidence is null and both the use
            // rate and the CP text are empty; otherwise each of its three parts is shown or hidden
            // on its own below.
            holder.mExpertRecommendLl.setVisibility(View.GONE);
        } else {
            holder.mExpertRecommendLl.setVisibility(View.VISIBLE);
            if (item.getConfidence()==null) {
                holder.mExpertRecommendTitleTv.setVisibility(View.GONE);
                holder.mExpertRecommendStarTv.setVisibility(View.GONE);
            } else {
                holder.mExpertRecommendTitleTv.setVisibility(View.VISIBLE);
                holder.mExpertRecommendStarTv.setVisibility(View.VISIBLE);
                TjListItem.ConfidenceEntity confidence = item.getConfidence();
                holder.mExpertRecommendTitleTv.setText(confidence.getTitle());
                holder.mExpertRecommendStarTv.setText(confidence.getStar());
                int color = SpanUtil.parseColor(confidence.getColor(), Color.RED);
                holder.mExpertRecommendStarTv.setTextColor(color);
            }

            if (TextUtils.isEmpty(item.getUseRate())) {
                holder.mUseRateTv.setVisibility(View.GONE);
            } else {
                holder.mUseRateTv.setVisibility(View.VISIBLE);
                holder.mUseRateTv.setText(item.getUseRate());
            }

            if (TextUtils.isEmpty(item.getIsCp())) {
                holder.mCpTv.setVisibility(View.GONE);
            } else {
                holder.mCpTv.setVisibility(View.VISIBLE);
                holder.mCpTv.setText(item.getIsCp());
            }
        }

        // 购物车
        holder.mCartIv.setVisibility(View.GONE);

        // 隐藏原价&会员价格
        holder.mOriPriceTv.setVisibility(View.GONE);
        // Both extra prices start hidden on every bind; only status "0" shows them again, and only
        // when the item has a non-empty original or VIP price.
        holder.mVipPriceTv.setVisibility(View.GONE);
        // 根据状态设置价格标签
        switch (status) {
            // Status "0" formats item.getPrice() through global_price_unit and can add the
            // original and VIP prices.
            case "0":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                // The selected state chooses the text color from the ColorStateList applied at the
                // end, and status "1" is the only case that selects the label.
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit
                        , item.getPrice()));

                if (!TextUtils.isEmpty(item.getOriginalPrice())) {
                    holder.mOriPriceTv.setVisibility(View.VISIBLE);
                    holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit
                            , item.getOriginalPrice()));
                }
                if (!TextUtils.isEmpty(item.getVipPrice())) {
                    holder.mVipPriceTv.setVisibility(View.VISIBLE);
                    holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit
                            , item.getVipPrice()));
                }

                break;
            case "1":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                // A selected label takes the selector's selected color once priceColor is applied
                // below.
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setText("已查阅");
                break;
            case "2":
                // Status "2" is the only code that hides the price label.
                holder.mPriceTv.setVisibility(View.GONE);
                break;
            case "3":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("可查阅");
                break;
            case "4":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText("限免");
                break;
            // An unknown status shows the same formatted price as "0" but never the original or
            // VIP price.
            default:
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(false);
                holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit
                        , item.getPrice()));
                break;
        }


        // Stored for onClick. The listeners are copied on every bind, so a holder picks up
        // listeners set on the delegate after it was created.
        holder.item = item;
        holder.itemClickListener = itemClickListener;
        holder.cartClickListener = cartClickListener;
        // The defaults are the main color for the title and the main-color/gray selector for the
        // price; style 1 swaps both for blue variants.
        int titleColor = ContextCompat.getColor(context, R.color.main_color);
        int itemClickBg = R.drawable.selector_main_color_stroke_gray_stroke_normal_bg_r2;
        ColorStateList get_over_color = context.getResources().getColorStateList(R.color.selector_main_color_gray);
        ColorStateList priceColor = ContextCompat.getColorStateList(context
                , R.color.selector_main_color_gray);

        if (item.getStyle() == 1) {
            titleColor = ContextCompat.getColor(context,R.color.free_tj_blue);
            priceColor = ContextCompat.getColorStateList(context, R.color.selector_blue_gray);
        }

        // The final title text, built with titleColor, replaces the one set at the start of
        // bindItem.
        holder.mTitleTv.setText(item.getTitleContent(context, titleColor, holder.mTitleTv));
        // Applied after the switch so the selected state set there picks the matching color.
        holder.mPriceTv.setTextColor(priceColor);
    }

    /**
     * Claims only TjListItem objects that are not rebates, and returns false for every item while
     * AppState.isSensitiveData() is true.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof TjListItem && !((TjListItem) items).isRebate() && !AppState
                .isSensitiveData();
    }

    /**
     * Receives the bound item and the holder's adapter position at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(TjListItem item, int adapterPosition);
    }

    /**
     * Receives the tapped cart ImageView itself along with the item.
     */
    public interface OnCartClickListener {
        void onCartClick(TjListItem item, ImageView cartIv);
    }

    public static class AnalysisHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.deadline_tv)
        TextView mDeadlineTv;
        @BindView(R.id.expert_iv)
        ImageView mExpertIv;
        @BindView(R.id.expert_tv)
        TextView mExpertTv;
        @BindView(R.id.hit_iv)
        ImageView mHitIv;
        @BindView(R.id.expert_ll)
        LinearLayout mExpertLl;
        @BindView(R.id.new_iv)
        ImageView mNewIv;
        @BindView(R.id.hot_iv)
        ImageView mHotIv;
        @BindView(R.id.cart_iv)
        ImageView mCartIv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.star_view)
        RecommendStarView mStarView;
        @BindView(R.id.recommend_title_tv)
        TextView mRecommendTitleTv;
        @BindView(R.id.rank_star_ll)
        LinearLayout mRankStarLl;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.grade_iv)
        ImageView gradeIv;
        @BindView(R.id.use_rate_tv)
        TextView mUseRateTv;
        @BindView(R.id.expert_recommend_ll)
        LinearLayout mExpertRecommendLl;
        @BindView(R.id.expert_recommend_title_tv)
        TextView mExpertRecommendTitleTv;
        @BindView(R.id.expert_recommend_star_tv)
        TextView mExpertRecommendStarTv;
        @BindView(R.id.cp_tv)
        TextView mCpTv;
        /**
         * Set by bindItem. item stays null until the first bind, which makes onClick do nothing
         * before then.
         */
        private TjListItem item;
        private OnItemClickListener itemClickListener;
        private OnCartClickListener cartClickListener;

        public AnalysisHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Strikes through the original price. setFlags replaces the paint's flags, so
            // anti-aliasing is set again explicitly.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            view.setOnClickListener(this);
            // The cart icon has its own listener, so onClick tells it apart from the row by its
            // id.
            mCartIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks before the first bind.
            if (item == null) return;
            if (v.getId() == R.id.cart_iv) {
                if (cartClickListener != null) {
                    cartClickListener.onCartClick(item, (ImageView) v);
                }
            } else {
                // With no item listener, the default opens the detail screen for item.getId().
                if (itemClickListener == null) {
                    v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext
                            (), item.getId()));
                } else {
                    itemClickListener.onItemClick(item, getAdapterPosition());
                }
                // Every row click, whether it goes to the listener or to the default, marks the
                // item visited and hides the new badge at once; cart taps do neither.
                TjAnalysisIdCache.getInstance(v.getContext()).markItemVisited(v.getContext(),
                        item);
                mNewIv.setVisibility(View.GONE);
            }
        }
    }
}
