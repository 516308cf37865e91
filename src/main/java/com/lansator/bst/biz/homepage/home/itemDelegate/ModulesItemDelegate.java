/*
 * Shows the home-page module section (a DataBean with type id 9) as a nested RecyclerView of
 * ModulesChildItemDelegate entries. bindModules picks the layout from the module count, builds a
 * fresh adapter and child delegate, and splits the list into the visible entries and an overflow
 * list for the "more" popup. Binding a list that ListUtil.isSame reports as matching keeps the
 * existing layout and adapter.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

public class ModulesItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.ModulesBean>, ModulesItemDelegate.NewModulesVH> {

    /**
     * Copied onto the holder on each bind.
     */
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public NewModulesVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View root = inflater.inflate(R.layout.item_home_page_new_modules, parent, false);
        return new NewModulesVH(root);
    }

    @Override
    public void bindItem(List<?> items, HomePageBean.DataBean<HomePageBean.ModulesBean> item, RecyclerView.Adapter adapter, NewModulesVH holder, int position) {
        holder.channel = channel;
        // The holder decides whether anything needs rebuilding, so rebinding the same list is
        // cheap.
        holder.bindModules(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBeans with type id 9 use this delegate. Other type ids go to other delegates,
        // for example 13 for the banner.
        return item instanceof HomePageBean.DataBean
                && (((HomePageBean.DataBean) item).getTypeId()) == 9;
    }

    static class NewModulesVH extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * Recreated on every bindModules that gets past the isSame check, together with the
         * adapter.
         */
        private ModulesChildItemDelegate childDelegate;
        private DiffDelegateAdapter adapter;

        private List<HomePageBean.ModulesBean> modules;

        private String channel;

        NewModulesVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindModules(List<HomePageBean.ModulesBean> modules) {
            if (ListUtil.isSame(this.modules, modules)) {
                return;
            }
            this.modules = modules;

            Context context = recyclerView.getContext();

            // More than five modules switch to a horizontally scrolling list of compact entries.
            // Five or fewer fill one grid row with one column each; for example, 4 modules give a
            // span of 4. Math.max keeps the span at least 1 for an empty list, because
            // GridLayoutManager rejects a span below one.
            boolean hasMore = modules.size() > 5;
            if (hasMore) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context, GridLayoutManager.HORIZONTAL, false));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, modules.size())));
            }
            adapter = new DiffDelegateAdapter(false, null);
            childDelegate = new ModulesChildItemDelegate(context);
            childDelegate.setCompact(hasMore);
            adapter.delegateManager.addDelegate(childDelegate);
            recyclerView.setAdapter(adapter);

            // The overflow list goes to the child delegate before the items are supplied, so the
            // "more" entry can pass it to its holder when bound.
            childDelegate.setModules(pickModules(modules, false));
            adapter.replaceItems(pickModules(modules, true));

        }

        // top: all modules when there are 10 or fewer, else the first 9 plus a "more" entry; otherwise the modules from index 9 on when there are over 10
        private List<HomePageBean.ModulesBean> pickModules(List<HomePageBean.ModulesBean> modules, boolean top) {
            List<HomePageBean.ModulesBean> list = new ArrayList<>();
            // A null or empty input gives an empty list for both calls.
            if (modules != null && !modules.isEmpty()) {
                boolean moreVisible = false;
                if (modules.size() > 10) {
                    moreVisible = true;
                }
                int index = 0;
                for (HomePageBean.ModulesBean module : modules) {
                    // Example with 12 modules: the top call keeps indices 0 to 8 and adds the
                    // "more" entry, giving 10 items. The other call returns indices 9 to 11. With
                    // exactly 10 modules all ten are on top and the overflow is empty.
                    if (top && (index < 9 || !moreVisible)) {
                        list.add(module);
                    } else if (!top && moreVisible && index >= 9) {
                        list.add(module);
                    }
                    index++;
                }
                if (top && moreVisible) {
                    // The synthetic entry has type 1000, which makes the child delegate show its
                    // fixed icon and open the popup instead of navigating. Its title is empty.
                    HomePageBean.ModulesBean moreModule = new HomePageBean.ModulesBean();
                    moreModule.setTop(true);
                    moreModule.setTitle("");
                    moreModule.setType(1000);
                    list.add(moreModule);
                }
            }
            return list;
        }

    }
}
