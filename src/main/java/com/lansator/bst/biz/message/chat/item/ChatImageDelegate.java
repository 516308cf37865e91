/*
 * Image chat messages (show type 1) are drawn as a thumbnail loaded with Glide. Binding stores the
 * URL on the holder, and a click opens ImageBrowserActivity with a scale-up animation. Glide first
 * sizes the download to 120x120 dp. ScaledImageTarget then upscales images smaller than the 40 dp
 * minimum and crops very long strips before they reach the ImageView.
 */
package com.lansator.bst.biz.message.chat.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

/**
 * 图片消息 item，在列表显示120*120的大小，点击后以放大动画跳转大图页面
 * 自定义 target，最小尺寸为 {@link #THUMB_MIN_WIDTH} * {@link #THUMB_MIN_HEIGHT}
 * 且宽高比不超过 {@link ScaledImageTarget#DEFAULT_RATIO}
 *
 * @see com.lansator.bst.common.ImageBrowserActivity 跳转 activity
 */

public class ChatImageDelegate extends BaseChatDelegate<ChatImageDelegate.ImageHolder> {

    /**
     * Sizes in dp. loadImage converts them to pixels for Glide's override size, so the decoded
     * bitmap is bounded by about 120x120 dp.
     */
    private static final int IMAGE_WIDTH = 120;
    private static final int IMAGE_HEIGHT = 120;

    /**
     * 缩略图最小尺寸
     */
    private static final int THUMB_MIN_WIDTH = 40;
    private static final int THUMB_MIN_HEIGHT = 40;

    public ChatImageDelegate(boolean isMine) {
        super(isMine);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public ImageHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item,
                                  @NonNull RecyclerView.Adapter adapter, @NonNull ImageHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);

        ExtData data = item.getExtData();
        // ExtData is non-null here because isForViewType requires it. The URL is written to the
        // holder on every bind, so a recycled holder always opens the image it is showing.
        loadImage(data.getImgUrl(), holder.imageView);
        holder.imageUrl = data.getImgUrl();
    }

    /**
     * Pixel sizes come from the view's own Context. The request is skipped when that Context is an
     * Activity that is finishing, so no load is started for a screen on its way out. The same
     * default drawable serves as placeholder and as error image. SOURCE caching keeps the original
     * download on disk rather than the resized result.
     */
    private void loadImage(String url, ImageView imageView) {
        int width = AbViewUtil.dip2px(imageView.getContext(), IMAGE_WIDTH);
        int height = AbViewUtil.dip2px(imageView.getContext(), IMAGE_HEIGHT);

        if (imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isFinishing()) {
            return;
        }
        com.bumptech.glide.Glide
                .with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.pic_chat_room_edit_default)
                .error(R.drawable.pic_chat_room_edit_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .override(width, height)
                .into(new ScaledImageTarget(imageView));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Image rows are those with show type 1.
        return super.isForViewType(item) && getExtData(item) != null && matchesShowType(item, 1);
    }

    /**
     * 自定义 target，裁剪部分图片
     */
    private static class ScaledImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {

        /**
         * 长条形图裁剪后的最大宽高比
         */
        public static final int DEFAULT_RATIO = 3;

        /**
         * Static, so one value is shared by every target. cropBitmap uses it as the multiplier for
         * the length of the cropped side.
         */
        public static int maxRatio = DEFAULT_RATIO;
        private int minHeightPx;
        private int minWidthPx;

        public ScaledImageTarget(ImageView view) {
            super(view);
            minHeightPx = AbViewUtil.dip2px(view.getContext(), THUMB_MIN_HEIGHT);
            minWidthPx = AbViewUtil.dip2px(view.getContext(), THUMB_MIN_WIDTH);
        }

        /**
         * The bitmap is cropped first, so the view only ever receives the adjusted bitmap from
         * super.
         */
        @Override
        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
            bitmap = cropBitmap(bitmap);

            super.onResourceReady(bitmap, transition);
        }

        /**
         * 对 bitmap 进行放大和裁剪
         */
        private Bitmap cropBitmap(Bitmap bitmap) {

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            //最小高度的缩放比例
            float scaleHeight = minHeightPx * 1f / h;
            //最小宽度的缩放比例
            float scaleWidth = minWidthPx * 1f / w;
            //取最大值
            float scale = Math.max(scaleHeight, scaleWidth);
            // Only upscales. A bitmap that already meets both minimums keeps its size and goes
            // straight to the ratio check.
            if (scale > 1) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                w = (int) (w * scale);
                h = (int) (h * scale);

                bitmap = b;
            }
            // A square image takes the else branch with ratio 1 and is returned uncropped.
            // Cropping always keeps the top-left region and discards the rest of the long side.
            if (w > h) {//如果图片宽度大于高度
                float ratio = w * 1f / h;
                if (ratio > 3) {
                    return Bitmap.createBitmap(bitmap, 0, 0, maxRatio * h, h);
                }
            } else {
                float ratio = h * 1f / w;
                if (ratio > 3) {
                    return Bitmap.createBitmap(bitmap, 0, 0, w, maxRatio * w);
                }
            }
            return bitmap;
        }
    }

    /**
     * The shared chat layout holds a ViewStub. It is inflated once, when the holder is created,
     * and only the image itself takes clicks.
     */
    static class ImageHolder extends ChatMessageHolder implements View.OnClickListener {
        private ImageView imageView;
        private String imageUrl;

        public ImageHolder(View itemView) {
            super(itemView);

            ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.img_vs);
            viewStub.inflate();

            imageView = (ImageView) itemView.findViewById(R.id.img_iv);

            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The URL is empty before the first bind or when the message has no URL; such clicks
            // are ignored.
            if (TextUtils.isEmpty(imageUrl)) return;
            // The zoom starts from the thumbnail's own bounds, at offset 0,0 and its measured
            // size.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeScaleUpAnimation(view, 0,
                            0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Intent intent = ImageBrowserActivity.createIntent(view.getContext(), imageUrl);
            ActivityCompat.startActivity(view.getContext(), intent, options.toBundle());
        }
    }
}
