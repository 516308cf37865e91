/*
 * Renders a group or package card: image, title, description, optional count, price,
 * struck-through original price and optional reason. The bound item is kept on the holder. A tap
 * opens a screen chosen by the item's kind, and falls back to the package detail for the group id.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class GroupItemDelegate extends ItemViewDelegate<QuickWinListInfo.GroupItem, GroupItemDelegate.GroupViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof QuickWinListInfo.GroupItem;
    }

    @Override
    public GroupViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_newbie_hot_group, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, QuickWinListInfo.GroupItem item,
                         RecyclerView.Adapter adapter, GroupItemDelegate.GroupViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The drawable resource is handed to the loader along with the image address, so a card
        // shows a gray shape rather than an empty image slot while it loads.
        ImageLoader.load(item.getImg(), holder.imageView, R.drawable.shape_solid_gray);
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDesc());

        // An empty count hides its view. Otherwise the count goes through String.format and
        // SpanUtil.setColorSpans with the single color value 0x222222.
        if (TextUtils.isEmpty(item.getCount())) {
            holder.countView.setVisibility(View.GONE);
        } else {
            holder.countView.setVisibility(View.VISIBLE);
            Spanned spanned = SpanUtil.setColorSpans(String.format("",
                    item.getCount()), new int[]{0x222222});
            holder.countView.setText(spanned);
        }

        // The price is always shown, formatted through the global_price_unit string resource with
        // the price as its argument.
        holder.priceView.setText(context.getString(R.string.global_price_unit, item.getPrice()));

        // Visibility is set on every bind because holders are recycled; an original-price view
        // hidden for one item must be shown again for the next.
        if (TextUtils.isEmpty(item.getOriPrice())) {
            holder.oriPriceView.setVisibility(View.GONE);
        } else {
            holder.oriPriceView.setVisibility(View.VISIBLE);
            holder.oriPriceView.setText(context.getString(R.string.global_price_unit, item.getOriPrice()));
        }

        if (TextUtils.isEmpty(item.getReason())) {
            holder.reasonView.setVisibility(View.GONE);
        } else {
            holder.reasonView.setVisibility(View.VISIBLE);
            holder.reasonView.setText(item.getReason());
        }

        // The item is stored last so onClick acts on the card currently displayed.
        holder.item = item;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private QuickWinListInfo.GroupItem item;
        private ImageView imageView;
        private TextView titleView, descView, countView, priceView, oriPriceView, reasonView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.img_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            descView = itemView.findViewById(R.id.desc_tv);
            countView = itemView.findViewById(R.id.count_tv);
            priceView = itemView.findViewById(R.id.price_tv);
            oriPriceView = itemView.findViewById(R.id.ori_price_tv);
            reasonView = itemView.findViewById(R.id.reason_tv);
            //删除线
            oriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap before any bind is ignored because no item is stored.
            if (item == null) {
                return;
            }
            Context context = view.getContext();
            // An empty kind goes straight to the package detail for the item's group id.
            if (TextUtils.isEmpty(item.getKind())) {
                context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
                return;
            }

            // Kind "14" opens the golden top screen and "15" opens the star screen on tab "2".
            // Every other kind takes the same package-detail route as an empty kind.
            switch (item.getKind()) {
                case "14":
                    context.startActivity(new Intent(context, ProductGoldenTopActivity.class));
                    break;
                case "15":
                    context.startActivity(ProductStarActivity.newIntentForTab(context, "2"));
                    break;
                default:
                    context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
                    break;
            }
        }
    }
}
