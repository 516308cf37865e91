/*
 * Renders one expert entry in the list: avatar, name, summary, recent win trend, weekly win rate,
 * follow state and an optional block for a new paid recommendation. isForViewType accepts only
 * ExpertEntity items, so other item types fall to other delegates. Each bind stores the entity and
 * the delegate's current listener in the holder. The holder's click handler sends taps on the
 * follow icon and on the rest of the row to that listener.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.content.Context;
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

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 专家列表条目
 */
public class MeetingExpertItemDelegate extends ItemViewDelegate {
    /**
     * Copied into each holder at bind time, so it must be set before rows are bound; a later
     * change reaches only rows bound after it.
     */
    private OnExpertItemListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createExpertHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having matched an ExpertEntity and on the holder coming
        // from createExpertHolder.
        bindExpert(items, (MeetingExpertListInfo.ExpertEntity) item, adapter, (ExpertHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MeetingExpertListInfo.ExpertEntity;
    }

    public MeetingExpertItemDelegate.ExpertHolder createExpertHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_meeting_expert_list, parent, false);
        return new MeetingExpertItemDelegate.ExpertHolder(itemView);
    }

    public void bindExpert(List<?> items, MeetingExpertListInfo.ExpertEntity item, RecyclerView.Adapter adapter, MeetingExpertItemDelegate.ExpertHolder holder, int position) {
        Context context = holder.itemView.getContext();

        ImageLoader.loadImage(item.getHead(), holder.mHeadIv, R.drawable.bg_default_header);
        holder.mExpertNameTv.setText(item.getExpertName());
        holder.mSummaryTv.setText(item.getSummary());

        // The "near 7" label is hidden when there is no trend data, but the trend view still gets
        // the list, empty or not.
        if (item.getWinTrend().isEmpty()) {
            holder.mNear7Tv.setVisibility(View.GONE);
        } else {
            holder.mNear7Tv.setVisibility(View.VISIBLE);
        }
        holder.mWinTrendView.setWinTrend(item.getWinTrend());
        // The win-rate value and its title are shown or hidden together, depending on whether the
        // weekly text is empty.
        if (TextUtils.isEmpty(item.getWinWeek())) {
            holder.mWinRateTv.setVisibility(View.GONE);
            holder.mWinRateTitle.setVisibility(View.GONE);
        } else {
            holder.mWinRateTitle.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(item.getWinWeek());
        }

        // The selected state drives the follow icon's look; after a successful toggle the fragment
        // rebinds the row through notifyItemChanged.
        holder.mAttentionIv.setSelected(item.isAttention());

        // Views inside the new-recommendation block are filled only when hasNew is true; otherwise
        // the whole block is hidden, so stale text left from a recycled row never shows.
        if (item.hasNew()) {
            holder.mNewTjLl.setVisibility(View.VISIBLE);
            holder.mTitleTv.setText(item.getNewMatch());

            // Each of the three prices is formatted with the shared price-unit string and hidden
            // on its own when empty; for example, a missing VIP price hides only that field.
            if (TextUtils.isEmpty(item.getNewPrice())) {
                holder.mPriceTv.setVisibility(View.GONE);
            } else {
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getNewPrice()));
            }

            if (TextUtils.isEmpty(item.getOriginalPrice())) {
                holder.mOriPriceTv.setVisibility(View.GONE);
            } else {
                holder.mOriPriceTv.setVisibility(View.VISIBLE);
                holder.mOriPriceTv.setText(context.getString(R.string.global_price_unit, item.getOriginalPrice()));
            }

            if (TextUtils.isEmpty(item.getVipPrice())) {
                holder.mVipPriceTv.setVisibility(View.GONE);
            } else {
                holder.mVipPriceTv.setVisibility(View.VISIBLE);
                holder.mVipPriceTv.setText(context.getString(R.string.global_price_unit, item.getVipPrice()));
            }

            holder.mDeadlineTv.setText(item.getNewOther());
        } else {
            holder.mNewTjLl.setVisibility(View.GONE);
        }

        // Refreshed on every bind so that clicks on a recycled holder report the entity it shows
        // now.
        holder.expert = item;
        holder.listener = listener;
    }

    /**
     * Holds the row's bound views plus the entity and listener from the last bind.
     */
    static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.attention_iv)
        ImageView mAttentionIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.win_trend_view)
        RecommendWinTrendView mWinTrendView;
        @BindView(R.id.near_7_tv)
        TextView mNear7Tv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.win_rate_title)
        TextView mWinRateTitle;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.deadline_tv)
        TextView mDeadlineTv;
        @BindView(R.id.new_tj_ll)
        LinearLayout mNewTjLl;


        MeetingExpertListInfo.ExpertEntity expert;
        OnExpertItemListener listener;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Draws the original price struck through, with anti-aliasing; this is set once per
            // holder because holders are reused.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            itemView.setOnClickListener(this);
            mAttentionIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both fields are null until the first bind, so earlier clicks are ignored. A tap on
            // the follow icon passes getAdapterPosition, the row's position in the adapter
            // counting the header spacer, which the fragment later uses for notifyItemChanged. Any
            // other tap on the row opens the expert.
            if (expert != null && listener != null) {
                if (v.getId() == R.id.attention_iv) {
                    listener.onAttentionClick(expert, getAdapterPosition());
                } else {
                    listener.onExpertClick(expert);
                }
            }
        }
    }

    public void setListener(OnExpertItemListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the fragment: a row tap opens the expert's details, and a follow tap toggles
     * following.
     */
    public interface OnExpertItemListener {
        void onExpertClick(MeetingExpertListInfo.ExpertEntity expert);

        void onAttentionClick(MeetingExpertListInfo.ExpertEntity expert, int position);
    }
}
