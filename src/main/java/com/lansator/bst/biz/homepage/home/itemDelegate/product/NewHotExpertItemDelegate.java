/*
 * Shows a home-page row for data items with type id 15: an icon loaded with Glide, plus a
 * horizontal, looping pager of expert entries with a dot indicator. The outer adapter first calls
 * isForViewType. onCreateViewHolder2 then builds a HotExpertVH, whose inner RecyclerView shares
 * the outer list's recycled view pool, and onBindViewHolder2 casts the item and hands its list to
 * that holder. The holder keeps the last list it was given and pushes a new list to the inner
 * adapter and the indicator only when it differs.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class NewHotExpertItemDelegate extends ItemViewDelegate {

    private Context context;

    public NewHotExpertItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindHotExpert(items, (HomePageBean.DataBean) item, adapter, (HotExpertVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) item).getTypeId() == 15;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater layoutInflater, ViewGroup viewGroup, int position) {
        return createHotExpertVH(layoutInflater, viewGroup, position);
    }

    public HotExpertVH createHotExpertVH(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.item_home_page_new_hot_expert, viewGroup, false);
        // The parent is cast to RecyclerView to reach its view pool, so this delegate only works
        // inside a RecyclerView; any other parent view group throws ClassCastException here.
        return new HotExpertVH(view, ((RecyclerView) viewGroup).getRecycledViewPool());
    }

    public void bindHotExpert(@NonNull List<?> items, @NonNull HomePageBean.DataBean<HomePageBean.HotExpertBean> item, RecyclerView.Adapter adapter, @NonNull HotExpertVH vh, int position) {
        vh.setHotExperts(item.getList());
        // Placeholder and error use the same drawable, so a slow, missing or failed icon looks the
        // same in the row.
        Glide.with(context)
                .load(item.getIcon())
                .asBitmap()
                .placeholder(R.drawable.index_icon_dwmj)
                .error(R.drawable.index_icon_dwmj)
                .into(vh.hotProductIv);
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class HotExpertVH extends RecyclerView.ViewHolder {

        @BindView(R.id.hotExpertRv)
        LooperPageRecyclerView hotExpertRv;
        @BindView(R.id.hotProductIv)
        ImageView hotProductIv;
        @BindView(R.id.indicator)
        RecyclerViewCircleIndicator indicator;

        /**
         * Last list handed to the inner adapter; setHotExperts compares against it to skip
         * redundant refreshes.
         */
        List<HomePageBean.HotExpertBean> items;

        DiffDelegateAdapter adapter;

        public HotExpertVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            hotExpertRv.setFocusable(false);
            hotExpertRv.setNestedScrollingEnabled(false);
            adapter = new DiffDelegateAdapter(false, null) {
                // more than one item: report a huge count so the pages loop endlessly
                @Override
                public int getItemCount() {
                    int realItemCount = super.getItemCount();
                    int itemCount;
                    if (realItemCount == 0) {
                        itemCount = 0;
                    } else if (realItemCount > 1) {
                        // Example: 3 real pages report Integer.MAX_VALUE, so swiping never reaches
                        // an end; exactly 1 page reports 1, so a lone page does not loop; 0 pages
                        // report 0.
                        itemCount = Integer.MAX_VALUE;
                    } else {
                        itemCount = realItemCount;
                    }
                    return itemCount;
                }
            };
            // The child delegate that draws each expert page is registered under the explicit key
            // 1200.
            adapter.delegateManager.addDelegate(1200, new NewHotExpertChildItemDelegate(context));
            hotExpertRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            hotExpertRv.setRecycledViewPool(recycledViewPool);
            hotExpertRv.setAdapter(adapter);

            // The indicator is tied to the pager here, and setHotExperts later gives it the real
            // page count.
            indicator.attachToRecyclerView(0, hotExpertRv);
        }

        public void setHotExperts(List<HomePageBean.HotExpertBean> expertBeans) {
            // A null list is ignored, so the pages already shown stay in place.
            if (null != expertBeans && !ListUtil.isSame(expertBeans, this.items)) {
                this.items = expertBeans;
                // The indicator gets the real size, for example 3, rather than the inflated count
                // from getItemCount, so it shows one dot per real page.
                indicator.setItemCount(this.items.size());
                adapter.replaceItems(this.items);
            }
        }
    }
}
