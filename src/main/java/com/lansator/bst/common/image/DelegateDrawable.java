/*
 * A placeholder Drawable that can be returned before an image exists and later pointed at a
 * GlideDrawable. It forwards drawing, alpha, color filter and opacity to that delegate, and passes
 * the delegate's invalidate and schedule requests on to its own callback. Until setDelegate is
 * called, drawing does nothing and opacity is 0.
 */
package com.lansator.bst.common.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class DelegateDrawable extends Drawable implements Drawable.Callback {

    private com.bumptech.glide.load.resource.drawable.GlideDrawable delegate;

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {
        if (delegate != null) {
            delegate.setAlpha(i);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (delegate != null) {
            delegate.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no delegate this reports 0 rather than asking a null object.
        return delegate != null ? delegate.getOpacity() : 0;
    }

    /**
     * The argument must not be null, because setCallback is called on it before it is stored. The
     * previous delegate's callback is cleared first, so a replaced animated drawable stops sending
     * repaints through this wrapper.
     */
    public void setDelegate(com.bumptech.glide.load.resource.drawable.GlideDrawable delegate) {
        if (this.delegate != null) {
            this.delegate.setCallback(null);
        }

        delegate.setCallback(this);
        this.delegate = delegate;
    }

    /**
     * Receives invalidations from the delegate and passes them to whatever hosts this wrapper, so
     * an animating delegate makes that host redraw.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        if (getCallback() != null) {
            getCallback().invalidateDrawable(drawable);
        }
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        if (getCallback() != null) {
            getCallback().scheduleDrawable(drawable, runnable, l);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        if (getCallback() != null) {
            getCallback().unscheduleDrawable(drawable, runnable);
        }
    }
}
