/*
 * Renders a TjsEntity row as a card with a purple title, two toggle texts (yp and jc), a "more"
 * link and a nested list of TjListItem rows. The delegate creates TjsHolders and, on each bind,
 * passes the entity and the current TjItemClickListener. A holder keeps one DiffDelegateAdapter
 * filled from entity.getFilter() after the chosen toggle sets the entity's jc flag. Binding a new
 * entity instance resets the selection to yp_tv, while rebinding the same instance leaves it
 * alone. Taps on nested rows reach the listener, and more_tv opens VipWorldChoiceTjActivity.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;
import com.lansator.bst.biz.product.analysis.list2.AnalysisListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 首页-VIP世界
 */
public class VipWorldTjsItemDelegate extends ItemViewDelegate<VipWorldIndexInfo.TjsEntity,
        VipWorldTjsItemDelegate.TjsHolder> {

    /**
     * May stay null, in which case nested row taps are ignored.
     */
    private TjItemClickListener listener;

    public void setListener(TjItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TjsHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public TjsHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_tjs, parent, false);
        // The parent must be a RecyclerView because of this cast; its recycled pool is handed to
        // the nested list so the inner rows are shared with the outer list.
        return new TjsHolder(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void bind(List<?> items, VipWorldIndexInfo.TjsEntity item,
                     RecyclerView.Adapter adapter, TjsHolder holder, int position) {
        holder.bindEntity(item);
        // Set on every bind, so holders pick up a newly set listener when next bound.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Selection is by class only; any TjsEntity is drawn with this layout.
        return item instanceof VipWorldIndexInfo.TjsEntity;
    }

    /**
     * The holder also listens for nested row clicks; the adapter is built once per holder and
     * refilled on each toggle.
     */
    static class TjsHolder extends RecyclerView.ViewHolder implements
            AnalysisListItemDelegate.OnItemClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.yp_tv)
        TextView mYpTv;
        @BindView(R.id.jc_tv)
        TextView mJcTv;
        @BindView(R.id.list_rv)
        RecyclerView mListRv;

        private DiffDelegateAdapter adapter;

        private VipWorldIndexInfo.TjsEntity entity;

        TjItemClickListener listener;

        public TjsHolder(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // One shared pool serves the nested rows of all holders and the outer list.
            mListRv.setRecycledViewPool(viewPool);
            mListRv.setLayoutManager(new LinearLayoutManager(context));

            // The divider is 1px of light grey, inset by 12dp converted to pixels on each side.
            int dividerSize = AbViewUtil.dip2px(context, 12.0F);
            mListRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                    .size(1)
                    .color(0xffeeeeee)
                    .margin(dividerSize)
                    .build());

            adapter = new DiffDelegateAdapter(false, null);

            AnalysisListItemDelegate listItemDelegate = new AnalysisListItemDelegate();
            // The nested delegate reports row taps to this holder, which forwards them in
            // onItemClick.
            listItemDelegate.setItemClickListener(this);
            adapter.delegateManager.addDelegate(listItemDelegate);

            // Supplies the layout for the placeholder row that appears when there is nothing to
            // list.
            adapter.delegateManager.addDelegate(new LoadingItemDelegate());

            mListRv.setAdapter(adapter);
        }

        private void bindEntity(VipWorldIndexInfo.TjsEntity entity) {
            // Compared by reference: the same instance keeps the current toggle and rows; any
            // other instance is refreshed and reset.
            if (this.entity == entity) {
                return;
            }
            this.entity = entity;

            refreshTitle();
        }

        private void refreshTitle() {
            mTitleTv.setText(entity.getTitle());
            mTitleTv.setBackgroundResource(R.drawable.bg_vip_world_module_title_purple);

            // Behaves as a yp_tv tap, so each freshly bound entity starts with yp selected, jc
            // false and its rows loaded.
            onViewClicked(mYpTv);
        }

        @OnClick({R.id.yp_tv, R.id.jc_tv, R.id.more_tv})
        public void onViewClicked(View view) {
            int id = view.getId();
            if (id == R.id.yp_tv) {
                mYpTv.setSelected(true);
                mJcTv.setSelected(false);
                // The flag is stored on the entity before refreshFilter reads getFilter, so the
                // rebuild follows the new selection.
                entity.setJc(false);
                refreshFilter();
            } else if (id == R.id.jc_tv) {
                mYpTv.setSelected(false);
                mJcTv.setSelected(true);
                entity.setJc(true);
                refreshFilter();
            } else if (id == R.id.more_tv) {
                Context context = view.getContext();
                // Launches the full list screen with no extras.
                context.startActivity(new Intent(context, VipWorldChoiceTjActivity.class));
            }
        }

        private void refreshFilter() {
            List<TjListItem> filter = entity.getFilter();

            // Without clearing, the addItem branch would pile a new placeholder on top of an old
            // one.
            adapter.clearItems();

            // getFilter is assumed non-null. An empty list shows one placeholder row.
            if (filter.isEmpty()) {
                adapter.addItem(createEmptyItem());
            } else {
                adapter.replaceItems(filter);
            }
        }

        private LoadingItemDelegate.LoadingItem createEmptyItem() {
            // Placeholder row carrying a "no data" message.
            return new LoadingItemDelegate.LoadingItem(false, "暂无相关数据", 0);
        }

        @Override
        public void onItemClick(TjListItem entity, int position) {
            // With no listener set, the tap is discarded; the position argument is never
            // forwarded.
            if (listener != null) {
                listener.onItemClick(entity);
            }
        }
    }
}
