/*
 * Renders the time-limited product rows. isForViewType claims ProductPinLimitItem objects,
 * createLimitHolder inflates the row and binds its views, and bindLimitItem hands the delegate's
 * price listener and the item to the holder. The holder then fills the image, title, prices,
 * status and a countdown. Each holder observes its context's lifecycle when that context is a
 * LifecycleOwner, and it destroys its countdown view on ON_DESTROY. A tap on the row opens the
 * analysis detail screen, and a tap on the price goes to the listener set through setListener.
 */
package com.lansator.bst.biz.product.free.pin;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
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

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.sign.SignCalendar;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.pin.ProductPinLimitItem;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class ProductPinLimitItemDelegate extends ItemViewDelegate<ProductPinLimitItem, ProductPinLimitItemDelegate.LimitHolder> {
    /**
     * Shared by every holder and copied into each one on bind.
     */
    private OnPriceClickListener listener;

    @Override
    public LimitHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createLimitHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull ProductPinLimitItem item, @NonNull RecyclerView.Adapter adapter, @NonNull LimitHolder holder, int position) {
        bindLimitItem(items, item, adapter, holder, position);
    }

    public void setListener(OnPriceClickListener listener) {
        this.listener = listener;
    }

    public LimitHolder createLimitHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_pin_limit, parent, false);
        return new LimitHolder(view);
    }

    public void bindLimitItem(@NonNull List<?> items, @NonNull ProductPinLimitItem item, @NonNull RecyclerView.Adapter<?> adapter, @NonNull LimitHolder holder, int position) {
        // Assigned on every bind, so a recycled holder uses the listener that is current now.
        holder.listener = listener;
        holder.bindItem(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductPinLimitItem;
    }

    static class LimitHolder extends RecyclerView.ViewHolder implements LifecycleObserver {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.count_down_view)
        AnalysisCountDownView mCountDownView;
        @BindView(R.id.time_ll)
        LinearLayout mTimeLl;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;

        private ProductPinLimitItem item;

        private OnPriceClickListener listener;

        LimitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // Registration happens once per holder, when it is created; a row whose context is not
            // a LifecycleOwner never gets onDestroy.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
        }

        @OnClick({R.id.item_ll, R.id.price_tv})
        public void onClick(View v) {
            if (item == null) {
                return;
            }

            Context context = v.getContext();
            // The row opens the analysis detail for the item's id, while the price only reports to
            // the listener, which leaves the purchase flow to the host.
            switch (v.getId()) {
                case R.id.item_ll:
                    context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId()));
                    break;

                case R.id.price_tv:
                    if (item != null && listener != null) {
                        listener.onPriceClick(item);
                    }
                    break;
            }
        }

        /**
         * Binding the same item instance again skips updateViews, so its countdown keeps running
         * instead of being restarted. A different instance redraws the whole row even if its data
         * is equal.
         */
        public void bindItem(@NonNull ProductPinLimitItem item) {
            if (this.item != item) {
                this.item = item;

                updateViews();
            }
        }

        private void updateViews() {
            Context context = itemView.getContext();
            ImageLoader.load(item.getProductImg(), mImgIv);
            mTitleTv.setText(item.getTitleContent(context, mTimeTv));

            // The original price is shown only for non-empty text, formatted through the price
            // unit string.
            if (TextUtils.isEmpty(item.getOriPrice())) {
                mOriPriceTv.setVisibility(View.GONE);
            } else {
                mOriPriceTv.setVisibility(View.VISIBLE);
                mOriPriceTv.setText(context.getString(R.string.global_price_unit, item.getOriPrice()));
            }

            // Status "0" shows a tappable price and the buy label. Statuses "1" and "2" show a
            // fixed label and disable the price view, so taps on it no longer reach onClick. Any
            // other value leaves these views as they were.
            switch (item.getStatus()) {
                case "0":
                    mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
                    mPriceTv.setEnabled(true);
                    mBuyTv.setVisibility(View.VISIBLE);
                    break;

                case "1":
                    mPriceTv.setText("已购买");
                    mPriceTv.setEnabled(false);
                    mBuyTv.setVisibility(View.GONE);
                    break;

                case "2":
                    mPriceTv.setText("已过期");
                    mPriceTv.setEnabled(false);
                    mBuyTv.setVisibility(View.GONE);
                    break;
            }

            // Stops any countdown left from an earlier item before a new one may be started.
            mCountDownView.cancelTimer();
            // The limit time is read as seconds, so "120" becomes 120000 milliseconds.
            Long limitMillSec = NumberUtil.parseLong(item.getLimitTime()) * 1000L;
            // The countdown row appears only for a non-empty, positive limit that isPast does not
            // report as passed; in every other case it is hidden.
            if (!TextUtils.isEmpty(item.getLimitTime()) && limitMillSec > 0 && !SignCalendar.isPast(limitMillSec)) {
                mTimeLl.setVisibility(View.VISIBLE);
                mCountDownView.setTime(limitMillSec);
            } else {
                mTimeLl.setVisibility(View.GONE);
            }
        }

        /**
         * Called on the owner's ON_DESTROY so that the countdown view is destroyed along with the
         * screen.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            mCountDownView.destroy();
        }
    }

    /**
     * Implemented by the host to handle a tap on a row's price.
     */
    interface OnPriceClickListener {
        void onPriceClick(ProductPinLimitItem item);
    }
}
