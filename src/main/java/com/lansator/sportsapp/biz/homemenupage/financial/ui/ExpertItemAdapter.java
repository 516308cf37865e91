/*
 * Binds one ExpertListData record into a row of the expert recommendation list, as one delegate
 * the host list adapter picks through isForViewType. createViewHolder inflates the row layout and
 * ViewHolder binds its views with ButterKnife. bindItem then fills text, chooses which badges and
 * price views are visible, and installs a click handler that opens the product detail screen after
 * a login check. A reused holder can carry a previous record's state, so each branch sets the
 * visibility of every view it touches rather than relying on layout defaults.
 */
package com.lansator.sportsapp.biz.homemenupage.financial.ui;

import android.app.Activity;
import android.content.Context;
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

import com.ab.util.AbStrUtil;
import com.common.view.TextViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExpertItemAdapter extends ItemViewDelegate<ExpertListData, ExpertItemAdapter.ViewHolder> {
    Context context;

    /**
     * The context is used for image loading, resources, the user lookup and starting activities;
     * the click handler casts it to Activity, so it must be an Activity.
     */
    public ExpertItemAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View itemView = inflater.inflate(R.layout.item_recommend_expert_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, final ExpertListData expert, RecyclerView.Adapter adapter, final ViewHolder holder, int position) {
        ImageLoader.load(this.context, expert.getImgUrl(), holder.expertImgIv);
        holder.nameTv.setText(expert.getProductName());
        // The count is placed before the fixed label, so a count of 120 shows as "120 关注".
        holder.attentionTv.setText(String.format("%s 关注", expert.getAttionCount()));
        holder.descTv.setText(expert.getDescribe());

        // The win title decides the badge area: with no title both win views are hidden and the
        // type tag shows only when a power type name exists; with a title the type tag is hidden
        // and exactly one win view is shown.
        if (TextUtils.isEmpty(expert.getWinTitle())) {
            holder.winCountTv.setVisibility(View.GONE);
            holder.winStreakTv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(expert.getPowerTypeName())) {
                holder.typeTv.setVisibility(View.GONE);
            } else {//赛事标签
                holder.typeTv.setVisibility(View.VISIBLE);
                holder.typeTv.setText(expert.getPowerTypeName());
                holder.typeTv.setBackgroundResource(R.drawable.red_bounced_solid);
            }
        } else {
            holder.typeTv.setVisibility(View.GONE);
            // A title containing the character 连 goes to winStreakTv and any other title goes to
            // winCountTv, so the two are never visible together.
            if (expert.getWinTitle().contains("连")) {
                holder.winStreakTv.setVisibility(View.VISIBLE);
                holder.winCountTv.setVisibility(View.GONE);
                holder.winStreakTv.setText(expert.getWinTitle());
            } else {
                holder.winCountTv.setVisibility(View.VISIBLE);
                holder.winStreakTv.setVisibility(View.GONE);
                holder.winCountTv.setText(expert.getWinTitle());
            }
        }

        // A new listener replaces the previous one on every bind, so a recycled row always opens
        // the record it currently shows.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when ensureLoggedIn returns true; otherwise nothing
                // more happens here.
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    context.startActivity(BstProductDetailActivity.createIntent(context, expert.getProductId()));
                }
            }
        });

        // Grade 2 and grade 3 each get their own label, outline drawable and text colour; any
        // other grade hides the badge.
        if (expert.getGrade() == 2) {
            holder.gradeTv.setText("重心");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.gradeTv.setTextColor(this.context.getResources().getColor(R.color.main_color));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else if (expert.getGrade() == 3) {
            holder.gradeTv.setText("绝杀");
            holder.gradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.gradeTv.setTextColor(this.context.getResources().getColor(R.color.new_referral_red));
            holder.gradeTv.setVisibility(View.VISIBLE);
        } else {
            holder.gradeTv.setVisibility(View.GONE);
        }

        // With no price type the web service price string is shown; otherwise the single price is
        // turned into a string, so price type "特惠价" with single price 18 shows "18".
        String priceType = TextUtils.isEmpty(expert.getPriceType()) ? expert.getNewWebServicePrice() : expert.getSinglePrice() + "";
        holder.priceTv.setText(priceType);

        // Rows with new messages show date info plus either a read marker or the price and new
        // count; rows without them hide all of that and show only detailTv.
        if (expert.getNewMessageCount() > 0) {
            holder.detailTv.setVisibility(View.GONE);
            holder.dateInfoTv.setVisibility(View.VISIBLE);
            // Power type "3" shows the period number, league and time; every other power type
            // shows the time followed by the service type.
            if ("3".equals(expert.getPowerType())) {
                holder.dateInfoTv.setVisibility(View.VISIBLE);
                holder.dateInfoTv.setText(AbStrUtil.parseEmpty(expert.getCpNo()) + " "
                        + AbStrUtil.parseEmpty(expert.getNewWebServiceLeague()) + " "
                        + AbStrUtil.parseEmpty(expert.getNewWebServiceTime()));
            } else {
                holder.dateInfoTv.setText(expert.getNewWebServiceTime()
                        + " " + AbStrUtil.parseEmpty(expert.getNewWebServiceType()));
            }
            // The read layout is used only when the current user's id is not "0" and the record is
            // flagged read; otherwise the price and new-message views are shown.
            if (!TextUtils.equals(UserManager.getInstance().getUser(context).getUserId(), "0") && expert.isNewWebServiceIsRead()) {
                //已读
                holder.newPriceView.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.GONE);
                holder.readTv.setVisibility(View.VISIBLE);
                holder.newIv.setVisibility(View.INVISIBLE);
                holder.newCountTv.setVisibility(View.GONE);
            } else {
                //有新设置的priceView显示,标识文字显示
                holder.newPriceView.setVisibility(View.VISIBLE);
                holder.priceType.setText(expert.getPriceType());
                holder.priceType.setVisibility(TextUtils.isEmpty(expert.getPriceType()) ? View.GONE : View.VISIBLE);
                // "新人价" clears and "特惠价" sets the selected state of newPriceView; any other price
                // type leaves whatever selected state the holder already had.
                if (!TextUtils.isEmpty(expert.getPriceType())) {
                    switch (expert.getPriceType()) {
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
                // The count is converted with String.valueOf because setText with a bare int would
                // be taken as a string resource id.
                holder.newCountTv.setText(String.valueOf(expert.getNewMessageCount()));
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

        // The constant is on the left, so a null desc gives false and hides the gold icon.
        boolean gold = "1".equals(expert.getDesc());
        holder.goldIv.setVisibility(gold ? View.VISIBLE : View.GONE);
    }


    /**
     * The host adapter calls this to find the delegate for an item; only ExpertListData instances
     * are claimed by this delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertListData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.expert_img_iv)
        ImageView expertImgIv;
        @BindView(R2.id.name_tv)
        TextView nameTv;
        @BindView(R2.id.attention_tv)
        TextView attentionTv;
        @BindView(R2.id.grade_tv)
        TextView gradeTv;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;
        @BindView(R2.id.desc_tv)
        TextView descTv;
        @BindView(R2.id.sale_ll)
        LinearLayout newPriceView;
        @BindView(R2.id.price_tv)
        TextView priceTv;
        @BindView(R2.id.readTv)
        TextView readTv;
        @BindView(R2.id.NewIv)
        GifImageView newIv;
        @BindView(R2.id.NewCountTv)
        TextView newCountTv;
        @BindView(R2.id.detail_tv)
        TextView detailTv;
        @BindView(R2.id.win_count_tv)
        TextView winCountTv;
        @BindView(R2.id.win_streak_tv)
        TextView winStreakTv;
        @BindView(R2.id.type_tv)
        TextView typeTv;
        @BindView(R2.id.star_tv)
        TextView starTv;
        @BindView(R2.id.product_count_tv)
        TextView productCountTv;
        View rootView;
        @BindView(R2.id.main_match_1_tv)
        TextView mainMatch1Tv;
        @BindView(R2.id.main_match_2_tv)
        TextView mainMatch2Tv;
        @BindView(R2.id.main_match_3_tv)
        TextView mainMatch3Tv;
        @BindView(R2.id.main_match_layout)
        LinearLayout mainMatchLayout;
        @BindView(R2.id.date_info_tv)
        TextView dateInfoTv;
        @BindView(R2.id.price_type)
        TextView priceType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the adjust call, because winStreakTv is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            TextViewUtil.adjust(winStreakTv, 20);//设置字体大小
        }
    }
}
