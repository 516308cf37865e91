/*
 * Renders a vertical ticker of recommendation messages on the home page that advances one row
 * every four seconds while the row is attached to a window. Each row holder owns a vertical
 * RecyclerView whose adapter reports an endless count once it has items, with
 * ScrollTjChildItemDelegate drawing each message. A Handler drives a self-rescheduling Runnable
 * that the row's attach and detach events start and stop. Binding replaces the ticker's items only
 * when the list changed.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

public class ScrollTJItemDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateScrollTJVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindData(items, (HomePageBean.DataBean) data, adapter, (ScrollTJVH) holder, position);
    }

    public ScrollTJVH inflateScrollTJVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_tj, parent, false);
        return new ScrollTJVH(view);
    }

    public void bindData(List<?> items, HomePageBean.DataBean<HomePageBean.ScrollRecommendProductBean> data, RecyclerView.Adapter adapter, ScrollTJVH holder, int position) {
        holder.setItems(data.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Claims only DataBean rows whose type id equals 8.
        return data instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) data).getTypeId() == 8;
    }

    static class ScrollTJVH extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * Each run scrolls one step and then posts itself again 4000 ms later, so a single post
         * keeps the chain going until removeCallbacks stops it. handler is read when the Runnable
         * runs, and by then the constructor has assigned it.
         */
        private Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                scrollToNext();
                handler.postDelayed(this, 4000);
            }
        };
        private Handler handler;

        LinearLayoutManager layoutManager;

        private DiffDelegateAdapter adapter;
        List<HomePageBean.ScrollRecommendProductBean> items;

        public ScrollTJVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Handler() binds to the looper of the thread that creates the holder, so every tick
            // runs on that thread, which RecyclerView uses for view work.
            handler = new Handler();
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            // Default orientation is vertical, so the ticker moves up one message at a time.
            layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new DiffDelegateAdapter(false,null) {
                @Override
                public int getItemCount() {
                    // Any items at all report Integer.MAX_VALUE, even a single one, so there is
                    // always a next row to scroll to. An empty list reports 0, and scrollToNext
                    // then finds no laid-out row.
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            adapter.delegateManager.addDelegate(new ScrollTjChildItemDelegate());

            recyclerView.setAdapter(adapter);

            // Ticking runs while the row is attached to a window, possibly before any items are
            // bound. scrollToNext does nothing until a row has been laid out.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting keeps repeated attaches from starting a second
                    // chain. The first tick comes 4000 ms after attach.
                    handler.removeCallbacks(scrollRunnable);
                    handler.postDelayed(scrollRunnable, 4000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching stops the chain so off-screen rows do not keep scrolling.
                    handler.removeCallbacks(scrollRunnable);
                }
            });
        }

        /**
         * A new scroller is created for each tick because its target position is set per run.
         */
        private LinearSmoothScroller createScroller() {
            return new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // calculateSpeedPerPixel returns the time per pixel, so multiplying by 66
                    // makes the scroll 66 times slower than the default.
                    return super.calculateSpeedPerPixel(displayMetrics) * 66;
                }
            };
        }

        public void scrollToNext() {
            // findLastVisibleItemPosition returns NO_POSITION (-1) when nothing has been laid out
            // yet.
            int position = layoutManager.findLastVisibleItemPosition();
            if (position < 0) return;
            LinearSmoothScroller scroller = createScroller();
            // The target is the last visible row plus one. For example, with rows 0 to 2 visible
            // the target is 3, which is scrolled into view.
            scroller.setTargetPosition(++position);
            layoutManager.startSmoothScroll(scroller);
        }

        public void setItems(List<HomePageBean.ScrollRecommendProductBean> items) {
            // Skips resubmitting a list that ListUtil.isEqual finds equal to the stored one. This
            // setter does not filter out null itself.
            if (ListUtil.isEqual(items, this.items)) return;
            this.items = items;
            adapter.replaceItems(items);
        }
    }
}
