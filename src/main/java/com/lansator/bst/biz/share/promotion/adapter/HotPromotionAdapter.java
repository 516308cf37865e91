/*
 * Binds hot-promotion entries from InviteInfoModel to item_share_hot_promot rows and fills each
 * row's image and product texts. A tap opens the product detail screen, and the first three
 * positions also show a rank badge.
 */
package com.lansator.bst.biz.share.promotion.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class HotPromotionAdapter extends SimpleRecyclerAdapter<InviteInfoModel.DataBean.HotsBean> {
    /**
     * Badge drawables, indexed by adapter positions 0 to 2.
     */
    int[] rankIcons = {R.drawable.share_icon_ny1, R.drawable.share_icon_ny2, R.drawable.share_icon_ny3};

    public HotPromotionAdapter(Context context, List<InviteInfoModel.DataBean.HotsBean> dataList) {
        super(context, R.layout.item_share_hot_promot, dataList);
    }

    @Override
    public void bindItem(ViewHolder holder, final InviteInfoModel.DataBean.HotsBean item) {
        holder.setImageUrl(R.id.head_view_image, item.getHead_url())
                .setText(R.id.share_name_tv, item.getProduct_name())
                .setText(R.id.hot_promotion_desc, item.getProduct_desc())
                .setText(R.id.product_typename_tv, item.getProduct_typename())
                .setText(R.id.week_number_tv, "最近一周推介了" + item.getWeek_total() + "场推介，胜率")
                .setText(R.id.week_title_tv, item.getWin_week_title())
                .setText(R.id.profit_score_tv, item.getProfit_score())
                .setText(R.id.product_rank_tv, item.getProduct_rank())
                .getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getProduct_id() must hold a decimal integer string; Integer.parseInt throws
                // NumberFormatException on anything else, including null or empty.
                context.startActivity(BstProductDetailActivity.createIntent(context, Integer.parseInt(item.getProduct_id())));
            }
        });

        // Guards the three-entry rankIcons array. Later rows have the badge hidden.
        View rankView = holder.getItemView().findViewById(R.id.view_rank);
        if(holder.getPosition() < 3){
            rankView.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.view_rank, rankIcons[holder.getPosition()]);
        } else {
            // Recycled holders may have shown a badge before, so both branches set visibility
            // explicitly. INVISIBLE keeps the badge's space in the layout, unlike GONE.
            rankView.setVisibility(View.INVISIBLE);
        }

    }
}
