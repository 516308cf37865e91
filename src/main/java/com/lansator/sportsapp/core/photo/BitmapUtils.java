/*
 * Decodes an image from a uri in two passes. A bounds-only pass reads the size, then a real pass
 * decodes with a power-of-two sample size chosen so the longer side fits MAX_SIDE. decode opens
 * and closes a fresh stream for each pass and turns every failure into null.
 */
package com.lansator.sportsapp.core.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从 uri（file:// 或 content://）解码图片，长边按 2 的幂缩到不超过 MAX_SIDE；失败返回 null
 */
public final class BitmapUtils {

    private static final int MAX_SIDE = 1280;

    private BitmapUtils() {
    }

    public static Bitmap decodeUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(context, uri, bounds);
        // A failed bounds pass leaves outWidth or outHeight at zero or below, so the image is
        // given up.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Example: 4000×3000 gives 4000/1 = 4000, then 4000/2 = 2000, then 4000/4 = 1000. So
        // sample is 4, and the bitmap comes out about 1000×750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return decode(context, uri, options);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
