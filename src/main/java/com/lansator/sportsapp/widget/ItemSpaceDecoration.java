/*
 * Spacing decoration that hands 8dp, converted to pixels with rounding, to
 * RecycView.SpaceItemDecoration.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;

/**
 * 列表/网格项之间的默认间距：每项四周各留 4dp（相邻两项之间共 8dp）
 */
public class ItemSpaceDecoration extends RecycView.SpaceItemDecoration {

    private static final int SPACE_DP = 8;

    public ItemSpaceDecoration(Context context) {
        // Adding 0.5 before the int cast rounds: at density 1.33, 10.64 becomes 11 rather than 10.
        super((int) (SPACE_DP * context.getResources().getDisplayMetrics().density + 0.5f));
    }
}
