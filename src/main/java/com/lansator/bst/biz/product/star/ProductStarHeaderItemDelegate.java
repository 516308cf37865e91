/*
 * Supplies the header row of a RecyclerView built from ProductStarInfo items, as one delegate
 * among others chosen through isForViewType. onCreateViewHolder2 inflates the header layout into a
 * HeaderHolder, which binds its views through ButterKnife and sets up a nested group adapter once.
 * onBindViewHolder2 hands the holder the item and the current listener. The holder redraws text,
 * visibility and the group section only when it receives a different info instance, while the
 * remind, message and attention selection states are set on every bind. Taps on the header's
 * clickable views and on group tabs come back to the holder, which either updates the shown group
 * item or forwards to ProductStarHeaderListener.
 */
package com.lansator.bst.biz.product.star;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.detail.GroupAdapter;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 头布局ItemView
 */
public class ProductStarHeaderItemDelegate extends ItemViewDelegate {

    /**
     * Copied into each holder at bind time; while it is null, the holder ignores every header
     * click.
     */
    private ProductStarHeaderListener listener;

    public void setListener(ProductStarHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHeaderHolder(inflater, parent, viewType);
    }

    public HeaderHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent is used
        // only for layout params.
        View view = inflater.inflate(R.layout.item_product_star_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType accepting only ProductStarInfo and on the holder coming
        // from onCreateViewHolder2.
        bindHeader(list, (ProductStarInfo) item, adapter, (HeaderHolder) holder, position);
    }

    public void bindHeader(List<?> items, ProductStarInfo item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        // setInfo returns early for the same instance, so the three selection states below are
        // applied outside it; flags changed on an unchanged object still show after a rebind.
        holder.setInfo(item);
        holder.mTjRemindIv.setSelected(item.isIsRemind());
        holder.mMsgReceiveIv.setSelected(item.isIsReceive());
        holder.mAttentionIv.setSelected(item.isAttention());
        // Reassigned on every bind so a recycled holder always reports to the delegate's current
        // listener.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductStarInfo;
    }

    /**
     * Also acts as the group adapter's click listener, so tapping a group tab changes which group
     * item the detail area shows.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder implements GroupAdapter.GroupClickListener {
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
        @BindView(R.id.cur_price_tv)
        TextView mCurPriceTv;
        @BindView(R.id.price_ll)
        LinearLayout mPriceLl;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.tj_remind_iv)
        ImageView mTjRemindIv;
        @BindView(R.id.msg_receive_iv)
        ImageView mMsgReceiveIv;
        @BindView(R.id.tj_attention_iv)
        ImageView mAttentionIv;
        @BindView(R.id.group_rv)
        RecyclerView mGroupRv;
        @BindView(R.id.group_img_iv)
        ImageView mGroupImgIv;
        @BindView(R.id.group_name_tv)
        TextView mGroupNameTv;
        @BindView(R.id.group_price_tv)
        TextView mGroupPriceTv;
        @BindView(R.id.group_ori_price_tv)
        TextView mGroupOriPriceTv;
        @BindView(R.id.group_buy_tv)
        TextView mGroupBuyTv;
        @BindView(R.id.group_left_tv)
        TextView mGroupLeftTv;
        @BindView(R.id.heat_tv)
        TextView mHeatTv;
        @BindView(R.id.heat_ll)
        LinearLayout mHeatLl;
        @BindView(R.id.group_content_rl)
        RelativeLayout mGroupContentRl;
        @BindView(R.id.group_ll)
        LinearLayout mGroupLl;
        @BindView(R.id.group_cv)
        CardView mGroupCv;


        @BindView(R.id.lc_ll)
        LinearLayout mLcLl;

        @BindView(R.id.jc_llc)
        LinearLayoutCompat mJcLlc;
        @BindView(R.id.last_profit_llc)
        LinearLayoutCompat mLastProfitLlc;
        @BindView(R.id.last_profit_tv)
        TextView mLastProfitTv;
        @BindView(R.id.this_profit_llc)
        LinearLayoutCompat mThisProfitLlc;
        @BindView(R.id.this_profit_tv)
        TextView mThisProfitTv;
        @BindView(R.id.left_tv)
        TextView mLeftTv;

        /**
         * Created once per holder and attached to mGroupRv only when there are at least two
         * groups.
         */
        private DiffDelegateAdapter adapter;
        /**
         * Last group list bound; compared with the incoming list to skip rebuilding the group
         * section when nothing changed.
         */
        private List<NewBstProductDetail.GroupEntity> groups;
        /**
         * Group item currently shown in the detail area and sent on buy clicks; stays null until a
         * group with items has been bound.
         */
        private NewBstProductDetail.GroupListItem selectedItem;

        /**
         * Compared by reference in setInfo, not by content.
         */
        ProductStarInfo info;

        ProductStarHeaderListener listener;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The map handed to the trend view pairs the string "1" with the win icon and "0" with
            // the lose icon.
            Map<String, Integer> map = new HashMap<>();
            map.put("1", R.drawable.user_icon_win);
            map.put("0", R.drawable.user_icon_lose);
            mWinTrendView.setMapRes(map);

            // GroupAdapter reports tab clicks to this holder, which handles them in onGroupClick.
            adapter = new DiffDelegateAdapter(false, null);
            GroupAdapter delegate = new GroupAdapter();
            delegate.setListener(this);
            adapter.delegateManager.addDelegate(delegate);

            // setFlags replaces all existing paint flags, so anti-aliasing is passed again
            // alongside the strike-through for the original price.
            mGroupOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Chosen once per holder at creation; later binds never switch these two icons back.
            if (AppState.isSensitiveData()) {
                mTjRemindIv.setImageResource(R.drawable.selector_product_detail_tjtx_sen);
                mMsgReceiveIv.setImageResource(R.drawable.selector_product_detail_dxjs_sen);
            }
        }

        public void setInfo(ProductStarInfo newInfo) {
            // A rebind with the same object skips refreshViews entirely, so edits to that object's
            // text fields do not show until a new instance arrives.
            if (newInfo == info) {
                return;
            }

            info = newInfo;
            refreshViews();
        }

        private void refreshViews() {
            ImageLoader.load(info.getImg(), mImgIv, 2, R.drawable.shape_solid_gray);
            mTitleTv.setText(info.getTitle());
            // An empty rate hides the text; otherwise the styled value from getWinRateSp is shown
            // instead of the raw string.
            if (TextUtils.isEmpty(info.getWinRate())) {
                mWinRateTv.setVisibility(View.GONE);
            } else {
                mWinRateTv.setVisibility(View.VISIBLE);
                mWinRateTv.setText(info.getWinRateSp());
            }

            // The two layouts are exclusive: when isJc is true, the profit rows show and mLcLl
            // hides; otherwise the trend row shows and mJcLlc hides.
            if (info.isJc()) {
                mLcLl.setVisibility(View.GONE);
                mJcLlc.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(info.getLastProfit())) {
                    mLastProfitLlc.setVisibility(View.GONE);
                } else {
                    mLastProfitLlc.setVisibility(View.VISIBLE);
                    mLastProfitTv.setText(info.getLastProfit());
                }
                if (TextUtils.isEmpty(info.getThisProfit())) {
                    mThisProfitLlc.setVisibility(View.GONE);
                } else {
                    mThisProfitLlc.setVisibility(View.VISIBLE);
                    mThisProfitTv.setText(info.getThisProfit());
                }
            } else {
                mLcLl.setVisibility(View.VISIBLE);
                mJcLlc.setVisibility(View.GONE);
                // isEmpty is called directly on the result, so getWinTrade must return a non-null
                // list.
                List<String> winTrade = info.getWinTrade();
                if (winTrade.isEmpty()) {
                    mWinRateLl.setVisibility(View.GONE);
                } else {
                    mWinRateLl.setVisibility(View.VISIBLE);
                    mWinTrendView.setWinTrend(winTrade);
                }
            }

            mCurPriceTv.setText(info.getCurPrice());
            mDescTv.setText(info.getDesc());

            // The remaining count shows only when it is non-empty and parses above zero; for
            // example, "3" shows "剩余场次: 3", while "0" or "" hides the view.
            if (TextUtils.isEmpty(info.getLeft()) || NumberUtil.parseNumber(info.getLeft()) <= 0) {
                mLeftTv.setVisibility(View.GONE);
            } else {
                String left = String.format("剩余场次: %s", info.getLeft());
                mLeftTv.setVisibility(View.VISIBLE);
                mLeftTv.setText(left);
            }

            bindGroups(info.getGroup());
        }

        /**
         * 绑定套餐
         *
         * @param newGroups 新的套餐List
         */
        private void bindGroups(List<NewBstProductDetail.GroupEntity> newGroups) {
            // newGroups must be non-null. An empty list hides the whole card but leaves groups
            // unchanged.
            if (newGroups.isEmpty()) {
                mGroupCv.setVisibility(View.GONE);
            } else {
                mGroupCv.setVisibility(View.VISIBLE);

                Context context = itemView.getContext();
                // When the list equals the last one, nothing below runs, so a group the user
                // picked stays selected across rebinds.
                if (!ListUtil.isEqual(newGroups, groups)) {
                    groups = newGroups;
                    // One group needs no tab row. With two or more, the grid uses one column per
                    // group, so three groups form a single row of three tabs.
                    if (newGroups.size() < 2) {
                        mGroupRv.setVisibility(View.GONE);
                    } else {
                        mGroupRv.setVisibility(View.VISIBLE);
                        mGroupRv.setLayoutManager(new GridLayoutManager(context, newGroups.size()));
                        mGroupRv.setAdapter(adapter);

                        adapter.replaceItems(newGroups);
                    }

                    // groups is non-empty at this point, so this checks whether the first group
                    // has items; its first item becomes the default selection.
                    if (!groups.isEmpty() && !groups.get(0).getList().isEmpty()) {
                        mGroupContentRl.setVisibility(View.VISIBLE);

                        bindGroupItem(groups.get(0).getList().get(0));
                    } else {
                        mGroupContentRl.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * 套餐点击代理
         *
         * @param item 套餐对象
         */
        @Override
        public void onGroupClick(NewBstProductDetail.GroupEntity item) {
            // A group whose list is empty leaves the current selection and the shown details
            // unchanged.
            List<NewBstProductDetail.GroupListItem> list = item.getList();
            if (!list.isEmpty()) {
                bindGroupItem(list.get(0));
            }
        }

        /**
         * 绑定套餐项目的数据
         *
         * @param groupItem 套餐项目
         */
        private void bindGroupItem(NewBstProductDetail.GroupListItem groupItem) {
            selectedItem = groupItem;

            mGroupNameTv.setText(groupItem.getTitle());

            ImageLoader.load(groupItem.getIcon(), mGroupImgIv, R.drawable.shape_solid_gray);

            // For example, countDesc "4" and price "30" give "4/周 30V".
            String pp = String.format("%s/周 %sV", groupItem.getCountDesc(), groupItem.getPrice());
            mGroupPriceTv.setText(pp);

            if (TextUtils.isEmpty(groupItem.getOriPrice())) {
                mGroupOriPriceTv.setVisibility(View.GONE);
            } else {
                mGroupOriPriceTv.setVisibility(View.VISIBLE);
                String txt = String.format("原价: %sV", groupItem.getOriPrice());
                mGroupOriPriceTv.setText(txt);
            }

            // The group's remaining count is parsed, and zero or less hides the row; unlike the
            // header count, no empty-string check comes first.
            if (NumberUtil.parseNumber(groupItem.getLeft()) <= 0) {
                mGroupLeftTv.setVisibility(View.GONE);
            } else {
                mGroupLeftTv.setVisibility(View.VISIBLE);
                int color = ContextCompat.getColor(itemView.getContext(), R.color.main_color);
                // The text with the bracketed count is passed to SpanUtil.applyColors together
                // with a single color, main_color, and the resulting Spanned is shown.
                Spanned span = SpanUtil.applyColors(String.format("剩余场次: [%s场]", groupItem.getLeft()), new int[]{color});
                mGroupLeftTv.setText(span);
            }

            if (TextUtils.isEmpty(groupItem.getHeat())) {
                mHeatLl.setVisibility(View.GONE);
            } else {
                mHeatLl.setVisibility(View.VISIBLE);
                mHeatTv.setText(groupItem.getHeat());
            }
        }

        /**
         * These five ids match the views the binding class wires to this method.
         */
        @OnClick({R.id.group_buy_tv, R.id.tj_remind_iv, R.id.msg_receive_iv, R.id.price_ll, R.id.tj_attention_iv})
        public void onClick(View view) {
            // listener is null until the first bind, so clicks arriving before then are dropped.
            if (listener == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.price_ll) {
                listener.onPriceClick(info);
            } else if (id == R.id.group_buy_tv) {
                // Buying needs a selected group item; without one, the tap does nothing.
                if (selectedItem != null) {
                    listener.onGroupBuyClick(selectedItem);
                }
            } else if (id == R.id.tj_remind_iv) {
                listener.onRemindClick();
            } else if (id == R.id.tj_attention_iv) {
                listener.onAttentionClick();
            } else if (id == R.id.msg_receive_iv) {
                listener.onMsgReceiveClick(info);
            }
        }
    }
}
