/*
 * Shows one TextView per Menu entry in a vertical list inside a focusable full-width popup, and
 * colours each entry by its Menu's isSelected flag. A tap rewrites the flags on the caller's list
 * so only the tapped entry is selected, repaints, dismisses, and then reports viewId, position and
 * the entry's value. Selection lives in the Menu objects, so a new popup built from the same list
 * shows the last choice.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.sportsapp.model.Menu;

import java.util.List;

/**
 * 筛选下拉菜单：一列选项，当前选中项高亮；点选后关闭，并把打开它的控件 id、选项位置和值交给监听
 */
public class FilterPopupWindow extends PopupWindow {

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int viewId, int position, String value);
    }

    /**
     * Opaque ARGB colours: dark grey for normal entries and red for the selected one.
     */
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFE53935;

    /**
     * The caller's list, changed in place by select(); its indexes match the layout's child
     * indexes one to one.
     */
    private final List<Menu> menus;
    private final LinearLayout contentLayout;

    public FilterPopupWindow(Context context, final OnMenuItemSelectedListener listener, final List<Menu> menus, final int viewId) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.menus = menus;
        contentLayout = (LinearLayout) getContentView();
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < menus.size(); i++) {
            TextView itemTv = new TextView(context);
            itemTv.setText(menus.get(i).getName());
            itemTv.setTextSize(14);
            itemTv.setGravity(Gravity.CENTER_VERTICAL);
            // 16dp horizontal and 12dp vertical padding; at density 3 that is 48px and 36px.
            itemTv.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            final int position = i;
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flags are updated before dismiss and the callback, so the listener
                    // already sees the new selection in menus.
                    select(position);
                    dismiss();
                    if (listener != null) {
                        listener.onMenuItemSelected(viewId, position, menus.get(position).getValue());
                    }
                }
            });
            contentLayout.addView(itemTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Initial colours come from the flags as passed in; if none is true, every entry is drawn
        // in the normal colour.
        refreshSelection();
    }

    private void select(int position) {
        for (int i = 0; i < menus.size(); i++) {
            // Clears every other flag, making the choice single-select.
            menus.get(i).setIsSelected(i == position);
        }
        refreshSelection();
    }

    private void refreshSelection() {
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            // A null Boolean counts as unselected.
            Boolean selected = menus.get(i).getIsSelected();
            ((TextView) contentLayout.getChildAt(i)).setTextColor(selected != null && selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
