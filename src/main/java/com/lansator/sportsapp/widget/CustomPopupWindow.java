/*
 * Wraps a PopupWindow configured by a Builder, optionally dimming the host Activity's window while
 * the popup is shown. Builder only collects settings; create or build passes them to the private
 * constructor, which makes the PopupWindow at once. The show methods display the popup and then
 * apply the dim. The PopupWindow's own dismiss listener restores full opacity before calling any
 * listener given to the Builder, so dimming is undone however the popup closes.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装，由 Builder 配置内容、大小、动画与背景变暗；变暗时显示期间把宿主窗口调暗，
 * 关闭后恢复
 */
public class CustomPopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private boolean backgroundDim;
    /**
     * Window alpha applied while the popup is shown; the default 1.0 leaves the host unchanged
     * even when dimming is on.
     */
    private float dimAlpha = 1.0f;
    private PopupWindow.OnDismissListener onDismissListener;

    private CustomPopupWindow(Builder builder) {
        context = builder.context;
        backgroundDim = builder.backgroundDim;
        dimAlpha = builder.dimAlpha;
        onDismissListener = builder.onDismissListener;
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An animation style of 0 keeps the PopupWindow default.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets to 1.0 rather than to the alpha the window had before showing.
                setWindowAlpha(1.0f);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public CustomPopupWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // A null anchor shows nothing and dims nothing; the call still returns this.
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
            dim();
        }
        return this;
    }

    public CustomPopupWindow show(View anchor, int xOff, int yOff) {
        return showAsDropDown(anchor, xOff, yOff);
    }

    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (parent != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
            dim();
        }
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void dim() {
        // For example, setBackgroundDim(true, 0.5f) sets the host window alpha to 0.5 right after
        // the popup appears.
        if (backgroundDim) {
            setWindowAlpha(dimAlpha);
        }
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to dim; with any other Context the popup shows undimmed.
        if (context instanceof Activity) {
            // The attributes are changed and then written back with setAttributes, which is what
            // applies the new alpha.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * Defaults are wrap-content size, not focusable, not touchable outside, no dim and no
         * animation style.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;
        private boolean backgroundDim;
        private float dimAlpha = 1.0f;
        private int animationStyle;
        private PopupWindow.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setView(View contentView) {
            return setContentView(contentView);
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder size(int width, int height) {
            return setSize(width, height);
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** 显示时宿主窗口变暗到 alpha */
        public Builder setBackgroundDim(boolean dim, float alpha) {
            // The flag and the alpha are set together; passing false keeps the alpha stored but
            // unused.
            this.backgroundDim = dim;
            this.dimAlpha = alpha;
            return this;
        }

        public Builder enableBackgroundDark(boolean dim, float alpha) {
            return setBackgroundDim(dim, alpha);
        }

        public Builder setBackgroundAlpha(boolean dim, float alpha) {
            return setBackgroundDim(dim, alpha);
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopupWindow create() {
            // Each call builds a new CustomPopupWindow and PopupWindow from the current settings.
            return new CustomPopupWindow(this);
        }

        public CustomPopupWindow build() {
            return create();
        }
    }
}
