/*
 * Adapter delegate for the LimitEntity section. Each holder contains a nested list of the entity's
 * filtered TjListItem rows, two tabs (yp_tv and jc_tv) that set the entity's jc flag and reload
 * that list, a more button that opens VipWorldLimitActivity, and a countdown to the entity's end
 * time that updates once a second. bindEntity passes the entity to setEntity, which refreshes only
 * when a different object arrives. Clicks on nested rows come back through the holder's
 * onItemClick to the TjItemClickListener. The nested list shares the outer RecyclerView's view
 * pool.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldLimitActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class VipWorldLimitItemDelegate extends ItemViewDelegate<VipWorldIndexInfo.LimitEntity, VipWorldLimitItemDelegate.TjsHolder> {

    /**
     * Copied into each holder on every bind.
     */
    private TjItemClickListener listener;

    @NonNull
    @Override
    public TjsHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createTjsHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> datas, @NonNull VipWorldIndexInfo.LimitEntity item, RecyclerView.Adapter adapter, @NonNull TjsHolder holder, int position) {
        bindEntity(datas, item, adapter, holder, position);
    }

    public void setListener(TjItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.LimitEntity;
    }

    public TjsHolder createTjsHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_limit, parent, false);

        // The parent is cast to RecyclerView, so this delegate works only inside one; the nested
        // list then shares the outer list's recycled view pool.
        return new TjsHolder(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindEntity(@NonNull List<?> datas, @NonNull VipWorldIndexInfo.LimitEntity item, RecyclerView.Adapter adapter, @NonNull TjsHolder holder, int position) {
        // The refresh inside setEntity runs only when this item is a different object from the
        // holder's current entity.
        holder.setEntity(item);
        holder.listener = listener;
    }

    static class TjsHolder extends RecyclerView.ViewHolder implements AnalysisListItemDelegate.OnItemClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.yp_tv)
        TextView mYpTv;
        @BindView(R.id.jc_tv)
        TextView mJcTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;
        @BindView(R.id.hour_tv)
        TextView mHourTv;
        @BindView(R.id.min_tv)
        TextView mMinTv;
        @BindView(R.id.second_tv)
        TextView mSecondTv;
        @BindView(R.id.time_ll)
        LinearLayout mTimeLl;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        /**
         * Compared by reference in setEntity.
         */
        private VipWorldIndexInfo.LimitEntity entity;
        private DiffDelegateAdapter adapter;
        /**
         * Current countdown, kept so that refresh can remove its pending post.
         */
        private CountdownTask countdown;
        TjItemClickListener listener;

        public TjsHolder(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            Context _context = itemView.getContext();

            mListRv.setRecycledViewPool(viewPool);

            mListRv.setLayoutManager(new LinearLayoutManager(_context));
            // 12 dp converted to pixels, used as the divider margin.
            int padding = AbViewUtil.dip2px(_context, 12);
            mListRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(_context)
                    .size(1)
                    .color(0xffeeeeee)
                    .margin(padding)
                    .build());

            // The adapter is created once per holder and reused for every entity bound to it.
            adapter = new DiffDelegateAdapter(false, null);

            // The holder itself receives clicks on nested rows and forwards them in onItemClick.
            AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
            delegate.setItemClickListener(this);
            adapter.delegateManager.addDelegate(delegate);
            // LoadingItemDelegate draws the empty-state row that updateFilter adds when no rows
            // match.
            adapter.delegateManager.addDelegate(new LoadingItemDelegate());
            mListRv.setAdapter(adapter);
        }

        private void setEntity(VipWorldIndexInfo.LimitEntity entity) {
            // When the same entity is bound again after scrolling, the current tab and countdown
            // are kept; a new entity resets both.
            if (this.entity != entity) {
                this.entity = entity;
                refresh();
            }
        }

        private void refresh() {
            mTitleTv.setText(entity.getTitle());
            // Every refresh goes back to the yp tab: it selects that tab, sets jc to false and
            // loads the matching list.
            onViewClicked(mYpTv);

            // A new countdown starts only when the entity has an end time.
            if (!TextUtils.isEmpty(entity.getTime())) {
                if (countdown != null) {
                    // The previous task's pending post is removed so two tasks never update the
                    // same views.
                    mTimeLl.removeCallbacks(countdown);
                }
                countdown = new CountdownTask(entity.getTime(), this);
                // The first tick draws at once and schedules the next one.
                countdown.tick();
            }
        }

        @OnClick({R.id.yp_tv, R.id.jc_tv, R.id.more_tv})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.yp_tv) {
                mYpTv.setSelected(true);
                mJcTv.setSelected(false);
                // The tab choice is written to the entity before updateFilter reads getFilter from
                // it.
                entity.setJc(false);
                updateFilter();
            } else if (id == R.id.jc_tv) {
                mYpTv.setSelected(false);
                mJcTv.setSelected(true);
                entity.setJc(true);
                updateFilter();
            } else if (id == R.id.more_tv) {
                Context context = view.getContext();
                context.startActivity(new Intent(context, VipWorldLimitActivity.class));
            }
        }

        /**
         * 根据过滤条建刷新数据
         */
        private void updateFilter() {
            List<TjListItem> list = entity.getFilter();
            // Cleared first so that switching tabs never leaves rows from the other tab.
            adapter.clearItems();
            if (list.isEmpty()) {
                adapter.addItem(emptyState());
            } else {
                adapter.replaceItems(list);
            }
        }

        //空的多布局
        private LoadingItemDelegate.LoadingItem emptyState() {
            return new LoadingItemDelegate.LoadingItem(false, "暂无相关数据", 0);
        }


        private static class CountdownTask implements Runnable {
            private String endTime;
            /**
             * Weak reference, so a pending post does not keep the holder alive.
             */
            private WeakReference<TjsHolder> holderRef;

            CountdownTask(String endTime, TjsHolder holder) {
                this.endTime = endTime;
                this.holderRef = new WeakReference<>(holder);
            }

            @Override
            public void run() {
                tick();
            }

            private void tick() {
                TjsHolder holder = this.holderRef.get();
                // Once the holder has been collected the task stops without posting again, which
                // ends the loop.
                if (holder == null) {
                    return;
                }
                // endTime is read as epoch seconds. Remaining a = 3725 gives hour 1, min 2 (3725 %
                // 3600 = 125, and 125 / 60 = 2), second 5. A negative value shows zeros but the
                // task keeps posting.
                long a = NumberUtil.parseLong(endTime) - System.currentTimeMillis() / 1000;
                long hour = a / 3600;
                long second = a % 60;
                long min = a % 3600 / 60;
                if (a < 0) {
                    hour = 0;
                    min = 0;
                    second = 0;
                }
                holder.mHourTv.setText(String.format(Locale.getDefault(), "", hour));
                holder.mMinTv.setText(String.format(Locale.getDefault(), "", min));
                holder.mSecondTv.setText(String.format(Locale.getDefault(), "", second));
                // Posts itself again every 1000 ms; only removeCallbacks in refresh, or the holder
                // being collected, stops it.
                holder.mTimeLl.postDelayed(this, 1000);
            }
        }

        @Override
        public void onItemClick(TjListItem item, int position) {
            // The row position is dropped, and with no listener the click is ignored.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
