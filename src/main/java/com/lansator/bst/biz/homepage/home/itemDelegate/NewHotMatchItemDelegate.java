/*
 * Renders the home page's hot match row: a title bar with icon, name and total count above a
 * horizontally scrolling, looping carousel of match cards with a dot indicator. Each row holder
 * builds its own inner RecyclerView and DiffDelegateAdapter, registers two card delegates, and
 * reuses the outer list's recycled view pool. On bind, the row's DataBean supplies the title data
 * and a match list. That list replaces the carousel's items only when it differs from the last
 * one. Tapping the title bar opens the full hot match list.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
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
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class NewHotMatchItemDelegate extends ItemViewDelegate {

    /**
     * Kept for the delegate's lifetime and used only by Glide to load the title icon.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateHotMatchVH(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindData(items, (HomePageBean.DataBean) data, adapter, (HotMatchVH) holder, position);

    }

    public NewHotMatchItemDelegate(Context context) {
        this.context = context;
    }

    public HotMatchVH inflateHotMatchVH(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend_home_hot_match, parent, false);
        Logger.info("TAG", "HotMatchVH");
        // parent must be a RecyclerView, otherwise the cast throws ClassCastException. Its pool is
        // handed to the inner carousel so card views can be reused between the inner and outer
        // lists.
        return new HotMatchVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindData(List<?> items, HomePageBean.DataBean<HomePageBean.HotMatchBean> data, RecyclerView.Adapter adapter, HotMatchVH holder, int position) {
        holder.totalMatchCountTv.setText(data.getNum());
        // An empty name leaves whatever title text the view already shows, such as the layout
        // default or a previously bound row's title.
        if (!TextUtils.isEmpty(data.getName())) {
            holder.titleTv.setText(data.getName());
        }
        // With no icon URL the ImageView is hidden. Otherwise it is shown again, since a recycled
        // holder may have hidden it, and loaded with no placeholder.
        if (TextUtils.isEmpty(data.getIcon())) {
            holder.titleIv.setVisibility(View.GONE);
        } else {
            holder.titleIv.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(data.getIcon())
                    .asBitmap()
                    .into(holder.titleIv);
        }
        // The list is passed on every bind. setMatches decides whether the carousel actually
        // changes.
        holder.setMatches(data.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Claims only DataBean rows whose type id equals 3.
        return data instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) data).getTypeId() == 3;
    }

    @Override
    public int getPrefetchCount() {
        return 1;
    }

    static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_title_iv)
        ImageView titleIv;
        @BindView(R.id.home_title_tv)
        TextView titleTv;
        @BindView(R.id.home_total_tv)
        TextView totalMatchCountTv;
        @BindView(R.id.home_billboard_rv)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;

        DiffDelegateAdapter childAdapter;

        List<HomePageBean.HotMatchBean> matches;

        HotMatchVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            // With focus and nested scrolling turned off, the horizontal carousel does not take
            // focus or take part in nested scrolling with the vertical home list.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            childAdapter = new DiffDelegateAdapter(false, null){

                // Maps the real count to the reported count: 0 stays 0, 1 stays 1, and 2 or more
                // become Integer.MAX_VALUE so the carousel can keep scrolling. For example, 5
                // matches report Integer.MAX_VALUE while the indicator is told 5.
                @Override
                public int getItemCount() {
                    int itemCount = super.getItemCount();
                    int result  = itemCount;
                    if (itemCount == 0) result = 0;
                    if (itemCount > 1) {
                        result = Integer.MAX_VALUE;
                    }
                    return result;
                }
            };
            // The two delegates are added under keys 1800 and 1900. NewHotMatchChildItemDelegate
            // rejects matches with analysis in its isForViewType.
            childAdapter.delegateManager.addDelegate(1800,new NewHotMatchChildItemDelegate());
            childAdapter.delegateManager.addDelegate(1900,new HotMatchListChildItemDelegate());
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setAdapter(childAdapter);
            circleIndicator.attachToRecyclerView(0,recyclerView);

            // The whole title bar is the tap target, handled by this holder's onClick.
            titleRl.setOnClickListener(this);
        }

        void setMatches(List<HomePageBean.HotMatchBean> matches) {
            // A null list is ignored and the current cards stay. A list that ListUtil.isEqual
            // finds equal to the stored one is not resubmitted, so rebinding the outer row does
            // not reset the carousel.
            if (matches == null || ListUtil.isEqual(matches, this.matches)) return;
            this.matches = matches;
            // The indicator gets the real match count, not the inflated count that getItemCount
            // reports.
            circleIndicator.setItemCount(matches.size());
            childAdapter.replaceItems(matches);
        }

        @Override
        public void onClick(View v) {
            // The list activity is started with an empty string as its argument.
            v.getContext().startActivity(HotMatchListActivity.createIntent(v.getContext(),""));
        }
    }
}
