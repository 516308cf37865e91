/*
 * Wraps a full-width PopupWindow holding a vertical RecyclerView of text choices, backed by a
 * RecommendFilterAdapter built once from the item list given to the constructor. Callers register
 * a selection listener, then anchor the popup under a view with show. They can later mark an entry
 * as selected by name.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;

import java.util.List;

public class FilterPopup {


    private PopupWindow popupWindow;
    private RecyclerView recyclerView;

    private View contentView;

    /**
     * Used to inflate the layout, build the adapter and read the background color, so it must be a
     * live Activity.
     */
    private Activity activity;

    private RecommendFilterAdapter adapter;
    private RecommendFilterAdapter.OnFilterSelectedListener filterListener;

    public FilterPopup(Activity context, List<String> items) {
        this.activity = context;

        setupPopup(items);
    }

    /**
     * Passes the listener straight to the adapter. The adapter already exists once the constructor
     * returns, so this can be called at any time after construction.
     */
    public void setFilterListener(RecommendFilterAdapter.OnFilterSelectedListener filterListener) {
        this.filterListener = filterListener;
        adapter.setOnFilterListener(filterListener);
    }

    /**
     * The adapter keeps the selection by name rather than by position, and the list is redrawn at
     * once.
     */
    public void selectFilter(String name) {
        adapter.setSelectedItem(name);
        adapter.notifyDataSetChanged();
    }

    private void setupPopup(List<String> items) {
        contentView = View.inflate(activity, R.layout.view_hot_topic_pop, null);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.hot_topic_pop_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new RecommendFilterAdapter(activity, items);
        recyclerView.setAdapter(adapter);

        // Full width and content height, so the list's height follows the number of items. An
        // empty list gives an empty popup.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color
                .transparent2)));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and touchable outside, together with a background drawable set, lets a
        // tap outside or Back close the popup.
        popupWindow.setFocusable(true);

    }

    public void show(View view) {

        if (popupWindow == null && activity.isFinishing()) {
            return;
        }

        // Rebinds the rows before showing, so a selection set while the popup was hidden is drawn.
        adapter.notifyDataSetChanged();

        popupWindow.showAsDropDown(view);
    }

    public void dismiss() {

        if (popupWindow == null && activity.isFinishing()) {
            return;
        }

        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }
}
