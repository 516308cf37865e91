/*
 * A RecyclerView item delegate that claims ProductFreeInfo.TjEntity items and shows each one as a
 * row holding a tab strip over a ViewPager. When a holder is bound to a new entity, it fills its
 * pager with three child fragments: two ProductFreeListFragment pages and one NewbieFragment.
 * Every holder uses the FragmentManager given to the delegate's constructor. The delegate keeps
 * the most recently bound holder, so isChildAtTop can ask the fragment on that holder's current
 * page.
 */
package com.lansator.bst.biz.product.free;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.newVip.newbie.NewbieFragment;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

public class FreePayDelegate extends ItemViewDelegate<Object, FreePayDelegate.PayViewHolder> {
    /**
     * The holder from the latest bindPayHolder call. Each bind overwrites it, and it stays null
     * until the first bind, so isChildAtTop returns false before any row is bound.
     */
    private PayViewHolder currentHolder;

    /**
     * Handed to every holder this delegate creates, so the pager adapters of all holders work on
     * this one manager.
     */
    private FragmentManager fragmentManager;

    public FreePayDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public PayViewHolder createPayHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_free_pay, parent, false);

        return new PayViewHolder(view, fragmentManager);
    }

    /**
     * Only the item and the holder take part here: the holder builds its pages, and then it
     * becomes the one isChildAtTop reads.
     */
    public void bindPayHolder(List<?> list, ProductFreeInfo.TjEntity item, RecyclerView.Adapter adapter, PayViewHolder holder, int position) {
        holder.bind(item);
        currentHolder = holder;
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The adapter routes only TjEntity items to this delegate, and that is what makes the cast
        // in onBindViewHolder hold.
        return item instanceof ProductFreeInfo.TjEntity;
    }

    static class PayViewHolder extends RecyclerView.ViewHolder {
        /**
         * The last entity this holder built pages for, kept so that rebinding can be skipped.
         */
        ProductFreeInfo.TjEntity entity;

        private FragmentManager fragmentManager;
        private PagerSlidingTabStrip tabStrip;
        private ViewPager viewPager;
        private DefaultFragmentListAdapter pagerAdapter;

        public PayViewHolder(View itemView, FragmentManager fragmentManager) {
            super(itemView);
            this.fragmentManager = fragmentManager;
            this.tabStrip = (PagerSlidingTabStrip) itemView.findViewById(R.id.pager_indicator);
            this.viewPager = (ViewPager) itemView.findViewById(R.id.content_vp);
        }

        public void bind(ProductFreeInfo.TjEntity entity) {
            // Binding the same instance again returns before setupTabs, so the pager keeps its
            // fragments and current page. For example, rebinding object A after A changes nothing,
            // while binding B rebuilds the pages. A null entity leaves the previous content as it
            // is.
            if (this.entity == entity || entity == null) {
                return;
            }

            this.entity = entity;

            setupTabs();
        }

        private void setupTabs() {
            // A fresh adapter is built on every rebuild and replaces the pager's previous one.
            pagerAdapter = new DefaultFragmentListAdapter(fragmentManager);
            ProductFreeListFragment gl = ProductFreeListFragment.newInstance("");
            ProductFreeListFragment top12 = ProductFreeListFragment.newInstance("");
            NewbieFragment newbieFragment = new NewbieFragment();

            pagerAdapter.addFragment(gl, "");
            pagerAdapter.addFragment(top12, "");
            pagerAdapter.addFragment(newbieFragment, "");

            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            // With three pages, a limit of 3 keeps every page attached when the user switches
            // tabs.
            viewPager.setOffscreenPageLimit(3);

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    Context context = itemView.getContext();
                    // The page index is passed 1-based, so the first tab is recorded as 1, along
                    // with the selected page's title from the adapter.
                    StatisticsManager.recordDefault(context, String.format("", (position + 1)), "" + pagerAdapter.getPageTitle(position));

                    if (position == 1) {
                        StatisticHelper.onEvent(context, "");
                    } else {
                        StatisticHelper.onEvent(context, "");
                    }
                }
            });
        }

        /**
         * 是否处于顶部
         *
         * @return true 处于顶部 | false 未处于顶部
         */
        public boolean isChildAtTop() {
            // Defaults to true when no pages exist yet, for example before the first bind.
            boolean at = true;
            if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
                // getCurrentItem indexes the fragment list, so this relies on the list keeping the
                // order of the addFragment calls.
                Fragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
                // A PageFragment answers with shouldReload and a LazyLoadable answers with
                // isReady. Any other fragment type leaves the answer at true.
                if (fragment instanceof PageFragment) {
                    at = ((PageFragment) fragment).shouldReload();
                } else if (fragment instanceof LazyLoadable) {
                    at = ((LazyLoadable) fragment).isReady();
                }
            }
            return at;
        }
    }

    @Override
    public PayViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates the row layout and builds the holder, which also looks up the tab strip and
        // pager views.
        return createPayHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List<?> items, Object item, RecyclerView.Adapter adapter, PayViewHolder holder, int position) {
        // The cast holds because isForViewType admits only TjEntity items.
        bindPayHolder(items, (ProductFreeInfo.TjEntity) item, adapter, holder, position);
    }

    /**
     * 判断是否处于顶部
     *
     * @return true 处于顶部 | false 未处于顶部
     */
    public boolean isChildAtTop() {
        return currentHolder != null && currentHolder.isChildAtTop();
    }


}
