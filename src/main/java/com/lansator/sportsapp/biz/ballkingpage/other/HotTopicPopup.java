/*
 * Shows a list of strings as a drop-down popup. The constructor inflates the layout, wires a
 * RecyclerView to a RecommendFilterAdapter over the list and builds a full-width, wrap-height,
 * focusable PopupWindow. Callers then attach a listener, mark the current choice with showMessage
 * and open the popup under an anchor view with showAsDropDown.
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

/**
 * 热门话题弹窗
 */

public class HotTopicPopup {

    private Activity activity;
    private View contentView;
    private PopupWindow popupWindow;

    private RecyclerView recyclerView;
    private RecommendFilterAdapter adapter;

    private RecommendFilterAdapter.OnFilterSelectedListener itemListener;

    /**
     * initView runs here, so adapter and popupWindow exist before any other method is called.
     */
    public HotTopicPopup(Activity activity, List<String> list) {

        this.activity = activity;
        initView(list);
    }

    /**
     * The listener is also handed to the adapter, which is where item clicks are reported.
     */
    public void setItemListener(RecommendFilterAdapter.OnFilterSelectedListener itemListener) {
        this.itemListener = itemListener;
        adapter.setOnFilterListener(itemListener);
    }

    /**
     * Marks the given name as the selected item in the adapter.
     */
    public void showMessage(String name) {
        adapter.setSelectedItem(name);
    }

    private void initView(List<String> list) {
        contentView = View.inflate(activity, R.layout.view_hot_topic_pop, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.hot_topic_pop_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecommendFilterAdapter(activity,list);
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        //设置触摸可点击
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
    }

    public void showAsDropDown(View view) {
        // Nothing is shown once the host activity is finishing.
        if (popupWindow == null || activity.isFinishing()) {
            return;
        }
        popupWindow.showAsDropDown(view);
    }


}
