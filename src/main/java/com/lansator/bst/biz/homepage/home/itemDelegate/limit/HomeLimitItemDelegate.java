/*
 * Renders a home-page block for data beans with type id 24: a title plus a horizontally scrolling
 * pager of images grouped two per page. bindLimit sets the title and passes the bean's list to the
 * holder. The holder splits the list into two-item page lists and feeds them to a nested
 * DiffDelegateAdapter whose only delegate is LimitTwoItemDelegate. It then tells the circle
 * indicator the page count, and it keeps the last list it bound.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.limit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>首页-限免位代理 </p>
 */

public class HomeLimitItemDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object datas, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindLimit(items, ((HomePageBean.DataBean<HomePageBean.LimitBean>) datas), adapter, ((LimitHolder) holder), position);
    }

    public LimitHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_limit_list, parent, false);
        return new LimitHolder(view);
    }

    public void bindLimit(List<?> items, HomePageBean.DataBean<HomePageBean.LimitBean> dataBean,
                          RecyclerView.Adapter adapter, LimitHolder holder, int position) {
        holder.mTitleTv.setText(dataBean.getTitle());
        holder.setItems(dataBean.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean items with type id 24 are routed here, and onBindViewHolder2 then casts
        // the payload to a DataBean of LimitBean.
        return item instanceof HomePageBean.DataBean
                && ((HomePageBean.DataBean) item).getTypeId() == 24;
    }

    static class LimitHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.list_rv)
        LooperPageRecyclerView mListRv;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator mCircleIndicator;

        private List<HomePageBean.LimitBean> items;
        private DiffDelegateAdapter pageAdapter;

        public LimitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Pages scroll horizontally in a non-reversed linear layout. The nested adapter and
            // its single delegate are created once per holder and reused on every later bind.
            mListRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            pageAdapter = new DiffDelegateAdapter(false, null);
            pageAdapter.delegateManager.addDelegate(new LimitTwoItemDelegate());
            mListRv.setAdapter(pageAdapter);
        }

        public void setItems(List<HomePageBean.LimitBean> items) {
            // Pages are rebuilt only when ListUtil.isSameList reports a different list. Binding
            // the same data again does not replace the nested adapter's items or re-attach the
            // indicator.
            if (!ListUtil.isSameList(this.items, items)) {
                this.items = items;
                bindPages();
            }
        }

        private void bindPages() {
            int itemCount = items.size();
            int pageSize = 2;
            // Rounds up so an odd last item gets its own page. For example, 5 items give ceil(2.5)
            // = 3 pages: [0,1], [2,3] and [4]. An empty list gives 0 pages and an empty adapter.
            int pageCount = (int) Math.ceil(itemCount * 1f / pageSize);
            List pageList = new ArrayList();
            for (int i = 0; i < pageCount; i++) {
                List itemList = new ArrayList();
                itemList.add(items.get(i * pageSize));
                // The second slot is filled only when its index is inside the list, so for odd
                // counts the final page holds one item.
                int index = i * pageSize + 1;
                if (index < itemCount) {
                    itemList.add(items.get(index));
                }
                pageList.add(itemList);
            }
            pageAdapter.replaceItems(pageList);
            // The indicator receives the page count computed here, which equals the number of page
            // lists just handed to the adapter.
            mCircleIndicator.attachToRecyclerView(pageList.size(), mListRv);
        }
    }
}
