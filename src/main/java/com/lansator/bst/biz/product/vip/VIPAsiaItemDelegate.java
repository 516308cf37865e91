/*
 * Renders VipAreaInfo.AsiasEntity items as rows in an adapter built from item delegates. The
 * adapter calls isForViewType to choose this delegate, then onCreateViewHolder2 to inflate a row
 * and onBindViewHolder2 to fill it. Binding stores the entity as the row's tag. One shared click
 * listener reads the tag back, reports the entity's group id to the GroupClickListener and records
 * a statistics event.
 */
package com.lansator.bst.biz.product.vip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class VIPAsiaItemDelegate extends ItemViewDelegate {

    private Context context;
    private GroupClickListener listener;

    /**
     * context is used both to load images and to record statistics. listener may be null, in which
     * case a click does nothing.
     */
    public VIPAsiaItemDelegate(Context context, GroupClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Of the parameters, only info and holder are read. The tag and the click listener are set
     * again on every bind, so a recycled row always points at its current entity.
     */
    public void bind(List<?> items, VipAreaInfo.AsiasEntity info, RecyclerView.Adapter adapter, AsiaHolder holder, int position) {
        holder.mTitleTv.setText(info.getTitle());
        holder.mSummaryTv.setText(info.getSummary());
        ImageLoader.loadImage(context, info.getIcon(), holder.mImgIv);
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.AsiasEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts depend on the adapter calling this only for items that passed isForViewType
        // and for holders made by createHolder; any other pairing throws ClassCastException.
        bind(items, (VipAreaInfo.AsiasEntity) item, adapter, (AsiaHolder) holder, position);
    }

    /**
     * One listener instance serves every row. It finds its entity through the view tag rather than
     * through an adapter position.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof VipAreaInfo.AsiasEntity) {
                VipAreaInfo.AsiasEntity entity = (VipAreaInfo.AsiasEntity) v.getTag();
                // When listener is null, neither the callback nor the statistics event happens.
                if (listener != null) {
                    listener.onGroupClick(entity.getGroupId());
                    // The event name is a fixed prefix plus the entity title, and it is recorded
                    // under event code "20004".
                    String eventName = "名家专栏-vip专区-点击亚盘组合攻略-" + entity.getTitle();
                    StatisticsManager.recordDefault(context, "20004", eventName);
                }
            }
        }
    };

    static class AsiaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        @BindView(R.id.summary_tv)
        TextView mSummaryTv;

        @BindView(R.id.img_iv)
        ImageView mImgIv;

        AsiaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * attachToRoot is false so that the RecyclerView can add the row itself.
     */
    public AsiaHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_vip_asia, parent, false);
        return new AsiaHolder(v);
    }
}
