/*
 * Immutable value for one local video found in the media store. It keeps the ContentResolver it
 * came from, so getThumbnail can later ask the system for a thumbnail by the same id.
 */
package com.lansator.sportsapp.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

/**
 * 媒体库中的一段本地视频：id、路径、名称、大小（字节数的文字）和时长（毫秒）；可取系统生成的缩略图
 */
public class VideoItem {

    private final ContentResolver resolver;
    private final long id;
    private final String path;
    private final String name;
    private final String size;
    private final long duration;

    /**
     * Package-private, so only code in this package can create items.
     */
    VideoItem(ContentResolver resolver, long id, String path, String name, String size, long duration) {
        this.resolver = resolver;
        this.id = id;
        this.path = path;
        this.name = name;
        this.size = size;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * 系统缩略图：miniKind 为 true 取较大的 MINI_KIND（512×384），否则取 MICRO_KIND（96×96）；取不到时返回 fallback
     */
    public Bitmap getThumbnail(boolean miniKind, BitmapFactory.Options options, Bitmap fallback) {
        Bitmap bitmap = null;
        try {
            // The thumbnail is looked up by id, which must be the video's media store row id;
            // options is passed through to the decoder.
            bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, id,
                    miniKind ? MediaStore.Video.Thumbnails.MINI_KIND : MediaStore.Video.Thumbnails.MICRO_KIND, options);
        } catch (RuntimeException e) {
            // 媒体库不可用时用默认图
        }
        // A runtime failure and a missing thumbnail fall back the same way, and fallback may
        // itself be null.
        return bitmap != null ? bitmap : fallback;
    }
}
