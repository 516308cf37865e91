/*
 * Renders VipAreaInfo.SpecialsEntity items as rows with an icon, name, description, summary and a
 * new badge, inside an adapter built from item delegates. isForViewType selects this delegate,
 * onCreateViewHolder2 inflates the row, and onBindViewHolder2 fills it and stores the entity in
 * the row tag. On a click, the shared listener reads the tag and chooses one of two paths:
 * entities of type "1" open LinkRaidersActivity directly, and all others go to the
 * GroupClickListener. A statistics event is recorded in both cases.
 */
package com.lansator.bst.biz.product.vip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersActivity;

import java.util.List;

public class VIPSpecialItemDelegate extends ItemViewDelegate {

    private Context context;
    private GroupClickListener listener;

    /**
     * context is used to load images, to start the activity and to record statistics. listener may
     * be null.
     */
    public VIPSpecialItemDelegate(Context context, GroupClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The new badge is set VISIBLE or GONE on every bind, so a recycled row never shows the
     * previous item's badge.
     */
    public void bind(List<?> items, VipAreaInfo.SpecialsEntity info, RecyclerView.Adapter adapter, SpecialHolder holder, int position) {
        ImageLoader.loadImage(context, info.getIcon(), holder.mImgIv);
        holder.mNameTv.setText(info.getTitle());
        holder.mDescTv.setText(info.getDesc());
        holder.mSummaryTv.setText(info.getSummary());
        holder.itemView.setTag(info);
        holder.mNewIv.setVisibility(info.hasNew() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.SpecialsEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts assume the adapter pairs this delegate only with SpecialsEntity items and with
        // holders from createHolder.
        bind(items, (VipAreaInfo.SpecialsEntity) item, adapter, (SpecialHolder) holder, position);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof VipAreaInfo.SpecialsEntity) {
                VipAreaInfo.SpecialsEntity entity = (VipAreaInfo.SpecialsEntity) v.getTag();
                // TextUtils.equals returns false for a null type, so such entities take the
                // listener path. For example, type "1" starts LinkRaidersActivity with the group
                // id and 2, while type "2" or null calls listener.onGroupClick.
                if (TextUtils.equals("1", entity.getType())) {
                    context.startActivity(LinkRaidersActivity.createIntent(context, entity.getGroupId(), 2));
                } else if (listener != null) {
                    listener.onGroupClick(entity.getGroupId());
                }

                // Unlike the other delegates, this records code "20003" even when listener is
                // null, and also when the activity was started.
                String eventName = "名家专栏-vip专区-点击特色推介-" + entity.getTitle();
                StatisticsManager.recordDefault(context, "20003", eventName);
            }
        }
    };

    static class SpecialHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;

        @BindView(R.id.name_tv)
        TextView mNameTv;

        @BindView(R.id.desc_tv)
        TextView mDescTv;

        @BindView(R.id.summary_tv)
        TextView mSummaryTv;

        @BindView(R.id.new_iv)
        ImageView mNewIv;

        SpecialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The row is inflated without attaching it; the RecyclerView adds it when it lays out the row.
     */
    public SpecialHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_vip_special, parent, false);
        return new SpecialHolder(v);
    }
}
