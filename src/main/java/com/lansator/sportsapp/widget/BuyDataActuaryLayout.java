/*
 * Frame holding one image view that fills the width and takes its height from the image loaded by
 * setImageUrl.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 购买数据精算的入口：一张宣传图，点击由外部处理
 */
public class BuyDataActuaryLayout extends FrameLayout {

    private final ImageView imageView;

    public BuyDataActuaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // With adjustViewBounds and a wrap-content height, the view's height follows the picture's
        // aspect ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setImageUrl(String url) {
        // Glide loads the image asynchronously and ties the request to this view's Context.
        Glide.with(getContext()).load(url).into(imageView);
    }
}
