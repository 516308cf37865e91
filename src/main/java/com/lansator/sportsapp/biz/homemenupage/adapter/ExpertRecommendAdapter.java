/*
 * Binds ExpertListData items into expert cards for a LoadMoreAdapter list, which supplies getItem
 * and calls onCreateItemViewHolder and onBindItemViewHolder for content rows. Each bind fills a
 * card from one item and decides, from item fields, which of several overlapping badges, price
 * views and new-message views are visible. A tap first goes to an optional ItemClickInterceptor,
 * which can consume it; otherwise the product detail screen opens only when
 * LoginChecker.ensureLoggedIn returns true.
 */
package com.lansator.sportsapp.biz.homemenupage.adapter;

import android.app.Activity;
import android.content.Context;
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

import com.ab.util.AbViewUtil;
import com.common.view.TextViewUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import pl.droidsonroids.gif.GifImageView;

public class ExpertRecommendAdapter extends LoadMoreAdapter<ExpertListData, RecyclerView.ViewHolder> {
    /**
     * Null by default, in which case every tap goes straight to the login check.
     */
    private ItemClickInterceptor interceptor;

    public ExpertRecommendAdapter(Context context) {
        super(context);
    }

    public void setInterceptor(ItemClickInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_expert_list, parent, false);

        return new ContentHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder h, int position) {
        // Every holder this adapter creates is a ContentHolder, which is what makes this cast
        // hold.
        ContentHolder holder = (ContentHolder) h;
        final ExpertListData item = getItem(position);
        // The last argument is 8dp converted to pixels for the current screen density.
        ImageLoader.getInstance().displaySized(item.getImgUrl(), holder.expertImgIv, AbViewUtil.dip2px(context, 8));
        holder.nameTv.setText(item.getProductName());
        holder.attentionTv.setText(String.format("%s 关注", item.getAttionCount()));
        holder.descTv.setText(item.getDescribe());
        // With no win title both win views are hidden and the power-type badge may show; with one,
        // the badge is hidden and exactly one of the two win views shows the title.
        if (TextUtils.isEmpty(item.getWinTitle())) {
            holder.winCountTv.setVisibility(View.GONE);
            holder.winStreakTv.setVisibility(View.GONE);

            if (TextUtils.isEmpty(item.getPowerTypeName())) {
                holder.typeTv.setVisibility(View.GONE);
            } else {
                holder.typeTv.setVisibility(View.VISIBLE);
                holder.typeTv.setText(item.getPowerTypeName());
                holder.typeTv.setBackgroundResource(R.drawable.red_bounced_solid);
            }
        } else {
            holder.typeTv.setVisibility(View.GONE);
            // A title containing 连 goes to the streak view, any other non-empty title to the count
            // view.
            if (item.getWinTitle().contains("连")){
                holder.winStreakTv.setVisibility(View.VISIBLE);
                holder.winCountTv.setVisibility(View.GONE);
                holder.winStreakTv.setText(item.getWinTitle());
            }else {
                holder.winCountTv.setVisibility(View.VISIBLE);
                holder.winStreakTv.setVisibility(View.GONE);
                holder.winCountTv.setText(item.getWinTitle());
            }
        }

        // The listener is set again on each bind so it captures this bind's item and position; a
        // recycled holder would otherwise open an earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptor != null) {
                    boolean b = interceptor.intercept(item, position);
                    if (b) return;
                }
                // The cast requires the adapter to be built with an Activity context.
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
                }
            }
        });

        // Only grades 2 and 3 show a grade badge, each with its own text, outline and color; any
        // other grade hides it, which also clears a badge left on a recycled holder.
        if (item.getGrade() == 2) {
            holder.gradeTv.setText("重心");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.gradeTv.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else if (item.getGrade() == 3) {
            holder.gradeTv.setText("绝杀");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.gradeTv.setTextColor(context.getResources().getColor(R.color.new_referral_red));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else {
            holder.gradeTv.setVisibility(View.GONE);
        }

        // An empty price type shows the new web service price string; otherwise the single price
        // is shown, turned into text by concatenation.
        if (TextUtils.isEmpty(item.getPriceType())) {
            String amountStr = item.getNewWebServicePrice();
            holder.priceTv.setText(amountStr);
        } else {
            String amountStr = "" + item.getSinglePrice();
            holder.priceTv.setText(amountStr);
        }

        // Items with new messages show the date line and either a read state or a price with a
        // new-message count; items with none show only the detail view and hide all price and
        // new-message views.
        if (item.getNewMessageCount() > 0) {
            holder.detailTv.setVisibility(View.GONE);

            holder.dateInfoTv.setVisibility(View.VISIBLE);

            // Power type 3 joins cpNo, league and time, each passed through DateFormatter; other
            // types show the raw time followed by the formatted type.
            if ("3".equals(item.getPowerType())) {
                holder.dateInfoTv.setVisibility(View.VISIBLE);
                holder.dateInfoTv.setText(DateFormatter.format(item.getCpNo())
                        + " " + DateFormatter.format(item.getNewWebServiceLeague())
                        + " " + DateFormatter.format(item.getNewWebServiceTime()));
            } else {
                holder.dateInfoTv.setText(item.getNewWebServiceTime() + " " +
                        DateFormatter.format(item.getNewWebServiceType()));
            }

            // The read state applies only when the current user id is not 0 and the item is marked
            // read; with user id 0 the unread layout always shows.
            if (!TextUtils.equals(AppState.getCurrentUserId(), "0") && item.isNewWebServiceIsRead()) {
                holder.newPriceView.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.GONE);
                holder.readTv.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the new icon's space in the layout.
                holder.newIv.setVisibility(View.INVISIBLE);
                holder.newCountTv.setVisibility(View.GONE);
            } else {
                holder.newPriceView.setVisibility(View.VISIBLE);
                holder.priceType.setText(item.getPriceType());
                holder.priceType.setVisibility(TextUtils.isEmpty(item.getPriceType()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.getPriceType())) {
                    // Only 新人价 and 特惠价 change the price view's selected state; any other type
                    // keeps whatever state the recycled view already had.
                    switch (item.getPriceType()) {
                        case "新人价":
                            holder.newPriceView.setSelected(false);
                            break;
                        case "特惠价":
                            holder.newPriceView.setSelected(true);
                            break;
                    }
                }
                holder.priceTv.setVisibility(View.VISIBLE);
                holder.readTv.setVisibility(View.GONE);
                holder.newIv.setVisibility(View.VISIBLE);
                holder.newCountTv.setVisibility(View.VISIBLE);
                holder.newCountTv.setText(String.valueOf(item.getNewMessageCount()));
            }
        } else {
            holder.newPriceView.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
            holder.dateInfoTv.setVisibility(View.GONE);
            holder.readTv.setVisibility(View.GONE);
            holder.newIv.setVisibility(View.GONE);
            holder.newCountTv.setVisibility(View.GONE);
            holder.detailTv.setVisibility(View.VISIBLE);
        }

        //是否是达人金牌专家
        boolean isGoldExpert = "1".equals(item.getDesc());
        // The gold icon shows only when desc equals the string 1; null or any other value hides
        // it.
        holder.goldIv.setVisibility(isGoldExpert ? View.VISIBLE : View.GONE);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expert_img_iv)
        ImageView expertImgIv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.grade_tv)
        TextView gradeTv;
        @BindView(R.id.date_info_tv)
        TextView dateInfoTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
        @BindView(R.id.star_tv)
        TextView starTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.product_count_tv)
        TextView productCountTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.new_count_tv)
        TextView newCountTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.read_tv)
        TextView readTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.main_match_1_tv)
        TextView mainMatch1Tv;
        @BindView(R.id.main_match_2_tv)
        TextView mainMatch2Tv;
        @BindView(R.id.main_match_3_tv)
        TextView mainMatch3Tv;
        @BindView(R.id.main_match_layout)
        LinearLayout mainMatchLayout;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.win_streak_tv)
        TextView winStreakTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.new_price_view)
        LinearLayout newPriceView;
        @BindView(R.id.price_type)
        TextView priceType;
        /**
         * This field shadows the ViewHolder field of the same name and is set to the same view in
         * the constructor.
         */
        View itemView;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // Applied once per holder at creation with 20f, so it is not redone on each bind.
            TextViewUtil.adjust(winStreakTv,20f);
        }
    }
    /**
     * Returning true from intercept consumes the tap, so neither the login check nor the detail
     * screen runs.
     */
    public interface ItemClickInterceptor {
        boolean intercept(ExpertListData item, int position);
    }
}
