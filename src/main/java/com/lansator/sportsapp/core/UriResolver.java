/*
 * Turns image references into local files and bitmaps. Content and file Uris become paths, remote
 * URLs are downloaded through Glide's cache, and files are measured, sampled down, scaled, cut
 * into a circle or re-encoded as JPEG. compressImage runs its work on an RxJava io thread and
 * reports back on the main thread. The other methods run on the caller's thread, and getImagePath
 * blocks while it downloads.
 */
package com.lansator.sportsapp.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片 Uri / 路径解析、解码与压缩
 */
public class UriResolver {

    public interface CompressCallback {
        void onCompressed(boolean success, String path);
    }

    /** content:// 或 file:// 的 Uri 转成本地文件路径；取不到时返回 null */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a bare file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                // Asks the provider for the DATA column, where the media store keeps the item's
                // file path.
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider lacks the column, which leads to
                    // the null result below.
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // Query errors are printed and end in null, just like an unsupported scheme.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        return getRealPath(context, uri);
    }

    /** 网络图片下载到本地缓存后返回文件路径（需在子线程调用），本地路径原样返回 */
    public static String getImagePath(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // The prefix test also accepts https; anything else is returned as a local path without
        // checking that the file exists.
        if (!imagePath.startsWith("http")) {
            return imagePath;
        }
        try {
            // get() waits until the download finishes, which is why this must not run on the main
            // thread; SIZE_ORIGINAL keeps the file at full size.
            File file = Glide.with(context.getApplicationContext()).load(imagePath)
                    .downloadOnly(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                            com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).get();
            return file == null ? null : file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 读取图片宽高，不解码像素 */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the header is read and decodeFile returns no bitmap;
        // an unreadable file gives no valid size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /** 按目标尺寸采样解码 */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        Point size = getImageSize(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // Sampling applies only when both requested dimensions are positive.
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles the sample while halving once more still meets both targets. A 4000x3000
            // image with a 1000x750 request goes 1, 2, 4 and stops there, because 4000/8 is below
            // 1000.
            while (size.x / (sample * 2) >= reqWidth && size.y / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The decoded bitmap is then stretched to exactly reqWidth by reqHeight without keeping
        // its aspect ratio; the 1000x750 result in the example above needs no scaling.
        if (bitmap != null && reqWidth > 0 && reqHeight > 0 && (bitmap.getWidth() != reqWidth || bitmap.getHeight() != reqHeight)) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
            // createScaledBitmap can return the same object, and recycling it in that case would
            // destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas do not survive the encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // The bitmap is recycled only after compress has read it.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** 裁成直径为 size 的圆形图 */
    public static Bitmap toCircleBitmap(Bitmap source, int size) {
        // The source is first squeezed into a size-by-size square, so a non-square image is
        // distorted rather than cropped.
        Bitmap scaled = Bitmap.createScaledBitmap(source, size, size, true);
        // ARGB_8888 has an alpha channel, so everything outside the circle stays transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The circle is centred at size/2 with radius size/2, so it touches all four edges.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * 在子线程把图片压成不超过 maxBytes 的 JPEG，写到缓存目录，结果在主线程回调
     */
    public static Disposable compressImage(final Context context, final String path, final int maxBytes, final CompressCallback callback) {
        // The returned Disposable lets the caller stop the work; once it is disposed, the callback
        // is no longer called.
        return Observable.fromCallable(new java.util.concurrent.Callable<String>() {
            @Override
            public String call() throws Exception {
                // Decodes at full size, so memory use grows with the image's pixel count.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    // An empty string marks an undecodable file, and the callback receives it as a
                    // failure.
                    return "";
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                // Quality drops in steps of 10 and stops at 10. With maxBytes 100000, an image
                // still too large at 90 and 80 but fitting at 70 is written at 70; at 10 it is
                // written whatever its size.
                while (out.size() > maxBytes && quality > 10) {
                    quality -= 10;
                    out.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                bitmap.recycle();
                // The timestamp in the name keeps a new result from replacing an earlier one.
                File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    out.writeTo(fos);
                } finally {
                    fos.close();
                }
                return file.getAbsolutePath();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        callback.onCompressed(!TextUtils.isEmpty(result), result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On any error the callback gets false together with the original path,
                        // rather than an empty string.
                        callback.onCompressed(false, path);
                    }
                });
    }
}
