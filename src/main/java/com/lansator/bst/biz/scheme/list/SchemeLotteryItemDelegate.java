/*
 * Renders one SchemeListInfo.ListEntity as a lottery scheme card in a delegate-based RecyclerView
 * adapter. isForViewType claims every ListEntity, onCreateViewHolder2 inflates the card into a
 * SchemeHolder, and onBindViewHolder2 casts both arguments and calls bindHolder. bindHolder fills
 * in the texts and chooses which status views show from the entity's status code. One shared click
 * listener serves the follow button and the content area of every row. It reads the entity from
 * the clicked view's tag, sends follow taps to the optional OnFollowClickListener and opens
 * BuyTogetherDetailsActivity for content taps.
 */
package com.lansator.bst.biz.scheme.list;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.scheme.list.detail.BuyTogetherDetailsActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description :方案列表(彩票)
 */

public class SchemeLotteryItemDelegate extends ItemViewDelegate {
    /**
     * Optional; while it is null, follow taps do nothing.
     */
    private OnFollowClickListener followListener;

    /**
     * One listener instance serves every row. The row's data comes from the tag that bindHolder
     * sets, so a recycled holder always reports the entity it currently shows.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // instanceof is already false for null. Views tagged with anything else are ignored.
            if (null != v.getTag() && v.getTag() instanceof SchemeListInfo.ListEntity) {
                SchemeListInfo.ListEntity item = (SchemeListInfo.ListEntity) v.getTag();
                int id = v.getId();
                if (id == R.id.follow_tv) {
                    if (null != followListener) {
                        followListener.onFollowClick(item);
                    }
                } else if (id == R.id.content_ll) {
                    // Opens the detail screen for the tapped entity's schemeId, using the tapped
                    // view's context.
                    Intent intent = BuyTogetherDetailsActivity.newIntent(v.getContext(), item.getSchemeId());
                    v.getContext().startActivity(intent);
                }
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts hold only because isForViewType accepts ListEntity alone and createHolder
        // always returns a SchemeHolder.
        bindHolder(items, (SchemeListInfo.ListEntity) data, adapter, (SchemeHolder) holder, position);
    }

    public interface OnFollowClickListener {
        void onFollowClick(SchemeListInfo.ListEntity item);
    }

    public void setFollowListener(OnFollowClickListener followListener) {
        this.followListener = followListener;
    }

    public SchemeHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = inflater.inflate(R.layout.item_lottery_scheme_list, parent, false);
        return new SchemeHolder(itemView);
    }

    public void bindHolder(List<?> items, SchemeListInfo.ListEntity data, RecyclerView.Adapter adapter, SchemeHolder holder, int position) {
        ImageLoader.displayAvatar(data.getExpertHead(), holder.mExpertImgIv);
        holder.mExpertNameTv.setText(data.getExpertName());
        holder.mLabelKindTv.setText(data.getTypeName());
        // TextUtils.isEmpty is true for null as well as "", so the record label hides in both
        // cases.
        if (TextUtils.isEmpty(data.getExpertRecord())) {
            holder.mLabelWinTv.setVisibility(View.GONE);
        } else {
            holder.mLabelWinTv.setVisibility(View.VISIBLE);
            holder.mLabelWinTv.setText(data.getExpertRecord());
        }
        // For example, an expertBonus of "120" shows as 往期奖金: 120.
        holder.mHistoryMoneyTv.setText(String.format("往期奖金: %s", data.getExpertBonus()));
        holder.mStrategyContentTv.setText(data.getStrategy());
        holder.mCountInfoTv.setText(data.getCountInfoTx(holder.mCountInfoTv.getContext()));
        String lotteryTime = String.format("%s %s 截止", data.getTypeName(), data.getBuyDeadline());
        holder.mLotteryTimeTv.setText(lotteryTime);
        holder.mShopTv.setText(data.getShopName());
        String expertBet = String.format("专家领投: %s", data.getMinGuarantee());
        holder.mExpertBetTv.setText(expertBet);
        // Holders are recycled, so every status-dependent view is hidden first and each case then
        // shows only what applies. mFollowTv is not reset here; each case sets it, so a status
        // outside "1"–"4" leaves it as the previous row had it.
        holder.mFinishStatusTv.setVisibility(View.GONE);
        holder.mReturnRateNameTv.setVisibility(View.GONE);
        holder.mReturnRateTv.setVisibility(View.GONE);
        holder.mHitRl.setVisibility(View.GONE);
        // A switch on a String throws NullPointerException for null, so getStatus must return a
        // value.
        switch (data.getStatus()) {
            // Status "1": shows the return rate, and the follow button is visible, enabled and
            // labelled 立即跟单.
            case "1": {
                holder.mReturnRateNameTv.setVisibility(View.VISIBLE);
                holder.mReturnRateTv.setVisibility(View.VISIBLE);
                holder.mReturnRateTv.setText(data.getReturnRate());
                holder.mFollowTv.setVisibility(View.VISIBLE);
                holder.mFollowTv.setEnabled(true);
                holder.mFollowTv.setText("立即跟单");
                break;
            }
            // Status "2": shows the closed label 已关闭 and removes the follow button.
            case "2": {
                holder.mFinishStatusTv.setVisibility(View.VISIBLE);
                holder.mFinishStatusTv.setText("已关闭");
                holder.mFollowTv.setVisibility(View.GONE);
                break;
            }
            case "3": {
                // For a hit, the bonus panel replaces the follow button, e.g. a bonus of "50"
                // shows 50元. A miss shows 未中奖 both as the status and on a disabled follow button.
                if (data.isHit()) {
                    holder.mHitRl.setVisibility(View.VISIBLE);
                    holder.mHitBonusTv.setText(String.format("%s元", data.getBonus()));
                    holder.mFollowTv.setVisibility(View.GONE);
                } else {
                    holder.mFinishStatusTv.setVisibility(View.VISIBLE);
                    holder.mFinishStatusTv.setText("未中奖");
                    holder.mFollowTv.setVisibility(View.VISIBLE);
                    holder.mFollowTv.setEnabled(false);
                    holder.mFollowTv.setText("未中奖");
                }
                break;
            }
            // Status "4": shows the closed label with a disabled follow button reading 已取消.
            case "4": {
                holder.mFinishStatusTv.setVisibility(View.VISIBLE);
                holder.mFinishStatusTv.setText("已关闭");
                holder.mFollowTv.setVisibility(View.VISIBLE);
                holder.mFollowTv.setEnabled(false);
                holder.mFollowTv.setText("已取消");
                break;
            }
        }
        // Tags are refreshed on every bind so the shared listener sees this row's entity. While
        // mFollowTv is disabled, Android does not deliver its clicks.
        holder.mFollowTv.setTag(data);
        holder.mFollowTv.setOnClickListener(itemClickListener);
        holder.mContentLl.setTag(data);
        holder.mContentLl.setOnClickListener(itemClickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Every ListEntity is claimed, so no other delegate in the same adapter can render this
        // type.
        return data instanceof SchemeListInfo.ListEntity;
    }

    static class SchemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expert_red_img_iv)
        ImageView mExpertRedImgIv;
        @BindView(R.id.expert_bg_fl)
        FrameLayout mExpertBgFl;
        @BindView(R.id.expert_img_iv)
        ImageView mExpertImgIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.expert_name_layout)
        LinearLayoutCompat mExpertNameLayout;
        @BindView(R.id.label_kind_tv)
        TextView mLabelKindTv;
        @BindView(R.id.label_win_tv)
        TextView mLabelWinTv;
        @BindView(R.id.info_layout)
        LinearLayout mInfoLayout;
        @BindView(R.id.finishStatusTv)
        TextView mFinishStatusTv;
        @BindView(R.id.return_rate_name_tv)
        TextView mReturnRateNameTv;
        @BindView(R.id.return_rate_tv)
        TextView mReturnRateTv;
        @BindView(R.id.follow_tv)
        TextView mFollowTv;
        @BindView(R.id.hit_rl)
        RelativeLayout mHitRl;
        @BindView(R.id.strategy_title_tv)
        TextView mStrategyTitleTv;
        @BindView(R.id.strategy_content_tv)
        TextView mStrategyContentTv;
        @BindView(R.id.count_info_tv)
        TextView mCountInfoTv;
        @BindView(R.id.lottery_time_tv)
        TextView mLotteryTimeTv;
        @BindView(R.id.shop_tv)
        TextView mShopTv;
        @BindView(R.id.expert_bet_tv)
        TextView mExpertBetTv;
        @BindView(R.id.content_ll)
        LinearLayout mContentLl;
        @BindView(R.id.wave_view)
        View mWaveView;
        @BindView(R.id.red_line)
        View mRedLine;
        @BindView(R.id.history_money_tv)
        TextView mHistoryMoneyTv;
        @BindView(R.id.hit_bonus_tv)
        TextView mHitBonusTv;

        SchemeHolder(View itemView) {
            super(itemView);
            // Each @BindView id is required by default, so item_lottery_scheme_list must contain
            // all of them with the declared widget types, or binding throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
