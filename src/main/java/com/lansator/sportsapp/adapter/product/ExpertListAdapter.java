/*
 * Binds expert product rows for a load-more list: avatar, name, description, price tag,
 * new-message badge, a win-title or power-type label, grade badge, and the price or read state.
 * AppState's current user id, where "0" means no user, decides between showing the price and a
 * read marker. A tap on the row passes a login check first, then opens the product detail screen
 * for that row's product id.
 */
package com.lansator.sportsapp.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppState;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.util.List;

public class ExpertListAdapter extends LoadMoreRecyclerAdapter<ExpertListData>{

    public ExpertListAdapter(Context context, int itemLayoutId, List<ExpertListData> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, final ExpertListData data) {
        ImageLoader.getInstance().displaySized(data.getImgUrl(),(ImageView)holder.getView(R.id.recommend_expert_img_iv), AbViewUtil.dip2px(context,8));
        holder.setText(R.id.recommend_name_tv, data.getProductName()).
                setText(R.id.recommend_desc_tv, data.getDescribe());
        // The price-type label is hidden when empty. For its two known labels, the enabled state
        // picks between two looks; any other label keeps whatever enabled state the recycled view
        // last had.
        holder.setText(R.id.price_type,data.getPriceType()).setVisible(R.id.price_type,!TextUtils.isEmpty(data.getPriceType()));
        if(!TextUtils.isEmpty(data.getPriceType())){
            switch (data.getPriceType()){
                case "新人价":
                    holder.setEnabled(R.id.price_type,false);
                    break;
                case "特惠价":
                    holder.setEnabled(R.id.price_type,true);
                    break;
            }
        }
        if (data.getNewMessageCount() > 0) {
            // The badge is hidden only when a logged-in user (id not "0") has already read the
            // latest content; a logged-out user sees the count whenever it is positive.
            if (!TextUtils.equals(AppState.getCurrentUserId(), "0") && data.isNewWebServiceIsRead()) {
                holder.setVisible(R.id.recommend_expert_new_count_tv, false);
            } else {
                holder.setVisible(R.id.recommend_expert_new_count_tv, true).setText(R.id.recommend_expert_new_count_tv, String.valueOf(data.getNewMessageCount()));
            }
        } else {
            holder.setVisible(R.id.recommend_expert_new_count_tv, false);
        }

        // The rotation is applied on every bind, so the streak label is tilted 20 degrees whether
        // it is shown or hidden.
        com.nineoldandroids.view.ViewHelper.setRotation(holder.getView(R.id.recommend_win_streak_tv), 20);
        // With no win title, both win labels are hidden and the power-type label shows if it has
        // text. With a win title, the power-type label is hidden and the title goes to one of the
        // two win labels.
        if (TextUtils.isEmpty(data.getWinTitle())) {
            holder.setVisible(R.id.recommend_win_count_tv, false).setVisible(R.id.recommend_win_streak_tv, false);
            if (TextUtils.isEmpty(data.getPowerTypeName())) {
                holder.setVisible(R.id.recommend_expert_type_tv, false);
            } else {
                holder.setVisible(R.id.recommend_expert_type_tv, true).setText(R.id.recommend_expert_type_tv, data.getPowerTypeName()).setBackgroundRes(R.id.recommend_expert_type_tv,R.drawable.red_bounced_solid);

            }
        } else {
            holder.setVisible(R.id.recommend_expert_type_tv, false);

            // A title containing "连" goes to the rotated streak label, and any other title goes to
            // the count label; exactly one of the two is visible.
            if( data.getWinTitle().contains("连")){
                holder.setVisible(R.id.recommend_win_streak_tv, true).
                    setVisible(R.id.recommend_win_count_tv, false).
                    setText(R.id.recommend_win_streak_tv, data.getWinTitle());
            }
            else {
                holder.setVisible(R.id.recommend_win_count_tv, true).setVisible(R.id.recommend_win_streak_tv, false).setText(R.id.recommend_win_count_tv, data.getWinTitle());
            }
        }
        // A new listener is set on each bind so the click captures this row's data. context is
        // cast to Activity here, so the adapter needs an Activity context for a tap to work.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when ensureLoggedIn returns true.
                if (LoginChecker.ensureLoggedIn((Activity) context))
                    context.startActivity(BstProductDetailActivity.createIntent(context,data.getProductId()));
            }
        });
        //设置等级
        if (data.getGrade() == 2) {
            // Grades 2 and 3 each get their own text, border drawable and text color; every other
            // grade hides the badge.
            holder.setVisible(R.id.recommend_expert_grade_tv, true).setText(R.id.recommend_expert_grade_tv, "重心")
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_orange_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.main_color));

        } else if (data.getGrade() == 3) {
            holder.setVisible(R.id.recommend_expert_grade_tv, true).setText(R.id.recommend_expert_grade_tv, "绝杀")
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_red_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.new_referral_red));
        } else {
            holder.setVisible(R.id.recommend_expert_grade_tv, false);
        }

        //设置价格
        holder.setText(R.id.recommend_expert_price_tv, data.getNewWebServicePrice());
        //设置"最新一条内容"信息
        if (data.getNewMessageCount() > 0) {    //有最新一条内容
            // With new content, the detail text gives way to the date/info line. Without it, the
            // detail text shows, and the price, read marker and new icon are hidden.
            holder.setVisible(R.id.recommend_expert_detail_tv, false).setVisible(R.id.recommend_expert_date_info_tv, true);

            String infoStr;
            // Power type "3" puts the cp number and league before the time, while other types show
            // the time and then the type. nullToEmpty turns null parts into empty strings before
            // they are joined with spaces.
            if ("3".equals(data.getPowerType())) {
                infoStr = DateFormatter.nullToEmpty(data.getCpNo()) + " " + DateFormatter.nullToEmpty(data.getNewWebServiceLeague()) + " " + DateFormatter.nullToEmpty(data.getNewWebServiceTime());
            } else {
                infoStr = data.getNewWebServiceTime() + " " + DateFormatter.nullToEmpty(data.getNewWebServiceType());
            }

            holder.setText(R.id.recommend_expert_date_info_tv, infoStr);

            // A logged-out user sees the price and the new icon. A logged-in user sees them only
            // until the content is read, after which the read marker replaces the price.
            if (TextUtils.equals(AppState.getCurrentUserId(), "0")) {
                holder.setVisible(R.id.recommend_expert_price_tv, true)
                        .setVisible(R.id.recommend_expert_read_tv, false)
                        .setVisible(R.id.recommend_expert_product_new_iv, true);
            } else {
                if (data.isNewWebServiceIsRead())//已阅
                {
                    holder.setVisible(R.id.recommend_expert_price_tv, false)
                            .setVisible(R.id.recommend_expert_read_tv, true)
                            .setVisibleOrInvisible(R.id.recommend_expert_product_new_iv, false);

                } else//未阅
                {

                    holder.setVisible(R.id.recommend_expert_price_tv, true)
                            .setVisible(R.id.recommend_expert_read_tv, false)
                            .setVisible(R.id.recommend_expert_product_new_iv, true);
                }

            }

        } else { //没有最新一条内容
            holder.setVisible(R.id.recommend_expert_price_tv, false)
                    .setVisible(R.id.recommend_expert_date_info_tv, false)
                    .setVisible(R.id.recommend_expert_read_tv, false)
                    .setVisible(R.id.recommend_expert_product_new_iv, false)
                    .setVisible(R.id.recommend_expert_detail_tv, true);

        }
            // The gold badge shows only when getDesc returns exactly "1"; any other value, null
            // included, hides it.
            boolean temp= "1".equals(data.getDesc());
        holder.setVisible(R.id.recommend_expert_gold_iv,temp);
    }



}
