/*
 * Shows a short privilege text in a PopupWindow that drops down from a tapped view, with a small
 * indicator moved to sit under the middle of that view. The constructor inflates the content and
 * configures the window once. show can then be called with an anchor and repositions the indicator
 * before each display, and dismiss closes the window.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

/**
 * Description : 特权文字浮层
 */
public class PrivilegePopup {
    private Context context;
    private String text;
    private PopupWindow popupWindow;
    private TextView textView;
    private View indicatorView;

    public PrivilegePopup(Context context, String text) {
        this.context = context;
        this.text = text;
        initView(text);
    }

    private void initView(String text) {
        View view = View.inflate(context, R.layout.view_vip_world_privilege_pop, null);
        indicatorView = view.findViewById(R.id.indicator_view);

        textView = view.findViewById(R.id.text_tv);
        textView.setText(text);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a non-null background plus outside-touchable and focusable set, taps outside the
        // popup and the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * 显示popup
     *
     * @param anchor view
     */
    public PopupWindow show(View anchor) {
        // This parses as popupWindow == null || (Activity && isFinishing). The popup is never
        // attached to a finishing activity, and the null return tells the caller nothing was
        // shown.
        if (popupWindow == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        positionIndicator(anchor);
        int yoff = AbViewUtil.dip2px(anchor.getContext(), 24);
        // The negative y offset lifts the popup 24 dp so it overlaps the lower part of the anchor.
        popupWindow.showAsDropDown(anchor, 0, -yoff);
        return popupWindow;
    }

    /**
     * 调整指向符位置
     */
    private void positionIndicator(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        int anchorWidth = anchor.getWidth();
        Context context = anchor.getContext();
        int indicatorWidth = AbViewUtil.dip2px(context, 18);

        // The indicator's parent in view_vip_world_privilege_pop must be a LinearLayout, since
        // other params types fail this cast.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        // When the anchor's right edge reaches the screen width, the indicator is measured from
        // the popup's right side; otherwise it is measured from the left.
        if (location[0] + anchorWidth >= ScreenUtil.getScreenWidth(context)) {
            params.gravity = Gravity.RIGHT;
            // Example: a 100 px anchor with a 36 px indicator gives a margin of 50 - 18 = 32 px,
            // which centres the indicator on the anchor's middle.
            params.rightMargin = anchorWidth / 2 - indicatorWidth / 2;
        } else {
            params.gravity = Gravity.LEFT;
            params.leftMargin = anchorWidth / 2 - indicatorWidth / 2;
        }
        indicatorView.setLayoutParams(params);
    }

    /**
     * 关闭Popup
     */
    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
