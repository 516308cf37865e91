/*
 * Draws one TjBean row with its tj text and its against text. result_code 1 gets red text and a
 * visible state icon. Any other code gets gray text and the icon hidden.
 */
package com.lansator.bst.biz.product.detail;

import android.graphics.Color;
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

public class PromotionNoBuyAdapter extends ItemViewDelegate<GroupDetailModel.TjsBean.TjBean, PromotionNoBuyAdapter.ViewDataHolder> {

    @Override
    public ViewDataHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_promotion_detail_no_buy, parent, false);
        return new ViewDataHolder(view);
    }

    @Override
    public void bindData(List<?> items, GroupDetailModel.TjsBean.TjBean tjBeanEntity, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.tv_info.setText(tjBeanEntity.getTj());
        holder.tv_matchvs.setText(tjBeanEntity.getAgainst());
        // Both the color and the icon are set in every case, so recycled rows reset properly. For
        // example, result_code 1 gives #FF0000 with state_view visible, while 0 or 2 gives #979797
        // with state_view gone.
        holder.tv_info.setTextColor(Color.parseColor(tjBeanEntity.getResult_code() == 1 ? "#FF0000" : "#979797"));
        holder.state_view.setVisibility(tjBeanEntity.getResult_code() == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Claims every TjBean; the nested list in PromotionDetailNoBuyAdapter registers only this
        // delegate.
        return items instanceof GroupDetailModel.TjsBean.TjBean;
    }

    static class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info)
        TextView tv_info;

        @BindView(R.id.tv_matchvs)
        TextView tv_matchvs;

        @BindView(R.id.state_view)
        ImageView state_view;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
