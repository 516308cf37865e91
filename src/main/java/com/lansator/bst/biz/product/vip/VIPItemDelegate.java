/*
 * Renders VipAreaInfo.VipsEntity items as rows in an adapter built from item delegates. Each row
 * shows an image, name, summary and win info, plus gold and new badges whose visibility follows
 * the entity's flags. The flow is: isForViewType selects this delegate, onCreateViewHolder2
 * inflates a VipHolder, and onBindViewHolder2 fills it and stores the entity as the row tag. A
 * shared click listener reads that tag back to notify the GroupClickListener and record
 * statistics.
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

import pl.droidsonroids.gif.GifImageView;

public class VIPItemDelegate extends ItemViewDelegate {

    private Context context;
    private GroupClickListener listener;

    /**
     * listener may be null; if it is, clicks are ignored.
     */
    public VIPItemDelegate(Context context, GroupClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Every bind sets the badges either VISIBLE or GONE, so a recycled row never keeps the
     * previous item's badge. GONE also removes the badge from the layout instead of leaving an
     * empty gap.
     */
    public void bind(List<?> items, VipAreaInfo.VipsEntity info, RecyclerView.Adapter adapter, VipHolder holder, int position) {
        // This uses the ImageLoader singleton's load method and does not pass the stored context.
        ImageLoader.getInstance().load(info.getImg(), holder.mImgIv);
        holder.mGoldIv.setVisibility(info.isGold() ? View.VISIBLE : View.GONE);
        holder.mNewIv.setVisibility(info.hasNew() ? View.VISIBLE : View.GONE);
        holder.mNameTv.setText(info.getProductName());
        holder.mSummaryTv.setText(info.getSummary());
        holder.mWinInfoTv.setText(info.getWinInfo());
        // The tag is how the shared clickListener recovers this entity when the row is tapped.
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener(clickListener);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.VipsEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts assume the adapter pairs this delegate only with VipsEntity items and holders
        // built by createHolder.
        bind(items, (VipAreaInfo.VipsEntity) item, adapter, (VipHolder) holder, position);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof VipAreaInfo.VipsEntity) {
                VipAreaInfo.VipsEntity entity = (VipAreaInfo.VipsEntity) v.getTag();
                if (listener != null) {
                    // Unlike the other delegates in this package, this one passes the product id
                    // (not a group id) to onGroupClick.
                    listener.onGroupClick(entity.getProductId());
                    // Records event code "20002" with a name made of a fixed prefix plus the
                    // product name, and only when listener is non-null.
                    String eventName = "名家专栏-vip专区-点击绝杀产品-" + entity.getProductName();
                    StatisticsManager.recordDefault(context, "20002", eventName);
                }
            }
        }
    };

    static class VipHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;

        @BindView(R.id.gold_iv)
        ImageView mGoldIv;

        /**
         * Declared as GifImageView so the new badge can show an animated image.
         */
        @BindView(R.id.new_iv)
        GifImageView mNewIv;

        @BindView(R.id.name_tv)
        TextView mNameTv;

        @BindView(R.id.summary_tv)
        TextView mSummaryTv;

        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;

        VipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The row is inflated without being attached, and the RecyclerView adds it later.
     */
    public VipHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_vip_vip, parent, false);
        return new VipHolder(v);
    }
}
