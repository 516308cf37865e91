/*
 * Shows a home-list row that holds a nested five-column grid of modules. Each holder builds its
 * GridLayoutManager and MultiTypeAdapter once, registering NewModulesChildViewBinder for
 * ModulesBean cells. bindItem hands the wrapper's list to the holder, which passes it to the inner
 * adapter only when it differs from the list shown last.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.adapter.base.MultiTypeAdapter;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class NewModulesViewBinder extends ItemBinder {
    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((NewModulesVH) holder, (HomePageData.ModulesWrapper) item);
    }

    @NonNull
    public NewModulesVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_new_modules, parent, false);

        NewModulesVH vh = new NewModulesVH(view);

        return vh;
    }

    public void bindItem(@NonNull NewModulesVH holder, @NonNull HomePageData.ModulesWrapper item) {
        holder.setModules(item.getList());
    }

    /**
     * Each holder owns one inner adapter, so a recycled row keeps its grid and only swaps the
     * data.
     */
    static class NewModulesVH extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        private MultiTypeAdapter adapter;

        /**
         * The list last given to the adapter; null until the first bind.
         */
        private List<HomePageData.ModulesBean> modules;

        NewModulesVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Five cells per row; e.g. eight modules fill one row of five and a second row of
            // three.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            adapter = new MultiTypeAdapter();
            adapter.register(HomePageData.ModulesBean.class,new NewModulesChildViewBinder());
            recyclerView.setAdapter(adapter);
        }

        public void setModules(List<HomePageData.ModulesBean> items) {
            // When the lists match, the method returns early so rebinding the outer row during
            // scrolling does not reset the inner adapter.
            if (ListUtil.isSameList(modules, items)) {
                return;
            }
            this.modules = items;
            adapter.setItems(items);
        }
    }

}
