/*
 * Tints an ImageView with a color resource by setting a color filter on it.
 */
package com.lansator.bst.image;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

/**
 * ImageView着色工具类
 */

public class StatusBarUtil {

    public static void tint(ImageView view, @ColorRes int color){
        // A null view, or a view without a context, is left unchanged.
        if(view == null || view.getContext() == null){
            return;
        }
        int selColor = ContextCompat.getColor(view.getContext(), color);
        // SRC_IN keeps the image's alpha shape and gives every visible pixel the chosen color.
        ColorFilter filter = new PorterDuffColorFilter(selColor, PorterDuff.Mode.SRC_IN);
        view.setColorFilter(filter);
    }
}
