/*
 * Renders one ProductGoldenTopList row as an icon plus four text fields: times, win info, pure win
 * and the value from getThisProfit. It claims every ProductGoldenTopList item, keeps no reference
 * to the bound item and sets no click handling, so the row is display only.
 */
package com.lansator.bst.biz.product.golden.top;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bstapplib.R;

import java.util.List;

public class GoldenTopProfitDelegate extends ItemViewDelegate<ProductGoldenTopList, GoldenTopProfitDelegate.ProfitViewHolder> {

    @Override
    public ProfitViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_golden_top_profit, parent, false);
        return new ProfitViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductGoldenTopList;
    }

    @Override
    public void onBindViewHolder(List<?> list, ProductGoldenTopList item, RecyclerView.Adapter adapter, ProfitViewHolder holder, int position) {
        // The icon is loaded through ImageLoader from the item's icon value into the holder's
        // ImageView. Every other field is copied directly as text, with no empty or null handling.
        ImageLoader.load(item.getIcon(), holder.icon);
        holder.timesText.setText(item.getTimes());
        holder.winInfoText.setText(item.getWinInfo());
        holder.pureWinText.setText(item.getPureWin());
        holder.profitText.setText(item.getThisProfit());
    }

    static class ProfitViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView timesText;
        private TextView winInfoText;
        private TextView pureWinText;
        private TextView profitText;

        /**
         * Views are looked up once when the holder is created and reused on each bind.
         */
        public ProfitViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            timesText = itemView.findViewById(R.id.times_tv);
            winInfoText = itemView.findViewById(R.id.win_info_tv);
            pureWinText = itemView.findViewById(R.id.pure_win_tv);
            profitText = itemView.findViewById(R.id.profit_tv);
        }
    }
}
