/*
 * Renders one purchasable tip item of a product detail list as a RecyclerView row, and sends
 * clicks either to a buy callback or to the analysis detail screen. The delegate claims only
 * BstProductInfoItem objects with status 0. It inflates the row, picks a star icon from the
 * product type, and hands the item and the buy listener to the holder. Each BuyHolder owns a
 * nested match list whose data lives in its own matchList and MatchAdapter. The holder redraws
 * prices, the refund and gift header and the match rows only when a different item instance is
 * bound. setProductType and setBuyListener must be called before rows are bound, because binding
 * reads their current values.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailTjBuyItemDelegate extends ItemViewDelegate<BstProductInfoItem, ProductDetailTjBuyItemDelegate.BuyHolder> {
    /**
     * Copied into each holder on every bind, so a listener set later reaches only the rows bound
     * after that.
     */
    private OnBuyListener buyListener;
    /**
     * Compared with "6" when binding; null or any other value falls back to the star 05 icon.
     */
    private String productType;

    @Override
    public BuyHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_product_detail_tj_buy, parent, false);
        return new BuyHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, BstProductInfoItem item, RecyclerView.Adapter adapter, BuyHolder holder, int position) {
        // The icon is set on every bind, even when setItem below skips its redraw.
        // TextUtils.equals accepts null, so an unset type simply picks star_05.
        if (TextUtils.equals(productType, "6")) {
            holder.mStartIv.setImageResource(R.drawable.icon_product_detail_star_06);
        } else {
            holder.mStartIv.setImageResource(R.drawable.icon_product_detail_star_05);
        }
        // setItem redraws only when the instance differs from the one the holder already shows,
        // while the listener is reassigned on every bind.
        holder.setItem(item);
        holder.listener = buyListener;
    }

    public void setBuyListener(OnBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    public interface OnBuyListener {
        void onBuy(BstProductInfoItem item);
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only items with status 0 are claimed by this delegate.
        return item instanceof BstProductInfoItem && ((BstProductInfoItem) item).getStatus() == 0;
    }


    /**
     * The holder is the click listener for both the buy button and the whole row, and onClick
     * tells them apart by view id.
     */
    static class BuyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.start_iv)
        ImageView mStartIv;
        @BindView(R.id.cart_iv)ImageView mCartIv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.get_score_tv)
        TextView mGetScoreTv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.buy_tips_tv)
        TextView mBuyTipsTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        /**
         * This list object is handed to matchAdapter once, and updateViews refills it in place.
         * Replacing it with a new list would leave the adapter showing the old one.
         */
        private List<BstProductInfoItem.MatchListModel> matchList = new ArrayList<>();
        private MatchAdapter matchAdapter;
        private BstProductInfoItem item;
        private OnBuyListener listener;

        public BuyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 原价加删除线
            mOriPriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            Context context = itemView.getContext();
            mListRv.setLayoutManager(new LinearLayoutManager(context));
            // A one-pixel gray divider is added here in the constructor, once per holder, so
            // rebinding never stacks decorations.
            mListRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                    .size(1).color(ContextCompat.getColor(context, R.color.gray_line)).build());
            matchAdapter = new MatchAdapter(matchList, this);
            mListRv.setAdapter(matchAdapter);
            mBuyTv.setOnClickListener(this);
            itemView.setOnClickListener(this);
            // 不使用加入购物车功能
            mCartIv.setVisibility(View.GONE);
        }

        private void setItem(BstProductInfoItem item) {
            // The check compares references. A null current item or any other instance triggers
            // updateViews, and the same instance returns without touching the views.
            if (this.item == null || (this.item != item)) {
                this.item = item;
                updateViews();
            }
        }

        private void updateViews() {
            // ArrayList.addAll throws NullPointerException on a null argument, so getMatchList
            // must return a list, even an empty one.
            List<BstProductInfoItem.MatchListModel> items = item.getMatchList();

            // 退款 赠送
            updateRefundSpan();

            // The refill runs after the header is built, and notifyDataSetChanged then redraws the
            // nested list with both.
            matchList.clear();
            matchList.addAll(items);
            matchAdapter.notifyDataSetChanged();

            final String buyString = "购买";
            String priceString;
            // Only the parsed value decides the branch, while the display uses the raw string. For
            // example, price "12.5" shows "12.5V", and a value that parses to 0 or below shows the
            // buy label.
            if (NumberUtil.parseDouble(item.getPrice()) > 0) {
                priceString = String.format("%sV", item.getPrice());
            } else {
                priceString = buyString;
            }

            mPriceTv.setText(priceString);

            // Null and empty score info both hide the score line. Otherwise the line is shown with
            // that text.
            if (TextUtils.isEmpty(item.getBuyScoreInfo())) {
                mGetScoreTv.setVisibility(View.GONE);
            } else {
                mGetScoreTv.setVisibility(View.VISIBLE);
                mGetScoreTv.setText(item.getBuyScoreInfo());
            }

            // The original and VIP prices go through the global_price_unit string resource, and
            // each is hidden when its text is empty.
            if (TextUtils.isEmpty(item.getOriginalPrice())) {
                mOriPriceTv.setVisibility(View.GONE);
            } else {
                mOriPriceTv.setText(mOriPriceTv.getResources().getString(R.string.global_price_unit, item.getOriginalPrice()));
                mOriPriceTv.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(item.getVipPrice())) {
                mVipPriceTv.setVisibility(View.GONE);
            } else {
                mVipPriceTv.setText(mVipPriceTv.getResources().getString(R.string.global_price_unit, item.getVipPrice()));
                mVipPriceTv.setVisibility(View.VISIBLE);
            }
            // This block must stay last because it overrides the visibility set above. It hides
            // all three price views, but the score line stays as set.
            if (AppState.isSensitiveData()){
                mOriPriceTv.setVisibility(View.GONE);
                mPriceTv.setVisibility(View.GONE);
                mVipPriceTv.setVisibility(View.GONE);
            }

        }

        /**
         * Builds the header of the nested list: a red bracketed refund tag, then a red gift tag,
         * each optional.
         */
        private void updateRefundSpan() {
            Context context = itemView.getContext();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String refundString = item.getRefund();
            int refundColor = ContextCompat.getColor(context, R.color.home_recommend_red);
            if (!TextUtils.isEmpty(item.getRefund())) {
                // For refund text "X", s is "【X】". The span starts at builder.length() minus
                // s.length(), which is 0 here because nothing was appended before.
                String s = String.format("【%s】", refundString);
                builder.append(s);
                builder.setSpan(new ForegroundColorSpan(refundColor), builder.length() - s.length(),
                        builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (item.isPresent()) {
                builder.append("【赠送】");
                // The literal 4 is the char length of 【赠送】 (two brackets and two characters), so
                // the span covers exactly that tag. Changing the text requires changing this
                // number.
                builder.setSpan(new ForegroundColorSpan(refundColor), builder.length() - 4,
                        builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // The header is set when at least one tag was appended, and cleared otherwise.
            if (!TextUtils.isEmpty(builder)) {
                matchAdapter.setHeader(builder);
            } else {
                matchAdapter.setHeader(null);
            }
        }

        @Override
        public void onClick(View v) {
            // The buy button always goes to the listener. Any other click, i.e. the row, also goes
            // to the listener in sensitive-data mode, and otherwise opens the analysis detail.
            // Both paths do nothing while no item is bound.
            if (v.getId() == R.id.buy_tv) {
                if (listener != null && item != null) {
                    listener.onBuy(item);
                }
            } else {
                if (AppState.isSensitiveData()){
                    if (listener != null && item != null) {
                        listener.onBuy(item);
                    }
                } else {
                    if (item != null) {
                        // The numeric message id is passed as text, e.g. 123 becomes "123".
                        v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), String.valueOf(item.getMessageId())));
                    }
                }
            }
        }
    }
}
