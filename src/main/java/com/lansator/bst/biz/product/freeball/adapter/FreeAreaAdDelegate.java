/*
 * Shows a list of advertisements as one row of the outer list: a looping horizontal carousel with
 * a circle indicator. The outer adapter selects this delegate for a non-empty List whose first
 * item is an AdvertiseItem. Binding hands the list to an AdvertiseAdapter with this delegate as
 * the click listener, and onAdvertiseClick then opens the item's link in the in-app web view.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 *
 * 广告布局Delegate
 */

public class FreeAreaAdDelegate extends ItemViewDelegate<List<AdvertiseItem>, ViewHolder> implements AdvertiseAdapter.OnAdvertiseClickListener {
    Context                    context;
    /**
     * Carousel item width taken from the screen width. Example: a width of 1080 gives round(1080 /
     * 3.75) = 288.
     */
    int                        itemWidth;// 轮播的item宽度
    public FreeAreaAdDelegate(Context context) {
        this.context = context;
        itemWidth = Math.round(ScreenUtil.getScreenWidth(context) / 3.75f);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is inspected, and an empty list returns false, so a list that
        // passes this check always has at least one item.
        if (item instanceof List){
            List list = (List) item;
            if (list != null && list.size() > 0) {
                return list.get(0) instanceof AdvertiseItem;
            }
        }
        return false ;
    }

    @Override
    public ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_free_area_ad, parent, false);
        return new ViewHolder(context,view);
    }

    @Override
    public void onBindViewHolder2(List<?> items, List<AdvertiseItem> model, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        bindAdvertise(items, model, adapter, holder, position);
    }


    public void bindAdvertise(List<?> items, List<AdvertiseItem> advertiseList, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        LooperPageRecyclerView recyclerView = (LooperPageRecyclerView) holder.getView(R.id.ad_rv);
        FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.mFrameLayout);
        RecyclerViewCircleIndicator indicatorRecyclerView = (RecyclerViewCircleIndicator) holder.getView(R.id.ad_indicator_rv);

        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        frameLayout.setLayoutParams(layoutParams);
        // Uses the same formula as itemWidth; this is the width passed to AdvertiseAdapter for
        // each carousel item.
        int width = Math.round(ScreenUtil.getScreenWidth(context) / 3.75f);

        AdvertiseAdapter adapter2 = new AdvertiseAdapter(context,advertiseList,this,width);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter2);
        //将RecyclerViewCircleIndicator 和 LooperPageRecyclerView 绑定起来
        indicatorRecyclerView.attachToRecyclerView(advertiseList.size(),recyclerView);
        // The height is reset to wrap content after the carousel and indicator are set up, so the
        // frame sizes itself to its children.
        frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // An item without a link does nothing on tap. With a link, a statistics event named by the
        // link is recorded before the web page opens.
        if (!TextUtils.isEmpty(item.getFURL())) {
            String name = item.getFURL() + "";
            StatisticsManager.recordDefault(context, "", name);
            context.startActivity(MyWebViewActivity.createIntent(context, item.getFURL()));
        }
    }
}
