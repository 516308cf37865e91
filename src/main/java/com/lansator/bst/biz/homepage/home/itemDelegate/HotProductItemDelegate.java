/*
 * Renders a home-page section of type id 4 as three parts: a header with an icon and a name, a
 * strip of tabs built from a comma-separated title string, and a six-span grid that shows the
 * product list of the selected tab. bind stores the section on the holder and registers the holder
 * as the tab listener. It then calls setTitles, which rebuilds the tabs only when the title string
 * has changed, reloads the grid for the remembered tab through onPageSelected, and puts a red dot
 * on each tab whose products report a positive new count. The holder keeps currentTab, the applied
 * titles and the dot views across binds, so a recycled holder reopens at its previous tab index.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageRequestManager;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldMoreItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldPicThreeColumnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldThreeColumnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldTwoColumnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.KingHorizontalItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.KingVerticalItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：热门推荐ItemViewDelegate
 */
public class HotProductItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.HotRecommendProductBean>, HotProductItemDelegate.HotProductVH> {

    /**
     * Used only to start image loads for the header icon.
     */
    private Context context;

    public HotProductItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotProductVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ite_home_page_hot_product, parent, false);
        return new HotProductVH(view);
    }

    @Override
    public void bind(List<?> list, HomePageBean.DataBean<HomePageBean.HotRecommendProductBean> dataBean, RecyclerView.Adapter adapter, HotProductVH holder, int position) {
        holder.titleTv.setText(dataBean.getName());
        ImageRequestManager.from(context).load(dataBean.getIcon()).applyDefaults().into(holder.titleIv);
        // Must run before setTitles, because setTitles reads the product groups from the held
        // section, both through onPageSelected and in its red-dot loop.
        holder.setData(dataBean);
        holder.tabLayout.setOnPageSelectListener(holder);

        holder.setTitles(dataBean.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches any DataBean whose type id is 4, whatever its element type.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 4;
    }

    static class HotProductVH extends RecyclerView.ViewHolder implements PagerTitleStrip.OnPageSelectListener {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.tab_layout)
        PagerTitleStrip tabLayout;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * Child adapter that holds one tab's products at a time; the six delegates registered in
         * the constructor choose the view for each product.
         */
        DiffDelegateAdapter adapter;

        /**
         * Last title string applied to the strip; setTitles compares against it to skip rebuilding
         * identical tabs.
         */
        private String titles;
        /**
         * Index of the selected tab, kept across rebinds and reused when the tabs are rebuilt.
         */
        private int currentTab;
        private List<View> redDots;
        HomePageBean.DataBean<HomePageBean.HotRecommendProductBean> data;

        public HotProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            redDots = new ArrayList<>();
            tabLayout.setCanCancelState(false);
            tabLayout.setTabMarginLeft((int) ScreenUtil.dpToPx(context, 6f));

            // Focus and nested scrolling are turned off so that the inner grid does not take
            // scroll or focus from the enclosing list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
            adapter = new DiffDelegateAdapter(false, null);

            adapter.delegateManager.addDelegate(new GoldMoreItemDelegate());
            adapter.delegateManager.addDelegate(new GoldPicThreeColumnItemDelegate(context));
            adapter.delegateManager.addDelegate(new GoldThreeColumnItemDelegate(context));
            adapter.delegateManager.addDelegate(new GoldTwoColumnItemDelegate(context));
            adapter.delegateManager.addDelegate(new KingHorizontalItemDelegate(context));
            adapter.delegateManager.addDelegate(new KingVerticalItemDelegate(context));

            recyclerView.setAdapter(adapter);
        }

        public void setTitles(String titles) {
            if (!TextUtils.equals(this.titles, titles)) {
                this.titles = titles;
                String[] temps;
                // Example: "A,B" gives two tabs, while "A" with no comma gives a single tab.
                if (titles.contains(",")) {
                    temps = titles.split(",");
                } else {
                    temps = new String[]{titles};
                }
                // Rebuilding the tabs replaces their containers, so each old dot is detached from
                // its parent and the list is emptied; updateRedDot then inflates fresh dots.
                for (View dot : redDots) {
                    if (dot != null && dot.getParent() instanceof ViewGroup) {
                        ((ViewGroup) dot.getParent()).removeView(dot);
                    }
                }
                redDots.clear();
                tabLayout.setTitles(temps);

                // Re-applies the remembered index to the new tabs; the index is not reset to 0
                // when the titles change.
                tabLayout.setCurrentTab(currentTab);
            } else if (titles == null) {
                // The old and new titles are equal and both null, so there is nothing to show: no
                // grid load and no dots.
                return;
            }

            // Runs for both a changed and an unchanged title string, so new data behind the same
            // tabs still refreshes the grid.
            onPageSelected(currentTab);

            List<HomePageBean.HotRecommendProductBean> list = data.getList();

            if (list == null || list.isEmpty()) return;
            int i = 0;
            // Counter i pairs the i-th product group with the i-th tab; e.g. groups whose new
            // counts are [0] and [3] leave tab 0 without a dot and give tab 1 a visible dot.
            for (HomePageBean.HotRecommendProductBean productBean : list) {

                updateRedDot(hasNewCount(productBean.getList()),i++);

            }
        }

        @Override
        public void onPageSelected(int position) {
            // The index is stored even when no group exists for it, so a later setTitles reuses
            // it.
            currentTab = position;
            List<HomePageBean.HotRecommendProductBean> list = data.getList();
            if (list == null) return;
            // A position at or beyond the group count leaves the grid's current items in place.
            if (list.size() > position) {
                List<HomePageBean.RecommendProductBean> producs = list.get(position).getList();
                adapter.replaceItems(producs);
            }
        }


        private boolean hasNewCount(List<HomePageBean.RecommendProductBean> list ){
            if (list == null || list.isEmpty()) return false;
            int count = 0;

            for (HomePageBean.RecommendProductBean productBean : list) {
                count += NumberUtil.toDouble(productBean.getNewCount());
            }

            return count > 0;
        }

        /**
         * redDots is indexed by tab position; tabs without a dot hold null.
         */
        private void updateRedDot(boolean b, int position) {
            // The tab view at this position is taken from the strip's container and cast to
            // LinearLayout, and the dot is appended to it as a child.
            LinearLayout parent = (LinearLayout) tabLayout.getTabContainer().getChildAt(position);
            View dot = null;

            if (redDots.size() > position && position >= 0) {
                dot = redDots.get(position);
            }

            if (b) {
                if (dot == null) {
                    dot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_red_dot, parent, false);
                }

                if (parent.indexOfChild(dot) != -1) {
                    dot.setVisibility(View.VISIBLE);
                } else {
                    // A new or detached dot is appended and stored at its tab index. Nulls are
                    // padded in first, so position 2 on an empty list adds two nulls before the
                    // set.
                    parent.addView(dot, (LinearLayout.LayoutParams) dot.getLayoutParams());
                    while (redDots.size() <= position) redDots.add(null);
                    redDots.set(position, dot);
                }
            } else {
                // A false flag only hides a dot that is already attached; this branch never
                // removes or inflates one.
                if (dot != null && parent.indexOfChild(dot) != -1) {
                    dot.setVisibility(View.GONE);
                }
            }
        }


        public void setData(HomePageBean.DataBean<HomePageBean.HotRecommendProductBean> data) {
            this.data = data;
        }

    }
}
