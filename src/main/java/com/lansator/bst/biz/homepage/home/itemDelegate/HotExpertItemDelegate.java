/*
 * Renders the home-feed block whose DataBean has type id 15, which is a header icon above a nested
 * four-column grid of experts. The outer adapter calls createViewHolder, and the HotExpertVH
 * constructor then builds the inner DiffDelegateAdapter around NewHotExpertChildItemDelegate. Each
 * bindData passes the expert list to setExpertList and loads the header icon with Glide. The inner
 * grid borrows the outer list's RecycledViewPool, so the parent passed in must be a RecyclerView.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.bst.biz.homepage.home.itemDelegate.product.NewHotExpertChildItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class HotExpertItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.HotExpertBean>,HotExpertItemDelegate.HotExpertVH> {

    private Context context;

    public HotExpertItemDelegate(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HotExpertVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_page_hot_expert,parent,false);
        // The cast throws ClassCastException if the parent is not a RecyclerView. Handing its pool
        // to the nested grid lets both lists draw holders from one shared pool.
        return new HotExpertVH(itemView,((RecyclerView)parent).getRecycledViewPool());
    }

    @Override
    public void bindData(List<?> items, @NonNull HomePageBean.DataBean<HomePageBean.HotExpertBean> data, RecyclerView.Adapter adapter, @NonNull HotExpertVH vh, int position) {
        vh.setExpertList(data.getList());
        // The same drawable is used as the placeholder while loading and as the error image, so a
        // failed load still shows a picture.
        Glide.with(context)
                .load(data.getIcon())
                .asBitmap()
                .placeholder(R.drawable.index_icon_dwmj)
                .error(R.drawable.index_icon_dwmj)
                .into(vh.hotProductIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the type id separates this delegate from other DataBean delegates. For example, a
        // DataBean with type id 3 is matched by HotMatchItemDelegate instead.
        return item instanceof HomePageBean.DataBean&&((HomePageBean.DataBean)item).getTypeId()==15;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class HotExpertVH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_product_iv)
        ImageView hotProductIv;
        @BindView(R.id.hot_expert_rv)
        RecyclerView hotExpertRv;
        DiffDelegateAdapter adapter;
        List<HomePageBean.HotExpertBean> expertList;

        public HotExpertVH(View view, RecyclerView.RecycledViewPool recycledViewPool) {
            super(view);
           ButterKnife.bind(this,view);
            Context context = view.getContext();
            // Turning off focus and nested scrolling keeps the inner grid from taking focus or
            // scrolling on its own inside the outer feed.
            hotExpertRv.setFocusable(false);
            hotExpertRv.setNestedScrollingEnabled(false);
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(1200, new NewHotExpertChildItemDelegate(context));
            // Four columns means six experts fill one row of four and a second row of two.
            hotExpertRv.setLayoutManager(new GridLayoutManager(context,4));
            hotExpertRv.setRecycledViewPool(recycledViewPool);
            hotExpertRv.setAdapter(adapter);
        }

        public void setExpertList(List<HomePageBean.HotExpertBean> experts) {
            // A null list leaves the previously bound experts on screen. A list that
            // ListUtil.isSame reports as matching the stored one skips the replace, so rebinding
            // the same data does no adapter work.
            if (experts == null || ListUtil.isSame(experts, expertList))
                return;
            // The list is stored before replacing the items so the next call has something to
            // compare against.
            this.expertList = experts;
            adapter.replaceItems(experts);
        }
    }
}
