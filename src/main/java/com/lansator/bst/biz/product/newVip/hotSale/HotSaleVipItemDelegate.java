/*
 * Builds and binds the product rows of the hot-sale list. createHolder inflates the row, and the
 * holder binds its views once. bindItem then fills each field from a HotSaleItem: grade color,
 * new-analysis count, weekly win title, share button, name, win rate and specialty, avatar,
 * description, rebate, price and a row of win or loss icons. Each bind ends by storing the item
 * and listener on the holder. Its click handler passes that item to onShare for the share button,
 * or to onDetail for any other tap on the row.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.vip.HotSaleItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class HotSaleVipItemDelegate extends ItemViewDelegate<HotSaleItem, HotSaleVipItemDelegate.HotSaleHolder> {

    /**
     * Copied into each holder on bind, so a listener set after rows are bound reaches them only
     * when they are bound again.
     */
    private ItemListener listener;

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public HotSaleHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List<?> list, HotSaleItem hotSaleItem, RecyclerView.Adapter adapter,
                                 HotSaleHolder holder, int position) {
        bindItem(list, hotSaleItem, adapter, holder, position);
    }

    public HotSaleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_hot_sale_vip_list, parent, false);
        return new HotSaleHolder(view);
    }

    public void bindItem(List<?> list, HotSaleItem hotSaleItem, RecyclerView.Adapter adapter,
                         HotSaleHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Grades 1, 2 and 3 each set a fixed indicator color. Any other grade sets nothing and
        // leaves whatever color the view already had.
        switch (hotSaleItem.getGrade()) {
            case "1":
                holder.mIndicatorView.setBackgroundColor(Color.parseColor("#c4493e"));
                break;
            case "2":
                holder.mIndicatorView.setBackgroundColor(Color.parseColor("#e77f1c"));
                break;
            case "3":
                holder.mIndicatorView.setBackgroundColor(Color.parseColor("#1c9de7"));
                break;
        }

        // The count line appears only when the count is non-empty and parses to a nonzero number;
        // for example "3" shows it and "0" hides it.
        if (!TextUtils.isEmpty(hotSaleItem.getNewCount()) && NumberUtil.parseInt(hotSaleItem.getNewCount()) != 0) {
            holder.mNewCountTv.setVisibility(View.VISIBLE);
            holder.mNewCountTv.setText(String.format("已发布%s条分析", hotSaleItem.getNewCount()));
        } else {
            holder.mNewCountTv.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(hotSaleItem.getWinWeekTitle())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(hotSaleItem.getWinWeekTitle());
        }

        // INVISIBLE rather than GONE keeps the share button's space, so the layout does not shift
        // between items with and without a link.
        holder.mVipShareTv.setVisibility(TextUtils.isEmpty(hotSaleItem.getShareUrl()) ? View.INVISIBLE : View.VISIBLE);

        holder.mProductNameTv.setText(hotSaleItem.getProductName());
        // %% prints a literal percent sign after the win rate; a win rate of 65 shows as 65%.
        String msg = String.format("胜率: %s%%  擅长: %s", hotSaleItem.getWinWeek(), hotSaleItem.getProductTypename());
        holder.mProductInfoTv.setText(msg);
        ImageLoader.displayAvatar(hotSaleItem.getExpertHead(), holder.mExpertHeadIv);
        holder.mExpertDescTv.setText(hotSaleItem.getProductDesc());
        holder.mRebateTv.setText(String.format("返¥%s", hotSaleItem.getRebate()));
        holder.mNewPriceTv.setText(context.getString(R.string.global_price_unit, hotSaleItem.getNewPrice()));

        List<String> winTrend = hotSaleItem.getWinTrend();
        // Holders are reused, so the previous item's icons are removed before new ones are added.
        holder.mWinTrendLl.removeAllViews();
        if(winTrend.size() != 0) {
            holder.mRecordLl.setVisibility(View.VISIBLE);

            // Each icon is a 12 dp square with a 4 dp left gap, converted to pixels for the layout
            // params.
            int iconWid = AbViewUtil.dip2px(context, 12);
            int margin = AbViewUtil.dip2px(context, 4);

            for (String s : winTrend) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconWid,iconWid);
                params.leftMargin = margin;
                // "1" gets the win icon and "0" the loss icon; any other value still adds an empty
                // icon slot.
                if(TextUtils.equals(s,"1")) {
                    iv.setImageResource(R.drawable.user_icon_win);
                } else if(TextUtils.equals(s,"0")) {
                    iv.setImageResource(R.drawable.user_icon_lose);
                }
                holder.mWinTrendLl.addView(iv,params);
            }
        } else {
            // INVISIBLE keeps the record row's height for items with no trend.
            holder.mRecordLl.setVisibility(View.INVISIBLE);
        }
        // Storing the item here lets onClick act on whichever item the holder currently shows.
        holder.listener = listener;
        holder.item = hotSaleItem;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HotSaleItem;
    }

    static class HotSaleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.indicator_view)
        View mIndicatorView;
        @BindView(R.id.vip_share_tv)
        TextView mVipShareTv;
        @BindView(R.id.product_name_tv)
        TextView mProductNameTv;
        @BindView(R.id.product_info_tv)
        TextView mProductInfoTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.expert_head_iv)
        ImageView mExpertHeadIv;
        @BindView(R.id.expert_desc_tv)
        TextView mExpertDescTv;
        @BindView(R.id.new_price_tv)
        TextView mNewPriceTv;
        @BindView(R.id.old_price_tv)
        TextView mOldPriceTv;
        @BindView(R.id.rebate_tv)
        TextView mRebateTv;
        @BindView(R.id.win_trend_ll)
        LinearLayout mWinTrendLl;
        @BindView(R.id.record_ll)
        LinearLayout mRecordLl;
        @BindView(R.id.newCount_tv)
        TextView mNewCountTv;

        ItemListener listener;
        HotSaleItem item;

        public HotSaleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The old-price text paint gets its underline flag and antialiasing once, when the
            // holder is created.
            mOldPriceTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mOldPriceTv.getPaint().setAntiAlias(true);
            itemView.setOnClickListener(this);
            mVipShareTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind, when no item or listener is stored, are ignored.
            if(listener == null || item == null) return;

            // Only the share view's id goes to onShare; the row-wide listener on itemView sends
            // every other click to onDetail.
            if(v.getId() == R.id.vip_share_tv) {
                listener.onShare(item);
            } else {
                listener.onDetail(item);
            }
        }
    }

    public interface ItemListener {
        void onShare(HotSaleItem item);

        void onDetail(HotSaleItem item);
    }
}
