/*
 * Base for full-width drop-down popups whose body is supplied by subclasses. popup() builds the
 * window once, on the first showAsDropDown: a vertical layout with an 8 dp translucent strip on
 * top and a white frame below. createContentView produces the body, which is added to the frame
 * and then passed to bindViews. Later shows reuse the same window and views.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 下拉弹窗的基类：内容区上方有一条半透明的分隔区（子类可隐藏）；子类在 createContentView 中生成内容，
 * 在 bindViews 中绑定。第一次显示时才生成内容。
 */
public abstract class BasePopupDialog {

    private final Context context;
    private PopupWindow popupWindow;

    public BasePopupDialog(Context context) {
        this.context = context;
    }

    /** 生成放进 content 的内容视图 */
    public abstract View createContentView(LayoutInflater factory, FrameLayout content, View anchor, PopupWindow popup);

    public abstract void bindViews(View root);

    private PopupWindow popup() {
        if (popupWindow == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            View anchor = new View(context);
            anchor.setBackgroundColor(0x33000000);
            root.addView(anchor, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (context.getResources().getDisplayMetrics().density * 8)));
            FrameLayout content = new FrameLayout(context);
            content.setBackgroundColor(Color.WHITE);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The final true makes the popup focusable; with outside touch enabled and a
            // background set, taps outside the popup close it.
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The anchor argument is the translucent strip, not the View later given to
            // showAsDropDown.
            View contentView = createContentView(LayoutInflater.from(context), content, anchor, popupWindow);
            content.addView(contentView);
            bindViews(contentView);
        }
        return popupWindow;
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popup().showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        // Before the first show there is no window, so this does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
