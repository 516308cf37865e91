/*
 * Draws one tip entry inside a day group of a promotion package, choosing the texts and the price
 * button state from the entry's status. Status 0 shows a clickable price button tagged with the
 * entry and hides the tip behind a prompt. Status 1 shows the tip and a purchased label, and
 * status 2 shows the tip with the price button gone. The listener given to the constructor
 * receives the price clicks and finds the tapped entry through the view tag.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bstapplib.R;

import java.util.List;

public class PromotionBuyAdapter extends ItemViewDelegate<GroupDetailModel.TjsBean.TjBean,PromotionBuyAdapter.ViewDataHolder> {

    /**
     * One listener is shared by every row. PromotionDetailActivity reads the TjBean back from the
     * button's tag.
     */
    View.OnClickListener clickListener;


    public PromotionBuyAdapter(View.OnClickListener clickListener){

        this.clickListener=clickListener;

    }


    @Override
    public ViewDataHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_promotion_detail_buy, parent, false);
        return new ViewDataHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, final GroupDetailModel.TjsBean.TjBean item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {

        holder.against_tv.setText(item.getAgainst());

        holder.start_time_tv.setText(item.getMatch_time());

        // The button is selected for any non-zero status. Status 1 leaves it visible and selected,
        // while status 2 and above hide it.
        holder.price_tv.setSelected(item.getStatus() != 0);
        holder.price_tv.setVisibility(item.getStatus() == 0 || item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        if (item.getStatus() == 0) {
            // The tag lets the single shared listener know which entry was tapped.
            holder.price_tv.setTag(item);
            holder.price_tv.setOnClickListener(clickListener);//设置点击事件
            // For example, price 10 gives "购买需（10V)".
            holder.price_tv.setText("购买需（" + item.getPrice() + "V)");
            holder.tj_tv.setText("购买后查看方案详情");
            // Unbought entries never show the result image. For statuses 1 and 2, the check
            // further down decides.
            holder.state_view.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            holder.tj_tv.setText(item.getTj());
            holder.price_tv.setText("已购买");
        } else if (item.getStatus() == 2) {
            holder.tj_tv.setText(item.getTj());
        }


        // In these two states, result_code 1 shows the result image and any other code hides it.
        if (item.getStatus() == 2 || item.getStatus() == 1) {
            holder.state_view.setVisibility(item.getResult_code() == 1 ? View.VISIBLE : View.GONE);
        }

        // The state label is shown for every status except 0.
        holder.tj_state.setVisibility(item.getStatus() != 0 ? View.VISIBLE : View.GONE);


    }

    @Override
    public boolean isForViewType(@NonNull Object item) {

        // This delegate accepts every TjBean whatever its status, unlike the status-0 filters of
        // PromotionDetailBuyAdapter and ProductDetailTjBuyItemDelegate.
        return item instanceof GroupDetailModel.TjsBean.TjBean;
    }


    static class ViewDataHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tj_tv)
        TextView tj_tv;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.state_view)
        ImageView state_view;
        @BindView(R.id.tj_state)
        TextView tj_state;
        @BindView(R.id.start_time_tv)
        TextView start_time_tv;
        @BindView(R.id.against_tv)
        TextView against_tv;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
