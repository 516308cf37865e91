/*
 * Renders UserBallDetailItem entries in a delegate-based RecyclerView adapter. isForViewType
 * matches that type, onCreateViewHolder2 inflates the detail row via inflateViewHolder, and
 * bindViewHolder passes its arguments on to bindItem, which has an empty body, so the row shows
 * its layout unchanged.
 */
package com.lansator.bst.biz.ballking.userDetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.ballking.UserBallDetailItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class ItemDelegate extends ItemViewDelegate<UserBallDetailItem,ItemDelegate.ItemViewHolder> {

    @Override
    public ItemViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater,parent,viewType);
    }

    @Override
    public void bindViewHolder(List list, UserBallDetailItem item, RecyclerView.Adapter adapter, ItemViewHolder holder, int position) {
        bindItem(list,item,adapter,holder,position);
    }

    public ItemViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType){
        // attachToRoot is false: RecyclerView adds the view itself, while parent supplies the
        // layout params.
        View itemView = inflater.inflate(R.layout.item_user_ball_detail,parent,false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
       // Any object that is not a UserBallDetailItem, or a subclass of it, is rejected here.
       return item instanceof UserBallDetailItem;
    }

    /**
     * Gets the raw adapter list as List<?> along with the adapter, holder and position.
     */
    public void bindItem(List<?> list, UserBallDetailItem item, RecyclerView.Adapter adapter, ItemViewHolder holder, int position){

    }

    /**
     * Non-static inner class, so each holder references its enclosing ItemDelegate.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
