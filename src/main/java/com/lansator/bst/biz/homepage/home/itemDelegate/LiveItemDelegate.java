/*
 * Renders a home-page section of type id 6 as a header row (icon, name and count text) above a
 * horizontal, looping pager of cards with a circle indicator. bind sets the pager height, which
 * the constructor computes once, and hands the section's groups to setChats. setChats flattens the
 * items of all groups into one list for a DiffDelegateAdapter whose four card delegates are
 * registered under fixed view types. bind also wires the header click. The inner pager shares the
 * outer list's RecycledViewPool, and the adapter reports an endless count when it holds more than
 * one item so that the pager can cycle.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageRequestManager;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.BallKingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.CrazyGuessItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.LiveChatItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.live.SmartLiveItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.BkChatDataBean>, LiveItemDelegate.LiveVH> {
    private Context context;

    /**
     * Pager height in pixels, fixed for the lifetime of the delegate.
     */
    private int itemHeight;

    public LiveItemDelegate(Context context) {
        this.context = context;

        // Screen width less 24 dp, divided by 3.17; e.g. a 1080 px screen at density 3 gives a 72
        // px margin and round(1008 / 3.17) = 318 px.
        int temp = Math.round(ScreenUtil.dpToPx(context, 24f));
        itemHeight = Math.round((ScreenUtil.getScreenWidth(context) - temp) / 3.17f);
    }

    @Override
    public LiveVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_home_live, parent, false);
        Logger.info("TAG", "LiveVH");

        // The parent must be a RecyclerView; its pool is passed in so that the inner pager takes
        // holders from the same pool.
        return new LiveVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void bind(List<?> list, HomePageBean.DataBean<HomePageBean.BkChatDataBean> data, RecyclerView.Adapter adapter, LiveVH holder, int position) {

        // Set on every bind because the layout params belong to a reused view.
        holder.recyclerView.getLayoutParams().height = itemHeight;
        holder.titleTv.setText(data.getName());
        holder.totalMatchCountTv.setText(data.getNum());

        ImageRequestManager.from(context).load(data.getIcon()).applyDefaults().into(holder.titleIv);

        List<HomePageBean.BkChatDataBean> list1 = data.getList();

        // Only exactly one group hides the indicator; a null or empty list leaves it visible.
        boolean b = list1 != null && list1.size() == 1;
        holder.circleIndicator.setVisibility(b ? View.GONE : View.VISIBLE);

        holder.setChats(data.getList());
        holder.titleRl.setOnClickListener(holder);

        // Stored after setChats; onClick ignores taps until a section has been set.
        holder.setData(data);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches any DataBean whose type id is 6.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 6;
    }


    static class LiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.total_match_count_tv)
        TextView totalMatchCountTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;

        /**
         * Compared with the incoming groups in setChats to skip a redundant replace.
         */
        List<HomePageBean.BkChatDataBean> chats;

        private DiffDelegateAdapter adapter;
        private HomePageBean.DataBean<HomePageBean.BkChatDataBean> data;

        public LiveVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new DiffDelegateAdapter(false, null) {

                // More than one item: report an endless count so the pager loops
                @Override
                public int getItemCount() {
                    int count = super.getItemCount();
                    // With a single item the count stays 1, so one card does not loop; with no
                    // items it stays 0.
                    if (count == 0) count = 0;
                    else if (count > 1) count = Integer.MAX_VALUE;
                    return count;
                }
            };

            // Each card delegate is registered under an explicit view type number, and these
            // numbers also key the holders in the pool shared with the outer list.
            adapter.delegateManager.addDelegate(111, new LiveChatItemDelegate(context));
            adapter.delegateManager.addDelegate(112, new SmartLiveItemDelegate(context));
            adapter.delegateManager.addDelegate(113, new CrazyGuessItemDelegate(context));
            adapter.delegateManager.addDelegate(114, new BallKingItemDelegate(context));

            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);

            circleIndicator.attachToRecyclerView(0, recyclerView);
        }

        public void setChats(List<HomePageBean.BkChatDataBean> chats) {
            if (chats == null || ListUtil.isEqual(chats, this.chats)) return;
            // The indicator counts groups while the adapter receives the flattened items of every
            // group, so the two counts differ when a group holds more than one item.
            circleIndicator.setItemCount(chats.size());
            List<Object> data = flattenChats(chats);
            adapter.replaceItems(data);
        }

        private List<Object> flattenChats(List<HomePageBean.BkChatDataBean> chats) {
            List<Object> objects = new ArrayList<>();
            // Groups with a null or empty item list add nothing; e.g. a type-1 group with two
            // rooms plus an empty type-2 group yields two items.
            if (chats == null || chats.isEmpty()) return objects;

            for (HomePageBean.BkChatDataBean dataBean : chats) {
                int type = dataBean.getType();
                List<Object> list = dataBean.getList();
                if (list == null || list.isEmpty()) continue;

                for (Object o : list) {

                    // Chat rooms are tagged with their group's numeric type as a string; other
                    // items pass through unchanged.
                    if (o instanceof HomePageBean.ChatRoomsBean) {
                        ((HomePageBean.ChatRoomsBean) o).setType(String.valueOf(type));
                    }

                    objects.add(o);
                }
            }

            return objects;
        }

        @Override
        public void onClick(View v) {
            if (data == null) return;
            // Opens page 41000 through the router with no extra arguments, whatever the section
            // contains.
            PageRouter.getInstance().openPage(41000, null);

        }

        public void setData(HomePageBean.DataBean<HomePageBean.BkChatDataBean> data) {
            this.data = data;
        }
    }

    @Override
    public int getPrefetchCount() {
        return 2;
    }
}
