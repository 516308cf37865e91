/*
 * Shows a home row with a looping vertical list of short ScrollTJ entries inside a
 * LooperPageRecyclerView. Each holder builds one MultiTypeAdapter that reports Integer.MAX_VALUE
 * rows once it has data and maps each position back into range by modulo, so the entries repeat
 * without end. bindItem passes the wrapper's list to the holder, which updates the adapter only
 * when the list differs from the one it holds. ScrollTjChildViewBinder draws each entry.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class ScrollTJViewBinder extends ItemBinder {
    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((ScrollTJVH)holder, (HomePageData.ScrollTJWrapper) item);
    }
    @NonNull
    public ScrollTJVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_tj, parent, false);

        ScrollTJVH vh = new ScrollTJVH(view);

        return vh;
    }

    public void bindItem(@NonNull ScrollTJVH holder, @NonNull HomePageData.ScrollTJWrapper item) {
        holder.setItems(item.getList());
    }

    static class ScrollTJVH extends RecyclerView.ViewHolder {
        @BindView(R.id.scroll_recycler_view)
        LooperPageRecyclerView recyclerView;

        private MultiTypeAdapter adapter;

        /**
         * The list last set on the adapter; null before the first bind.
         */
        List<HomePageData.ScrollTJ> items;

        public ScrollTJVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            recyclerView.setFocusable(false);//关闭焦点
            //禁止recyclerview嵌套滑动
            recyclerView.setNestedScrollingEnabled(false);

            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(manager);
            //数据循环显示
            adapter = new MultiTypeAdapter() {
                @Override
                public int getItemCount() {
                    // An empty list reports zero rows, so there is no looping over missing data.
                    int size = super.getItemCount();
                    if (size == 0) {
                        return 0;
                    } else {
                        // Reporting the largest int lets the list scroll as if it were endless;
                        // getItem maps each position back to a real entry.
                        return Integer.MAX_VALUE;
                    }
                }

                @Override
                public Object getItem(int position) {
                    // Uses the real list size, because getItemCount would return
                    // Integer.MAX_VALUE.
                    int size = getItems().size();
                    if (size != 0) {
                        // E.g. with 3 entries, position 7 maps to 7 % 3 = 1, the second entry.
                        position = position % size;
                    }

                    return super.getItem(position);
                }
            };

            adapter.register(HomePageData.ScrollTJ.class, new ScrollTjChildViewBinder());
            recyclerView.setAdapter(adapter);
        }
        public void setItems(List<HomePageData.ScrollTJ> newItems) {
            // When the lists match, the method returns early so rebinding the row during scrolling
            // does not restart the loop.
            if (ListUtil.isSameList(newItems, items)) {
                return;
            }
            this.items = newItems;
            adapter.setItems(newItems);
        }

    }
}
