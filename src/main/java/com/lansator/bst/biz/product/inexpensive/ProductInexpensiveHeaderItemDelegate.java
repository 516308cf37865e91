/*
 * Shows the ProductStarInfo header row of the inexpensive-product list and turns taps on it into
 * HeaderActionListener calls. createViewHolder inflates the header layout into a HeaderHolder,
 * whose constructor binds its fields and sets up the win-trend icons. bindItem updates the content
 * and the remind, receive and change toggle states, then hands the delegate's listener to the
 * holder. The holder dispatches clicks by view id to that listener.
 */
package com.lansator.bst.biz.product.inexpensive;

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
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductInexpensiveHeaderItemDelegate extends ItemViewDelegate<ProductStarInfo, ProductInexpensiveHeaderItemDelegate.HeaderHolder> {

    /**
     * Copied into the holder during bindItem, so a listener set later reaches an existing holder
     * only on its next bind.
     */
    private HeaderActionListener listener;

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int klass) {
        View view = inflater.inflate(R.layout.item_product_inexpensive_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void bindItem(List<?> items, ProductStarInfo item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        // bind redraws text and image only for a new instance, while the toggle states below are
        // applied again on every bind.
        holder.bind(item);
        holder.mTjRemindIv.setSelected(item.isIsRemind());
        holder.mMsgReceiveIv.setSelected(item.isIsReceive());
        // The change icon is enabled only once the item is bought and shown selected only while it
        // is not, so the two states are always opposite.
        holder.mChangeIv.setSelected(!item.isIsBuy());
        holder.mChangeIv.setEnabled(item.isIsBuy());
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductStarInfo;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        ProductStarInfo starInfo;

        @BindView(R.id.img_iv)
        ImageView mImgIv;

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.win_trade_ll)
        LinearLayout mWinRateLl;

        @BindView(R.id.win_trend_view)
        RecommendWinTrendView mWinTrendView;

        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;

        @BindView(R.id.desc_tv)
        TextView mDescTv;

        @BindView(R.id.tj_remind_iv)
        ImageView mTjRemindIv;

        @BindView(R.id.msg_receive_iv)
        ImageView mMsgReceiveIv;

        @BindView(R.id.change_iv)
        ImageView mChangeIv;

        @BindView(R.id.left_tv)
        TextView mLeftTv;

        HeaderActionListener listener;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Map<String, Integer> map = new HashMap<>();
            // Trend values map to icons: "1" shows the win icon and "0" the lose icon.
            map.put("1", R.drawable.user_icon_win);
            map.put("0", R.drawable.user_icon_lose);
            mWinTrendView.setMapRes(map);

            // When AppState reports sensitive data, the remind and receive icons switch to their
            // alternate selectors.
            if (AppState.isSensitiveData()) {
                mTjRemindIv.setImageResource(R.drawable.selector_product_detail_tjtx_sen);
                mMsgReceiveIv.setImageResource(R.drawable.selector_product_detail_dxjs_sen);
            }
        }

        public void bind(ProductStarInfo starInfo) {
            // The check compares references, so rebinding the same object skips reloading the
            // image and text, and a field changed on that same instance is not redrawn.
            if (starInfo != this.starInfo) {
                this.starInfo = starInfo;
                updateViews();
            }
        }

        private void updateViews() {
            ImageLoader.load(starInfo.getImg(), mImgIv, 2, R.drawable.shape_solid_gray);
            mTitleTv.setText(starInfo.getTitle());
            // A null or empty win rate hides the rate text; otherwise the formatted value from
            // getWinRateSp is shown. The GONE branch also resets a recycled holder.
            if (TextUtils.isEmpty(starInfo.getWinRate())) {
                mWinRateTv.setVisibility(View.GONE);
            } else {
                mWinRateTv.setVisibility(View.VISIBLE);
                mWinRateTv.setText(starInfo.getWinRateSp());
            }

            mDescTv.setText(starInfo.getDesc());

            // The count is shown only when it is non-empty and parses above zero. For example, "3"
            // gives "剩余场次: 3", while "0" hides the view.
            if (!TextUtils.isEmpty(starInfo.getLeft()) && NumberUtil.parseInt(starInfo.getLeft()) > 0) {
                String left = String.format("剩余场次: %s", starInfo.getLeft());
                mLeftTv.setVisibility(View.VISIBLE);
                mLeftTv.setText(left);
            } else {
                mLeftTv.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.tj_remind_iv, R.id.msg_receive_iv, R.id.recharge_ll, R.id.change_iv})
        public void onClick(View view) {
            // With no listener, because the holder is not yet bound or the delegate has none, taps
            // are dropped.
            if (listener == null) {
                return;
            }

            int id = view.getId();
            if (id == R.id.recharge_ll) {
                // Only the recharge area sends data, the ProductStarInfo currently bound; the
                // other three ids call methods without arguments.
                listener.onItemClick(starInfo);
            } else if (id == R.id.tj_remind_iv) {
                listener.onRemindClick();
            } else if (id == R.id.change_iv) {
                listener.onChangeClick();
            } else if (id == R.id.msg_receive_iv) {
                listener.onMsgReceiveClick();
            }
        }
    }
}
