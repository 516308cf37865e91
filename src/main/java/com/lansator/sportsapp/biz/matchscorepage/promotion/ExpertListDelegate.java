/*
 * Binds one expert product card in the delegate-based recommendation list and opens that product's
 * detail page on tap, after a login check. bind fills the card from an ExpertListData item in four
 * independent blocks: the win-title badge, the grade badge, the latest-message info with its read
 * state, and the gold icon. Each block sets the visibility of every view it touches in every
 * branch. Holders are recycled, so a view left untouched would keep the previous row's state. The
 * context is cast to Activity on tap, so it must be an Activity.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

/**
 * 名家精选
 */

public class ExpertListDelegate extends ItemViewDelegate<ExpertListData,ViewHolder> {
    Context context;

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup root, int viewType) {
        return createViewHolder(inflater, root, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> datas, ExpertListData data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bind(datas, data, adapter, holder, position);
    }


    public ExpertListDelegate(Context context) {
        this.context = context;
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
        View v = inflater.inflate(R.layout.item_recommend_expert_list, root, false);

        return new ViewHolder(context,v);
    }

    public void bind(List<?> datas, final ExpertListData data, RecyclerView.Adapter adapter, ViewHolder holder, int position){
        // Loads the expert image, sized by 8dp converted to pixels for the current screen density.
        ImageLoader.getInstance().displaySized(data.getImgUrl(), (ImageView) holder.getView(R.id.recommend_expert_img_iv), AbViewUtil.dip2px(context,8));

        holder.setText(R.id.recommend_name_tv,data.getProductName())
                .setText(R.id.recommend_desc_tv,data.getDescribe())
                .setVisible(R.id.price_type, !TextUtils.isEmpty(data.getPriceType()));

        // The streak label is rotated by 20 degrees on every bind, whether or not it ends up
        // visible.
        com.nineoldandroids.view.ViewHelper.setRotation(holder.getView(R.id.recommend_win_streak_tv),20);

        // With no win title, both win labels are hidden. The power type name, if there is one,
        // takes their place as a red badge; otherwise that badge is hidden too.
        if (TextUtils.isEmpty(data.getWinTitle())) {
            holder.setVisible(R.id.recommend_win_count_tv,false)
                    .setVisible(R.id.recommend_win_streak_tv,false);

            if (TextUtils.isEmpty(data.getPowerTypeName())) {
                holder.setVisible(R.id.recommend_expert_type_tv, false);
            } else {
                holder.setVisible(R.id.recommend_expert_type_tv, true)
                        .setText(R.id.recommend_expert_type_tv,data.getPowerTypeName())
                        .setBackgroundRes(R.id.recommend_expert_type_tv, R.drawable.red_bounced_solid);
            }

        } else {
            holder.setVisible(R.id.recommend_expert_type_tv, false);

            // A win title containing the character 连 goes to the streak label, and any other title
            // goes to the count label. The expert type badge is hidden in both cases.
            if (data.getWinTitle().contains("连")) {
                holder.setVisible(R.id.recommend_win_streak_tv, true)
                        .setVisible(R.id.recommend_win_count_tv, false)
                        .setText(R.id.recommend_win_streak_tv, data.getWinTitle());
            } else {
                holder.setVisible(R.id.recommend_win_count_tv, true)
                        .setVisible(R.id.recommend_win_streak_tv, false)
                        .setText(R.id.recommend_win_count_tv, data.getWinTitle());
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.ensureLoggedIn((Activity) context)) {
                    Intent intent = BstProductDetailActivity.createIntent(context,data.getProductId());
                    context.startActivity(intent);
                }

            }
        });

        // Grades 2 and 3 each get their own label text, outline and text color; any other grade
        // hides the badge.
        if (data.getGrade() == 2) {
            holder.setVisible(R.id.recommend_expert_grade_tv, true)
                    .setText(R.id.recommend_expert_grade_tv, "重心")
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_orange_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.main_color));
        } else if (data.getGrade() == 3) {
            holder.setVisible(R.id.recommend_expert_grade_tv, true)
                    .setText(R.id.recommend_expert_grade_tv, "绝杀")
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_red_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.new_referral_red));
        } else {
            holder.setVisible(R.id.recommend_expert_grade_tv, false);
        }

        // The price text is always set, but whether it shows is decided by the message block
        // below.
        holder.setText(R.id.recommend_expert_price_tv,data.getNewWebServicePrice());

        // A positive message count shows the latest message's date line in place of the detail
        // label. A count of zero or less hides the price, date, read and new-icon views and shows
        // the detail label.
        if (data.getNewMessageCount() > 0) {
            holder.setVisible(R.id.recommend_expert_detail_tv, false)
                    .setVisible(R.id.recommend_expert_date_info_tv,true);

            // Power type "3" builds the date line from the cp number, the league and the time,
            // each passed through DateFormatter. Other types use the raw time followed by the
            // formatted type.
            if ("3".equals(data.getPowerType())) {
                holder.setVisible(R.id.recommend_expert_date_info_tv,true)
                        .setText(R.id.recommend_expert_date_info_tv, DateFormatter.format(data.getCpNo()) + " " + DateFormatter.format(data.getNewWebServiceLeague()) + " " + DateFormatter.format(data.getNewWebServiceTime()));
            } else {
                holder.setText(R.id.recommend_expert_date_info_tv, data.getNewWebServiceTime() + " " + DateFormatter.format(data.getNewWebServiceType()));
            }

            // The read state needs both a current user id other than "0" and the message marked as
            // read. Then the read label replaces the price, and the new icon becomes invisible
            // rather than gone, so it keeps its space.
            if (!TextUtils.equals(AppState.getCurrentUserId(), "0") && data.isNewWebServiceIsRead()) {
                holder.setVisible(R.id.recommend_expert_price_tv, false)
                        .setVisible(R.id.recommend_expert_read_tv, true)
                        .setVisibleOrInvisible(R.id.recommend_expert_product_new_iv, false);
            } else {
                holder.setVisible(R.id.recommend_expert_price_tv, true)
                        .setVisible(R.id.recommend_expert_read_tv, false)
                        .setVisible(R.id.recommend_expert_product_new_iv, true);
            }

        } else {

            holder.setVisible(R.id.recommend_expert_price_tv,false)
                    .setVisible(R.id.recommend_expert_date_info_tv,false)
                    .setVisible(R.id.recommend_expert_read_tv,false)
                    .setVisible(R.id.recommend_expert_product_new_iv,false)
                    .setVisible(R.id.recommend_expert_detail_tv,true);
        }
        // The gold icon shows only when getDesc is exactly "1".
        boolean isGold = "1".equals(data.getDesc());
        holder.setVisible(R.id.recommend_expert_gold_iv,isGold);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertListData;
    }
}
