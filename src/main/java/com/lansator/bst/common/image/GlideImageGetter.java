/*
 * Supplies drawables for images inside HTML shown in a TextView. getDrawable returns an empty
 * DelegateDrawable at once and starts a Glide load into an ImageTarget. That target later fills
 * the wrapper, resizes it and re-sets the TextView's text so the spans take the new size. The
 * constructor stores the getter on the TextView under a view tag, which forView reads back, and
 * registers it for ON_DESTROY when the context is a LifecycleOwner. clear then cancels every
 * target in the shared set. Animated images reach textView.invalidate through this object's
 * callback methods.
 */
package com.lansator.bst.common.image;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.lansator.bstapplib.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Implements Html.ImageGetter which can used in conjunction with
 * {@link android.text.Html#fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler)}
 * to handle images within HTML strings.
 */
public class GlideImageGetter implements LifecycleObserver, Drawable.Callback,
    Html.ImageGetter {

    private final Context context;
    private final TextView textView;
    /**
     * Filled by each ImageTarget's constructor; clear iterates it to cancel loads.
     */
    private final Set<ImageTarget> targets;

    /**
     * Returns the getter most recently constructed for this view, since each constructor
     * overwrites the tag, or null if none was.
     */
    public static GlideImageGetter forView(View view) {
        return (GlideImageGetter) view.getTag(R.id.drawable_callback_tag);
    }

    /**
     * The getter is looked up through the view tag, so if a newer getter was built for the same
     * TextView, it is that getter's targets that get cleared, not this one's.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        GlideImageGetter getter = forView(textView);
        if (getter == null) {
            return;
        }

        for (ImageTarget target : getter.targets) {
            Glide.clear(target);
        }
    }

    public GlideImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        this.targets = new HashSet<>();

        // ImageTarget relies on this tag to find the getter to use as the animation callback.
        this.textView.setTag(R.id.drawable_callback_tag, this);

        // Other contexts get no automatic clear on destroy; clear must then be called directly.
        if (this.context instanceof LifecycleOwner) {
            ((LifecycleOwner) this.context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public Drawable getDrawable(String url) {
        // Html lays out this wrapper with its initial empty bounds; it only gets a real size when
        // a target callback sets one.
        DelegateDrawable drawable = new DelegateDrawable();
        System.out.println("Downloading from: " + url);

        // Whatever placeholder Glide passes in, ImageTarget's onLoadStarted replaces it with a
        // bundled default bitmap.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.imgdefaultb)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .into(new ImageTarget(textView, drawable));

        return drawable;
    }

    /**
     * Any invalidation becomes a full TextView redraw, because spans cannot be invalidated on
     * their own.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        textView.invalidate();
    }

    /**
     * Left empty, so scheduling requests that reach this getter are dropped.
     */
    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {

    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {

    }

    /**
     * One target per image. It keeps its own Request instead of using the view tag, so several
     * images in one TextView do not replace each other's request.
     */
    private class ImageTarget extends ViewTarget<TextView, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

        private final DelegateDrawable drawable;
        private com.bumptech.glide.request.Request request;

        private ImageTarget(TextView view, DelegateDrawable drawable) {
            super(view);

            GlideImageGetter.this.targets.add(this);
            this.drawable = drawable;
        }

        @Override
        public void onLoadStarted(Drawable errorDrawable) {
            super.onLoadStarted(errorDrawable);

            showDefaultBitmap(errorDrawable);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);

            showDefaultBitmap(errorDrawable);
        }

        /**
         * Load start and load failure show the same bundled image; errorDrawable is not used.
         */
        private void showDefaultBitmap(Drawable errorDrawable) {
            // The bitmap is decoded from resources on every start and failure.
            Bitmap bitmap = BitmapFactory.decodeResource(getView().getResources(), R.drawable.pic_chat_room_edit_default);// 默认图，加载失败等情况下显示

            // The wrapper takes the bitmap's size so the image span measures to it.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

            GlideBitmapDrawable defDrawable = new GlideBitmapDrawable(getView().getResources(), bitmap);
            defDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

            drawable.setDelegate(defDrawable);

            // Re-setting the same text makes the TextView lay out its spans again with the new
            // bounds; invalidate alone would only repaint.
            getView().setText(getView().getText());
            getView().invalidate();
        }

        @Override
        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {

            // Content width of the view. Example: 1080 wide with 30 padding on each side gives
            // 1020.
            int pandding = getView().getWidth() - getView().getPaddingLeft() - getView().getPaddingRight();

            Rect pos;

            // Wider than half the content width means the image is scaled to fill the content
            // width: 800x600 gives ratio 800/1020≈0.784 and 1020x765. Otherwise it is doubled:
            // 300x200 becomes 600x400. If the view is not yet measured (content width 0 or less),
            // the ratio is 1 and the intrinsic size is kept.
            if (resource.getIntrinsicWidth() > pandding / 2) {
                float ratio = pandding > 0 ? resource.getIntrinsicWidth() / (float) pandding : 1f;
                float width = resource.getIntrinsicWidth() / ratio;
                float height = resource.getIntrinsicHeight() / ratio;
                pos = new Rect(0, 0, Math.round(width), Math.round(height));
            } else {
                pos = new Rect(0, 0, resource.getIntrinsicWidth() * 2, resource.getIntrinsicHeight() * 2);
            }

            // Both need the same bounds: the wrapper's bounds are what the span measures, and the
            // resource's are where it paints.
            resource.setBounds(pos);

            drawable.setBounds(pos);
            drawable.setDelegate(resource);

            if (resource.isAnimated()) {
                // Frames now flow from the resource to the wrapper, then to the tagged getter,
                // then to textView.invalidate. A loop count of -1 repeats the animation without
                // end.
                drawable.setCallback(GlideImageGetter.forView(getView()));
                resource.setLoopCount(-1);
                resource.start();
            }

            getView().setText(getView().getText());
            getView().invalidate();
        }

        /**
         * Stored in a field rather than the view tag; setRequest is the only writer.
         */
        @Override
        public com.bumptech.glide.request.Request getRequest() {
            return request;
        }

        @Override
        public void setRequest(com.bumptech.glide.request.Request request) {
            this.request = request;
        }
    }
}
