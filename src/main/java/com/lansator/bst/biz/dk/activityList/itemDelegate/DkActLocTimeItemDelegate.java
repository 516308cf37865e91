/*
 * Binds a ZdlistBean entry to a small row that shows a logo, a text and a participant count. The
 * delegate only loads and sets values, and its holder has no click handling.
 */
package com.lansator.bst.biz.dk.activityList.itemDelegate;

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

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

public class DkActLocTimeItemDelegate extends ItemViewDelegate<DkActivity.ListBeanX.ListBean.ZdlistBean, DkActLocTimeItemDelegate.DkActLocTimeVH> {
    private Context context;

    public DkActLocTimeItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkActLocTimeVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new DkActLocTimeVH(inflater.inflate(R.layout.item_dk_act_list_loc_time, parent, false));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ZdlistBean in the adapter's list, whatever row it came from.
        return item instanceof DkActivity.ListBeanX.ListBean.ZdlistBean;
    }

    @Override
    public void bindItem(List<?> items, DkActivity.ListBeanX.ListBean.ZdlistBean item, RecyclerView.Adapter adapter, DkActLocTimeVH holder, int position) {
        // No placeholder or error image is set for the logo, unlike the cover delegate.
        Glide.with(context)
                .load(item.getUrl())
                .asBitmap()
                .into(holder.logoIv);
        holder.nameTv.setText(item.getText());
        // The count text is the number followed by the participant suffix, so 15 becomes "15人参加";
        // a count of 0 hides the view, and any other value, negatives included, shows it.
        holder.partNumTv.setText(item.getPartNum() + "人参加");
        holder.partNumTv.setVisibility(item.getPartNum() == 0 ? View.GONE : View.VISIBLE);
    }

    static class DkActLocTimeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.part_num_tv)
        TextView partNumTv;

        public DkActLocTimeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
