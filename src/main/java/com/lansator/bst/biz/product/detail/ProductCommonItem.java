/*
 * Delegate that draws any product info item as a card with a price, a win badge, match text and a
 * purchase deadline. The generic RecyclerView callbacks cast to the concrete item and holder types
 * and forward to createItemHolder and bindItem. So it must only receive holders it created. Status
 * 0 marks an item still to buy, status 1 one already viewed, and the result code decides the win
 * badge.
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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ProductCommonItem extends ItemViewDelegate {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts every product info item whatever its status, while the buy and member delegates
        // accept only status 0.
        return item instanceof BstProductInfoItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts assume the holder came from this delegate's onCreateViewHolder; a holder from
        // another delegate throws ClassCastException.
        bindItem(items, (BstProductInfoItem) item, adapter, (ViewHolder) holder, position);
    }

    public ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_free_area, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(List<?> items, final BstProductInfoItem item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        final boolean isBuy = item.getStatus() == 0;
        final boolean isLook = item.getStatus() == 1;
        // getResult must not return null. Result codes "1" and "2" both count as a win.
        final boolean isWin = item.getResult().equals("1") || item.getResult().equals("2");
        String match;
        // For items still to buy, the first match's pairing text is used, falling back to the
        // item's match text when the list is empty.
        if (isBuy && item.getMatchList().size() > 0) {
            match = item.getMatchList().get(0).getMatchVs();
        } else {
            match = item.getMatch();
        }

        // Status 0 shows the price, status 1 shows the viewed label, and any other status hides
        // it. The badge shows only for non-buy items with result 1 or 2; for example, status 1
        // with result "2" shows "已查阅" plus the badge.
        holder.mPrice.setVisibility(isBuy || isLook ? View.VISIBLE : View.GONE);
        holder.mWinImg.setVisibility(!isBuy && isWin ? View.VISIBLE : View.GONE);
        // A price that parses above zero shows the amount followed by "V)"; otherwise the plain
        // buy label is shown.
        if (isBuy)
            holder.mPrice.setText(NumberUtil.toDouble(item.getPrice()) > 0 ? item.getPrice() + "V)" : "购买");
        else if (isLook) {
            holder.mPrice.setText("已查阅");
        }
        holder.mDesc.setText(match);
        holder.mTime.setText(" 截至购买 " + item.getMatchTime());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mHeadImg)
        CircleImageView mHeadImg;
        @BindView(R.id.mExpert)
        TextView mExpert;
        @BindView(R.id.mTime)
        TextView mTime;
        @BindView(R.id.mDesc)
        TextView mDesc;
        @BindView(R.id.mPrice)
        TextView mPrice;
        @BindView(R.id.mWinImg)
        ImageView mWinImg;


        public ViewHolder(final View itemView) {
            super(itemView);
            // Binding in the constructor fills all six fields once per holder, so bindItem can use
            // them on every reuse.
            ButterKnife.bind(this, itemView);

        }

    }
}
