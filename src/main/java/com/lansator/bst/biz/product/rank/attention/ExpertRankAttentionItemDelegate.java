/*
 * Renders one ExpertRankAttentionItem row: the expert's photo, name, summary and weekly win rate,
 * plus either a detail hint or the first recommendation with its price state. The adapter's
 * delegate manager asks isForViewType to pick this delegate, creates an ExpertHolder through
 * onCreateViewHolder, and binds through onBindViewHolder, which forwards to bindItem. The holder
 * keeps the bound item so a tap on the row can open that item's product detail screen.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ExpertRankAttentionItemDelegate extends ItemViewDelegate<ExpertRankAttentionItem, ExpertRankAttentionItemDelegate.ExpertHolder> {

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, ExpertRankAttentionItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    public ExpertHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates without attaching, leaving the RecyclerView to add the row itself.
        View view = inflater.inflate(R.layout.item_expert_rank_attention_list, parent, false);
        return new ExpertHolder(view);
    }

    public void bindItem(List<?> items, ExpertRankAttentionItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        holder.itemView.getContext();
        // Stored for the click handler; set again on every bind because holders are reused for
        // other rows.
        holder.item = item;
        ImageLoader.loadImage(item.getHead(), holder.mImgIv);
        holder.mExpertNameTv.setText(item.getExpertName());
        holder.mSummaryTv.setText(item.getSummary());
        // The win-rate row is hidden when the value is null or empty; otherwise a value such as 65
        // is shown as 65%, the doubled percent sign being a literal.
        if (TextUtils.isEmpty(item.getWinWeek())) {
            holder.mWinRateLl.setVisibility(View.GONE);
        } else {
            holder.mWinRateLl.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(String.format("%s%%", item.getWinWeek()));
        }
        // With no recommendations the detail text takes the place of the title and price row; both
        // branches set all three visibilities, so a recycled holder never keeps the previous row's
        // state.
        if (item.getTj().isEmpty()) {
            holder.mDetailTv.setVisibility(View.VISIBLE);
            holder.mTitleTv.setVisibility(View.GONE);
            holder.mPriceLl.setVisibility(View.GONE);
        } else {
            holder.mDetailTv.setVisibility(View.GONE);
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mPriceLl.setVisibility(View.VISIBLE);

            // Only the first recommendation is shown, even when the list holds more.
            TjListItem productItem = item.getTj().get(0);
            holder.mTitleTv.setText(productItem.getTitle());
            holder.mDeadlineTv.setText(productItem.getOtherInfo());
            // Original and VIP prices start hidden on each bind, and only status "0" can show them
            // again, each only when its value is non-empty.
            holder.mOriPriceTv.setVisibility(View.GONE);
            holder.mVipPriceTv.setVisibility(View.GONE);
            // The status string picks the price label: "0" and any unknown status show the price
            // through global_price_unit, "1", "3" and "4" show fixed labels, and "2" hides the
            // label.
            switch (productItem.getStatus()) {
                case "0":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    // Every status that shows the label sets its selected flag, since a reused
                    // holder may still carry the selected state that only status "1" turns on.
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, productItem.getPrice()));
                    if (!TextUtils.isEmpty(productItem.getOriginalPrice())) {
                        holder.mOriPriceTv.setVisibility(View.VISIBLE);
                        holder.mOriPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, productItem.getOriginalPrice()));
                    }
                    if (!TextUtils.isEmpty(productItem.getVipPrice())) {
                        holder.mVipPriceTv.setVisibility(View.VISIBLE);
                        holder.mVipPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, productItem.getVipPrice()));
                    }
                    break;
                case "1":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(true);
                    holder.mPriceTv.setText("已查阅");
                    break;
                case "2":
                    holder.mPriceTv.setVisibility(View.GONE);
                    break;
                case "3":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText("可查阅");
                    break;
                case "4":
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    holder.mPriceTv.setText("限免");
                    break;
                default:
                    holder.mPriceTv.setVisibility(View.VISIBLE);
                    holder.mPriceTv.setSelected(false);
                    // Unlike status "0", unknown statuses show only the main price and never the
                    // original or VIP price.
                    holder.mPriceTv.setText(holder.itemView.getResources().getString(R.string.global_price_unit, productItem.getPrice()));
                    break;
            }

        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches by runtime type, so subclasses of ExpertRankAttentionItem also bind here.
        return item instanceof ExpertRankAttentionItem;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.deadline_tv)
        TextView mDeadlineTv;
        @BindView(R.id.price_ll)
        LinearLayout mPriceLl;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.win_rate_ll)
        LinearLayout mWinRateLl;
        @BindView(R.id.detail_tv)
        TextView mDetailTv;

        ExpertRankAttentionItem item; // 绑定关联的bean对象

        public ExpertHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the view fields before bindItem can run.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_ll)
        public void onClick(View view) {
            // The ID check limits the handler to the row container, the only view the binding
            // attaches it to.
            if (view.getId() == R.id.item_ll) {
                final Context context = view.getContext();
                // Nothing opens when the row was never bound or the item carries no product ID.
                if (item != null && !TextUtils.isEmpty(item.getProductId()))
                    context.startActivity(BstProductDetailActivity.createIntent(context, item.getProductId()));
            }
        }
    }
}
