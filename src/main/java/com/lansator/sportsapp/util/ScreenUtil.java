/*
 * Converts between dp, sp and pixels with the context's display metrics, reads screen, window,
 * status bar and action bar sizes, measures views, and loads local images through Glide. Many
 * public methods are aliases of one conversion. Metrics are read from resources on every call, so
 * results follow the current configuration.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 屏幕尺寸、dp/sp 与像素换算
 */
public class ScreenUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float dp2px(Context context, float dp) {
        // Example: 16 dp at density 2.75 is 44 px; the result is a float, so callers round or cast
        // as needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float sp2px(Context context, float sp) {
        // sp also scales with the user's font size setting, so it can exceed the same dp value.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    public static float spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int px2dp(Context context, float px) {
        // Rounded to the nearest dp: 100 px at density 3 is 33.33, returned as 33.
        return Math.round(px / metrics(context).density);
    }

    public static int px2dip(Context context, float px) {
        return px2dp(context, px);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * 窗口内容区的宽度（多窗口时可能小于屏幕宽度）。
     */
    public static int getWindowWidth(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Before the first layout the decor view's width is 0, so the screen width is used
        // instead.
        return decor.getWidth() > 0 ? decor.getWidth() : getScreenWidth(activity);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform's status bar dimension is looked up by name; if it is not found the height
        // is 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 状态栏加标题栏的高度：页面内容从这个偏移开始。
     */
    public static int getTitleBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        // Uses the theme's actionBarSize when defined, otherwise 48 dp; at density 3 with no
        // attribute that is 144 px, added to the status bar height.
        int barHeight = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                ? TypedValue.complexToDimensionPixelSize(value.data, metrics(activity))
                : Math.round(dp2px(activity, 48));
        return getStatusBarHeight(activity) + barHeight;
    }

    public static int getTopOffset(Activity activity) {
        return getTitleBarHeight(activity);
    }

    /**
     * 可点击条目的背景（主题的 selectableItemBackground）。
     */
    public static Drawable getItemBackground(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawable = a.getDrawable(0);
        // The TypedArray is recycled right after reading; the returned drawable stays usable.
        a.recycle();
        return drawable;
    }

    /**
     * 视图的宽高 {width, height}；尚未布局时先测量。
     */
    public static int[] getViewSize(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            return new int[]{view.getWidth(), view.getHeight()};
        }
        // UNSPECIFIED lets the view report its natural size, which for views that fill their
        // parent can differ from the size after layout.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /**
     * 不限尺寸测量视图，返回它需要的高度。
     */
    public static int measureHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * 加载本地图片文件（path 为文件路径）。
     */
    public static void loadImage(ImageView imageView, String path) {
        // Loading a File makes Glide read from disk, and centerCrop fills the view, trimming edges
        // that don't match its aspect ratio.
        Glide.with(imageView.getContext()).load(new File(path)).centerCrop().into(imageView);
    }

    public static void loadLocalImage(ImageView imageView, String path) {
        loadImage(imageView, path);
    }
}
