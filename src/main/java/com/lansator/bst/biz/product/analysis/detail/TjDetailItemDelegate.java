/*
 * Supplies the list item for a TjDetailInfo entry in a delegate-based RecyclerView adapter. It
 * claims any item that is a TjDetailInfo, inflates the header content layout and hands the item to
 * a holder whose views ButterKnife binds. The overridden onCreateViewHolder2 and onBindViewHolder2
 * only forward to the public createDetailHolder and bindDetail, which a subclass can override to
 * change inflation or binding.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class TjDetailItemDelegate extends ItemViewDelegate<TjDetailInfo, TjDetailItemDelegate.DetailHolder> {
    @Override
    public DetailHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createDetailHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, TjDetailInfo item, RecyclerView.Adapter adapter, DetailHolder holder, int position) {
        bindDetail(items, item, adapter, holder, position);
    }

    public DetailHolder createDetailHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself. Passing the
        // parent still lets the layout params resolve against it.
        View v = inflater.inflate(R.layout.item_tj_detail_header_content, parent, false);
        return new DetailHolder(v);
    }

    public void bindDetail(List<?> items, TjDetailInfo item, RecyclerView.Adapter adapter, DetailHolder holder, int position) {
        // Only the item is used here. The items, adapter and position arguments are accepted only
        // to match the delegate signature.
        holder.setInfo(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any TjDetailInfo, including a subclass instance, is routed to this delegate. Other item
        // types are left to other delegates.
        return item instanceof TjDetailInfo;
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        CircleImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.desc_tv)
        TextView mExpertDescTv;
        /**
         * This field is bound to a TextView, not an image view.
         */
        @BindView(R.id.attention_iv)
        TextView mAttentionIv;

        @BindView(R.id.expert_info_fl)
        FrameLayout mExpertInfoFl;

        @BindView(R.id.relation_fl)
        FrameLayout mNearInfoFl;

        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.audio_play_btn)
        NormalAudioPlayButton mAudioPlayBtn;


        @BindView(R.id.pay_ll)
        LinearLayout mPayLl;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.grade_tv)
        TextView mGradeTv;
        @BindView(R.id.count_down_tv)
        AnalysisCountDownView mCountDownView;
        @BindView(R.id.refund_tv)
        TextView mRefundTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;
        @BindView(R.id.bargain_price_tv)
        TextView mBargainPriceTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;

        @BindView(R.id.time_ll)
        LinearLayout mTimeLl;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        @BindView(R.id.label_ll)
        LinearLayout mLabelLl;
        @BindView(R.id.label_tv)
        TextView mLabelTv;

        @BindView(R.id.hot_ll)
        LinearLayout mHotLl;
        @BindView(R.id.hot_tv)
        TextView mHotTv;

        @BindView(R.id.match_rv)
        RecyclerView mMatchRv;

        @BindView(R.id.trend_view)
        RecommendWinTrendView mTrendView;

        @BindView(R.id.tj_info_tv)
        TextView mTjInfoTv;
        @BindView(R.id.buyer_count_tv)
        TextView mBuyerCountTv;

        @BindView(R.id.buyer_count_ll)
        LinearLayout mBuyerCountLl;

        @BindView(R.id.review_ll)
        LinearLayout mReviewLl;
        @BindView(R.id.review_tv)
        TextView mReviewTv;

        @BindView(R.id.article_ll)
        LinearLayout mArticleLl;
        @BindView(R.id.article_tv)
        TextView mArticleTv;

        /**
         * The last item passed to setInfo. It stays null until the first bind.
         */
        private TjDetailInfo info;

        public DetailHolder(View itemView) {
            super(itemView);
            // Must run after super so that itemView is set. Each id named in the annotations must
            // exist in the inflated layout, or binding fails for that required view.
            ButterKnife.bind(this, itemView);
        }

        private void setInfo(TjDetailInfo info) {
            // Compares references, so binding the same instance again does nothing. An equal but
            // distinct object still replaces the stored one.
            if (this.info != info) {
                this.info = info;

            }
        }
    }
}
