/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * the external cache directory. Sizes are summed recursively over every file and turned into text
 * by formatSize; clearing deletes everything inside each directory but keeps the directories
 * themselves.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部 cache 目录和外部 cache 目录）的大小统计与清理；大小格式化为 "0KB"、"12.5KB"、"3.2MB" 这样的文字
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as empty instead
        // of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Subdirectories are emptied first because delete only removes an empty directory; a
            // failed delete is ignored.
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        // Anything under 1024 bytes shows as "0KB".
        if (kb < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // Example: 5,242,880 bytes is 5120 KB; one division gives 5.0 in MB. The loop stops at TB,
        // so larger values stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half-up to two places and drops trailing zeros, so 1536 bytes (1.5 KB) prints
        // "1.5KB" rather than "1.50KB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
