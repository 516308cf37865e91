/*
 * Builds and shows a small drop-down popup with two choices. The choices report type "1" or "2" to
 * a listener and then close the popup. A new popup is created on every showTypePopup call.
 */
package com.lansator.bst.biz.product.football;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;

public class FootballTypePopup {

    public static PopupWindow createTypePopup(Context context, OnTypeSelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_football_type_pop, null, false);
        // Fixed width of 56dp converted to pixels; the height wraps the content.
        int width = AbViewUtil.dip2px(context, 56);

        PopupWindow popup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.lc_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the popup is dismissed either way.
                if (listener != null) listener.onTypeSelected("1");
                popup.dismiss();
            }
        });
        view.findViewById(R.id.jc_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTypeSelected("2");
                popup.dismiss();
            }
        });
        // A background drawable with outside-touchable lets a tap outside dismiss the popup;
        // focusable lets it take key events such as back.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        return popup;
    }

    public static void showPopup(PopupWindow popup, View v) {
        // Anchored below v with its right side aligned to v's right, then shifted 12dp to the
        // left.
        int offset = -AbViewUtil.dip2px(v.getContext(), 12);
        PopupWindowCompat.showAsDropDown(popup, v, offset, 0, Gravity.RIGHT);
    }

    public static void showTypePopup(Context context, View v, OnTypeSelectListener listener) {
        PopupWindow popup = createTypePopup(context, listener);
        showPopup(popup, v);
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(String type);
    }

}
