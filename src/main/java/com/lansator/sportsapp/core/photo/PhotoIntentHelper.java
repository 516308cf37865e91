/*
 * Builds the gallery, camera and crop intents and routes their results. handleResult takes the
 * picked uri: the gallery's returned data, otherwise helper.uri as written by camera or crop. When
 * allowCrop is set it chains one crop request. deliver then either returns the uri directly or
 * decodes it, JPEG-compresses it and writes it to a new file. The same PhotoHelper must be
 * returned by getPhotoHelper at launch and at result time, since camera and crop output are read
 * from its uri.
 */
package com.lansator.sportsapp.core.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选图/拍照/裁剪的 Intent 与结果处理。调用方用 REQUEST_GALLERY（127）启动 galleryIntent、用 REQUEST_CAMERA（128）
 * 启动 cameraIntent，并把 onActivityResult 原样交给 handleResult：需要裁剪时它通过 launchIntent 以 REQUEST_CROP
 * 启动系统裁剪，最后把结果交给 PhotoCallback。release() 清掉缓存目录里的临时图片
 */
public final class PhotoIntentHelper {

    public static final int REQUEST_GALLERY = 127;
    public static final int REQUEST_CAMERA = 128;
    public static final int REQUEST_CROP = 129;

    /** 最近一个 PhotoHelper 的缓存目录，release() 清理它 */
    static File lastCacheDir;

    private PhotoIntentHelper() {
    }

    public static Intent galleryIntent(PhotoHelper helper) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    public static Intent cameraIntent(PhotoHelper helper) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to helper.uri, and handleResult later reads that uri rather
        // than the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, helper.uri);
        return intent;
    }

    public static Intent cropIntent(Uri source, PhotoHelper helper) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", helper.aspectX);
        intent.putExtra("aspectY", helper.aspectY);
        intent.putExtra("outputX", helper.outputX);
        intent.putExtra("outputY", helper.outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, helper.uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Lets the crop activity read the source and write helper.uri. Because return-data is
        // false, the crop result is saved to that file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static void handleResult(PhotoCallback callback, int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored, so a host can forward every
        // onActivityResult here.
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA && requestCode != REQUEST_CROP) {
            return;
        }
        PhotoHelper helper = callback.getPhotoHelper();
        // Cancel is checked before helper is used, so onClear is reached even when getPhotoHelper
        // returns null.
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onClear();
            return;
        }
        if (resultCode != Activity.RESULT_OK || helper == null) {
            callback.showError("获取图片失败");
            return;
        }
        Uri picked;
        if (requestCode == REQUEST_GALLERY) {
            picked = data == null ? null : data.getData();
        } else {
            picked = helper.uri;
        }
        if (picked == null) {
            callback.showError("获取图片失败");
            return;
        }
        // A crop result arrives with REQUEST_CROP and skips this branch, so cropping runs at most
        // once per pick.
        if (requestCode != REQUEST_CROP && helper.allowCrop) {
            try {
                callback.launchIntent(cropIntent(picked, helper), REQUEST_CROP);
            } catch (RuntimeException e) {
                // 没有可用的裁剪程序：直接用原图
                deliver(callback, helper, picked);
            }
            return;
        }
        deliver(callback, helper, picked);
    }

    private static void deliver(PhotoCallback callback, PhotoHelper helper, Uri uri) {
        if (!helper.cropDone) {
            callback.onCropped(uri);
            return;
        }
        // If the callback is not a Context, decodeUri receives null and returns null, and
        // showError is called.
        Context context = callback instanceof Context ? (Context) callback : null;
        Bitmap bitmap = BitmapUtils.decodeUri(context, uri);
        if (bitmap == null) {
            callback.showError("图片压缩失败");
            return;
        }
        // Compressed output goes to its own timestamped file in cacheDir, so helper.uri is left
        // unchanged.
        File out = new File(helper.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, helper.compressQuality, stream);
            callback.onCompressed(Uri.fromFile(out));
        } catch (IOException e) {
            callback.showError("图片压缩失败");
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** 删除缓存目录里的临时图片 */
    public static void release() {
        File dir = lastCacheDir;
        // dir is null until a PhotoHelper has been constructed, and listFiles returns null for a
        // missing directory. In both cases nothing is deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
