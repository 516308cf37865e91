/*
 * Binds the header of a two-tab home section and swaps the items listed under it when a tab is
 * chosen. bind takes the logo and title from the wrapper's title entries. It gives the holder the
 * entry list before the tab names, so red dots can be drawn for entries with new items, and it
 * hands the wrapper and HomePageAdapter to the holder's PageSelectListener. When a tab is
 * selected, the listener rewrites the adapter's list: tab 0 removes the wrapper's king list and
 * inserts its gold list right after this header, and any other tab does the reverse. Tabs 0 and 1
 * then save statistics in HomeCacheManager.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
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

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.homepage.adapter.HomePageAdapter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.Arrays;
import java.util.List;

public class GoldKingTitleViewBinder extends ItemBinder<HomePageData.GoldKingWrapper,
        GoldKingTitleViewBinder.GoldKingTitleVH> {

    private Context context;

    public GoldKingTitleViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldKingTitleVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_home_page_gold_king_title, parent, false);
        return new GoldKingTitleVH(itemView);
    }

    @Override
    public void bind(@NonNull GoldKingTitleVH holder, @NonNull HomePageData.GoldKingWrapper
            wrapper) {
        // The logo and title come from the first entries whose icon and title are non-empty, while
        // every entry supplies one tab name. If the first entry has no icon and the second has
        // one, the second entry's icon is used.
        List<HomePageData.HomePageTitle> titleList = wrapper.getTitleList();
        String[] titles = new String[titleList.size()];
        String logoUrl = "";
        String title = "";
        int i = 0;
        for (HomePageData.HomePageTitle bean : titleList) {
            if (TextUtils.isEmpty(logoUrl)) logoUrl = bean.getIcon();
            if (TextUtils.isEmpty(title)) title = bean.getTitle();
            titles[i++] = bean.getName();
        }
        holder.tabLayout.setTabMarginLeft(Math.round(ScreenUtil.dpToPx(context, 8)));
        // Must run before setTitles, which walks titleList and indexes redDots sized from it. A
        // null list is ignored, so the previous list and dots stay.
        holder.setTitleList(titleList);
        holder.setTitles(titles);
        holder.titleTv.setText(title);
        // The listener is created once per holder, so each bind refreshes its wrapper and adapter.
        // getAdapter() must return a HomePageAdapter, or the cast throws ClassCastException.
        holder.selectListener.setWrapper(wrapper);
        holder.selectListener.setAdapter((HomePageAdapter) getAdapter());
        Glide.with(context).load(logoUrl).asBitmap().into(holder.logoIv);
    }

    @Override
    public int getViewType() {
        return 6;
    }

    static class GoldKingTitleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.tab_layout)
        PagerTitleStrip tabLayout;

        /**
         * Tab names last applied to the strip; setTitles compares against them to skip repeated
         * updates.
         */
        private String[] titles;
        /**
         * One slot per title entry, recreated whenever setTitleList receives a list.
         */
        private View[] redDots;

        private List<HomePageData.HomePageTitle> titleList;
        PageSelectListener selectListener;

        public GoldKingTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tab 0 starts selected, and the listener is attached once here rather than on each
            // bind.
            selectListener = new PageSelectListener(itemView.getContext());
            tabLayout.setCanCancelState(false);
            tabLayout.setSelectPosition(0);
            tabLayout.setOnPageSelectListener(selectListener);
        }

        public void setTitles(String... titles) {
            if (null == titles) return;
            // Equal names end the call early, so red dots are recomputed only when the tab names
            // change, not when only the new counts change.
            if (Arrays.equals(this.titles, titles)) return;
            this.titles = titles;
            tabLayout.setTitles(titles);

            int i = 0;
            // The loop counter is used as the tab index, which relies on titleList and titles
            // being built from the same list in the same order, as bind does.
            for (HomePageData.HomePageTitle homePageTitle : titleList) {
                updateRedDot(homePageTitle.getNewCount() > 0, i++);
            }
        }

        /**
         * 更新小红点状态，被动执行状态的改变
         *
         * @param state 小红点状态
         * @param index item的index
         */
        private void updateRedDot(boolean state, int index) {
            // Each tab must be a LinearLayout child of the strip's tab container, at the same
            // index as its entry.
            LinearLayout tabView = (LinearLayout) tabLayout.getTabContainer().getChildAt(index);
            View redDot = redDots[index];
            if (state) {
                if (null == redDot) {
                    // The dot is inflated against the tab without being attached, so its layout
                    // params are LinearLayout params that addView can reuse below.
                    redDot = LayoutInflater.from(tabView.getContext())
                            .inflate(R.layout.view_home_red_dot, tabView, false);
                }
                if (tabView.indexOfChild(redDot) == -1) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) redDot
                            .getLayoutParams();
                    tabView.addView(redDot, lp);
                } else {
                    redDot.setVisibility(View.VISIBLE);
                }
            } else {
                // Hiding only affects a dot that is held and already inside the tab; otherwise
                // there is nothing to hide.
                if (null != redDot && tabView.indexOfChild(redDot) != -1) {
                    redDot.setVisibility(View.GONE);
                }
            }
        }

        public void setTitleList(List<HomePageData.HomePageTitle> titleList) {
            if (null == titleList) return;
            redDots = new View[titleList.size()];
            this.titleList = titleList;
        }
    }

    /**
     * tab标题的选中状态改变监听
     */
    static class PageSelectListener implements PagerTitleStrip.OnPageSelectListener {

        /**
         * Index of the last selected tab, exposed through getPosition.
         */
        private int position;
        private HomePageData.GoldKingWrapper wrapper;
        private HomePageAdapter adapter;
        private Context context;

        public PageSelectListener(Context context) {
            this.context = context;
        }

        public void setWrapper(HomePageData.GoldKingWrapper wrapper) {
            this.wrapper = wrapper;
        }

        public void setAdapter(HomePageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPageSelected(int position) {
            // Until the first bind supplies an adapter, selections are ignored entirely, including
            // statistics.
            if (null == adapter) return;

            this.position = position;
            // 0金牌 1高手 非0都是高手
            adapter.setEnabled(position == 0);

            List<Object> currentList = adapter.getItemsSnapshot();

            List<Object> goldList = wrapper.getGoldList();
            List<Object> kingList = wrapper.getKingList();

            // The chosen tab's items go directly after this header: with the header at index 5 and
            // three gold items, they land at 6, 7 and 8. If the header is not in the list, indexOf
            // gives -1 and the items are inserted at the top.
            int goldTitleIndex = currentList.indexOf(wrapper);
            if (position == 0) {
                // removeAll drops every element equal to an item of the other list before the new
                // items go in, so switching tabs back and forth does not pile both lists up.
                currentList.removeAll(kingList);
                currentList.addAll(goldTitleIndex + 1, goldList);
                adapter.updateItems(currentList);
            } else {
                currentList.removeAll(goldList);
                currentList.addAll(goldTitleIndex + 1, kingList);
                adapter.updateItems(currentList);
            }

            reportStatistics(position);
        }

        public int getPosition() {
            return position;
        }

        /**
         * 统计
         */
        private void reportStatistics(int position) {
            // Only tabs 0 and 1 are reported. Tab 1 needs at least two entries, and any other
            // position saves nothing.
            if (null == wrapper) return;
            List<HomePageData.HomePageTitle> titleList = wrapper.getTitleList();
            if (null == titleList || titleList.isEmpty()) return;
            int size = titleList.size();
            HomePageData.HomePageTitle title = null;
            switch (position) {
                case 0:
                    title = titleList.get(0);
                    break;
                case 1:
                    if (size > 1) title = titleList.get(1);
                    break;
            }
            if (null != title)
                HomeCacheManager.getInstance().save(context, title.getStatisticsType(),
                        title.getStatisticsDesc());
        }
    }
}
