/*
 * RecyclerView holder that inflates item_match_result_error. A throwaway LinearLayout parent, with
 * attachToRoot false, lets the root's layout params apply while the view stays unattached.
 */
package com.lansator.sportsapp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lansator.bstapplib.R;

/**
 * <p>Description:报错条目ViewHolder</p>
 */

public class ErrorViewHolder extends RecyclerView.ViewHolder {
    public ErrorViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_match_result_error, new LinearLayout(context),false));
    }
}
