/*
 * RecyclerView holder that wraps a bare View created in code, giving a list item with no content.
 */
package com.lansator.sportsapp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p>Description:空白位置ViewHolder</p>
 */

public class BlankViewHolder extends RecyclerView.ViewHolder {
    public BlankViewHolder(Context context) {
        super(new View(context));
    }
}
