/*
 * Holds a media id and a red id as mutable strings, with equals and hashCode both built from the
 * pair and two nulls counted as equal.
 */
package com.lansator.sportsapp.model.socket;

/**
 * Desction:保存红人信息
 */

public class SaveRedInfo {

    //位置

    /**
     * 推荐
     */
    public static final int WHERE_RECOMMEND = 1;

    public static final int WHERE_DK = 2;

    private String mediaId;
    private String redId;

    public SaveRedInfo(String mediaId, String redId) {
        this.mediaId = mediaId;
        this.redId = redId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaveRedInfo that = (SaveRedInfo) o;

        // Each id is compared null-safely: a null on one side matches only a null on the other.
        if (mediaId != null ? !mediaId.equals(that.mediaId) : that.mediaId != null) return false;
        return redId != null ? redId.equals(that.redId) : that.redId == null;

    }

    @Override
    public int hashCode() {
        int result = mediaId != null ? mediaId.hashCode() : 0;
        // Example: mediaId null and redId "a" give 31*0 + 97 = 97. Changing either id while the
        // object sits in a hash set or map changes this value.
        result = 31 * result + (redId != null ? redId.hashCode() : 0);
        return result;
    }
}
