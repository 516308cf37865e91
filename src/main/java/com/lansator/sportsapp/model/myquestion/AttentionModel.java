/*
 * Holds one page of followed experts: a list of entries plus a hasNext value for paging. Each
 * entry gives its counts as strings, some profile text fields and an int id, all read through
 * getters.
 */
package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 我关注的约问专家（分页）
 */
public class AttentionModel extends ABaseModel {
    /**
     * Named data in lower case, unlike Data in the lottery and odds models. Nothing here assigns
     * it, so it stays null until filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * An int rather than a boolean. The values it takes come from the filled data and are not
         * interpreted in this class.
         */
        private int hasNext;

        public List<ListBean> getList() {
            return list;
        }

        public int getHasNext() {
            return hasNext;
        }

        public static class ListBean {
            /**
             * Both counts are strings, so callers must parse them before doing any arithmetic.
             */
            private String likedCount;
            private String replyCount;
            private String headImage;
            private String name;
            private String description;
            private int id;

            public String getLikedCount() {
                return likedCount;
            }

            public String getReplyCount() {
                return replyCount;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }
        }
    }
}
