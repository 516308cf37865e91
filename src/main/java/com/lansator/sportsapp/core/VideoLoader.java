/*
 * Queries the media store once, in the constructor, for local videos and copies each row into a
 * VideoItem kept in an in-memory list. getCount and getItem only read that list, so it never
 * changes after construction.
 */
package com.lansator.sportsapp.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取媒体库里的本地视频：构造时查询一次，之后按下标取 VideoItem。
 * sort 为 SORT_DATE_DESC（1）时按添加时间从新到旧，否则按名称
 */
public class VideoLoader {

    public static final Uri CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public static final int SORT_DATE_DESC = 1;

    private final List<VideoItem> items = new ArrayList<>();

    public VideoLoader(Context context, ContentResolver resolver, Uri uri, int sort) {
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };
        // Any sort value other than SORT_DATE_DESC, such as 0, gives ascending display-name order.
        String order = sort == SORT_DATE_DESC
                ? MediaStore.Video.Media.DATE_ADDED + " DESC"
                : MediaStore.Video.Media.DISPLAY_NAME + " ASC";
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, null, null, order);
            // Columns are read by position, so they must stay in projection order: id, path, name,
            // size, duration. Size becomes a decimal string. A null cursor leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                items.add(new VideoItem(resolver,
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        String.valueOf(cursor.getLong(3)),
                        cursor.getLong(4)));
            }
        } catch (RuntimeException e) {
            // 无权限或媒体库不可用：视频列表为空
        } finally {
            // Runs in finally, so the cursor is closed even when a row read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public int getCount() {
        return items.size();
    }

    public VideoItem getItem(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getCount() minus 1.
        return items.get(index);
    }
}
