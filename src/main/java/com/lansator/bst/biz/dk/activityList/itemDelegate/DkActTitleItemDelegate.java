/*
 * Binds a ListBeanX group to a header row that shows its title text and an image loaded from
 * getTupian; the holder only looks up the two views.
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

/**
 * Describe: 带标题的项
 */
public class DkActTitleItemDelegate extends ItemViewDelegate<DkActivity.ListBeanX, DkActTitleItemDelegate.DkActTitleVH> {

    /**
     * Context that Glide uses to load the header image.
     */
    private Context context;

    public DkActTitleItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public DkActTitleVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_dk_act_list_title;
        View view = inflater.inflate(layoutId, parent, false);
        return new DkActTitleVH(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every ListBeanX, so each group object in the list gets this header layout.
        return item instanceof DkActivity.ListBeanX;
    }

    @Override
    public void bindItem(List<?> items, DkActivity.ListBeanX item, RecyclerView.Adapter adapter, DkActTitleVH holder, int position) {
        // The group's title goes into the view with id status_tv.
        holder.statusTv.setText(item.getTitle());
        // The image is loaded as a bitmap with no placeholder or error drawable set.
        Glide.with(context)
                .load(item.getTupian())
                .asBitmap()
                .into(holder.statusIv);

    }

    /**
     * Holder for the header row; ButterKnife binds the image and text views when it is created.
     */
    static class DkActTitleVH extends RecyclerView.ViewHolder {
        @BindView(R.id.status_iv)
        ImageView statusIv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        public DkActTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
