/*
 * Represents one page of column news: a list of entries plus a more-pages flag that arrives as a
 * string. hasNext reads the flag as true only for the exact text "1". The nested ListEntity
 * describes a news item with id, title, URL, up to three cover fields, tag, display mode and an
 * image list. Its getAvatar picks the first image, falling back to an empty string.
 */
package com.lansator.bst.model.home.column;

import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 栏目 信息 bean
 */

public class BallNewsInfo {
    /**
     * Stored as text; hasNext below turns it into a boolean, so the field itself is never read as
     * true or false directly.
     */
    private String hasNext;
    /**
     * Elements are ColumnListInfo's ListEntity type, not the ListEntity nested in this class.
     */
    private List<ColumnListInfo.ListEntity> list;

    /**
     * Only the exact string "1" gives true; null, "0", "true" or " 1" all give false.
     */
    public boolean hasNext() {
        return "1".equals(hasNext);
    }

    public List<ColumnListInfo.ListEntity> getList() {
        return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : this.list;
    }

    /**
     * One news entry whose fields keep their snake_case JSON names, so they parse by field name
     * without annotations.
     */
    public static class ListEntity {

        /**
         * 新闻id
         */
        private String id;
        /**
         * 新闻标题
         */
        private String title;
        /**
         * 新闻详情url
         */
        private String url;
        /**
         * 封面图
         */
        private String cover_id;
        /**
         * 封面图2
         */
        private String cover_id2;
        /**
         * 封面图3
         */
        private String cover_id3;
        /**
         * 创建时间
         */
        private String create_time;
        /**
         * 标签
         */
        private String tag_name;
        /**
         * 展示形式
         */
        private String displaymodel;

        /**
         * May be absent in the JSON; read it through getImg, which replaces null with an immutable
         * empty list.
         */
        private List<String> img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCover_id() {
            return cover_id;
        }

        public String getCover_id2() {
            return cover_id2;
        }

        public String getCover_id3() {
            return cover_id3;
        }

        public String getDisplaymodel() {
            return displaymodel;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getImg() {
            return img == null ? Collections.<String>emptyList() : img;
        }

        /**
         * Goes through getImg so a null list reaches the size check as empty; for img
         * ["a.jpg","b.jpg"] it returns "a.jpg", and for a null or empty list it returns "".
         */
        public String getAvatar() {
            return getImg().size() > 0 ? this.img.get(0) : "";
        }
    }
}
