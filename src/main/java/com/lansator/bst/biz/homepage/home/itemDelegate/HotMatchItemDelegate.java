/*
 * Binds the hot-match section of the home feed, a DataBean with type id 3. It shows a title row
 * with icon, name and total count above a horizontal pager of HotMatchChildItemDelegate cards with
 * a dot indicator. HotMatchVH builds the inner adapter, the layout and the indicator wiring once
 * per view. bindData updates the header and passes the list to setMatches, which feeds both the
 * indicator and the adapter. Tapping the title row opens HotMatchListActivity.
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

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class HotMatchItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.HotMatchBean>, HotMatchItemDelegate.HotMatchVH> {

    private Context context;

    public HotMatchItemDelegate(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HotMatchVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_recommend_home_hot_match, parent, false);
        Logger.info("TAG", "HotMatchVH");
        // As with the expert block, the cast requires a RecyclerView parent, and the inner pager
        // shares the outer list's recycled view pool.
        return new HotMatchVH(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void bindData(List<?> items, HomePageBean.DataBean<HomePageBean.HotMatchBean> data, RecyclerView.Adapter adapter, @NonNull HotMatchVH vh, int position) {
        vh.totalMatchCountTv.setText(data.getNum());
        vh.titleTv.setText(data.getName());
        Glide.with(context)
                .load(data.getIcon())
                .asBitmap()
                .into(vh.titleIv);
        vh.setMatches(data.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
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
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.recyclerView)
        LooperPageRecyclerView recyclerView;
        private DiffDelegateAdapter adapter;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        List<HomePageBean.HotMatchBean> matches;
        @BindView(R.id.total_match_count_tv)
        TextView totalMatchCountTv;

        HotMatchVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            // The layout is horizontal and not reversed, so cards sit side by side from left to
            // right.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // more than one item: report a huge count so the pager loops endlessly
            adapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    int count = super.getItemCount();
                    // For example, 0 items report 0, 1 item reports 1 (a single card with no
                    // looping), and 5 items report Integer.MAX_VALUE.
                    return count == 0 ? 0 : count > 1 ? Integer.MAX_VALUE : count;
                }
            };
            // The inner adapter has one child delegate, HotMatchChildItemDelegate, so every
            // HotMatchBean in the list renders as a card.
            adapter.delegateManager.addDelegate(1800, new HotMatchChildItemDelegate());
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(adapter);
            // The indicator is attached before any items exist. Its real item count comes later
            // from setMatches, not from the inflated adapter count.
            circleIndicator.attachToRecyclerView(0, recyclerView);
            titleRl.setOnClickListener(this);
        }

        void setMatches(List<HomePageBean.HotMatchBean> matches) {
            // A null list keeps the current pages. A list that ListUtil.isSame reports as matching
            // the stored one skips both the indicator update and the adapter replace.
            if (matches == null || ListUtil.isSame(matches, this.matches)) return;
            this.matches = matches;
            // The indicator gets the true list size, for example 5 for five matches, because the
            // adapter reports Integer.MAX_VALUE whenever there is more than one item.
            circleIndicator.setItemCount(matches.size());
            adapter.replaceItems(matches);
        }

        @Override
        public void onClick(View v) {
            // The whole title row, not just the text, opens the list screen, passing a fixed label
            // string to createIntent.
            v.getContext().startActivity(HotMatchListActivity.createIntent(v.getContext(), "热门比赛"));
        }
    }
}
