/*
 * Builds the floating menu views in code and adds them to a FrameLayout at its bottom end corner.
 * bind must come first, because without a container setValues and setIcons do nothing. The item
 * column and the toggle button can be set in either order: setIcons lifts an existing column above
 * the button, and setValues leaves room when a button already exists. setExpanded keeps the button
 * image and the column's visibility in step, and the many other set methods are aliases of these
 * two.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansator.sportsapp.core.Callback;

/**
 * 列表页右下角的悬浮筛选菜单：一个开关按钮（收起、展开两张图）和一列筛选图标。
 * 点开关展开或收起图标列；点某个图标后收起，并把该图标交给回调，图标的 tag 是对应的筛选值
 * （没有给值时为序号）。
 */
public class ActuaryPageBinder {

    /**
     * Receives the clicked icon view; callers read the filter value from its tag.
     */
    private final Callback<View> callback;
    private Activity activity;
    private FrameLayout container;
    private LinearLayout itemsLayout;
    private ImageView toggleView;
    private int[] toggleIcons;
    /**
     * Open state of the column, which only changes once a toggle button exists.
     */
    private boolean expanded;

    public ActuaryPageBinder(Callback<View> callback) {
        this.callback = callback;
    }

    public ActuaryPageBinder bind(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
        return this;
    }

    /** 筛选图标与对应的值（两数组按下标对应） */
    public ActuaryPageBinder setValues(int[] icons, Object[] values) {
        // Without a container from bind, nothing is built and the same binder is returned.
        if (container == null) {
            return this;
        }
        // Calling again replaces the old column instead of stacking a second one.
        if (itemsLayout != null) {
            container.removeView(itemsLayout);
        }
        int size = dp(40);
        itemsLayout = new LinearLayout(activity);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < icons.length; i++) {
            ImageView item = new ImageView(activity);
            item.setImageResource(icons[i]);
            // Missing or short values fall back to the index: with 3 icons and 2 values, the third
            // icon is tagged with Integer 2.
            item.setTag(values != null && i < values.length ? values[i] : i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses before the callback runs; with no toggle button, setExpanded does
                    // nothing and the column stays visible.
                    setExpanded(false);
                    if (callback != null) {
                        callback.onCallback(v);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.bottomMargin = dp(8);
            itemsLayout.addView(item, params);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM);
        params.rightMargin = dp(16);
        // With a button, the column sits above it: 16dp margin + 40dp button + 8dp gap = 64dp from
        // the bottom; without one it is 16dp.
        params.bottomMargin = dp(16) + (toggleIcons != null ? size + dp(8) : 0);
        container.addView(itemsLayout, params);
        // Without a toggle button the column is always shown; with one it starts hidden until
        // opened.
        itemsLayout.setVisibility(toggleIcons == null ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActuaryPageBinder setFilterItems(int[] icons, Object[] values) {
        return setValues(icons, values);
    }

    public ActuaryPageBinder setItems(int[] icons, Object[] values) {
        return setValues(icons, values);
    }

    public ActuaryPageBinder setFilterIcons(int[] icons, Object[] values) {
        return setValues(icons, values);
    }

    public ActuaryPageBinder setFilters(int[] icons, Object[] values) {
        return setValues(icons, values);
    }

    public ActuaryPageBinder setTabs(int[] icons, Object[] values) {
        return setValues(icons, values);
    }

    /** 开关按钮：icons[0] 为收起时的图，icons[1] 为展开时的图 */
    public ActuaryPageBinder setIcons(int[] icons) {
        // A null or empty array is ignored, and any existing button is kept.
        if (container == null || icons == null || icons.length == 0) {
            return this;
        }
        toggleIcons = icons;
        if (toggleView != null) {
            container.removeView(toggleView);
        }
        int size = dp(40);
        toggleView = new ImageView(activity);
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.rightMargin = dp(16);
        params.bottomMargin = dp(16);
        container.addView(toggleView, params);
        // A column added earlier is lifted to the same 64dp that setValues uses when the button
        // already exists.
        if (itemsLayout != null) {
            FrameLayout.LayoutParams itemParams = (FrameLayout.LayoutParams) itemsLayout.getLayoutParams();
            itemParams.bottomMargin = dp(16) + size + dp(8);
            itemsLayout.setLayoutParams(itemParams);
        }
        // Shows the collapsed image and hides the column.
        setExpanded(false);
        return this;
    }

    public ActuaryPageBinder setMenuIcons(int[] icons) {
        return setIcons(icons);
    }

    public ActuaryPageBinder setSortIcons(int[] icons) {
        return setIcons(icons);
    }

    public ActuaryPageBinder setLeagueIcons(int[] icons) {
        return setIcons(icons);
    }

    public ActuaryPageBinder setBottomIcons(int[] icons) {
        return setIcons(icons);
    }

    private void setExpanded(boolean expanded) {
        // Does nothing before a toggle button exists, so expanded stays false until then.
        if (toggleView == null) {
            return;
        }
        this.expanded = expanded;
        // Falls back to icons[0] when only one image was given, so the button then never changes
        // image.
        toggleView.setImageResource(toggleIcons[expanded && toggleIcons.length > 1 ? 1 : 0]);
        if (itemsLayout != null) {
            itemsLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel and needs bind to have run, since it reads the activity; at
        // density 1.33125, 8dp gives 10.65 + 0.5, which is cast to 11.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
