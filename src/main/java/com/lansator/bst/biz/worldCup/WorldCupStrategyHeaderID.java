/*
 * Draws one top product row in the World Cup strategy header, showing its head image, name and one
 * weekly figure, and opens the product's detail page when the row is tapped. The setDataType value
 * on the delegate decides which figure is shown, and every row bound by this instance uses it.
 * TYPE_WIN_RATE shows the win rate with a percent sign, and any other value shows the sales
 * figure. The win title line only appears when the entry has one. Each holder keeps its bound
 * entry for the click handler.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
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

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class WorldCupStrategyHeaderID extends ItemViewDelegate {
    /**
     * These are the values for setDataType. Any value other than TYPE_WIN_RATE, including the
     * default 0, takes the sales branch.
     */
    public static final int TYPE_WIN_RATE = 1;
    public static final int TYPE_SALE = 2;

    /**
     * This is read at bind time, so after a change only rows bound later pick it up; rows already
     * on screen keep their old label until they are rebound.
     */
    private int dataType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        return createItemHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(items, (WorldCupStrategyHeader.TopBean) data, adapter, (ItemHolder) holder, position);
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public ItemHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        // layoutResId is ignored, and item_world_cup_strategy_header is always inflated.
        View itemView = inflater.inflate(R.layout.item_world_cup_strategy_header, parent, false);

        return new ItemHolder(itemView);
    }


    public void bindItem(List<?> items, WorldCupStrategyHeader.TopBean data, RecyclerView.Adapter adapter, ItemHolder holder, int position) {


        //set data
        ImageLoader.load(data.getHeadUrl(), holder.headIv, R.drawable.shape_solid_gray);
        holder.nameTv.setText(data.getProductName());
        if (dataType == TYPE_WIN_RATE) {
            holder.typeNameTv.setText("胜率");
            // The %% prints a literal percent sign, so a win week value of "65" shows as "65%".
            holder.dataTv.setText(String.format("%s%%", data.getWinWeek()));
        } else {
            holder.typeNameTv.setText("销量");
            holder.dataTv.setText(data.getConsumeWeek());
        }

        // Visibility is set in both branches because holders are recycled: without the VISIBLE
        // call, a row once bound with no title would stay hidden after being bound to an entry
        // that has one.
        if (TextUtils.isEmpty(data.getWinWeekTitle())) {
            holder.winTitleTv.setVisibility(View.GONE);
        } else {
            holder.winTitleTv.setVisibility(View.VISIBLE);
            holder.winTitleTv.setText(data.getWinWeekTitle());
        }
        // The entry is stored last so the click handler opens the product that is currently shown.
        holder.topBean=data;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof WorldCupStrategyHeader.TopBean;
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * These fields are filled by ButterKnife.bind in the constructor, which fails if any of
         * these ids is missing from the layout.
         */
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.data_tv)
        TextView dataTv;
        @BindView(R.id.win_title_tv)
        TextView winTitleTv;

        WorldCupStrategyHeader.TopBean topBean;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is clickable, not just one child view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder that has never been bound ignores taps. Otherwise the product id string is
            // parsed to an int for the detail page intent.
            if(topBean!=null){
                Context context=view.getContext();
                context.startActivity(BstProductDetailActivity.createIntent(context, NumberUtil.parseInt(topBean.getProductId())));
            }
        }
    }
}
