/*
 * Shows home page sections with type id 17 as a two-column grid of CommonShare entries nested
 * inside one row of the outer list. onBindViewHolder passes the page name to the holder and then
 * hands it the section's list. setList builds the inner adapter, grid and divider decoration only
 * on its first call that is not skipped, and at that moment registers a CommonShareChildID that
 * receives the page name. After that, setList only replaces the items.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

public class CommonShareID extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.CommonShare>, CommonShareID.CommonShareVH> {

    private String pageName;

    @Override
    public CommonShareVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    static class CommonShareVH extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        DiffDelegateAdapter adapter;

        List<HomePageBean.CommonShare> list;

        private String pageName;


        CommonShareVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null list, or one that ListUtil.isSame reports as matching the current list, returns
         * early and leaves the shown items untouched.
         */
        void setList(List<HomePageBean.CommonShare> list) {
            if (list == null || ListUtil.isSame(this.list, list)) {
                return;
            }
            // Set-up happens once per holder. The child delegate copies pageName here, so pageName
            // must be set before the first setList, and later changes do not reach this holder's
            // child delegate.
            if (adapter == null) {
                Context context = itemView.getContext();
                adapter = new DiffDelegateAdapter(false, null);
                CommonShareChildID commonShareChildID = new CommonShareChildID();
                commonShareChildID.setPageName(pageName);
                adapter.delegateManager.addDelegate(commonShareChildID);

                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                // Dividers are half a dp, rounded to whole pixels, in light gray.
                int itemDecorationSize = Math.round(ScreenUtil.dpToPx(context, 0.5f));
                int itemDecorationColor = ContextCompat.getColor(context, R.color.light_gray);
                recyclerView.addItemDecoration(new SpaceItemDecoration(itemDecorationSize, false, itemDecorationColor));
                recyclerView.setAdapter(adapter);

            }
            // Stored before the items are replaced so the next call's sameness check compares
            // against this list.
            this.list = list;
            adapter.replaceItems(list);
        }
    }

    public CommonShareVH createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                          int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_common_share, parent, false);
        return new CommonShareVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.CommonShare> dataBean,
                                 RecyclerView.Adapter adapter, CommonShareVH holder,
                                 int position) {
        // Must stay before setList, since the first setList reads pageName to configure the child
        // delegate.
        holder.pageName = pageName;
        holder.setList(dataBean.getList());

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only DataBean items whose type id is 17; other DataBean sections, such as type
        // 12, go to other delegates.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 17;
    }
}
