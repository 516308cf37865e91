/*
 * Supplies a blank spacer row, 10dp tall, for the home list. The holder wraps a Space view built
 * in code with no layout file, and binding does nothing because a HomePageData.Space item has
 * nothing to show.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.adapter.base.ItemBinder;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ScreenUtil;

public class SpaceViewBinder extends ItemBinder {
    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater,parent);
    }

    @Override
    public void bind(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((SpaceVH)holder, (HomePageData.Space) item);
    }

    @NonNull
    public SpaceVH inflateViewHolder(@NonNull LayoutInflater inflater,
                                     @NonNull ViewGroup parent) {
        // The Space is created in code because the row needs no layout resource.
        Space space=new Space(parent.getContext());
        // The height is given in dp and converted to pixels, so the gap keeps its size across
        // screen densities.
        int height= (int) ScreenUtil.dipToPx(parent.getContext(),10.0F);
        // Width is WRAP_CONTENT; only the height matters for a gap.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,height);
        space.setLayoutParams(layoutParams);
        SpaceVH vh = new SpaceVH(space);
        return vh;
    }

    /**
     * Nothing to bind: the spacer shows no data.
     */
    public void bindItem(@NonNull SpaceVH holder, @NonNull HomePageData.Space item) {

    }

    @Override
    public int getViewType() {
        return 6;
    }

    static class SpaceVH extends RecyclerView.ViewHolder {

        public SpaceVH(View itemView) {
            super(itemView);
        }
    }
}
