/*
 * Renders one home-list row for a hot-match section: a title row with an optional icon, a
 * total-count label, and a horizontally paging list of matches with a dot indicator. createHolder
 * builds each holder once. The holder wires its inner list to the outer list's recycled view pool.
 * bindData fills the header views and hands the match list to the holder, which replaces the inner
 * adapter's items only when that list has changed. Tapping the title row opens
 * WorldCupModuleActivity on its data module.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.HotMatchListChildItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.HotMatchListChildNoTjItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Claims only DataBean rows whose typeId is 3. The context is kept for the Glide icon loads in
 * bindData.
 */
public class WorldCupHotMatchItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.HotMatchBean>, WorldCupHotMatchItemDelegate.HotMatchVH> {

    private Context context;

    private static final int LAY_TYPE = R.layout.item_world_cup_hot_match;

    public WorldCupHotMatchItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotMatchVH createHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View itemView = inflater.inflate(LAY_TYPE, parent, false);
        Logger.info("TAG", "HotMatchVH");
        // The cast assumes the row is always hosted directly in a RecyclerView. Passing that
        // list's pool lets the inner lists of every hot-match row take views from, and return
        // views to, one shared pool.
        return new HotMatchVH(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void bindData(List<?> items, HomePageBean.DataBean<HomePageBean.HotMatchBean> item, RecyclerView.Adapter adapter, HotMatchVH holder, int position) {
        holder.totalMatchCountTv.setText(item.getNum());
        // An empty name leaves whatever text the recycled holder already shows.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.titleTv.setText(item.getName());
        }

        // The icon view is hidden when there is no icon URL, so a recycled row never keeps an icon
        // loaded for an earlier item.
        if (TextUtils.isEmpty(item.getIcon())) {
            holder.titleIv.setVisibility(View.GONE);
        } else {
            holder.titleIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getIcon()).asBitmap().into(holder.titleIv);
        }

        holder.setMatches(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The raw cast runs only after the instanceof check has passed, so it cannot throw here.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 3;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.total_match_count_tv)
        TextView totalMatchCountTv;
        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;

        @BindView(R.id.title_rl)
        RelativeLayout titleRl;

        /**
         * The last list handed to the inner adapter, kept so setMatches can skip identical data.
         * It stays null until the first non-null list arrives.
         */
        List<HomePageBean.HotMatchBean> matches;

        private DiffDelegateAdapter adapter;

        HotMatchVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            recyclerView.setFocusable(false);
            //嵌套滚动设置
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Adapter for the inner looping list. Its overridden count rule is: 0 items gives 0, 1
            // item gives 1 so a lone match does not page, and any larger count, say 4, is reported
            // as Integer.MAX_VALUE so the horizontal list can keep paging without reaching an end.
            adapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    int itemCount = super.getItemCount();
                    if (itemCount == 0) {
                        itemCount = 0;
                    } else if (itemCount > 1) {
                        itemCount = Integer.MAX_VALUE;
                    }
                    return itemCount;
                }
            };

            // Each match row is drawn by whichever of these two child delegates claims it,
            // registered under the keys 1800 and 1900.
            adapter.delegateManager.addDelegate(1800, new HotMatchListChildNoTjItemDelegate());
            adapter.delegateManager.addDelegate(1900, new HotMatchListChildItemDelegate());
            //支持多层嵌套的时候可以在父控件中设置共用的RecycledViewPool
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(adapter);
            // The indicator starts with a count of 0. The real count is set in setMatches, because
            // the adapter's own count can be Integer.MAX_VALUE and cannot serve as a dot count.
            circleIndicator.attachToRecyclerView(0, recyclerView);

            titleRl.setOnClickListener(this);
        }

        void setMatches(List<HomePageBean.HotMatchBean> matches) {
            // A null list leaves the previous matches on screen. A list that ListUtil.isSame
            // matches against the current one skips the item replacement and the indicator reset.
            if (matches == null || ListUtil.isSame(matches, this.matches)) {
                return;
            }
            this.matches = matches;
            // The dot count comes from the real list size, for example 3 dots, even though the
            // adapter then reports Integer.MAX_VALUE.
            circleIndicator.setItemCount(matches.size());
            adapter.replaceItems(matches);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();

            Bundle bundle = new Bundle();
            // "tab" = 2 travels in the intent extras, and WorldCupModuleActivity passes all of its
            // extras on as the chosen fragment's arguments.
            bundle.putInt("tab", 2);
            context.startActivity(WorldCupModuleActivity.createIntentWithExtras(context, WorldCupModuleActivity.MODULE_DATA, bundle));
        }
    }

}
