/*
 * Shows the type id 12 home page section: an icon loaded with Glide plus a four-column grid of
 * ExpertProductBean cells drawn by ExpertProductItemChildDelegate. Each holder builds its inner
 * adapter, grid and decoration once, in its constructor. The inner grid shares the outer list's
 * recycled view pool, so inner cells can be reused across holders. Binding replaces the inner
 * items only when the list changes, and reloads the icon every time.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

public class ExpertProductItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.ExpertProductBean>, ExpertProductItemDelegate.ExpertProductVH> {
    /**
     * The context given at construction. Glide ties its image requests to this context's lifecycle
     * rather than to the holder's view.
     */
    private Context context;

    @Override
    public ExpertProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    static class ExpertProductVH extends RecyclerView.ViewHolder {
        @BindView(R.id.expert_product_iv)
        ImageView expertProductIv;
        @BindView(R.id.hotExpertRv)
        RecyclerView hotExpertRv;
        DiffDelegateAdapter adapter;

        List<HomePageBean.ExpertProductBean> list;


        public ExpertProductVH(View itemView, RecyclerView.RecycledViewPool recycledPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Set not focusable and not nested-scrolling, so the inner grid neither takes focus
            // nor scrolls on its own inside the outer list.
            hotExpertRv.setFocusable(false);
            hotExpertRv.setNestedScrollingEnabled(false);
            adapter = new DiffDelegateAdapter(false, null);
            // The child delegate is registered under view type 1300 and keeps its default TYPE_A
            // source type.
            adapter.delegateManager.addDelegate(1300, new ExpertProductItemChildDelegate());

            hotExpertRv.setLayoutManager(new GridLayoutManager(context, 4));
            int itemDecorationSize = Math.round(ScreenUtil.dpToPx(context, 0.5f));
            int itemDecorationColor = ContextCompat.getColor(context, R.color.light_gray);
            hotExpertRv.addItemDecoration(new SpaceItemDecoration(itemDecorationSize, true, itemDecorationColor));
            // Using the parent's pool lets inner grids in different rows share child holders.
            hotExpertRv.setRecycledViewPool(recycledPool);
            hotExpertRv.setAdapter(adapter);
        }

        public void setList(List<HomePageBean.ExpertProductBean> list) {
            // A null list, or one that ListUtil.isSame treats as the current one, leaves the grid
            // as it is. Otherwise the list is stored for the next comparison and the items are
            // replaced.
            if (list == null || ListUtil.isSame(list, this.list)) {
                return;
            }
            this.list = list;
            adapter.replaceItems(list);
        }
    }

    public ExpertProductItemDelegate(Context context) {
        this.context = context;
    }

    public ExpertProductVH createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                            int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_expert_product, parent, false);
        // The parent must be a RecyclerView, since its pool is taken through a cast; any other
        // parent throws ClassCastException.
        return new ExpertProductVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.ExpertProductBean> dataBean,
                                 RecyclerView.Adapter adapter, ExpertProductVH holder,
                                 int position) {
        holder.setList(dataBean.getList());
        // The same drawable serves as both placeholder and error image, so a missing or failed
        // icon still shows the default.
        Glide.with(context).load(dataBean.getIcon())
                .asBitmap()
                .placeholder(R.drawable.index_icon_drtj)
                .error(R.drawable.index_icon_drtj)
                .into(holder.expertProductIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only DataBean items with type id 12.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 12;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }
}
