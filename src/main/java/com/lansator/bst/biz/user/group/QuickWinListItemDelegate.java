/*
 * Renders each QuickWinListInfo.GroupItem as a row with an icon, a title, an optional win rate, a
 * description, a view button and a price button, and routes taps by the item's kind. The fragment
 * sets a GroupActionListener on the delegate, and each bind copies it into the holder together
 * with the item. The holder's click handler reads both. Taps on the row or the view button open a
 * screen chosen by kind. Taps on the price button either open the star screen for kind "15" or
 * pass the item to the listener's onPriceClick.
 */
package com.lansator.bst.biz.user.group;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.image.transform.RoundCornerTransform;

import java.util.List;

public class QuickWinListItemDelegate extends ItemViewDelegate<QuickWinListInfo.GroupItem,
        QuickWinListItemDelegate.GroupHolder> {
    /**
     * Copied into each holder on bind, so a later change reaches only holders bound after it.
     */
    private GroupActionListener listener;

    public void setListener(GroupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_quick_win_list, parent, false);
        return new GroupHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, QuickWinListInfo.GroupItem item, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The transformations run in array order: the icon is center-cropped first and then given
        // rounded corners with the radius argument 3. crossFade fades the loaded image in.
        Glide.with(context)
                .load(item.getIcon())
                .transform(new BitmapTransformation[]{
                        new CenterCrop(context), new RoundCornerTransform(context, 3)
                })
                .error(0)
                .placeholder(0)
                .crossFade()
                .into(holder.mImgIv);

        // Stored for the click handler, which otherwise has no access to the bound row's data.
        holder.item = item;
        holder.mTitleTv.setText(item.getTitle());
        // The win-rate label and value are hidden together when there is no rate and shown again
        // otherwise. A recycled holder may still carry the hidden state from an earlier row.
        if (TextUtils.isEmpty(item.getWinRate())) {
            holder.mNear7Tv.setVisibility(View.GONE);
            holder.mWinRateTv.setVisibility(View.GONE);
        } else {
            holder.mNear7Tv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(item.getWinRate());
        }
        holder.mDescTv.setText(item.getDesc());

        // A left description of "5" gives 查阅 (5); a null or empty one gives just 查阅.
        String leftText = !TextUtils.isEmpty(item.getLeftDesc()) ? String.format("查阅 (%s)", item.getLeftDesc()) : "查阅";
        holder.mLeftTv.setText(leftText);

        // Three steps, each able to override the last. An empty price gives 购买, otherwise the
        // price itself. A count description replaces that with "price V (count)", so price "30"
        // and count "3" give 30V (3). Last, a kind "15" item that is already bought shows 更换
        // whatever the price.
        String priceText = TextUtils.isEmpty(item.getPrice()) ? "购买" : item.getPrice();
        priceText = !TextUtils.isEmpty(item.getCountDesc()) ? String.format("%sV (%s)",
                item.getPrice(), item.getCountDesc()) : priceText;
        priceText = TextUtils.equals(item.getKind(), "15") && item.isIsBuy() ? "更换" : priceText;
        holder.mPriceTv.setText(priceText);

        // Refreshed on every bind together with item, so the click handler always uses the
        // delegate's current listener.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof QuickWinListInfo.GroupItem;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.img_iv)
        ImageView mImgIv;
        @BindView(R2.id.gold_iv)
        ImageView mGoldIv;
        @BindView(R2.id.title_tv)
        TextView mTitleTv;
        @BindView(R2.id.near_7_tv)
        TextView mNear7Tv;
        @BindView(R2.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R2.id.desc_tv)
        TextView mDescTv;
        @BindView(R2.id.left_tv)
        TextView mLeftTv;
        @BindView(R2.id.price_tv)
        TextView mPriceTv;

        private QuickWinListInfo.GroupItem item;
        private GroupActionListener listener;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Bound by the view-binding class to item_ll, left_tv and price_tv; the view id chooses
         * the branch.
         */
        @OnClick({R2.id.item_ll, R2.id.left_tv, R2.id.price_tv})
        public void onClick(View view) {
            if (item == null) return;

            int id = view.getId();
            if (id == R.id.item_ll || id == R.id.left_tv) {
                Context context = view.getContext();
                // A null or empty kind makes row and view-button taps do nothing, and it keeps the
                // switch below from receiving null.
                if (TextUtils.isEmpty(item.getKind())) return;

                // Kind "15" opens tab "2" of the star screen, "14" opens the golden-top screen,
                // and any other kind opens the package detail for the group id.
                switch (item.getKind()) {
                    case "15":
                        context.startActivity(ProductStarActivity.newIntentForTab(context, "2"));
                        break;
                    case "14":
                        context.startActivity(new Intent(context, ProductGoldenTopActivity.class));
                        break;
                    default:
                        context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
                        break;
                }
            } else if (id == R.id.price_tv) {
                Context context = view.getContext();

                // Kind "15" always goes to the star screen's tab "2" instead of buying. Other
                // kinds reach onPriceClick only when a listener has been set.
                if (TextUtils.equals("15", item.getKind())) {
                    context.startActivity(ProductStarActivity.newIntentForTab(context, "2"));
                } else if (listener != null) {
                    listener.onPriceClick(item);
                }
            }
        }
    }
}
