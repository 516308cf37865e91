/*
 * Full-width drop-down popup whose content is a white ListView over the given adapter. The popup
 * handles no item clicks itself; the adapter's listener is responsible for them and for
 * dismissing.
 */
package com.lansator.sportsapp.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lansator.sportsapp.adapter.bookask.SelectAskExpertTypeAdapter;

/**
 * 专家类型下拉框：一列 SelectAskExpertTypeAdapter 的类型；点选的处理（及 dismiss）由适配器的监听负责
 */
public class ExpertTypePopup extends PopupWindow {

    public ExpertTypePopup(SelectAskExpertTypeAdapter adapter) {
        // The final true makes the popup focusable, so it receives the back key and outside
        // touches.
        super(new ListView(adapter.getContext()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = (ListView) getContentView();
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        setOutsideTouchable(true);
        // A non-null background together with outside touchability lets a tap outside dismiss the
        // popup on older platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
