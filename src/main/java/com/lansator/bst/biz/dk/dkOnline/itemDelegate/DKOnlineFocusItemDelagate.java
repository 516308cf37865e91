/*
 * Binds a single chat room whose show style is 99 as a tile in the focus grid built by
 * DKOnlineFocusDelegate, showing the title, match time and a live-status icon.
 * createItemViewHolder inflates the tile, and bindItem fills it and attaches a fresh click
 * listener that opens DKLiveActivity for the room's id. The Context given to the constructor is
 * kept and used to start that activity.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * Describe: 大咖在线关注组件-Item
 */

public class DKOnlineFocusItemDelagate extends ItemViewDelegate {

    /**
     * Context from the constructor. Every click listener this delegate creates uses it to start
     * DKLiveActivity.
     */
    Context context;

    public DKOnlineFocusItemDelagate(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(items, (HomePageBean.ChatRoomsBean) data, adapter, (ViewHolder) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only room beans with show style 99 match. Other values, such as 2, which
        // DkOnlineImageItemDelegate takes, do not.
        return item instanceof HomePageBean.ChatRoomsBean &&
                ((HomePageBean.ChatRoomsBean) item).getShowStyle() == 99;
    }

    public ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dkonline_focus_viwe, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(List<?> items, HomePageBean.ChatRoomsBean data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        final HomePageBean.ChatRoomsBean bean = data;
        holder.title_tv.setText(bean.getTitle());
        holder.match_time_tv.setText(bean.getMatchtime());
        // A live status of exactly "1" picks the first video icon. Any other value, null included,
        // picks the second.
        holder.live_state_img.setImageResource("1".equals(bean.getLiveStatus()) ? R.drawable.dakaliao_btn_shipin_1 : R.drawable.dakaliao_btn_shipin_2);
        // A new listener is set on each bind and captures this bean, so a recycled tile opens the
        // room it was last bound to.
        holder.focus_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room id arrives as a string and is parsed by NumberUtil before the intent is
                // built.
                long cid = NumberUtil.parseLong(bean.getId());
                Intent intent = DKLiveActivity.createIntent(context, cid);
                // NEW_TASK lets startActivity succeed when the stored context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Holds the views ButterKnife binds from item_dkonline_focus_viwe. focus_view is the area that
     * receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.match_time_tv)
        TextView match_time_tv;
        @BindView(R.id.live_state_img)
        ImageView live_state_img;
        @BindView(R.id.focus_view)
        LinearLayout focus_view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
