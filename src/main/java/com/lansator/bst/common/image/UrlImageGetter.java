/*
 * Html.ImageGetter that returns an empty DelegateDrawable at once and fills it when Glide finishes
 * loading the URL. It then sizes the drawable and re-sets the TextView's text so spans are
 * measured again. Unlike GlideImageGetter it has no placeholder or failure image, no target
 * tracking or lifecycle clearing, and it chooses between scaling and doubling with a fixed
 * 100-pixel threshold. Animated images are redrawn by relaying invalidations through this object
 * to textView.invalidate.
 */
package com.lansator.bst.common.image;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;

/**
 * 一个处理超文本内图片的图片加载器
 */

public class UrlImageGetter implements Drawable.Callback, Html.ImageGetter {

    private Context context;
    private TextView textView;

    public UrlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        // Final so the anonymous target can fill this same instance once the load completes.
        final DelegateDrawable drawable = new DelegateDrawable();

        Glide.with(context)
                .load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                        // A null resource leaves the wrapper empty with its initial bounds.
                        if (resource != null) {

                            Rect pos;

                            // Images wider than 100 are scaled to fill the content width: 200x100
                            // into a content width of 1000 gives ratio 0.2 and 1000x500. Narrower
                            // ones are doubled: 80x40 becomes 160x80. With an unmeasured view the
                            // ratio is 1 and the intrinsic size is kept.
                            if (resource.getIntrinsicWidth() > 100) {
                                int pandding = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

                                float ratio = pandding > 0 ? resource.getIntrinsicWidth() / (float) pandding : 1f;
                                float width = resource.getIntrinsicWidth() / ratio;
                                float height = resource.getIntrinsicHeight() / ratio;
                                pos = new Rect(0, 0, Math.round(width), Math.round(height));
                            } else {
                                pos = new Rect(0, 0, resource.getIntrinsicWidth() * 2, resource.getIntrinsicHeight() * 2);
                            }

                            resource.setBounds(pos);

                            drawable.setBounds(pos);
                            drawable.setDelegate(resource);

                            if (resource.isAnimated()) {
                                // This getter becomes the wrapper's callback, so each animation
                                // frame reaches invalidateDrawable and redraws the TextView; -1
                                // loops the animation endlessly.
                                drawable.setCallback(UrlImageGetter.this);
                                resource.setLoopCount(-1);
                                resource.start();
                            }

                            // Re-setting the text makes the TextView lay out again with the new
                            // image bounds.
                            textView.setText(textView.getText());
                            textView.invalidate();
                        }
                    }
                });
        return drawable;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        textView.invalidate();
    }

    /**
     * Empty, so scheduling requests that reach this object are dropped.
     */
    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long l) {

    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {

    }
}
