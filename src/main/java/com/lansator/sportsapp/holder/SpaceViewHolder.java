/*
 * RecyclerView holder that inflates item_space. A throwaway LinearLayout parent, with attachToRoot
 * false, keeps the root's layout params without attaching the view.
 */
package com.lansator.sportsapp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;

/**
 * <p>Description:空位置ViewHolder</p>
 */

public class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_space, new LinearLayout(context),false));
    }
}
