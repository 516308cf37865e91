/*
 * Holds the per-request settings that PhotoIntentHelper reads, plus the file uri that camera and
 * crop write to. The constructor picks the external cache dir, falling back to the internal one.
 * It records that dir as PhotoIntentHelper.lastCacheDir so release can clear it.
 */
package com.lansator.sportsapp.core.photo;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 一次选图/拍照的参数和输出位置：allowCrop 为 true 时选好的图片先进系统裁剪（默认 1:1、300×300）；
 * cropDone 为 true 时结果再压缩，经 onCompressed 交回，否则经 onCropped 交回。
 * 结果写到应用缓存目录 photo/ 下的文件 uri；reset() 换一个新文件，避免沿用上一次的图片
 */
public class PhotoHelper {

    public boolean allowCrop;
    public boolean cropDone;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;
    public int compressQuality = 80;

    /** 拍照/裁剪的输出文件 */
    public Uri uri;
    final File cacheDir;

    public PhotoHelper(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cacheDir = new File(base, "photo");
        PhotoIntentHelper.lastCacheDir = cacheDir;
        reset();
    }

    /** 换一个新的输出文件 */
    public void reset() {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // A millisecond timestamp in the name gives each reset a new file.
        uri = Uri.fromFile(new File(cacheDir, "photo_" + System.currentTimeMillis() + ".jpg"));
    }
}
