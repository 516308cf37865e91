/*
 * Member park response with three parts: an AI block with an icon and AI items, titled groups of
 * tips, and groups of hot products. Every list getter here falls back to an immutable empty list.
 * The two title classes, unlike the rest, are filled through setters.
 */
package com.lansator.bst.model.vip;

import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 会员乐园: AI 推介, 精彩推介分组和每日爆品
 */
public class ProductUserParkInfo {

    /**
     * May be null; callers check it before calling getList on it.
     */
    private AiEntity ai;
    private List<TjEntity> tj;
    /**
     * Despite the name count, this holds the hot-product groups and not a number.
     */
    private List<HotProductList> count;

    public AiEntity getAi() {
        return ai;
    }

    public List<TjEntity> getTj() {
        return tj == null ? Collections.<TjEntity>emptyList() : tj;
    }

    public List<HotProductList> getCount() {
        return count == null ? Collections.<HotProductList>emptyList() : count;
    }

    /**
     * The AI block: an icon plus AI items, and the items getter never returns null.
     */
    public static class AiEntity {

        private String icon;
        private List<AIListItem> list;

        public String getIcon() {
            return icon;
        }

        public List<AIListItem> getList() {
            return list == null ? Collections.<AIListItem>emptyList() : list;
        }
    }

    /**
     * One titled group of tips with a description and icon, and its tips getter never returns
     * null.
     */
    public static class TjEntity {

        private String title;
        private String desc;
        private String icon;
        private List<TjListItem> tjs;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public List<TjListItem> getTjs() {
            return tjs == null ? Collections.<TjListItem>emptyList() : tjs;
        }
    }

    /**
     * 精彩推介一组的标题行
     */
    public static class TjTitle {

        /**
         * Set through setters, unlike the fields of the other classes in this file.
         */
        private String title;
        private String icon;
        private String desc;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * 每日爆品一组的标题行
     */
    public static class ProductTitle {

        /**
         * A title and an icon, assigned through setters.
         */
        private String title;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
