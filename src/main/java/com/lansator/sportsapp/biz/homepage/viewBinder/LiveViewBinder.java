/*
 * Binds the home page live section: a clickable title row (icon, name, count) above a horizontal
 * looping pager of live rooms, fed by HomeLiveAdapter and tracked by a circle indicator. The
 * constructor derives the pager height from the screen width once, and createViewHolder applies it
 * to every holder. bind hands the wrapper's list to the holder. The holder skips the list when it
 * matches what its adapter already holds; otherwise it loads it and jumps far into the list.
 * Tapping the title opens page 41000 through PageRouter and saves the title's statistics.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.adapter.HomeLiveAdapter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * @desc 直播模块
 */
public class LiveViewBinder extends ItemBinder<HomePageData.ChatRoomWrapper, LiveViewBinder.LiveVH> {

    private Context context;
    /**
     * Pager height in pixels, shared by all holders this binder creates.
     */
    private int itemHeight;

    public LiveViewBinder(Context context) {
        this.context = context;
        // Example at density 3 on a 1080 px screen: 24 dp is 72 px, so itemWidth is 1008; 1008 /
        // 3.17 rounds to 318; 22 dp is 66 px; itemHeight is 384.
        int itemWidth = Math.round(ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 24));
        int width = Math.round(itemWidth / 3.17f);
        int height = Math.round(ScreenUtil.dpToPx(context, 22));
        itemHeight = width + height;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @NonNull
    @Override
    public LiveVH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_home_live, parent, false);
        LiveVH vh = new LiveVH(view);
        ViewGroup.LayoutParams layoutParams = vh.viewPagerFl.getLayoutParams();
        // Changes the inflated layout params in place, giving every holder the same precomputed
        // height.
        layoutParams.height = itemHeight;
        return vh;
    }

    @Override
    public void bind(@NonNull LiveVH viewHolder, @NonNull HomePageData.ChatRoomWrapper wrapper) {
        HomePageData.HomePageTitle title = wrapper.getTitle();
        // With a null title, the header keeps the recycled holder's old texts, and the stored null
        // title makes taps do nothing.
        if (title != null) {
            viewHolder.titleTv.setText(title.getName());
            viewHolder.totalMatchCountTv.setText(title.getNum());
            Glide.with(context).load(title.getIcon()).asBitmap().into(viewHolder.titleIv);
        }

        // The raw cast lets the wrapper's room list pass where List<Object> is expected.
        viewHolder.setItems((List) wrapper.getList());

        viewHolder.titleRl.setOnClickListener(viewHolder);
        viewHolder.setTitle(title);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.ChatRoomWrapper oldItem, @NonNull HomePageData.ChatRoomWrapper newItem) {
        // Equality rests only on the room lists; a title change alone does not make two wrappers
        // differ.
        return ListUtil.isSameList(oldItem.getList(), newItem.getList());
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
        @BindView(R.id.live_rv)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        @BindView(R.id.viewPagerFl)
        LinearLayout viewPagerFl;

        private HomePageData.HomePageTitle title;

        private Context context;
        private HomeLiveAdapter adapter;

        public LiveVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // Keeps the inner horizontal list from taking focus or joining the outer list's nested
            // scrolling.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new HomeLiveAdapter(context);
            recyclerView.setAdapter(adapter);
            // Attached once per holder; later lists only update the indicator's count.
            circleIndicator.attachToRecyclerView(0, recyclerView);
        }

        public void setItems(List<Object> items) {
            // A null list keeps the rooms already shown. A list matching the adapter's skips the
            // reset, so rebinding does not move the pager.
            if (items == null || ListUtil.isSameList(items, adapter.getItems())){
                return;
            }

            // The indicator gets the real room count, not a looped one.
            circleIndicator.setItemCount(items.size());

            adapter.setItems(items);
            // Jumps to size × 500, for example position 2000 for 4 rooms; this is a multiple of
            // the size, far from position 0.
            recyclerView.scrollToPosition(items.size() * 500);
        }

        @Override
        public void onClick(View v) {
            if (title == null){
                return;
            }

            // Fixed page id 41000 with no arguments.
            PageRouter.getInstance().openPage(41000, null);

            HomeCacheManager.getInstance().save(v.getContext(), title.getStatisticsType(), title.getStatisticsDesc());


        }

        public void setTitle(HomePageData.HomePageTitle title) {
            this.title = title;
        }
    }
}
