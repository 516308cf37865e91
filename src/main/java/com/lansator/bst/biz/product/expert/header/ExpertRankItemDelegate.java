/*
 * Renders a header item that ranks up to three experts by either win rate or sales, with two tabs
 * to switch between the rankings. The delegate inflates the item layout into a RankHolder and
 * passes each RankData item to the holder's bind. bind stores the data and forces the win tab.
 * switchTab fills the three rows from the chosen list and stores each row's model as that row
 * view's tag. A tab click calls switchTab again, while a click on a filled row reads the tag and
 * opens the detail screen for that expert id.
 */
package com.lansator.bst.biz.product.expert.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Collections;
import java.util.List;

public class ExpertRankItemDelegate extends ItemViewDelegate<ExpertRankItemDelegate.RankData, ExpertRankItemDelegate.RankHolder> {

    /**
     * Adapter entry point for creating views; forwards to createRankHolder, which is public and
     * can also be called directly.
     */
    @Override
    public RankHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createRankHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List data, RankData o, RecyclerView.Adapter adapter, RankHolder holder, int position) {
        bindRankHolder(data, o, adapter, holder, position);
    }

    /**
     * Inflates with attachToRoot false so the row takes layout params from parent while the
     * RecyclerView does the attaching.
     */
    public RankHolder createRankHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_expert_header_rank, parent, false);
        return new RankHolder(root);
    }

    /**
     * Only the item itself is used; the list, adapter and position are ignored, and rebinding the
     * same RankData instance returns early inside bind.
     */
    public void bindRankHolder(List data, RankData o, RecyclerView.Adapter adapter, RankHolder holder, int position) {
        holder.bind(o);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof RankData;
    }

    /**
     * Pair of ranking lists for the header; either list may be null.
     */
    public static class RankData {
        private List<RaidersModle> winList, saleList;

        public RankData(List<RaidersModle> winList, List<RaidersModle> saleList) {
            this.winList = winList;
            this.saleList = saleList;
        }

        /**
         * Returns an immutable empty list for null, so switchTab can call size() and hide all rows
         * without a null check.
         */
        public List<RaidersModle> getWinList() {
            return winList == null ? Collections.<RaidersModle>emptyList() : winList;
        }

        public List<RaidersModle> getSaleList() {
            return saleList == null ? Collections.<RaidersModle>emptyList() : saleList;
        }
    }

    /**
     * The package-private fields below are assigned directly by the generated binding class in
     * this package.
     */
    static class RankHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_win_tv)
        TextView mRankWinTv;
        @BindView(R.id.rank_sale_tv)
        TextView mRankSaleTv;
        @BindView(R.id.head1_iv)
        CircleImageView mHead1Iv;
        @BindView(R.id.header_fl)
        FrameLayout mHeaderFl;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.win_layout_view)
        LinearLayout mWinLayoutView;
        @BindView(R.id.expert_name1_tv)
        TextView mExpertName1Tv;
        @BindView(R.id.core1_tv)
        TextView mCore1Tv;
        @BindView(R.id.win_info1_tv)
        TextView mWinInfo1Tv;
        @BindView(R.id.desc1_tv)
        TextView mDesc1Tv;
        @BindView(R.id.match1_tv)
        TextView mMatch1Tv;
        @BindView(R.id.head2_iv)
        CircleImageView mHead2Iv;
        @BindView(R.id.expert_name2_tv)
        TextView mExpertName2Tv;
        @BindView(R.id.win_info2_tv)
        TextView mWinInfo2Tv;
        @BindView(R.id.desc2_tv)
        TextView mDesc2Tv;
        @BindView(R.id.tag2_tv)
        TextView mTag2Tv;
        @BindView(R.id.win_rate2_tv)
        TextView mWinRate2Tv;
        @BindView(R.id.head3_iv)
        CircleImageView mHead3Iv;
        @BindView(R.id.expert_name3_tv)
        TextView mExpertName3Tv;
        @BindView(R.id.win_info3_tv)
        TextView mWinInfo3Tv;
        @BindView(R.id.desc3_tv)
        TextView mDesc3Tv;
        @BindView(R.id.tag3_tv)
        TextView mTag3Tv;
        @BindView(R.id.win_rate3_tv)
        TextView mWinRate3Tv;
        @BindView(R.id.item1_ll)
        LinearLayout mItem1Ll;
        @BindView(R.id.item2_rl)
        RelativeLayout mItem2Rl;
        @BindView(R.id.item3_rl)
        RelativeLayout mItem3Rl;

        /**
         * Values held in currentTab; bind writes -1 to mean no tab has been drawn yet.
         */
        private static final int TAB_WIN = 0;
        private static final int TAB_SALE = 1;

        public RankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 当前tab,0胜利数，1热销数
         */
        private int currentTab = TAB_WIN;

        /**
         * Last bound item, compared by reference in bind and read by switchTab.
         */
        RankData data;


        /**
         * The tab labels' selected state is set before switchTab, so tapping the current tab again
         * only reapplies the same selection, and switchTab returns early. Row clicks open the
         * detail screen only when the row's tag holds a RaidersModle, which switchTab stores when
         * it fills that row.
         */
        @OnClick({R.id.rank_win_tv, R.id.rank_sale_tv, R.id.item1_ll, R.id.item2_rl, R.id.item3_rl})
        public void onViewClicked(View view) {
            Context context = view.getContext();
            int id = view.getId();
            if (id == R.id.rank_win_tv) {
                mRankWinTv.setSelected(true);
                mRankSaleTv.setSelected(false);
                switchTab(TAB_WIN);
            } else if (id == R.id.rank_sale_tv) {
                mRankWinTv.setSelected(false);
                mRankSaleTv.setSelected(true);
                switchTab(TAB_SALE);
            } else if (id == R.id.item1_ll || id == R.id.item2_rl || id == R.id.item3_rl) {
                // A row that has not been filled since the holder was created has no tag, so its
                // click does nothing.
                if (view.getTag() != null && view.getTag() instanceof RaidersModle) {
                    RaidersModle model = (RaidersModle) view.getTag();
                    context.startActivity(ExpertDetailActivity.start(context, model.getExpert_id()));
                }
            }
        }

        /**
         * 绑定数据
         */
        public void bind(RankData data) {
            // 数据不一致才刷新
            if (this.data == data) return;

            // 由于切换tab逻辑检查了两个值,所以这里初始化为不相等的值就行
            currentTab = -1;
            // Each new item resets both tab labels and forces the win tab, so a recycled holder
            // never keeps the sales tab from its previous item.
            this.data = data;
            mRankWinTv.setSelected(true);
            mRankSaleTv.setSelected(false);

            switchTab(TAB_WIN);
        }

        /**
         * Returns when tab is already current. Otherwise it records the tab, then picks the win
         * list or the sale list and writes the matching label text on all three rows.
         */
        private void switchTab(int tab) {
            if (currentTab == tab) return;
            currentTab = tab;

            // With no data there is nothing to draw; currentTab is already updated, and bind later
            // resets it to -1 so its own switchTab call still runs.
            if (this.data == null) return;
            List<RaidersModle> dataList = this.data.getWinList();

            String tag = "胜率";
            if (currentTab == TAB_SALE) {
                tag = "热销";
                dataList = this.data.getSaleList();
            }
            mTagTv.setText(tag);
            mTag2Tv.setText(tag);
            mTag3Tv.setText(tag);

            // Each row is shown and filled only when the list has an entry for it. Rows without
            // an entry are hidden, so they never show an expert from another list.
            mItem1Ll.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            mItem2Rl.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            mItem3Rl.setVisibility(dataList.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            // Example: with a two-entry list, rows one and two are visible and row three
            // invisible; rows one and two are filled, and the method returns at the size check
            // before row three.
            if (dataList.size() < 1) return;
            RaidersModle raidersModle = dataList.get(0);
            // The tag is what onViewClicked reads to find the expert for this row.
            mItem1Ll.setTag(raidersModle);
            ImageLoader.displayAvatar(raidersModle.getHead(), mHead1Iv);
            mExpertName1Tv.setText(raidersModle.getExpert_name());
            // An empty win title collapses the line with GONE instead of leaving blank space.
            if (TextUtils.isEmpty(raidersModle.getWin_title())) {
                mWinInfo1Tv.setVisibility(View.GONE);
            } else {
                mWinInfo1Tv.setVisibility(View.VISIBLE);
                mWinInfo1Tv.setText(raidersModle.getWin_title());
            }
            // The win tab shows the weekly win value followed by a percent sign, for example 65
            // becomes 65%. The sales tab shows the weekly buy value as returned.
            if (currentTab == TAB_WIN) {
                mWinRateTv.setText(String.format("%s%%", raidersModle.getWin_week()));
            } else {
                mWinRateTv.setText(raidersModle.getBuy_week());
            }

            // Only row one has a match line; rows two and three set the summary alone.
            mDesc1Tv.setText(raidersModle.getSummary());
            mMatch1Tv.setText(raidersModle.getNew_match());

            if (dataList.size() < 2) return;
            raidersModle = dataList.get(1);
            mItem2Rl.setTag(raidersModle);
            ImageLoader.displayAvatar(raidersModle.getHead(), mHead2Iv);
            mExpertName2Tv.setText(raidersModle.getExpert_name());
            if (TextUtils.isEmpty(raidersModle.getWin_title())) {
                mWinInfo2Tv.setVisibility(View.GONE);
            } else {
                mWinInfo2Tv.setVisibility(View.VISIBLE);
                mWinInfo2Tv.setText(raidersModle.getWin_title());
            }
            if (currentTab == TAB_WIN) {
                // Same rule as row one, written into this row's own rate view.
                mWinRate2Tv.setText(String.format("%s%%", raidersModle.getWin_week()));
            } else {
                mWinRate2Tv.setText(raidersModle.getBuy_week());
            }
            mDesc2Tv.setText(raidersModle.getSummary());

            // Row three is filled only when the list has at least three entries; entries beyond
            // the third are never shown.
            if (dataList.size() < 3) return;
            raidersModle = dataList.get(2);
            mItem3Rl.setTag(raidersModle);
            ImageLoader.displayAvatar(raidersModle.getHead(), mHead3Iv);
            mExpertName3Tv.setText(raidersModle.getExpert_name());
            if (TextUtils.isEmpty(raidersModle.getWin_title())) {
                mWinInfo3Tv.setVisibility(View.GONE);
            } else {
                mWinInfo3Tv.setVisibility(View.VISIBLE);
                mWinInfo3Tv.setText(raidersModle.getWin_title());
            }
            if (currentTab == TAB_WIN) {
                mWinRate3Tv.setText(String.format("%s%%", raidersModle.getWin_week()));
            } else {
                mWinRate3Tv.setText(raidersModle.getBuy_week());
            }
            mDesc3Tv.setText(raidersModle.getSummary());
        }
    }
}
