/*
 * Builds a popup menu of text rows, each with a small red dot that can be shown or hidden.
 * MenuBuilder gathers titles and dot flags in two lists kept at the same index, plus an optional
 * listener. build() passes the builder to the private constructor, which creates all row views at
 * once. show() places the popup under an anchor, and a tap on a row dismisses the popup and
 * reports that row's holder and index to the listener.
 */
package com.lansator.sportsapp.biz.homemenupage.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面右上角的下拉菜单：一列文字项，可带红点；点击某项后关闭并回调其序号（按添加顺序）。
 */
public class HomeMenuPopWin {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuHolder holder, int position);
    }

    /** 一个菜单项，持有它的红点 */
    public static class MenuHolder {
        public final View redPointView;

        MenuHolder(View redPointView) {
            this.redPointView = redPointView;
        }

        public void setRedPoint(boolean show) {
            redPointView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private final PopupWindow popupWindow;

    private HomeMenuPopWin(final MenuBuilder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        contentLayout.setBackground(background);

        // Rows are created here once, so items added to the builder after build() never appear.
        for (int i = 0; i < builder.titles.size(); i++) {
            FrameLayout itemLayout = new FrameLayout(context);
            TextView titleTv = new TextView(context);
            titleTv.setText(builder.titles.get(i));
            titleTv.setTextColor(0xFF333333);
            titleTv.setTextSize(14);
            titleTv.setGravity(Gravity.CENTER_VERTICAL);
            // At density 2 this gives 32px of padding left and right and 20px above and below each
            // title.
            int padding = (int) (16 * density);
            titleTv.setPadding(padding, (int) (10 * density), padding, (int) (10 * density));
            itemLayout.addView(titleTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View redPoint = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            redPoint.setBackground(dot);
            int dotSize = (int) (6 * density);
            // The dot is a 6dp square with an oval background, pinned to the row's top-end corner
            // 8dp in from each edge. At density 2 it is 12px wide and sits 16px from the top and
            // right.
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.END | Gravity.TOP);
            dotParams.topMargin = (int) (8 * density);
            dotParams.rightMargin = (int) (8 * density);
            itemLayout.addView(redPoint, dotParams);

            final MenuHolder holder = new MenuHolder(redPoint);
            holder.setRedPoint(builder.redPoints.get(i));
            final int position = i;
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is dismissed before the callback, so a listener that opens another
                    // screen or popup does so with this menu already gone.
                    dismiss();
                    // builder.listener is read at tap time, so a listener set on the builder after
                    // build() is still used. With none set, a tap only closes the menu.
                    if (builder.listener != null) {
                        builder.listener.onMenuItemClick(holder, position);
                    }
                }
            });
            contentLayout.addView(itemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set because, on older Android releases, a PopupWindow without
        // one does not dismiss on outside touches. Making it transparent keeps the rounded content
        // background visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** 显示在 anchor 下方，右边对齐 */
    public void show(View anchor) {
        // Calling show while the popup is already visible does nothing.
        if (popupWindow.isShowing()) {
            return;
        }
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Aligns the right edges: an anchor 100px wide and a menu 300px wide give -200, which
        // shifts the menu left so both right edges meet.
        int xOff = anchor.getWidth() - content.getMeasuredWidth();
        popupWindow.showAsDropDown(anchor, xOff, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class MenuBuilder {
        private final Context context;
        private final List<String> titles = new ArrayList<>();
        private final List<Boolean> redPoints = new ArrayList<>();
        private OnMenuItemClickListener listener;

        public MenuBuilder(Context context) {
            this.context = context;
        }

        public MenuBuilder addItem(String title) {
            return addItem(title, false);
        }

        /** redPoint 为 true 时该项右上角显示红点 */
        public MenuBuilder addItem(String title, boolean redPoint) {
            titles.add(title);
            redPoints.add(redPoint);
            return this;
        }

        /** 只有一项的菜单：该项即标题 */
        public MenuBuilder setTitle(String title) {
            return addItem(title);
        }

        public MenuBuilder setOnMenuItemClickListener(OnMenuItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public HomeMenuPopWin build() {
            return new HomeMenuPopWin(this);
        }
    }
}
