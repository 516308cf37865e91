/*
 * Renders a ChatTaskADModel as a horizontally scrolling ad carousel with a circle indicator. The
 * container's height comes from the first ad's width and height, with a fallback of one third of
 * the screen width. Tapping an ad with a URL opens it in MyWebViewActivity. A new AdvertiseAdapter
 * is built on each bind.
 */
package com.lansator.bst.biz.product.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.model.chattask.ChatTaskADModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class ChatTaskADAdapter extends ItemViewDelegate {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having matched a ChatTaskADModel and on the holder
        // having come from createHolder.
        bindModel(items, (ChatTaskADModel) item, adapter, (ViewDataHolder) holder, position);
    }

    public ChatTaskADAdapter(Context context) {
        this.context = context;
    }

    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_rv)
        LooperPageRecyclerView mAdRv;
        @BindView(R.id.ad_indicatorRv)
        RecyclerViewCircleIndicator mAdIndicatorRv;
        @BindView(R.id.ad_layout)
        FrameLayout mAdLayout;


        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewDataHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_task_ad, parent, false);
        return new ViewDataHolder(v);
    }

    public void bindModel(List<?> items, ChatTaskADModel model, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        List<AdvertiseItem> adList = model.getAdList();
        // With a null or empty ad list nothing is bound and the holder is left as it was.
        if ((adList != null && adList.size() > 0)) {

            AdvertiseItem item = adList.get(0);
            // The default height is a third of the screen width (1080 gives 360). When the first
            // ad has a positive FWIDTH, the height keeps that ad's ratio in integer math: 1080 *
            // 300 / 750 = 432. The FWIDTH check also keeps the division from being by zero.
            int height = ScreenUtil.getScreenWidth(context) / 3;
            if (item.getFWIDTH() > 0) {
                height = ScreenUtil.getScreenWidth(context) * item.getFHEIGHT() / item.getFWIDTH();
            }
            ViewGroup.LayoutParams params = holder.mAdLayout.getLayoutParams();
            params.height = height;
            holder.mAdLayout.setLayoutParams(params);

            // The width handed to AdvertiseAdapter is the screen width divided by 3.75 and
            // rounded: 1080 gives 288.
            int width = Math.round(ScreenUtil.getScreenWidth(context) / 3.75f);
            AdvertiseAdapter advertiseAdapter = new AdvertiseAdapter(context, adList, new AdvertiseAdapter.OnAdvertiseClickListener() {
                @Override
                public void onAdvertiseClick(AdvertiseItem item) {
                    // Ads with an empty or null URL do nothing when tapped.
                    if (!TextUtils.isEmpty(item.getFURL()))
                        context.startActivity(MyWebViewActivity.createIntent(context, item.getFURL()));
                }
            }, width);

            holder.mAdRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.mAdRv.setAdapter(advertiseAdapter);
            // The indicator is given the ad count together with the carousel it follows.
            holder.mAdIndicatorRv.attachToRecyclerView(adList.size(), holder.mAdRv);

            ViewGroup.LayoutParams layoutParams = holder.mAdLayout.getLayoutParams();
            layoutParams.height = height;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ChatTaskADModel;
    }


}
