/*
 * File helpers for images and objects. They save bitmaps as PNG under directories on external
 * storage, detect an image's format from its header, build video thumbnails, delete files, and
 * serialize objects into app-private storage. Failures are logged and reported through the return
 * value instead of being thrown, so callers must check the result or the file.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 图片文件：保存位图、识别图片格式、视频缩略图、删除文件。目录都在外部存储的应用目录下。
 */
public class ImageFileUtils {

    /**
     * Computed once at class load from the external storage directory, so the path does not follow
     * later storage changes during the process.
     */
    public static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sportsapp";
    public static final String IMAGE_DIR = DIR + "/images";
    public static final String CACHE_DIR = DIR + "/cache";
    public static final String IMAGE_CACHE_DIR = CACHE_DIR + "/images";
    public static final String THUMBNAIL_DIR = DIR + "/thumbnails";
    public static String cacheDir = CACHE_DIR;

    /**
     * 把位图存成 dir/name.png 并返回该文件；写入失败时文件可能不存在。
     */
    public static File saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // If the folder cannot be created, opening the stream below throws and the failure is
            // only logged.
            folder.mkdirs();
        }
        File file = new File(folder, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect. Saving under an existing
            // name overwrites that file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            Logger.error("ImageFileUtils", "save bitmap failed: " + file, e);
        } finally {
            if (out != null) {
                // Closed in finally so the stream is released even after a failed write. Errors on
                // close are ignored.
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The File is returned whether or not the write succeeded, so check exists() or its length
        // before using it.
        return file;
    }

    /**
     * 文件名的扩展名（不含点），没有时为空串。
     */
    public static String getFileExtension(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // Requiring the dot to come after the last slash keeps dots in folder names out of the
        // result: "a.b/c" gives "", "photo.jpg" gives "jpg", and ".nomedia" gives "nomedia". A
        // null path throws.
        return dot > slash ? path.substring(dot + 1) : "";
    }

    /**
     * 按文件头识别的图片格式："JPEG"、"PNG"、"GIF"、"WEBP"、"BMP"，识别不出时为扩展名。
     */
    public static String getImageType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, so no pixel memory is allocated. outMimeType
        // stays null when the file is missing or cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (mime == null || !mime.startsWith("image/")) {
            return getFileExtension(path);
        }
        String format = mime.substring("image/".length()).toUpperCase();
        // A mime type of "image/x-ms-bmp" is mapped to "BMP". Others are upper-cased as they are,
        // so "image/jpeg" gives "JPEG".
        return "X-MS-BMP".equals(format) ? "BMP" : format;
    }

    public static String getImageFormat(String path) {
        return getImageType(path);
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        // MINI_KIND requests the smaller thumbnail. The call can return null when the video cannot
        // be read.
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A missing file returns false without any attempt to delete it.
        return file.exists() && file.delete();
    }

    /**
     * 把对象序列化存到应用私有目录的 fileName 文件。
     */
    public static boolean saveObject(Context context, Serializable object, String fileName) {
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any existing file with that name. An object graph that is not
            // serializable throws NotSerializableException, which is an IOException, so it is
            // logged and false is returned.
            out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            out.writeObject(object);
            return true;
        } catch (IOException e) {
            Logger.error("ImageFileUtils", "save object failed: " + fileName, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
