/*
 * Renders the tab strip row for UserTabModel objects. bindTabs fills a PagerTitleStrip with the
 * titles from the user_tab string array, marks the item's selected tab and forwards page
 * selections to the OnTabSelectListener. It also sizes the strip so that each title takes a
 * quarter of the screen width.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.UserTabModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.List;

/**
 * tab切换
 */
public class UserTabDelegate extends ItemViewDelegate {
    Context context;
    OnTabSelectListener listener;
    public static final String TAB_KEY = "user_tab";
    public UserTabDelegate(Context context, OnTabSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof UserTabModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindTabs(items,(UserTabModel) item,adapter,(ViewHolder) holder,position);
    }

    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_user_tab, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    public void bindTabs(List<?> items, UserTabModel item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        PagerTitleStrip pagerStrip = (PagerTitleStrip) holder.getView(R.id.pager_title);

        String[] titles = context.getResources().getStringArray(R.array.user_tab);

        pagerStrip.setCanCancelState(false);
        pagerStrip.setTitles(titles);
        // The selected index comes from the item, so a rebind restores the strip's selection after
        // recycling.
        pagerStrip.setCurrentTab(item.getSelected());
        pagerStrip.setOnPageSelectListener(new PagerTitleStrip.OnPageSelectListener() {
            @Override
            public void onPageSelect(int pos) {
                if (listener != null) {
                    listener.onTabSelect(pos);
                }
            }
        });
        // Width is multiplied before dividing, so integer division truncates only once; e.g. a
        // 1080 px screen with 5 titles gives 1080 * 5 / 4 = 1350 px, wider than the screen, while
        // 3 titles give 810 px.
        pagerStrip.getLayoutParams().width = ScreenUtil.getScreenWidth(context) * titles.length / 4;

    }

    /**
     * Package-private callback receiving the index picked in the strip; with a null listener,
     * selections do nothing.
     */
    interface OnTabSelectListener {
        /**
         * tab选择事件
         *
         * @param tab
         */
        void onTabSelect(int tab);
    }
}
