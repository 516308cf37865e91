/*
 * Inflates a layout into a focusable popup that wraps its content, and gives each listed item id
 * one shared click listener. A click dismisses the popup and then reports the clicked view's id.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 由一个布局生成的选项弹窗：点其中某个选项后关闭，并把该选项的 id 交给监听
 */
public class SelectorPopup extends PopupWindow {

    public interface OnPopupItemClickListener {
        void onPopupItemClick(int id);
    }

    public SelectorPopup(Context context, int layoutId, int[] itemIds, final OnPopupItemClickListener listener) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background drawable is set together with outside touch so that taps outside the
        // content close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPopupItemClick(v.getId());
                }
            }
        };
        for (int id : itemIds) {
            View item = getContentView().findViewById(id);
            // Ids not found in the inflated layout are skipped without error.
            if (item != null) {
                item.setOnClickListener(clickListener);
            }
        }
    }
}
