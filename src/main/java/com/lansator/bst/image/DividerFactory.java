/*
 * Creates horizontal RecyclerView dividers with HorizontalDividerItemDecoration. A divider takes
 * either the given size and color, or the default size 1 and the gray_line color.
 */
package com.lansator.bst.image;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.lansator.bstapplib.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DividerFactory {
    /**
     * 默认分割线
     * @param context context
     * @return RecyclerView.ItemDecoration
     */
    public static RecyclerView.ItemDecoration createDefault(Context context){
        // The color is resolved from its resource id here, so create() always receives a color
        // value, not a resource id.
        return create(context,1, ContextCompat.getColor(context, R.color.gray_line));
    }

    /**
     * 指定高度和颜色的分割线
     * @param context context
     * @return RecyclerView.ItemDecoration
     */
    public static RecyclerView.ItemDecoration create(Context context, int height, int color){
        RecyclerView.ItemDecoration dec1 = new HorizontalDividerItemDecoration.Builder(context)
                .size(height)
                .color(color)
                .build();

        return dec1;
    }
}
