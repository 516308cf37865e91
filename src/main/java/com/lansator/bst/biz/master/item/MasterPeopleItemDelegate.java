/*
 * Renders MasterIndexInfo.MasterEntity rows in a delegated RecyclerView adapter: isForViewType
 * claims those items, onCreateViewHolder2 inflates the row layout, and onBindViewHolder2 casts and
 * hands off to bindPeople. bindPeople fills the avatar, the name with its description, and an
 * optional recent-trend strip. Each PeopleHolder keeps the entity it last bound, and its click
 * handler opens MasterUserActivity for that entity's id.
 */
package com.lansator.bst.biz.master.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterPeopleItemDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createPeopleHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List lst, Object o, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Both casts rely on isForViewType having routed only MasterEntity items here and on the
        // holder coming from createPeopleHolder.
        bindPeople(lst, (MasterIndexInfo.MasterEntity) o, adapter, (PeopleHolder) holder, position);
    }

    public PeopleHolder createPeopleHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_master_people_list, parent, false);
        return new PeopleHolder(view);
    }

    /**
     * Visibility of the trend row is set on both branches because holders are recycled; a row that
     * showed a trend for one master would otherwise keep it for the next.
     */
    public void bindPeople(List<?> lst, MasterIndexInfo.MasterEntity m, RecyclerView.Adapter adapter, PeopleHolder holder, int position) {
        Context ctx = holder.itemView.getContext();

        ImageLoader.load(m.getImg(), holder.mImgIv, 2, R.drawable.shape_solid_gray);
        // The label is the name followed by the description in brackets: name "Alpha" with
        // description "3 straight" gives "Alpha[3 straight]", which SpanUtil.highlight then styles
        // with a single red color.
        Spanned spanned = SpanUtil.highlight(String.format("%s[%s]", m.getName(), m.getDesc()),
                new int[]{ContextCompat.getColor(ctx, R.color.red_bounced)});
        holder.mNameTv.setText(spanned);

        // getWinInfo must not return null here; an empty list hides the whole trend row, including
        // its title.
        if (m.getWinInfo().isEmpty()) {
            holder.mNearLl.setVisibility(View.GONE);
        } else {
            holder.mNearLl.setVisibility(View.VISIBLE);
            holder.mWinTitleTv.setText(m.getWinTitle());
            holder.mTrendView.setWinTrend(m.getWinInfo());
        }
        // Stored last so that a click always uses the entity this holder currently shows, even
        // after recycling.
        holder.entity = m;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MasterIndexInfo.MasterEntity;
    }

    static class PeopleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.win_title_tv)
        TextView mWinTitleTv;
        @BindView(R.id.trend_view)
        RecommendWinTrendView mTrendView;
        @BindView(R.id.near_ll)
        LinearLayout mNearLl;
        MasterIndexInfo.MasterEntity entity;

        PeopleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // Each trend value key ("1", "0", "-1") is mapped to a circle drawable; the map is set
            // once per holder, since the trend view keeps it across binds.
            Map<String, Integer> map = new HashMap<>();
            map.put("1", R.drawable.shape_red_circle);
            map.put("0", R.drawable.shape_circle_green);
            map.put("-1", R.drawable.shape_circle_blue);
            mTrendView.setMapRes(map);
        }

        @Override
        public void onClick(View v) {
            // Guards a click that arrives before the first bind, when no entity has been stored
            // yet.
            if (null != entity) {
                v.getContext().startActivity(MasterUserActivity.newIntent(v.getContext(), entity.getId()));
            }
        }
    }
}
