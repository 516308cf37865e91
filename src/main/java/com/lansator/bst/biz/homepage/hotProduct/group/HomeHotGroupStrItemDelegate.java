/*
 * Renders list entries of type 2 as strategy cards through the ItemViewDelegate adapter scheme.
 * createHolder inflates item_home_hot_product_strategy into a PkgHolder. The holder sizes its
 * image to one third of the screen width less 32 dp, once when it is created. bindGroupItem then
 * fills the holder from a QuickWinListInfo.GroupItem, using getImg for the picture and hiding
 * optional rows whose text is empty. The holder keeps the bound item and listener so its taps can
 * open the package detail or report a purchase.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.user.group.GroupActionListener;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class HomeHotGroupStrItemDelegate extends ItemViewDelegate {

    /**
     * Copied into each holder at bind time; holders bound before a change keep the old listener
     * until rebound.
     */
    private GroupActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // Both casts assume isForViewType accepted the item and createHolder made the holder.
        bindGroupItem(items, (QuickWinListInfo.GroupItem) item, adapter, (PkgHolder) viewHolder, position);
    }

    public void setListener(GroupActionListener listener) {
        this.listener = listener;
    }

    public PkgHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_hot_product_strategy, parent, false);
        return new PkgHolder(view);
    }

    public void bindGroupItem(List<?> items, final QuickWinListInfo.GroupItem model, final RecyclerView.Adapter adapter,
                              final PkgHolder holder, int position) {
        // The image comes from getImg; its box was already sized in the holder constructor, so
        // binding does not touch its layout.
        ImageLoader.load(model.getImg(), holder.mImgIv);
        holder.mTitleTv.setText(model.getTitle());
        // Each optional row has its visibility set on both branches so a recycled holder never
        // keeps a row hidden from its previous item.
        if (TextUtils.isEmpty(model.getWinInfo())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(model.getWinInfo());
        }
        // The buyer title and count are shown or hidden together; a null or empty person text
        // hides both.
        if (TextUtils.isEmpty(model.getPerson())) {
            holder.mBuyerTitleTv.setVisibility(View.GONE);
            holder.mBuyerCountTv.setVisibility(View.GONE);
        } else {
            holder.mBuyerTitleTv.setVisibility(View.VISIBLE);
            holder.mBuyerCountTv.setVisibility(View.VISIBLE);
            holder.mBuyerCountTv.setText(model.getPerson());
        }
        holder.mDescTv.setText(model.getDesc());
        holder.mPriceTv.setText(String.format("", model.getPrice()));
        if (TextUtils.isEmpty(model.getVipPrice())) {
            holder.mVipPriceTv.setVisibility(View.GONE);
        } else {
            holder.mVipPriceTv.setVisibility(View.VISIBLE);
            holder.mVipPriceTv.setText(String.format("", model.getVipPrice()));
        }

        // The count title and value are paired the same way on getCountDay.
        if (TextUtils.isEmpty(model.getCountDay())) {
            holder.mCountTitleTv.setVisibility(View.GONE);
            holder.mCountTv.setVisibility(View.GONE);
        } else {
            holder.mCountTitleTv.setVisibility(View.VISIBLE);
            holder.mCountTv.setVisibility(View.VISIBLE);
            holder.mCountTv.setText(model.getCountDay());
        }

        // Refreshed on every bind so taps act on the currently shown item.
        holder.groupItem = model;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only GroupItem entries with type 2 match; type 1 goes to HomeHotGroupPkgItemDelegate.
        return data instanceof QuickWinListInfo.GroupItem && ((QuickWinListInfo.GroupItem) data).getType() == 2;
    }

    static class PkgHolder extends RecyclerView.ViewHolder {
        /**
         * The height is computed as width times numerator divided by denominator, multiplying
         * first so integer division truncates once.
         */
        private static final int IMAGE_RATIO_NUMERATOR = 1;
        private static final int IMAGE_RATIO_DENOMINATOR = 3;

        GroupActionListener listener;
        QuickWinListInfo.GroupItem groupItem;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.buyer_title_tv)
        TextView mBuyerTitleTv;
        @BindView(R.id.buyer_count_tv)
        TextView mBuyerCountTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.count_title_tv)
        TextView mCountTitleTv;
        @BindView(R.id.count_tv)
        TextView mCountTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;
        @BindView(R.id.item_ll)
        LinearLayout mItemLl;

        /**
         * Sizing happens once per holder because it depends only on the screen, not on the bound
         * item.
         */
        public PkgHolder(View itemView) {
            super(itemView);
            // Binding must run first, since the sizing below reads mImgIv.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // For example, if the screen is 1080 px and dip2px returns 96, the width is 984 and
            // the height is 984 * 1 / 3 = 328 px.
            int imageWidth = ScreenUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32f);
            ViewGroup.LayoutParams layoutParams = mImgIv.getLayoutParams();
            // 1:3比例
            layoutParams.height = imageWidth * IMAGE_RATIO_NUMERATOR / IMAGE_RATIO_DENOMINATOR;
            // The changed params are set back so the view picks up the new height.
            mImgIv.setLayoutParams(layoutParams);
        }


        @OnClick({R.id.item_ll, R.id.buy_tv})
        public void onClick(View view) {
            Context context = view.getContext();
            int id = view.getId();
            // A row tap opens the package detail for the bound group id; a buy tap goes to the
            // listener and does nothing when none is set.
            if (id == R.id.item_ll) {
                // 点击item
                context.startActivity(PackageDetailActivity.createIntent(context, groupItem.getGroupId()));
            } else if (id == R.id.buy_tv) {
                // 点击购买
                if (listener != null)
                    listener.onBuyClick(groupItem);
            }
        }
    }
}
