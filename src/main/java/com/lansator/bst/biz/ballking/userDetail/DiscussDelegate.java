/*
 * Renders UserBallDetailItemDiscuss entries in a delegate-based RecyclerView adapter.
 * isForViewType claims items of that type, onCreateViewHolder2 inflates the discussion row through
 * inflateViewHolder, and bindViewHolder forwards every argument to bindDiscuss, whose body is
 * empty, so rows show the inflated layout as is.
 */
package com.lansator.bst.biz.ballking.userDetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.ballking.UserBallDetailItemDiscuss;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscussDelegate extends ItemViewDelegate<UserBallDetailItemDiscuss,DiscussDelegate.DiscussViewHolder> {

    @Override
    public DiscussViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater,parent,viewType);
    }

    @Override
    public void bindViewHolder(List list, UserBallDetailItemDiscuss item, RecyclerView.Adapter adapter, DiscussViewHolder holder, int position) {
        bindDiscuss(list,item,adapter,holder,position);
    }

    public DiscussViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root params are resolved.
        View itemView = inflater.inflate(R.layout.item_user_ball_detail_discuss,parent,false);
        return new DiscussViewHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // instanceof is false for any other class, so this delegate only accepts
        // UserBallDetailItemDiscuss or its subclasses.
        return item instanceof UserBallDetailItemDiscuss;
    }

    /**
     * Receives the untyped list from bindViewHolder as List<?>, plus the adapter and position for
     * any per-row work.
     */
    public void bindDiscuss(List<?> list, UserBallDetailItemDiscuss item, RecyclerView.Adapter adapter, DiscussViewHolder holder, int position){

    }

    /**
     * Non-static inner class, so each holder keeps a reference to the DiscussDelegate that created
     * it.
     */
    public class DiscussViewHolder extends RecyclerView.ViewHolder {

        public DiscussViewHolder(View itemView) {
            super(itemView);
        }
    }
}
