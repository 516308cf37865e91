/*
 * IViewHolder that wraps a bare View created in code, filling a list position with no content.
 */
package com.lansator.sportsapp.holder;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.IViewHolder;

/**
 * <p>Description:填充ViewHolder</p>
 */
public class PlaceholderHolder extends IViewHolder {
    public PlaceholderHolder(Context context) {
        super(new View(context));
    }
}
