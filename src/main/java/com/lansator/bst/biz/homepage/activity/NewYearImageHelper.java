/*
 * Sizes and places activity images by scaling design coordinates to the screen width, then loads
 * each image at its scaled size. scaleBgImage derives the scale from the entity's pixel width,
 * sizes the background and returns the scale, so callers place their buttons on the same grid.
 */
package com.lansator.bst.biz.homepage.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.util.ScreenUtils;

/**
 * Description :活动图片
 */
public class NewYearImageHelper {


    public static void setScaledImage(ImageView imageView, String url, float scale, int defWidth, int defHeight) {
        loadScaledImage(imageView, url, scale, defWidth, defHeight, 0, 0);
    }

    public static void loadScaledImage(ImageView imageView, String url, float scale, int defWidth, int defHeight,
                                       int defLeftMargin, int defTopMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // Adding 0.5 before the int cast rounds to the nearest pixel; at a scale of 1.44, a width
        // of 344 gives 495.86 + 0.5, cast to 496.
        params.width = (int) (defWidth * scale + 0.5f);
        params.height = (int) (defHeight * scale + 0.5f);
        params.leftMargin = (int) (defLeftMargin * scale + 0.5f);
        params.topMargin = (int) (defTopMargin * scale + 0.5f);
        imageView.setLayoutParams(params);
        ImageLoader.loadSizedImage(url, imageView, 0, params.width, params.height);
    }


    /**
     * 缩放背景
     */
    public static float scaleBgImage(ImageView bgImage, NewYearActInfo.BgItem info) {
        float scale = calcScale(info.getPxWidth(), ScreenUtils.getScreenWidth(bgImage.getContext()));
        setScaledImage(bgImage, info.getBg(), scale, info.getPxWidth(), info.getPxHeight());
        return scale;
    }

    public static float calcScale(int srcWidth, int destWidth) {
        // Float division, so a srcWidth of zero gives infinity or NaN rather than an exception;
        // 1080 over 750 gives 1.44.
        return (float) destWidth / srcWidth;
    }
}
