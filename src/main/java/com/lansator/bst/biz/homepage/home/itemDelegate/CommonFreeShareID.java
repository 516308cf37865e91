/*
 * Renders the home row holding the share-center, hot-product and free-product entries as a nested
 * vertical list. The delegate takes DataBean rows whose typeId is 18 and forwards their list to
 * CommonShareVH. That holder's DiffDelegateAdapter draws each entry through
 * CommonFreeShareChildID.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * 首页爆品免费晒单委托
 */

public class CommonFreeShareID extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.NewCommonShare>, CommonFreeShareID.CommonShareVH> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean<?>) item).getTypeId() == 18;
    }

    @Override
    public CommonShareVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createShareViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> datas, @NonNull HomePageBean.DataBean<HomePageBean.NewCommonShare> item, RecyclerView.Adapter adapter, @NonNull CommonShareVH vh, int position) {
        bindShares(datas, item, adapter, vh, position);
    }

    /**
     * 创建ViewHolder
     *
     * @param inflater inflater
     * @param parent   父容器
     * @param viewType 类型
     * @return vh
     */
    public CommonShareVH createShareViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_common_share, parent, false);

        return new CommonShareVH(view);
    }


    /**
     * 绑定
     *
     * @param datas    datas
     * @param item     shares
     * @param adapter  adapter
     * @param vh       vh
     * @param position pos
     */
    public void bindShares(List<?> datas, HomePageBean.DataBean<HomePageBean.NewCommonShare> item, RecyclerView.Adapter adapter, CommonShareVH vh, int position) {
        vh.setShares(item.getList());
    }

    /**
     * ViewHolder
     */
    static class CommonShareVH extends RecyclerView.ViewHolder {
        /**
         * The adapter and its single child delegate are built once per holder and kept across
         * binds.
         */
        DiffDelegateAdapter adapter;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * The last list passed to the adapter, kept to skip rebinding when the row is unchanged.
         */
        List<HomePageBean.NewCommonShare> shares;

        CommonShareVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new CommonFreeShareChildID());

            // A LinearLayoutManager built with only a context stacks the entries vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }

        /**
         * 设置数据
         *
         * @param shares shares
         */
        void setShares(List<HomePageBean.NewCommonShare> shares) {
            // A null list leaves the current entries in place. A list that ListUtil.isSameList
            // treats as matching the stored one is not passed on, so replaceItems runs only when
            // that check sees a difference.
            if (shares == null || ListUtil.isSameList(this.shares, shares))
                return;

            this.shares = shares;
            adapter.replaceItems(shares);
        }
    }
}
