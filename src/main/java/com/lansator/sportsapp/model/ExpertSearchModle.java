/*
 * Wraps one page of expert search results in an ABaseModel response. Data holds a hasNext flag and
 * the list of matching experts. A caller reads getData().getList() for the rows and isHasNext()
 * for the flag sent with the page.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 搜索专家的结果
 */
public class ExpertSearchModle extends ABaseModel {

    /**
     * getData returns null if nothing set Data, so check it before calling getList.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private boolean hasNext;
        private List<ListEntity> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * expertType 1 is a certified expert.
         */
        public static class ListEntity {

            /**
             * A String here, while ExpertLiveInfoData keeps expertId as an int, so compare ids as
             * text when mixing the two.
             */
            private String expertId;
            private String nickName;
            private String headImg;
            private String signature;
            private int expertType;
            /**
             * The boolean field itself is named isAttention, which is why its getter reads
             * isIsAttention.
             */
            private boolean isAttention;

            public String getExpertId() {
                return expertId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getSignature() {
                return signature;
            }

            public int getExpertType() {
                return expertType;
            }

            public boolean isIsAttention() {
                return isAttention;
            }
        }
    }
}
