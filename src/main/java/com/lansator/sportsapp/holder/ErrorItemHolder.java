/*
 * IViewHolder that inflates item_match_result_error. Passing a throwaway LinearLayout as the
 * parent, with attachToRoot false, lets the root's layout params be applied without attaching the
 * view.
 */
package com.lansator.sportsapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;

/**
 * <p/>类的功能：报错条目ViewHolder
 */

public class ErrorItemHolder extends IViewHolder {
    public ErrorItemHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_match_result_error, new LinearLayout(context),false));
    }
}
